/*
 * Reveals a posted ChatInputView and makes it visible. Its bottom padding comes from the resolver
 * applied to the current keyboard height difference. A ChatInputKeyboardListener is then bound to
 * the activity's window with the same resolver.
 */
package com.ss.android.ui_standard.input

import android.app.Activity
import android.view.View
import com.ss.android.common.utility.keyboard.KeyBoardDetectorCompat
import com.ss.android.common.utility.keyboard.SoftHideKeyBoardUtil
import com.ss.android.common.utility.ui.PaddingUtils

class ShowInputRunnable(
    private val inputView: ChatInputView,
    private val keyboardHeightResolver: (Int) -> Int,
    private val activity: Activity?
) : Runnable {
    override fun run() {
        inputView.visibility = View.VISIBLE
        PaddingUtils.setBottomPadding(
            keyboardHeightResolver(SoftHideKeyBoardUtil.keyboardHeightDiff).toInt(),
            inputView
        )
        KeyBoardDetectorCompat.bindKeyboardListener(
            activity?.window,
            ChatInputKeyboardListener(inputView), null,
            keyboardHeightResolver
        )
    }
}
