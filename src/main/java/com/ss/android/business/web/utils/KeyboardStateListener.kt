/*
 * Receives keyboard show and hide events from SoftHideKeyBoardUtil, together with the stored
 * keyboard height.
 */
package com.ss.android.business.web.utils

interface KeyboardStateListener {
    fun onSoftKeyboardShow(softBoardHeight: Int)
    fun onSoftKeyboardHide(softBoardHeight: Int)
}
