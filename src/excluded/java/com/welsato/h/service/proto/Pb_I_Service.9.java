package com.welsato.h.service.proto;

import com.melsatro.quizpractice.api.v1.QuizPracticeApi$GetQuizPracticeConfigRequest;
import com.melsatro.quizpractice.api.v1.QuizPracticeApi$GetQuizPracticeConfigResponse;
import com.melsatro.quizpractice.api.v1.QuizPracticeApi$GetQuizPracticeDetailRequest;
import com.melsatro.quizpractice.api.v1.QuizPracticeApi$GetQuizPracticeDetailResponse;
import com.melsatro.quizpractice.api.v1.QuizPracticeUgc$GetQuizUgcRecommendTopicsRequest;
import com.melsatro.quizpractice.api.v1.QuizPracticeUgc$GetQuizUgcRecommendTopicsResponse;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$GetRemainVoteTimesReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$GetRemainVoteTimesResp;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$GetReplyListReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$GetReplyListResp;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$GetReportReasonReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$GetReportReasonResp;
import com.welsato.h.ei_popup_config.proto.PB_EI_POPUP_CONFIG$GetRewardAdsPreloadConfigReq;
import com.welsato.h.ei_popup_config.proto.PB_EI_POPUP_CONFIG$GetRewardAdsPreloadConfigResp;
import com.welsato.h.ei_quiz_prep.proto.PB_EI_QUIZ_PREP$GetQuizPrepChapterListReq;
import com.welsato.h.ei_quiz_prep.proto.PB_EI_QUIZ_PREP$GetQuizPrepChapterListResp;
import com.welsato.h.ei_quiz_prep.proto.PB_EI_QUIZ_PREP$GetQuizPrepExercisesReq;
import com.welsato.h.ei_quiz_prep.proto.PB_EI_QUIZ_PREP$GetQuizPrepExercisesResp;
import com.welsato.h.ei_quiz_prep.proto.PB_EI_QUIZ_PREP$GetQuizPrepStemByChapterReq;
import com.welsato.h.ei_quiz_prep.proto.PB_EI_QUIZ_PREP$GetQuizPrepStemByChapterResp;
import com.welsato.h.ei_reading.proto.PB_EI_READING$GetReadingBookDetailReq;
import com.welsato.h.ei_reading.proto.PB_EI_READING$GetReadingBookDetailResp;
import com.welsato.h.ei_reading.proto.PB_EI_READING$GetReadingBookListByModuleReq;
import com.welsato.h.ei_reading.proto.PB_EI_READING$GetReadingBookListByModuleResp;
import com.welsato.h.ei_reading.proto.PB_EI_READING$GetReadingBookListReq;
import com.welsato.h.ei_reading.proto.PB_EI_READING$GetReadingBookListResp;
import com.welsato.h.ei_reading.proto.PB_EI_READING$GetReadingModuleListReq;
import com.welsato.h.ei_reading.proto.PB_EI_READING$GetReadingModuleListResp;
import com.welsato.h.ei_spark.proto.PB_EI_SPARK$GetSparkConfigReq;
import com.welsato.h.ei_spark.proto.PB_EI_SPARK$GetSparkConfigResp;
import com.welsato.h.ei_spark.proto.PB_EI_SPARK$GetSparkTmplReq;
import com.welsato.h.ei_spark.proto.PB_EI_SPARK$GetSparkTmplResp;
import com.welsato.h.ei_spark_video.proto.PB_EI_SPARK_VIDEO$GetSparkVideoDetailReq;
import com.welsato.h.ei_spark_video.proto.PB_EI_SPARK_VIDEO$GetSparkVideoDetailResp;
import com.welsato.h.invitation.proto.PB_Invitation$GetRemainTicketNumReq;
import com.welsato.h.invitation.proto.PB_Invitation$GetRemainTicketNumResp;
import com.welsato.h.question.proto.PB_QUESTION$GetQuestionReq;
import com.welsato.h.question.proto.PB_QUESTION$GetQuestionResp;
import com.welsato.h.question.proto.PB_QUESTION$GetQuestionV2Req;
import com.welsato.h.question.proto.PB_QUESTION$GetQuestionV2Resp;
import com.welsato.h.question.proto.PB_QUESTION$GetRecomQuestionsReq;
import com.welsato.h.question.proto.PB_QUESTION$GetRecomQuestionsResp;
import com.welsato.h.question.proto.PB_QUESTION$GetSolutionReq;
import com.welsato.h.question.proto.PB_QUESTION$GetSolutionResp;
import com.welsato.h.question.proto.PB_QUESTION$GetSolvingCardConfigReq;
import com.welsato.h.question.proto.PB_QUESTION$GetSolvingCardConfigResp;
import com.welsato.h.share.proto.PB_Share$GetShareContentReq;
import com.welsato.h.share.proto.PB_Share$GetShareContentResp;
import com.welsato.h.user_settings.proto.PB_IUserSettings$GetReminderSettingReq;
import com.welsato.h.user_settings.proto.PB_IUserSettings$GetReminderSettingResp;

