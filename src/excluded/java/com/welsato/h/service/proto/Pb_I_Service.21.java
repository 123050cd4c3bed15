package com.welsato.h.service.proto;

import com.bytedance.rpc.serialize.SerializeType;
import com.welsato.h.auth.proto.PB_Auth;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY;
import com.welsato.h.ei_chat.proto.PB_EI_CHAT;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ORDER;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS;
import com.welsato.h.ei_feedback.proto.PB_EI_Feedback;
import com.welsato.h.ei_teacher.proto.PB_EI_Teacher;
import com.welsato.h.invitation.proto.PB_Invitation;
import com.welsato.h.question.proto.PB_QUESTION;
import com.welsato.h.ticket_incentive.proto.PB_TICKET_INCENTIVE;
import com.welsato.h.tutor_pro.proto.PB_TUTORPRO;
import com.welsato.h.user.proto.PB_User;

import io.reactivex.Observable;

import annotations.RpcMethodName;
import annotations.RpcFlag;
import annotations.RpcSerialize;

import callbacks.RpcCallback;

/**
 * Holds only the nested interface and no members of its own, so it acts purely as a namespace for
 * the endpoint declarations.
 */
public final class Pb_I_Service {

  /**
   * Every method here carries the same three annotations: a "$POST /ehi/..." path string,
   * RpcFlag(true) and PB serialization, matching the proto message types it takes and returns. A
   * new method without them would differ from all the rest. Most endpoints appear three times, as
   * callback (Async), Observable (RxJava) and blocking return (Sync). Only the repeated path
   * literal ties those copies together, so a path change must be made in all three.
   */
  public interface HIServiceApi {
    /**
     * This endpoint has only a blocking variant. Because the method returns the response itself,
     * the calling thread waits until the call completes.
     */
    @RpcMethodName("$POST /ehi/user/check_access")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_User.CheckAccessResp checkAccessSync(PB_User.CheckAccessReq request);

    /**
     * Async returns void, so the result reaches the caller only through the callback. The callback
     * is typed with the same response message that the Sync copy returns.
     */
    @RpcMethodName("$POST /ehi/auth/check_google_auth")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void checkGoogleAuthAsync(PB_Auth.CheckGoogleAuthReq request, RpcCallback<PB_Auth.CheckGoogleAuthResp> callback);

    /**
     * Same path and message types as the Async and Sync copies beside it; only the delivery style
     * differs.
     */
    @RpcMethodName("$POST /ehi/auth/check_google_auth")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_Auth.CheckGoogleAuthResp> checkGoogleAuthRxJava(PB_Auth.CheckGoogleAuthReq request);

    @RpcMethodName("$POST /ehi/auth/check_google_auth")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_Auth.CheckGoogleAuthResp checkGoogleAuthSync(PB_Auth.CheckGoogleAuthReq request);

    /**
     * Methods are sorted by name, so this endpoint's RxJava and Sync copies sit apart, further
     * down the list. Edit all three together.
     */
    @RpcMethodName("$POST /ehi/ticket/incentive/checkin")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void checkInAsync(PB_TICKET_INCENTIVE.CheckInReq request, RpcCallback<PB_TICKET_INCENTIVE.CheckInResp> callback);

    /**
     * This posts to "checked", not "checkin": it is a separate endpoint from the check-in call
     * above, with its own message types.
     */
    @RpcMethodName("$POST /ehi/ticket/incentive/checked")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void checkInRecordTodayAsync(PB_TICKET_INCENTIVE.CheckInRecordTodayReq request, RpcCallback<PB_TICKET_INCENTIVE.CheckInRecordTodayResp> callback);

    @RpcMethodName("$POST /ehi/ticket/incentive/checked")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_TICKET_INCENTIVE.CheckInRecordTodayResp> checkInRecordTodayRxJava(PB_TICKET_INCENTIVE.CheckInRecordTodayReq request);

    @RpcMethodName("$POST /ehi/ticket/incentive/checked")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_TICKET_INCENTIVE.CheckInRecordTodayResp checkInRecordTodaySync(PB_TICKET_INCENTIVE.CheckInRecordTodayReq request);

    @RpcMethodName("$POST /ehi/ticket/incentive/checkin")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_TICKET_INCENTIVE.CheckInResp> checkInRxJava(PB_TICKET_INCENTIVE.CheckInReq request);

