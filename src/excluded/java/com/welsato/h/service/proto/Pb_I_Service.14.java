package com.welsato.h.service.proto;
import com.melsatro.quizpractice.api.v1.QuizPracticeApi$PollQuizGenerationRequest;
import com.melsatro.quizpractice.api.v1.QuizPracticeApi$PollQuizGenerationResponse;
import com.welsato.h.ei.notice.proto.PB_H_EI_NOTICE$MultiGetNotificationRequest;
import com.welsato.h.ei.notice.proto.PB_H_EI_NOTICE$MultiGetNotificationResponse;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$ParticipateCommonActivityReq;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$ParticipateCommonActivityResp;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$PutUserReadReq;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$PutUserReadResp;
import com.welsato.h.ei_bookmark.proto.PB_EI_Bookmark$QueryBookmarkQuestionReq;
import com.welsato.h.ei_bookmark.proto.PB_EI_Bookmark$QueryBookmarkQuestionResp;
import com.welsato.h.ei_chat.proto.PB_EI_CHAT$MessageChangeShowReq;
import com.welsato.h.ei_chat.proto.PB_EI_CHAT$MessageChangeShowResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ACTIVITY$ParticipateChristmasActivityReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ACTIVITY$ParticipateChristmasActivityResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ORDER$OrderCallbackReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ORDER$OrderCallbackResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$PostponePlusTicketReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$PostponePlusTicketResp;
import com.welsato.h.ei_points.proto.PB_EI_COMMERCE_POINTS$PointsWithdrawReq;
import com.welsato.h.ei_points.proto.PB_EI_COMMERCE_POINTS$PointsWithdrawResp;
import com.welsato.h.ei_popup_config.proto.PB_EI_POPUP_CONFIG$PopupReportReq;
import com.welsato.h.ei_popup_config.proto.PB_EI_POPUP_CONFIG$PopupReportResp;
import com.welsato.h.ei_quiz_prep.proto.PB_EI_QUIZ_PREP$PutFlashcardStatusReq;
import com.welsato.h.ei_quiz_prep.proto.PB_EI_QUIZ_PREP$PutFlashcardStatusResp;
import com.welsato.h.ei_quiz_prep.proto.PB_EI_QUIZ_PREP$PutFlashcardStatusV2Req;
import com.welsato.h.ei_quiz_prep.proto.PB_EI_QUIZ_PREP$PutFlashcardStatusV2Resp;
import com.welsato.h.ei_quiz_prep.proto.PB_EI_QUIZ_PREP$PutQuizPrepDeeplinkUserReq;
import com.welsato.h.ei_quiz_prep.proto.PB_EI_QUIZ_PREP$PutQuizPrepDeeplinkUserResp;
import com.welsato.h.ei_quiz_prep.proto.PB_EI_QUIZ_PREP$PutQuizPrepExerciseAnswerReq;
import com.welsato.h.ei_quiz_prep.proto.PB_EI_QUIZ_PREP$PutQuizPrepExerciseAnswerResp;
import com.welsato.h.points2.proto.PB_COMMERCE_POINTS2$PointsExchangeAnswerCardReq;
import com.welsato.h.points2.proto.PB_COMMERCE_POINTS2$PointsExchangeAnswerCardResp;
import com.welsato.h.points2.proto.PB_COMMERCE_POINTS2$PointsExchangeTicketReq;
import com.welsato.h.points2.proto.PB_COMMERCE_POINTS2$PointsExchangeTicketResp;
import com.welsato.h.question.proto.PB_QUESTION$PlusSpeedUpGetAnswerReq;
import com.welsato.h.question.proto.PB_QUESTION$PlusSpeedUpGetAnswerResp;
import com.welsato.h.question.proto.PB_QUESTION$PlusSpeedUpSubmitCrowdReq;
import com.welsato.h.question.proto.PB_QUESTION$PlusSpeedUpSubmitCrowdResp;
import com.welsato.h.team.tickets.needless.proto.PB_TEAM_TICKETS_NEEDLESS$ParticipateTeamReq;
import com.welsato.h.team.tickets.needless.proto.PB_TEAM_TICKETS_NEEDLESS$ParticipateTeamResp;
import com.welsato.h.user.proto.PB_User$BindDeviceReq;
import com.welsato.h.user.proto.PB_User$BindDeviceResp;
import com.welsato.h.user.proto.PB_User$PostAbnormalUserReq;
import com.welsato.h.user.proto.PB_User$PostAbnormalUserResp;
import com.welsato.h.user_settings.proto.PB_IUserSettings$PutReminderSettingReq;
import com.welsato.h.user_settings.proto.PB_IUserSettings$PutReminderSettingResp;
import com.welsato.h.user_settings.proto.PB_IUserSettings$PutUsedFeaturesReq;
import com.welsato.h.user_settings.proto.PB_IUserSettings$PutUsedFeaturesResp;

