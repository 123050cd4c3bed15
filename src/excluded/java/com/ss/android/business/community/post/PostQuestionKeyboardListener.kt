/*
 * Reacts to keyboard show and hide events on the post screen. It keeps the edit field's focus and
 * the scroll height in step with the keyboard, and records visibility in the activity's
 * isKeyboardShowing flag.
 */
package com.ss.android.business.community.post

import com.ss.android.business.community.keyboard.IKeyboardChangeListener

class PostQuestionKeyboardListener(private val activity: PostQuestionActivity) :
    IKeyboardChangeListener {
    override fun onKeyboardChanged(
        type: Int,
        keyBoardScreenLoc: Int,
        postEditOriginLoc: Int
    ) {
        when (type) {
            // keyboard shown
            0 -> {
                if (!activity.postEditViewOf().isFocused) {
                    activity.postEditView.requestFocus()
                }
                activity.adjustScrollHeight(true, keyBoardScreenLoc) {
                    // The flag is set in a runnable posted to the scroll view. It turns true only
                    // after the scroll adjustment completes and that queued work runs.
                    activity.scrollViewOf().post {
                        activity.isKeyboardShowing = true
                    }
                }
            }
            // keyboard hidden
            1 -> {
                // On hide, the flag is cleared at once rather than after a post.
                activity.postEditViewOf().clearFocus()
                activity.adjustScrollHeight(false, keyBoardScreenLoc) {}
                activity.isKeyboardShowing = false
            }
        }
    }

}
