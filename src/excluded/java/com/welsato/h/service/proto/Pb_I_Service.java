package com.welsato.h.service.proto;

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
import com.welsato.h.ei_chat.proto.PB_EI_CHAT$BatchGetAITutorComponentsReq;
import com.welsato.h.ei_chat.proto.PB_EI_CHAT$BatchGetAITutorComponentsResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_AD$ADCashReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_AD$ADCashResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_AD$ADConfigReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_AD$ADConfigResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_AD$ADFinishWatchReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_AD$ADFinishWatchResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_AD$ADPointMigrationReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_AD$ADPointMigrationResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_AD$ADUnlockAnswerReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_AD$ADUnlockAnswerResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_AD$ADWatchProgressReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_AD$ADWatchProgressResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$AssetConvertReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$AssetConvertResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO$BoughtCoursesReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO$BoughtCoursesResp;
import com.welsato.h.ei_privacy.proto.PB_EI_PRIVACY$AddPrivacyPolicyDeviceReq;
import com.welsato.h.ei_privacy.proto.PB_EI_PRIVACY$AddPrivacyPolicyDeviceResp;
import com.welsato.h.ei_spark.proto.PB_EI_SPARK$BindSparkTmplReq;
import com.welsato.h.ei_spark.proto.PB_EI_SPARK$BindSparkTmplResp;
import com.welsato.h.ei_ticket.proto.PB_EI_Ticket$AskTutorByAdsReq;
import com.welsato.h.ei_ticket.proto.PB_EI_Ticket$AskTutorByAdsResp;
import com.welsato.h.ei_ticket.proto.PB_EI_Ticket$AskTutorByTicketReq;
import com.welsato.h.ei_ticket.proto.PB_EI_Ticket$AskTutorByTicketResp;
import com.welsato.h.invitation.proto.PB_Invitation$AcquireInvitationCodeReq;
import com.welsato.h.invitation.proto.PB_Invitation$AcquireInvitationCodeResp;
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

import io.reactivex.Observable;

import js.RpcCallback;

//  Static wrappers that forward each service call (async callback, Rx observable and
//  synchronous forms) to the shared API object.
public final class Pb_I_Service {

    /**
     * Each RPC gets three wrappers, always in the order Async, RxJava, Sync. The groups are sorted
     * by method name in ASCII order, so the "aD" names sort ahead of "acquire" because 'D' (0x44)
     * comes before 'c' (0x63). A new RPC goes in its sorted slot with all three forms.
     */
    public static void aDCashAsync(
            PB_EI_COMMERCE_AD$ADCashReq param,
            RpcCallback<PB_EI_COMMERCE_AD$ADCashResp> callback) {
        // getApi() is called again on every call and is never stored in this class, so each call
        // goes to whatever object it returns at that moment. param and callback are passed on as
        // the same references with no null check here. The Async form returns nothing and never
        // calls callback itself, so the outcome reaches the caller only through what
        // getApi().aDCashAsync does with callback.
        getApi().aDCashAsync(param, callback);
    }

    /**
     * The Observable is returned exactly as getApi() built it. This layer adds no scheduler, retry
     * or error mapping, so callers pick their own threading and must handle onError themselves.
     */
    public static Observable<PB_EI_COMMERCE_AD$ADCashResp> aDCashRxJava(
            PB_EI_COMMERCE_AD$ADCashReq param) {
        return getApi().aDCashRxJava(param);
    }

    /**
     * The response is returned directly, so the calling thread waits until getApi().aDCashSync
     * returns. There is no try/catch here, so any exception it throws reaches the caller
     * unchanged, and a null result is passed through as null.
     */
    public static PB_EI_COMMERCE_AD$ADCashResp aDCashSync(
            PB_EI_COMMERCE_AD$ADCashReq param) {
        return getApi().aDCashSync(param);
    }

    public static void aDConfigAsync(
            PB_EI_COMMERCE_AD$ADConfigReq param,
            RpcCallback<PB_EI_COMMERCE_AD$ADConfigResp> callback) {
        getApi().aDConfigAsync(param, callback);
    }

    public static Observable<PB_EI_COMMERCE_AD$ADConfigResp> aDConfigRxJava(
            PB_EI_COMMERCE_AD$ADConfigReq param) {
        return getApi().aDConfigRxJava(param);
    }