import io.reactivex.Observable;

import js.RpcCallback;

/**
 * Static facade over the RPC client. Every operation is offered in up to three forms that share
 * one request type: Async takes a callback, RxJava returns an Observable, and Sync returns the
 * response directly. Each method passes its request unchanged to getApi() and does no checking,
 * copying or retrying of its own. Null requests and error handling are therefore up to getApi()'s
 * implementation. The class keeps no fields, so getApi() is called again on every call and nothing
 * is cached here. Operations are listed alphabetically by name, with the Async, RxJava and Sync
 * forms of each kept together.
 */
public final class Pb_I_Service {

    /**
     * Callback form. It returns void at once with nothing to check, so the response or failure
     * reaches the caller only through the callback. Which thread runs the callback is decided by
     * getApi(), not here.
     */
    public static void messageChangeShowAsync(PB_EI_CHAT$MessageChangeShowReq request,
            RpcCallback<PB_EI_CHAT$MessageChangeShowResp> callback) {
        getApi().messageChangeShowAsync(request, callback);
    }

    /**
     * Observable form from RxJava 2 (io.reactivex). This method only returns what getApi()
     * produces. When the request is sent and where results are emitted depend on that Observable
     * and the caller's schedulers.
     */
    public static Observable<PB_EI_CHAT$MessageChangeShowResp> messageChangeShowRxJava(
            PB_EI_CHAT$MessageChangeShowReq request) {
        return getApi().messageChangeShowRxJava(request);
    }

    /**
     * Blocking form. It cannot return until getApi()'s call has produced a response, so the
     * calling thread waits for the whole round trip. Callers on a UI or event thread should use
     * the Async or RxJava form.
     */
    public static PB_EI_CHAT$MessageChangeShowResp messageChangeShowSync(
            PB_EI_CHAT$MessageChangeShowReq request) {
        return getApi().messageChangeShowSync(request);
    }

    /**
     * The notification request and response types end in Request/Response, not Req/Resp. Keep the
     * exact class names when editing, because the pattern differs from most operations here.
     */
    public static void multiGetNotificationAsync(
            PB_H_EI_NOTICE$MultiGetNotificationRequest request,
            RpcCallback<PB_H_EI_NOTICE$MultiGetNotificationResponse> callback) {
        getApi().multiGetNotificationAsync(request, callback);
    }

    public static Observable<PB_H_EI_NOTICE$MultiGetNotificationResponse> multiGetNotificationRxJava(
            PB_H_EI_NOTICE$MultiGetNotificationRequest request) {
        return getApi().multiGetNotificationRxJava(request);
    }

    public static PB_H_EI_NOTICE$MultiGetNotificationResponse multiGetNotificationSync(
            PB_H_EI_NOTICE$MultiGetNotificationRequest request) {
        return getApi().multiGetNotificationSync(request);
    }

    public static void orderCallbackAsync(
            PB_EI_COMMERCE_ORDER$OrderCallbackReq request,
            RpcCallback<PB_EI_COMMERCE_ORDER$OrderCallbackResp> callback) {
        getApi().orderCallbackAsync(request, callback);
    }

    public static Observable<PB_EI_COMMERCE_ORDER$OrderCallbackResp> orderCallbackRxJava(
            PB_EI_COMMERCE_ORDER$OrderCallbackReq request) {
        return getApi().orderCallbackRxJava(request);
    }

    public static PB_EI_COMMERCE_ORDER$OrderCallbackResp orderCallbackSync(
            PB_EI_COMMERCE_ORDER$OrderCallbackReq request) {
        return getApi().orderCallbackSync(request);
    }

