package com.welsato.h.service.proto;

import com.bytedance.rpc.serialize.SerializeType;
import com.melsatro.quizpractice.api.v1.QuizPracticeApi$ReportQuizPracticeProgressRequest;
import com.melsatro.quizpractice.api.v1.QuizPracticeApi$ReportQuizPracticeProgressResponse;
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR$ReportLiveTutorDataReq;
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR$ReportLiveTutorDataResp;
import com.welsato.h.auth.proto.PB_Auth$RevokeGoogleAuthReq;
import com.welsato.h.auth.proto.PB_Auth$RevokeGoogleAuthResp;
import com.welsato.h.bmw.proto.PB_Bmw$ReportResourceUserInfoReq;
import com.welsato.h.bmw.proto.PB_Bmw$ReportResourceUserInfoResp;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$ReportPostReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$ReportPostResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO$SaveRateReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO$SaveRateResp;
import com.welsato.h.ei_personal_ad.proto.PB_EI_PERSONAL_AD$SaveAgeReq;
import com.welsato.h.ei_personal_ad.proto.PB_EI_PERSONAL_AD$SaveAgeResp;
import com.welsato.h.ei_personal_ad.proto.PB_EI_PERSONAL_AD$SavePersonalAdSwitchReq;
import com.welsato.h.ei_personal_ad.proto.PB_EI_PERSONAL_AD$SavePersonalAdSwitchResp;
import com.welsato.h.ei_quiz_prep.proto.PB_EI_QUIZ_PREP$RestartFlashcardV2Req;
import com.welsato.h.ei_quiz_prep.proto.PB_EI_QUIZ_PREP$RestartFlashcardV2Resp;
import com.welsato.h.ei_reading.proto.PB_EI_READING$ReportReadingEventReq;
import com.welsato.h.ei_reading.proto.PB_EI_READING$ReportReadingEventResp;
import com.welsato.h.ei_spark.proto.PB_EI_SPARK$ReportSparkEventReq;
import com.welsato.h.ei_spark.proto.PB_EI_SPARK$ReportSparkEventResp;
import com.welsato.h.ei_spark_video.proto.PB_EI_SPARK_VIDEO$ReportSparkVideoEventReq;
import com.welsato.h.ei_spark_video.proto.PB_EI_SPARK_VIDEO$ReportSparkVideoEventResp;
import com.welsato.h.pb_i_web.proto.pb_i_web$ReportPopupEventReq;
import com.welsato.h.pb_i_web.proto.pb_i_web$ReportPopupEventResp;
import com.welsato.h.question.proto.PB_QUESTION$ReportQuestionEventReq;
import com.welsato.h.question.proto.PB_QUESTION$ReportQuestionEventResp;
import com.welsato.h.question.proto.PB_QUESTION$ScanQuestionsReq;
import com.welsato.h.question.proto.PB_QUESTION$ScanQuestionsResp;
import com.welsato.h.question.proto.PB_QUESTION$ScanQuestionsV2Req;
import com.welsato.h.question.proto.PB_QUESTION$ScanQuestionsV2Resp;
import com.welsato.h.question.proto.PB_QUESTION$ScanQuestionsV3Req;
import com.welsato.h.question.proto.PB_QUESTION$ScanQuestionsV3Resp;
import com.welsato.h.user.proto.PB_User$ReportUserEventReq;
import com.welsato.h.user.proto.PB_User$ReportUserEventResp;
import com.welsato.h.user.proto.PB_User$SaveUserReq;
import com.welsato.h.user.proto.PB_User$SaveUserResp;
import com.welsato.h.user_settings.proto.PB_IUserSettings$ReportUserRegisterGuideEventReq;
import com.welsato.h.user_settings.proto.PB_IUserSettings$ReportUserRegisterGuideEventResp;
import com.welsato.h.user_settings.proto.PB_IUserSettings$SaveFaqSettingReq;
import com.welsato.h.user_settings.proto.PB_IUserSettings$SaveFaqSettingResp;
import com.welsato.h.user_settings.proto.PB_IUserSettings$SaveUserSettingsReq;
import com.welsato.h.user_settings.proto.PB_IUserSettings$SaveUserSettingsResp;

import io.reactivex.Observable;

import annotations.RpcFlag;
import annotations.RpcMethodName;

import annotations.RpcSerialize;

import callback.RpcCallback;

/**
 * The outer class has no fields or methods of its own. It only groups the HIServiceApi interface,
 * which the RPC layer reads through its annotations.
 */
