package com.welsato.h.service.proto;

import com.melsatro.quizpractice.api.v1.QuizPracticeApi$ReportQuizPracticeProgressRequest;
import com.melsatro.quizpractice.api.v1.QuizPracticeApi$ReportQuizPracticeProgressResponse;
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR$ReportLiveTutorDataReq;
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR$ReportLiveTutorDataResp;
import com.welsato.h.auth.proto.PB_Auth$RevokeGoogleAuthReq;
import com.welsato.h.auth.proto.PB_Auth$RevokeGoogleAuthResp;
import com.welsato.h.bmw.proto.PB_Bmw$ReportEventReq;
import com.welsato.h.bmw.proto.PB_Bmw$ReportEventResp;
import com.welsato.h.bmw.proto.PB_Bmw$ReportResourceUserInfoReq;
import com.welsato.h.bmw.proto.PB_Bmw$ReportResourceUserInfoResp;
import com.welsato.h.ehi_feedback.proto.PB_EHI_Feedback$ReplyFeedbackReq;
import com.welsato.h.ehi_feedback.proto.PB_EHI_Feedback$ReplyFeedbackResp;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$ReplyCommentReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$ReplyCommentResp;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$ReportCommentReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$ReportCommentResp;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$ReportPostReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$ReportPostResp;
import com.welsato.h.ei_bookmark.proto.PB_EI_Bookmark$RemoveBookmarkQuestionReq;
import com.welsato.h.ei_bookmark.proto.PB_EI_Bookmark$RemoveBookmarkQuestionResp;
import com.welsato.h.ei_personal_ad.proto.PB_EI_PERSONAL_AD$SaveAgeReq;
import com.welsato.h.ei_personal_ad.proto.PB_EI_PERSONAL_AD$SaveAgeResp;
import com.welsato.h.ei_personal_ad.proto.PB_EI_PERSONAL_AD$SavePersonalAdSwitchReq;
import com.welsato.h.ei_personal_ad.proto.PB_EI_PERSONAL_AD$SavePersonalAdSwitchResp;
import com.welsato.h.ei_quiz_prep.proto.PB_EI_QUIZ_PREP$RestartFlashcardV2Req;
import com.welsato.h.ei_quiz_prep.proto.PB_EI_QUIZ_PREP$RestartFlashcardV2Resp;
import com.welsato.h.ei_rate.proto.PB_EI_RATE$ReportAppRateEventReq;
import com.welsato.h.ei_rate.proto.PB_EI_RATE$ReportAppRateEventResp;
import com.welsato.h.ei_reading.proto.PB_EI_READING$ReportBookProgressReq;
import com.welsato.h.ei_reading.proto.PB_EI_READING$ReportBookProgressResp;
import com.welsato.h.ei_reading.proto.PB_EI_READING$ReportReadingEventReq;
import com.welsato.h.ei_reading.proto.PB_EI_READING$ReportReadingEventResp;
import com.welsato.h.ei_spark.proto.PB_EI_SPARK$ReportSparkEventReq;
import com.welsato.h.ei_spark.proto.PB_EI_SPARK$ReportSparkEventResp;
import com.welsato.h.ei_spark_video.proto.PB_EI_SPARK_VIDEO$ReportSparkVideoEventReq;
import com.welsato.h.ei_spark_video.proto.PB_EI_SPARK_VIDEO$ReportSparkVideoEventResp;
import com.welsato.h.pb_i_web.proto.pb_i_web$ReportPopupEventReq;
import com.welsato.h.pb_i_web.proto.pb_i_web$ReportPopupEventResp;
import com.welsato.h.question.proto.PB_QUESTION$RemoveQuestionReq;
import com.welsato.h.question.proto.PB_QUESTION$RemoveQuestionResp;
import com.welsato.h.question.proto.PB_QUESTION$RemoveQuestionV2Req;
import com.welsato.h.question.proto.PB_QUESTION$RemoveQuestionV2Resp;
import com.welsato.h.question.proto.PB_QUESTION$RemoveSolutionReq;
import com.welsato.h.question.proto.PB_QUESTION$RemoveSolutionResp;
import com.welsato.h.question.proto.PB_QUESTION$ReportQuestionEventReq;
import com.welsato.h.question.proto.PB_QUESTION$ReportQuestionEventResp;
import com.welsato.h.user.proto.PB_User$ReportUserEventReq;
import com.welsato.h.user.proto.PB_User$ReportUserEventResp;
import com.welsato.h.user_settings.proto.PB_IUserSettings$ReportUserRegisterGuideEventReq;
import com.welsato.h.user_settings.proto.PB_IUserSettings$ReportUserRegisterGuideEventResp;
import com.welsato.h.user_settings.proto.PB_IUserSettings$SaveFaqSettingReq;
import com.welsato.h.user_settings.proto.PB_IUserSettings$SaveFaqSettingResp;

