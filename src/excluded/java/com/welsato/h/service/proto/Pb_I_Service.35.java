package com.welsato.h.service.proto;

import com.bytedance.rpc.serialize.SerializeType;
import com.melsatro.quizpractice.api.v1.QuizPracticeApi$PollQuizGenerationRequest;
import com.melsatro.quizpractice.api.v1.QuizPracticeApi$PollQuizGenerationResponse;
import com.welsato.h.ei.notice.proto.PB_H_EI_NOTICE$MarkReadRequest;
import com.welsato.h.ei.notice.proto.PB_H_EI_NOTICE$MarkReadResponse;
import com.welsato.h.ei.notice.proto.PB_H_EI_NOTICE$MultiGetNotificationRequest;
import com.welsato.h.ei.notice.proto.PB_H_EI_NOTICE$MultiGetNotificationResponse;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$ParticipateCommonActivityReq;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$ParticipateCommonActivityResp;
import com.welsato.h.ei_chat.proto.PB_EI_CHAT$MessageChangeShowReq;
import com.welsato.h.ei_chat.proto.PB_EI_CHAT$MessageChangeShowResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ACTIVITY$ParticipateChristmasActivityReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ACTIVITY$ParticipateChristmasActivityResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ORDER$OrderCallbackReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ORDER$OrderCallbackResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$PostponePlusTicketReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$PostponePlusTicketResp;
import com.welsato.h.ei_interactive_card.proto.PB_EI_INTERACTIVE_CARD$MatchInteractiveCardReq;
import com.welsato.h.ei_interactive_card.proto.PB_EI_INTERACTIVE_CARD$MatchInteractiveCardResp;
import com.welsato.h.ei_points.proto.PB_EI_COMMERCE_POINTS$PointsWithdrawReq;
import com.welsato.h.ei_points.proto.PB_EI_COMMERCE_POINTS$PointsWithdrawResp;
import com.welsato.h.ei_popup_config.proto.PB_EI_POPUP_CONFIG$PopupReportReq;
import com.welsato.h.ei_popup_config.proto.PB_EI_POPUP_CONFIG$PopupReportResp;
import com.welsato.h.ei_quiz_prep.proto.PB_EI_QUIZ_PREP$PutFlashcardStatusReq;
import com.welsato.h.ei_quiz_prep.proto.PB_EI_QUIZ_PREP$PutFlashcardStatusResp;
import com.welsato.h.ichat.proto.PB_Ichat$ManualCtrlChatReq;
import com.welsato.h.ichat.proto.PB_Ichat$ManualCtrlChatResp;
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

import annotations.RpcFlag;
import annotations.RpcMethodName;
import annotations.RpcSerialize;

import io.reactivex.Observable;

import callback.RpcCallback;

/**
 * Final, so it cannot be subclassed; it serves only as the container for the HIServiceApi
 * interface below.
 */
public final class Pb_I_Service {
  /**
   * Each endpoint is declared three times with the same request type and the same annotations. The
   * Sync form returns the response directly, the Async form returns void and hands the response to
   * an RpcCallback, and the RxJava form returns an Observable of the response. Keep the three in
   * step: a changed path, verb or serializer on one of them sends that form to a different
   * endpoint than its siblings.
   */
  public interface HIServiceApi {
    /**
     * The annotation string is an HTTP verb prefixed with "$", then a space, then the path. The
     * path, not the Java method name, decides which endpoint is called, so renaming the method
     * leaves the call unchanged.
     */
    @RpcMethodName("$POST /ehi/user/post_abnormal_user")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    PB_User$PostAbnormalUserResp postAbnormalUserSync(PB_User$PostAbnormalUserReq request);

    /**
     * Returns nothing itself, so any result or failure can only reach the caller through the
     * callback.
     */
    @RpcMethodName("$POST /ehi/user/post_abnormal_user")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    void postAbnormalUserAsync(PB_User$PostAbnormalUserReq request,
        RpcCallback<PB_User$PostAbnormalUserResp> callback);

    /**
     * Same endpoint and payload as the two methods above, with the response wrapped in an RxJava
     * Observable.
     */
    @RpcMethodName("$POST /ehi/user/post_abnormal_user")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    Observable<PB_User$PostAbnormalUserResp> postAbnormalUserRxJava(PB_User$PostAbnormalUserReq request);

