package com.welsato.h.service.proto;

import com.bytedance.rpc.serialize.SerializeType;
import com.melsatro.quizpractice.api.v1.QuizPracticeApi$SearchQuizPracticeRequest;
import com.melsatro.quizpractice.api.v1.QuizPracticeApi$SearchQuizPracticeResponse;
import com.melsatro.quizpractice.api.v1.QuizPracticeApi$StartQuizPracticeRequest;
import com.melsatro.quizpractice.api.v1.QuizPracticeApi$StartQuizPracticeResponse;
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR$StartLiveTutorCallReq;
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR$StartLiveTutorCallResp;
import com.welsato.h.crowd.proto.PB_crowd$SubmitQuestionByFoldReq;
import com.welsato.h.crowd.proto.PB_crowd$SubmitQuestionByFoldResp;
import com.welsato.h.ehi_feedback.proto.PB_EHI_Feedback$SubmitFeedbackReq;
import com.welsato.h.ehi_feedback.proto.PB_EHI_Feedback$SubmitFeedbackResp;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$SelectBestAnswerReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$SelectBestAnswerResp;
import com.welsato.h.ei.notice.proto.PB_H_EI_NOTICE$SetReadRefIDByNoticeReq;
import com.welsato.h.ei.notice.proto.PB_H_EI_NOTICE$SetReadRefIDByNoticeResp;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$SetUserGuessReq;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$SetUserGuessResp;
import com.welsato.h.ei_audio.proto.PB_EI_AUDIO$SpeechToTextReq;
import com.welsato.h.ei_audio.proto.PB_EI_AUDIO$SpeechToTextResp;
import com.welsato.h.ei_chat.proto.PB_EI_CHAT$SearchAITutorThreadsReq;
import com.welsato.h.ei_chat.proto.PB_EI_CHAT$SearchAITutorThreadsResp;
import com.welsato.h.ei_guide.proto.PB_Guide$ShowDemoReq;
import com.welsato.h.ei_guide.proto.PB_Guide$ShowDemoResp;
import com.welsato.h.ei_rate.proto.PB_EI_RATE$ShowThumbsPopupReq;
import com.welsato.h.ei_rate.proto.PB_EI_RATE$ShowThumbsPopupResp;
import com.welsato.h.ei_reading.proto.PB_EI_READING$SearchReadingBookReq;
import com.welsato.h.ei_reading.proto.PB_EI_READING$SearchReadingBookResp;
import com.welsato.h.invitation.proto.PB_Invitation$ScanTicketRecordReq;
import com.welsato.h.invitation.proto.PB_Invitation$ScanTicketRecordResp;
import com.welsato.h.pb_i_web.proto.pb_i_web$SearchQuestionReq;
import com.welsato.h.pb_i_web.proto.pb_i_web$SearchQuestionResp;
import com.welsato.h.pb_i_web.proto.pb_i_web$StartWebGauthAIAddReq;
import com.welsato.h.pb_i_web.proto.pb_i_web$StartWebGauthAIAddResp;
import com.welsato.h.pb_i_web.proto.pb_i_web$StartWebGauthAIReq;
import com.welsato.h.pb_i_web.proto.pb_i_web$StartWebGauthAIResp;
import com.welsato.h.pb_study.proto.PB_STUDY$SubmitStudyQuizAnswerReq;
import com.welsato.h.pb_study.proto.PB_STUDY$SubmitStudyQuizAnswerResp;
import com.welsato.h.question.proto.PB_QUESTION$ScanQuestionsV3Req;
import com.welsato.h.question.proto.PB_QUESTION$ScanQuestionsV3Resp;
import com.welsato.h.question.proto.PB_QUESTION$SpeedupForTutorReq;
import com.welsato.h.question.proto.PB_QUESTION$SpeedupForTutorResp;
import com.welsato.h.question.proto.PB_QUESTION$SpeedupTutorByTicketReq;
import com.welsato.h.question.proto.PB_QUESTION$SpeedupTutorByTicketResp;
import com.welsato.h.question.proto.PB_QUESTION$StartGauthAIReq;
import com.welsato.h.question.proto.PB_QUESTION$StartGauthAIResp;

import io.reactivex.Observable;

import annotations.RpcMethodName;
import annotations.RpcFlag;
import annotations.RpcSerialize;

import callback.RpcCallback;

