/*
 * Builds fixed sets of fully qualified UI action names by putting a prefix in front of short
 * names. The static initializer fills the two answer-view sets first, then builds allUiActions
 * from both of them plus one extra answer-view name and a long list of "UIAction." names. The
 * copilot names go into their own set and are not added to allUiActions. Set membership compares
 * whole strings, so a name only matches with its exact prefix.
 */
package com.pribelor.business.fullpage.query.viewmodel;

import java.util.Collection;
import java.util.Set;

import kotlin.collections.builders.SetBuilder;
import kotlin.collections.w0_2;
import kotlin.collections.x0_2;
import kotlin.collections.x_2;

import org.jetbrains.annotations.NotNull;

public final class UIActionSets {
    @NotNull
    public static final Set<String> answerViewActions;
    @NotNull
    public static final Set<String> answerViewReloadActions;
    /**
     * Contains both answer-view sets, "UIAction.AnswerViewUIAction.MaskWatchAdAction", and the
     * UIAction names listed in the static block.
     */
    @NotNull
    public static final Set<String> allUiActions;
    @NotNull
    public static final Set<String> copilotUiActions;

    /**
     * For example, "ClickBackAction" becomes "UIAction.ClickBackAction", and
     * "SourceAction.ClickSourceAction" becomes "UIAction.SourceAction.ClickSourceAction".
     */
    public static String uiName(String name) {
        return "UIAction.".concat(name);
    }

    /**
     * These names also start with "UIAction.". For example, "ShowContentAction" becomes
     * "UIAction.AnswerViewUIAction.ShowContentAction".
     */
    public static String answerViewName(String name) {
        return "UIAction.AnswerViewUIAction.".concat(name);
    }

    /**
     * Copilot names do not start with "UIAction.". For example, "ClickSource" becomes
     * "CopilotUIAction.ClickSource".
     */
    public static String copilotName(String name) {
        return "CopilotUIAction.".concat(name);
    }