    /**
     * The path extends the checkin path with "/summary", but it is declared as its own endpoint
     * with separate message types.
     */
    @RpcMethodName("$POST /ehi/ticket/incentive/checkin/summary")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void checkInSummaryAsync(PB_TICKET_INCENTIVE.CheckInSummaryReq request, RpcCallback<PB_TICKET_INCENTIVE.CheckInSummaryResp> callback);

    @RpcMethodName("$POST /ehi/ticket/incentive/checkin/summary")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_TICKET_INCENTIVE.CheckInSummaryResp> checkInSummaryRxJava(PB_TICKET_INCENTIVE.CheckInSummaryReq request);

    @RpcMethodName("$POST /ehi/ticket/incentive/checkin/summary")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_TICKET_INCENTIVE.CheckInSummaryResp checkInSummarySync(PB_TICKET_INCENTIVE.CheckInSummaryReq request);

    @RpcMethodName("$POST /ehi/ticket/incentive/checkin")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_TICKET_INCENTIVE.CheckInResp checkInSync(PB_TICKET_INCENTIVE.CheckInReq request);

    @RpcMethodName("$POST /ehi/invitation/check")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void checkInvitationAsync(PB_Invitation.CheckInvitationReq request, RpcCallback<PB_Invitation.CheckInvitationResp> callback);

    @RpcMethodName("$POST /ehi/invitation/check")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_Invitation.CheckInvitationResp> checkInvitationRxJava(PB_Invitation.CheckInvitationReq request);

    @RpcMethodName("$POST /ehi/invitation/check")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_Invitation.CheckInvitationResp checkInvitationSync(PB_Invitation.CheckInvitationReq request);

    /**
     * V2 posts to "check2" but reuses the exact request and response messages of the v1 check. Any
     * field change to CheckInvitationReq or CheckInvitationResp therefore affects both endpoints.
     */
    @RpcMethodName("$POST /ehi/invitation/check2")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void checkInvitationV2Async(PB_Invitation.CheckInvitationReq request, RpcCallback<PB_Invitation.CheckInvitationResp> callback);

    @RpcMethodName("$POST /ehi/invitation/check2")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_Invitation.CheckInvitationResp> checkInvitationV2RxJava(PB_Invitation.CheckInvitationReq request);

    @RpcMethodName("$POST /ehi/invitation/check2")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_Invitation.CheckInvitationResp checkInvitationV2Sync(PB_Invitation.CheckInvitationReq request);

    /**
     * The path sits under /ticket/, but the message types come from PB_Invitation. The same holds
     * for the other ticket endpoints below.
     */
    @RpcMethodName("$POST /ehi/ticket/regular_present/check")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void checkRegularPresentTicketAsync(PB_Invitation.CheckRegularPresentTicketReq request, RpcCallback<PB_Invitation.CheckRegularPresentTicketResp> callback);

    @RpcMethodName("$POST /ehi/ticket/regular_present/check")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_Invitation.CheckRegularPresentTicketResp> checkRegularPresentTicketRxJava(PB_Invitation.CheckRegularPresentTicketReq request);

    @RpcMethodName("$POST /ehi/ticket/regular_present/check")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_Invitation.CheckRegularPresentTicketResp checkRegularPresentTicketSync(PB_Invitation.CheckRegularPresentTicketReq request);

    /**
     * The method is named checkTicketCanGet, while the path is the shorter "/ehi/ticket/check".
     * The path string, not the method name, is what each annotation sends.
     */
    @RpcMethodName("$POST /ehi/ticket/check")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void checkTicketCanGetAsync(PB_Invitation.CheckTicketGetReq request, RpcCallback<PB_Invitation.CheckTicketGetResp> callback);

    @RpcMethodName("$POST /ehi/ticket/check")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_Invitation.CheckTicketGetResp> checkTicketCanGetRxJava(PB_Invitation.CheckTicketGetReq request);

    @RpcMethodName("$POST /ehi/ticket/check")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_Invitation.CheckTicketGetResp checkTicketCanGetSync(PB_Invitation.CheckTicketGetReq request);

    /**
     * The messages come from PB_EI_COMMERCE_PLUS, while the path is "/ehi/plus/...", not under
     * "/ehi/commerce/".
     */
    @RpcMethodName("$POST /ehi/plus/equity/check")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void checkUserPlusEquityAsync(PB_EI_COMMERCE_PLUS.CheckUserPlusEquityReq request, RpcCallback<PB_EI_COMMERCE_PLUS.CheckUserPlusEquityResp> callback);

    @RpcMethodName("$POST /ehi/plus/equity/check")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_PLUS.CheckUserPlusEquityResp> checkUserPlusEquityRxJava(PB_EI_COMMERCE_PLUS.CheckUserPlusEquityReq request);

