/*
 * Turns four shortcut UI actions into navigation events: opening the add-info panel with a photo
 * quota, handling that panel's output, opening the ObleLia panel, and opening the live tutor page.
 * The actions are checked one after another against handleAction's argument. shortCutData keeps
 * state between calls. It holds the question's photo count, taken on the first add-info click, an
 * uploaded count, and the panel's last output. That output is passed back as UI state the next
 * time the panel opens, and it is cleared once a message is sent.
 */
package com.pribelor.business.fullpage.query.viewmodel.handler

import app.dispatch.UiEvent
import app.dispatch.ViewAction
import app.event3.GotoAddInfoPanelEvent
import app.event3.GotoObleLiaEvent
import app.event3.GotoLiveTutorPageEvent
import app.settings.SettingsManager
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import com.pribelor.business.fullpage.query.viewmodel.QueryResultViewModel
import com.pribelor.business.fullpage.shortcut.addinfo.uilayer.AddInfoShortcutPanel
import com.pribelor.business.fullpage.uitls.PageDataFactory
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.android.common.utility.model.Result
import com.ss.android.infrastructure.settings.IAppSettings
import logging.Logger

/**
 * 处理加照片流程
 */
class ShortCutHandler(
    repo: QueryResultViewModel,
    emit: (UiEvent) -> Unit,
) : BaseQueryActionHandler(repo, emit) {
    /**
     * Read once when the handler is built, so later settings changes do not affect this instance.
     */
    private val maxPhotoNum: Int =
        SettingsManager.getSettings(IAppSettings::class.java).solvingSettings().maxPhotoNum

    data class ShortCutData(
        val questionHistoryPhotoNum: Result<Int, Unit>,
        val uploadedPhotoNum: Int,
        val rememberOutput: AddInfoShortcutPanel.Output?,
    )

    /**
     * Err means the history photo count has not been captured yet. No code in this class ever
     * changes uploadedPhotoNum from 0.
     */
    private var shortCutData: ShortCutData = ShortCutData(Result.Err(Unit), 0, null)

    override fun handleAction(action: ViewAction) {
        if (action is UIAction.ClickAddInfoAction) {
            val uiState = shortCutData.rememberOutput?.lastUIState
            // Counts resources whose resourceFileType is 1, and gives 0 when there is no current
            // question.
            val photoNum = (repository.questionHolder().currentValue() as? PB_QUESTION.Question)
                ?.questionResource?.questionSingleResources?.count {
                    it.resourceFileType == 1
                } ?: 0
            // Only the first click stores the count. Later clicks reuse it, even if the question's
            // resources have changed.
            if (shortCutData.questionHistoryPhotoNum is Result.Err) {
                shortCutData = shortCutData.copy(questionHistoryPhotoNum = Result.Ok(photoNum))
            }

            // Counts multiImageInfos but treats zero, null or a missing question as 1.
            val currentHistoryPhotoNum = (repository.questionHolder().currentValue() as? PB_QUESTION.Question)?.let {
                it.multiImageInfos?.count()?.takeIf { it > 0 } ?: 1
            } ?: 1

            val remainingQuestionNum = maxPhotoNum - currentHistoryPhotoNum

            val historyPhotoNum = when (val photoNumResult = shortCutData.questionHistoryPhotoNum) {
                is Result.Err -> 0
                is Result.Ok -> photoNumResult.value
            }
            val uploadedPhotoNum = shortCutData.uploadedPhotoNum
            // The local value shadows the field. Example: a setting of 9 with 2 multi-image infos
            // leaves 7; with 3 history photos and 0 uploaded, 4 remain. Negative results are
            // clamped to 0.
            val maxPhotoNum =
                (remainingQuestionNum - (historyPhotoNum + uploadedPhotoNum)).takeIf { it >= 0 }
                    ?: 0
            emit(
                GotoAddInfoPanelEvent(
                    action.shortcutKey,
                    action.obleLiaShowText,
                    uiState,
                    maxPhotoNum,
                    repository.buildDefaultParams()
                ),
            )
        }

        if (action is UIAction.GetAddInfoPanelOutput) {
            shortCutData = shortCutData.copy(rememberOutput = action.addInfoPanelOutput)
            // The panel output is remembered even when there is no follow action. Only SendMsg
            // leads to navigation, and other actions are ignored.
            action.addInfoPanelOutput?.followAction?.takeIf {
                it != AddInfoShortcutPanel.Output.FollowAction.NoFollowAction
            }?.let {
                when (it) {
                    is AddInfoShortcutPanel.Output.FollowAction.SendMsg -> {
                        val gotoObleLiaPanelAction =
                            UIAction.GotoObleLiaPanelAction(
                                UIAction.GotoObleLiaPanelAction.ObleLiaPanelData.AddInfoShortcut(
                                    questionId = action.shortcutKey,
                                    showMsg = action.obleLiaShowText,
                                    followAction = it,
                                )
                            )

                        // The cast cannot fail, because the data was built as AddInfoShortcut just
                        // above.
                        val data =
                            gotoObleLiaPanelAction.data as UIAction.GotoObleLiaPanelAction.ObleLiaPanelData.AddInfoShortcut

                        // The remembered output is cleared so that the next panel opening does not
                        // restore the state of a message that was already sent.
                        shortCutData = shortCutData.copy(rememberOutput = null)

                        emit(GotoObleLiaEvent(data))
                    }

                    else -> {}
                }
            }
        }

        /**
         * Every ObleLia action is forwarded, but only AddInfoShortcut data clears the remembered
         * panel output.
         */
        if (action is UIAction.GotoObleLiaPanelAction) {
            (action.data as? UIAction.GotoObleLiaPanelAction.ObleLiaPanelData.AddInfoShortcut)?.let {
                shortCutData = shortCutData.copy(rememberOutput = null)
            }
            emit(GotoObleLiaEvent(action.data))
        }

        if (action is UIAction.ClickLiveTutorAction) {
            // Page data is built from the repository, the shortcut key and the source, logged, and
            // then sent as the live tutor navigation event.
            val pageData = PageDataFactory.createPageData(
                repository,
                action.shortcutKey,
                action.fromSource,
            )
            Logger.d("ShortCutHandler:handleClickLiveTutorAction ", "startLiveTutorPageData= ${pageData}")
            emit(GotoLiveTutorPageEvent(pageData))
        }
    }
}
