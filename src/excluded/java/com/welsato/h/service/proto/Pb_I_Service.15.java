package com.welsato.h.service.proto;
import com.melsatro.quizpractice.api.v1.QuizPracticeApi$RegenerateQuizRequest;
import com.melsatro.quizpractice.api.v1.QuizPracticeApi$RegenerateQuizResponse;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$ReceiveUserRewardReq;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$ReceiveUserRewardResp;
import com.welsato.h.ei_bookmark.proto.PB_EI_Bookmark$QueryBookmarkQuestionReq;
import com.welsato.h.ei_bookmark.proto.PB_EI_Bookmark$QueryBookmarkQuestionResp;
import com.welsato.h.ei_chat.proto.PB_EI_CHAT$RateChatMsgReq;
import com.welsato.h.ei_chat.proto.PB_EI_CHAT$RateChatMsgResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$ReceivePlusEquityReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$ReceivePlusEquityResp;
import com.welsato.h.ei_coupon.proto.PB_EI_COMMERCE_COUPON$ReceiveCouponReq;
import com.welsato.h.ei_coupon.proto.PB_EI_COMMERCE_COUPON$ReceiveCouponResp;
import com.welsato.h.ei_lingo.proto.PB_EI_LINGO$RateLingoReq;
import com.welsato.h.ei_lingo.proto.PB_EI_LINGO$RateLingoResp;
import com.welsato.h.ei_note.proto.PB_EI_NOTE$RateNoteReq;
import com.welsato.h.ei_note.proto.PB_EI_NOTE$RateNoteResp;
import com.welsato.h.ei_quiz_prep.proto.PB_EI_QUIZ_PREP$QuizPrepFlashcardRestartReq;
import com.welsato.h.ei_quiz_prep.proto.PB_EI_QUIZ_PREP$QuizPrepFlashcardRestartResp;
import com.welsato.h.ei_quiz_prep.proto.PB_EI_QUIZ_PREP$QuizPrepPracticeAgainReq;
import com.welsato.h.ei_quiz_prep.proto.PB_EI_QUIZ_PREP$QuizPrepPracticeAgainResp;
import com.welsato.h.ei_rate.proto.PB_EI_RATE$RateComplexTaskReq;
import com.welsato.h.ei_rate.proto.PB_EI_RATE$RateComplexTaskResp;
import com.welsato.h.ei_rate.proto.PB_EI_RATE$RateLessonReq;
import com.welsato.h.ei_rate.proto.PB_EI_RATE$RateLessonResp;
import com.welsato.h.ei_resource.proto.PB_EI_RESOURCE$QueryResourceWorkflowStatusReq;
import com.welsato.h.ei_resource.proto.PB_EI_RESOURCE$QueryResourceWorkflowStatusResp;
import com.welsato.h.ei_resource.proto.PB_EI_RESOURCE$QueryUserResourceReq;
import com.welsato.h.ei_resource.proto.PB_EI_RESOURCE$QueryUserResourceResp;
import com.welsato.h.ei_spark.proto.PB_EI_SPARK$RateSparkRecordReq;
import com.welsato.h.ei_spark.proto.PB_EI_SPARK$RateSparkRecordResp;
import com.welsato.h.ei_teacher.proto.PB_EI_Teacher$EIQueryTeacherIconsReq;
import com.welsato.h.ei_teacher.proto.PB_EI_Teacher$EIQueryTeacherIconsResp;
import com.welsato.h.ei_topic.proto.PB_EI_Topic$RateAITopicAnswerReq;
import com.welsato.h.ei_topic.proto.PB_EI_Topic$RateAITopicAnswerResp;
import com.welsato.h.ei_topic.proto.PB_EI_Topic$RateSparkReq;
import com.welsato.h.ei_topic.proto.PB_EI_Topic$RateSparkResp;
import com.welsato.h.pb_i_web.proto.pb_i_web$RateWebQuestionReq;
import com.welsato.h.pb_i_web.proto.pb_i_web$RateWebQuestionResp;
import com.welsato.h.pb_i_web.proto.pb_i_web$ReAskWebGauthAIReq;
import com.welsato.h.pb_i_web.proto.pb_i_web$ReAskWebGauthAIResp;
import com.welsato.h.question.proto.PB_QUESTION$QuestionCropReq;
import com.welsato.h.question.proto.PB_QUESTION$QuestionCropResp;
import com.welsato.h.question.proto.PB_QUESTION$RateQuestionReq;
import com.welsato.h.question.proto.PB_QUESTION$RateQuestionResp;
import com.welsato.h.question.proto.PB_QUESTION$ReAskGauthAIReq;
import com.welsato.h.question.proto.PB_QUESTION$ReAskGauthAIResp;
import com.welsato.h.question.proto.PB_QUESTION$ReAskSolutionReq;
import com.welsato.h.question.proto.PB_QUESTION$ReAskSolutionResp;
import com.welsato.h.tutor_pro.proto.PB_TUTORPRO$ReassignTutorProReq;
import com.welsato.h.tutor_pro.proto.PB_TUTORPRO$ReassignTutorProResp;
import com.welsato.h.user_settings.proto.PB_IUserSettings$EIQueryUserDefaultIconsReq;
import com.welsato.h.user_settings.proto.PB_IUserSettings$EIQueryUserDefaultIconsResp;

