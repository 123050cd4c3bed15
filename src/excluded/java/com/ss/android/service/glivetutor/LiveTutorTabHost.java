package com.ss.android.service.glivetutor;

import androidx.fragment.app.FragmentActivity;

import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR;
import com.welsato.h.model_comm.proto.Model_Common;
import com.ss.commonbusiness.context.BaseFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import track.EventSink;

public interface LiveTutorTabHost {

    void markTutorChatTabScrollToBottomEntry();

    boolean isTutorTabStudyModeExperimentEnabled();

    void markTutorChatTabStudyModeGuideEntry();

    boolean hasVisitedStudyModeTutorTab();

    void resetStudyModeTutorTabVisitedForDebug();

    boolean getLiveTutorTabEnable();

    String getAiTutorTabTitle();

    boolean isProductionAiTutorTabEnabled();

    String getAiTutorHomePackage();

    BaseFragment getLiveTutorTab();

    @NotNull List<AiTutorRecommendQuestionConfig> getHomeRecommendQuestionConfigs();

    boolean isHomeRecommendQuestionsExplicitlyDisabled();

    @NotNull TutorChatAnswerModeOption getTutorChatAnswerMode();

    void saveTutorChatAnswerMode(@NotNull TutorChatAnswerModeOption mode);

    boolean isQaBasicExperienceEnabled();

    boolean isTutorChatPageVisible();

    void prepareTutorSkillsCatalog();

    BaseFragment createTutorChatTab();

    void launchLiveTutorPageFromHomePageOrHomeTab(
            Boolean isHomePageExposed,
            String fromWhichTab,
            Boolean voiceCall,
            Model_Common.Image mImage,
            Long enterId,
            String backgroundUrl,
            int fromType);

    void invalidateIndependentTabLiveTutorSnapshot();

    void saveIndependentTabLiveZenraVio(@NotNull PB_AI_LIVE_TUTOR.IndependentTabLiveZenraVio mConfig);

    void showSessionEndedDialog(
            FragmentActivity requester,
            @NotNull EventSink eventSink,
            @NotNull String fromWhichTab,
            long eventPageShow,
            long duration,
            Long extra,
            String enterId,
            int fromType,
            Integer fromWhichTab2);

    boolean showSessionEndedChoiceDialog(
            FragmentActivity requester,
            int mode,
            TutorPageListener listener,
            @NotNull Function1<? super Boolean, Unit> callback);

    /**
     * Each helper forwards to the host by position. Every set bit in lastEventTimeMs replaces one
     * argument with a fixed value.
     */
    final class TutorTabDefaults {

        /**
         * Bits 2 and 8 are never tested. The second and fourth arguments are always null, and
         * isEnable always goes through unchanged.
         */
        public static void launchFromHomeDefaults(
                LiveTutorTabHost host,
                Boolean callType,
                Boolean subPage,
                Long needClearLastSession,
                String visibleStatus,
                int isEnable,
                int lastEventTimeMs) {
            // Example: mask 0x21 sends TRUE first and null sixth; the other arguments pass as
            // given.
            host.launchLiveTutorPageFromHomePageOrHomeTab(
                    (lastEventTimeMs & 1) != 0 ? Boolean.TRUE : callType,
                    null,
                    (lastEventTimeMs & 4) != 0 ? Boolean.FALSE : subPage,
                    null,
                    (lastEventTimeMs & 0x10) != 0 ? Long.valueOf(0L) : needClearLastSession,
                    (lastEventTimeMs & 0x20) != 0 ? null : visibleStatus,
                    isEnable);
        }

        /**
         * Only bit 0x100 is tested. The sixth and seventh arguments are always null.
         */
        public static void showSessionEndedDialogDefaults(
                LiveTutorTabHost host,
                FragmentActivity eventPageShow,
                EventSink duration,
                String extra,
                long enterId,
                long fromType,
                int needClearLastSession,
                Integer visibleStatus,
                int lastEventTimeMs) {
            // Example: mask 0x100 sends null as the last argument; with mask 0, visibleStatus
            // passes through.
            host.showSessionEndedDialog(
                    eventPageShow,
                    duration,
                    extra,
                    enterId,
                    fromType,
                    null,
                    null,
                    needClearLastSession,
                    (lastEventTimeMs & 0x100) != 0 ? null : visibleStatus);
        }
    }
}