    public static void participateChristmasActivityAsync(
            PB_EI_COMMERCE_ACTIVITY$ParticipateChristmasActivityReq request,
            RpcCallback<PB_EI_COMMERCE_ACTIVITY$ParticipateChristmasActivityResp> callback) {
        getApi().participateChristmasActivityAsync(request, callback);
    }

    public static Observable<PB_EI_COMMERCE_ACTIVITY$ParticipateChristmasActivityResp> participateChristmasActivityRxJava(
            PB_EI_COMMERCE_ACTIVITY$ParticipateChristmasActivityReq request) {
        return getApi().participateChristmasActivityRxJava(request);
    }

    public static PB_EI_COMMERCE_ACTIVITY$ParticipateChristmasActivityResp participateChristmasActivitySync(
            PB_EI_COMMERCE_ACTIVITY$ParticipateChristmasActivityReq request) {
        return getApi().participateChristmasActivitySync(request);
    }

    public static void participateCommonActivityAsync(
            PB_EI_Activity$ParticipateCommonActivityReq request,
            RpcCallback<PB_EI_Activity$ParticipateCommonActivityResp> callback) {
        getApi().participateCommonActivityAsync(request, callback);
    }

    public static Observable<PB_EI_Activity$ParticipateCommonActivityResp> participateCommonActivityRxJava(
            PB_EI_Activity$ParticipateCommonActivityReq request) {
        return getApi().participateCommonActivityRxJava(request);
    }

    public static PB_EI_Activity$ParticipateCommonActivityResp participateCommonActivitySync(
            PB_EI_Activity$ParticipateCommonActivityReq request) {
        return getApi().participateCommonActivitySync(request);
    }

    public static void participateTeamAsync(
            PB_TEAM_TICKETS_NEEDLESS$ParticipateTeamReq request,
            RpcCallback<PB_TEAM_TICKETS_NEEDLESS$ParticipateTeamResp> callback) {
        getApi().participateTeamAsync(request, callback);
    }

    public static Observable<PB_TEAM_TICKETS_NEEDLESS$ParticipateTeamResp> participateTeamRxJava(
            PB_TEAM_TICKETS_NEEDLESS$ParticipateTeamReq request) {
        return getApi().participateTeamRxJava(request);
    }

    public static PB_TEAM_TICKETS_NEEDLESS$ParticipateTeamResp participateTeamSync(
            PB_TEAM_TICKETS_NEEDLESS$ParticipateTeamReq request) {
        return getApi().participateTeamSync(request);
    }

    /**
     * The ping operations send PB_User$BindDeviceReq and receive PB_User$BindDeviceResp, not
     * ping-specific messages. Callers build a BindDeviceReq to call them, and any change to these
     * types must match getApi()'s ping signatures.
     */
    public static void pingAsync(PB_User$BindDeviceReq request,
            RpcCallback<PB_User$BindDeviceResp> callback) {
        getApi().pingAsync(request, callback);
    }

    public static Observable<PB_User$BindDeviceResp> pingRxJava(
            PB_User$BindDeviceReq request) {
        return getApi().pingRxJava(request);
    }

    public static PB_User$BindDeviceResp pingSync(
            PB_User$BindDeviceReq request) {
        return getApi().pingSync(request);
    }

    public static void plusSpeedUpGetAnswerAsync(
            PB_QUESTION$PlusSpeedUpGetAnswerReq request,
            RpcCallback<PB_QUESTION$PlusSpeedUpGetAnswerResp> callback) {
        getApi().plusSpeedUpGetAnswerAsync(request, callback);
    }

    public static Observable<PB_QUESTION$PlusSpeedUpGetAnswerResp> plusSpeedUpGetAnswerRxJava(
            PB_QUESTION$PlusSpeedUpGetAnswerReq request) {
        return getApi().plusSpeedUpGetAnswerRxJava(request);
    }

    public static PB_QUESTION$PlusSpeedUpGetAnswerResp plusSpeedUpGetAnswerSync(
            PB_QUESTION$PlusSpeedUpGetAnswerReq request) {
        return getApi().plusSpeedUpGetAnswerSync(request);
    }

    public static void plusSpeedUpSubmitCrowdAsync(
            PB_QUESTION$PlusSpeedUpSubmitCrowdReq request,
            RpcCallback<PB_QUESTION$PlusSpeedUpSubmitCrowdResp> callback) {
        getApi().plusSpeedUpSubmitCrowdAsync(request, callback);
    }