    /**
     * Shares the /ehi/chat prefix with message_change_show further down, but the two use request
     * types from different proto packages, PB_Ichat and PB_EI_CHAT.
     */
    @RpcMethodName("$POST /ehi/chat/ctrl")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    PB_Ichat$ManualCtrlChatResp manualCtrlChatSync(PB_Ichat$ManualCtrlChatReq request);

    @RpcMethodName("$POST /ehi/chat/ctrl")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    void manualCtrlChatAsync(PB_Ichat$ManualCtrlChatReq request,
        RpcCallback<PB_Ichat$ManualCtrlChatResp> callback);

    @RpcMethodName("$POST /ehi/chat/ctrl")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    Observable<PB_Ichat$ManualCtrlChatResp> manualCtrlChatRxJava(PB_Ichat$ManualCtrlChatReq request);

    /**
     * Types come from the commerce activity package. They are not interchangeable with the common
     * activity types used by /ehi/activity/common_activity/participate.
     */
    @RpcMethodName("$POST /ehi/christmas/participate")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    PB_EI_COMMERCE_ACTIVITY$ParticipateChristmasActivityResp participateChristmasActivitySync(
        PB_EI_COMMERCE_ACTIVITY$ParticipateChristmasActivityReq request);

    @RpcMethodName("$POST /ehi/christmas/participate")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    void participateChristmasActivityAsync(
        PB_EI_COMMERCE_ACTIVITY$ParticipateChristmasActivityReq request,
        RpcCallback<PB_EI_COMMERCE_ACTIVITY$ParticipateChristmasActivityResp> callback);

    @RpcMethodName("$POST /ehi/christmas/participate")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    Observable<PB_EI_COMMERCE_ACTIVITY$ParticipateChristmasActivityResp> participateChristmasActivityRxJava(
        PB_EI_COMMERCE_ACTIVITY$ParticipateChristmasActivityReq request);

    /**
     * A separate endpoint from /ehi/christmas/participate and /ehi/team/participate, and each uses
     * its own request and response pair.
     */
    @RpcMethodName("$POST /ehi/activity/common_activity/participate")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    PB_EI_Activity$ParticipateCommonActivityResp participateCommonActivitySync(
        PB_EI_Activity$ParticipateCommonActivityReq request);

    @RpcMethodName("$POST /ehi/activity/common_activity/participate")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    void participateCommonActivityAsync(PB_EI_Activity$ParticipateCommonActivityReq request,
        RpcCallback<PB_EI_Activity$ParticipateCommonActivityResp> callback);

    @RpcMethodName("$POST /ehi/activity/common_activity/participate")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    Observable<PB_EI_Activity$ParticipateCommonActivityResp> participateCommonActivityRxJava(
        PB_EI_Activity$ParticipateCommonActivityReq request);

    /**
     * 参与组队活动
     */
    @RpcMethodName("$POST /ehi/team/participate")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    PB_TEAM_TICKETS_NEEDLESS$ParticipateTeamResp participateTeamSync(
        PB_TEAM_TICKETS_NEEDLESS$ParticipateTeamReq request);

    /**
     * 参与组队活动
     */
    @RpcMethodName("$POST /ehi/team/participate")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    void participateTeamAsync(PB_TEAM_TICKETS_NEEDLESS$ParticipateTeamReq request,
        RpcCallback<PB_TEAM_TICKETS_NEEDLESS$ParticipateTeamResp> callback);

    /**
     * 参与组队活动
     */
    @RpcMethodName("$POST /ehi/team/participate")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    Observable<PB_TEAM_TICKETS_NEEDLESS$ParticipateTeamResp> participateTeamRxJava(
        PB_TEAM_TICKETS_NEEDLESS$ParticipateTeamReq request);

    /**
     * 获取消息
     */
    @RpcMethodName("$POST /ehi/notice/multiGetNotification")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    PB_H_EI_NOTICE$MultiGetNotificationResponse multiGetNotificationSync(
        PB_H_EI_NOTICE$MultiGetNotificationRequest request);

    /**
     * 获取消息
     */
    @RpcMethodName("$POST /ehi/notice/multiGetNotification")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    void multiGetNotificationAsync(PB_H_EI_NOTICE$MultiGetNotificationRequest request,
        RpcCallback<PB_H_EI_NOTICE$MultiGetNotificationResponse> callback);

    /**
     * 获取消息
     */
    @RpcMethodName("$POST /ehi/notice/multiGetNotification")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    Observable<PB_H_EI_NOTICE$MultiGetNotificationResponse> multiGetNotificationRxJava(
        PB_H_EI_NOTICE$MultiGetNotificationRequest request);