    public static PB_EI_COMMERCE_AD$ADConfigResp aDConfigSync(
            PB_EI_COMMERCE_AD$ADConfigReq param) {
        return getApi().aDConfigSync(param);
    }

    public static void aDFinishWatchAsync(
            PB_EI_COMMERCE_AD$ADFinishWatchReq param,
            RpcCallback<PB_EI_COMMERCE_AD$ADFinishWatchResp> callback) {
        getApi().aDFinishWatchAsync(param, callback);
    }

    public static Observable<PB_EI_COMMERCE_AD$ADFinishWatchResp> aDFinishWatchRxJava(
            PB_EI_COMMERCE_AD$ADFinishWatchReq param) {
        return getApi().aDFinishWatchRxJava(param);
    }

    public static PB_EI_COMMERCE_AD$ADFinishWatchResp aDFinishWatchSync(
            PB_EI_COMMERCE_AD$ADFinishWatchReq param) {
        return getApi().aDFinishWatchSync(param);
    }

    public static void aDPointMigrationAsync(
            PB_EI_COMMERCE_AD$ADPointMigrationReq param,
            RpcCallback<PB_EI_COMMERCE_AD$ADPointMigrationResp> callback) {
        getApi().aDPointMigrationAsync(param, callback);
    }

    public static Observable<PB_EI_COMMERCE_AD$ADPointMigrationResp> aDPointMigrationRxJava(
            PB_EI_COMMERCE_AD$ADPointMigrationReq param) {
        return getApi().aDPointMigrationRxJava(param);
    }

    public static PB_EI_COMMERCE_AD$ADPointMigrationResp aDPointMigrationSync(
            PB_EI_COMMERCE_AD$ADPointMigrationReq param) {
        return getApi().aDPointMigrationSync(param);
    }

    public static void aDUnlockAnswerAsync(
            PB_EI_COMMERCE_AD$ADUnlockAnswerReq param,
            RpcCallback<PB_EI_COMMERCE_AD$ADUnlockAnswerResp> callback) {
        getApi().aDUnlockAnswerAsync(param, callback);
    }

    public static Observable<PB_EI_COMMERCE_AD$ADUnlockAnswerResp> aDUnlockAnswerRxJava(
            PB_EI_COMMERCE_AD$ADUnlockAnswerReq param) {
        return getApi().aDUnlockAnswerRxJava(param);
    }

    public static PB_EI_COMMERCE_AD$ADUnlockAnswerResp aDUnlockAnswerSync(
            PB_EI_COMMERCE_AD$ADUnlockAnswerReq param) {
        return getApi().aDUnlockAnswerSync(param);
    }

    public static void aDWatchProgressAsync(
            PB_EI_COMMERCE_AD$ADWatchProgressReq param,
            RpcCallback<PB_EI_COMMERCE_AD$ADWatchProgressResp> callback) {
        getApi().aDWatchProgressAsync(param, callback);
    }

    public static Observable<PB_EI_COMMERCE_AD$ADWatchProgressResp> aDWatchProgressRxJava(
            PB_EI_COMMERCE_AD$ADWatchProgressReq param) {
        return getApi().aDWatchProgressRxJava(param);
    }

    public static PB_EI_COMMERCE_AD$ADWatchProgressResp aDWatchProgressSync(
            PB_EI_COMMERCE_AD$ADWatchProgressReq param) {
        return getApi().aDWatchProgressSync(param);
    }

    public static void acquireInvitationCodeAsync(
            PB_Invitation$AcquireInvitationCodeReq param,
            RpcCallback<PB_Invitation$AcquireInvitationCodeResp> callback) {
        getApi().acquireInvitationCodeAsync(param, callback);
    }

    public static Observable<PB_Invitation$AcquireInvitationCodeResp> acquireInvitationCodeRxJava(
            PB_Invitation$AcquireInvitationCodeReq param) {
        return getApi().acquireInvitationCodeRxJava(param);
    }

    public static PB_Invitation$AcquireInvitationCodeResp acquireInvitationCodeSync(
            PB_Invitation$AcquireInvitationCodeReq param) {
        return getApi().acquireInvitationCodeSync(param);
    }

    public static void activityAddTicketsAsync(
            PB_EI_Activity$ActivityAddTicketsReq param,
            RpcCallback<PB_EI_Activity$ActivityAddTicketsResp> callback) {
        getApi().activityAddTicketsAsync(param, callback);
    }

