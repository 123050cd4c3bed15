package com.welsato.h.service.proto;
import com.welsato.h.auth.proto.PB_Auth$CheckGoogleAuthReq;
import com.welsato.h.auth.proto.PB_Auth$CheckGoogleAuthResp;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$ComplainBestAnswerReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$ComplainBestAnswerResp;
import com.welsato.h.ei_admin.proto.PB_EI_Admin$ChangeTicketReq;
import com.welsato.h.ei_admin.proto.PB_EI_Admin$ChangeTicketResp;
import com.welsato.h.ei_chat.proto.PB_EI_CHAT$ClearChatReq;
import com.welsato.h.ei_chat.proto.PB_EI_CHAT$ClearChatResp;
import com.welsato.h.ei_chat.proto.PB_EI_CHAT$ClearUserChatReq;
import com.welsato.h.ei_chat.proto.PB_EI_CHAT$ClearUserChatResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ORDER$CreateCommerceOrderReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ORDER$CreateCommerceOrderResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$CheckUserPlusEquityReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$CheckUserPlusEquityResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$ConfirmPlusShareCodeReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$ConfirmPlusShareCodeResp;
import com.welsato.h.ei_feedback.proto.PB_EI_Feedback$CommonFeedbackListReq;
import com.welsato.h.ei_feedback.proto.PB_EI_Feedback$CommonFeedbackListResp;
import com.welsato.h.ei_teacher.proto.PB_EI_Teacher$EIChangeTeacherReq;
import com.welsato.h.ei_teacher.proto.PB_EI_Teacher$EIChangeTeacherResp;
import com.welsato.h.ei_teacher.proto.PB_EI_Teacher$EIChooseTeacherReq;
import com.welsato.h.ei_teacher.proto.PB_EI_Teacher$EIChooseTeacherResp;
import com.welsato.h.invitation.proto.PB_Invitation$CheckInvitationReq;
import com.welsato.h.invitation.proto.PB_Invitation$CheckInvitationResp;
import com.welsato.h.invitation.proto.PB_Invitation$CheckRegularPresentTicketReq;
import com.welsato.h.invitation.proto.PB_Invitation$CheckRegularPresentTicketResp;
import com.welsato.h.invitation.proto.PB_Invitation$CheckTicketGetReq;
import com.welsato.h.invitation.proto.PB_Invitation$CheckTicketGetResp;
import com.welsato.h.invitation.proto.PB_Invitation$ClaimBenefitsTicketReq;
import com.welsato.h.invitation.proto.PB_Invitation$ClaimBenefitsTicketResp;
import com.welsato.h.invitation.proto.PB_Invitation$ClaimRegularPresentTicketReq;
import com.welsato.h.invitation.proto.PB_Invitation$ClaimRegularPresentTicketResp;
import com.welsato.h.invitation.proto.PB_Invitation$ClaimRegularPresentTicketV2Req;
import com.welsato.h.invitation.proto.PB_Invitation$ClaimRegularPresentTicketV2Resp;
import com.welsato.h.question.proto.PB_QUESTION$ChooseAnswerReq;
import com.welsato.h.question.proto.PB_QUESTION$ChooseAnswerResp;
import com.welsato.h.question.proto.PB_QUESTION$ClassifyQuestionReq;
import com.welsato.h.question.proto.PB_QUESTION$ClassifyQuestionResp;
import com.welsato.h.ticket_incentive.proto.PB_TICKET_INCENTIVE$CheckInRecordTodayReq;
import com.welsato.h.ticket_incentive.proto.PB_TICKET_INCENTIVE$CheckInRecordTodayResp;
import com.welsato.h.ticket_incentive.proto.PB_TICKET_INCENTIVE$CheckInReq;
import com.welsato.h.ticket_incentive.proto.PB_TICKET_INCENTIVE$CheckInResp;
import com.welsato.h.ticket_incentive.proto.PB_TICKET_INCENTIVE$CheckInSummaryReq;
import com.welsato.h.ticket_incentive.proto.PB_TICKET_INCENTIVE$CheckInSummaryResp;
import com.welsato.h.tutor_pro.proto.PB_TUTORPRO$CancelTutorProReq;
import com.welsato.h.tutor_pro.proto.PB_TUTORPRO$CancelTutorProResp;
import com.welsato.h.tutor_pro.proto.PB_TUTORPRO$CloseTutorProRoomReq;
import com.welsato.h.tutor_pro.proto.PB_TUTORPRO$CloseTutorProRoomResp;
import com.welsato.h.user.proto.PB_User$CheckAccessReq;
import com.welsato.h.user.proto.PB_User$CheckAccessResp;

