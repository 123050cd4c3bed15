/*
 * Each run calls SoftHideKeyBoardUtil.showKeyboard on the input area given at construction.
 */
package com.quanotec.business.query.inputpage.uilayer.view.vh

import com.bytedance.android.ehi.ui.view.GEditText
import com.ss.android.common.utility.keyboard.SoftHideKeyBoardUtil

class ShowKeyboardRunnable(val inputArea: GEditText): Runnable {
    override fun run() {
        SoftHideKeyBoardUtil.showKeyboard(inputArea)
    }
}