import io.reactivex.Observable;

import js.RpcCallback;

/**
 * Static entry point for one group of RPC operations. The class holds no state of its own: every
 * method calls getApi() afresh and passes its arguments through unchanged, so any checks,
 * threading or retries belong to the object getApi() returns, not to this class. Most operations
 * come in three forms with the same request type: Async takes an RpcCallback and returns nothing,
 * RxJava returns an Observable of the response, and Sync returns the response itself. Methods are
 * sorted by name, not grouped by feature, which is why related operations can sit apart.
 */
public final class Pb_I_Service {

    /**
     * This operation has only the RxJava and Sync forms. Callers that need a callback must adapt
     * one of these, and adding queryBookmarkQuestionAsync here only works if the object from
     * getApi() offers a method of that name.
     */
    public static Observable<PB_EI_Bookmark$QueryBookmarkQuestionResp> queryBookmarkQuestionRxJava(PB_EI_Bookmark$QueryBookmarkQuestionReq req) {
        return getApi().queryBookmarkQuestionRxJava(req);
    }

    /**
     * The response is the return value, so the calling thread cannot continue until
     * getApi().queryBookmarkQuestionSync returns. The same holds for every Sync method below.
     */
    public static PB_EI_Bookmark$QueryBookmarkQuestionResp queryBookmarkQuestionSync(PB_EI_Bookmark$QueryBookmarkQuestionReq req) {
        return getApi().queryBookmarkQuestionSync(req);
    }

    /**
     * The method returns at once with nothing, so the result is only seen through the callback
     * passed in. What the callback gets on failure, and on which thread, is decided by getApi(),
     * not here.
     */
    public static void queryResourceWorkflowStatusAsync(PB_EI_RESOURCE$QueryResourceWorkflowStatusReq req, RpcCallback<PB_EI_RESOURCE$QueryResourceWorkflowStatusResp> callback) {
        getApi().queryResourceWorkflowStatusAsync(req, callback);
    }

    /**
     * Returns the Observable from getApi() as is, with no scheduler or error handling added.
     * Callers choose those themselves.
     */
    public static Observable<PB_EI_RESOURCE$QueryResourceWorkflowStatusResp> queryResourceWorkflowStatusRxJava(PB_EI_RESOURCE$QueryResourceWorkflowStatusReq req) {
        return getApi().queryResourceWorkflowStatusRxJava(req);
    }

    public static PB_EI_RESOURCE$QueryResourceWorkflowStatusResp queryResourceWorkflowStatusSync(PB_EI_RESOURCE$QueryResourceWorkflowStatusReq req) {
        return getApi().queryResourceWorkflowStatusSync(req);
    }

    public static void queryTeacherIconsAsync(PB_EI_Teacher$EIQueryTeacherIconsReq req, RpcCallback<PB_EI_Teacher$EIQueryTeacherIconsResp> callback) {
        getApi().queryTeacherIconsAsync(req, callback);
    }

    public static Observable<PB_EI_Teacher$EIQueryTeacherIconsResp> queryTeacherIconsRxJava(PB_EI_Teacher$EIQueryTeacherIconsReq req) {
        return getApi().queryTeacherIconsRxJava(req);
    }

    public static PB_EI_Teacher$EIQueryTeacherIconsResp queryTeacherIconsSync(PB_EI_Teacher$EIQueryTeacherIconsReq req) {
        return getApi().queryTeacherIconsSync(req);
    }