    public static Observable<PB_QUESTION$PlusSpeedUpSubmitCrowdResp> plusSpeedUpSubmitCrowdRxJava(
            PB_QUESTION$PlusSpeedUpSubmitCrowdReq request) {
        return getApi().plusSpeedUpSubmitCrowdRxJava(request);
    }

    public static PB_QUESTION$PlusSpeedUpSubmitCrowdResp plusSpeedUpSubmitCrowdSync(
            PB_QUESTION$PlusSpeedUpSubmitCrowdReq request) {
        return getApi().plusSpeedUpSubmitCrowdSync(request);
    }

    /**
     * The points exchange operations use message types from the points2 package
     * (PB_COMMERCE_POINTS2). pointsWithdraw below uses PB_EI_COMMERCE_POINTS instead. The two
     * packages are separate, so each import must match its own operation.
     */
    public static void pointsExchangeAnswerCardAsync(
            PB_COMMERCE_POINTS2$PointsExchangeAnswerCardReq request,
            RpcCallback<PB_COMMERCE_POINTS2$PointsExchangeAnswerCardResp> callback) {
        getApi().pointsExchangeAnswerCardAsync(request, callback);
    }

    public static Observable<PB_COMMERCE_POINTS2$PointsExchangeAnswerCardResp> pointsExchangeAnswerCardRxJava(
            PB_COMMERCE_POINTS2$PointsExchangeAnswerCardReq request) {
        return getApi().pointsExchangeAnswerCardRxJava(request);
    }

    public static PB_COMMERCE_POINTS2$PointsExchangeAnswerCardResp pointsExchangeAnswerCardSync(
            PB_COMMERCE_POINTS2$PointsExchangeAnswerCardReq request) {
        return getApi().pointsExchangeAnswerCardSync(request);
    }

    public static void pointsExchangeTicketAsync(
            PB_COMMERCE_POINTS2$PointsExchangeTicketReq request,
            RpcCallback<PB_COMMERCE_POINTS2$PointsExchangeTicketResp> callback) {
        getApi().pointsExchangeTicketAsync(request, callback);
    }

    public static Observable<PB_COMMERCE_POINTS2$PointsExchangeTicketResp> pointsExchangeTicketRxJava(
            PB_COMMERCE_POINTS2$PointsExchangeTicketReq request) {
        return getApi().pointsExchangeTicketRxJava(request);
    }

    public static PB_COMMERCE_POINTS2$PointsExchangeTicketResp pointsExchangeTicketSync(
            PB_COMMERCE_POINTS2$PointsExchangeTicketReq request) {
        return getApi().pointsExchangeTicketSync(request);
    }

    public static void pointsWithdrawAsync(
            PB_EI_COMMERCE_POINTS$PointsWithdrawReq request,
            RpcCallback<PB_EI_COMMERCE_POINTS$PointsWithdrawResp> callback) {
        getApi().pointsWithdrawAsync(request, callback);
    }

    public static Observable<PB_EI_COMMERCE_POINTS$PointsWithdrawResp> pointsWithdrawRxJava(
            PB_EI_COMMERCE_POINTS$PointsWithdrawReq request) {
        return getApi().pointsWithdrawRxJava(request);
    }

    public static PB_EI_COMMERCE_POINTS$PointsWithdrawResp pointsWithdrawSync(
            PB_EI_COMMERCE_POINTS$PointsWithdrawReq request) {
        return getApi().pointsWithdrawSync(request);
    }

    /**
     * The quiz generation types come from the quizpractice API package rather than the welsato
     * proto packages used by the other operations. They still follow the same three-form pattern.
     */
    public static void pollQuizGenerationAsync(
            QuizPracticeApi$PollQuizGenerationRequest request,
            RpcCallback<QuizPracticeApi$PollQuizGenerationResponse> callback) {
        getApi().pollQuizGenerationAsync(request, callback);
    }

    public static Observable<QuizPracticeApi$PollQuizGenerationResponse> pollQuizGenerationRxJava(
            QuizPracticeApi$PollQuizGenerationRequest request) {
        return getApi().pollQuizGenerationRxJava(request);
    }

    public static QuizPracticeApi$PollQuizGenerationResponse pollQuizGenerationSync(
            QuizPracticeApi$PollQuizGenerationRequest request) {
        return getApi().pollQuizGenerationSync(request);
    }

