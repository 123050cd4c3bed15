package com.welsato.h.service.proto;

import com.bytedance.rpc.serialize.SerializeType;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$BlockListReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$BlockListResp;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$BlockUserReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$BlockUserResp;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$ActivityAddTicketsReq;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$ActivityAddTicketsResp;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$ActivityDisplayReq;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$ActivityDisplayResp;
import com.welsato.h.ei_admin.proto.PB_EI_Admin$AddTicketsByEmailReq;
import com.welsato.h.ei_admin.proto.PB_EI_Admin$AddTicketsByEmailResp;
import com.welsato.h.ei_admin.proto.PB_EI_Admin$ChangeTicketReq;
import com.welsato.h.ei_admin.proto.PB_EI_Admin$ChangeTicketResp;
import com.welsato.h.ei_chat.proto.PB_EI_CHAT$BatchGetAITutorComponentsReq;
import com.welsato.h.ei_chat.proto.PB_EI_CHAT$BatchGetAITutorComponentsResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$AssetConvertReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$AssetConvertResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO$BoughtCoursesReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO$BoughtCoursesResp;
import com.welsato.h.ei_privacy.proto.PB_EI_PRIVACY$AddPrivacyPolicyDeviceReq;
import com.welsato.h.ei_privacy.proto.PB_EI_PRIVACY$AddPrivacyPolicyDeviceResp;
import com.welsato.h.ei_spark.proto.PB_EI_SPARK$BindSparkTmplReq;
import com.welsato.h.ei_spark.proto.PB_EI_SPARK$BindSparkTmplResp;
import com.welsato.h.ei_teacher.proto.PB_EI_Teacher$EIChangeTeacherReq;
import com.welsato.h.ei_teacher.proto.PB_EI_Teacher$EIChangeTeacherResp;
import com.welsato.h.ei_ticket.proto.PB_EI_Ticket$AskTutorByAdsReq;
import com.welsato.h.ei_ticket.proto.PB_EI_Ticket$AskTutorByAdsResp;
import com.welsato.h.ei_ticket.proto.PB_EI_Ticket$AskTutorByTicketReq;
import com.welsato.h.ei_ticket.proto.PB_EI_Ticket$AskTutorByTicketResp;
import com.welsato.h.invitation.proto.PB_Invitation$BindInvitationCodeReq;
import com.welsato.h.invitation.proto.PB_Invitation$BindInvitationCodeResp;
import com.welsato.h.question.proto.PB_QUESTION$AskForTutorReq;
import com.welsato.h.question.proto.PB_QUESTION$AskForTutorResp;
import com.welsato.h.question.proto.PB_QUESTION$BatchReportQuestionEventReq;
import com.welsato.h.question.proto.PB_QUESTION$BatchReportQuestionEventResp;
import com.welsato.h.question.proto.PB_QUESTION$CancelCrowdSolvingReq;
import com.welsato.h.question.proto.PB_QUESTION$CancelCrowdSolvingResp;
import com.welsato.h.tutor_pro.proto.PB_TUTORPRO$AgreeTutorProRechargeReq;
import com.welsato.h.tutor_pro.proto.PB_TUTORPRO$AgreeTutorProRechargeResp;
import com.welsato.h.tutor_pro.proto.PB_TUTORPRO$AskTutorProReq;
import com.welsato.h.tutor_pro.proto.PB_TUTORPRO$AskTutorProResp;
import com.welsato.h.tutor_pro.proto.PB_TUTORPRO$CancelTutorProReq;
import com.welsato.h.tutor_pro.proto.PB_TUTORPRO$CancelTutorProResp;
import com.welsato.h.user.proto.PB_User$CheckAccessReq;
import com.welsato.h.user.proto.PB_User$CheckAccessResp;

import io.reactivex.Observable;

import annotations.RpcFlag;
import annotations.RpcMethodName;
import annotations.RpcSerialize;

import callback.RpcCallback;