    public static Observable<PB_EI_Activity$ActivityAddTicketsResp> activityAddTicketsRxJava(
            PB_EI_Activity$ActivityAddTicketsReq param) {
        return getApi().activityAddTicketsRxJava(param);
    }

    public static PB_EI_Activity$ActivityAddTicketsResp activityAddTicketsSync(
            PB_EI_Activity$ActivityAddTicketsReq param) {
        return getApi().activityAddTicketsSync(param);
    }

    public static void activityDisplayAsync(
            PB_EI_Activity$ActivityDisplayReq param,
            RpcCallback<PB_EI_Activity$ActivityDisplayResp> callback) {
        getApi().activityDisplayAsync(param, callback);
    }

    public static Observable<PB_EI_Activity$ActivityDisplayResp> activityDisplayRxJava(
            PB_EI_Activity$ActivityDisplayReq param) {
        return getApi().activityDisplayRxJava(param);
    }

    public static PB_EI_Activity$ActivityDisplayResp activityDisplaySync(
            PB_EI_Activity$ActivityDisplayReq param) {
        return getApi().activityDisplaySync(param);
    }

    public static void addPrivacyPolicyDeviceAsync(
            PB_EI_PRIVACY$AddPrivacyPolicyDeviceReq param,
            RpcCallback<PB_EI_PRIVACY$AddPrivacyPolicyDeviceResp> callback) {
        getApi().addPrivacyPolicyDeviceAsync(param, callback);
    }

    public static Observable<PB_EI_PRIVACY$AddPrivacyPolicyDeviceResp> addPrivacyPolicyDeviceRxJava(
            PB_EI_PRIVACY$AddPrivacyPolicyDeviceReq param) {
        return getApi().addPrivacyPolicyDeviceRxJava(param);
    }

    public static PB_EI_PRIVACY$AddPrivacyPolicyDeviceResp addPrivacyPolicyDeviceSync(
            PB_EI_PRIVACY$AddPrivacyPolicyDeviceReq param) {
        return getApi().addPrivacyPolicyDeviceSync(param);
    }

    public static void addTicketsByEmailAsync(
            PB_EI_Admin$AddTicketsByEmailReq param,
            RpcCallback<PB_EI_Admin$AddTicketsByEmailResp> callback) {
        getApi().addTicketsByEmailAsync(param, callback);
    }

    public static Observable<PB_EI_Admin$AddTicketsByEmailResp> addTicketsByEmailRxJava(
            PB_EI_Admin$AddTicketsByEmailReq param) {
        return getApi().addTicketsByEmailRxJava(param);
    }

    public static PB_EI_Admin$AddTicketsByEmailResp addTicketsByEmailSync(
            PB_EI_Admin$AddTicketsByEmailReq param) {
        return getApi().addTicketsByEmailSync(param);
    }

    public static void agreeTutorProRechargeAsync(
            PB_TUTORPRO$AgreeTutorProRechargeReq param,
            RpcCallback<PB_TUTORPRO$AgreeTutorProRechargeResp> callback) {
        getApi().agreeTutorProRechargeAsync(param, callback);
    }

    public static Observable<PB_TUTORPRO$AgreeTutorProRechargeResp> agreeTutorProRechargeRxJava(
            PB_TUTORPRO$AgreeTutorProRechargeReq param) {
        return getApi().agreeTutorProRechargeRxJava(param);
    }

    public static PB_TUTORPRO$AgreeTutorProRechargeResp agreeTutorProRechargeSync(
            PB_TUTORPRO$AgreeTutorProRechargeReq param) {
        return getApi().agreeTutorProRechargeSync(param);
    }

    public static void askForTutorAsync(
            PB_QUESTION$AskForTutorReq param,
            RpcCallback<PB_QUESTION$AskForTutorResp> callback) {
        getApi().askForTutorAsync(param, callback);
    }

    public static Observable<PB_QUESTION$AskForTutorResp> askForTutorRxJava(
            PB_QUESTION$AskForTutorReq param) {
        return getApi().askForTutorRxJava(param);
    }

    public static PB_QUESTION$AskForTutorResp askForTutorSync(
            PB_QUESTION$AskForTutorReq param) {
        return getApi().askForTutorSync(param);
    }

    public static void askTutorByAdsAsync(
            PB_EI_Ticket$AskTutorByAdsReq param,
            RpcCallback<PB_EI_Ticket$AskTutorByAdsResp> callback) {
        getApi().askTutorByAdsAsync(param, callback);
    }