/**
 * Holds the nested HIServiceApi interface, which declares the RPC endpoints
 * as sync, async and Rx-style methods.
 */
public final class Pb_I_Service {

    /**
     * Each endpoint is declared in up to three forms (Sync, Async with an RpcCallback, and RxJava
     * Observable) that share one path string. The three annotations on each form must stay
     * identical. If the path, flag or serializer changes on one form only, that form will call a
     * different endpoint or encode the body differently from its siblings.
     */
    public interface HIServiceApi {
        /**
         * The Sync form returns the decoded response directly, so it holds the calling thread for
         * the whole round trip. Keep it off the Android main thread.
         */
        @RpcMethodName("$POST /ehi/audio/transcribe")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_AUDIO$SpeechToTextResp speechToTextSync(PB_EI_AUDIO$SpeechToTextReq pb_ei_audio$SpeechToTextReq);

        /**
         * The Async form returns nothing and hands the response to rpcCallback. Callers must not
         * read a result from the return value.
         */
        @RpcMethodName("$POST /ehi/audio/transcribe")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void speechToTextAsync(PB_EI_AUDIO$SpeechToTextReq pb_ei_audio$SpeechToTextReq, RpcCallback<PB_EI_AUDIO$SpeechToTextResp> rpcCallback);

        /**
         * The Rx form returns an Observable typed to the same response message as the other two
         * forms. The request and response classes must match across all three, or the forms decode
         * different messages from one path.
         */
        @RpcMethodName("$POST /ehi/audio/transcribe")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_AUDIO$SpeechToTextResp> speechToTextRxJava(PB_EI_AUDIO$SpeechToTextReq pb_ei_audio$SpeechToTextReq);

        /**
         * Only the Rx and Sync forms are declared for scan_v3. A callback-style caller has to
         * subscribe to the Observable instead. Any new form must use the same V3 request and
         * response types.
         */
        @RpcMethodName("$POST /ehi/question/scan_v3")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_QUESTION$ScanQuestionsV3Resp> scanQuestionV3RxJava(PB_QUESTION$ScanQuestionsV3Req scanQuestionsV3Req);

        @RpcMethodName("$POST /ehi/question/scan_v3")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_QUESTION$ScanQuestionsV3Resp scanQuestionV3Sync(PB_QUESTION$ScanQuestionsV3Req scanQuestionsV3Req);

        /**
         * Start and search share the /ehi/quiz_practice prefix but are separate paths with their
         * own request and response types. Do not swap a start request into a search method.
         */
        @RpcMethodName("$POST /ehi/quiz_practice/start")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<QuizPracticeApi$StartQuizPracticeResponse> startQuizPracticeRxJava(QuizPracticeApi$StartQuizPracticeRequest quizPracticeApi$StartQuizPracticeRequest);

        @RpcMethodName("$POST /ehi/quiz_practice/start")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        QuizPracticeApi$StartQuizPracticeResponse startQuizPracticeSync(QuizPracticeApi$StartQuizPracticeRequest quizPracticeApi$StartQuizPracticeRequest);

        @RpcMethodName("$POST /ehi/quiz_practice/start")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void startQuizPracticeAsync(QuizPracticeApi$StartQuizPracticeRequest quizPracticeApi$StartQuizPracticeRequest, RpcCallback<QuizPracticeApi$StartQuizPracticeResponse> rpcCallback);

        @RpcMethodName("$POST /ehi/quiz_practice/search")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<QuizPracticeApi$SearchQuizPracticeResponse> searchQuizPracticeRxJava(QuizPracticeApi$SearchQuizPracticeRequest quizPracticeApi$SearchQuizPracticeRequest);

        @RpcMethodName("$POST /ehi/quiz_practice/search")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        QuizPracticeApi$SearchQuizPracticeResponse searchQuizPracticeSync(QuizPracticeApi$SearchQuizPracticeRequest quizPracticeApi$SearchQuizPracticeRequest);

        @RpcMethodName("$POST /ehi/quiz_practice/search")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void searchQuizPracticeAsync(QuizPracticeApi$SearchQuizPracticeRequest quizPracticeApi$SearchQuizPracticeRequest, RpcCallback<QuizPracticeApi$SearchQuizPracticeResponse> rpcCallback);

