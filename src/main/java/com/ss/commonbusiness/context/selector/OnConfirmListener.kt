/*
 * Callback that receives the current String value when a confirm happens.
 */
package com.ss.commonbusiness.context.selector

interface OnConfirmListener {
    fun onConfirmCallback(currentValue: String)
}
