/*
 * Opens the full-screen Lynx search widget from a fully open history drawer. Guards check page
 * visibility, resume state and that no history page is active; the fragment's search coordinator
 * is created on first use and then reused. historyPageActive is raised before the launch attempt
 * and lowered again on every failed path, so it stays true only after a successful launch.
 */
package com.pribelor.business.glivetutor.tutorchat

import com.pribelor.business.glivetutor.tutorchat.history.TutorChatHistoryDrawerPhase
import com.pribelor.common.business.chatinput.view.ChatInputView
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.service.lynx.LynxWidgetDelegate
import app.settings.SettingsManager

// TutorChatFragment 的顶层 Function0 实现类。
internal class HistoryPageSearchOpener(
    private val fragment: TutorChatFragment,
) : () -> Unit {
    override fun invoke() {
        // Returns without changing any state while the page is hidden or not resumed.
        if (!fragment.pageVisible || !fragment.isResumed) {
            return
        }
        // Opening needs a fully open drawer, and an already active history page blocks a second
        // launch.
        if (fragment.drawerState.phase != TutorChatHistoryDrawerPhase.OPEN ||
            fragment.historyPageActive
        ) {
            return
        }
        // Stored on the fragment so later calls share its searchJsb and host activity reference.
        val coordinator = fragment.searchCoordinator
            ?: TutorChatSearchCoordinator(
                hostActivity = fragment.requireActivity(),
                onNewChatClick = SearchEmptyNewChatAction(fragment),
            ).also { fragment.searchCoordinator = it }
        fragment.binding?.chatInput?.let { it.dismissFromHost() }
        // Raised before launching so a call arriving meanwhile stops at the guard above.
        fragment.historyPageActive = true
        val hostActivity = coordinator.hostActivityRef.get()
        // A bound searchJsb, a cleared or finishing host activity, or a failed canShowSearch check
        // yields false without calling onOpenFailed.
        val opened = if (hostActivity != null && coordinator.searchJsb == null &&
            !hostActivity.isFinishing && TutorChatSearchCoordinator.canShowSearch(hostActivity)
        ) {
            val widgetConfig = SettingsManager.obtain(IAppSettings::class.java).lynxSettings().searchWidgetConfig
            // channel 与 bundle 均需配置，否则不打开搜索
            val channel = widgetConfig["channel"] as? String
            if (channel.isNullOrBlank()) {
                TutorChatSearchCoordinator.onOpenFailed(hostActivity)
                false
            } else {
                val bundle = widgetConfig["bundle"] as? String
                if (bundle.isNullOrBlank()) {
                    TutorChatSearchCoordinator.onOpenFailed(hostActivity)
                    false
                } else {
                    // Assigned before launching; on failure it is released and the field cleared
                    // so the searchJsb check above passes on the next call.
                    val jsb = TutorChatSearchCoordinator.SearchJsb(coordinator)
                    coordinator.searchJsb = jsb
                    // Exceptions from launchFullScreen are caught, so the result only records
                    // whether the call returned.
                    val result = runCatching {
                        LynxWidgetDelegate.launchFullScreen(
                            hostActivity,
                            widgetConfig,
                            noTransParent = true,
                            singleJsb = jsb,
                        )
                        Unit
                    }
                    if (result.exceptionOrNull() != null) {
                        jsb.release()
                        coordinator.searchJsb = null
                        TutorChatSearchCoordinator.onOpenFailed(hostActivity)
                    }
                    result.isSuccess
                }
            }
        } else {
            false
        }
        // Any false outcome, including a blank channel or bundle, resets the flag so a later call
        // can try again.
        if (!opened) {
            fragment.historyPageActive = false
        }
    }
}