        /**
         * This search posts under /ehi/web/question, not /ehi/question. Its pb_i_web message types
         * differ from the PB_QUESTION types used by the non-web paths below.
         */
        @RpcMethodName("$POST /ehi/web/question/search")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<pb_i_web$SearchQuestionResp> searchQuestionRxJava(pb_i_web$SearchQuestionReq pb_i_web_searchquestionreq);

        @RpcMethodName("$POST /ehi/web/question/search")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        pb_i_web$SearchQuestionResp searchQuestionSync(pb_i_web$SearchQuestionReq pb_i_web_searchquestionreq);

        @RpcMethodName("$POST /ehi/web/question/search")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void searchQuestionAsync(pb_i_web$SearchQuestionReq pb_i_web_searchquestionreq, RpcCallback<pb_i_web$SearchQuestionResp> rpcCallback);

        /**
         * The path uses the singular ai_tutor_thread while the methods and messages use
         * SearchAITutorThreads. Search by path when matching server routes.
         */
        @RpcMethodName("$POST /ehi/chat/ai_tutor_thread/search")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_CHAT$SearchAITutorThreadsResp> searchAITutorThreadsRxJava(PB_EI_CHAT$SearchAITutorThreadsReq pb_ei_chat$SearchAITutorThreadsReq);

        @RpcMethodName("$POST /ehi/chat/ai_tutor_thread/search")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_CHAT$SearchAITutorThreadsResp searchAITutorThreadsSync(PB_EI_CHAT$SearchAITutorThreadsReq pb_ei_chat$SearchAITutorThreadsReq);

        @RpcMethodName("$POST /ehi/chat/ai_tutor_thread/search")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void searchAITutorThreadsAsync(PB_EI_CHAT$SearchAITutorThreadsReq pb_ei_chat$SearchAITutorThreadsReq, RpcCallback<PB_EI_CHAT$SearchAITutorThreadsResp> rpcCallback);

        /**
         * The scan here posts to /ehi/ticket/record/scan and takes an invitation-package request.
         * It is separate from the question scan at scan_v3.
         */
        @RpcMethodName("$POST /ehi/ticket/record/scan")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_Invitation$ScanTicketRecordResp> scanTicketRecordRxJava(PB_Invitation$ScanTicketRecordReq pb_invitation$ScanTicketRecordReq);

        @RpcMethodName("$POST /ehi/ticket/record/scan")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_Invitation$ScanTicketRecordResp scanTicketRecordSync(PB_Invitation$ScanTicketRecordReq pb_invitation$ScanTicketRecordReq);

        @RpcMethodName("$POST /ehi/ticket/record/scan")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void scanTicketRecordAsync(PB_Invitation$ScanTicketRecordReq pb_invitation$ScanTicketRecordReq, RpcCallback<PB_Invitation$ScanTicketRecordResp> rpcCallback);

        /**
         * Feedback declares its Sync form first. Declaration order inside a group is not tied to
         * the path, so grouping is by path string only.
         */
        @RpcMethodName("$POST /ehi/feedback/submit")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EHI_Feedback$SubmitFeedbackResp submitFeedbackSync(PB_EHI_Feedback$SubmitFeedbackReq pb_ehi_feedback$SubmitFeedbackReq);

        @RpcMethodName("$POST /ehi/feedback/submit")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void submitFeedbackAsync(PB_EHI_Feedback$SubmitFeedbackReq pb_ehi_feedback$SubmitFeedbackReq, RpcCallback<PB_EHI_Feedback$SubmitFeedbackResp> rpcCallback);

        @RpcMethodName("$POST /ehi/feedback/submit")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EHI_Feedback$SubmitFeedbackResp> submitFeedbackRxJava(PB_EHI_Feedback$SubmitFeedbackReq pb_ehi_feedback$SubmitFeedbackReq);

        /**
         * Although named showDemo, this is a POST with a request body, like every other endpoint
         * in this interface.
         */
        @RpcMethodName("$POST /ehi/guide/demo")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void showDemoAsync(PB_Guide$ShowDemoReq pb_guide$ShowDemoReq, RpcCallback<PB_Guide$ShowDemoResp> rpcCallback);

        @RpcMethodName("$POST /ehi/guide/demo")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_Guide$ShowDemoResp showDemoSync(PB_Guide$ShowDemoReq pb_guide$ShowDemoReq);