import io.reactivex.Observable;

import js.RpcCallback;

// Static wrappers that forward request calls (async, RxJava and sync forms) to the shared API object.
public final class Pb_I_Service {
    /**
     * Each wrapper calls getApi() again on every call instead of keeping the result in a field, so
     * it always uses whatever object getApi() returns at that moment. The wrappers are kept in
     * alphabetical order by method name, from removeBookmarkQuestion to savePersonalAdSwitch. Keep
     * that order for new entries so the Async, RxJava and Sync forms of one call stay side by
     * side.
     */
    public static void removeBookmarkQuestionAsync(PB_EI_Bookmark$RemoveBookmarkQuestionReq req, RpcCallback<PB_EI_Bookmark$RemoveBookmarkQuestionResp> cb) {
        // The request and callback are passed on unchanged and nothing is checked here. A null
        // request or callback reaches the API method as is. With a void return, the result can
        // only come back through cb.
        getApi().removeBookmarkQuestionAsync(req, cb);
    }

    /**
     * The Observable is returned exactly as the API built it. No scheduler, retry or error mapping
     * is added here, so the subscriber picks the threading and handles any error signal.
     */
    public static Observable<PB_EI_Bookmark$RemoveBookmarkQuestionResp> removeBookmarkQuestionRxJava(PB_EI_Bookmark$RemoveBookmarkQuestionReq req) {
        return getApi().removeBookmarkQuestionRxJava(req);
    }

    /**
     * The Sync form returns the response straight from the API and catches nothing, so any
     * exception from the API call reaches the caller. It returns the response instead of taking a
     * callback, so the calling thread waits for the result.
     */
    public static PB_EI_Bookmark$RemoveBookmarkQuestionResp removeBookmarkQuestionSync(PB_EI_Bookmark$RemoveBookmarkQuestionReq req) {
        return getApi().removeBookmarkQuestionSync(req);
    }

    /**
     * Every wrapper name matches the API method name exactly, suffix included. Renaming either
     * side means renaming the other, or this class no longer compiles.
     */
    public static void removeQuestionAsync(PB_QUESTION$RemoveQuestionReq req, RpcCallback<PB_QUESTION$RemoveQuestionResp> cb) {
        getApi().removeQuestionAsync(req, cb);
    }

    public static Observable<PB_QUESTION$RemoveQuestionResp> removeQuestionRxJava(PB_QUESTION$RemoveQuestionReq req) {
        return getApi().removeQuestionRxJava(req);
    }

    public static PB_QUESTION$RemoveQuestionResp removeQuestionSync(PB_QUESTION$RemoveQuestionReq req) {
        return getApi().removeQuestionSync(req);
    }

    /**
     * removeQuestion and removeQuestionV2 use separate request and response types, so one cannot
     * stand in for the other. The caller must build the request type of the call it means to make.
     */
    public static void removeQuestionV2Async(PB_QUESTION$RemoveQuestionV2Req req, RpcCallback<PB_QUESTION$RemoveQuestionV2Resp> cb) {
        getApi().removeQuestionV2Async(req, cb);
    }

    public static Observable<PB_QUESTION$RemoveQuestionV2Resp> removeQuestionV2RxJava(PB_QUESTION$RemoveQuestionV2Req req) {
        return getApi().removeQuestionV2RxJava(req);
    }

    public static PB_QUESTION$RemoveQuestionV2Resp removeQuestionV2Sync(PB_QUESTION$RemoveQuestionV2Req req) {
        return getApi().removeQuestionV2Sync(req);
    }

    public static void removeSolutionAsync(PB_QUESTION$RemoveSolutionReq req, RpcCallback<PB_QUESTION$RemoveSolutionResp> cb) {
        getApi().removeSolutionAsync(req, cb);
    }

