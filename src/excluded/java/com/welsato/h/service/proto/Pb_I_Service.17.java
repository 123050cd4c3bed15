package com.welsato.h.service.proto;
import com.melsatro.quizpractice.api.v1.QuizPracticeApi;
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR;
import com.welsato.h.crowd.proto.PB_crowd;
import com.welsato.h.ehi_feedback.proto.PB_EHI_Feedback;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY;
import com.welsato.h.ei.notice.proto.PB_H_EI_NOTICE;
import com.welsato.h.ei_activity.proto.PB_EI_Activity;
import com.welsato.h.ei_audio.proto.PB_EI_AUDIO;
import com.welsato.h.ei_chat.proto.PB_EI_CHAT;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO;
import com.welsato.h.ei_guide.proto.PB_Guide;
import com.welsato.h.ei_personal_ad.proto.PB_EI_PERSONAL_AD;
import com.welsato.h.ei_rate.proto.PB_EI_RATE;
import com.welsato.h.ei_reading.proto.PB_EI_READING;
import com.welsato.h.invitation.proto.PB_Invitation;
import com.welsato.h.pb_i_web.proto.pb_i_web;
import com.welsato.h.question.proto.PB_QUESTION;
import com.welsato.h.user.proto.PB_User;
import com.welsato.h.user_settings.proto.PB_IUserSettings;

import io.reactivex.Observable;

import js.RpcCallback;

/**
 * Static facade over the object returned by getApi(). Every method passes its request on unchanged
 * and either returns the result or hands over the callback. getApi() is called again on each call,
 * and this class keeps no state of its own. Each RPC comes in up to three forms that share one
 * request type. The ...Async form gives the response to an RpcCallback and returns nothing. The
 * ...RxJava form returns an Observable of the response. The ...Sync form returns the response
 * itself. Each method calls the getApi() method of the same name and signature, so a rename or
 * type change must be made on both sides together.
 */
public final class Pb_I_Service {
    /**
     * Only a Sync form of this call appears here, so callers that need a callback or an Observable
     * have no wrapper for it in this class.
     */
    public static PB_EI_PERSONAL_AD.SavePersonalAdSwitchResp savePersonalAdSwitchSync(PB_EI_PERSONAL_AD.SavePersonalAdSwitchReq savePersonalAdSwitchReq) {
        return getApi().savePersonalAdSwitchSync(savePersonalAdSwitchReq);
    }

    /**
     * Despite the name, the request and response types come from PB_EI_COMMERCE_VIDEO; PB_EI_RATE
     * is used here only by the showThumbsPopup methods.
     */
    public static void saveRateAsync(PB_EI_COMMERCE_VIDEO.SaveRateReq saveRateReq, RpcCallback<PB_EI_COMMERCE_VIDEO.SaveRateResp> rpcCallback) {
        getApi().saveRateAsync(saveRateReq, rpcCallback);
    }

    /**
     * The Observable from getApi() is returned as is; this class adds no scheduler, retry or error
     * mapping, so callers must do that themselves.
     */
    public static Observable<PB_EI_COMMERCE_VIDEO.SaveRateResp> saveRateRxJava(PB_EI_COMMERCE_VIDEO.SaveRateReq saveRateReq) {
        return getApi().saveRateRxJava(saveRateReq);
    }

    /**
     * The Sync forms return the response as their value, so they cannot return before it is
     * available; call them only on a thread that may wait for the round trip.
     */
    public static PB_EI_COMMERCE_VIDEO.SaveRateResp saveRateSync(PB_EI_COMMERCE_VIDEO.SaveRateReq saveRateReq) {
        return getApi().saveRateSync(saveRateReq);
    }

    public static void saveUserAsync(PB_User.SaveUserReq saveUserReq, RpcCallback<PB_User.SaveUserResp> rpcCallback) {
        getApi().saveUserAsync(saveUserReq, rpcCallback);
    }

    public static Observable<PB_User.SaveUserResp> saveUserRxJava(PB_User.SaveUserReq saveUserReq) {
        return getApi().saveUserRxJava(saveUserReq);
    }

    /**
     * The methods are sorted by name, which is why saveUserSync comes after the saveUserSettings
     * group instead of next to the other saveUser methods.
     */
    public static void saveUserSettingsAsync(PB_IUserSettings.SaveUserSettingsReq saveUserSettingsReq, RpcCallback<PB_IUserSettings.SaveUserSettingsResp> rpcCallback) {
        getApi().saveUserSettingsAsync(saveUserSettingsReq, rpcCallback);
    }

