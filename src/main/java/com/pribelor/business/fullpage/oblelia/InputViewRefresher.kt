/*
 * Runnable that finds the input view inside the given bottom-sheet dialog and calls
 * dismissFromHost on it.
 */
package com.pribelor.business.fullpage.oblelia

import android.app.Dialog
import com.renvenia.android.h.intelligence.R
import com.pribelor.common.business.chatinput.view.ChatInputView
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class InputViewRefresher(bottomSheet: BottomSheetDialog) :
    Runnable {

    override fun run() {
        // Dialog.findViewById returns null when no view has this id, and the safe call then does
        // nothing.
        dialog.findViewById<ChatInputView>(R.id.inputView)
            ?.dismissFromHost()
    }

    private val dialog: Dialog = bottomSheet
}