public final class Pb_I_Service {
    /**
     * Each endpoint is declared in up to three forms: a callback form returning void, an RxJava
     * form returning an Observable, and a blocking form returning the response. The forms of one
     * endpoint carry identical annotations. A route, serializer or flag edited on one copy must be
     * edited on the others, or the forms will reach different endpoints.
     */
    public interface HIServiceApi {
        /**
         * The annotation value holds the HTTP verb and the path in one string. Every route in this
         * interface is a POST under /ehi. The path is sent exactly as written, so it must match
         * the server's route character for character.
         */
        @RpcMethodName("$POST /ehi/live_tutor/report_data")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void reportLiveTutorDataAsync(final PB_AI_LIVE_TUTOR$ReportLiveTutorDataReq req, RpcCallback<PB_AI_LIVE_TUTOR$ReportLiveTutorDataResp> callback);

        /**
         * The RxJava form takes the same request and yields the same response type as the callback
         * form above. Only the way the result is delivered differs.
         */
        @RpcMethodName("$POST /ehi/live_tutor/report_data")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_AI_LIVE_TUTOR$ReportLiveTutorDataResp> reportLiveTutorDataRxJava(final PB_AI_LIVE_TUTOR$ReportLiveTutorDataReq req);

        /**
         * The blocking form returns the decoded response directly, so the calling thread waits for
         * the whole round trip.
         */
        @RpcMethodName("$POST /ehi/live_tutor/report_data")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_AI_LIVE_TUTOR$ReportLiveTutorDataResp reportLiveTutorDataSync(final PB_AI_LIVE_TUTOR$ReportLiveTutorDataReq req);

        @RpcMethodName("$POST /ehi/web/popup/event/report")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void reportPopupEventAsync(final pb_i_web$ReportPopupEventReq req, RpcCallback<pb_i_web$ReportPopupEventResp> callback);

        @RpcMethodName("$POST /ehi/web/popup/event/report")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<pb_i_web$ReportPopupEventResp> reportPopupEventRxJava(final pb_i_web$ReportPopupEventReq req);

        @RpcMethodName("$POST /ehi/web/popup/event/report")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        pb_i_web$ReportPopupEventResp reportPopupEventSync(final pb_i_web$ReportPopupEventReq req);

        @RpcMethodName("$POST /ehi/community/report/post")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void reportPostAsync(final PB_H_EI_COMMUNITY$ReportPostReq req, RpcCallback<PB_H_EI_COMMUNITY$ReportPostResp> callback);

        @RpcMethodName("$POST /ehi/community/report/post")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_H_EI_COMMUNITY$ReportPostResp> reportPostRxJava(final PB_H_EI_COMMUNITY$ReportPostReq req);

        @RpcMethodName("$POST /ehi/community/report/post")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_H_EI_COMMUNITY$ReportPostResp reportPostSync(final PB_H_EI_COMMUNITY$ReportPostReq req);

        /**
         * The question event route and the scan routes share the /ehi/question prefix but are
         * separate endpoints with unrelated message types.
         */
        @RpcMethodName("$POST /ehi/question/event")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void reportQuestionEventAsync(final PB_QUESTION$ReportQuestionEventReq req, RpcCallback<PB_QUESTION$ReportQuestionEventResp> callback);

        @RpcMethodName("$POST /ehi/question/event")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_QUESTION$ReportQuestionEventResp> reportQuestionEventRxJava(final PB_QUESTION$ReportQuestionEventReq req);

        @RpcMethodName("$POST /ehi/question/event")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_QUESTION$ReportQuestionEventResp reportQuestionEventSync(final PB_QUESTION$ReportQuestionEventReq req);

        /**
         * These message types come from a separate API package and are named Request/Response
         * rather than Req/Resp. They are still encoded as PB like every other endpoint here.
         */
        @RpcMethodName("$POST /ehi/quiz_practice/progress/report")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void reportQuizPracticeProgressAsync(final QuizPracticeApi$ReportQuizPracticeProgressRequest req, RpcCallback<QuizPracticeApi$ReportQuizPracticeProgressResponse> callback);

        @RpcMethodName("$POST /ehi/quiz_practice/progress/report")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<QuizPracticeApi$ReportQuizPracticeProgressResponse> reportQuizPracticeProgressRxJava(final QuizPracticeApi$ReportQuizPracticeProgressRequest req);

        @RpcMethodName("$POST /ehi/quiz_practice/progress/report")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        QuizPracticeApi$ReportQuizPracticeProgressResponse reportQuizPracticeProgressSync(final QuizPracticeApi$ReportQuizPracticeProgressRequest req);