    public static Observable<PB_IUserSettings.SaveUserSettingsResp> saveUserSettingsRxJava(PB_IUserSettings.SaveUserSettingsReq saveUserSettingsReq) {
        return getApi().saveUserSettingsRxJava(saveUserSettingsReq);
    }

    public static PB_IUserSettings.SaveUserSettingsResp saveUserSettingsSync(PB_IUserSettings.SaveUserSettingsReq saveUserSettingsReq) {
        return getApi().saveUserSettingsSync(saveUserSettingsReq);
    }

    public static PB_User.SaveUserResp saveUserSync(PB_User.SaveUserReq saveUserReq) {
        return getApi().saveUserSync(saveUserReq);
    }

    /**
     * scanQuestion, scanQuestionV2 and scanQuestionV3 each take their own request type and give
     * their own response type, so a request built for one version will not compile against
     * another.
     */
    public static void scanQuestionAsync(PB_QUESTION.ScanQuestionsReq scanQuestionsReq, RpcCallback<PB_QUESTION.ScanQuestionsResp> rpcCallback) {
        getApi().scanQuestionAsync(scanQuestionsReq, rpcCallback);
    }

    public static Observable<PB_QUESTION.ScanQuestionsResp> scanQuestionRxJava(PB_QUESTION.ScanQuestionsReq scanQuestionsReq) {
        return getApi().scanQuestionRxJava(scanQuestionsReq);
    }

    public static PB_QUESTION.ScanQuestionsResp scanQuestionSync(PB_QUESTION.ScanQuestionsReq scanQuestionsReq) {
        return getApi().scanQuestionSync(scanQuestionsReq);
    }

    public static void scanQuestionV2Async(PB_QUESTION.ScanQuestionsV2Req scanQuestionsV2Req, RpcCallback<PB_QUESTION.ScanQuestionsV2Resp> rpcCallback) {
        getApi().scanQuestionV2Async(scanQuestionsV2Req, rpcCallback);
    }

    public static Observable<PB_QUESTION.ScanQuestionsV2Resp> scanQuestionV2RxJava(PB_QUESTION.ScanQuestionsV2Req scanQuestionsV2Req) {
        return getApi().scanQuestionV2RxJava(scanQuestionsV2Req);
    }

    public static PB_QUESTION.ScanQuestionsV2Resp scanQuestionV2Sync(PB_QUESTION.ScanQuestionsV2Req scanQuestionsV2Req) {
        return getApi().scanQuestionV2Sync(scanQuestionsV2Req);
    }

    public static void scanQuestionV3Async(PB_QUESTION.ScanQuestionsV3Req scanQuestionsV3Req, RpcCallback<PB_QUESTION.ScanQuestionsV3Resp> rpcCallback) {
        getApi().scanQuestionV3Async(scanQuestionsV3Req, rpcCallback);
    }

    public static Observable<PB_QUESTION.ScanQuestionsV3Resp> scanQuestionV3RxJava(PB_QUESTION.ScanQuestionsV3Req scanQuestionsV3Req) {
        return getApi().scanQuestionV3RxJava(scanQuestionsV3Req);
    }

    public static PB_QUESTION.ScanQuestionsV3Resp scanQuestionV3Sync(PB_QUESTION.ScanQuestionsV3Req scanQuestionsV3Req) {
        return getApi().scanQuestionV3Sync(scanQuestionsV3Req);
    }

    public static void scanTicketRecordAsync(PB_Invitation.ScanTicketRecordReq scanTicketRecordReq, RpcCallback<PB_Invitation.ScanTicketRecordResp> rpcCallback) {
        getApi().scanTicketRecordAsync(scanTicketRecordReq, rpcCallback);
    }

    public static Observable<PB_Invitation.ScanTicketRecordResp> scanTicketRecordRxJava(PB_Invitation.ScanTicketRecordReq scanTicketRecordReq) {
        return getApi().scanTicketRecordRxJava(scanTicketRecordReq);
    }

    public static PB_Invitation.ScanTicketRecordResp scanTicketRecordSync(PB_Invitation.ScanTicketRecordReq scanTicketRecordReq) {
        return getApi().scanTicketRecordSync(scanTicketRecordReq);
    }

