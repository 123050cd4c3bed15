/*
 * Turns shortcut-related UI actions into navigation events and builds the shortcut list for the
 * current question. All of its branches share `shortCutData`. The first add-info click records the
 * question's photo count, and that count is then used to work out how many photos the add-info
 * panel may still pick. The panel's output is kept so the next opening can be prefilled, and it is
 * cleared once a chat panel is opened for an add-info shortcut. `getShortCuts` reads the same live
 * question and passes its entries through the study-mode filter.
 */
package com.pribelor.business.ppl.query.viewmodel.handler

import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.query.uilayer.contract.UIAction
import com.pribelor.business.ppl.query.viewmodel.QueryResultViewModelApi
import com.pribelor.business.ppl.shortcut.addinfo.uilayer.AddInfoShortcutPanelFragment
import com.pribelor.business.ppl.uitls.LiveTutorPageDataFactory
import com.pribelor.common.business.utility.input.copilot.PbShortcutKeyType
import com.pribelor.common.business.utility.input.copilot.ShortCutState
import com.pribelor.common.business.utility.input.copilot.ShortCutUtils
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.android.common.utility.model.GMResult
import com.ss.android.infrastructure.settings.IAppSettings
import app.dispatch.UiEvent
import app.dispatch.ViewAction
import logging.Logger
import app.query.result.GotoAddInfoPanelEvent
import app.query.result.GotoObleLiaEvent
import app.query.result.GotoLiveTutorPageEvent
import app.settings.SettingsManager
import app.studymode.StudyModeStatus

/**
 * 快捷键相关
 */
