/*
 * Handles a pick from the chat input's answer-mode switch. It maps the input's mode onto the
 * tutor's own answer mode and ignores the pick unless the study page allows switching. It then
 * updates the fragment's mode, saves it, rebuilds the input config, tells the bridge and, in the
 * tab scene, logs a click. The listener keeps no state of its own: everything it reads or writes
 * lives on the fragment it was given.
 */
package com.pribelor.business.glivetutor.tutorchat

import com.pribelor.common.business.chatinput.model.ChatInputAnswerMode
import com.pribelor.common.business.chatinput.view.ChatInputView
import com.welsato.common.track.CommonEventTracker
import com.ss.android.service.glivetutor.TutorChatScene
import com.ss.android.ui_standard.performHaptic

class TutorChatAnswerModeSelectListener(
    private val fragment: TutorChatFragment,
    private val view: ChatInputView
) : (ChatInputAnswerMode) -> Unit {

    override fun invoke(mode: ChatInputAnswerMode) {
        val targetMode = when (mode) {
            ChatInputAnswerMode.FAST -> TutorChatAnswerMode.FAST
            ChatInputAnswerMode.GUIDED -> TutorChatAnswerMode.GUIDED
        }
        // Returns with no feedback and no change while the send button is enabled, outside study
        // page mode, or when study mode or its answer-mode display is off.
        if (fragment.sendButtonEnabled
            || fragment.pageMode != TutorChatPageMode.STUDY
            || !fragment.studyModeState.enabled
            || !fragment.studyModeState.showAnswerMode
        ) {
            return
        }
        // With no base config there is nothing to build the new input config from, so the pick is
        // dropped.
        val baseConfig = fragment.answerModeBaseConfig ?: return

        // Haptic feedback fires before the same-mode check, so tapping the current mode still
        // vibrates but changes nothing.
        performHaptic(view)

        if (targetMode == fragment.answerMode) return

        fragment.answerMode = targetMode
        fragment.answerModeStore.storage.save(targetMode.storageValue)
        fragment.answerModeConfig = fragment.buildAnswerModeConfig(baseConfig, targetMode)
        if (fragment.pageMode == TutorChatPageMode.STUDY) {
            fragment.applyInputConfig(view = view, keepDraft = false)
        }

        // isFromPage = false marks the switch as made in the native input; when there is no bridge
        // controller this step is skipped.
        fragment.bridgeController?.changeAnswerMode(targetMode.value, isFromPage = false)

        // The click event is logged only in the tab scene.
        if (fragment.payload.scene == TutorChatScene.TAB) {
            CommonEventTracker.logClickEvent(
                fromPage = "",
                pageName = "ai_tutor_main_page",
                buttonType = targetMode.value,
                moduleName = "switch_response_module",
                extraParams = TutorChatTracking.buildPageParams(
                    source = fragment.entrySource,
                    studySwitchEnabled = true,
                    tabSurfaceActive = true,
                    pageMode = fragment.pageMode,
                    answerMode = targetMode,
                ),
            )
        }
    }
}