    public static void queryUserDefaultIconsAsync(PB_IUserSettings$EIQueryUserDefaultIconsReq req, RpcCallback<PB_IUserSettings$EIQueryUserDefaultIconsResp> callback) {
        getApi().queryUserDefaultIconsAsync(req, callback);
    }

    public static Observable<PB_IUserSettings$EIQueryUserDefaultIconsResp> queryUserDefaultIconsRxJava(PB_IUserSettings$EIQueryUserDefaultIconsReq req) {
        return getApi().queryUserDefaultIconsRxJava(req);
    }

    public static PB_IUserSettings$EIQueryUserDefaultIconsResp queryUserDefaultIconsSync(PB_IUserSettings$EIQueryUserDefaultIconsReq req) {
        return getApi().queryUserDefaultIconsSync(req);
    }

    public static void queryUserResourceAsync(PB_EI_RESOURCE$QueryUserResourceReq req, RpcCallback<PB_EI_RESOURCE$QueryUserResourceResp> callback) {
        getApi().queryUserResourceAsync(req, callback);
    }

    public static Observable<PB_EI_RESOURCE$QueryUserResourceResp> queryUserResourceRxJava(PB_EI_RESOURCE$QueryUserResourceReq req) {
        return getApi().queryUserResourceRxJava(req);
    }

    public static PB_EI_RESOURCE$QueryUserResourceResp queryUserResourceSync(PB_EI_RESOURCE$QueryUserResourceReq req) {
        return getApi().queryUserResourceSync(req);
    }

    public static void questionCropAsync(PB_QUESTION$QuestionCropReq req, RpcCallback<PB_QUESTION$QuestionCropResp> callback) {
        getApi().questionCropAsync(req, callback);
    }

    public static Observable<PB_QUESTION$QuestionCropResp> questionCropRxJava(PB_QUESTION$QuestionCropReq req) {
        return getApi().questionCropRxJava(req);
    }

    public static PB_QUESTION$QuestionCropResp questionCropSync(PB_QUESTION$QuestionCropReq req) {
        return getApi().questionCropSync(req);
    }

    public static void quizPrepFlashcardRestartAsync(PB_EI_QUIZ_PREP$QuizPrepFlashcardRestartReq req, RpcCallback<PB_EI_QUIZ_PREP$QuizPrepFlashcardRestartResp> callback) {
        getApi().quizPrepFlashcardRestartAsync(req, callback);
    }

    public static Observable<PB_EI_QUIZ_PREP$QuizPrepFlashcardRestartResp> quizPrepFlashcardRestartRxJava(PB_EI_QUIZ_PREP$QuizPrepFlashcardRestartReq req) {
        return getApi().quizPrepFlashcardRestartRxJava(req);
    }

    public static PB_EI_QUIZ_PREP$QuizPrepFlashcardRestartResp quizPrepFlashcardRestartSync(PB_EI_QUIZ_PREP$QuizPrepFlashcardRestartReq req) {
        return getApi().quizPrepFlashcardRestartSync(req);
    }

    public static void quizPrepPracticeAgainAsync(PB_EI_QUIZ_PREP$QuizPrepPracticeAgainReq req, RpcCallback<PB_EI_QUIZ_PREP$QuizPrepPracticeAgainResp> callback) {
        getApi().quizPrepPracticeAgainAsync(req, callback);
    }

    public static Observable<PB_EI_QUIZ_PREP$QuizPrepPracticeAgainResp> quizPrepPracticeAgainRxJava(PB_EI_QUIZ_PREP$QuizPrepPracticeAgainReq req) {
        return getApi().quizPrepPracticeAgainRxJava(req);
    }

    public static PB_EI_QUIZ_PREP$QuizPrepPracticeAgainResp quizPrepPracticeAgainSync(PB_EI_QUIZ_PREP$QuizPrepPracticeAgainReq req) {
        return getApi().quizPrepPracticeAgainSync(req);
    }

    public static void rateAITopicAnswerAsync(PB_EI_Topic$RateAITopicAnswerReq req, RpcCallback<PB_EI_Topic$RateAITopicAnswerResp> callback) {
        getApi().rateAITopicAnswerAsync(req, callback);
    }