class ShortCutHandler(repo: QueryResultViewModelApi, emit: (UiEvent) -> Unit) :
    BaseQueryActionHandler(repo, emit) {

    data class ShortCutData(
        val questionHistoryPhotoNum: GMResult<Int, Unit>,
        val uploadedPhotoNum: Int,
        val rememberOutput: AddInfoShortcutPanelFragment.Output?
    )

    /**
     * Starts with `Err` as a "not yet recorded" marker for the history photo count, zero uploaded
     * photos and no remembered panel output.
     */
    var shortCutData = ShortCutData(GMResult.Err(Unit), 0, null)

    /**
     * Read once at construction, so later settings changes do not affect this handler.
     */
    val maxPhotoNum: Int
    init {
        val settings = SettingsManager.getSettings(IAppSettings::class.java)
        maxPhotoNum = settings.solvingSettings().maxPhotoNum
    }

    override fun handleAction(action: ViewAction) {
        if (action is UIAction.ClickAddInfoAction) {
            // 先获取上次输入以回填
            val lastOutput = shortCutData.rememberOutput?.lastUIState
            val question = repo.liveState.value as? PB_QUESTION.Question
            // Counts the resources whose `resourceFileType` equals 1, or 0 when no question is
            // loaded.
            val initTypedPhotoNum = question?.questionResource?.questionSingleResources?.count { it.resourceFileType == 1 } ?: 0
            // Only the first click records the count, because the result becomes `Ok`; later
            // clicks reuse that first value even if the question has changed.
            if (shortCutData.questionHistoryPhotoNum is GMResult.Err) {
                shortCutData = { data: ShortCutData ->
                    data.copy(questionHistoryPhotoNum = GMResult.Ok(initTypedPhotoNum))
                }.invoke(shortCutData)
            }

            // An empty or missing `multiImageInfos` list still counts as 1, because `takeIf` turns
            // 0 into null.
            val multiImageSize =  (repo.liveState.value as? PB_QUESTION.Question)?.multiImageInfos?.size?.takeIf { it > 0 } ?: 1
            val maxPickPhotoNum = maxPhotoNum - multiImageSize
            val historyPhotos = (shortCutData.questionHistoryPhotoNum as? GMResult.Ok)?.data ?: 0
            // Example: with maxPhotoNum 9 and 2 multi-images, maxPickPhotoNum is 7; with 3 history
            // photos and 1 uploaded, 3 remain. A negative result is clamped to 0 on the next line.
            val notOverLimitBaseNum = maxPickPhotoNum - (historyPhotos + shortCutData.uploadedPhotoNum)
            val addInfoPanelMaxPickPhotoNum = if (notOverLimitBaseNum < 0) 0 else notOverLimitBaseNum
            emit(GotoAddInfoPanelEvent(action.shortcutKey, action.obleLiaShowText, lastOutput, addInfoPanelMaxPickPhotoNum, QueryResultViewModelApi.getStateMap(repo)))
        }

        if (action is UIAction.GetAddInfoPanelOutput) {
            // 处理 action 的更新
            shortCutData = { data: ShortCutData ->
                data.copy(rememberOutput = action.addInfoPanelOutput)
            }.invoke(shortCutData)

            val followAction = action.addInfoPanelOutput?.followAction
            // A null output gives a null `followAction`, which still enters the `when` and reaches
            // the `else` branch.
            if (followAction != AddInfoShortcutPanelFragment.Output.FollowAction.NoFollowAction){
                when (followAction) {
                    is AddInfoShortcutPanelFragment.Output.FollowAction.SendMsg -> {
                        // Inside this initializer, action still means the incoming
                        // GetAddInfoPanelOutput, which supplies shortcutKey and obleLiaShowText.
                        // After this line it means the new GotoObleLiaPanelAction.
                        val action = UIAction.GotoObleLiaPanelAction(
                            data = UIAction.GotoObleLiaPanelAction.ObleLiaPanelData.AddInfoShortcut(
                                pbShortcutKeyType = action.shortcutKey,
                                obleLiaShowText = action.obleLiaShowText,
                                output = followAction
                            )
                        )
                        // 更新 state
                        if (action.data is UIAction.GotoObleLiaPanelAction.ObleLiaPanelData.AddInfoShortcut) {
                            // Clearing the remembered output means the next add-info panel opens
                            // without being prefilled.
                            shortCutData = { data: ShortCutData ->
                                data.copy(rememberOutput = null)
                            }.invoke(shortCutData)
                        }
                        emit(GotoObleLiaEvent(action.data))
                    }
                    else -> Unit
                }
            }
        }

        // Handles the same navigation when it arrives as its own action; only add-info shortcut
        // data clears the remembered output.
        if (action is UIAction.GotoObleLiaPanelAction) {
            // 跳追问 聊天框
            if (action.data is UIAction.GotoObleLiaPanelAction.ObleLiaPanelData.AddInfoShortcut){
                // 更新 state
                shortCutData = { data: ShortCutData ->
                    data.copy(rememberOutput = null)
                }.invoke(shortCutData)
            }
            emit(GotoObleLiaEvent(action.data))
        }

        if (action is UIAction.ClickLiveTutorAction) {
            // The page data is built from the repo state together with the clicked key and its
            // source.
            val startLiveTutorPageData = LiveTutorPageDataFactory.create(repo, action.shortcutKey, action.fromSource)
            Logger.app.d("ShortCutHandler:handleClickLiveTutorAction ", "startLiveTutorPageData= $startLiveTutorPageData")
            emit(GotoLiveTutorPageEvent(startLiveTutorPageData))
        }
    }

     /**
      * Null entries and `LIVE_TUTOR` keys are mapped to null and then removed by `filterNotNull`.
      * A missing question gives an empty list, and a missing text, key or guide text becomes an
      * empty string.
      */
     fun getShortCuts(): List<ShortCutState.ShortCut> {
        val question = repo.liveState.value as? PB_QUESTION.Question
        val shortCuts = question?.questionCopilotInfo?.shortCutEntries?.map {
            if (it == null || it.key == PbShortcutKeyType.LIVE_TUTOR.key) return@map null
            ShortCutState.ShortCut(
                text = it.text ?: "",
                key = it.key ?: "",
                icon = it.icon,
                chatGuideText = it.chatGuideText ?: ""
            )
        }.orEmpty().filterNotNull()

        // The study-mode lookup is keyed by repo.questionId as a string.
        var needMarkLock = StudyModeStatus
            .isStudyModeOn(repo.questionId.toString())

        // `isProUser` is always passed as true; the lock flag and drawable decide how study mode
        // marks the shortcuts.
        return ShortCutUtils.applyStudyModeFilter(
            shortCuts = shortCuts,
            needMarkLock = needMarkLock,
            lockResId = R.drawable.ppl_shortcut_study_mode_bg,
            isProUser = true,
        )
    }
}