        @RpcMethodName("$POST /ehi/reading/event/report")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void reportReadingEventAsync(final PB_EI_READING$ReportReadingEventReq req, RpcCallback<PB_EI_READING$ReportReadingEventResp> callback);

        @RpcMethodName("$POST /ehi/reading/event/report")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_EI_READING$ReportReadingEventResp> reportReadingEventRxJava(final PB_EI_READING$ReportReadingEventReq req);

        @RpcMethodName("$POST /ehi/reading/event/report")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_EI_READING$ReportReadingEventResp reportReadingEventSync(final PB_EI_READING$ReportReadingEventReq req);

        /**
         * The route path uses "resource" while the message types come from the Bmw package. The
         * path and the types are bound only by these annotations.
         */
        @RpcMethodName("$POST /ehi/resource/user_info/report")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void reportResourceUserInfoAsync(final PB_Bmw$ReportResourceUserInfoReq req, RpcCallback<PB_Bmw$ReportResourceUserInfoResp> callback);

        @RpcMethodName("$POST /ehi/resource/user_info/report")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_Bmw$ReportResourceUserInfoResp> reportResourceUserInfoRxJava(final PB_Bmw$ReportResourceUserInfoReq req);

        @RpcMethodName("$POST /ehi/resource/user_info/report")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_Bmw$ReportResourceUserInfoResp reportResourceUserInfoSync(final PB_Bmw$ReportResourceUserInfoReq req);

        /**
         * The spark route and the spark_video route below are separate paths with separate message
         * types.
         */
        @RpcMethodName("$POST /ehi/spark/report")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void reportSparkEventAsync(final PB_EI_SPARK$ReportSparkEventReq req, RpcCallback<PB_EI_SPARK$ReportSparkEventResp> callback);

        @RpcMethodName("$POST /ehi/spark/report")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_EI_SPARK$ReportSparkEventResp> reportSparkEventRxJava(final PB_EI_SPARK$ReportSparkEventReq req);

        @RpcMethodName("$POST /ehi/spark/report")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_EI_SPARK$ReportSparkEventResp reportSparkEventSync(final PB_EI_SPARK$ReportSparkEventReq req);

        @RpcMethodName("$POST /ehi/spark_video/report")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void reportSparkVideoEventAsync(final PB_EI_SPARK_VIDEO$ReportSparkVideoEventReq req, RpcCallback<PB_EI_SPARK_VIDEO$ReportSparkVideoEventResp> callback);

        @RpcMethodName("$POST /ehi/spark_video/report")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_EI_SPARK_VIDEO$ReportSparkVideoEventResp> reportSparkVideoEventRxJava(final PB_EI_SPARK_VIDEO$ReportSparkVideoEventReq req);

        @RpcMethodName("$POST /ehi/spark_video/report")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_EI_SPARK_VIDEO$ReportSparkVideoEventResp reportSparkVideoEventSync(final PB_EI_SPARK_VIDEO$ReportSparkVideoEventReq req);

        /**
         * The user event route sits under /ehi/user, beside the register-guide event route, but
         * the two take different request types from different packages.
         */
        @RpcMethodName("$POST /ehi/user/report_event")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void reportUserEventAsync(final PB_User$ReportUserEventReq req, RpcCallback<PB_User$ReportUserEventResp> callback);

        @RpcMethodName("$POST /ehi/user/report_event")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_User$ReportUserEventResp> reportUserEventRxJava(final PB_User$ReportUserEventReq req);

        @RpcMethodName("$POST /ehi/user/report_event")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_User$ReportUserEventResp reportUserEventSync(final PB_User$ReportUserEventReq req);

        /**
         * The register-guide event types come from the user settings package even though the path
         * sits under /ehi/user/register_guide.
         */
        @RpcMethodName("$POST /ehi/user/register_guide/event_report")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void reportUserRegisterGuideEventAsync(final PB_IUserSettings$ReportUserRegisterGuideEventReq req, RpcCallback<PB_IUserSettings$ReportUserRegisterGuideEventResp> callback);

        @RpcMethodName("$POST /ehi/user/register_guide/event_report")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_IUserSettings$ReportUserRegisterGuideEventResp> reportUserRegisterGuideEventRxJava(final PB_IUserSettings$ReportUserRegisterGuideEventReq req);