    public static Observable<PB_QUESTION$RemoveSolutionResp> removeSolutionRxJava(PB_QUESTION$RemoveSolutionReq req) {
        return getApi().removeSolutionRxJava(req);
    }

    public static PB_QUESTION$RemoveSolutionResp removeSolutionSync(PB_QUESTION$RemoveSolutionReq req) {
        return getApi().removeSolutionSync(req);
    }

    /**
     * replyComment and replyFeedback look alike by name but carry message types from different
     * proto packages. The package prefix on the type, not the method name, decides which message
     * is sent.
     */
    public static void replyCommentAsync(PB_H_EI_COMMUNITY$ReplyCommentReq req, RpcCallback<PB_H_EI_COMMUNITY$ReplyCommentResp> cb) {
        getApi().replyCommentAsync(req, cb);
    }

    public static Observable<PB_H_EI_COMMUNITY$ReplyCommentResp> replyCommentRxJava(PB_H_EI_COMMUNITY$ReplyCommentReq req) {
        return getApi().replyCommentRxJava(req);
    }

    public static PB_H_EI_COMMUNITY$ReplyCommentResp replyCommentSync(PB_H_EI_COMMUNITY$ReplyCommentReq req) {
        return getApi().replyCommentSync(req);
    }

    public static void replyFeedbackAsync(PB_EHI_Feedback$ReplyFeedbackReq req, RpcCallback<PB_EHI_Feedback$ReplyFeedbackResp> cb) {
        getApi().replyFeedbackAsync(req, cb);
    }

    public static Observable<PB_EHI_Feedback$ReplyFeedbackResp> replyFeedbackRxJava(PB_EHI_Feedback$ReplyFeedbackReq req) {
        return getApi().replyFeedbackRxJava(req);
    }

    public static PB_EHI_Feedback$ReplyFeedbackResp replyFeedbackSync(PB_EHI_Feedback$ReplyFeedbackReq req) {
        return getApi().replyFeedbackSync(req);
    }

    /**
     * The report* calls below each use their own request and response pair from a different proto
     * package. For example, reportEvent sends a PB_Bmw message and reportUserEvent sends a PB_User
     * message. A request built for one cannot be passed to another.
     */
    public static void reportAppRateEventAsync(PB_EI_RATE$ReportAppRateEventReq req, RpcCallback<PB_EI_RATE$ReportAppRateEventResp> cb) {
        getApi().reportAppRateEventAsync(req, cb);
    }

    public static Observable<PB_EI_RATE$ReportAppRateEventResp> reportAppRateEventRxJava(PB_EI_RATE$ReportAppRateEventReq req) {
        return getApi().reportAppRateEventRxJava(req);
    }

    public static PB_EI_RATE$ReportAppRateEventResp reportAppRateEventSync(PB_EI_RATE$ReportAppRateEventReq req) {
        return getApi().reportAppRateEventSync(req);
    }

    public static void reportBookProgressAsync(PB_EI_READING$ReportBookProgressReq req, RpcCallback<PB_EI_READING$ReportBookProgressResp> cb) {
        getApi().reportBookProgressAsync(req, cb);
    }

    public static Observable<PB_EI_READING$ReportBookProgressResp> reportBookProgressRxJava(PB_EI_READING$ReportBookProgressReq req) {
        return getApi().reportBookProgressRxJava(req);
    }

    public static PB_EI_READING$ReportBookProgressResp reportBookProgressSync(PB_EI_READING$ReportBookProgressReq req) {
        return getApi().reportBookProgressSync(req);
    }

    public static void reportCommentAsync(PB_H_EI_COMMUNITY$ReportCommentReq req, RpcCallback<PB_H_EI_COMMUNITY$ReportCommentResp> cb) {
        getApi().reportCommentAsync(req, cb);
    }

    public static Observable<PB_H_EI_COMMUNITY$ReportCommentResp> reportCommentRxJava(PB_H_EI_COMMUNITY$ReportCommentReq req) {
        return getApi().reportCommentRxJava(req);
    }

    public static PB_H_EI_COMMUNITY$ReportCommentResp reportCommentSync(PB_H_EI_COMMUNITY$ReportCommentReq req) {
        return getApi().reportCommentSync(req);
    }

    /**
     * reportEvent has no subject in its name, unlike the other report*Event calls. Its types come
     * from PB_Bmw, the same package as reportResourceUserInfo.
     */
    public static void reportEventAsync(PB_Bmw$ReportEventReq req, RpcCallback<PB_Bmw$ReportEventResp> cb) {
        getApi().reportEventAsync(req, cb);
    }