    /**
     * 将消息改为已读
     */
    @RpcMethodName("$POST /ehi/notice/markRead")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    PB_H_EI_NOTICE$MarkReadResponse markReadSync(PB_H_EI_NOTICE$MarkReadRequest request);

    /**
     * 将消息改为已读
     */
    @RpcMethodName("$POST /ehi/notice/markRead")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    void markReadAsync(PB_H_EI_NOTICE$MarkReadRequest request,
        RpcCallback<PB_H_EI_NOTICE$MarkReadResponse> callback);

    /**
     * 将消息改为已读
     */
    @RpcMethodName("$POST /ehi/notice/markRead")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    Observable<PB_H_EI_NOTICE$MarkReadResponse> markReadRxJava(
        PB_H_EI_NOTICE$MarkReadRequest request);

    /**
     * All three forms must send PB_EI_CHAT$MessageChangeShowReq. The chat control endpoint above
     * takes a different message type.
     */
    @RpcMethodName("$POST /ehi/chat/message_change_show")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    PB_EI_CHAT$MessageChangeShowResp messageChangeShowSync(
        PB_EI_CHAT$MessageChangeShowReq request);

    @RpcMethodName("$POST /ehi/chat/message_change_show")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    void messageChangeShowAsync(PB_EI_CHAT$MessageChangeShowReq request,
        RpcCallback<PB_EI_CHAT$MessageChangeShowResp> callback);

    @RpcMethodName("$POST /ehi/chat/message_change_show")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    Observable<PB_EI_CHAT$MessageChangeShowResp> messageChangeShowRxJava(
        PB_EI_CHAT$MessageChangeShowReq request);

    /**
     * 商业化订单回调
     */
    @RpcMethodName("$POST /ehi/commerce/order/callback")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    PB_EI_COMMERCE_ORDER$OrderCallbackResp orderCallbackSync(
        PB_EI_COMMERCE_ORDER$OrderCallbackReq request);

    /**
     * 商业化订单回调
     */
    @RpcMethodName("$POST /ehi/commerce/order/callback")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    void orderCallbackAsync(PB_EI_COMMERCE_ORDER$OrderCallbackReq request,
        RpcCallback<PB_EI_COMMERCE_ORDER$OrderCallbackResp> callback);

    /**
     * 商业化订单回调
     */
    @RpcMethodName("$POST /ehi/commerce/order/callback")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    Observable<PB_EI_COMMERCE_ORDER$OrderCallbackResp> orderCallbackRxJava(
        PB_EI_COMMERCE_ORDER$OrderCallbackReq request);

    /**
     * 上报闪卡状态
     */
    @RpcMethodName("$POST /ehi/quiz_prep/put_flashcard_status")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    PB_EI_QUIZ_PREP$PutFlashcardStatusResp putFlashcardStatusSync(
        PB_EI_QUIZ_PREP$PutFlashcardStatusReq request);

    /**
     * 上报闪卡状态
     */
    @RpcMethodName("$POST /ehi/quiz_prep/put_flashcard_status")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    void putFlashcardStatusAsync(PB_EI_QUIZ_PREP$PutFlashcardStatusReq request,
        RpcCallback<PB_EI_QUIZ_PREP$PutFlashcardStatusResp> callback);

    /**
     * 上报闪卡状态
     */
    @RpcMethodName("$POST /ehi/quiz_prep/put_flashcard_status")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    Observable<PB_EI_QUIZ_PREP$PutFlashcardStatusResp> putFlashcardStatusRxJava(
        PB_EI_QUIZ_PREP$PutFlashcardStatusReq request);

    /**
     * The method name says SubmitCrowd, but the path is speed_up_tutor. Callers reach this path
     * whatever the method is called, so a rename should leave the annotation as it is.
     */
    @RpcMethodName("$POST /ehi/question/plus/speed_up_tutor")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    PB_QUESTION$PlusSpeedUpSubmitCrowdResp plusSpeedUpSubmitCrowdSync(
        PB_QUESTION$PlusSpeedUpSubmitCrowdReq request);

    @RpcMethodName("$POST /ehi/question/plus/speed_up_tutor")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    void plusSpeedUpSubmitCrowdAsync(PB_QUESTION$PlusSpeedUpSubmitCrowdReq request,
        RpcCallback<PB_QUESTION$PlusSpeedUpSubmitCrowdResp> callback);