    public static void popupReportAsync(
            PB_EI_POPUP_CONFIG$PopupReportReq request,
            RpcCallback<PB_EI_POPUP_CONFIG$PopupReportResp> callback) {
        getApi().popupReportAsync(request, callback);
    }

    public static Observable<PB_EI_POPUP_CONFIG$PopupReportResp> popupReportRxJava(
            PB_EI_POPUP_CONFIG$PopupReportReq request) {
        return getApi().popupReportRxJava(request);
    }

    public static PB_EI_POPUP_CONFIG$PopupReportResp popupReportSync(
            PB_EI_POPUP_CONFIG$PopupReportReq request) {
        return getApi().popupReportSync(request);
    }

    public static void postAbnormalUserAsync(
            PB_User$PostAbnormalUserReq request,
            RpcCallback<PB_User$PostAbnormalUserResp> callback) {
        getApi().postAbnormalUserAsync(request, callback);
    }

    public static Observable<PB_User$PostAbnormalUserResp> postAbnormalUserRxJava(
            PB_User$PostAbnormalUserReq request) {
        return getApi().postAbnormalUserRxJava(request);
    }

    public static PB_User$PostAbnormalUserResp postAbnormalUserSync(
            PB_User$PostAbnormalUserReq request) {
        return getApi().postAbnormalUserSync(request);
    }