    public static Observable<PB_EI_Topic$RateAITopicAnswerResp> rateAITopicAnswerRxJava(PB_EI_Topic$RateAITopicAnswerReq req) {
        return getApi().rateAITopicAnswerRxJava(req);
    }

    public static PB_EI_Topic$RateAITopicAnswerResp rateAITopicAnswerSync(PB_EI_Topic$RateAITopicAnswerReq req) {
        return getApi().rateAITopicAnswerSync(req);
    }

    public static void rateChatMsgAsync(PB_EI_CHAT$RateChatMsgReq req, RpcCallback<PB_EI_CHAT$RateChatMsgResp> callback) {
        getApi().rateChatMsgAsync(req, callback);
    }

    public static Observable<PB_EI_CHAT$RateChatMsgResp> rateChatMsgRxJava(PB_EI_CHAT$RateChatMsgReq req) {
        return getApi().rateChatMsgRxJava(req);
    }

    public static PB_EI_CHAT$RateChatMsgResp rateChatMsgSync(PB_EI_CHAT$RateChatMsgReq req) {
        return getApi().rateChatMsgSync(req);
    }

    public static void rateComplexTaskAsync(PB_EI_RATE$RateComplexTaskReq req, RpcCallback<PB_EI_RATE$RateComplexTaskResp> callback) {
        getApi().rateComplexTaskAsync(req, callback);
    }

    public static Observable<PB_EI_RATE$RateComplexTaskResp> rateComplexTaskRxJava(PB_EI_RATE$RateComplexTaskReq req) {
        return getApi().rateComplexTaskRxJava(req);
    }

    public static PB_EI_RATE$RateComplexTaskResp rateComplexTaskSync(PB_EI_RATE$RateComplexTaskReq req) {
        return getApi().rateComplexTaskSync(req);
    }

    public static void rateLessonAsync(PB_EI_RATE$RateLessonReq req, RpcCallback<PB_EI_RATE$RateLessonResp> callback) {
        getApi().rateLessonAsync(req, callback);
    }

    public static Observable<PB_EI_RATE$RateLessonResp> rateLessonRxJava(PB_EI_RATE$RateLessonReq req) {
        return getApi().rateLessonRxJava(req);
    }

    public static PB_EI_RATE$RateLessonResp rateLessonSync(PB_EI_RATE$RateLessonReq req) {
        return getApi().rateLessonSync(req);
    }

    public static void rateLingoAsync(PB_EI_LINGO$RateLingoReq req, RpcCallback<PB_EI_LINGO$RateLingoResp> callback) {
        getApi().rateLingoAsync(req, callback);
    }

    public static Observable<PB_EI_LINGO$RateLingoResp> rateLingoRxJava(PB_EI_LINGO$RateLingoReq req) {
        return getApi().rateLingoRxJava(req);
    }

    public static PB_EI_LINGO$RateLingoResp rateLingoSync(PB_EI_LINGO$RateLingoReq req) {
        return getApi().rateLingoSync(req);
    }

    public static void rateNoteAsync(PB_EI_NOTE$RateNoteReq req, RpcCallback<PB_EI_NOTE$RateNoteResp> callback) {
        getApi().rateNoteAsync(req, callback);
    }

    public static Observable<PB_EI_NOTE$RateNoteResp> rateNoteRxJava(PB_EI_NOTE$RateNoteReq req) {
        return getApi().rateNoteRxJava(req);
    }

    public static PB_EI_NOTE$RateNoteResp rateNoteSync(PB_EI_NOTE$RateNoteReq req) {
        return getApi().rateNoteSync(req);
    }

    public static void rateQuestionAsync(PB_QUESTION$RateQuestionReq req, RpcCallback<PB_QUESTION$RateQuestionResp> callback) {
        getApi().rateQuestionAsync(req, callback);
    }

    public static Observable<PB_QUESTION$RateQuestionResp> rateQuestionRxJava(PB_QUESTION$RateQuestionReq req) {
        return getApi().rateQuestionRxJava(req);
    }

    public static PB_QUESTION$RateQuestionResp rateQuestionSync(PB_QUESTION$RateQuestionReq req) {
        return getApi().rateQuestionSync(req);
    }