import io.reactivex.Observable;

import rpc.RpcCallback;

/**
 * Every method here is static and hands its request, unchanged, to the object returned by
 * getApi(), which is looked up again on each call. This class caches, checks and transforms
 * nothing, so a null request or callback is passed on as it is. Each remote call comes in up to
 * three forms: Async takes a callback and returns nothing, RxJava returns an Observable, and Sync
 * returns the response itself.
 */
public final class Pb_I_Service {

    /**
     * getQuestion is offered here only in RxJava and Sync forms. The callback form exists only for
     * getQuestionV2, whose request and response types differ.
     */
    public static Observable<PB_QUESTION$GetQuestionResp> getQuestionRxJava(PB_QUESTION$GetQuestionReq r) {
        return getApi().getQuestionRxJava(r);
    }

    /**
     * Returns only when getApi().getQuestionSync returns, so the calling thread waits for the
     * whole call. Any exception thrown there reaches the caller, since nothing here catches it.
     * The same holds for every Sync method below.
     */
    public static PB_QUESTION$GetQuestionResp getQuestionSync(PB_QUESTION$GetQuestionReq r) {
        return getApi().getQuestionSync(r);
    }

    /**
     * The result or failure arrives only through the callback. This class sets no thread for that
     * delivery, and it adds no timeout or retry. Every Async method below works the same way.
     */
    public static void getQuestionV2Async(PB_QUESTION$GetQuestionV2Req r, RpcCallback<PB_QUESTION$GetQuestionV2Resp> callback) {
        getApi().getQuestionV2Async(r, callback);
    }

    /**
     * The Observable is returned without subscribing. When the request runs, and on which
     * scheduler, depends on the Observable from getApi() and on how the caller subscribes. Errors
     * arrive through onError rather than as an exception from this method.
     */
    public static Observable<PB_QUESTION$GetQuestionV2Resp> getQuestionV2RxJava(PB_QUESTION$GetQuestionV2Req r) {
        return getApi().getQuestionV2RxJava(r);
    }

    public static PB_QUESTION$GetQuestionV2Resp getQuestionV2Sync(PB_QUESTION$GetQuestionV2Req r) {
        return getApi().getQuestionV2Sync(r);
    }

    /**
     * The quiz practice calls use types named Request and Response from a separate package, unlike
     * the Req and Resp types used elsewhere, but they follow the same three-form pattern.
     */
    public static void getQuizPracticeConfigAsync(QuizPracticeApi$GetQuizPracticeConfigRequest r, RpcCallback<QuizPracticeApi$GetQuizPracticeConfigResponse> callback) {
        getApi().getQuizPracticeConfigAsync(r, callback);
    }

    public static Observable<QuizPracticeApi$GetQuizPracticeConfigResponse> getQuizPracticeConfigRxJava(QuizPracticeApi$GetQuizPracticeConfigRequest r) {
        return getApi().getQuizPracticeConfigRxJava(r);
    }

    public static QuizPracticeApi$GetQuizPracticeConfigResponse getQuizPracticeConfigSync(QuizPracticeApi$GetQuizPracticeConfigRequest r) {
        return getApi().getQuizPracticeConfigSync(r);
    }

    public static void getQuizPracticeDetailAsync(QuizPracticeApi$GetQuizPracticeDetailRequest r, RpcCallback<QuizPracticeApi$GetQuizPracticeDetailResponse> callback) {
        getApi().getQuizPracticeDetailAsync(r, callback);
    }