    public static void searchAITutorThreadsAsync(PB_EI_CHAT.SearchAITutorThreadsReq searchAITutorThreadsReq, RpcCallback<PB_EI_CHAT.SearchAITutorThreadsResp> rpcCallback) {
        getApi().searchAITutorThreadsAsync(searchAITutorThreadsReq, rpcCallback);
    }

    public static Observable<PB_EI_CHAT.SearchAITutorThreadsResp> searchAITutorThreadsRxJava(PB_EI_CHAT.SearchAITutorThreadsReq searchAITutorThreadsReq) {
        return getApi().searchAITutorThreadsRxJava(searchAITutorThreadsReq);
    }

    public static PB_EI_CHAT.SearchAITutorThreadsResp searchAITutorThreadsSync(PB_EI_CHAT.SearchAITutorThreadsReq searchAITutorThreadsReq) {
        return getApi().searchAITutorThreadsSync(searchAITutorThreadsReq);
    }

    /**
     * These three methods, and both startWebGauthAI groups, take their messages from pb_i_web
     * rather than from a PB_ module.
     */
    public static void searchQuestionAsync(pb_i_web.SearchQuestionReq searchQuestionReq, RpcCallback<pb_i_web.SearchQuestionResp> rpcCallback) {
        getApi().searchQuestionAsync(searchQuestionReq, rpcCallback);
    }

    public static Observable<pb_i_web.SearchQuestionResp> searchQuestionRxJava(pb_i_web.SearchQuestionReq searchQuestionReq) {
        return getApi().searchQuestionRxJava(searchQuestionReq);
    }

    public static pb_i_web.SearchQuestionResp searchQuestionSync(pb_i_web.SearchQuestionReq searchQuestionReq) {
        return getApi().searchQuestionSync(searchQuestionReq);
    }

    /**
     * Types from QuizPracticeApi end in Request and Response, unlike the Req and Resp suffixes
     * used elsewhere; keep those names when adding further quiz practice calls.
     */
    public static void searchQuizPracticeAsync(QuizPracticeApi.SearchQuizPracticeRequest searchQuizPracticeRequest, RpcCallback<QuizPracticeApi.SearchQuizPracticeResponse> rpcCallback) {
        getApi().searchQuizPracticeAsync(searchQuizPracticeRequest, rpcCallback);
    }

    public static Observable<QuizPracticeApi.SearchQuizPracticeResponse> searchQuizPracticeRxJava(QuizPracticeApi.SearchQuizPracticeRequest searchQuizPracticeRequest) {
        return getApi().searchQuizPracticeRxJava(searchQuizPracticeRequest);
    }

    public static QuizPracticeApi.SearchQuizPracticeResponse searchQuizPracticeSync(QuizPracticeApi.SearchQuizPracticeRequest searchQuizPracticeRequest) {
        return getApi().searchQuizPracticeSync(searchQuizPracticeRequest);
    }

    public static void searchReadingBookAsync(PB_EI_READING.SearchReadingBookReq searchReadingBookReq, RpcCallback<PB_EI_READING.SearchReadingBookResp> rpcCallback) {
        getApi().searchReadingBookAsync(searchReadingBookReq, rpcCallback);
    }

    public static Observable<PB_EI_READING.SearchReadingBookResp> searchReadingBookRxJava(PB_EI_READING.SearchReadingBookReq searchReadingBookReq) {
        return getApi().searchReadingBookRxJava(searchReadingBookReq);
    }

    public static PB_EI_READING.SearchReadingBookResp searchReadingBookSync(PB_EI_READING.SearchReadingBookReq searchReadingBookReq) {
        return getApi().searchReadingBookSync(searchReadingBookReq);
    }

    public static void selectBestAnswerAsync(PB_H_EI_COMMUNITY.SelectBestAnswerReq selectBestAnswerReq, RpcCallback<PB_H_EI_COMMUNITY.SelectBestAnswerResp> rpcCallback) {
        getApi().selectBestAnswerAsync(selectBestAnswerReq, rpcCallback);
    }

    public static Observable<PB_H_EI_COMMUNITY.SelectBestAnswerResp> selectBestAnswerRxJava(PB_H_EI_COMMUNITY.SelectBestAnswerReq selectBestAnswerReq) {
        return getApi().selectBestAnswerRxJava(selectBestAnswerReq);
    }