    static {
        // Built from 13 names. This and the next line must run before the builder below, because
        // addAll reads both fields, which are still null until they are assigned.
        answerViewActions = x0_2.e(new String[]{answerViewName("WebLoadStateChangeAction"), answerViewName("ShowContentAction"), answerViewName("SolvingDoneAction"), answerViewName("OpenChatAction"), answerViewName("RetryQueryAction"), answerViewName("FeedbackStatusRefreshAction"), answerViewName("ReportTextToolShowAction"), answerViewName("ReportTextToolClickAction"), answerViewName("FirstParagraphCalloutRectAction"), answerViewName("ShowFeedbackModuleAction"), answerViewName("ScrollToAnswerAreaTopAction"), answerViewName("PlusMaskShowAction"), answerViewName("SyncCompletedPageQuestionAction")});
        // Built from 4 names that are kept apart from answerViewActions.
        answerViewReloadActions = x0_2.e(new String[]{answerViewName("RecreateQuestionAction"), answerViewName("AnswerWebReloadAction"), answerViewName("UpdateAnswerVisibleLiveDataAction"), answerViewName("NotifyFeedbackConfigAction")});
        // Being a set, it stores a name only once even if it is added more than once.
        SetBuilder builder = new SetBuilder<>();
        builder.addAll((Collection) answerViewActions);
        builder.addAll((Collection) answerViewReloadActions);
        // Belongs to allUiActions but to neither of the answer-view sets.
        builder.add(answerViewName("MaskWatchAdAction"));
        // "RecreateQuestionAction" appears here with the "UIAction." prefix and above with the
        // answer-view prefix. The two strings differ, so both are kept.
        builder.addAll((Collection) x_2.j(new String[]{uiName("RecreateQuestionAction"), uiName("ResetForPageQuestionSolveAction"), uiName("SourceAction.ClickAddBtnAction"), uiName("SourceAction.ClickSourceAction"), uiName("AddDebugInfoAction"), uiName("ClickShowDebugInfoAction"), uiName("ReportCustomToolTipsShowAction"), uiName("EnablePageScrollAction"), uiName("CustomToolTipsAskAIAction"), uiName("CheckShowCopilotToolGuideAction"), uiName("UpdateScrollYAction"), uiName("UpdateWebviewPositionAction"), uiName("LogResultConsumeRateAction"), uiName("InputGuideOutsideInterruptAction"), uiName("ClickTutorEnterAction"), uiName("ClickTutorEnterForTutorAction"), uiName("ClickTutorEnterForHandWrittenAction"), uiName("AskTutorAction"), uiName("AskTutorSubmitAction"), uiName("RefundPointsAction"), uiName("ShowRefundPointsDialogAction"), uiName("ChangeModelAction"), uiName("AddSourceConfirmAction"), uiName("ClickAddInfoAction"), uiName("ClickMoreMenuAction"), uiName("ClickShareAction"), uiName("ClickAddBookmarkAction"), uiName("ClickRemoveBookmarkAction"), uiName("ClickFeedbackAction"), uiName("ClickBackAction"), uiName("GotoObleLiaPanelAction"), uiName("GetAddInfoPanelOutput"), uiName("CheckShowModelGuideAction"), uiName("CloseModelGuideAction"), uiName("UpdateNoNeedInputGuideListAction"), uiName("ReportItemShowAction"), uiName("ReportClickButtonAction"), uiName("ReportInputClickButtonAction"), uiName("ReportCommonEventAction"), uiName("SyncTutorSolutionAction"), uiName("ClickBuyPlusAction"), uiName("ClickUnlockMaskAction"), uiName("ClickUnlockModelMaskAction"), uiName("ClickUnlockTutorMaskAction"), uiName("UnlockMaskAction"), uiName("CheckShowRemainDialogAction"), uiName("FetchNeedRemainDialogShowAction"), uiName("ReportChooseAnswerAction"), uiName("ReceivePlusBubbleAction"), uiName("SendQuestionTypeDataAction"), uiName("UpdateQuestionStemAction"), uiName("PreloadUrlAction"), uiName("NotifyChangeModelAction"), uiName("SendChunkAction"), uiName("NotifyChangeSolutionAction"), uiName("NotifyUpdateLiveTutorAction"), uiName("NotifyChangeWebViewVisibilityAction"), uiName("ClaimPremiumModelSuccessAction"), uiName("UpdateQuestionStemHeightAction"), uiName("ClickLiveTutorAction"), uiName("HideCopilotStateWhenEnterLiveTutorPageAction"), uiName("LiveTutorPageFinishAction"), uiName("EnterLiveTutorPageAction"), uiName("EnterElsaZoTutorPageAction"), uiName("CurrSolutionContentHeightAction"), uiName("ScreenShotAction"), uiName("ShowLiveTutorEntryAction"), uiName("ClickShortCutCheckAnswerAction"), uiName("CheckAnswerSubmitAction"), uiName("LaunchSolveCheckAnswerSkuPageAction"), uiName("CheckCheckAnswerGuideAction"), uiName("CheckShortCutCheckAnswerShowAction"), uiName("WatchAdsUnlockMaskAction")}));
        // The builder is not used again after being passed to w0_2.a.
        allUiActions = w0_2.a(builder);
        // A separate builder keeps copilot names out of allUiActions.
        SetBuilder copilotBuilder = new SetBuilder<>();
        copilotBuilder.addAll((Collection) x_2.j(new String[]{copilotName("LoadingItemFinishShowAnimAction"), copilotName("ClickSwitcher"), copilotName("ClickStepByStep"), copilotName("CollapseStepByStep"), copilotName("SyncCompletedPageQuestion"), copilotName("ResetForPageQuestionSolve"), copilotName("ClickSource"), copilotName("ClickAddSource"), copilotName("ClickMoreModel"), copilotName("ClickBuyPlus"), copilotName("CrowdTabFirstShow"), copilotName("NotifyModelChangePanelShow"), copilotName("NotifyModelChangePanelClose"), copilotName("NotifyBeginShowSuperAIEntryGuide"), copilotName("ChangeDeepThinkingStyle"), copilotName("FinishFirstStageLottie"), copilotName("DeepThinkingFinishAction"), copilotName("DeepThinkingStage3FinishAction"), copilotName("Stage3FinalScrollFinish"), copilotName("ClickThinkingSourceMoreAction"), copilotName("TitleShowIconAction"), copilotName("TitleShowIconFinishAction"), copilotName("TitleShowTitleFinishAction"), copilotName("ModelListShowAnimAction")}));
        copilotUiActions = w0_2.a(copilotBuilder);
    }
}