    public static Observable<QuizPracticeApi$GetQuizPracticeDetailResponse> getQuizPracticeDetailRxJava(QuizPracticeApi$GetQuizPracticeDetailRequest r) {
        return getApi().getQuizPracticeDetailRxJava(r);
    }

    public static QuizPracticeApi$GetQuizPracticeDetailResponse getQuizPracticeDetailSync(QuizPracticeApi$GetQuizPracticeDetailRequest r) {
        return getApi().getQuizPracticeDetailSync(r);
    }

    public static void getQuizPrepChapterListAsync(PB_EI_QUIZ_PREP$GetQuizPrepChapterListReq r, RpcCallback<PB_EI_QUIZ_PREP$GetQuizPrepChapterListResp> callback) {
        getApi().getQuizPrepChapterListAsync(r, callback);
    }

    public static Observable<PB_EI_QUIZ_PREP$GetQuizPrepChapterListResp> getQuizPrepChapterListRxJava(PB_EI_QUIZ_PREP$GetQuizPrepChapterListReq r) {
        return getApi().getQuizPrepChapterListRxJava(r);
    }

    public static PB_EI_QUIZ_PREP$GetQuizPrepChapterListResp getQuizPrepChapterListSync(PB_EI_QUIZ_PREP$GetQuizPrepChapterListReq r) {
        return getApi().getQuizPrepChapterListSync(r);
    }

    public static void getQuizPrepExercisesAsync(PB_EI_QUIZ_PREP$GetQuizPrepExercisesReq r, RpcCallback<PB_EI_QUIZ_PREP$GetQuizPrepExercisesResp> callback) {
        getApi().getQuizPrepExercisesAsync(r, callback);
    }

    public static Observable<PB_EI_QUIZ_PREP$GetQuizPrepExercisesResp> getQuizPrepExercisesRxJava(PB_EI_QUIZ_PREP$GetQuizPrepExercisesReq r) {
        return getApi().getQuizPrepExercisesRxJava(r);
    }

    public static PB_EI_QUIZ_PREP$GetQuizPrepExercisesResp getQuizPrepExercisesSync(PB_EI_QUIZ_PREP$GetQuizPrepExercisesReq r) {
        return getApi().getQuizPrepExercisesSync(r);
    }

    public static void getQuizPrepStemByChapterAsync(PB_EI_QUIZ_PREP$GetQuizPrepStemByChapterReq r, RpcCallback<PB_EI_QUIZ_PREP$GetQuizPrepStemByChapterResp> callback) {
        getApi().getQuizPrepStemByChapterAsync(r, callback);
    }

    public static Observable<PB_EI_QUIZ_PREP$GetQuizPrepStemByChapterResp> getQuizPrepStemByChapterRxJava(PB_EI_QUIZ_PREP$GetQuizPrepStemByChapterReq r) {
        return getApi().getQuizPrepStemByChapterRxJava(r);
    }

    public static PB_EI_QUIZ_PREP$GetQuizPrepStemByChapterResp getQuizPrepStemByChapterSync(PB_EI_QUIZ_PREP$GetQuizPrepStemByChapterReq r) {
        return getApi().getQuizPrepStemByChapterSync(r);
    }

    /**
     * This call uses the same Request and Response naming as the quiz practice calls, but its
     * types come from QuizPracticeUgc, not QuizPracticeApi.
     */
    public static void getQuizUgcRecommendTopicsAsync(QuizPracticeUgc$GetQuizUgcRecommendTopicsRequest r, RpcCallback<QuizPracticeUgc$GetQuizUgcRecommendTopicsResponse> callback) {
        getApi().getQuizUgcRecommendTopicsAsync(r, callback);
    }

    public static Observable<QuizPracticeUgc$GetQuizUgcRecommendTopicsResponse> getQuizUgcRecommendTopicsRxJava(QuizPracticeUgc$GetQuizUgcRecommendTopicsRequest r) {
        return getApi().getQuizUgcRecommendTopicsRxJava(r);
    }

    public static QuizPracticeUgc$GetQuizUgcRecommendTopicsResponse getQuizUgcRecommendTopicsSync(QuizPracticeUgc$GetQuizUgcRecommendTopicsRequest r) {
        return getApi().getQuizUgcRecommendTopicsSync(r);
    }