    /**
     * rateSpark uses request and response types from the ei_topic package. rateSparkRecord, just
     * below, uses the ei_spark package. Because of the name sorting, the three rateSpark forms are
     * split: Async here, and RxJava and Sync after the rateSparkRecord group.
     */
    public static void rateSparkAsync(PB_EI_Topic$RateSparkReq req, RpcCallback<PB_EI_Topic$RateSparkResp> callback) {
        getApi().rateSparkAsync(req, callback);
    }

    /**
     * rateSparkRecord is a different operation from rateSpark, with separate PB_EI_SPARK request
     * and response types. The two names are easy to mix up, but a RateSparkReq will not compile
     * here.
     */
    public static void rateSparkRecordAsync(PB_EI_SPARK$RateSparkRecordReq req, RpcCallback<PB_EI_SPARK$RateSparkRecordResp> callback) {
        getApi().rateSparkRecordAsync(req, callback);
    }

    public static Observable<PB_EI_SPARK$RateSparkRecordResp> rateSparkRecordRxJava(PB_EI_SPARK$RateSparkRecordReq req) {
        return getApi().rateSparkRecordRxJava(req);
    }

    public static PB_EI_SPARK$RateSparkRecordResp rateSparkRecordSync(PB_EI_SPARK$RateSparkRecordReq req) {
        return getApi().rateSparkRecordSync(req);
    }

    /**
     * RxJava form of rateSpark, which belongs with rateSparkAsync above. It is placed here only
     * because of the name sorting.
     */
    public static Observable<PB_EI_Topic$RateSparkResp> rateSparkRxJava(PB_EI_Topic$RateSparkReq req) {
        return getApi().rateSparkRxJava(req);
    }

    public static PB_EI_Topic$RateSparkResp rateSparkSync(PB_EI_Topic$RateSparkReq req) {
        return getApi().rateSparkSync(req);
    }

    /**
     * The web variants take pb_i_web types, not the PB_QUESTION types used by rateQuestion. The
     * same split applies to reAskWebGauthAI and reAskGauthAI further down, so an app request
     * cannot be passed to a web method by mistake.
     */
    public static void rateWebQuestionAsync(pb_i_web$RateWebQuestionReq req, RpcCallback<pb_i_web$RateWebQuestionResp> callback) {
        getApi().rateWebQuestionAsync(req, callback);
    }

    public static Observable<pb_i_web$RateWebQuestionResp> rateWebQuestionRxJava(pb_i_web$RateWebQuestionReq req) {
        return getApi().rateWebQuestionRxJava(req);
    }

    public static pb_i_web$RateWebQuestionResp rateWebQuestionSync(pb_i_web$RateWebQuestionReq req) {
        return getApi().rateWebQuestionSync(req);
    }

    /**
     * reAskGauthAI and reAskSolution both take PB_QUESTION requests but are different operations
     * with their own request and response types. They cannot be swapped without changing the
     * request built by the caller.
     */
    public static void reAskGauthAIAsync(PB_QUESTION$ReAskGauthAIReq req, RpcCallback<PB_QUESTION$ReAskGauthAIResp> callback) {
        getApi().reAskGauthAIAsync(req, callback);
    }

    public static Observable<PB_QUESTION$ReAskGauthAIResp> reAskGauthAIRxJava(PB_QUESTION$ReAskGauthAIReq req) {
        return getApi().reAskGauthAIRxJava(req);
    }

    public static PB_QUESTION$ReAskGauthAIResp reAskGauthAISync(PB_QUESTION$ReAskGauthAIReq req) {
        return getApi().reAskGauthAISync(req);
    }

    public static void reAskSolutionAsync(PB_QUESTION$ReAskSolutionReq req, RpcCallback<PB_QUESTION$ReAskSolutionResp> callback) {
        getApi().reAskSolutionAsync(req, callback);
    }

    public static Observable<PB_QUESTION$ReAskSolutionResp> reAskSolutionRxJava(PB_QUESTION$ReAskSolutionReq req) {
        return getApi().reAskSolutionRxJava(req);
    }

    public static PB_QUESTION$ReAskSolutionResp reAskSolutionSync(PB_QUESTION$ReAskSolutionReq req) {
        return getApi().reAskSolutionSync(req);
    }

    public static void reAskWebGauthAIAsync(pb_i_web$ReAskWebGauthAIReq req, RpcCallback<pb_i_web$ReAskWebGauthAIResp> callback) {
        getApi().reAskWebGauthAIAsync(req, callback);
    }

