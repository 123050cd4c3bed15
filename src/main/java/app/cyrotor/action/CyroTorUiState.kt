/*
 * Holds the immutable state of a solving screen with a normal-answer flow and a pro tab, and
 * derives which tab may show or be entered. The derived flags combine the launch scene, the
 * cymemex handle and solution, the question id and the history extra status. In the standard
 * scene, a history question counts as matched only when the handle's question and solution ids
 * equal the current ones. isProEntryAllowed builds on isProTabVisible, so the tab must be visible
 * before entry is possible.
 */
package app.cyrotor.action

import com.pribelor.business.concurrent_solving.contract.CyroTorHistoryExtraStatus
import com.pribelor.business.concurrent_solving.contract.CyroTorNormalStatus
import com.pribelor.business.concurrent_solving.contract.CyroTorPageStatus
import com.pribelor.business.concurrent_solving.contract.CyroTorProEntitlement
import com.pribelor.business.concurrent_solving.contract.CyroTorTab
import com.pribelor.business.concurrent_solving.contract.CymemexAvailability
import com.pribelor.business.concurrent_solving.model.CyroTorSolutionUtils
import com.welsato.h.question.proto.PB_QUESTION.Question
import com.ss.android.service.concurrent_solving.CyroTorLaunchScene

/**
 * Every field has a default, so a bare instance starts on the GAUTH tab with content showing and
 * the normal answer still requesting. questionFromSource starts as "create", and the derived flags
 * compare it with "history".
 */
internal data class CyroTorUiState(
    val selectedTab: CyroTorTab = CyroTorTab.GAUTH,
    val pageStatus: CyroTorPageStatus = CyroTorPageStatus.CONTENT,
    val normalStatus: CyroTorNormalStatus = CyroTorNormalStatus.REQUESTING,
    val normalStartRequested: Boolean = false,
    val normalContinueRequested: Boolean = false,
    val normalErrorState: CyroTorErrorState? = null,
    val proEntitlement: CyroTorProEntitlement = CyroTorProEntitlement.UNKNOWN,
    val hasFreeTrialPurchasePlan: Boolean = false,
    val isProTabRegionOpen: Boolean = true,
    val debugEmbeddedChatForceEnabled: Boolean = false,
    val embeddedChatEnabled: Boolean = false,
    val proTabState: CyroTorProTabState = CyroTorProTabState(),
    val proListState: CyroTorProListUiState = CyroTorProListUiState(),
    val cymemexState: CyroTorCymemexUiState = CyroTorCymemexUiState(),
    val errorState: CyroTorErrorState? = null,
    val questionTitle: String = "",
    val question: Question? = null,
    val questionFromSource: String = "create",
    val requesterId: String? = null,
    val searchType: String? = null,
    val normalAnswer: CyroTorNormalAnswer = CyroTorNormalAnswer(),
    val pendingNormalUnlockTarget: CyroTorNormalUnlockTarget? = null,
    val adUnlockState: CyroTorAdUnlockState = CyroTorAdUnlockState(),
    val passthroughSseData: List<CyroTorPassthroughEvent> = emptyList(),
    val normalChunkSequence: Long = 0L,
    val nativeRenderRevision: Long = 0L,
    val screenshotShareState: CyroTorScreenshotShareState = CyroTorScreenshotShareState(),
    val solutionShareState: CyroTorSolutionShareState = CyroTorSolutionShareState(),
    val bottomContent: String = "",
    val questionImages: CyroTorQuestionImages = CyroTorQuestionImages(),
    val launchScene: CyroTorLaunchScene = CyroTorLaunchScene.STANDARD,
    val historyExtraStatus: CyroTorHistoryExtraStatus? = null,
    val historyDefaultTabResolved: Boolean = false,
    val historyCymemexFirst: Boolean? = null
) {
    // The region flag gates all scenes. In STANDARD, any one of active pro models, an AVAILABLE
    // cymemex or a matched history solution is enough to show the tab.
    val isProTabVisible: Boolean
        get() = isProTabRegionOpen &&
            when (launchScene) {
                CyroTorLaunchScene.CYMEMEX_HOME -> hasCymemexMeta
                CyroTorLaunchScene.CYMEMEX_HISTORY -> isPositiveId(getQuestionId())
                CyroTorLaunchScene.STANDARD -> proListState.activeModels.isNotEmpty() ||
                    cymemexState.availability == CymemexAvailability.AVAILABLE ||
                    isHistorySolutionMatched
            }
    // For the two cymemex scenes, this repeats isProTabVisible's own checks, so entry there adds
    // only the content page and no errorState. normalErrorState is not consulted here.
    val isProEntryAllowed: Boolean
        get() = pageStatus == CyroTorPageStatus.CONTENT &&
            errorState == null &&
            isProTabVisible &&
            when (launchScene) {
                CyroTorLaunchScene.CYMEMEX_HOME -> hasCymemexMeta
                CyroTorLaunchScene.CYMEMEX_HISTORY -> isPositiveId(getQuestionId())
                CyroTorLaunchScene.STANDARD -> normalStatus.canEnterPro ||
                    hasVerifiedSolution ||
                    (questionFromSource == "history" && isHistorySolutionMatched)
            }
    val hasVerifiedSolution: Boolean
        get() = getSolution()?.let { CyroTorSolutionUtils.isSolutionVisible(it) } == true
    // A handle with a blank pageId or traceId counts the same as no handle.
    val hasCymemexMeta: Boolean
        get() = cymemexState.handle?.takeIf {
            it.pageId.isNotBlank() && it.traceId.isNotBlank()
        } != null
    val isHistorySolutionMatched: Boolean
        get() {
            val handle = cymemexState.handle ?: return false
            val solution = cymemexState.solution ?: return false
            // Prefers a non-blank solutionIDStr and otherwise uses a positive solutionID as text.
            // For example, an empty solutionIDStr with solutionID 42 yields "42". If neither is
            // usable the id is null, and the match below fails.
            val solutionId = solution.solutionIDStr?.takeIf { it.isNotBlank() } ?: solution.solutionID.takeIf { it > 0L }?.toString()
            // Besides equal ids, a match needs either a display stage or a READY history status.
            return isPositiveId(getQuestionId()) &&
                handle.questionId == getQuestionId() &&
                !handle.solutionId.isNullOrBlank() &&
                handle.solutionId == solutionId &&
                (cymemexState.displayStage != null || historyExtraStatus == CyroTorHistoryExtraStatus.READY)
        }
    // Every non-standard scene takes the alternate launch. The standard scene takes it only for a
    // matched history question.
    val shouldUseAlternateLaunch: Boolean
        get() = launchScene != CyroTorLaunchScene.STANDARD ||
            (questionFromSource == "history" && isHistorySolutionMatched)
    // This flag is only ever true in the standard scene. Once the default tab is resolved, it
    // stays false whatever the history status is.
    val isHistoryExtraPending: Boolean
        get() = launchScene == CyroTorLaunchScene.STANDARD &&
            historyExtraStatus != null &&
            !historyDefaultTabResolved
}