import io.reactivex.Observable;

import rpc.RpcCallback;

/**
 * Static facade over the RPC interface returned by getApi(). Each call is exposed in three forms
 * that take the same request type: Async reports through an RpcCallback, RxJava returns an
 * Observable, and Sync returns the response object. Every method resolves getApi() again on each
 * call and forwards the arguments unchanged. This class holds no state, so it adds no caching,
 * retry or validation. A null request or callback is passed straight through. Members are sorted
 * by method name, not grouped by RPC, so all three forms of one call are not always next to each
 * other.
 */
public final class Pb_I_Service {

    /**
     * Returns nothing, so the outcome is only available through callback. The wrapper neither
     * wraps nor checks the callback.
     */
    public static void cancelTutorProAsync(PB_TUTORPRO$CancelTutorProReq req, RpcCallback<PB_TUTORPRO$CancelTutorProResp> callback) {
        getApi().cancelTutorProAsync(req, callback);
    }

    /**
     * Hands back the Observable from getApi() untouched. No scheduler is applied here, so
     * subscribeOn and observeOn are left to the caller.
     */
    public static Observable<PB_TUTORPRO$CancelTutorProResp> cancelTutorProRxJava(PB_TUTORPRO$CancelTutorProReq req) {
        return getApi().cancelTutorProRxJava(req);
    }

    /**
     * The response is the return value, so this call does not complete before a response object is
     * in hand. Keep it off threads that must stay responsive.
     */
    public static PB_TUTORPRO$CancelTutorProResp cancelTutorProSync(PB_TUTORPRO$CancelTutorProReq req) {
        return getApi().cancelTutorProSync(req);
    }

    public static void changeTeacherAsync(PB_EI_Teacher$EIChangeTeacherReq req, RpcCallback<PB_EI_Teacher$EIChangeTeacherResp> callback) {
        getApi().changeTeacherAsync(req, callback);
    }

    public static Observable<PB_EI_Teacher$EIChangeTeacherResp> changeTeacherRxJava(PB_EI_Teacher$EIChangeTeacherReq req) {
        return getApi().changeTeacherRxJava(req);
    }

    public static PB_EI_Teacher$EIChangeTeacherResp changeTeacherSync(PB_EI_Teacher$EIChangeTeacherReq req) {
        return getApi().changeTeacherSync(req);
    }

    /**
     * The request and response types come from the ei_admin proto package, unlike the teacher
     * calls around it.
     */
    public static void changeTicketAsync(PB_EI_Admin$ChangeTicketReq req, RpcCallback<PB_EI_Admin$ChangeTicketResp> callback) {
        getApi().changeTicketAsync(req, callback);
    }

    public static Observable<PB_EI_Admin$ChangeTicketResp> changeTicketRxJava(PB_EI_Admin$ChangeTicketReq req) {
        return getApi().changeTicketRxJava(req);
    }

    public static PB_EI_Admin$ChangeTicketResp changeTicketSync(PB_EI_Admin$ChangeTicketReq req) {
        return getApi().changeTicketSync(req);
    }

    public static void checkAccessAsync(PB_User$CheckAccessReq req, RpcCallback<PB_User$CheckAccessResp> callback) {
        getApi().checkAccessAsync(req, callback);
    }

    public static Observable<PB_User$CheckAccessResp> checkAccessRxJava(PB_User$CheckAccessReq req) {
        return getApi().checkAccessRxJava(req);
    }

    public static PB_User$CheckAccessResp checkAccessSync(PB_User$CheckAccessReq req) {
        return getApi().checkAccessSync(req);
    }

    public static void checkGoogleAuthAsync(PB_Auth$CheckGoogleAuthReq req, RpcCallback<PB_Auth$CheckGoogleAuthResp> callback) {
        getApi().checkGoogleAuthAsync(req, callback);
    }

    public static Observable<PB_Auth$CheckGoogleAuthResp> checkGoogleAuthRxJava(PB_Auth$CheckGoogleAuthReq req) {
        return getApi().checkGoogleAuthRxJava(req);
    }