    public static Observable<PB_EI_Ticket$AskTutorByAdsResp> askTutorByAdsRxJava(
            PB_EI_Ticket$AskTutorByAdsReq param) {
        return getApi().askTutorByAdsRxJava(param);
    }

    public static PB_EI_Ticket$AskTutorByAdsResp askTutorByAdsSync(
            PB_EI_Ticket$AskTutorByAdsReq param) {
        return getApi().askTutorByAdsSync(param);
    }

    public static void askTutorByTicketAsync(
            PB_EI_Ticket$AskTutorByTicketReq param,
            RpcCallback<PB_EI_Ticket$AskTutorByTicketResp> callback) {
        getApi().askTutorByTicketAsync(param, callback);
    }

    public static Observable<PB_EI_Ticket$AskTutorByTicketResp> askTutorByTicketRxJava(
            PB_EI_Ticket$AskTutorByTicketReq param) {
        return getApi().askTutorByTicketRxJava(param);
    }

    public static PB_EI_Ticket$AskTutorByTicketResp askTutorByTicketSync(
            PB_EI_Ticket$AskTutorByTicketReq param) {
        return getApi().askTutorByTicketSync(param);
    }

    public static void askTutorProAsync(
            PB_TUTORPRO$AskTutorProReq param,
            RpcCallback<PB_TUTORPRO$AskTutorProResp> callback) {
        getApi().askTutorProAsync(param, callback);
    }

    public static Observable<PB_TUTORPRO$AskTutorProResp> askTutorProRxJava(
            PB_TUTORPRO$AskTutorProReq param) {
        return getApi().askTutorProRxJava(param);
    }

    public static PB_TUTORPRO$AskTutorProResp askTutorProSync(
            PB_TUTORPRO$AskTutorProReq param) {
        return getApi().askTutorProSync(param);
    }