        @RpcMethodName("$POST /ehi/guide/demo")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_Guide$ShowDemoResp> showDemoRxJava(PB_Guide$ShowDemoReq pb_guide$ShowDemoReq);

        /**
         * The path segment ncaa appears only in the path, not in the method or message names. Keep
         * it exactly as written when editing.
         */
        @RpcMethodName("$POST /ehi/activity/ncaa/set_user_guess")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_Activity$SetUserGuessResp> setUserGuessRxJava(PB_EI_Activity$SetUserGuessReq pb_ei_activity$SetUserGuessReq);

        @RpcMethodName("$POST /ehi/activity/ncaa/set_user_guess")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_Activity$SetUserGuessResp setUserGuessSync(PB_EI_Activity$SetUserGuessReq pb_ei_activity$SetUserGuessReq);

        @RpcMethodName("$POST /ehi/activity/ncaa/set_user_guess")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void setUserGuessAsync(PB_EI_Activity$SetUserGuessReq pb_ei_activity$SetUserGuessReq, RpcCallback<PB_EI_Activity$SetUserGuessResp> rpcCallback);

        /**
         * Selecting a best answer posts to /ehi/community/answer/select. The method name and the
         * path share no common word, so match them through the annotation.
         */
        @RpcMethodName("$POST /ehi/community/answer/select")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_H_EI_COMMUNITY$SelectBestAnswerResp> selectBestAnswerRxJava(PB_H_EI_COMMUNITY$SelectBestAnswerReq pb_h_ei_community$SelectBestAnswerReq);

        @RpcMethodName("$POST /ehi/community/answer/select")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_H_EI_COMMUNITY$SelectBestAnswerResp selectBestAnswerSync(PB_H_EI_COMMUNITY$SelectBestAnswerReq pb_h_ei_community$SelectBestAnswerReq);

        @RpcMethodName("$POST /ehi/community/answer/select")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void selectBestAnswerAsync(PB_H_EI_COMMUNITY$SelectBestAnswerReq pb_h_ei_community$SelectBestAnswerReq, RpcCallback<PB_H_EI_COMMUNITY$SelectBestAnswerResp> rpcCallback);

        /**
         * A POST with a request message, despite the show prefix in the name. The response type is
         * specific to the rate package.
         */
        @RpcMethodName("$POST /ehi/rate/show_thumbs_popup")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_RATE$ShowThumbsPopupResp> showThumbsPopupRxJava(PB_EI_RATE$ShowThumbsPopupReq pb_ei_rate$ShowThumbsPopupReq);

        @RpcMethodName("$POST /ehi/rate/show_thumbs_popup")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_RATE$ShowThumbsPopupResp showThumbsPopupSync(PB_EI_RATE$ShowThumbsPopupReq pb_ei_rate$ShowThumbsPopupReq);

        @RpcMethodName("$POST /ehi/rate/show_thumbs_popup")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void showThumbsPopupAsync(PB_EI_RATE$ShowThumbsPopupReq pb_ei_rate$ShowThumbsPopupReq, RpcCallback<PB_EI_RATE$ShowThumbsPopupResp> rpcCallback);

        /**
         * Methods here are spelled speedUpTutor, while the ticket variant below uses
         * speedupTutorByTicket. Callers must use each spelling as it stands. The two take
         * different request types and post to different paths.
         */
        @RpcMethodName("$POST /ehi/tutor/speedup")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_QUESTION$SpeedupForTutorResp> speedUpTutorRxJava(PB_QUESTION$SpeedupForTutorReq pb_question$SpeedupForTutorReq);

        @RpcMethodName("$POST /ehi/tutor/speedup")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_QUESTION$SpeedupForTutorResp speedUpTutorSync(PB_QUESTION$SpeedupForTutorReq pb_question$SpeedupForTutorReq);

        @RpcMethodName("$POST /ehi/tutor/speedup")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void speedUpTutorAsync(PB_QUESTION$SpeedupForTutorReq pb_question$SpeedupForTutorReq, RpcCallback<PB_QUESTION$SpeedupForTutorResp> rpcCallback);

        /**
         * The ticket variant posts to its own speedup_by_ticket path. Its messages live in
         * PB_QUESTION alongside the plain speedup messages, so pick the matching Req/Resp pair.
         */
        @RpcMethodName("$POST /ehi/tutor/speedup_by_ticket")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_QUESTION$SpeedupTutorByTicketResp> speedupTutorByTicketRxJava(PB_QUESTION$SpeedupTutorByTicketReq pb_question$SpeedupTutorByTicketReq);

