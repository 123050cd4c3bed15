package core.solving.business.tutor.chat.legacy.panel

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The chat page's bottom sheet (the rating panel's container, a child of the page's coordinator
 * layout): it opens to its full height or to [peekHeight], and hides out of the way of the keyboard.
 */
class ChatBottomSheetBehavior(container: FrameLayout, peekHeight: Int) {
    private val behavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(container).apply {
        this.peekHeight = peekHeight
        isHideable = true
        state = BottomSheetBehavior.STATE_HIDDEN
    }

    /** Hands the sheet's state changes to the listeners added here. */
    val stateDispatcher = StateDispatcher(behavior)

    class StateDispatcher(private val behavior: BottomSheetBehavior<FrameLayout>) {
        fun addListener(listener: BottomSheetBehavior.BottomSheetCallback) = behavior.addBottomSheetCallback(listener)
    }

    /** Opens the sheet fully ([expand]) or to its peek height; [onSettled] runs once it is there. */
    fun animateState(expand: Boolean, onSettled: () -> Unit) {
        val target = if (expand) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
        if (behavior.state == target) {
            onSettled()
            return
        }
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == target) {
                    behavior.removeBottomSheetCallback(this)
                    onSettled()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        behavior.state = target
    }

    /** Hides the sheet, so that the keyboard opens over the list. */
    fun hideWithForImeAnimation() {
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
    }
}

/** Hides the sheet before a dialog opens over the page; a page without the sheet has nothing to close. */
fun ChatBottomSheetBehavior?.close() {
    this?.hideWithForImeAnimation()
}