    public static Observable<pb_i_web$ReAskWebGauthAIResp> reAskWebGauthAIRxJava(pb_i_web$ReAskWebGauthAIReq req) {
        return getApi().reAskWebGauthAIRxJava(req);
    }

    public static pb_i_web$ReAskWebGauthAIResp reAskWebGauthAISync(pb_i_web$ReAskWebGauthAIReq req) {
        return getApi().reAskWebGauthAISync(req);
    }

    public static void reassignTutorProAsync(PB_TUTORPRO$ReassignTutorProReq req, RpcCallback<PB_TUTORPRO$ReassignTutorProResp> callback) {
        getApi().reassignTutorProAsync(req, callback);
    }

    public static Observable<PB_TUTORPRO$ReassignTutorProResp> reassignTutorProRxJava(PB_TUTORPRO$ReassignTutorProReq req) {
        return getApi().reassignTutorProRxJava(req);
    }

    public static PB_TUTORPRO$ReassignTutorProResp reassignTutorProSync(PB_TUTORPRO$ReassignTutorProReq req) {
        return getApi().reassignTutorProSync(req);
    }

    /**
     * Each of the receive operations (coupon, plus equity and user reward) sends exactly one
     * request per call. Nothing in this class prevents or merges repeated calls, so a caller that
     * calls twice sends two requests.
     */
    public static void receiveCouponAsync(PB_EI_COMMERCE_COUPON$ReceiveCouponReq req, RpcCallback<PB_EI_COMMERCE_COUPON$ReceiveCouponResp> callback) {
        getApi().receiveCouponAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_COUPON$ReceiveCouponResp> receiveCouponRxJava(PB_EI_COMMERCE_COUPON$ReceiveCouponReq req) {
        return getApi().receiveCouponRxJava(req);
    }

    public static PB_EI_COMMERCE_COUPON$ReceiveCouponResp receiveCouponSync(PB_EI_COMMERCE_COUPON$ReceiveCouponReq req) {
        return getApi().receiveCouponSync(req);
    }

    public static void receivePlusEquityAsync(PB_EI_COMMERCE_PLUS$ReceivePlusEquityReq req, RpcCallback<PB_EI_COMMERCE_PLUS$ReceivePlusEquityResp> callback) {
        getApi().receivePlusEquityAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS$ReceivePlusEquityResp> receivePlusEquityRxJava(PB_EI_COMMERCE_PLUS$ReceivePlusEquityReq req) {
        return getApi().receivePlusEquityRxJava(req);
    }

    public static PB_EI_COMMERCE_PLUS$ReceivePlusEquityResp receivePlusEquitySync(PB_EI_COMMERCE_PLUS$ReceivePlusEquityReq req) {
        return getApi().receivePlusEquitySync(req);
    }

    public static void receiveUserRewardAsync(PB_EI_Activity$ReceiveUserRewardReq req, RpcCallback<PB_EI_Activity$ReceiveUserRewardResp> callback) {
        getApi().receiveUserRewardAsync(req, callback);
    }

    public static Observable<PB_EI_Activity$ReceiveUserRewardResp> receiveUserRewardRxJava(PB_EI_Activity$ReceiveUserRewardReq req) {
        return getApi().receiveUserRewardRxJava(req);
    }

    public static PB_EI_Activity$ReceiveUserRewardResp receiveUserRewardSync(PB_EI_Activity$ReceiveUserRewardReq req) {
        return getApi().receiveUserRewardSync(req);
    }

    /**
     * Unlike every other operation here, regenerateQuiz uses QuizPracticeApi Request and Response
     * types from the com.melsatro.quizpractice package, and its parameter is named request. It still
     * goes through the same getApi() object and has all three forms.
     */
    public static void regenerateQuizAsync(QuizPracticeApi$RegenerateQuizRequest request, RpcCallback<QuizPracticeApi$RegenerateQuizResponse> callback) {
        getApi().regenerateQuizAsync(request, callback);
    }

    public static Observable<QuizPracticeApi$RegenerateQuizResponse> regenerateQuizRxJava(QuizPracticeApi$RegenerateQuizRequest request) {
        return getApi().regenerateQuizRxJava(request);
    }

    public static QuizPracticeApi$RegenerateQuizResponse regenerateQuizSync(QuizPracticeApi$RegenerateQuizRequest request) {
        return getApi().regenerateQuizSync(request);
    }
}