    @RpcMethodName("$POST /ehi/plus/equity/check")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_PLUS.CheckUserPlusEquityResp checkUserPlusEquitySync(PB_EI_COMMERCE_PLUS.CheckUserPlusEquityReq request);

    @RpcMethodName("$POST /ehi/question/choose_answer")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void chooseAnswerAsync(PB_QUESTION.ChooseAnswerReq request, RpcCallback<PB_QUESTION.ChooseAnswerResp> callback);

    @RpcMethodName("$POST /ehi/question/choose_answer")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_QUESTION.ChooseAnswerResp> chooseAnswerRxJava(PB_QUESTION.ChooseAnswerReq request);

    @RpcMethodName("$POST /ehi/question/choose_answer")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_QUESTION.ChooseAnswerResp chooseAnswerSync(PB_QUESTION.ChooseAnswerReq request);

    @RpcMethodName("$POST /ehi/teacher/choose")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void chooseTeacherAsync(PB_EI_Teacher.EIChooseTeacherReq request, RpcCallback<PB_EI_Teacher.EIChooseTeacherResp> callback);

    @RpcMethodName("$POST /ehi/teacher/choose")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_Teacher.EIChooseTeacherResp> chooseTeacherRxJava(PB_EI_Teacher.EIChooseTeacherReq request);

    @RpcMethodName("$POST /ehi/teacher/choose")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_Teacher.EIChooseTeacherResp chooseTeacherSync(PB_EI_Teacher.EIChooseTeacherReq request);

    @RpcMethodName("$POST /ehi/ticket/benefits/claim")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void claimBenefitsTicketAsync(PB_Invitation.ClaimBenefitsTicketReq request, RpcCallback<PB_Invitation.ClaimBenefitsTicketResp> callback);

    @RpcMethodName("$POST /ehi/ticket/benefits/claim")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_Invitation.ClaimBenefitsTicketResp> claimBenefitsTicketRxJava(PB_Invitation.ClaimBenefitsTicketReq request);

    @RpcMethodName("$POST /ehi/ticket/benefits/claim")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_Invitation.ClaimBenefitsTicketResp claimBenefitsTicketSync(PB_Invitation.ClaimBenefitsTicketReq request);

    @RpcMethodName("$POST /ehi/ticket/regular_present/claim")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void claimRegularPresentTicketAsync(PB_Invitation.ClaimRegularPresentTicketReq request, RpcCallback<PB_Invitation.ClaimRegularPresentTicketResp> callback);

    @RpcMethodName("$POST /ehi/ticket/regular_present/claim")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_Invitation.ClaimRegularPresentTicketResp> claimRegularPresentTicketRxJava(PB_Invitation.ClaimRegularPresentTicketReq request);

    @RpcMethodName("$POST /ehi/ticket/regular_present/claim")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_Invitation.ClaimRegularPresentTicketResp claimRegularPresentTicketSync(PB_Invitation.ClaimRegularPresentTicketReq request);

    /**
     * Unlike the invitation V2 endpoint, this V2 claim has its own V2 request and response types.
     * It can therefore change independently of the v1 claim at "/claim".
     */
    @RpcMethodName("$POST /ehi/ticket/regular_present/claim2")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void claimRegularPresentTicketV2Async(PB_Invitation.ClaimRegularPresentTicketV2Req request, RpcCallback<PB_Invitation.ClaimRegularPresentTicketV2Resp> callback);

    @RpcMethodName("$POST /ehi/ticket/regular_present/claim2")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_Invitation.ClaimRegularPresentTicketV2Resp> claimRegularPresentTicketV2RxJava(PB_Invitation.ClaimRegularPresentTicketV2Req request);

    @RpcMethodName("$POST /ehi/ticket/regular_present/claim2")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_Invitation.ClaimRegularPresentTicketV2Resp claimRegularPresentTicketV2Sync(PB_Invitation.ClaimRegularPresentTicketV2Req request);

    @RpcMethodName("$POST /ehi/question/classify")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void classifyQuestionAsync(PB_QUESTION.ClassifyQuestionReq request, RpcCallback<PB_QUESTION.ClassifyQuestionResp> callback);

    @RpcMethodName("$POST /ehi/question/classify")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_QUESTION.ClassifyQuestionResp> classifyQuestionRxJava(PB_QUESTION.ClassifyQuestionReq request);

    @RpcMethodName("$POST /ehi/question/classify")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_QUESTION.ClassifyQuestionResp classifyQuestionSync(PB_QUESTION.ClassifyQuestionReq request);