    public static void postponePlusTicketAsync(
            PB_EI_COMMERCE_PLUS$PostponePlusTicketReq request,
            RpcCallback<PB_EI_COMMERCE_PLUS$PostponePlusTicketResp> callback) {
        getApi().postponePlusTicketAsync(request, callback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS$PostponePlusTicketResp> postponePlusTicketRxJava(
            PB_EI_COMMERCE_PLUS$PostponePlusTicketReq request) {
        return getApi().postponePlusTicketRxJava(request);
    }

    public static PB_EI_COMMERCE_PLUS$PostponePlusTicketResp postponePlusTicketSync(
            PB_EI_COMMERCE_PLUS$PostponePlusTicketReq request) {
        return getApi().postponePlusTicketSync(request);
    }

    /**
     * putFlashcardStatus and putFlashcardStatusV2 are separate operations with their own request
     * and response types. Neither forwards to the other, so callers choose one explicitly, and
     * changing one leaves the other untouched.
     */
    public static void putFlashcardStatusAsync(
            PB_EI_QUIZ_PREP$PutFlashcardStatusReq request,
            RpcCallback<PB_EI_QUIZ_PREP$PutFlashcardStatusResp> callback) {
        getApi().putFlashcardStatusAsync(request, callback);
    }

    public static Observable<PB_EI_QUIZ_PREP$PutFlashcardStatusResp> putFlashcardStatusRxJava(
            PB_EI_QUIZ_PREP$PutFlashcardStatusReq request) {
        return getApi().putFlashcardStatusRxJava(request);
    }

    public static PB_EI_QUIZ_PREP$PutFlashcardStatusResp putFlashcardStatusSync(
            PB_EI_QUIZ_PREP$PutFlashcardStatusReq request) {
        return getApi().putFlashcardStatusSync(request);
    }

    public static void putFlashcardStatusV2Async(
            PB_EI_QUIZ_PREP$PutFlashcardStatusV2Req request,
            RpcCallback<PB_EI_QUIZ_PREP$PutFlashcardStatusV2Resp> callback) {
        getApi().putFlashcardStatusV2Async(request, callback);
    }

    public static Observable<PB_EI_QUIZ_PREP$PutFlashcardStatusV2Resp> putFlashcardStatusV2RxJava(
            PB_EI_QUIZ_PREP$PutFlashcardStatusV2Req request) {
        return getApi().putFlashcardStatusV2RxJava(request);
    }

    public static PB_EI_QUIZ_PREP$PutFlashcardStatusV2Resp putFlashcardStatusV2Sync(
            PB_EI_QUIZ_PREP$PutFlashcardStatusV2Req request) {
        return getApi().putFlashcardStatusV2Sync(request);
    }

    public static void putQuizPrepDeeplinkUserAsync(
            PB_EI_QUIZ_PREP$PutQuizPrepDeeplinkUserReq request,
            RpcCallback<PB_EI_QUIZ_PREP$PutQuizPrepDeeplinkUserResp> callback) {
        getApi().putQuizPrepDeeplinkUserAsync(request, callback);
    }

    public static Observable<PB_EI_QUIZ_PREP$PutQuizPrepDeeplinkUserResp> putQuizPrepDeeplinkUserRxJava(
            PB_EI_QUIZ_PREP$PutQuizPrepDeeplinkUserReq request) {
        return getApi().putQuizPrepDeeplinkUserRxJava(request);
    }

    public static PB_EI_QUIZ_PREP$PutQuizPrepDeeplinkUserResp putQuizPrepDeeplinkUserSync(
            PB_EI_QUIZ_PREP$PutQuizPrepDeeplinkUserReq request) {
        return getApi().putQuizPrepDeeplinkUserSync(request);
    }

    public static void putQuizPrepExerciseAnswerAsync(
            PB_EI_QUIZ_PREP$PutQuizPrepExerciseAnswerReq request,
            RpcCallback<PB_EI_QUIZ_PREP$PutQuizPrepExerciseAnswerResp> callback) {
        getApi().putQuizPrepExerciseAnswerAsync(request, callback);
    }

    public static Observable<PB_EI_QUIZ_PREP$PutQuizPrepExerciseAnswerResp> putQuizPrepExerciseAnswerRxJava(
            PB_EI_QUIZ_PREP$PutQuizPrepExerciseAnswerReq request) {
        return getApi().putQuizPrepExerciseAnswerRxJava(request);
    }

    public static PB_EI_QUIZ_PREP$PutQuizPrepExerciseAnswerResp putQuizPrepExerciseAnswerSync(
            PB_EI_QUIZ_PREP$PutQuizPrepExerciseAnswerReq request) {
        return getApi().putQuizPrepExerciseAnswerSync(request);
    }

    public static void putReminderSettingAsync(
            PB_IUserSettings$PutReminderSettingReq request,
            RpcCallback<PB_IUserSettings$PutReminderSettingResp> callback) {
        getApi().putReminderSettingAsync(request, callback);
    }

    public static Observable<PB_IUserSettings$PutReminderSettingResp> putReminderSettingRxJava(
            PB_IUserSettings$PutReminderSettingReq request) {
        return getApi().putReminderSettingRxJava(request);
    }

    public static PB_IUserSettings$PutReminderSettingResp putReminderSettingSync(
            PB_IUserSettings$PutReminderSettingReq request) {
        return getApi().putReminderSettingSync(request);
    }

    public static void putUsedFeaturesAsync(
            PB_IUserSettings$PutUsedFeaturesReq request,
            RpcCallback<PB_IUserSettings$PutUsedFeaturesResp> callback) {
        getApi().putUsedFeaturesAsync(request, callback);
    }

    public static Observable<PB_IUserSettings$PutUsedFeaturesResp> putUsedFeaturesRxJava(
            PB_IUserSettings$PutUsedFeaturesReq request) {
        return getApi().putUsedFeaturesRxJava(request);
    }

    public static PB_IUserSettings$PutUsedFeaturesResp putUsedFeaturesSync(
            PB_IUserSettings$PutUsedFeaturesReq request) {
        return getApi().putUsedFeaturesSync(request);
    }

    public static void putUserReadAsync(
            PB_EI_Activity$PutUserReadReq request,
            RpcCallback<PB_EI_Activity$PutUserReadResp> callback) {
        getApi().putUserReadAsync(request, callback);
    }

    public static Observable<PB_EI_Activity$PutUserReadResp> putUserReadRxJava(
            PB_EI_Activity$PutUserReadReq request) {
        return getApi().putUserReadRxJava(request);
    }

    public static PB_EI_Activity$PutUserReadResp putUserReadSync(
            PB_EI_Activity$PutUserReadReq request) {
        return getApi().putUserReadSync(request);
    }

    /**
     * Only the callback form of queryBookmarkQuestion is offered here. Code that wants a blocking
     * or Observable result must wrap this callback itself.
     */
    public static void queryBookmarkQuestionAsync(
            PB_EI_Bookmark$QueryBookmarkQuestionReq request,
            RpcCallback<PB_EI_Bookmark$QueryBookmarkQuestionResp> callback) {
        getApi().queryBookmarkQuestionAsync(request, callback);
    }

}