    public static Observable<PB_Bmw$ReportEventResp> reportEventRxJava(PB_Bmw$ReportEventReq req) {
        return getApi().reportEventRxJava(req);
    }

    public static PB_Bmw$ReportEventResp reportEventSync(PB_Bmw$ReportEventReq req) {
        return getApi().reportEventSync(req);
    }

    public static void reportLiveTutorDataAsync(PB_AI_LIVE_TUTOR$ReportLiveTutorDataReq req, RpcCallback<PB_AI_LIVE_TUTOR$ReportLiveTutorDataResp> cb) {
        getApi().reportLiveTutorDataAsync(req, cb);
    }

    public static Observable<PB_AI_LIVE_TUTOR$ReportLiveTutorDataResp> reportLiveTutorDataRxJava(PB_AI_LIVE_TUTOR$ReportLiveTutorDataReq req) {
        return getApi().reportLiveTutorDataRxJava(req);
    }

    public static PB_AI_LIVE_TUTOR$ReportLiveTutorDataResp reportLiveTutorDataSync(PB_AI_LIVE_TUTOR$ReportLiveTutorDataReq req) {
        return getApi().reportLiveTutorDataSync(req);
    }

    /**
     * The lower-case pb_i_web prefix is the imported class name as it stands. Keep it exactly as
     * written, or the types will not resolve.
     */
    public static void reportPopupEventAsync(pb_i_web$ReportPopupEventReq req, RpcCallback<pb_i_web$ReportPopupEventResp> cb) {
        getApi().reportPopupEventAsync(req, cb);
    }

    public static Observable<pb_i_web$ReportPopupEventResp> reportPopupEventRxJava(pb_i_web$ReportPopupEventReq req) {
        return getApi().reportPopupEventRxJava(req);
    }

    public static pb_i_web$ReportPopupEventResp reportPopupEventSync(pb_i_web$ReportPopupEventReq req) {
        return getApi().reportPopupEventSync(req);
    }

    public static void reportPostAsync(PB_H_EI_COMMUNITY$ReportPostReq req, RpcCallback<PB_H_EI_COMMUNITY$ReportPostResp> cb) {
        getApi().reportPostAsync(req, cb);
    }

    public static Observable<PB_H_EI_COMMUNITY$ReportPostResp> reportPostRxJava(PB_H_EI_COMMUNITY$ReportPostReq req) {
        return getApi().reportPostRxJava(req);
    }

    public static PB_H_EI_COMMUNITY$ReportPostResp reportPostSync(PB_H_EI_COMMUNITY$ReportPostReq req) {
        return getApi().reportPostSync(req);
    }

    public static void reportQuestionEventAsync(PB_QUESTION$ReportQuestionEventReq req, RpcCallback<PB_QUESTION$ReportQuestionEventResp> cb) {
        getApi().reportQuestionEventAsync(req, cb);
    }

    public static Observable<PB_QUESTION$ReportQuestionEventResp> reportQuestionEventRxJava(PB_QUESTION$ReportQuestionEventReq req) {
        return getApi().reportQuestionEventRxJava(req);
    }

    public static PB_QUESTION$ReportQuestionEventResp reportQuestionEventSync(PB_QUESTION$ReportQuestionEventReq req) {
        return getApi().reportQuestionEventSync(req);
    }

    /**
     * These types come from QuizPracticeApi and end in Request and Response rather than Req and
     * Resp. The forwarding is identical to the other calls; only the type names differ.
     */
    public static void reportQuizPracticeProgressAsync(QuizPracticeApi$ReportQuizPracticeProgressRequest req, RpcCallback<QuizPracticeApi$ReportQuizPracticeProgressResponse> cb) {
        getApi().reportQuizPracticeProgressAsync(req, cb);
    }

    public static Observable<QuizPracticeApi$ReportQuizPracticeProgressResponse> reportQuizPracticeProgressRxJava(QuizPracticeApi$ReportQuizPracticeProgressRequest req) {
        return getApi().reportQuizPracticeProgressRxJava(req);
    }

    public static QuizPracticeApi$ReportQuizPracticeProgressResponse reportQuizPracticeProgressSync(QuizPracticeApi$ReportQuizPracticeProgressRequest req) {
        return getApi().reportQuizPracticeProgressSync(req);
    }

