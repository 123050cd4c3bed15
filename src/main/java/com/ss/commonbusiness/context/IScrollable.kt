/*
 * Declares a single scrollToTop call that every implementing type must provide.
 */
package com.ss.commonbusiness.context

interface IScrollable {
    fun scrollToTop()
}
