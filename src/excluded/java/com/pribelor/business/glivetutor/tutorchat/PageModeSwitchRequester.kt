/*
 * Handles a tab page's request to switch between study and chat mode. It acts only in the TAB
 * scene, with page modes enabled, and for a mode other than the current one. While an answer is
 * generating, it shows a toast and re-binds the switch view to the mode still in effect. Otherwise
 * it clears input focus, closes the answer-mode menu, stores the new mode, re-binds the switch
 * view and applies the mode to the input. It then tells the page through the bridge controller and
 * logs a click.
 */
package com.pribelor.business.glivetutor.tutorchat

import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.EventTracker
import com.ss.android.service.glivetutor.TutorChatScene
import toast.ToastHelper

/**
 * Switches the tab page between study and chat mode; refused with a toast while an answer is generating.
 */
internal class PageModeSwitchRequester(
    private val fragment: TutorChatFragment,
) : (TutorChatPageMode) -> Unit {
    override fun invoke(targetMode: TutorChatPageMode) {
        if (fragment.payload.scene == TutorChatScene.TAB &&
            fragment.pageModeConfig.enabled &&
            targetMode != fragment.currentPageMode()
        ) {
            if (fragment.isAnswerGenerating) {
                ToastHelper.with(fragment.activity)
                    .show(fragment.getString(R.string.tutor_chat_answer_generating_toast))
                fragment.modeSwitchView?.bindMode(fragment.currentPageMode(), false)
            } else {
                // With no binding the request is dropped silently, before any mode state is
                // touched.
                val chatInput = fragment.binding?.chatInput ?: return
                chatInput.clearInputFocus()
                fragment.answerModeMenuOverlay?.dismiss()
                fragment.pageMode = targetMode
                fragment.modeSwitchView?.bindMode(fragment.currentPageMode(), true)
                fragment.applyPageModeToInput(chatInput, true)
                fragment.bridgeController?.changeTab(targetMode.value)
                val pageModeConfig = fragment.pageModeConfig
                val buttonType = when (targetMode) {
                    TutorChatPageMode.STUDY -> "ai_tutor_study"
                    TutorChatPageMode.CHAT -> "ai_tutor_chat"
                }
                EventTracker.trackClick(
                    fromPage = "",
                    pageName = "ai_tutor_main_page",
                    buttonType = buttonType,
                    params = TutorChatTracker.buildModeParams(
                        fragment.entrySource,
                        true,
                        pageModeConfig.enabled && pageModeConfig.available,
                        targetMode,
                        fragment.answerMode,
                    ),
                )
            }
        }
    }
}