    public static PB_Auth$CheckGoogleAuthResp checkGoogleAuthSync(PB_Auth$CheckGoogleAuthReq req) {
        return getApi().checkGoogleAuthSync(req);
    }

    /**
     * Alphabetical order splits this RPC: checkInRecordToday and its forms sit between
     * checkInAsync and checkInRxJava, and checkInSync comes after checkInSummary. Look for all
     * three forms of checkIn before changing any one of them.
     */
    public static void checkInAsync(PB_TICKET_INCENTIVE$CheckInReq req, RpcCallback<PB_TICKET_INCENTIVE$CheckInResp> callback) {
        getApi().checkInAsync(req, callback);
    }

    public static void checkInRecordTodayAsync(PB_TICKET_INCENTIVE$CheckInRecordTodayReq req, RpcCallback<PB_TICKET_INCENTIVE$CheckInRecordTodayResp> callback) {
        getApi().checkInRecordTodayAsync(req, callback);
    }

    public static Observable<PB_TICKET_INCENTIVE$CheckInRecordTodayResp> checkInRecordTodayRxJava(PB_TICKET_INCENTIVE$CheckInRecordTodayReq req) {
        return getApi().checkInRecordTodayRxJava(req);
    }

    public static PB_TICKET_INCENTIVE$CheckInRecordTodayResp checkInRecordTodaySync(PB_TICKET_INCENTIVE$CheckInRecordTodayReq req) {
        return getApi().checkInRecordTodaySync(req);
    }

    /**
     * Second form of the checkIn RPC begun above checkInRecordTodayAsync. It uses the same request
     * and response types as checkInAsync and checkInSync.
     */
    public static Observable<PB_TICKET_INCENTIVE$CheckInResp> checkInRxJava(PB_TICKET_INCENTIVE$CheckInReq req) {
        return getApi().checkInRxJava(req);
    }

    public static void checkInSummaryAsync(PB_TICKET_INCENTIVE$CheckInSummaryReq req, RpcCallback<PB_TICKET_INCENTIVE$CheckInSummaryResp> callback) {
        getApi().checkInSummaryAsync(req, callback);
    }

    public static Observable<PB_TICKET_INCENTIVE$CheckInSummaryResp> checkInSummaryRxJava(PB_TICKET_INCENTIVE$CheckInSummaryReq req) {
        return getApi().checkInSummaryRxJava(req);
    }

    public static PB_TICKET_INCENTIVE$CheckInSummaryResp checkInSummarySync(PB_TICKET_INCENTIVE$CheckInSummaryReq req) {
        return getApi().checkInSummarySync(req);
    }

    /**
     * Third form of checkIn. Its Async and RxJava forms are further up, because of the sort order.
     */
    public static PB_TICKET_INCENTIVE$CheckInResp checkInSync(PB_TICKET_INCENTIVE$CheckInReq req) {
        return getApi().checkInSync(req);
    }

    /**
     * checkInvitation and checkInvitationV2 use the same CheckInvitationReq and
     * CheckInvitationResp types. A request built for one also compiles for the other, so only the
     * method name selects which remote call is made.
     */
    public static void checkInvitationAsync(PB_Invitation$CheckInvitationReq req, RpcCallback<PB_Invitation$CheckInvitationResp> callback) {
        getApi().checkInvitationAsync(req, callback);
    }

    public static Observable<PB_Invitation$CheckInvitationResp> checkInvitationRxJava(PB_Invitation$CheckInvitationReq req) {
        return getApi().checkInvitationRxJava(req);
    }

    public static PB_Invitation$CheckInvitationResp checkInvitationSync(PB_Invitation$CheckInvitationReq req) {
        return getApi().checkInvitationSync(req);
    }

    /**
     * V2 takes the same request and response types as checkInvitation above. Changing one pair of
     * types affects both sets of wrappers.
     */
    public static void checkInvitationV2Async(PB_Invitation$CheckInvitationReq req, RpcCallback<PB_Invitation$CheckInvitationResp> callback) {
        getApi().checkInvitationV2Async(req, callback);
    }

    public static Observable<PB_Invitation$CheckInvitationResp> checkInvitationV2RxJava(PB_Invitation$CheckInvitationReq req) {
        return getApi().checkInvitationV2RxJava(req);
    }

