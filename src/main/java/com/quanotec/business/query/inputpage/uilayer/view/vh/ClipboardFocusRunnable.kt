/*
 * When run, handles clipboard content at once if the owner's input area is focused. Otherwise it
 * installs a ClipboardFocusListener, which handles the content on the next focus gain.
 */
package com.quanotec.business.query.inputpage.uilayer.view.vh

import logging.Logger

class ClipboardFocusRunnable(val owner: InputPageInputVH): Runnable {
     override fun run() {
         "#getClipBoardContent# focused: \n${owner.binding.inputArea.isFocused}".also {
             Logger.i("InputPageInputVH", it)
         }
         if (owner.binding.inputArea.isFocused) {
             owner.handleClipboardContent()
         } else {
             // Defer until the input area gains focus
             owner.binding.inputArea.onFocusChangeListener = ClipboardFocusListener(owner)
         }
     }

}