    /**
     * The assertConvert wrappers take and return PB_EI_COMMERCE_PLUS$AssetConvertReq and
     * AssetConvertResp. Their names follow the getApi() methods they call, not the message type
     * names. Renaming one side alone breaks the forwarding call. In the sort order they sit after
     * askTutorPro and before batchGetAITutorComponents.
     */
    public static void assertConvertAsync(
            PB_EI_COMMERCE_PLUS$AssetConvertReq param,
            RpcCallback<PB_EI_COMMERCE_PLUS$AssetConvertResp> callback) {
        getApi().assertConvertAsync(param, callback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS$AssetConvertResp> assertConvertRxJava(
            PB_EI_COMMERCE_PLUS$AssetConvertReq param) {
        return getApi().assertConvertRxJava(param);
    }

    public static PB_EI_COMMERCE_PLUS$AssetConvertResp assertConvertSync(
            PB_EI_COMMERCE_PLUS$AssetConvertReq param) {
        return getApi().assertConvertSync(param);
    }

    public static void batchGetAITutorComponentsAsync(
            PB_EI_CHAT$BatchGetAITutorComponentsReq param,
            RpcCallback<PB_EI_CHAT$BatchGetAITutorComponentsResp> callback) {
        getApi().batchGetAITutorComponentsAsync(param, callback);
    }

    public static Observable<PB_EI_CHAT$BatchGetAITutorComponentsResp> batchGetAITutorComponentsRxJava(
            PB_EI_CHAT$BatchGetAITutorComponentsReq param) {
        return getApi().batchGetAITutorComponentsRxJava(param);
    }

    public static PB_EI_CHAT$BatchGetAITutorComponentsResp batchGetAITutorComponentsSync(
            PB_EI_CHAT$BatchGetAITutorComponentsReq param) {
        return getApi().batchGetAITutorComponentsSync(param);
    }

    public static void batchReportQuestionEventAsync(
            PB_QUESTION$BatchReportQuestionEventReq param,
            RpcCallback<PB_QUESTION$BatchReportQuestionEventResp> callback) {
        getApi().batchReportQuestionEventAsync(param, callback);
    }

    public static Observable<PB_QUESTION$BatchReportQuestionEventResp> batchReportQuestionEventRxJava(
            PB_QUESTION$BatchReportQuestionEventReq param) {
        return getApi().batchReportQuestionEventRxJava(param);
    }

    public static PB_QUESTION$BatchReportQuestionEventResp batchReportQuestionEventSync(
            PB_QUESTION$BatchReportQuestionEventReq param) {
        return getApi().batchReportQuestionEventSync(param);
    }

    public static void bindInvitationCodeAsync(
            PB_Invitation$BindInvitationCodeReq param,
            RpcCallback<PB_Invitation$BindInvitationCodeResp> callback) {
        getApi().bindInvitationCodeAsync(param, callback);
    }

    public static Observable<PB_Invitation$BindInvitationCodeResp> bindInvitationCodeRxJava(
            PB_Invitation$BindInvitationCodeReq param) {
        return getApi().bindInvitationCodeRxJava(param);
    }

    public static PB_Invitation$BindInvitationCodeResp bindInvitationCodeSync(
            PB_Invitation$BindInvitationCodeReq param) {
        return getApi().bindInvitationCodeSync(param);
    }

    public static void bindSparkTmplAsync(
            PB_EI_SPARK$BindSparkTmplReq param,
            RpcCallback<PB_EI_SPARK$BindSparkTmplResp> callback) {
        getApi().bindSparkTmplAsync(param, callback);
    }

    public static Observable<PB_EI_SPARK$BindSparkTmplResp> bindSparkTmplRxJava(
            PB_EI_SPARK$BindSparkTmplReq param) {
        return getApi().bindSparkTmplRxJava(param);
    }

    public static PB_EI_SPARK$BindSparkTmplResp bindSparkTmplSync(
            PB_EI_SPARK$BindSparkTmplReq param) {
        return getApi().bindSparkTmplSync(param);
    }

    public static void blockListAsync(
            PB_H_EI_COMMUNITY$BlockListReq param,
            RpcCallback<PB_H_EI_COMMUNITY$BlockListResp> callback) {
        getApi().blockListAsync(param, callback);
    }

    public static Observable<PB_H_EI_COMMUNITY$BlockListResp> blockListRxJava(
            PB_H_EI_COMMUNITY$BlockListReq param) {
        return getApi().blockListRxJava(param);
    }

    public static PB_H_EI_COMMUNITY$BlockListResp blockListSync(
            PB_H_EI_COMMUNITY$BlockListReq param) {
        return getApi().blockListSync(param);
    }

    public static void blockUserAsync(
            PB_H_EI_COMMUNITY$BlockUserReq param,
            RpcCallback<PB_H_EI_COMMUNITY$BlockUserResp> callback) {
        getApi().blockUserAsync(param, callback);
    }

    public static Observable<PB_H_EI_COMMUNITY$BlockUserResp> blockUserRxJava(
            PB_H_EI_COMMUNITY$BlockUserReq param) {
        return getApi().blockUserRxJava(param);
    }

    public static PB_H_EI_COMMUNITY$BlockUserResp blockUserSync(
            PB_H_EI_COMMUNITY$BlockUserReq param) {
        return getApi().blockUserSync(param);
    }

    public static void boughtCoursesAsync(
            PB_EI_COMMERCE_VIDEO$BoughtCoursesReq param,
            RpcCallback<PB_EI_COMMERCE_VIDEO$BoughtCoursesResp> callback) {
        getApi().boughtCoursesAsync(param, callback);
    }

    public static Observable<PB_EI_COMMERCE_VIDEO$BoughtCoursesResp> boughtCoursesRxJava(
            PB_EI_COMMERCE_VIDEO$BoughtCoursesReq param) {
        return getApi().boughtCoursesRxJava(param);
    }

    public static PB_EI_COMMERCE_VIDEO$BoughtCoursesResp boughtCoursesSync(
            PB_EI_COMMERCE_VIDEO$BoughtCoursesReq param) {
        return getApi().boughtCoursesSync(param);
    }

    public static void cancelCrowdSolvingAsync(
            PB_QUESTION$CancelCrowdSolvingReq param,
            RpcCallback<PB_QUESTION$CancelCrowdSolvingResp> callback) {
        getApi().cancelCrowdSolvingAsync(param, callback);
    }

    public static Observable<PB_QUESTION$CancelCrowdSolvingResp> cancelCrowdSolvingRxJava(
            PB_QUESTION$CancelCrowdSolvingReq param) {
        return getApi().cancelCrowdSolvingRxJava(param);
    }

    public static PB_QUESTION$CancelCrowdSolvingResp cancelCrowdSolvingSync(
            PB_QUESTION$CancelCrowdSolvingReq param) {
        return getApi().cancelCrowdSolvingSync(param);
    }

}