        @RpcMethodName("$POST /ehi/tutor/speedup_by_ticket")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_QUESTION$SpeedupTutorByTicketResp speedupTutorByTicketSync(PB_QUESTION$SpeedupTutorByTicketReq pb_question$SpeedupTutorByTicketReq);

        @RpcMethodName("$POST /ehi/tutor/speedup_by_ticket")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void speedupTutorByTicketAsync(PB_QUESTION$SpeedupTutorByTicketReq pb_question$SpeedupTutorByTicketReq, RpcCallback<PB_QUESTION$SpeedupTutorByTicketResp> rpcCallback);

        /**
         * setReadRefIDByNotice posts to /ehi/notice/reader. The path does not mention ref IDs, so
         * search by the annotation string, not the method name.
         */
        @RpcMethodName("$POST /ehi/notice/reader")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_H_EI_NOTICE$SetReadRefIDByNoticeResp> setReadRefIDByNoticeRxJava(PB_H_EI_NOTICE$SetReadRefIDByNoticeReq pb_h_ei_notice$SetReadRefIDByNoticeReq);

        @RpcMethodName("$POST /ehi/notice/reader")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_H_EI_NOTICE$SetReadRefIDByNoticeResp setReadRefIDByNoticeSync(PB_H_EI_NOTICE$SetReadRefIDByNoticeReq pb_h_ei_notice$SetReadRefIDByNoticeReq);

        @RpcMethodName("$POST /ehi/notice/reader")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void setReadRefIDByNoticeAsync(PB_H_EI_NOTICE$SetReadRefIDByNoticeReq pb_h_ei_notice$SetReadRefIDByNoticeReq, RpcCallback<PB_H_EI_NOTICE$SetReadRefIDByNoticeResp> rpcCallback);

        /**
         * submitQuestionByFold posts to /ehi/crowd/task/submit. The method name and path differ,
         * and the message types come from the crowd package.
         */
        @RpcMethodName("$POST /ehi/crowd/task/submit")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_crowd$SubmitQuestionByFoldResp> submitQuestionByFoldRxJava(PB_crowd$SubmitQuestionByFoldReq pb_crowd$SubmitQuestionByFoldReq);

        @RpcMethodName("$POST /ehi/crowd/task/submit")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_crowd$SubmitQuestionByFoldResp submitQuestionByFoldSync(PB_crowd$SubmitQuestionByFoldReq pb_crowd$SubmitQuestionByFoldReq);

        @RpcMethodName("$POST /ehi/crowd/task/submit")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void submitQuestionByFoldAsync(PB_crowd$SubmitQuestionByFoldReq pb_crowd$SubmitQuestionByFoldReq, RpcCallback<PB_crowd$SubmitQuestionByFoldResp> rpcCallback);

        /**
         * Reading book search has all three forms on one path, with messages from the reading
         * package.
         */
        @RpcMethodName("$POST /ehi/reading/book/search")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_READING$SearchReadingBookResp> searchReadingBookRxJava(PB_EI_READING$SearchReadingBookReq pb_ei_reading$SearchReadingBookReq);

        @RpcMethodName("$POST /ehi/reading/book/search")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_READING$SearchReadingBookResp searchReadingBookSync(PB_EI_READING$SearchReadingBookReq pb_ei_reading$SearchReadingBookReq);

        @RpcMethodName("$POST /ehi/reading/book/search")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void searchReadingBookAsync(PB_EI_READING$SearchReadingBookReq pb_ei_reading$SearchReadingBookReq, RpcCallback<PB_EI_READING$SearchReadingBookResp> rpcCallback);

        /**
         * Web Gauth AI start posts under /ehi/web/question/gauth_ai/start. The PB_QUESTION
         * StartGauthAI group further down uses /ehi/question/gauth_ai/start, without web. The two
         * take different request classes and must not be interchanged.
         */
        @RpcMethodName("$POST /ehi/web/question/gauth_ai/start")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<pb_i_web$StartWebGauthAIResp> startWebGauthAIRxJava(pb_i_web$StartWebGauthAIReq pb_i_web_startgauthairequest);