    public static PB_H_EI_COMMUNITY.SelectBestAnswerResp selectBestAnswerSync(PB_H_EI_COMMUNITY.SelectBestAnswerReq selectBestAnswerReq) {
        return getApi().selectBestAnswerSync(selectBestAnswerReq);
    }

    /**
     * The request and response types come from PB_H_EI_NOTICE and are passed through untouched; no
     * response field is read or checked here.
     */
    public static void setReadRefIDByNoticeAsync(PB_H_EI_NOTICE.SetReadRefIDByNoticeReq setReadRefIDByNoticeReq, RpcCallback<PB_H_EI_NOTICE.SetReadRefIDByNoticeResp> rpcCallback) {
        getApi().setReadRefIDByNoticeAsync(setReadRefIDByNoticeReq, rpcCallback);
    }

    public static Observable<PB_H_EI_NOTICE.SetReadRefIDByNoticeResp> setReadRefIDByNoticeRxJava(PB_H_EI_NOTICE.SetReadRefIDByNoticeReq setReadRefIDByNoticeReq) {
        return getApi().setReadRefIDByNoticeRxJava(setReadRefIDByNoticeReq);
    }

    public static PB_H_EI_NOTICE.SetReadRefIDByNoticeResp setReadRefIDByNoticeSync(PB_H_EI_NOTICE.SetReadRefIDByNoticeReq setReadRefIDByNoticeReq) {
        return getApi().setReadRefIDByNoticeSync(setReadRefIDByNoticeReq);
    }

    public static void setUserGuessAsync(PB_EI_Activity.SetUserGuessReq setUserGuessReq, RpcCallback<PB_EI_Activity.SetUserGuessResp> rpcCallback) {
        getApi().setUserGuessAsync(setUserGuessReq, rpcCallback);
    }

    public static Observable<PB_EI_Activity.SetUserGuessResp> setUserGuessRxJava(PB_EI_Activity.SetUserGuessReq setUserGuessReq) {
        return getApi().setUserGuessRxJava(setUserGuessReq);
    }

    public static PB_EI_Activity.SetUserGuessResp setUserGuessSync(PB_EI_Activity.SetUserGuessReq setUserGuessReq) {
        return getApi().setUserGuessSync(setUserGuessReq);
    }

    public static void showDemoAsync(PB_Guide.ShowDemoReq showDemoReq, RpcCallback<PB_Guide.ShowDemoResp> rpcCallback) {
        getApi().showDemoAsync(showDemoReq, rpcCallback);
    }

    public static Observable<PB_Guide.ShowDemoResp> showDemoRxJava(PB_Guide.ShowDemoReq showDemoReq) {
        return getApi().showDemoRxJava(showDemoReq);
    }

    public static PB_Guide.ShowDemoResp showDemoSync(PB_Guide.ShowDemoReq showDemoReq) {
        return getApi().showDemoSync(showDemoReq);
    }

    public static void showThumbsPopupAsync(PB_EI_RATE.ShowThumbsPopupReq showThumbsPopupReq, RpcCallback<PB_EI_RATE.ShowThumbsPopupResp> rpcCallback) {
        getApi().showThumbsPopupAsync(showThumbsPopupReq, rpcCallback);
    }

    public static Observable<PB_EI_RATE.ShowThumbsPopupResp> showThumbsPopupRxJava(PB_EI_RATE.ShowThumbsPopupReq showThumbsPopupReq) {
        return getApi().showThumbsPopupRxJava(showThumbsPopupReq);
    }

    public static PB_EI_RATE.ShowThumbsPopupResp showThumbsPopupSync(PB_EI_RATE.ShowThumbsPopupReq showThumbsPopupReq) {
        return getApi().showThumbsPopupSync(showThumbsPopupReq);
    }

    public static void speechToTextAsync(PB_EI_AUDIO.SpeechToTextReq speechToTextReq, RpcCallback<PB_EI_AUDIO.SpeechToTextResp> rpcCallback) {
        getApi().speechToTextAsync(speechToTextReq, rpcCallback);
    }

    public static Observable<PB_EI_AUDIO.SpeechToTextResp> speechToTextRxJava(PB_EI_AUDIO.SpeechToTextReq speechToTextReq) {
        return getApi().speechToTextRxJava(speechToTextReq);
    }

