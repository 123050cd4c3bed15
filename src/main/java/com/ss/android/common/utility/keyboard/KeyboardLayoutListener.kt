/*
 * Global layout listener that infers keyboard visibility for a SoftHideKeyBoardUtil from how much
 * of the window stays visible. It reads and writes the owner's frame and child-height fields,
 * stores the keyboard height in shared companion fields, resizes the content child when relayout
 * params exist, then notifies the owner's listener.
 */
package com.ss.android.common.utility.keyboard

import android.graphics.Rect
import android.view.ViewTreeObserver
import android.widget.FrameLayout

class KeyboardLayoutListener(
    private val owner: SoftHideKeyBoardUtil
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val outRect = Rect()
        owner.activity.window.decorView.getWindowVisibleDisplayFrame(outRect)
        val currentFrameHeight = outRect.height()
        // A zero initialFrameHeight counts as unset; once set, any differing frame height is
        // stored as keyboardHeightDiff, while a frame equal to the initial height leaves the last
        // diff in place.
        if (owner.initialFrameHeight == 0) {
            owner.initialFrameHeight = currentFrameHeight
        } else if (owner.initialFrameHeight != currentFrameHeight) {
            SoftHideKeyBoardUtil.keyboardHeightDiff = owner.initialFrameHeight - currentFrameHeight
        }
        if (owner.firstLayout) {
            owner.initialChildHeight = owner.childOfContent.height
            owner.firstLayout = false
        }
        val r = Rect()
        owner.childOfContent.getWindowVisibleDisplayFrame(r)
        val usableHeightNow = r.bottom - r.top
        // Acts only when the visible height changed since the last pass; visibleFrameHeight starts
        // at 0, so the first pass always gets here.
        if (usableHeightNow != owner.visibleFrameHeight) {
            val usableHeightSansKeyboard = owner.childOfContent.rootView.height
            val heightDifference = usableHeightSansKeyboard - usableHeightNow
            // Example: root 2000 and visible 1200 give a difference of 800, above 500, so the
            // keyboard counts as shown and the child becomes 1200 plus the status bar height.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                // keyboard probably just became visible
                owner.childLayoutParams?.height = usableHeightSansKeyboard - heightDifference + owner.statusBarHeight
                owner.keyboardStateListener?.let { listener ->
                    SoftHideKeyBoardUtil.isKeyboardShown = true
                    SoftHideKeyBoardUtil.keyboardVisibility.value = true
                    listener.onKeyboardShown(owner.heightResolver.invoke(SoftHideKeyBoardUtil.keyboardHeightDiff))
                }
            } else {
                // keyboard probably just became hidden
                owner.childLayoutParams?.height = owner.initialChildHeight
                owner.keyboardStateListener?.let { listener ->
                    SoftHideKeyBoardUtil.isKeyboardShown = false
                    SoftHideKeyBoardUtil.keyboardVisibility.value = false
                    listener.onKeyboardHidden(owner.heightResolver.invoke(SoftHideKeyBoardUtil.keyboardHeightDiff))
                }
            }
            owner.visibleFrameHeight = usableHeightNow
            if (owner.needRelayout) {
                owner.childOfContent.requestLayout()
            }
        }
    }
}
