/*
 * Keeps the chat input height in the controller in step with layout passes, then caches that
 * height and refreshes the insets.
 */
package com.pribelor.business.glivetutor.tutorchat

import android.view.View

class ChatLayoutChangeListener(private val chatPage: TutorChatKeyboardLayoutController) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        val position = chatPage
        val height = bottom - top
        val oldHeight = oldBottom - oldTop
        // Also runs when the size is unchanged but differs from the stored value, for example
        // height 120 while inputHeight is still 0.
        if (height != oldHeight || height != position.inputHeight) {
            // Candidates are passed in order of preference: the live view height, the stored
            // height, then the cached height.
            position.inputHeight = PositiveValueResolver.firstPositive(v!!.height, position.inputHeight, position.cachedInputHeight)
            position.cacheInputHeight()
            position.updateInsets()
        }
    }

}