        @RpcMethodName("$POST /ehi/user/register_guide/event_report")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_IUserSettings$ReportUserRegisterGuideEventResp reportUserRegisterGuideEventSync(final PB_IUserSettings$ReportUserRegisterGuideEventReq req);

        /**
         * The v2 suffix is part of both the path and the message type names. The route and the
         * types must change together.
         */
        @RpcMethodName("$POST /ehi/quiz_prep/restart_flashcard_v2")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void restartFlashcardV2Async(final PB_EI_QUIZ_PREP$RestartFlashcardV2Req req, RpcCallback<PB_EI_QUIZ_PREP$RestartFlashcardV2Resp> callback);

        @RpcMethodName("$POST /ehi/quiz_prep/restart_flashcard_v2")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_EI_QUIZ_PREP$RestartFlashcardV2Resp> restartFlashcardV2RxJava(final PB_EI_QUIZ_PREP$RestartFlashcardV2Req req);

        @RpcMethodName("$POST /ehi/quiz_prep/restart_flashcard_v2")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_EI_QUIZ_PREP$RestartFlashcardV2Resp restartFlashcardV2Sync(final PB_EI_QUIZ_PREP$RestartFlashcardV2Req req);

        /**
         * Revoking the Google authorization goes through the same PB-over-POST path as every other
         * call here. No form of it carries different annotations.
         */
        @RpcMethodName("$POST /ehi/auth/revoke_google_auth")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void revokeGoogleAuthAsync(final PB_Auth$RevokeGoogleAuthReq req, RpcCallback<PB_Auth$RevokeGoogleAuthResp> callback);

        @RpcMethodName("$POST /ehi/auth/revoke_google_auth")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_Auth$RevokeGoogleAuthResp> revokeGoogleAuthRxJava(final PB_Auth$RevokeGoogleAuthReq req);

        @RpcMethodName("$POST /ehi/auth/revoke_google_auth")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_Auth$RevokeGoogleAuthResp revokeGoogleAuthSync(final PB_Auth$RevokeGoogleAuthReq req);

        /**
         * The age endpoint posts under /ehi/user while its message types come from the personal-ad
         * package. The route and the types are set independently and must each stay as the server
         * expects.
         */
        @RpcMethodName("$POST /ehi/user/age/save")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void saveAgeAsync(final PB_EI_PERSONAL_AD$SaveAgeReq req, RpcCallback<PB_EI_PERSONAL_AD$SaveAgeResp> callback);

        @RpcMethodName("$POST /ehi/user/age/save")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_EI_PERSONAL_AD$SaveAgeResp> saveAgeRxJava(final PB_EI_PERSONAL_AD$SaveAgeReq req);

        @RpcMethodName("$POST /ehi/user/age/save")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_EI_PERSONAL_AD$SaveAgeResp saveAgeSync(final PB_EI_PERSONAL_AD$SaveAgeReq req);

        /**
         * The FAQ setting route is separate from the general user settings route, though both take
         * message types from the same settings package.
         */
        @RpcMethodName("$POST /ehi/faq/setting/save")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void saveFaqSettingAsync(final PB_IUserSettings$SaveFaqSettingReq req, RpcCallback<PB_IUserSettings$SaveFaqSettingResp> callback);

        @RpcMethodName("$POST /ehi/faq/setting/save")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_IUserSettings$SaveFaqSettingResp> saveFaqSettingRxJava(final PB_IUserSettings$SaveFaqSettingReq req);

        @RpcMethodName("$POST /ehi/faq/setting/save")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_IUserSettings$SaveFaqSettingResp saveFaqSettingSync(final PB_IUserSettings$SaveFaqSettingReq req);

        /**
         * The path repeats "ad" twice. It is kept exactly as written because the route string is
         * matched literally.
         */
        @RpcMethodName("$POST /ehi/ad/personal/ad/save")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void savePersonalAdSwitchAsync(final PB_EI_PERSONAL_AD$SavePersonalAdSwitchReq req, RpcCallback<PB_EI_PERSONAL_AD$SavePersonalAdSwitchResp> callback);

        @RpcMethodName("$POST /ehi/ad/personal/ad/save")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_EI_PERSONAL_AD$SavePersonalAdSwitchResp> savePersonalAdSwitchRxJava(final PB_EI_PERSONAL_AD$SavePersonalAdSwitchReq req);

        @RpcMethodName("$POST /ehi/ad/personal/ad/save")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_EI_PERSONAL_AD$SavePersonalAdSwitchResp savePersonalAdSwitchSync(final PB_EI_PERSONAL_AD$SavePersonalAdSwitchReq req);

