/*
 * Implementers answer a back-press call with a Boolean result they choose.
 */
package com.ss.commonbusiness.context

interface OnBackPressed {
    fun onBackPressed(): Boolean
}