    public static void getReadingBookDetailAsync(PB_EI_READING$GetReadingBookDetailReq r, RpcCallback<PB_EI_READING$GetReadingBookDetailResp> callback) {
        getApi().getReadingBookDetailAsync(r, callback);
    }

    public static Observable<PB_EI_READING$GetReadingBookDetailResp> getReadingBookDetailRxJava(PB_EI_READING$GetReadingBookDetailReq r) {
        return getApi().getReadingBookDetailRxJava(r);
    }

    public static PB_EI_READING$GetReadingBookDetailResp getReadingBookDetailSync(PB_EI_READING$GetReadingBookDetailReq r) {
        return getApi().getReadingBookDetailSync(r);
    }

    /**
     * Methods are ordered by name. That puts the plain book-list Async form apart from its RxJava
     * and Sync forms, which come after the ByModule group.
     */
    public static void getReadingBookListAsync(PB_EI_READING$GetReadingBookListReq r, RpcCallback<PB_EI_READING$GetReadingBookListResp> callback) {
        getApi().getReadingBookListAsync(r, callback);
    }

    /**
     * The ByModule call has its own request and response types. A request built for
     * getReadingBookList cannot be passed here.
     */
    public static void getReadingBookListByModuleAsync(PB_EI_READING$GetReadingBookListByModuleReq r, RpcCallback<PB_EI_READING$GetReadingBookListByModuleResp> callback) {
        getApi().getReadingBookListByModuleAsync(r, callback);
    }

    public static Observable<PB_EI_READING$GetReadingBookListByModuleResp> getReadingBookListByModuleRxJava(PB_EI_READING$GetReadingBookListByModuleReq r) {
        return getApi().getReadingBookListByModuleRxJava(r);
    }

    public static PB_EI_READING$GetReadingBookListByModuleResp getReadingBookListByModuleSync(PB_EI_READING$GetReadingBookListByModuleReq r) {
        return getApi().getReadingBookListByModuleSync(r);
    }

    public static Observable<PB_EI_READING$GetReadingBookListResp> getReadingBookListRxJava(PB_EI_READING$GetReadingBookListReq r) {
        return getApi().getReadingBookListRxJava(r);
    }

    public static PB_EI_READING$GetReadingBookListResp getReadingBookListSync(PB_EI_READING$GetReadingBookListReq r) {
        return getApi().getReadingBookListSync(r);
    }

    public static void getReadingModuleListAsync(PB_EI_READING$GetReadingModuleListReq r, RpcCallback<PB_EI_READING$GetReadingModuleListResp> callback) {
        getApi().getReadingModuleListAsync(r, callback);
    }

    public static Observable<PB_EI_READING$GetReadingModuleListResp> getReadingModuleListRxJava(PB_EI_READING$GetReadingModuleListReq r) {
        return getApi().getReadingModuleListRxJava(r);
    }

    public static PB_EI_READING$GetReadingModuleListResp getReadingModuleListSync(PB_EI_READING$GetReadingModuleListReq r) {
        return getApi().getReadingModuleListSync(r);
    }

    public static void getRecomQuestionsAsync(PB_QUESTION$GetRecomQuestionsReq r, RpcCallback<PB_QUESTION$GetRecomQuestionsResp> callback) {
        getApi().getRecomQuestionsAsync(r, callback);
    }

    public static Observable<PB_QUESTION$GetRecomQuestionsResp> getRecomQuestionsRxJava(PB_QUESTION$GetRecomQuestionsReq r) {
        return getApi().getRecomQuestionsRxJava(r);
    }

    public static PB_QUESTION$GetRecomQuestionsResp getRecomQuestionsSync(PB_QUESTION$GetRecomQuestionsReq r) {
        return getApi().getRecomQuestionsSync(r);
    }

    /**
     * The method name drops the "Num" that its request and response types carry, so a search by
     * message name will not find getRemainTicket.
     */
    public static void getRemainTicketAsync(PB_Invitation$GetRemainTicketNumReq r, RpcCallback<PB_Invitation$GetRemainTicketNumResp> callback) {
        getApi().getRemainTicketAsync(r, callback);
    }