    public static PB_EI_AUDIO.SpeechToTextResp speechToTextSync(PB_EI_AUDIO.SpeechToTextReq speechToTextReq) {
        return getApi().speechToTextSync(speechToTextReq);
    }

    /**
     * The method name says speedUpTutor while the message types say SpeedupForTutor. Keep the
     * method name as it is, because the call below forwards to a getApi() method with exactly this
     * name.
     */
    public static void speedUpTutorAsync(PB_QUESTION.SpeedupForTutorReq speedupForTutorReq, RpcCallback<PB_QUESTION.SpeedupForTutorResp> rpcCallback) {
        getApi().speedUpTutorAsync(speedupForTutorReq, rpcCallback);
    }

    public static Observable<PB_QUESTION.SpeedupForTutorResp> speedUpTutorRxJava(PB_QUESTION.SpeedupForTutorReq speedupForTutorReq) {
        return getApi().speedUpTutorRxJava(speedupForTutorReq);
    }

    public static PB_QUESTION.SpeedupForTutorResp speedUpTutorSync(PB_QUESTION.SpeedupForTutorReq speedupForTutorReq) {
        return getApi().speedUpTutorSync(speedupForTutorReq);
    }

    /**
     * This is a separate RPC from speedUpTutor, with its own SpeedupTutorByTicket types; one
     * request type cannot stand in for the other.
     */
    public static void speedupTutorByTicketAsync(PB_QUESTION.SpeedupTutorByTicketReq speedupTutorByTicketReq, RpcCallback<PB_QUESTION.SpeedupTutorByTicketResp> rpcCallback) {
        getApi().speedupTutorByTicketAsync(speedupTutorByTicketReq, rpcCallback);
    }

    public static Observable<PB_QUESTION.SpeedupTutorByTicketResp> speedupTutorByTicketRxJava(PB_QUESTION.SpeedupTutorByTicketReq speedupTutorByTicketReq) {
        return getApi().speedupTutorByTicketRxJava(speedupTutorByTicketReq);
    }

    public static PB_QUESTION.SpeedupTutorByTicketResp speedupTutorByTicketSync(PB_QUESTION.SpeedupTutorByTicketReq speedupTutorByTicketReq) {
        return getApi().speedupTutorByTicketSync(speedupTutorByTicketReq);
    }

    public static void startGauthAIAsync(PB_QUESTION.StartGauthAIReq startGauthAIReq, RpcCallback<PB_QUESTION.StartGauthAIResp> rpcCallback) {
        getApi().startGauthAIAsync(startGauthAIReq, rpcCallback);
    }

    public static Observable<PB_QUESTION.StartGauthAIResp> startGauthAIRxJava(PB_QUESTION.StartGauthAIReq startGauthAIReq) {
        return getApi().startGauthAIRxJava(startGauthAIReq);
    }

    public static PB_QUESTION.StartGauthAIResp startGauthAISync(PB_QUESTION.StartGauthAIReq startGauthAIReq) {
        return getApi().startGauthAISync(startGauthAIReq);
    }

    /**
     * This call passes through unchanged like the others; nothing in this class times out, cancels
     * or retries it.
     */
    public static void startLiveTutorCallAsync(PB_AI_LIVE_TUTOR.StartLiveTutorCallReq startLiveTutorCallReq, RpcCallback<PB_AI_LIVE_TUTOR.StartLiveTutorCallResp> rpcCallback) {
        getApi().startLiveTutorCallAsync(startLiveTutorCallReq, rpcCallback);
    }

    public static Observable<PB_AI_LIVE_TUTOR.StartLiveTutorCallResp> startLiveTutorCallRxJava(PB_AI_LIVE_TUTOR.StartLiveTutorCallReq startLiveTutorCallReq) {
        return getApi().startLiveTutorCallRxJava(startLiveTutorCallReq);
    }

    public static PB_AI_LIVE_TUTOR.StartLiveTutorCallResp startLiveTutorCallSync(PB_AI_LIVE_TUTOR.StartLiveTutorCallReq startLiveTutorCallReq) {
        return getApi().startLiveTutorCallSync(startLiveTutorCallReq);
    }

    public static void startQuizPracticeAsync(QuizPracticeApi.StartQuizPracticeRequest startQuizPracticeRequest, RpcCallback<QuizPracticeApi.StartQuizPracticeResponse> rpcCallback) {
        getApi().startQuizPracticeAsync(startQuizPracticeRequest, rpcCallback);
    }