        @RpcMethodName("$POST /ehi/web/question/gauth_ai/start")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void startWebGauthAIAsync(pb_i_web$StartWebGauthAIReq pb_i_web_startgauthairequest, RpcCallback<pb_i_web$StartWebGauthAIResp> rpcCallback);

        @RpcMethodName("$POST /ehi/web/question/gauth_ai/start")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        pb_i_web$StartWebGauthAIResp startWebGauthAISync(pb_i_web$StartWebGauthAIReq pb_i_web_startgauthairequest);

        /**
         * The gauth_ai_add path is distinct from gauth_ai and takes its own StartWebGauthAIAdd
         * messages.
         */
        @RpcMethodName("$POST /ehi/web/question/gauth_ai_add/start")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<pb_i_web$StartWebGauthAIAddResp> startWebGauthAIAddRxJava(pb_i_web$StartWebGauthAIAddReq pb_i_web_startgauthaiaddrequest);

        @RpcMethodName("$POST /ehi/web/question/gauth_ai_add/start")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        pb_i_web$StartWebGauthAIAddResp startWebGauthAIAddSync(pb_i_web$StartWebGauthAIAddReq pb_i_web_startgauthaiaddrequest);

        @RpcMethodName("$POST /ehi/web/question/gauth_ai_add/start")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void startWebGauthAIAddAsync(pb_i_web$StartWebGauthAIAddReq pb_i_web_startgauthaiaddrequest, RpcCallback<pb_i_web$StartWebGauthAIAddResp> rpcCallback);

        /**
         * The non-web Gauth AI start uses PB_QUESTION messages. It is not the same route as the
         * web variant above, even though the method names differ only by the Web segment.
         */
        @RpcMethodName("$POST /ehi/question/gauth_ai/start")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_QUESTION$StartGauthAIResp> startGauthAIRxJava(PB_QUESTION$StartGauthAIReq pb_question$StartGauthAIReq);

        @RpcMethodName("$POST /ehi/question/gauth_ai/start")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_QUESTION$StartGauthAIResp startGauthAISync(PB_QUESTION$StartGauthAIReq pb_question$StartGauthAIReq);

        @RpcMethodName("$POST /ehi/question/gauth_ai/start")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void startGauthAIAsync(PB_QUESTION$StartGauthAIReq pb_question$StartGauthAIReq, RpcCallback<PB_QUESTION$StartGauthAIResp> rpcCallback);

        /**
         * Live tutor call start has all three forms, with messages from the ai_live_tutor package.
         */
        @RpcMethodName("$POST /ehi/live_tutor/start_call")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void startLiveTutorCallAsync(PB_AI_LIVE_TUTOR$StartLiveTutorCallReq pb_ai_live_tutor$StartLiveTutorCallReq, RpcCallback<PB_AI_LIVE_TUTOR$StartLiveTutorCallResp> rpcCallback);

        @RpcMethodName("$POST /ehi/live_tutor/start_call")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_AI_LIVE_TUTOR$StartLiveTutorCallResp startLiveTutorCallSync(PB_AI_LIVE_TUTOR$StartLiveTutorCallReq pb_ai_live_tutor$StartLiveTutorCallReq);

        @RpcMethodName("$POST /ehi/live_tutor/start_call")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_AI_LIVE_TUTOR$StartLiveTutorCallResp> startLiveTutorCallRxJava(PB_AI_LIVE_TUTOR$StartLiveTutorCallReq pb_ai_live_tutor$StartLiveTutorCallReq);

        /**
         * Only Async and Rx forms are declared for this path. There is no blocking call, so a
         * caller that needs the response inline must wait on the Observable itself. The path sits
         * under /ehi/question, but the messages come from PB_STUDY.
         */
        @RpcMethodName("$POST /ehi/question/submit_study_quiz_answer")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void submitStudyQuizAnswerAsync(PB_STUDY$SubmitStudyQuizAnswerReq pb_study$SubmitStudyQuizAnswerReq, RpcCallback<PB_STUDY$SubmitStudyQuizAnswerResp> rpcCallback);

        @RpcMethodName("$POST /ehi/question/submit_study_quiz_answer")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_STUDY$SubmitStudyQuizAnswerResp> submitStudyQuizAnswerRxJava(PB_STUDY$SubmitStudyQuizAnswerReq pb_study$SubmitStudyQuizAnswerReq);
    }
}