        /**
         * The rate endpoint posts to a commerce path using message types from the commerce video
         * package.
         */
        @RpcMethodName("$POST /ehi/commerce/rate/save")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void saveRateAsync(final PB_EI_COMMERCE_VIDEO$SaveRateReq req, RpcCallback<PB_EI_COMMERCE_VIDEO$SaveRateResp> callback);

        @RpcMethodName("$POST /ehi/commerce/rate/save")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_EI_COMMERCE_VIDEO$SaveRateResp> saveRateRxJava(final PB_EI_COMMERCE_VIDEO$SaveRateReq req);

        @RpcMethodName("$POST /ehi/commerce/rate/save")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_EI_COMMERCE_VIDEO$SaveRateResp saveRateSync(final PB_EI_COMMERCE_VIDEO$SaveRateReq req);

        /**
         * The callback form of the user save route. Its RxJava form follows, and the blocking form
         * is declared further down.
         */
        @RpcMethodName("$POST /ehi/user/save")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void saveUserAsync(final PB_User$SaveUserReq req, RpcCallback<PB_User$SaveUserResp> callback);

        @RpcMethodName("$POST /ehi/user/save")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_User$SaveUserResp> saveUserRxJava(final PB_User$SaveUserReq req);

        /**
         * The settings route is a separate path from the user save route just above and takes
         * different message types. The two are not interchangeable despite the shared prefix.
         */
        @RpcMethodName("$POST /ehi/user/settings/save")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void saveUserSettingsAsync(final PB_IUserSettings$SaveUserSettingsReq req, RpcCallback<PB_IUserSettings$SaveUserSettingsResp> callback);

        @RpcMethodName("$POST /ehi/user/settings/save")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_IUserSettings$SaveUserSettingsResp> saveUserSettingsRxJava(final PB_IUserSettings$SaveUserSettingsReq req);

        @RpcMethodName("$POST /ehi/user/settings/save")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_IUserSettings$SaveUserSettingsResp saveUserSettingsSync(final PB_IUserSettings$SaveUserSettingsReq req);

        /**
         * This blocking save call sits apart from its Async and RxJava siblings but uses the same
         * route and message types. Any change to the route or types must be made here as well as
         * in those two.
         */
        @RpcMethodName("$POST /ehi/user/save")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_User$SaveUserResp saveUserSync(final PB_User$SaveUserReq req);

        /**
         * The v1 scan route takes ScanQuestionsReq and returns ScanQuestionsResp. Its v2 and v3
         * counterparts use different types, so a request built for one version cannot be sent to
         * another.
         */
        @RpcMethodName("$POST /ehi/question/scan")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void scanQuestionAsync(final PB_QUESTION$ScanQuestionsReq req, RpcCallback<PB_QUESTION$ScanQuestionsResp> callback);

        @RpcMethodName("$POST /ehi/question/scan")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_QUESTION$ScanQuestionsResp> scanQuestionRxJava(final PB_QUESTION$ScanQuestionsReq req);

        @RpcMethodName("$POST /ehi/question/scan")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_QUESTION$ScanQuestionsResp scanQuestionSync(final PB_QUESTION$ScanQuestionsReq req);

        /**
         * The v2 scan uses its own path and its own V2 message types, and all three forms are
         * declared for it.
         */
        @RpcMethodName("$POST /ehi/question/scan_v2")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void scanQuestionV2Async(final PB_QUESTION$ScanQuestionsV2Req req, RpcCallback<PB_QUESTION$ScanQuestionsV2Resp> callback);

        @RpcMethodName("$POST /ehi/question/scan_v2")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_QUESTION$ScanQuestionsV2Resp> scanQuestionV2RxJava(final PB_QUESTION$ScanQuestionsV2Req req);

        @RpcMethodName("$POST /ehi/question/scan_v2")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_QUESTION$ScanQuestionsV2Resp scanQuestionV2Sync(final PB_QUESTION$ScanQuestionsV2Req req);

        /**
         * scan_v3 is declared only in the callback form. Code that needs an Observable or a
         * blocking call for this route has no method on this interface and cannot reuse the v1 or
         * v2 methods, because each version posts to its own path with its own request and response
         * types.
         */
        @RpcMethodName("$POST /ehi/question/scan_v3")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void scanQuestionV3Async(final PB_QUESTION$ScanQuestionsV3Req req, RpcCallback<PB_QUESTION$ScanQuestionsV3Resp> callback);
    }
}
