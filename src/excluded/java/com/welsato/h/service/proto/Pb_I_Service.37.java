package com.welsato.h.service.proto;

import annotations.RpcFlag;
import annotations.RpcMethodName;
import annotations.RpcSerialize;

import callbacks.RpcCallback;

import com.bytedance.rpc.serialize.SerializeType;
import com.melsatro.quizpractice.api.v1.QuizPracticeApi$RegenerateQuizRequest;
import com.melsatro.quizpractice.api.v1.QuizPracticeApi$RegenerateQuizResponse;
import com.welsato.h.bmw.proto.PB_Bmw$ReportEventReq;
import com.welsato.h.bmw.proto.PB_Bmw$ReportEventResp;
import com.welsato.h.ehi_feedback.proto.PB_EHI_Feedback$ReplyFeedbackReq;
import com.welsato.h.ehi_feedback.proto.PB_EHI_Feedback$ReplyFeedbackResp;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$ReplyCommentReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$ReplyCommentResp;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$ReportCommentReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$ReportCommentResp;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$ReceiveUserRewardReq;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$ReceiveUserRewardResp;
import com.welsato.h.ei_bookmark.proto.PB_EI_Bookmark$RemoveBookmarkQuestionReq;
import com.welsato.h.ei_bookmark.proto.PB_EI_Bookmark$RemoveBookmarkQuestionResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$ReceivePlusEquityReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$ReceivePlusEquityResp;
import com.welsato.h.ei_coupon.proto.PB_EI_COMMERCE_COUPON$ReceiveCouponReq;
import com.welsato.h.ei_coupon.proto.PB_EI_COMMERCE_COUPON$ReceiveCouponResp;
import com.welsato.h.ei_rate.proto.PB_EI_RATE$ReportAppRateEventReq;
import com.welsato.h.ei_rate.proto.PB_EI_RATE$ReportAppRateEventResp;
import com.welsato.h.ei_reading.proto.PB_EI_READING$ReportBookProgressReq;
import com.welsato.h.ei_reading.proto.PB_EI_READING$ReportBookProgressResp;
import com.welsato.h.ei_spark.proto.PB_EI_SPARK$RateSparkRecordReq;
import com.welsato.h.ei_spark.proto.PB_EI_SPARK$RateSparkRecordResp;
import com.welsato.h.ei_topic.proto.PB_EI_Topic$RateSparkReq;
import com.welsato.h.ei_topic.proto.PB_EI_Topic$RateSparkResp;
import com.welsato.h.pb_i_web.proto.pb_i_web$RateWebQuestionReq;
import com.welsato.h.pb_i_web.proto.pb_i_web$RateWebQuestionResp;
import com.welsato.h.pb_i_web.proto.pb_i_web$ReAskWebGauthAIReq;
import com.welsato.h.pb_i_web.proto.pb_i_web$ReAskWebGauthAIResp;
import com.welsato.h.question.proto.PB_QUESTION$RateQuestionReq;
import com.welsato.h.question.proto.PB_QUESTION$RateQuestionResp;
import com.welsato.h.question.proto.PB_QUESTION$ReAskGauthAIReq;
import com.welsato.h.question.proto.PB_QUESTION$ReAskGauthAIResp;
import com.welsato.h.question.proto.PB_QUESTION$ReAskSolutionReq;
import com.welsato.h.question.proto.PB_QUESTION$ReAskSolutionResp;
import com.welsato.h.question.proto.PB_QUESTION$RemoveQuestionReq;
import com.welsato.h.question.proto.PB_QUESTION$RemoveQuestionResp;
import com.welsato.h.question.proto.PB_QUESTION$RemoveQuestionV2Req;
import com.welsato.h.question.proto.PB_QUESTION$RemoveQuestionV2Resp;
import com.welsato.h.question.proto.PB_QUESTION$RemoveSolutionReq;
import com.welsato.h.question.proto.PB_QUESTION$RemoveSolutionResp;
import com.welsato.h.tutor_pro.proto.PB_TUTORPRO$ReassignTutorProReq;
import com.welsato.h.tutor_pro.proto.PB_TUTORPRO$ReassignTutorProResp;