    public static PB_Invitation$CheckInvitationResp checkInvitationV2Sync(PB_Invitation$CheckInvitationReq req) {
        return getApi().checkInvitationV2Sync(req);
    }

    public static void checkRegularPresentTicketAsync(PB_Invitation$CheckRegularPresentTicketReq req, RpcCallback<PB_Invitation$CheckRegularPresentTicketResp> callback) {
        getApi().checkRegularPresentTicketAsync(req, callback);
    }

    public static Observable<PB_Invitation$CheckRegularPresentTicketResp> checkRegularPresentTicketRxJava(PB_Invitation$CheckRegularPresentTicketReq req) {
        return getApi().checkRegularPresentTicketRxJava(req);
    }

    public static PB_Invitation$CheckRegularPresentTicketResp checkRegularPresentTicketSync(PB_Invitation$CheckRegularPresentTicketReq req) {
        return getApi().checkRegularPresentTicketSync(req);
    }

    /**
     * The method name says checkTicketCanGet, but the types are CheckTicketGetReq and
     * CheckTicketGetResp. Search by the type name when looking for callers of this RPC.
     */
    public static void checkTicketCanGetAsync(PB_Invitation$CheckTicketGetReq req, RpcCallback<PB_Invitation$CheckTicketGetResp> callback) {
        getApi().checkTicketCanGetAsync(req, callback);
    }

    public static Observable<PB_Invitation$CheckTicketGetResp> checkTicketCanGetRxJava(PB_Invitation$CheckTicketGetReq req) {
        return getApi().checkTicketCanGetRxJava(req);
    }

    public static PB_Invitation$CheckTicketGetResp checkTicketCanGetSync(PB_Invitation$CheckTicketGetReq req) {
        return getApi().checkTicketCanGetSync(req);
    }