// RPC endpoints of the HI service, declared in asynchronous, RxJava and synchronous forms.
public final class Pb_I_Service {
  public interface HIServiceApi {
    /**
     * In the Sync form the response is the return value, so the calling thread waits until the
     * round trip is over.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/activity/tickets/add")
    @RpcFlag(true)
    PB_EI_Activity$ActivityAddTicketsResp activityAddTicketsSync(PB_EI_Activity$ActivityAddTicketsReq request);

    /**
     * This endpoint is declared in Sync and RxJava forms only, so callback-style callers subscribe
     * to this Observable instead.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/activity/tickets/add")
    @RpcFlag(true)
    Observable<PB_EI_Activity$ActivityAddTicketsResp> activityAddTicketsRxJava(PB_EI_Activity$ActivityAddTicketsReq request);

    /**
     * Sync, RxJava and Async forms repeat the same "$POST /ehi/activity/display" string and the
     * same annotations, and must be changed together.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/activity/display")
    @RpcFlag(true)
    PB_EI_Activity$ActivityDisplayResp activityDisplaySync(PB_EI_Activity$ActivityDisplayReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/activity/display")
    @RpcFlag(true)
    Observable<PB_EI_Activity$ActivityDisplayResp> activityDisplayRxJava(PB_EI_Activity$ActivityDisplayReq request);

    /**
     * In the Async form the result reaches the caller through the callback rather than a return
     * value.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/activity/display")
    @RpcFlag(true)
    void activityDisplayAsync(PB_EI_Activity$ActivityDisplayReq request, RpcCallback<PB_EI_Activity$ActivityDisplayResp> callback);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/privacy/add")
    @RpcFlag(true)
    PB_EI_PRIVACY$AddPrivacyPolicyDeviceResp addPrivacyPolicyDeviceSync(PB_EI_PRIVACY$AddPrivacyPolicyDeviceReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/privacy/add")
    @RpcFlag(true)
    Observable<PB_EI_PRIVACY$AddPrivacyPolicyDeviceResp> addPrivacyPolicyDeviceRxJava(PB_EI_PRIVACY$AddPrivacyPolicyDeviceReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/privacy/add")
    @RpcFlag(true)
    void addPrivacyPolicyDeviceAsync(PB_EI_PRIVACY$AddPrivacyPolicyDeviceReq request, RpcCallback<PB_EI_PRIVACY$AddPrivacyPolicyDeviceResp> callback);

    /**
     * This admin path takes an AddTicketsByEmail request from the PB_EI_Admin package. It is a
     * different call from activityAddTickets*, which posts an ActivityAddTickets request to
     * /ehi/activity/tickets/add.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/admin/add_tickets_by_email")
    @RpcFlag(true)
    PB_EI_Admin$AddTicketsByEmailResp addTicketsByEmailSync(PB_EI_Admin$AddTicketsByEmailReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/admin/add_tickets_by_email")
    @RpcFlag(true)
    Observable<PB_EI_Admin$AddTicketsByEmailResp> addTicketsByEmailRxJava(PB_EI_Admin$AddTicketsByEmailReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/admin/add_tickets_by_email")
    @RpcFlag(true)
    void addTicketsByEmailAsync(PB_EI_Admin$AddTicketsByEmailReq request, RpcCallback<PB_EI_Admin$AddTicketsByEmailResp> callback);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/tutor_pro/recharge")
    @RpcFlag(true)
    PB_TUTORPRO$AgreeTutorProRechargeResp agreeTutorProRechargeSync(PB_TUTORPRO$AgreeTutorProRechargeReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/tutor_pro/recharge")
    @RpcFlag(true)
    Observable<PB_TUTORPRO$AgreeTutorProRechargeResp> agreeTutorProRechargeRxJava(PB_TUTORPRO$AgreeTutorProRechargeReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/tutor_pro/recharge")
    @RpcFlag(true)
    void agreeTutorProRechargeAsync(PB_TUTORPRO$AgreeTutorProRechargeReq request, RpcCallback<PB_TUTORPRO$AgreeTutorProRechargeResp> callback);

    /**
     * /ehi/tutor/ask and /ehi/tutor_pro/ask are separate endpoints with separate request types,
     * PB_QUESTION and PB_TUTORPRO. The shared "ask" suffix does not make them interchangeable.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/tutor/ask")
    @RpcFlag(true)
    PB_QUESTION$AskForTutorResp askForTutorSync(PB_QUESTION$AskForTutorReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/tutor/ask")
    @RpcFlag(true)
    Observable<PB_QUESTION$AskForTutorResp> askForTutorRxJava(PB_QUESTION$AskForTutorReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/tutor/ask")
    @RpcFlag(true)
    void askForTutorAsync(PB_QUESTION$AskForTutorReq request, RpcCallback<PB_QUESTION$AskForTutorResp> callback);

    /**
     * ask_by_ads and ask_by_ticket both take PB_EI_Ticket messages but post to different paths.
     * The package of the request type alone does not identify the endpoint.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/tutor/ask_by_ads")
    @RpcFlag(true)
    PB_EI_Ticket$AskTutorByAdsResp askTutorByAdsSync(PB_EI_Ticket$AskTutorByAdsReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/tutor/ask_by_ads")
    @RpcFlag(true)
    Observable<PB_EI_Ticket$AskTutorByAdsResp> askTutorByAdsRxJava(PB_EI_Ticket$AskTutorByAdsReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/tutor/ask_by_ads")
    @RpcFlag(true)
    void askTutorByAdsAsync(PB_EI_Ticket$AskTutorByAdsReq request, RpcCallback<PB_EI_Ticket$AskTutorByAdsResp> callback);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/tutor/ask_by_ticket")
    @RpcFlag(true)
    PB_EI_Ticket$AskTutorByTicketResp askTutorByTicketSync(PB_EI_Ticket$AskTutorByTicketReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/tutor/ask_by_ticket")
    @RpcFlag(true)
    Observable<PB_EI_Ticket$AskTutorByTicketResp> askTutorByTicketRxJava(PB_EI_Ticket$AskTutorByTicketReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/tutor/ask_by_ticket")
    @RpcFlag(true)
    void askTutorByTicketAsync(PB_EI_Ticket$AskTutorByTicketReq request, RpcCallback<PB_EI_Ticket$AskTutorByTicketResp> callback);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/tutor_pro/ask")
    @RpcFlag(true)
    PB_TUTORPRO$AskTutorProResp askTutorProSync(PB_TUTORPRO$AskTutorProReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/tutor_pro/ask")
    @RpcFlag(true)
    Observable<PB_TUTORPRO$AskTutorProResp> askTutorProRxJava(PB_TUTORPRO$AskTutorProReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/tutor_pro/ask")
    @RpcFlag(true)
    void askTutorProAsync(PB_TUTORPRO$AskTutorProReq request, RpcCallback<PB_TUTORPRO$AskTutorProResp> callback);

    /**
     * These methods post AssetConvert messages to /ehi/commerce/asset/convert under the
     * assertConvert prefix. Search by that prefix or by the path to find all three forms.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/commerce/asset/convert")
    @RpcFlag(true)
    PB_EI_COMMERCE_PLUS$AssetConvertResp assertConvertSync(PB_EI_COMMERCE_PLUS$AssetConvertReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/commerce/asset/convert")
    @RpcFlag(true)
    Observable<PB_EI_COMMERCE_PLUS$AssetConvertResp> assertConvertRxJava(PB_EI_COMMERCE_PLUS$AssetConvertReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/commerce/asset/convert")
    @RpcFlag(true)
    void assertConvertAsync(PB_EI_COMMERCE_PLUS$AssetConvertReq request, RpcCallback<PB_EI_COMMERCE_PLUS$AssetConvertResp> callback);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/chat/ai_tutor_component/batch_get")
    @RpcFlag(true)
    PB_EI_CHAT$BatchGetAITutorComponentsResp batchGetAITutorComponentsSync(PB_EI_CHAT$BatchGetAITutorComponentsReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/chat/ai_tutor_component/batch_get")
    @RpcFlag(true)
    Observable<PB_EI_CHAT$BatchGetAITutorComponentsResp> batchGetAITutorComponentsRxJava(PB_EI_CHAT$BatchGetAITutorComponentsReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/chat/ai_tutor_component/batch_get")
    @RpcFlag(true)
    void batchGetAITutorComponentsAsync(PB_EI_CHAT$BatchGetAITutorComponentsReq request, RpcCallback<PB_EI_CHAT$BatchGetAITutorComponentsResp> callback);

    /**
     * The Java name says batchReport, while the path is /ehi/question/batch/event. Both names
     * refer to this one endpoint.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/question/batch/event")
    @RpcFlag(true)
    PB_QUESTION$BatchReportQuestionEventResp batchReportQuestionEventSync(PB_QUESTION$BatchReportQuestionEventReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/question/batch/event")
    @RpcFlag(true)
    Observable<PB_QUESTION$BatchReportQuestionEventResp> batchReportQuestionEventRxJava(PB_QUESTION$BatchReportQuestionEventReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/question/batch/event")
    @RpcFlag(true)
    void batchReportQuestionEventAsync(PB_QUESTION$BatchReportQuestionEventReq request, RpcCallback<PB_QUESTION$BatchReportQuestionEventResp> callback);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/invitation/code/bind")
    @RpcFlag(true)
    PB_Invitation$BindInvitationCodeResp bindInvitationCodeSync(PB_Invitation$BindInvitationCodeReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/invitation/code/bind")
    @RpcFlag(true)
    Observable<PB_Invitation$BindInvitationCodeResp> bindInvitationCodeRxJava(PB_Invitation$BindInvitationCodeReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/invitation/code/bind")
    @RpcFlag(true)
    void bindInvitationCodeAsync(PB_Invitation$BindInvitationCodeReq request, RpcCallback<PB_Invitation$BindInvitationCodeResp> callback);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/spark/bind")
    @RpcFlag(true)
    PB_EI_SPARK$BindSparkTmplResp bindSparkTmplSync(PB_EI_SPARK$BindSparkTmplReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/spark/bind")
    @RpcFlag(true)
    Observable<PB_EI_SPARK$BindSparkTmplResp> bindSparkTmplRxJava(PB_EI_SPARK$BindSparkTmplReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/spark/bind")
    @RpcFlag(true)
    void bindSparkTmplAsync(PB_EI_SPARK$BindSparkTmplReq request, RpcCallback<PB_EI_SPARK$BindSparkTmplResp> callback);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/community/block/list")
    @RpcFlag(true)
    PB_H_EI_COMMUNITY$BlockListResp blockListSync(PB_H_EI_COMMUNITY$BlockListReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/community/block/list")
    @RpcFlag(true)
    Observable<PB_H_EI_COMMUNITY$BlockListResp> blockListRxJava(PB_H_EI_COMMUNITY$BlockListReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/community/block/list")
    @RpcFlag(true)
    void blockListAsync(PB_H_EI_COMMUNITY$BlockListReq request, RpcCallback<PB_H_EI_COMMUNITY$BlockListResp> callback);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/community/block/user")
    @RpcFlag(true)
    PB_H_EI_COMMUNITY$BlockUserResp blockUserSync(PB_H_EI_COMMUNITY$BlockUserReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/community/block/user")
    @RpcFlag(true)
    Observable<PB_H_EI_COMMUNITY$BlockUserResp> blockUserRxJava(PB_H_EI_COMMUNITY$BlockUserReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/community/block/user")
    @RpcFlag(true)
    void blockUserAsync(PB_H_EI_COMMUNITY$BlockUserReq request, RpcCallback<PB_H_EI_COMMUNITY$BlockUserResp> callback);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/commerce/courses/bought")
    @RpcFlag(true)
    PB_EI_COMMERCE_VIDEO$BoughtCoursesResp boughtCoursesSync(PB_EI_COMMERCE_VIDEO$BoughtCoursesReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/commerce/courses/bought")
    @RpcFlag(true)
    Observable<PB_EI_COMMERCE_VIDEO$BoughtCoursesResp> boughtCoursesRxJava(PB_EI_COMMERCE_VIDEO$BoughtCoursesReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/commerce/courses/bought")
    @RpcFlag(true)
    void boughtCoursesAsync(PB_EI_COMMERCE_VIDEO$BoughtCoursesReq request, RpcCallback<PB_EI_COMMERCE_VIDEO$BoughtCoursesResp> callback);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/question/cancel_crowd")
    @RpcFlag(true)
    PB_QUESTION$CancelCrowdSolvingResp cancelCrowdSolvingSync(PB_QUESTION$CancelCrowdSolvingReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/question/cancel_crowd")
    @RpcFlag(true)
    Observable<PB_QUESTION$CancelCrowdSolvingResp> cancelCrowdSolvingRxJava(PB_QUESTION$CancelCrowdSolvingReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/question/cancel_crowd")
    @RpcFlag(true)
    void cancelCrowdSolvingAsync(PB_QUESTION$CancelCrowdSolvingReq request, RpcCallback<PB_QUESTION$CancelCrowdSolvingResp> callback);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/tutor_pro/cancel")
    @RpcFlag(true)
    PB_TUTORPRO$CancelTutorProResp cancelTutorProSync(PB_TUTORPRO$CancelTutorProReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/tutor_pro/cancel")
    @RpcFlag(true)
    Observable<PB_TUTORPRO$CancelTutorProResp> cancelTutorProRxJava(PB_TUTORPRO$CancelTutorProReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/tutor_pro/cancel")
    @RpcFlag(true)
    void cancelTutorProAsync(PB_TUTORPRO$CancelTutorProReq request, RpcCallback<PB_TUTORPRO$CancelTutorProResp> callback);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/teacher/change")
    @RpcFlag(true)
    PB_EI_Teacher$EIChangeTeacherResp changeTeacherSync(PB_EI_Teacher$EIChangeTeacherReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/teacher/change")
    @RpcFlag(true)
    Observable<PB_EI_Teacher$EIChangeTeacherResp> changeTeacherRxJava(PB_EI_Teacher$EIChangeTeacherReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/teacher/change")
    @RpcFlag(true)
    void changeTeacherAsync(PB_EI_Teacher$EIChangeTeacherReq request, RpcCallback<PB_EI_Teacher$EIChangeTeacherResp> callback);

    /**
     * changeTicket sits under /ehi/admin next to addTicketsByEmail. It carries the same
     * serialization and flag as the user-facing calls, and nothing in this interface separates
     * admin calls from the others.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/admin/change_ticket")
    @RpcFlag(true)
    PB_EI_Admin$ChangeTicketResp changeTicketSync(PB_EI_Admin$ChangeTicketReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/admin/change_ticket")
    @RpcFlag(true)
    Observable<PB_EI_Admin$ChangeTicketResp> changeTicketRxJava(PB_EI_Admin$ChangeTicketReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/admin/change_ticket")
    @RpcFlag(true)
    void changeTicketAsync(PB_EI_Admin$ChangeTicketReq request, RpcCallback<PB_EI_Admin$ChangeTicketResp> callback);

    /**
     * check_access is declared in RxJava and Async forms only. A caller that needs a blocking
     * result has to wait on this Observable itself.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/user/check_access")
    @RpcFlag(true)
    Observable<PB_User$CheckAccessResp> checkAccessRxJava(PB_User$CheckAccessReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/user/check_access")
    @RpcFlag(true)
    void checkAccessAsync(PB_User$CheckAccessReq request, RpcCallback<PB_User$CheckAccessResp> callback);
  }
}