    public static Observable<PB_Invitation$GetRemainTicketNumResp> getRemainTicketRxJava(PB_Invitation$GetRemainTicketNumReq r) {
        return getApi().getRemainTicketRxJava(r);
    }

    public static PB_Invitation$GetRemainTicketNumResp getRemainTicketSync(PB_Invitation$GetRemainTicketNumReq r) {
        return getApi().getRemainTicketSync(r);
    }

    /**
     * This call and the reply-list and report-reason calls share the PB_H_EI_COMMUNITY message
     * set. Their request types are still distinct classes, one per call.
     */
    public static void getRemainVoteTimesAsync(PB_H_EI_COMMUNITY$GetRemainVoteTimesReq r, RpcCallback<PB_H_EI_COMMUNITY$GetRemainVoteTimesResp> callback) {
        getApi().getRemainVoteTimesAsync(r, callback);
    }

    public static Observable<PB_H_EI_COMMUNITY$GetRemainVoteTimesResp> getRemainVoteTimesRxJava(PB_H_EI_COMMUNITY$GetRemainVoteTimesReq r) {
        return getApi().getRemainVoteTimesRxJava(r);
    }

    public static PB_H_EI_COMMUNITY$GetRemainVoteTimesResp getRemainVoteTimesSync(PB_H_EI_COMMUNITY$GetRemainVoteTimesReq r) {
        return getApi().getRemainVoteTimesSync(r);
    }

    public static void getReminderSettingAsync(PB_IUserSettings$GetReminderSettingReq r, RpcCallback<PB_IUserSettings$GetReminderSettingResp> callback) {
        getApi().getReminderSettingAsync(r, callback);
    }

    public static Observable<PB_IUserSettings$GetReminderSettingResp> getReminderSettingRxJava(PB_IUserSettings$GetReminderSettingReq r) {
        return getApi().getReminderSettingRxJava(r);
    }

    public static PB_IUserSettings$GetReminderSettingResp getReminderSettingSync(PB_IUserSettings$GetReminderSettingReq r) {
        return getApi().getReminderSettingSync(r);
    }

    public static void getReplyListAsync(PB_H_EI_COMMUNITY$GetReplyListReq r, RpcCallback<PB_H_EI_COMMUNITY$GetReplyListResp> callback) {
        getApi().getReplyListAsync(r, callback);
    }

    public static Observable<PB_H_EI_COMMUNITY$GetReplyListResp> getReplyListRxJava(PB_H_EI_COMMUNITY$GetReplyListReq r) {
        return getApi().getReplyListRxJava(r);
    }

    public static PB_H_EI_COMMUNITY$GetReplyListResp getReplyListSync(PB_H_EI_COMMUNITY$GetReplyListReq r) {
        return getApi().getReplyListSync(r);
    }

    public static void getReportReasonAsync(PB_H_EI_COMMUNITY$GetReportReasonReq r, RpcCallback<PB_H_EI_COMMUNITY$GetReportReasonResp> callback) {
        getApi().getReportReasonAsync(r, callback);
    }

    public static Observable<PB_H_EI_COMMUNITY$GetReportReasonResp> getReportReasonRxJava(PB_H_EI_COMMUNITY$GetReportReasonReq r) {
        return getApi().getReportReasonRxJava(r);
    }

    public static PB_H_EI_COMMUNITY$GetReportReasonResp getReportReasonSync(PB_H_EI_COMMUNITY$GetReportReasonReq r) {
        return getApi().getReportReasonSync(r);
    }

    public static void getRewardAdsPreloadConfigAsync(PB_EI_POPUP_CONFIG$GetRewardAdsPreloadConfigReq r, RpcCallback<PB_EI_POPUP_CONFIG$GetRewardAdsPreloadConfigResp> callback) {
        getApi().getRewardAdsPreloadConfigAsync(r, callback);
    }

    public static Observable<PB_EI_POPUP_CONFIG$GetRewardAdsPreloadConfigResp> getRewardAdsPreloadConfigRxJava(PB_EI_POPUP_CONFIG$GetRewardAdsPreloadConfigReq r) {
        return getApi().getRewardAdsPreloadConfigRxJava(r);
    }