    @RpcMethodName("$POST /ehi/question/plus/speed_up_tutor")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    Observable<PB_QUESTION$PlusSpeedUpSubmitCrowdResp> plusSpeedUpSubmitCrowdRxJava(
        PB_QUESTION$PlusSpeedUpSubmitCrowdReq request);

    /**
     * The path is speed_up_answer, even though the types and method are named GetAnswer. It is a
     * separate endpoint from speed_up_tutor above, though both sit under /ehi/question/plus.
     */
    @RpcMethodName("$POST /ehi/question/plus/speed_up_answer")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    PB_QUESTION$PlusSpeedUpGetAnswerResp plusSpeedUpGetAnswerSync(
        PB_QUESTION$PlusSpeedUpGetAnswerReq request);

    @RpcMethodName("$POST /ehi/question/plus/speed_up_answer")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    void plusSpeedUpGetAnswerAsync(PB_QUESTION$PlusSpeedUpGetAnswerReq request,
        RpcCallback<PB_QUESTION$PlusSpeedUpGetAnswerResp> callback);

    @RpcMethodName("$POST /ehi/question/plus/speed_up_answer")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    Observable<PB_QUESTION$PlusSpeedUpGetAnswerResp> plusSpeedUpGetAnswerRxJava(
        PB_QUESTION$PlusSpeedUpGetAnswerReq request);

    /**
     * Uses the points package and the /ehi/points prefix. The exchange endpoints below use points2
     * types under /ehi/points2, and messages from one package cannot be passed to the other's
     * methods.
     */
    @RpcMethodName("$POST /ehi/points/withdraw")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    PB_EI_COMMERCE_POINTS$PointsWithdrawResp pointsWithdrawSync(
        PB_EI_COMMERCE_POINTS$PointsWithdrawReq request);

    @RpcMethodName("$POST /ehi/points/withdraw")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    void pointsWithdrawAsync(PB_EI_COMMERCE_POINTS$PointsWithdrawReq request,
        RpcCallback<PB_EI_COMMERCE_POINTS$PointsWithdrawResp> callback);

    @RpcMethodName("$POST /ehi/points/withdraw")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    Observable<PB_EI_COMMERCE_POINTS$PointsWithdrawResp> pointsWithdrawRxJava(
        PB_EI_COMMERCE_POINTS$PointsWithdrawReq request);

    /**
     * The path lives under /ehi/question, but the request and response types come from the
     * interactive card package rather than the question package.
     */
    @RpcMethodName("$POST /ehi/question/match_interactive_card")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    PB_EI_INTERACTIVE_CARD$MatchInteractiveCardResp matchInteractiveCardSync(
        PB_EI_INTERACTIVE_CARD$MatchInteractiveCardReq request);

    @RpcMethodName("$POST /ehi/question/match_interactive_card")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    void matchInteractiveCardAsync(PB_EI_INTERACTIVE_CARD$MatchInteractiveCardReq request,
        RpcCallback<PB_EI_INTERACTIVE_CARD$MatchInteractiveCardResp> callback);

    @RpcMethodName("$POST /ehi/question/match_interactive_card")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    Observable<PB_EI_INTERACTIVE_CARD$MatchInteractiveCardResp> matchInteractiveCardRxJava(
        PB_EI_INTERACTIVE_CARD$MatchInteractiveCardReq request);

    /**
     * This is the only group whose types come from com.melsatro.quizpractice.api.v1, and they use the
     * Request and Response suffixes instead of Req and Resp.
     */
    @RpcMethodName("$POST /ehi/quiz_practice/generation/poll")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    QuizPracticeApi$PollQuizGenerationResponse pollQuizGenerationSync(
        QuizPracticeApi$PollQuizGenerationRequest request);

    @RpcMethodName("$POST /ehi/quiz_practice/generation/poll")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    void pollQuizGenerationAsync(QuizPracticeApi$PollQuizGenerationRequest request,
        RpcCallback<QuizPracticeApi$PollQuizGenerationResponse> callback);

    @RpcMethodName("$POST /ehi/quiz_practice/generation/poll")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    Observable<QuizPracticeApi$PollQuizGenerationResponse> pollQuizGenerationRxJava(
        QuizPracticeApi$PollQuizGenerationRequest request);