    /**
     * "/ehi/chat/clear" and "/ehi/chat/clear_user_chat" below are distinct endpoints with distinct
     * message types.
     */
    @RpcMethodName("$POST /ehi/chat/clear")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void clearChatAsync(PB_EI_CHAT.ClearChatReq request, RpcCallback<PB_EI_CHAT.ClearChatResp> callback);

    @RpcMethodName("$POST /ehi/chat/clear")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_CHAT.ClearChatResp> clearChatRxJava(PB_EI_CHAT.ClearChatReq request);

    @RpcMethodName("$POST /ehi/chat/clear")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_CHAT.ClearChatResp clearChatSync(PB_EI_CHAT.ClearChatReq request);

    @RpcMethodName("$POST /ehi/chat/clear_user_chat")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void clearUserChatAsync(PB_EI_CHAT.ClearUserChatReq request, RpcCallback<PB_EI_CHAT.ClearUserChatResp> callback);

    @RpcMethodName("$POST /ehi/chat/clear_user_chat")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_CHAT.ClearUserChatResp> clearUserChatRxJava(PB_EI_CHAT.ClearUserChatReq request);

    @RpcMethodName("$POST /ehi/chat/clear_user_chat")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_CHAT.ClearUserChatResp clearUserChatSync(PB_EI_CHAT.ClearUserChatReq request);

    @RpcMethodName("$POST /ehi/tutor_pro/close_room")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void closeTutorProRoomAsync(PB_TUTORPRO.CloseTutorProRoomReq request, RpcCallback<PB_TUTORPRO.CloseTutorProRoomResp> callback);

    @RpcMethodName("$POST /ehi/tutor_pro/close_room")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_TUTORPRO.CloseTutorProRoomResp> closeTutorProRoomRxJava(PB_TUTORPRO.CloseTutorProRoomReq request);

    @RpcMethodName("$POST /ehi/tutor_pro/close_room")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_TUTORPRO.CloseTutorProRoomResp closeTutorProRoomSync(PB_TUTORPRO.CloseTutorProRoomReq request);

    @RpcMethodName("$POST /ehi/commerce/create_order")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void commerceCreateOrderAsync(PB_EI_COMMERCE_ORDER.CreateCommerceOrderReq request, RpcCallback<PB_EI_COMMERCE_ORDER.CreateCommerceOrderResp> callback);

    @RpcMethodName("$POST /ehi/commerce/create_order")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_ORDER.CreateCommerceOrderResp> commerceCreateOrderRxJava(PB_EI_COMMERCE_ORDER.CreateCommerceOrderReq request);

    @RpcMethodName("$POST /ehi/commerce/create_order")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_ORDER.CreateCommerceOrderResp commerceCreateOrderSync(PB_EI_COMMERCE_ORDER.CreateCommerceOrderReq request);

    @RpcMethodName("$POST /ehi/feedback/common_feedback_list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void commonFeedbackListAsync(PB_EI_Feedback.CommonFeedbackListReq request, RpcCallback<PB_EI_Feedback.CommonFeedbackListResp> callback);

    @RpcMethodName("$POST /ehi/feedback/common_feedback_list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_Feedback.CommonFeedbackListResp> commonFeedbackListRxJava(PB_EI_Feedback.CommonFeedbackListReq request);

    @RpcMethodName("$POST /ehi/feedback/common_feedback_list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_Feedback.CommonFeedbackListResp commonFeedbackListSync(PB_EI_Feedback.CommonFeedbackListReq request);

    /**
     * The method name spells "complaint", while the path and message types spell "complain".
     * Search by path or type to find every copy.
     */
    @RpcMethodName("$POST /ehi/community/feedback/complain/bestanswer")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void complaintBestAnswerAsync(PB_H_EI_COMMUNITY.ComplainBestAnswerReq request, RpcCallback<PB_H_EI_COMMUNITY.ComplainBestAnswerResp> callback);

    @RpcMethodName("$POST /ehi/community/feedback/complain/bestanswer")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_H_EI_COMMUNITY.ComplainBestAnswerResp> complaintBestAnswerRxJava(PB_H_EI_COMMUNITY.ComplainBestAnswerReq request);

    @RpcMethodName("$POST /ehi/community/feedback/complain/bestanswer")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_H_EI_COMMUNITY.ComplainBestAnswerResp complaintBestAnswerSync(PB_H_EI_COMMUNITY.ComplainBestAnswerReq request);
  }
}