    public static void checkUserPlusEquityAsync(PB_EI_COMMERCE_PLUS$CheckUserPlusEquityReq req, RpcCallback<PB_EI_COMMERCE_PLUS$CheckUserPlusEquityResp> callback) {
        getApi().checkUserPlusEquityAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS$CheckUserPlusEquityResp> checkUserPlusEquityRxJava(PB_EI_COMMERCE_PLUS$CheckUserPlusEquityReq req) {
        return getApi().checkUserPlusEquityRxJava(req);
    }

    public static PB_EI_COMMERCE_PLUS$CheckUserPlusEquityResp checkUserPlusEquitySync(PB_EI_COMMERCE_PLUS$CheckUserPlusEquityReq req) {
        return getApi().checkUserPlusEquitySync(req);
    }

    public static void chooseAnswerAsync(PB_QUESTION$ChooseAnswerReq req, RpcCallback<PB_QUESTION$ChooseAnswerResp> callback) {
        getApi().chooseAnswerAsync(req, callback);
    }

    public static Observable<PB_QUESTION$ChooseAnswerResp> chooseAnswerRxJava(PB_QUESTION$ChooseAnswerReq req) {
        return getApi().chooseAnswerRxJava(req);
    }

    public static PB_QUESTION$ChooseAnswerResp chooseAnswerSync(PB_QUESTION$ChooseAnswerReq req) {
        return getApi().chooseAnswerSync(req);
    }

    public static void chooseTeacherAsync(PB_EI_Teacher$EIChooseTeacherReq req, RpcCallback<PB_EI_Teacher$EIChooseTeacherResp> callback) {
        getApi().chooseTeacherAsync(req, callback);
    }

    public static Observable<PB_EI_Teacher$EIChooseTeacherResp> chooseTeacherRxJava(PB_EI_Teacher$EIChooseTeacherReq req) {
        return getApi().chooseTeacherRxJava(req);
    }

    public static PB_EI_Teacher$EIChooseTeacherResp chooseTeacherSync(PB_EI_Teacher$EIChooseTeacherReq req) {
        return getApi().chooseTeacherSync(req);
    }

    public static void claimBenefitsTicketAsync(PB_Invitation$ClaimBenefitsTicketReq req, RpcCallback<PB_Invitation$ClaimBenefitsTicketResp> callback) {
        getApi().claimBenefitsTicketAsync(req, callback);
    }

    public static Observable<PB_Invitation$ClaimBenefitsTicketResp> claimBenefitsTicketRxJava(PB_Invitation$ClaimBenefitsTicketReq req) {
        return getApi().claimBenefitsTicketRxJava(req);
    }

    public static PB_Invitation$ClaimBenefitsTicketResp claimBenefitsTicketSync(PB_Invitation$ClaimBenefitsTicketReq req) {
        return getApi().claimBenefitsTicketSync(req);
    }

    /**
     * claimRegularPresentTicket and its V2 form take different types, unlike the two
     * checkInvitation variants. A request object cannot be reused between them.
     */
    public static void claimRegularPresentTicketAsync(PB_Invitation$ClaimRegularPresentTicketReq req, RpcCallback<PB_Invitation$ClaimRegularPresentTicketResp> callback) {
        getApi().claimRegularPresentTicketAsync(req, callback);
    }

    public static Observable<PB_Invitation$ClaimRegularPresentTicketResp> claimRegularPresentTicketRxJava(PB_Invitation$ClaimRegularPresentTicketReq req) {
        return getApi().claimRegularPresentTicketRxJava(req);
    }

    public static PB_Invitation$ClaimRegularPresentTicketResp claimRegularPresentTicketSync(PB_Invitation$ClaimRegularPresentTicketReq req) {
        return getApi().claimRegularPresentTicketSync(req);
    }

    /**
     * V2 has its own ClaimRegularPresentTicketV2Req and Resp types, so switching a caller to this
     * form means building a different request.
     */
    public static void claimRegularPresentTicketV2Async(PB_Invitation$ClaimRegularPresentTicketV2Req req, RpcCallback<PB_Invitation$ClaimRegularPresentTicketV2Resp> callback) {
        getApi().claimRegularPresentTicketV2Async(req, callback);
    }

    public static Observable<PB_Invitation$ClaimRegularPresentTicketV2Resp> claimRegularPresentTicketV2RxJava(PB_Invitation$ClaimRegularPresentTicketV2Req req) {
        return getApi().claimRegularPresentTicketV2RxJava(req);
    }

    public static PB_Invitation$ClaimRegularPresentTicketV2Resp claimRegularPresentTicketV2Sync(PB_Invitation$ClaimRegularPresentTicketV2Req req) {
        return getApi().claimRegularPresentTicketV2Sync(req);
    }

    public static void classifyQuestionAsync(PB_QUESTION$ClassifyQuestionReq req, RpcCallback<PB_QUESTION$ClassifyQuestionResp> callback) {
        getApi().classifyQuestionAsync(req, callback);
    }

    public static Observable<PB_QUESTION$ClassifyQuestionResp> classifyQuestionRxJava(PB_QUESTION$ClassifyQuestionReq req) {
        return getApi().classifyQuestionRxJava(req);
    }

    public static PB_QUESTION$ClassifyQuestionResp classifyQuestionSync(PB_QUESTION$ClassifyQuestionReq req) {
        return getApi().classifyQuestionSync(req);
    }

    public static void clearChatAsync(PB_EI_CHAT$ClearChatReq req, RpcCallback<PB_EI_CHAT$ClearChatResp> callback) {
        getApi().clearChatAsync(req, callback);
    }

    public static Observable<PB_EI_CHAT$ClearChatResp> clearChatRxJava(PB_EI_CHAT$ClearChatReq req) {
        return getApi().clearChatRxJava(req);
    }

    public static PB_EI_CHAT$ClearChatResp clearChatSync(PB_EI_CHAT$ClearChatReq req) {
        return getApi().clearChatSync(req);
    }

    public static void clearUserChatAsync(PB_EI_CHAT$ClearUserChatReq req, RpcCallback<PB_EI_CHAT$ClearUserChatResp> callback) {
        getApi().clearUserChatAsync(req, callback);
    }

    public static Observable<PB_EI_CHAT$ClearUserChatResp> clearUserChatRxJava(PB_EI_CHAT$ClearUserChatReq req) {
        return getApi().clearUserChatRxJava(req);
    }

    public static PB_EI_CHAT$ClearUserChatResp clearUserChatSync(PB_EI_CHAT$ClearUserChatReq req) {
        return getApi().clearUserChatSync(req);
    }

    public static void closeTutorProRoomAsync(PB_TUTORPRO$CloseTutorProRoomReq req, RpcCallback<PB_TUTORPRO$CloseTutorProRoomResp> callback) {
        getApi().closeTutorProRoomAsync(req, callback);
    }

    public static Observable<PB_TUTORPRO$CloseTutorProRoomResp> closeTutorProRoomRxJava(PB_TUTORPRO$CloseTutorProRoomReq req) {
        return getApi().closeTutorProRoomRxJava(req);
    }

    public static PB_TUTORPRO$CloseTutorProRoomResp closeTutorProRoomSync(PB_TUTORPRO$CloseTutorProRoomReq req) {
        return getApi().closeTutorProRoomSync(req);
    }

    /**
     * The method name starts with commerce, but the types are CreateCommerceOrderReq and
     * CreateCommerceOrderResp from PB_EI_COMMERCE_ORDER. The sort position follows the method
     * name.
     */
    public static void commerceCreateOrderAsync(PB_EI_COMMERCE_ORDER$CreateCommerceOrderReq req, RpcCallback<PB_EI_COMMERCE_ORDER$CreateCommerceOrderResp> callback) {
        getApi().commerceCreateOrderAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_ORDER$CreateCommerceOrderResp> commerceCreateOrderRxJava(PB_EI_COMMERCE_ORDER$CreateCommerceOrderReq req) {
        return getApi().commerceCreateOrderRxJava(req);
    }

    public static PB_EI_COMMERCE_ORDER$CreateCommerceOrderResp commerceCreateOrderSync(PB_EI_COMMERCE_ORDER$CreateCommerceOrderReq req) {
        return getApi().commerceCreateOrderSync(req);
    }

    public static void commonFeedbackListAsync(PB_EI_Feedback$CommonFeedbackListReq req, RpcCallback<PB_EI_Feedback$CommonFeedbackListResp> callback) {
        getApi().commonFeedbackListAsync(req, callback);
    }

    public static Observable<PB_EI_Feedback$CommonFeedbackListResp> commonFeedbackListRxJava(PB_EI_Feedback$CommonFeedbackListReq req) {
        return getApi().commonFeedbackListRxJava(req);
    }

    public static PB_EI_Feedback$CommonFeedbackListResp commonFeedbackListSync(PB_EI_Feedback$CommonFeedbackListReq req) {
        return getApi().commonFeedbackListSync(req);
    }

    /**
     * The method name reads complaintBestAnswer, while the types are ComplainBestAnswerReq and
     * ComplainBestAnswerResp. The forwarded call uses exactly the same name, so renaming the
     * wrapper alone keeps compiling, but renaming the call on getApi() needs the matching
     * interface method.
     */
    public static void complaintBestAnswerAsync(PB_H_EI_COMMUNITY$ComplainBestAnswerReq req, RpcCallback<PB_H_EI_COMMUNITY$ComplainBestAnswerResp> callback) {
        getApi().complaintBestAnswerAsync(req, callback);
    }

    public static Observable<PB_H_EI_COMMUNITY$ComplainBestAnswerResp> complaintBestAnswerRxJava(PB_H_EI_COMMUNITY$ComplainBestAnswerReq req) {
        return getApi().complaintBestAnswerRxJava(req);
    }

    public static PB_H_EI_COMMUNITY$ComplainBestAnswerResp complaintBestAnswerSync(PB_H_EI_COMMUNITY$ComplainBestAnswerReq req) {
        return getApi().complaintBestAnswerSync(req);
    }

    /**
     * confirmPlusShareCode shares the PB_EI_COMMERCE_PLUS proto with checkUserPlusEquity, but it
     * is a separate RPC with its own request and response types.
     */
    public static void confirmPlusShareCodeAsync(PB_EI_COMMERCE_PLUS$ConfirmPlusShareCodeReq req, RpcCallback<PB_EI_COMMERCE_PLUS$ConfirmPlusShareCodeResp> callback) {
        getApi().confirmPlusShareCodeAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS$ConfirmPlusShareCodeResp> confirmPlusShareCodeRxJava(PB_EI_COMMERCE_PLUS$ConfirmPlusShareCodeReq req) {
        return getApi().confirmPlusShareCodeRxJava(req);
    }

    public static PB_EI_COMMERCE_PLUS$ConfirmPlusShareCodeResp confirmPlusShareCodeSync(PB_EI_COMMERCE_PLUS$ConfirmPlusShareCodeReq req) {
        return getApi().confirmPlusShareCodeSync(req);
    }
}
