/*
 * On click, hides the soft keyboard for the clicked view, clears the shared keyboard-shown flag,
 * then finishes the host activity if the fragment has one.
 */
package com.pribelor.business.glivetutor.tutorchat

import android.view.View
import com.ss.android.common.utility.keyboard.SoftHideKeyBoardUtil

class TutorChatCloseClickListener(
    private val fragment: TutorChatFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        SoftHideKeyBoardUtil.hideKeyboard(v)
        SoftHideKeyBoardUtil.isKeyboardShown = false
        fragment.activity?.finish()
    }
}
