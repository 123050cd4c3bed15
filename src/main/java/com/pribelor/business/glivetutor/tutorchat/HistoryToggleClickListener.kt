/*
 * Click listener for the history button: it closes an open drawer or schedules the open for a
 * closed one.
 */
package com.pribelor.business.glivetutor.tutorchat

import android.view.View
import com.pribelor.business.glivetutor.tutorchat.history.TutorChatHistoryDrawerPhase

// 历史按钮的点击监听器，负责历史面板的打开/关闭入口逻辑。
class HistoryToggleClickListener(private val fragment: TutorChatFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        if (fragment.historyViewModel.uiState.value.phase == TutorChatHistoryDrawerPhase.OPEN) {
            // 已打开时再次点击按钮，收起历史面板。
            fragment.dismissHistoryDrawer(animated = true)
        } else {
            val binding = fragment.binding ?: return
            val drawerController = fragment.drawerController ?: return
            // Phases other than OPEN and CLOSED, and a missing binding or controller, leave the
            // click with no effect.
            if (fragment.historyViewModel.uiState.value.phase == TutorChatHistoryDrawerPhase.CLOSED) {
                // 关闭状态下通过 post 延迟打开面板。
                binding.bottomContainer.post(DrawerClosedRunnable(fragment, binding, drawerController))
            }
        }
    }
}
