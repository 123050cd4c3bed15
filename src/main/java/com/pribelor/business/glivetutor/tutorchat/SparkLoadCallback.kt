/*
 * Receives lifecycle callbacks for one spark page load, tagged with a generation number. Each
 * callback moves to the main thread and first calls isCurrentGeneration, so a load that was
 * superseded by a new session id, binding or bridge controller is logged and ignored. A creation
 * failure cancels the global loading and shows the error view. A finished creation hides the error
 * view and marks the fragment loaded. Readiness takes the bridge controller through its start-up:
 * page-ready notice, initial input, tab and answer mode, keyboard insets, queued events, then web
 * view visibility.
 */
package com.pribelor.business.glivetutor.tutorchat

import app.viewbinding.TutorChatBinding
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.welsato.h.ei_chat.proto.PB_EI_CHAT.AITutorEntry
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.show
import com.ss.android.common.utility.utils.MainThreadUtils
import com.ss.android.service.glivetutor.TutorChatScene
import com.ss.android.service.lynx.LynxBridgeHandler
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import logging.Logger
import org.json.JSONObject

internal class SparkLoadCallback(
    private val fragment: TutorChatFragment,
    private val trigger: String,
    private val beginTime: Long,
    private val controller: TutorChatBridgeController,
    private val fragmentBinding: TutorChatBinding,
    private val generation: Long,
) : LynxBridgeHandler {
    override fun onContainerCreateFail(message: String) {
        MainThreadUtils.runOnMainThread {
            if (!isCurrentGeneration()) return@runOnMainThread
            Logger.e(
                "TutorChatFragment",
                "spark load failed scene=${fragment.payload.scene} trigger=$trigger reason=$message",
            )
            GlobalLoadingHelper.cancelLoading()
            fragmentBinding.errorView.show()
        }
    }

    override fun onReady(ctx: IBridgeContext) {
        MainThreadUtils.runOnMainThread {
            if (!isCurrentGeneration()) return@runOnMainThread
            Logger.i(
                "TutorChatFragment",
                "spark load ready scene=${fragment.payload.scene} trigger=$trigger " +
                    "cost=${System.currentTimeMillis() - beginTime}",
            )
            GlobalLoadingHelper.cancelLoading()
            // Set before the initial-payload check below, which requires a ready page.
            controller.webReady = true
            controller.tracker.logInfo("page_ready", "")
            controller.historyStrategy?.onPageReady(PageReadyCallback(controller))
            val hasInitialUpload = controller.routePayload.initialInputPayload
                ?.uploadBatchId
                ?.isNotBlank() == true
            // dirty holds the result of the submit below, so after a successful send the initial
            // payload is not sent again; a payload with an upload batch id is never sent from
            // here.
            if (!hasInitialUpload && controller.webReady && !controller.dirty) {
                val routePayload = controller.routePayload
                var payload = routePayload.initialInputPayload
                if (payload != null) {
                    // Fall back to the entry of the current scene
                    val entry = payload.entry ?: when (routePayload.scene) {
                        TutorChatScene.SECONDARY -> AITutorEntry.AITUTOR_ENTRY_HOME_AI_TUTOR_PAGE
                        TutorChatScene.TAB -> AITutorEntry.AITUTOR_ENTRY_TUTOR_TAB
                    }
                    // Copies only when the entry was missing, e.g. an entry-less payload in the
                    // SECONDARY scene gets AITUTOR_ENTRY_HOME_AI_TUTOR_PAGE.
                    if (payload.entry == null) {
                        payload = payload.copy(entry = entry)
                    }
                    // Skips a payload with no text, ask key, resources, ref text, guide type or
                    // guide query key, so an entry alone never triggers a submit.
                    if (payload.text.isNullOrBlank() &&
                        payload.selectAskKey.isNullOrBlank() &&
                        payload.resourceInfo.isEmpty() &&
                        payload.refText.isNullOrBlank() &&
                        payload.guideType == null &&
                        payload.guideQueryKey.isNullOrBlank()
                    ) {
                        // 不发空的
                    } else {
                        val json = payload.toJson()
                        // The same JSON is first dispatched with null leading arguments, then
                        // submitted as view.inputViewTextSubmit.
                        controller.dispatchEvent(null, null, json)
                        controller.dirty = controller.sendEvent(
                            "view.inputViewTextSubmit",
                            "initial_payload",
                            json,
                        )
                    }
                }
            }

            // With no queued tab change, the TAB scene and the experiment on, lastTabMode is
            // seeded from the tab currently shown.
            if (controller.pendingTabMode == null && controller.experimentEnabledProvider.invoke() && controller.routePayload.scene == TutorChatScene.TAB) {
                controller.lastTabMode = TutorChatBridgeController.normalizeTab(controller.currentTabProvider.invoke())
            }
            controller.pendingTabMode?.let {
                // Cleared before changeTab so a queued change is applied only once.
                controller.pendingTabMode = null
                controller.changeTab(it)
            }
            controller.changeAnswerMode(controller.answerModeProvider.invoke(), force = true)
            // Keyboard insets are replayed only when both bottomInset and keyboardHeight are
            // known.
            controller.bottomInset?.let { bottomInset ->
                controller.keyboardHeight?.let { keyboardHeight ->
                    controller.sendKeyboardInsetChange(
                        bottomInset = bottomInset,
                        keyboardHeight = keyboardHeight,
                    )
                }
            }
            if (controller.keyboardVisible) {
                // keyboardVisible stays true when sendEvent returns false, leaving the scroll
                // request pending.
                if (controller.sendEvent("view.scrollToBottom", "scroll_to_bottom", JSONObject())) {
                    controller.keyboardVisible = false
                }
            }
            val mediaQueue = controller.pendingEvents
            // The queue is opened only after the mode and inset events above, so queued events
            // reach the page after them.
            mediaQueue.ready = true
            mediaQueue.flush()
            // The web view is shown at once in the SECONDARY scene, but in TAB only while the page
            // is visible.
            if (fragment.payload.scene == TutorChatScene.SECONDARY || fragment.pageVisible) {
                controller.setWebViewVisibility(true)
            }
        }
    }

    override fun onContainerCreateFinish() {
        MainThreadUtils.runOnMainThread {
            if (!isCurrentGeneration()) return@runOnMainThread
            Logger.i(
                "TutorChatFragment",
                "spark load finish scene=${fragment.payload.scene} trigger=$trigger " +
                    "cost=${System.currentTimeMillis() - beginTime}",
            )
            fragmentBinding.errorView.hide()
            fragment.sparkLoaded = true
            GlobalLoadingHelper.cancelLoading()
        }
    }

    /**
     * All three must still match: the session id captured at load start, the same binding instance
     * and the same controller instance. For example, generation 3 against sparkSessionId 4 returns
     * false and logs both numbers.
     */
    fun isCurrentGeneration(): Boolean {
        val current = generation == fragment.sparkSessionId &&
            fragment.binding === fragmentBinding &&
            fragment.bridgeController === controller
        if (!current) {
            Logger.i(
                "TutorChatFragment",
                "ignore stale spark callback scene=${fragment.payload.scene} " +
                    "generation=$generation current=${fragment.sparkSessionId} trigger=$trigger",
            )
        }
        return current
    }
}