    public static PB_EI_POPUP_CONFIG$GetRewardAdsPreloadConfigResp getRewardAdsPreloadConfigSync(PB_EI_POPUP_CONFIG$GetRewardAdsPreloadConfigReq r) {
        return getApi().getRewardAdsPreloadConfigSync(r);
    }

    public static void getShareContentAsync(PB_Share$GetShareContentReq r, RpcCallback<PB_Share$GetShareContentResp> callback) {
        getApi().getShareContentAsync(r, callback);
    }

    public static Observable<PB_Share$GetShareContentResp> getShareContentRxJava(PB_Share$GetShareContentReq r) {
        return getApi().getShareContentRxJava(r);
    }

    public static PB_Share$GetShareContentResp getShareContentSync(PB_Share$GetShareContentReq r) {
        return getApi().getShareContentSync(r);
    }

    public static void getSolutionAsync(PB_QUESTION$GetSolutionReq r, RpcCallback<PB_QUESTION$GetSolutionResp> callback) {
        getApi().getSolutionAsync(r, callback);
    }

    public static Observable<PB_QUESTION$GetSolutionResp> getSolutionRxJava(PB_QUESTION$GetSolutionReq r) {
        return getApi().getSolutionRxJava(r);
    }

    public static PB_QUESTION$GetSolutionResp getSolutionSync(PB_QUESTION$GetSolutionReq r) {
        return getApi().getSolutionSync(r);
    }

    public static void getSolvingCardConfigAsync(PB_QUESTION$GetSolvingCardConfigReq r, RpcCallback<PB_QUESTION$GetSolvingCardConfigResp> callback) {
        getApi().getSolvingCardConfigAsync(r, callback);
    }

    public static Observable<PB_QUESTION$GetSolvingCardConfigResp> getSolvingCardConfigRxJava(PB_QUESTION$GetSolvingCardConfigReq r) {
        return getApi().getSolvingCardConfigRxJava(r);
    }

    public static PB_QUESTION$GetSolvingCardConfigResp getSolvingCardConfigSync(PB_QUESTION$GetSolvingCardConfigReq r) {
        return getApi().getSolvingCardConfigSync(r);
    }

    public static void getSparkConfigAsync(PB_EI_SPARK$GetSparkConfigReq r, RpcCallback<PB_EI_SPARK$GetSparkConfigResp> callback) {
        getApi().getSparkConfigAsync(r, callback);
    }

    public static Observable<PB_EI_SPARK$GetSparkConfigResp> getSparkConfigRxJava(PB_EI_SPARK$GetSparkConfigReq r) {
        return getApi().getSparkConfigRxJava(r);
    }

    public static PB_EI_SPARK$GetSparkConfigResp getSparkConfigSync(PB_EI_SPARK$GetSparkConfigReq r) {
        return getApi().getSparkConfigSync(r);
    }

    public static void getSparkTmplAsync(PB_EI_SPARK$GetSparkTmplReq r, RpcCallback<PB_EI_SPARK$GetSparkTmplResp> callback) {
        getApi().getSparkTmplAsync(r, callback);
    }

    public static Observable<PB_EI_SPARK$GetSparkTmplResp> getSparkTmplRxJava(PB_EI_SPARK$GetSparkTmplReq r) {
        return getApi().getSparkTmplRxJava(r);
    }

    public static PB_EI_SPARK$GetSparkTmplResp getSparkTmplSync(PB_EI_SPARK$GetSparkTmplReq r) {
        return getApi().getSparkTmplSync(r);
    }

    public static void getSparkVideoDetailAsync(PB_EI_SPARK_VIDEO$GetSparkVideoDetailReq r, RpcCallback<PB_EI_SPARK_VIDEO$GetSparkVideoDetailResp> callback) {
        getApi().getSparkVideoDetailAsync(r, callback);
    }

    public static Observable<PB_EI_SPARK_VIDEO$GetSparkVideoDetailResp> getSparkVideoDetailRxJava(PB_EI_SPARK_VIDEO$GetSparkVideoDetailReq r) {
        return getApi().getSparkVideoDetailRxJava(r);
    }

    public static PB_EI_SPARK_VIDEO$GetSparkVideoDetailResp getSparkVideoDetailSync(PB_EI_SPARK_VIDEO$GetSparkVideoDetailReq r) {
        return getApi().getSparkVideoDetailSync(r);
    }

}