    /**
     * Takes points2 exchange types. The answer card and ticket exchanges are separate paths, each
     * with its own request and response pair.
     */
    @RpcMethodName("$POST /ehi/points2/exchange_answer_card")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    PB_COMMERCE_POINTS2$PointsExchangeAnswerCardResp pointsExchangeAnswerCardSync(
        PB_COMMERCE_POINTS2$PointsExchangeAnswerCardReq request);

    @RpcMethodName("$POST /ehi/points2/exchange_answer_card")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    void pointsExchangeAnswerCardAsync(PB_COMMERCE_POINTS2$PointsExchangeAnswerCardReq request,
        RpcCallback<PB_COMMERCE_POINTS2$PointsExchangeAnswerCardResp> callback);

    @RpcMethodName("$POST /ehi/points2/exchange_answer_card")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    Observable<PB_COMMERCE_POINTS2$PointsExchangeAnswerCardResp> pointsExchangeAnswerCardRxJava(
        PB_COMMERCE_POINTS2$PointsExchangeAnswerCardReq request);

    @RpcMethodName("$POST /ehi/points2/exchange_ticket")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    PB_COMMERCE_POINTS2$PointsExchangeTicketResp pointsExchangeTicketSync(
        PB_COMMERCE_POINTS2$PointsExchangeTicketReq request);

    @RpcMethodName("$POST /ehi/points2/exchange_ticket")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    void pointsExchangeTicketAsync(PB_COMMERCE_POINTS2$PointsExchangeTicketReq request,
        RpcCallback<PB_COMMERCE_POINTS2$PointsExchangeTicketResp> callback);

    @RpcMethodName("$POST /ehi/points2/exchange_ticket")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    Observable<PB_COMMERCE_POINTS2$PointsExchangeTicketResp> pointsExchangeTicketRxJava(
        PB_COMMERCE_POINTS2$PointsExchangeTicketReq request);

    /**
     * A separate endpoint from the points2 ticket exchange above, using types from the commerce
     * plus package.
     */
    @RpcMethodName("$POST /ehi/plus/postpone/ticket")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    PB_EI_COMMERCE_PLUS$PostponePlusTicketResp postponePlusTicketSync(
        PB_EI_COMMERCE_PLUS$PostponePlusTicketReq request);

    @RpcMethodName("$POST /ehi/plus/postpone/ticket")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    void postponePlusTicketAsync(PB_EI_COMMERCE_PLUS$PostponePlusTicketReq request,
        RpcCallback<PB_EI_COMMERCE_PLUS$PostponePlusTicketResp> callback);

    @RpcMethodName("$POST /ehi/plus/postpone/ticket")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    Observable<PB_EI_COMMERCE_PLUS$PostponePlusTicketResp> postponePlusTicketRxJava(
        PB_EI_COMMERCE_PLUS$PostponePlusTicketReq request);

    /**
     * Takes the popup config report types, and the response type is PopupReportResp in all three
     * forms.
     */
    @RpcMethodName("$POST /ehi/popup/report")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    PB_EI_POPUP_CONFIG$PopupReportResp popupReportSync(PB_EI_POPUP_CONFIG$PopupReportReq request);

    @RpcMethodName("$POST /ehi/popup/report")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    void popupReportAsync(PB_EI_POPUP_CONFIG$PopupReportReq request,
        RpcCallback<PB_EI_POPUP_CONFIG$PopupReportResp> callback);

    @RpcMethodName("$POST /ehi/popup/report")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    Observable<PB_EI_POPUP_CONFIG$PopupReportResp> popupReportRxJava(
        PB_EI_POPUP_CONFIG$PopupReportReq request);

    /**
     * This is the only endpoint declared with GET. The request and response types are the PB_User
     * BindDevice pair, and PB serialization is still declared, as it is for the POST endpoints.
     * Changing the verb, the path or either type in only one of the three forms would split them.
     */
    @RpcMethodName("$GET /ehi/ping")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    PB_User$BindDeviceResp pingSync(PB_User$BindDeviceReq request);

    /**
     * A callback-based variant of ping that returns void, so the BindDevice response only ever
     * reaches the caller through the callback.
     */
    @RpcMethodName("$GET /ehi/ping")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    void pingAsync(PB_User$BindDeviceReq request, RpcCallback<PB_User$BindDeviceResp> callback);

    /**
     * An Observable-based variant of ping. It uses the same GET path and BindDevice types as the
     * two forms above.
     */
    @RpcMethodName("$GET /ehi/ping")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    Observable<PB_User$BindDeviceResp> pingRxJava(PB_User$BindDeviceReq request);
  }
}