    public static void reportReadingEventAsync(PB_EI_READING$ReportReadingEventReq req, RpcCallback<PB_EI_READING$ReportReadingEventResp> cb) {
        getApi().reportReadingEventAsync(req, cb);
    }

    public static Observable<PB_EI_READING$ReportReadingEventResp> reportReadingEventRxJava(PB_EI_READING$ReportReadingEventReq req) {
        return getApi().reportReadingEventRxJava(req);
    }

    public static PB_EI_READING$ReportReadingEventResp reportReadingEventSync(PB_EI_READING$ReportReadingEventReq req) {
        return getApi().reportReadingEventSync(req);
    }

    public static void reportResourceUserInfoAsync(PB_Bmw$ReportResourceUserInfoReq req, RpcCallback<PB_Bmw$ReportResourceUserInfoResp> cb) {
        getApi().reportResourceUserInfoAsync(req, cb);
    }

    public static Observable<PB_Bmw$ReportResourceUserInfoResp> reportResourceUserInfoRxJava(PB_Bmw$ReportResourceUserInfoReq req) {
        return getApi().reportResourceUserInfoRxJava(req);
    }

    public static PB_Bmw$ReportResourceUserInfoResp reportResourceUserInfoSync(PB_Bmw$ReportResourceUserInfoReq req) {
        return getApi().reportResourceUserInfoSync(req);
    }

    public static void reportSparkEventAsync(PB_EI_SPARK$ReportSparkEventReq req, RpcCallback<PB_EI_SPARK$ReportSparkEventResp> cb) {
        getApi().reportSparkEventAsync(req, cb);
    }

    public static Observable<PB_EI_SPARK$ReportSparkEventResp> reportSparkEventRxJava(PB_EI_SPARK$ReportSparkEventReq req) {
        return getApi().reportSparkEventRxJava(req);
    }

    public static PB_EI_SPARK$ReportSparkEventResp reportSparkEventSync(PB_EI_SPARK$ReportSparkEventReq req) {
        return getApi().reportSparkEventSync(req);
    }

    public static void reportSparkVideoEventAsync(PB_EI_SPARK_VIDEO$ReportSparkVideoEventReq req, RpcCallback<PB_EI_SPARK_VIDEO$ReportSparkVideoEventResp> cb) {
        getApi().reportSparkVideoEventAsync(req, cb);
    }

    public static Observable<PB_EI_SPARK_VIDEO$ReportSparkVideoEventResp> reportSparkVideoEventRxJava(PB_EI_SPARK_VIDEO$ReportSparkVideoEventReq req) {
        return getApi().reportSparkVideoEventRxJava(req);
    }

    public static PB_EI_SPARK_VIDEO$ReportSparkVideoEventResp reportSparkVideoEventSync(PB_EI_SPARK_VIDEO$ReportSparkVideoEventReq req) {
        return getApi().reportSparkVideoEventSync(req);
    }

    public static void reportUserEventAsync(PB_User$ReportUserEventReq req, RpcCallback<PB_User$ReportUserEventResp> cb) {
        getApi().reportUserEventAsync(req, cb);
    }

    public static Observable<PB_User$ReportUserEventResp> reportUserEventRxJava(PB_User$ReportUserEventReq req) {
        return getApi().reportUserEventRxJava(req);
    }

    public static PB_User$ReportUserEventResp reportUserEventSync(PB_User$ReportUserEventReq req) {
        return getApi().reportUserEventSync(req);
    }

    public static void reportUserRegisterGuideEventAsync(PB_IUserSettings$ReportUserRegisterGuideEventReq req, RpcCallback<PB_IUserSettings$ReportUserRegisterGuideEventResp> cb) {
        getApi().reportUserRegisterGuideEventAsync(req, cb);
    }

    public static Observable<PB_IUserSettings$ReportUserRegisterGuideEventResp> reportUserRegisterGuideEventRxJava(PB_IUserSettings$ReportUserRegisterGuideEventReq req) {
        return getApi().reportUserRegisterGuideEventRxJava(req);
    }

    public static PB_IUserSettings$ReportUserRegisterGuideEventResp reportUserRegisterGuideEventSync(PB_IUserSettings$ReportUserRegisterGuideEventReq req) {
        return getApi().reportUserRegisterGuideEventSync(req);
    }