    public static Observable<QuizPracticeApi.StartQuizPracticeResponse> startQuizPracticeRxJava(QuizPracticeApi.StartQuizPracticeRequest startQuizPracticeRequest) {
        return getApi().startQuizPracticeRxJava(startQuizPracticeRequest);
    }

    public static QuizPracticeApi.StartQuizPracticeResponse startQuizPracticeSync(QuizPracticeApi.StartQuizPracticeRequest startQuizPracticeRequest) {
        return getApi().startQuizPracticeSync(startQuizPracticeRequest);
    }

    /**
     * startWebGauthAIAdd and startWebGauthAI are distinct RPCs whose names differ only by "Add".
     * They are easy to confuse when wiring a caller, so check the request type, which differs
     * between them.
     */
    public static void startWebGauthAIAddAsync(pb_i_web.StartWebGauthAIAddReq startWebGauthAIAddReq, RpcCallback<pb_i_web.StartWebGauthAIAddResp> rpcCallback) {
        getApi().startWebGauthAIAddAsync(startWebGauthAIAddReq, rpcCallback);
    }

    public static Observable<pb_i_web.StartWebGauthAIAddResp> startWebGauthAIAddRxJava(pb_i_web.StartWebGauthAIAddReq startWebGauthAIAddReq) {
        return getApi().startWebGauthAIAddRxJava(startWebGauthAIAddReq);
    }

    public static pb_i_web.StartWebGauthAIAddResp startWebGauthAIAddSync(pb_i_web.StartWebGauthAIAddReq startWebGauthAIAddReq) {
        return getApi().startWebGauthAIAddSync(startWebGauthAIAddReq);
    }

    public static void startWebGauthAIAsync(pb_i_web.StartWebGauthAIReq startWebGauthAIReq, RpcCallback<pb_i_web.StartWebGauthAIResp> rpcCallback) {
        getApi().startWebGauthAIAsync(startWebGauthAIReq, rpcCallback);
    }

    public static Observable<pb_i_web.StartWebGauthAIResp> startWebGauthAIRxJava(pb_i_web.StartWebGauthAIReq startWebGauthAIReq) {
        return getApi().startWebGauthAIRxJava(startWebGauthAIReq);
    }

    public static pb_i_web.StartWebGauthAIResp startWebGauthAISync(pb_i_web.StartWebGauthAIReq startWebGauthAIReq) {
        return getApi().startWebGauthAISync(startWebGauthAIReq);
    }

    public static void submitFeedbackAsync(PB_EHI_Feedback.SubmitFeedbackReq submitFeedbackReq, RpcCallback<PB_EHI_Feedback.SubmitFeedbackResp> rpcCallback) {
        getApi().submitFeedbackAsync(submitFeedbackReq, rpcCallback);
    }

    public static Observable<PB_EHI_Feedback.SubmitFeedbackResp> submitFeedbackRxJava(PB_EHI_Feedback.SubmitFeedbackReq submitFeedbackReq) {
        return getApi().submitFeedbackRxJava(submitFeedbackReq);
    }

    public static PB_EHI_Feedback.SubmitFeedbackResp submitFeedbackSync(PB_EHI_Feedback.SubmitFeedbackReq submitFeedbackReq) {
        return getApi().submitFeedbackSync(submitFeedbackReq);
    }

    /**
     * The request and response types come from PB_crowd. The callback receives exactly what the
     * getApi() method delivers, with nothing intercepted on the way.
     */
    public static void submitQuestionByFoldAsync(PB_crowd.SubmitQuestionByFoldReq submitQuestionByFoldReq, RpcCallback<PB_crowd.SubmitQuestionByFoldResp> rpcCallback) {
        getApi().submitQuestionByFoldAsync(submitQuestionByFoldReq, rpcCallback);
    }

    public static Observable<PB_crowd.SubmitQuestionByFoldResp> submitQuestionByFoldRxJava(PB_crowd.SubmitQuestionByFoldReq submitQuestionByFoldReq) {
        return getApi().submitQuestionByFoldRxJava(submitQuestionByFoldReq);
    }

    public static PB_crowd.SubmitQuestionByFoldResp submitQuestionByFoldSync(PB_crowd.SubmitQuestionByFoldReq submitQuestionByFoldReq) {
        return getApi().submitQuestionByFoldSync(submitQuestionByFoldReq);
    }
}
