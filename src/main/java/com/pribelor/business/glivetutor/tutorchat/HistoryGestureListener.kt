/*
 * Translates horizontal swipes from the history gesture layout into drawer progress and phase
 * events. At gesture start it cancels any running animation, records the start progress and sends
 * an open or close request. During the drag it maps the finger offset to progress. On release it
 * settles to fully open or closed. Progress is kept in the fragment's drawerProgress (start value)
 * and drawerVelocity (live value).
 */
package com.pribelor.business.glivetutor.tutorchat

import android.view.MotionEvent
import com.pribelor.business.glivetutor.tutorchat.history.HistorySheetEvent
import com.pribelor.business.glivetutor.tutorchat.history.TutorChatHistoryDrawerPhase
import com.pribelor.business.glivetutor.tutorchat.history.TutorChatHistoryGestureLayout
import ranges.RangeUtils
import app.viewbinding.TutorChatBinding

// 负责把 history 手势层事件转换为抽屉状态切换，并协调拖动和打开/关闭动画。
internal class HistoryGestureListener(
    private val binding: TutorChatBinding,
    private val fragment: TutorChatFragment
) : TutorChatHistoryGestureLayout.SwipeGestureListener {
    // 手势开始时取消进行中的抽屉动画，记录起始进度并通知状态切换。
    override fun onGestureStart() {
        fragment.drawerAnimationHolder?.run {
            animator?.cancel()
            animator = null
        }
        // drawerProgress keeps the start value; drawerVelocity is used as the live drag progress
        // and is seeded with the same number.
        fragment.drawerProgress = fragment.drawerState.progress
        fragment.drawerVelocity = fragment.drawerState.progress
        val event = when (fragment.drawerState.phase) {
            TutorChatHistoryDrawerPhase.CLOSED -> HistorySheetEvent.OpenRequested(false)
            else -> HistorySheetEvent.CloseRequested(false)
        }
        fragment.historyViewModel.handleAction(event)
        // Closes the chat input's host-driven presentation before the drawer moves.
        binding.chatInput.dismissFromHost()
    }

    // 抽屉关闭时，落在可见输入框内的触摸不触发手势。
    override fun canStartGesture(event: MotionEvent): Boolean {
        // Once the drawer is not CLOSED, or the input is hidden, a touch anywhere may start the
        // gesture.
        return fragment.drawerState.phase != TutorChatHistoryDrawerPhase.CLOSED ||
            !binding.chatInput.isShown ||
            !TutorChatFragment.isTouchInside(binding.chatInput, event)
    }

    // 松手后按阈值决定最终落定在打开还是关闭状态。
    override fun onGestureEnd(horizontalVelocity: Float, cancelled: Boolean) {
        // A negative velocity opens and a positive one closes. Zero falls back to the live
        // progress, so 0.6 opens and 0.4 closes.
        val open = horizontalVelocity < 0f || (!(horizontalVelocity > 0f) && fragment.drawerVelocity >= 0.5f)
        fragment.startHistoryDrawerTransition(
            HistorySheetEvent.SettleRequested(
                open = open,
                startOpen = fragment.drawerProgress == 1f,
                cancelled = cancelled
            ),
            if (open) 1f else 0f,
            fragment.drawerVelocity
        )
    }

    /**
     * CLOSED accepts only leftward (negative) drags and OPEN only rightward ones; other phases
     * reject all drags.
     */
    override fun shouldStartHorizontal(horizontalOffset: Float): Boolean = when (fragment.drawerState.phase) {
        TutorChatHistoryDrawerPhase.CLOSED -> horizontalOffset < 0f
        TutorChatHistoryDrawerPhase.OPEN -> horizontalOffset > 0f
        else -> false
    }

    // 按拖动位移直接更新抽屉进度，给页面顶层提供实时 progress。
    override fun onGestureDrag(horizontalOffset: Float) {
        val width = binding.bottomContainer.width.toFloat()
        // The width is 0 before layout; returning avoids dividing by it.
        if (width <= 0f) return
        // Example: start 0, width 1000, offset −300 gives 0 + 0.3 = 0.3, clamped to the range 0 to
        // 1.
        fragment.drawerVelocity = RangeUtils.clamp(fragment.drawerProgress - horizontalOffset / width, 0f, 1f)
        fragment.historyViewModel.handleAction(HistorySheetEvent.ProgressChanged(fragment.drawerVelocity))
    }
}