    /**
     * restartFlashcardV2 forwards to the API method of the same name, V2 suffix included. Its
     * types come from PB_EI_QUIZ_PREP.
     */
    public static void restartFlashcardV2Async(PB_EI_QUIZ_PREP$RestartFlashcardV2Req req, RpcCallback<PB_EI_QUIZ_PREP$RestartFlashcardV2Resp> cb) {
        getApi().restartFlashcardV2Async(req, cb);
    }

    public static Observable<PB_EI_QUIZ_PREP$RestartFlashcardV2Resp> restartFlashcardV2RxJava(PB_EI_QUIZ_PREP$RestartFlashcardV2Req req) {
        return getApi().restartFlashcardV2RxJava(req);
    }

    public static PB_EI_QUIZ_PREP$RestartFlashcardV2Resp restartFlashcardV2Sync(PB_EI_QUIZ_PREP$RestartFlashcardV2Req req) {
        return getApi().restartFlashcardV2Sync(req);
    }

    /**
     * revokeGoogleAuth sends a PB_Auth request. Like every other wrapper it does nothing before or
     * after the call, so any local state tied to the result is left to the caller.
     */
    public static void revokeGoogleAuthAsync(PB_Auth$RevokeGoogleAuthReq req, RpcCallback<PB_Auth$RevokeGoogleAuthResp> cb) {
        getApi().revokeGoogleAuthAsync(req, cb);
    }

    public static Observable<PB_Auth$RevokeGoogleAuthResp> revokeGoogleAuthRxJava(PB_Auth$RevokeGoogleAuthReq req) {
        return getApi().revokeGoogleAuthRxJava(req);
    }

    public static PB_Auth$RevokeGoogleAuthResp revokeGoogleAuthSync(PB_Auth$RevokeGoogleAuthReq req) {
        return getApi().revokeGoogleAuthSync(req);
    }

    /**
     * saveAge and savePersonalAdSwitch share the PB_EI_PERSONAL_AD package but use different
     * request types. Each save call sends its own message, not a combined one.
     */
    public static void saveAgeAsync(PB_EI_PERSONAL_AD$SaveAgeReq req, RpcCallback<PB_EI_PERSONAL_AD$SaveAgeResp> cb) {
        getApi().saveAgeAsync(req, cb);
    }

    public static Observable<PB_EI_PERSONAL_AD$SaveAgeResp> saveAgeRxJava(PB_EI_PERSONAL_AD$SaveAgeReq req) {
        return getApi().saveAgeRxJava(req);
    }

    public static PB_EI_PERSONAL_AD$SaveAgeResp saveAgeSync(PB_EI_PERSONAL_AD$SaveAgeReq req) {
        return getApi().saveAgeSync(req);
    }

    /**
     * saveFaqSetting uses PB_IUserSettings types, the same package as
     * reportUserRegisterGuideEvent, and is forwarded in the same way.
     */
    public static void saveFaqSettingAsync(PB_IUserSettings$SaveFaqSettingReq req, RpcCallback<PB_IUserSettings$SaveFaqSettingResp> cb) {
        getApi().saveFaqSettingAsync(req, cb);
    }

    public static Observable<PB_IUserSettings$SaveFaqSettingResp> saveFaqSettingRxJava(PB_IUserSettings$SaveFaqSettingReq req) {
        return getApi().saveFaqSettingRxJava(req);
    }

    public static PB_IUserSettings$SaveFaqSettingResp saveFaqSettingSync(PB_IUserSettings$SaveFaqSettingReq req) {
        return getApi().saveFaqSettingSync(req);
    }

    /**
     * savePersonalAdSwitch is last in the alphabetical order. Entries whose names sort after it go
     * below this pair.
     */
    public static void savePersonalAdSwitchAsync(PB_EI_PERSONAL_AD$SavePersonalAdSwitchReq req, RpcCallback<PB_EI_PERSONAL_AD$SavePersonalAdSwitchResp> cb) {
        getApi().savePersonalAdSwitchAsync(req, cb);
    }

    public static Observable<PB_EI_PERSONAL_AD$SavePersonalAdSwitchResp> savePersonalAdSwitchRxJava(PB_EI_PERSONAL_AD$SavePersonalAdSwitchReq req) {
        return getApi().savePersonalAdSwitchRxJava(req);
    }
}