import io.reactivex.Observable;

/*
 * HIServiceApi declares the service's RPC endpoints, each in async
 * (callback), RxJava and blocking sync forms.
 */
public final class Pb_I_Service {
    /**
     * Every method carries the same three annotations, and only the method-name value differs
     * between endpoints. Each form of an endpoint (Async, RxJava and Sync) is annotated
     * separately. If a path is edited in one form, the other two keep calling the old route, so
     * all three must always hold one identical string. Methods are ordered alphabetically by name,
     * which is why an endpoint's three forms are not always next to each other.
     */
    public interface HIServiceApi {
        
        /**
         * The value string holds the verb and the path, and every endpoint here uses POST. The
         * Async form returns nothing. The response reaches the caller only through the callback,
         * which is typed to the same message the Sync form returns.
         */
        @RpcMethodName( value = "$POST /ehi/question/rate" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        void rateQuestionAsync( PB_QUESTION$RateQuestionReq request, RpcCallback<PB_QUESTION$RateQuestionResp> callback );
        
        /**
         * The result comes through the returned Observable instead of a callback. The path and
         * request type match the Async and Sync forms of rateQuestion.
         */
        @RpcMethodName( value = "$POST /ehi/question/rate" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        Observable<PB_QUESTION$RateQuestionResp> rateQuestionRxJava( PB_QUESTION$RateQuestionReq request );
        
        /**
         * This form returns the response message directly, so the calling thread waits for the
         * full round trip.
         */
        @RpcMethodName( value = "$POST /ehi/question/rate" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        PB_QUESTION$RateQuestionResp rateQuestionSync( PB_QUESTION$RateQuestionReq request );
        
        /**
         * The RxJava and Sync forms of rateSpark are not next to this one. Alphabetical order puts
         * "rateSparkRecord" between "rateSparkAsync" and "rateSparkRxJava", so those two forms sit
         * after the rateSparkRecord group. rateSpark uses the ai_topic/rate_spark path and
         * PB_EI_Topic messages.
         */
        @RpcMethodName( value = "$POST /ehi/ai_topic/rate_spark" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        void rateSparkAsync( PB_EI_Topic$RateSparkReq request, RpcCallback<PB_EI_Topic$RateSparkResp> callback );
        
        /**
         * rateSparkRecord is a separate endpoint, not a variant of rateSpark. It uses
         * /ehi/spark/rate_record and PB_EI_SPARK messages, so a change to one group does not carry
         * over to the other.
         */
        @RpcMethodName( value = "$POST /ehi/spark/rate_record" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        void rateSparkRecordAsync( PB_EI_SPARK$RateSparkRecordReq request, RpcCallback<PB_EI_SPARK$RateSparkRecordResp> callback );
        
        @RpcMethodName( value = "$POST /ehi/spark/rate_record" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        Observable<PB_EI_SPARK$RateSparkRecordResp> rateSparkRecordRxJava( PB_EI_SPARK$RateSparkRecordReq request );
        
        @RpcMethodName( value = "$POST /ehi/spark/rate_record" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        PB_EI_SPARK$RateSparkRecordResp rateSparkRecordSync( PB_EI_SPARK$RateSparkRecordReq request );
        
        /**
         * This form belongs to rateSpark, so it keeps the ai_topic/rate_spark path of
         * rateSparkAsync. It does not use the spark/rate_record path of the methods just above it.
         */
        @RpcMethodName( value = "$POST /ehi/ai_topic/rate_spark" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        Observable<PB_EI_Topic$RateSparkResp> rateSparkRxJava( PB_EI_Topic$RateSparkReq request );
        
        @RpcMethodName( value = "$POST /ehi/ai_topic/rate_spark" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        PB_EI_Topic$RateSparkResp rateSparkSync( PB_EI_Topic$RateSparkReq request );
        
        /**
         * This is the web counterpart of rateQuestion. Its path adds a /web/ segment and it takes
         * pb_i_web messages, which cannot be passed where PB_QUESTION messages are expected.
         */
        @RpcMethodName( value = "$POST /ehi/web/question/rate" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        void rateWebQuestionAsync( pb_i_web$RateWebQuestionReq request, RpcCallback<pb_i_web$RateWebQuestionResp> callback );
        
        @RpcMethodName( value = "$POST /ehi/web/question/rate" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        Observable<pb_i_web$RateWebQuestionResp> rateWebQuestionRxJava( pb_i_web$RateWebQuestionReq request );
        
        @RpcMethodName( value = "$POST /ehi/web/question/rate" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        pb_i_web$RateWebQuestionResp rateWebQuestionSync( pb_i_web$RateWebQuestionReq request );
        
        /**
         * The path sits under /ehi/question/gauth_ai/. The similarly named web endpoint further
         * down differs only by an added /web/ segment, so the two paths are easy to confuse when
         * copying.
         */
        @RpcMethodName( value = "$POST /ehi/question/gauth_ai/reask" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        void reAskGauthAIAsync( PB_QUESTION$ReAskGauthAIReq request, RpcCallback<PB_QUESTION$ReAskGauthAIResp> callback );
        
        @RpcMethodName( value = "$POST /ehi/question/gauth_ai/reask" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        Observable<PB_QUESTION$ReAskGauthAIResp> reAskGauthAIRxJava( PB_QUESTION$ReAskGauthAIReq request );
        
        @RpcMethodName( value = "$POST /ehi/question/gauth_ai/reask" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        PB_QUESTION$ReAskGauthAIResp reAskGauthAISync( PB_QUESTION$ReAskGauthAIReq request );
        
        /**
         * The path is under /ehi/solution/, not /ehi/question/, even though the request and
         * response messages come from PB_QUESTION.
         */
        @RpcMethodName( value = "$POST /ehi/solution/re_ask" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        void reAskSolutionAsync( PB_QUESTION$ReAskSolutionReq request, RpcCallback<PB_QUESTION$ReAskSolutionResp> callback );
        
        @RpcMethodName( value = "$POST /ehi/solution/re_ask" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        Observable<PB_QUESTION$ReAskSolutionResp> reAskSolutionRxJava( PB_QUESTION$ReAskSolutionReq request );
        
        @RpcMethodName( value = "$POST /ehi/solution/re_ask" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        PB_QUESTION$ReAskSolutionResp reAskSolutionSync( PB_QUESTION$ReAskSolutionReq request );
        
        /**
         * This is the web counterpart of reAskGauthAI. It takes pb_i_web messages and a /web/
         * path, and the two request types are not interchangeable.
         */
        @RpcMethodName( value = "$POST /ehi/web/question/gauth_ai/reask" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        void reAskWebGauthAIAsync( pb_i_web$ReAskWebGauthAIReq request, RpcCallback<pb_i_web$ReAskWebGauthAIResp> callback );
        
        @RpcMethodName( value = "$POST /ehi/web/question/gauth_ai/reask" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        Observable<pb_i_web$ReAskWebGauthAIResp> reAskWebGauthAIRxJava( pb_i_web$ReAskWebGauthAIReq request );
        
        @RpcMethodName( value = "$POST /ehi/web/question/gauth_ai/reask" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        pb_i_web$ReAskWebGauthAIResp reAskWebGauthAISync( pb_i_web$ReAskWebGauthAIReq request );
        
        @RpcMethodName( value = "$POST /ehi/tutor_pro/reassign" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        void reassignTutorProAsync( PB_TUTORPRO$ReassignTutorProReq request, RpcCallback<PB_TUTORPRO$ReassignTutorProResp> callback );
        
        @RpcMethodName( value = "$POST /ehi/tutor_pro/reassign" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        Observable<PB_TUTORPRO$ReassignTutorProResp> reassignTutorProRxJava( PB_TUTORPRO$ReassignTutorProReq request );
        
        @RpcMethodName( value = "$POST /ehi/tutor_pro/reassign" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        PB_TUTORPRO$ReassignTutorProResp reassignTutorProSync( PB_TUTORPRO$ReassignTutorProReq request );
        
        /**
         * The coupon and plus-equity receive endpoints use messages from separate commerce proto
         * packages, even though their names look alike.
         */
        @RpcMethodName( value = "$POST /ehi/coupon/receive" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        void receiveCouponAsync( PB_EI_COMMERCE_COUPON$ReceiveCouponReq request, RpcCallback<PB_EI_COMMERCE_COUPON$ReceiveCouponResp> callback );
        
        @RpcMethodName( value = "$POST /ehi/coupon/receive" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        Observable<PB_EI_COMMERCE_COUPON$ReceiveCouponResp> receiveCouponRxJava( PB_EI_COMMERCE_COUPON$ReceiveCouponReq request );
        
        @RpcMethodName( value = "$POST /ehi/coupon/receive" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        PB_EI_COMMERCE_COUPON$ReceiveCouponResp receiveCouponSync( PB_EI_COMMERCE_COUPON$ReceiveCouponReq request );
        
        @RpcMethodName( value = "$POST /ehi/plus/equity/receive" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        void receivePlusEquityAsync( PB_EI_COMMERCE_PLUS$ReceivePlusEquityReq request, RpcCallback<PB_EI_COMMERCE_PLUS$ReceivePlusEquityResp> callback );
        
        @RpcMethodName( value = "$POST /ehi/plus/equity/receive" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        Observable<PB_EI_COMMERCE_PLUS$ReceivePlusEquityResp> receivePlusEquityRxJava( PB_EI_COMMERCE_PLUS$ReceivePlusEquityReq request );
        
        @RpcMethodName( value = "$POST /ehi/plus/equity/receive" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        PB_EI_COMMERCE_PLUS$ReceivePlusEquityResp receivePlusEquitySync( PB_EI_COMMERCE_PLUS$ReceivePlusEquityReq request );
        
        /**
         * The path carries an extra segment under /activity/ that the method name does not show.
         * Copy it exactly when editing any of the three forms.
         */
        @RpcMethodName( value = "$POST /ehi/activity/ncaa/receive_user_reward" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        void receiveUserRewardAsync( PB_EI_Activity$ReceiveUserRewardReq request, RpcCallback<PB_EI_Activity$ReceiveUserRewardResp> callback );
        
        @RpcMethodName( value = "$POST /ehi/activity/ncaa/receive_user_reward" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        Observable<PB_EI_Activity$ReceiveUserRewardResp> receiveUserRewardRxJava( PB_EI_Activity$ReceiveUserRewardReq request );
        
        @RpcMethodName( value = "$POST /ehi/activity/ncaa/receive_user_reward" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        PB_EI_Activity$ReceiveUserRewardResp receiveUserRewardSync( PB_EI_Activity$ReceiveUserRewardReq request );
        
        /**
         * Unlike the other endpoints, these messages are named Request and Response rather than
         * Req and Resp, and they come from a separate API package.
         */
        @RpcMethodName( value = "$POST /ehi/quiz_practice/regenerate" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        void regenerateQuizAsync( QuizPracticeApi$RegenerateQuizRequest request, RpcCallback<QuizPracticeApi$RegenerateQuizResponse> callback );
        
        @RpcMethodName( value = "$POST /ehi/quiz_practice/regenerate" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        Observable<QuizPracticeApi$RegenerateQuizResponse> regenerateQuizRxJava( QuizPracticeApi$RegenerateQuizRequest request );
        
        @RpcMethodName( value = "$POST /ehi/quiz_practice/regenerate" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        QuizPracticeApi$RegenerateQuizResponse regenerateQuizSync( QuizPracticeApi$RegenerateQuizRequest request );
        
        @RpcMethodName( value = "$POST /ehi/bookmark/question/remove" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        void removeBookmarkQuestionAsync( PB_EI_Bookmark$RemoveBookmarkQuestionReq request, RpcCallback<PB_EI_Bookmark$RemoveBookmarkQuestionResp> callback );
        
        @RpcMethodName( value = "$POST /ehi/bookmark/question/remove" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        Observable<PB_EI_Bookmark$RemoveBookmarkQuestionResp> removeBookmarkQuestionRxJava( PB_EI_Bookmark$RemoveBookmarkQuestionReq request );
        
        @RpcMethodName( value = "$POST /ehi/bookmark/question/remove" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        PB_EI_Bookmark$RemoveBookmarkQuestionResp removeBookmarkQuestionSync( PB_EI_Bookmark$RemoveBookmarkQuestionReq request );
        
        /**
         * removeQuestion and removeQuestionV2 are two separate endpoints with their own paths and
         * message types. A caller chooses between them by method, not by a field in the request.
         */
        @RpcMethodName( value = "$POST /ehi/question/remove" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        void removeQuestionAsync( PB_QUESTION$RemoveQuestionReq request, RpcCallback<PB_QUESTION$RemoveQuestionResp> callback );
        
        @RpcMethodName( value = "$POST /ehi/question/remove" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        Observable<PB_QUESTION$RemoveQuestionResp> removeQuestionRxJava( PB_QUESTION$RemoveQuestionReq request );
        
        @RpcMethodName( value = "$POST /ehi/question/remove" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        PB_QUESTION$RemoveQuestionResp removeQuestionSync( PB_QUESTION$RemoveQuestionReq request );
        
        /**
         * The V2 path ends in remove_v2. Its messages are distinct types from those of
         * removeQuestion, so a request built for one cannot be sent through the other.
         */
        @RpcMethodName( value = "$POST /ehi/question/remove_v2" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        void removeQuestionV2Async( PB_QUESTION$RemoveQuestionV2Req request, RpcCallback<PB_QUESTION$RemoveQuestionV2Resp> callback );
        
        @RpcMethodName( value = "$POST /ehi/question/remove_v2" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        Observable<PB_QUESTION$RemoveQuestionV2Resp> removeQuestionV2RxJava( PB_QUESTION$RemoveQuestionV2Req request );
        
        @RpcMethodName( value = "$POST /ehi/question/remove_v2" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        PB_QUESTION$RemoveQuestionV2Resp removeQuestionV2Sync( PB_QUESTION$RemoveQuestionV2Req request );
        
        /**
         * As with reAskSolution, the path is under /ehi/solution/ while the messages come from
         * PB_QUESTION.
         */
        @RpcMethodName( value = "$POST /ehi/solution/remove" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        void removeSolutionAsync( PB_QUESTION$RemoveSolutionReq request, RpcCallback<PB_QUESTION$RemoveSolutionResp> callback );
        
        @RpcMethodName( value = "$POST /ehi/solution/remove" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        Observable<PB_QUESTION$RemoveSolutionResp> removeSolutionRxJava( PB_QUESTION$RemoveSolutionReq request );
        
        @RpcMethodName( value = "$POST /ehi/solution/remove" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        PB_QUESTION$RemoveSolutionResp removeSolutionSync( PB_QUESTION$RemoveSolutionReq request );
        
        /**
         * The path is community/comment/reply. The report endpoint below uses
         * community/report/comment, so the segment order differs between the two.
         */
        @RpcMethodName( value = "$POST /ehi/community/comment/reply" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        void replyCommentAsync( PB_H_EI_COMMUNITY$ReplyCommentReq request, RpcCallback<PB_H_EI_COMMUNITY$ReplyCommentResp> callback );
        
        @RpcMethodName( value = "$POST /ehi/community/comment/reply" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        Observable<PB_H_EI_COMMUNITY$ReplyCommentResp> replyCommentRxJava( PB_H_EI_COMMUNITY$ReplyCommentReq request );
        
        @RpcMethodName( value = "$POST /ehi/community/comment/reply" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        PB_H_EI_COMMUNITY$ReplyCommentResp replyCommentSync( PB_H_EI_COMMUNITY$ReplyCommentReq request );
        
        /**
         * Feedback replies have their own path and message types, separate from the community
         * comment replies above.
         */
        @RpcMethodName( value = "$POST /ehi/feedback/reply" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        void replyFeedbackAsync( PB_EHI_Feedback$ReplyFeedbackReq request, RpcCallback<PB_EHI_Feedback$ReplyFeedbackResp> callback );
        
        @RpcMethodName( value = "$POST /ehi/feedback/reply" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        Observable<PB_EHI_Feedback$ReplyFeedbackResp> replyFeedbackRxJava( PB_EHI_Feedback$ReplyFeedbackReq request );
        
        @RpcMethodName( value = "$POST /ehi/feedback/reply" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        PB_EHI_Feedback$ReplyFeedbackResp replyFeedbackSync( PB_EHI_Feedback$ReplyFeedbackReq request );
        
        @RpcMethodName( value = "$POST /ehi/app_rate/report_event" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        void reportAppRateEventAsync( PB_EI_RATE$ReportAppRateEventReq request, RpcCallback<PB_EI_RATE$ReportAppRateEventResp> callback );
        
        @RpcMethodName( value = "$POST /ehi/app_rate/report_event" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        Observable<PB_EI_RATE$ReportAppRateEventResp> reportAppRateEventRxJava( PB_EI_RATE$ReportAppRateEventReq request );
        
        @RpcMethodName( value = "$POST /ehi/app_rate/report_event" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        PB_EI_RATE$ReportAppRateEventResp reportAppRateEventSync( PB_EI_RATE$ReportAppRateEventReq request );
        
        @RpcMethodName( value = "$POST /ehi/reading/progress/report" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        void reportBookProgressAsync( PB_EI_READING$ReportBookProgressReq request, RpcCallback<PB_EI_READING$ReportBookProgressResp> callback );
        
        @RpcMethodName( value = "$POST /ehi/reading/progress/report" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        Observable<PB_EI_READING$ReportBookProgressResp> reportBookProgressRxJava( PB_EI_READING$ReportBookProgressReq request );
        
        @RpcMethodName( value = "$POST /ehi/reading/progress/report" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        PB_EI_READING$ReportBookProgressResp reportBookProgressSync( PB_EI_READING$ReportBookProgressReq request );
        
        /**
         * The segments run report/comment here, the reverse of the order used by the reply path.
         */
        @RpcMethodName( value = "$POST /ehi/community/report/comment" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        void reportCommentAsync( PB_H_EI_COMMUNITY$ReportCommentReq request, RpcCallback<PB_H_EI_COMMUNITY$ReportCommentResp> callback );
        
        @RpcMethodName( value = "$POST /ehi/community/report/comment" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        Observable<PB_H_EI_COMMUNITY$ReportCommentResp> reportCommentRxJava( PB_H_EI_COMMUNITY$ReportCommentReq request );
        
        @RpcMethodName( value = "$POST /ehi/community/report/comment" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        PB_H_EI_COMMUNITY$ReportCommentResp reportCommentSync( PB_H_EI_COMMUNITY$ReportCommentReq request );
        
        /**
         * The path is /ehi/resource/event. Neither the method name nor the PB_Bmw message package
         * appears in it, so search by the path string when tracing this endpoint.
         */
        @RpcMethodName( value = "$POST /ehi/resource/event" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        void reportEventAsync( PB_Bmw$ReportEventReq request, RpcCallback<PB_Bmw$ReportEventResp> callback );
        
        @RpcMethodName( value = "$POST /ehi/resource/event" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        Observable<PB_Bmw$ReportEventResp> reportEventRxJava( PB_Bmw$ReportEventReq request );
        
        @RpcMethodName( value = "$POST /ehi/resource/event" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        PB_Bmw$ReportEventResp reportEventSync( PB_Bmw$ReportEventReq request );
    }
}
