package com.ss.commonbusiness.context

/**
 * A tab fragment of the main screen that says whether the navigation bar padding is applied to
 * its view; fragments that are not BottomInsetsAware always get it.
 */
interface BottomInsetsAware {
    fun shouldApplyBottomInsets(): Boolean
}
