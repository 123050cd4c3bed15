/*
 * Deferred runnable that starts the history drawer's opening transition. It acts only if the
 * fragment state it captured is still current.
 */
package com.pribelor.business.glivetutor.tutorchat

import com.pribelor.business.glivetutor.tutorchat.history.HistorySheetEvent
import com.pribelor.business.glivetutor.tutorchat.history.TutorChatHistoryDrawerPhase
import com.pribelor.business.glivetutor.tutorchat.history.TutorChatHistoryDrawerRenderer
import app.viewbinding.TutorChatBinding

// 关闭态下延迟执行的打开 Runnable。
class DrawerClosedRunnable(
    private val fragment: TutorChatFragment,
    private val binding: TutorChatBinding,
    private val drawerController: TutorChatHistoryDrawerRenderer
) : Runnable {
    // 只有绑定对象、渲染器和状态都未变化时才真正触发打开动画。
    override fun run() {
        if (
            fragment.binding !== binding ||
            fragment.drawerController !== drawerController ||
            fragment.historyViewModel.uiState.value.phase != TutorChatHistoryDrawerPhase.CLOSED
        ) return
        // Animates toward progress 1f from the drawer's present progress. OpenRequested is passed
        // true here, while the gesture path passes false.
        fragment.startHistoryDrawerTransition(HistorySheetEvent.OpenRequested(true), 1f, fragment.drawerState.progress)
    }
}
