package com.welsato.h.service.proto;

import annotations.RpcFlag;
import annotations.RpcMethodName;
import annotations.RpcSerialize;
import com.bytedance.rpc.RpcClient;
import com.bytedance.rpc.RpcException;
import com.bytedance.rpc.callback.RpcCallback;
import com.bytedance.rpc.serialize.SerializeType;
import com.melsatro.quizpractice.api.v1.QuizPracticeApi;
import com.melsatro.quizpractice.api.v1.QuizPracticeUgc;
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR;
import com.welsato.h.all_things.proto.PB_ALL_THINGS;
import com.welsato.h.auth.proto.PB_Auth;
import com.welsato.h.bmw.proto.PB_Bmw;
import com.welsato.h.crowd.proto.PB_crowd;
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON;
import com.welsato.h.ehi_feedback.proto.PB_EHI_Feedback;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY_EXCITATION;
import com.welsato.h.ei.notice.proto.PB_H_EI_NOTICE;
import com.welsato.h.ei_activity.proto.PB_EI_Activity;
import com.welsato.h.ei_admin.proto.PB_EI_Admin;
import com.welsato.h.ei_assets.proto.PB_EI_COMMERCE_ASSETS;
import com.welsato.h.ei_audio.proto.PB_EI_AUDIO;
import com.welsato.h.ei_bookmark.proto.PB_EI_Bookmark;
import com.welsato.h.ei_chat.proto.PB_EI_CHAT;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ACTIVITY;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_AD;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ORDER;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_TICKET_PACKAGE;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO;
import com.welsato.h.ei_coupon.proto.PB_EI_COMMERCE_COUPON;
import com.welsato.h.ei_feedback.proto.PB_EI_Feedback;
import com.welsato.h.ei_guide.proto.PB_Guide;
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS;
import com.welsato.h.ei_interactive_card.proto.PB_EI_INTERACTIVE_CARD;
import com.welsato.h.ei_launch.proto.PB_EI_Launch;
import com.welsato.h.ei_lingo.proto.PB_EI_LINGO;
import com.welsato.h.ei_music.proto.PB_EI_MUSIC;
import com.welsato.h.ei_note.proto.PB_EI_NOTE;
import com.welsato.h.ei_personal_ad.proto.PB_EI_PERSONAL_AD;
import com.welsato.h.ei_points.proto.PB_EI_COMMERCE_POINTS;
import com.welsato.h.ei_popup_config.proto.PB_EI_POPUP_CONFIG;
import com.welsato.h.ei_privacy.proto.PB_EI_PRIVACY;
import com.welsato.h.ei_quiz_prep.proto.PB_EI_QUIZ_PREP;
import com.welsato.h.ei_rate.proto.PB_EI_RATE;
import com.welsato.h.ei_reading.proto.PB_EI_READING;
import com.welsato.h.ei_resource.proto.PB_EI_RESOURCE;
import com.welsato.h.ei_spark.proto.PB_EI_SPARK;
import com.welsato.h.ei_spark_video.proto.PB_EI_SPARK_VIDEO;
import com.welsato.h.ei_study_converter.proto.PB_EI_STUDY_CONVERTER;
import com.welsato.h.ei_teacher.proto.PB_EI_Teacher;
import com.welsato.h.ei_ticket.proto.PB_EI_Ticket;
import com.welsato.h.ei_tools.proto.PB_EI_TOOLS;
import com.welsato.h.ei_topic.proto.PB_EI_Topic;
import com.welsato.h.ei_writing.proto.PB_EI_WRITING;
import com.welsato.h.feature_guide.proto.PB_FeatureGuide;
import com.welsato.h.ichat.proto.PB_Ichat;
import com.welsato.h.im.proto.PB_IM;
import com.welsato.h.invitation.proto.PB_Invitation;
import com.welsato.h.kol.h5.proto.PB_KOL_H5;
import com.welsato.h.misc.proto.PB_Misc;
import com.welsato.h.pb_i_web.proto.pb_i_web;
import com.welsato.h.pb_study.proto.PB_STUDY;
import com.welsato.h.points2.proto.PB_COMMERCE_POINTS2;
import com.welsato.h.question.proto.PB_QUESTION;
import com.welsato.h.share.proto.PB_Share;
import com.welsato.h.team.tickets.needless.proto.PB_TEAM_TICKETS_NEEDLESS;
import com.welsato.h.ticket_incentive.proto.PB_TICKET_INCENTIVE;
import com.welsato.h.tutor_pro.proto.PB_TUTORPRO;
import com.welsato.h.user.proto.PB_User;
import com.welsato.h.user_settings.proto.PB_IUserSettings;
import io.reactivex.Observable;

//  Static wrappers that forward each service call (async callback, Rx observable and
//  synchronous forms) to the shared API object.
public final class Pb_I_Service {

    /**
     * Each RPC gets three wrappers, always in the order Async, RxJava, Sync. The groups are sorted
     * by method name in ASCII order, so the "aD" names sort ahead of "acquire" because 'D' (0x44)
     * comes before 'c' (0x63). A new RPC goes in its sorted slot with all three forms.
     */
    public static void aDCashAsync(
            PB_EI_COMMERCE_AD.ADCashReq param,
            RpcCallback<PB_EI_COMMERCE_AD.ADCashResp> callback) {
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
    public static Observable<PB_EI_COMMERCE_AD.ADCashResp> aDCashRxJava(
            PB_EI_COMMERCE_AD.ADCashReq param) {
        return getApi().aDCashRxJava(param);
    }

    /**
     * The response is returned directly, so the calling thread waits until getApi().aDCashSync
     * returns. There is no try/catch here, so any exception it throws reaches the caller
     * unchanged, and a null result is passed through as null.
     */
    public static PB_EI_COMMERCE_AD.ADCashResp aDCashSync(
            PB_EI_COMMERCE_AD.ADCashReq param) {
        return getApi().aDCashSync(param);
    }

    public static void aDConfigAsync(
            PB_EI_COMMERCE_AD.ADConfigReq param,
            RpcCallback<PB_EI_COMMERCE_AD.ADConfigResp> callback) {
        getApi().aDConfigAsync(param, callback);
    }

    public static Observable<PB_EI_COMMERCE_AD.ADConfigResp> aDConfigRxJava(
            PB_EI_COMMERCE_AD.ADConfigReq param) {
        return getApi().aDConfigRxJava(param);
    }

    public static PB_EI_COMMERCE_AD.ADConfigResp aDConfigSync(
            PB_EI_COMMERCE_AD.ADConfigReq param) {
        return getApi().aDConfigSync(param);
    }

    public static void aDFinishWatchAsync(
            PB_EI_COMMERCE_AD.ADFinishWatchReq param,
            RpcCallback<PB_EI_COMMERCE_AD.ADFinishWatchResp> callback) {
        getApi().aDFinishWatchAsync(param, callback);
    }

    public static Observable<PB_EI_COMMERCE_AD.ADFinishWatchResp> aDFinishWatchRxJava(
            PB_EI_COMMERCE_AD.ADFinishWatchReq param) {
        return getApi().aDFinishWatchRxJava(param);
    }

    public static PB_EI_COMMERCE_AD.ADFinishWatchResp aDFinishWatchSync(
            PB_EI_COMMERCE_AD.ADFinishWatchReq param) {
        return getApi().aDFinishWatchSync(param);
    }

    public static void aDPointMigrationAsync(
            PB_EI_COMMERCE_AD.ADPointMigrationReq param,
            RpcCallback<PB_EI_COMMERCE_AD.ADPointMigrationResp> callback) {
        getApi().aDPointMigrationAsync(param, callback);
    }

    public static Observable<PB_EI_COMMERCE_AD.ADPointMigrationResp> aDPointMigrationRxJava(
            PB_EI_COMMERCE_AD.ADPointMigrationReq param) {
        return getApi().aDPointMigrationRxJava(param);
    }

    public static PB_EI_COMMERCE_AD.ADPointMigrationResp aDPointMigrationSync(
            PB_EI_COMMERCE_AD.ADPointMigrationReq param) {
        return getApi().aDPointMigrationSync(param);
    }

    public static void aDUnlockAnswerAsync(
            PB_EI_COMMERCE_AD.ADUnlockAnswerReq param,
            RpcCallback<PB_EI_COMMERCE_AD.ADUnlockAnswerResp> callback) {
        getApi().aDUnlockAnswerAsync(param, callback);
    }

    public static Observable<PB_EI_COMMERCE_AD.ADUnlockAnswerResp> aDUnlockAnswerRxJava(
            PB_EI_COMMERCE_AD.ADUnlockAnswerReq param) {
        return getApi().aDUnlockAnswerRxJava(param);
    }

    public static PB_EI_COMMERCE_AD.ADUnlockAnswerResp aDUnlockAnswerSync(
            PB_EI_COMMERCE_AD.ADUnlockAnswerReq param) {
        return getApi().aDUnlockAnswerSync(param);
    }

    public static void aDWatchProgressAsync(
            PB_EI_COMMERCE_AD.ADWatchProgressReq param,
            RpcCallback<PB_EI_COMMERCE_AD.ADWatchProgressResp> callback) {
        getApi().aDWatchProgressAsync(param, callback);
    }

    public static Observable<PB_EI_COMMERCE_AD.ADWatchProgressResp> aDWatchProgressRxJava(
            PB_EI_COMMERCE_AD.ADWatchProgressReq param) {
        return getApi().aDWatchProgressRxJava(param);
    }

    public static PB_EI_COMMERCE_AD.ADWatchProgressResp aDWatchProgressSync(
            PB_EI_COMMERCE_AD.ADWatchProgressReq param) {
        return getApi().aDWatchProgressSync(param);
    }

    public static void acquireInvitationCodeAsync(
            PB_Invitation.AcquireInvitationCodeReq param,
            RpcCallback<PB_Invitation.AcquireInvitationCodeResp> callback) {
        getApi().acquireInvitationCodeAsync(param, callback);
    }

    public static Observable<PB_Invitation.AcquireInvitationCodeResp> acquireInvitationCodeRxJava(
            PB_Invitation.AcquireInvitationCodeReq param) {
        return getApi().acquireInvitationCodeRxJava(param);
    }

    public static PB_Invitation.AcquireInvitationCodeResp acquireInvitationCodeSync(
            PB_Invitation.AcquireInvitationCodeReq param) {
        return getApi().acquireInvitationCodeSync(param);
    }

    public static void activityAddTicketsAsync(
            PB_EI_Activity.ActivityAddTicketsReq param,
            RpcCallback<PB_EI_Activity.ActivityAddTicketsResp> callback) {
        getApi().activityAddTicketsAsync(param, callback);
    }

    public static Observable<PB_EI_Activity.ActivityAddTicketsResp> activityAddTicketsRxJava(
            PB_EI_Activity.ActivityAddTicketsReq param) {
        return getApi().activityAddTicketsRxJava(param);
    }

    public static PB_EI_Activity.ActivityAddTicketsResp activityAddTicketsSync(
            PB_EI_Activity.ActivityAddTicketsReq param) {
        return getApi().activityAddTicketsSync(param);
    }

    public static void activityDisplayAsync(
            PB_EI_Activity.ActivityDisplayReq param,
            RpcCallback<PB_EI_Activity.ActivityDisplayResp> callback) {
        getApi().activityDisplayAsync(param, callback);
    }

    public static Observable<PB_EI_Activity.ActivityDisplayResp> activityDisplayRxJava(
            PB_EI_Activity.ActivityDisplayReq param) {
        return getApi().activityDisplayRxJava(param);
    }

    public static PB_EI_Activity.ActivityDisplayResp activityDisplaySync(
            PB_EI_Activity.ActivityDisplayReq param) {
        return getApi().activityDisplaySync(param);
    }

    public static void addPrivacyPolicyDeviceAsync(
            PB_EI_PRIVACY.AddPrivacyPolicyDeviceReq param,
            RpcCallback<PB_EI_PRIVACY.AddPrivacyPolicyDeviceResp> callback) {
        getApi().addPrivacyPolicyDeviceAsync(param, callback);
    }

    public static Observable<PB_EI_PRIVACY.AddPrivacyPolicyDeviceResp> addPrivacyPolicyDeviceRxJava(
            PB_EI_PRIVACY.AddPrivacyPolicyDeviceReq param) {
        return getApi().addPrivacyPolicyDeviceRxJava(param);
    }

    public static PB_EI_PRIVACY.AddPrivacyPolicyDeviceResp addPrivacyPolicyDeviceSync(
            PB_EI_PRIVACY.AddPrivacyPolicyDeviceReq param) {
        return getApi().addPrivacyPolicyDeviceSync(param);
    }

    public static void addTicketsByEmailAsync(
            PB_EI_Admin.AddTicketsByEmailReq param,
            RpcCallback<PB_EI_Admin.AddTicketsByEmailResp> callback) {
        getApi().addTicketsByEmailAsync(param, callback);
    }

    public static Observable<PB_EI_Admin.AddTicketsByEmailResp> addTicketsByEmailRxJava(
            PB_EI_Admin.AddTicketsByEmailReq param) {
        return getApi().addTicketsByEmailRxJava(param);
    }

    public static PB_EI_Admin.AddTicketsByEmailResp addTicketsByEmailSync(
            PB_EI_Admin.AddTicketsByEmailReq param) {
        return getApi().addTicketsByEmailSync(param);
    }

    public static void agreeTutorProRechargeAsync(
            PB_TUTORPRO.AgreeTutorProRechargeReq param,
            RpcCallback<PB_TUTORPRO.AgreeTutorProRechargeResp> callback) {
        getApi().agreeTutorProRechargeAsync(param, callback);
    }

    public static Observable<PB_TUTORPRO.AgreeTutorProRechargeResp> agreeTutorProRechargeRxJava(
            PB_TUTORPRO.AgreeTutorProRechargeReq param) {
        return getApi().agreeTutorProRechargeRxJava(param);
    }

    public static PB_TUTORPRO.AgreeTutorProRechargeResp agreeTutorProRechargeSync(
            PB_TUTORPRO.AgreeTutorProRechargeReq param) {
        return getApi().agreeTutorProRechargeSync(param);
    }

    public static void askForTutorAsync(
            PB_QUESTION.AskForTutorReq param,
            RpcCallback<PB_QUESTION.AskForTutorResp> callback) {
        getApi().askForTutorAsync(param, callback);
    }

    public static Observable<PB_QUESTION.AskForTutorResp> askForTutorRxJava(
            PB_QUESTION.AskForTutorReq param) {
        return getApi().askForTutorRxJava(param);
    }

    public static PB_QUESTION.AskForTutorResp askForTutorSync(
            PB_QUESTION.AskForTutorReq param) {
        return getApi().askForTutorSync(param);
    }

    public static void askTutorByAdsAsync(
            PB_EI_Ticket.AskTutorByAdsReq param,
            RpcCallback<PB_EI_Ticket.AskTutorByAdsResp> callback) {
        getApi().askTutorByAdsAsync(param, callback);
    }

    public static Observable<PB_EI_Ticket.AskTutorByAdsResp> askTutorByAdsRxJava(
            PB_EI_Ticket.AskTutorByAdsReq param) {
        return getApi().askTutorByAdsRxJava(param);
    }

    public static PB_EI_Ticket.AskTutorByAdsResp askTutorByAdsSync(
            PB_EI_Ticket.AskTutorByAdsReq param) {
        return getApi().askTutorByAdsSync(param);
    }

    public static void askTutorByTicketAsync(
            PB_EI_Ticket.AskTutorByTicketReq param,
            RpcCallback<PB_EI_Ticket.AskTutorByTicketResp> callback) {
        getApi().askTutorByTicketAsync(param, callback);
    }

    public static Observable<PB_EI_Ticket.AskTutorByTicketResp> askTutorByTicketRxJava(
            PB_EI_Ticket.AskTutorByTicketReq param) {
        return getApi().askTutorByTicketRxJava(param);
    }

    public static PB_EI_Ticket.AskTutorByTicketResp askTutorByTicketSync(
            PB_EI_Ticket.AskTutorByTicketReq param) {
        return getApi().askTutorByTicketSync(param);
    }

    public static void askTutorProAsync(
            PB_TUTORPRO.AskTutorProReq param,
            RpcCallback<PB_TUTORPRO.AskTutorProResp> callback) {
        getApi().askTutorProAsync(param, callback);
    }

    public static Observable<PB_TUTORPRO.AskTutorProResp> askTutorProRxJava(
            PB_TUTORPRO.AskTutorProReq param) {
        return getApi().askTutorProRxJava(param);
    }

    public static PB_TUTORPRO.AskTutorProResp askTutorProSync(
            PB_TUTORPRO.AskTutorProReq param) {
        return getApi().askTutorProSync(param);
    }

    /**
     * The assertConvert wrappers take and return PB_EI_COMMERCE_PLUS.AssetConvertReq and
     * AssetConvertResp. Their names follow the getApi() methods they call, not the message type
     * names. Renaming one side alone breaks the forwarding call. In the sort order they sit after
     * askTutorPro and before batchGetAITutorComponents.
     */
    public static void assertConvertAsync(
            PB_EI_COMMERCE_PLUS.AssetConvertReq param,
            RpcCallback<PB_EI_COMMERCE_PLUS.AssetConvertResp> callback) {
        getApi().assertConvertAsync(param, callback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS.AssetConvertResp> assertConvertRxJava(
            PB_EI_COMMERCE_PLUS.AssetConvertReq param) {
        return getApi().assertConvertRxJava(param);
    }

    public static PB_EI_COMMERCE_PLUS.AssetConvertResp assertConvertSync(
            PB_EI_COMMERCE_PLUS.AssetConvertReq param) {
        return getApi().assertConvertSync(param);
    }

    public static void batchGetAITutorComponentsAsync(
            PB_EI_CHAT.BatchGetAITutorComponentsReq param,
            RpcCallback<PB_EI_CHAT.BatchGetAITutorComponentsResp> callback) {
        getApi().batchGetAITutorComponentsAsync(param, callback);
    }

    public static Observable<PB_EI_CHAT.BatchGetAITutorComponentsResp> batchGetAITutorComponentsRxJava(
            PB_EI_CHAT.BatchGetAITutorComponentsReq param) {
        return getApi().batchGetAITutorComponentsRxJava(param);
    }

    public static PB_EI_CHAT.BatchGetAITutorComponentsResp batchGetAITutorComponentsSync(
            PB_EI_CHAT.BatchGetAITutorComponentsReq param) {
        return getApi().batchGetAITutorComponentsSync(param);
    }

    public static void batchReportQuestionEventAsync(
            PB_QUESTION.BatchReportQuestionEventReq param,
            RpcCallback<PB_QUESTION.BatchReportQuestionEventResp> callback) {
        getApi().batchReportQuestionEventAsync(param, callback);
    }

    public static Observable<PB_QUESTION.BatchReportQuestionEventResp> batchReportQuestionEventRxJava(
            PB_QUESTION.BatchReportQuestionEventReq param) {
        return getApi().batchReportQuestionEventRxJava(param);
    }

    public static PB_QUESTION.BatchReportQuestionEventResp batchReportQuestionEventSync(
            PB_QUESTION.BatchReportQuestionEventReq param) {
        return getApi().batchReportQuestionEventSync(param);
    }

    public static void bindInvitationCodeAsync(
            PB_Invitation.BindInvitationCodeReq param,
            RpcCallback<PB_Invitation.BindInvitationCodeResp> callback) {
        getApi().bindInvitationCodeAsync(param, callback);
    }

    public static Observable<PB_Invitation.BindInvitationCodeResp> bindInvitationCodeRxJava(
            PB_Invitation.BindInvitationCodeReq param) {
        return getApi().bindInvitationCodeRxJava(param);
    }

    public static PB_Invitation.BindInvitationCodeResp bindInvitationCodeSync(
            PB_Invitation.BindInvitationCodeReq param) {
        return getApi().bindInvitationCodeSync(param);
    }

    public static void bindSparkTmplAsync(
            PB_EI_SPARK.BindSparkTmplReq param,
            RpcCallback<PB_EI_SPARK.BindSparkTmplResp> callback) {
        getApi().bindSparkTmplAsync(param, callback);
    }

    public static Observable<PB_EI_SPARK.BindSparkTmplResp> bindSparkTmplRxJava(
            PB_EI_SPARK.BindSparkTmplReq param) {
        return getApi().bindSparkTmplRxJava(param);
    }

    public static PB_EI_SPARK.BindSparkTmplResp bindSparkTmplSync(
            PB_EI_SPARK.BindSparkTmplReq param) {
        return getApi().bindSparkTmplSync(param);
    }

    public static void blockListAsync(
            PB_H_EI_COMMUNITY.BlockListReq param,
            RpcCallback<PB_H_EI_COMMUNITY.BlockListResp> callback) {
        getApi().blockListAsync(param, callback);
    }

    public static Observable<PB_H_EI_COMMUNITY.BlockListResp> blockListRxJava(
            PB_H_EI_COMMUNITY.BlockListReq param) {
        return getApi().blockListRxJava(param);
    }

    public static PB_H_EI_COMMUNITY.BlockListResp blockListSync(
            PB_H_EI_COMMUNITY.BlockListReq param) {
        return getApi().blockListSync(param);
    }

    public static void blockUserAsync(
            PB_H_EI_COMMUNITY.BlockUserReq param,
            RpcCallback<PB_H_EI_COMMUNITY.BlockUserResp> callback) {
        getApi().blockUserAsync(param, callback);
    }

    public static Observable<PB_H_EI_COMMUNITY.BlockUserResp> blockUserRxJava(
            PB_H_EI_COMMUNITY.BlockUserReq param) {
        return getApi().blockUserRxJava(param);
    }

    public static PB_H_EI_COMMUNITY.BlockUserResp blockUserSync(
            PB_H_EI_COMMUNITY.BlockUserReq param) {
        return getApi().blockUserSync(param);
    }

    public static void boughtCoursesAsync(
            PB_EI_COMMERCE_VIDEO.BoughtCoursesReq param,
            RpcCallback<PB_EI_COMMERCE_VIDEO.BoughtCoursesResp> callback) {
        getApi().boughtCoursesAsync(param, callback);
    }

    public static Observable<PB_EI_COMMERCE_VIDEO.BoughtCoursesResp> boughtCoursesRxJava(
            PB_EI_COMMERCE_VIDEO.BoughtCoursesReq param) {
        return getApi().boughtCoursesRxJava(param);
    }

    public static PB_EI_COMMERCE_VIDEO.BoughtCoursesResp boughtCoursesSync(
            PB_EI_COMMERCE_VIDEO.BoughtCoursesReq param) {
        return getApi().boughtCoursesSync(param);
    }

    public static void cancelCrowdSolvingAsync(
            PB_QUESTION.CancelCrowdSolvingReq param,
            RpcCallback<PB_QUESTION.CancelCrowdSolvingResp> callback) {
        getApi().cancelCrowdSolvingAsync(param, callback);
    }

    public static Observable<PB_QUESTION.CancelCrowdSolvingResp> cancelCrowdSolvingRxJava(
            PB_QUESTION.CancelCrowdSolvingReq param) {
        return getApi().cancelCrowdSolvingRxJava(param);
    }

    public static PB_QUESTION.CancelCrowdSolvingResp cancelCrowdSolvingSync(
            PB_QUESTION.CancelCrowdSolvingReq param) {
        return getApi().cancelCrowdSolvingSync(param);
    }

    /**
     * Static facade over the RPC interface returned by getApi(). Each call is exposed in three forms
     * that take the same request type: Async reports through an RpcCallback, RxJava returns an
     * Observable, and Sync returns the response object. Every method resolves getApi() again on each
     * call and forwards the arguments unchanged. This class holds no state, so it adds no caching,
     * retry or validation. A null request or callback is passed straight through. Members are sorted
     * by method name, not grouped by RPC, so all three forms of one call are not always next to each
     * other.
     */


    /**
     * Returns nothing, so the outcome is only available through callback. The wrapper neither
     * wraps nor checks the callback.
     */
    public static void cancelTutorProAsync(PB_TUTORPRO.CancelTutorProReq req, RpcCallback<PB_TUTORPRO.CancelTutorProResp> callback) {
        getApi().cancelTutorProAsync(req, callback);
    }

    /**
     * Hands back the Observable from getApi() untouched. No scheduler is applied here, so
     * subscribeOn and observeOn are left to the caller.
     */
    public static Observable<PB_TUTORPRO.CancelTutorProResp> cancelTutorProRxJava(PB_TUTORPRO.CancelTutorProReq req) {
        return getApi().cancelTutorProRxJava(req);
    }

    /**
     * The response is the return value, so this call does not complete before a response object is
     * in hand. Keep it off threads that must stay responsive.
     */
    public static PB_TUTORPRO.CancelTutorProResp cancelTutorProSync(PB_TUTORPRO.CancelTutorProReq req) {
        return getApi().cancelTutorProSync(req);
    }

    public static void changeTeacherAsync(PB_EI_Teacher.EIChangeTeacherReq req, RpcCallback<PB_EI_Teacher.EIChangeTeacherResp> callback) {
        getApi().changeTeacherAsync(req, callback);
    }

    public static Observable<PB_EI_Teacher.EIChangeTeacherResp> changeTeacherRxJava(PB_EI_Teacher.EIChangeTeacherReq req) {
        return getApi().changeTeacherRxJava(req);
    }

    public static PB_EI_Teacher.EIChangeTeacherResp changeTeacherSync(PB_EI_Teacher.EIChangeTeacherReq req) {
        return getApi().changeTeacherSync(req);
    }

    /**
     * The request and response types come from the ei_admin proto package, unlike the teacher
     * calls around it.
     */
    public static void changeTicketAsync(PB_EI_Admin.ChangeTicketReq req, RpcCallback<PB_EI_Admin.ChangeTicketResp> callback) {
        getApi().changeTicketAsync(req, callback);
    }

    public static Observable<PB_EI_Admin.ChangeTicketResp> changeTicketRxJava(PB_EI_Admin.ChangeTicketReq req) {
        return getApi().changeTicketRxJava(req);
    }

    public static PB_EI_Admin.ChangeTicketResp changeTicketSync(PB_EI_Admin.ChangeTicketReq req) {
        return getApi().changeTicketSync(req);
    }

    public static void checkAccessAsync(PB_User.CheckAccessReq req, RpcCallback<PB_User.CheckAccessResp> callback) {
        getApi().checkAccessAsync(req, callback);
    }

    public static Observable<PB_User.CheckAccessResp> checkAccessRxJava(PB_User.CheckAccessReq req) {
        return getApi().checkAccessRxJava(req);
    }

    public static PB_User.CheckAccessResp checkAccessSync(PB_User.CheckAccessReq req) {
        return getApi().checkAccessSync(req);
    }

    public static void checkGoogleAuthAsync(PB_Auth.CheckGoogleAuthReq req, RpcCallback<PB_Auth.CheckGoogleAuthResp> callback) {
        getApi().checkGoogleAuthAsync(req, callback);
    }

    public static Observable<PB_Auth.CheckGoogleAuthResp> checkGoogleAuthRxJava(PB_Auth.CheckGoogleAuthReq req) {
        return getApi().checkGoogleAuthRxJava(req);
    }

    public static PB_Auth.CheckGoogleAuthResp checkGoogleAuthSync(PB_Auth.CheckGoogleAuthReq req) {
        return getApi().checkGoogleAuthSync(req);
    }

    /**
     * Alphabetical order splits this RPC: checkInRecordToday and its forms sit between
     * checkInAsync and checkInRxJava, and checkInSync comes after checkInSummary. Look for all
     * three forms of checkIn before changing any one of them.
     */
    public static void checkInAsync(PB_TICKET_INCENTIVE.CheckInReq req, RpcCallback<PB_TICKET_INCENTIVE.CheckInResp> callback) {
        getApi().checkInAsync(req, callback);
    }

    public static void checkInRecordTodayAsync(PB_TICKET_INCENTIVE.CheckInRecordTodayReq req, RpcCallback<PB_TICKET_INCENTIVE.CheckInRecordTodayResp> callback) {
        getApi().checkInRecordTodayAsync(req, callback);
    }

    public static Observable<PB_TICKET_INCENTIVE.CheckInRecordTodayResp> checkInRecordTodayRxJava(PB_TICKET_INCENTIVE.CheckInRecordTodayReq req) {
        return getApi().checkInRecordTodayRxJava(req);
    }

    public static PB_TICKET_INCENTIVE.CheckInRecordTodayResp checkInRecordTodaySync(PB_TICKET_INCENTIVE.CheckInRecordTodayReq req) {
        return getApi().checkInRecordTodaySync(req);
    }

    /**
     * Second form of the checkIn RPC begun above checkInRecordTodayAsync. It uses the same request
     * and response types as checkInAsync and checkInSync.
     */
    public static Observable<PB_TICKET_INCENTIVE.CheckInResp> checkInRxJava(PB_TICKET_INCENTIVE.CheckInReq req) {
        return getApi().checkInRxJava(req);
    }

    public static void checkInSummaryAsync(PB_TICKET_INCENTIVE.CheckInSummaryReq req, RpcCallback<PB_TICKET_INCENTIVE.CheckInSummaryResp> callback) {
        getApi().checkInSummaryAsync(req, callback);
    }

    public static Observable<PB_TICKET_INCENTIVE.CheckInSummaryResp> checkInSummaryRxJava(PB_TICKET_INCENTIVE.CheckInSummaryReq req) {
        return getApi().checkInSummaryRxJava(req);
    }

    public static PB_TICKET_INCENTIVE.CheckInSummaryResp checkInSummarySync(PB_TICKET_INCENTIVE.CheckInSummaryReq req) {
        return getApi().checkInSummarySync(req);
    }

    /**
     * Third form of checkIn. Its Async and RxJava forms are further up, because of the sort order.
     */
    public static PB_TICKET_INCENTIVE.CheckInResp checkInSync(PB_TICKET_INCENTIVE.CheckInReq req) {
        return getApi().checkInSync(req);
    }

    /**
     * checkInvitation and checkInvitationV2 use the same CheckInvitationReq and
     * CheckInvitationResp types. A request built for one also compiles for the other, so only the
     * method name selects which remote call is made.
     */
    public static void checkInvitationAsync(PB_Invitation.CheckInvitationReq req, RpcCallback<PB_Invitation.CheckInvitationResp> callback) {
        getApi().checkInvitationAsync(req, callback);
    }

    public static Observable<PB_Invitation.CheckInvitationResp> checkInvitationRxJava(PB_Invitation.CheckInvitationReq req) {
        return getApi().checkInvitationRxJava(req);
    }

    public static PB_Invitation.CheckInvitationResp checkInvitationSync(PB_Invitation.CheckInvitationReq req) {
        return getApi().checkInvitationSync(req);
    }

    /**
     * V2 takes the same request and response types as checkInvitation above. Changing one pair of
     * types affects both sets of wrappers.
     */
    public static void checkInvitationV2Async(PB_Invitation.CheckInvitationReq req, RpcCallback<PB_Invitation.CheckInvitationResp> callback) {
        getApi().checkInvitationV2Async(req, callback);
    }

    public static Observable<PB_Invitation.CheckInvitationResp> checkInvitationV2RxJava(PB_Invitation.CheckInvitationReq req) {
        return getApi().checkInvitationV2RxJava(req);
    }

    public static PB_Invitation.CheckInvitationResp checkInvitationV2Sync(PB_Invitation.CheckInvitationReq req) {
        return getApi().checkInvitationV2Sync(req);
    }

    public static void checkRegularPresentTicketAsync(PB_Invitation.CheckRegularPresentTicketReq req, RpcCallback<PB_Invitation.CheckRegularPresentTicketResp> callback) {
        getApi().checkRegularPresentTicketAsync(req, callback);
    }

    public static Observable<PB_Invitation.CheckRegularPresentTicketResp> checkRegularPresentTicketRxJava(PB_Invitation.CheckRegularPresentTicketReq req) {
        return getApi().checkRegularPresentTicketRxJava(req);
    }

    public static PB_Invitation.CheckRegularPresentTicketResp checkRegularPresentTicketSync(PB_Invitation.CheckRegularPresentTicketReq req) {
        return getApi().checkRegularPresentTicketSync(req);
    }

    /**
     * The method name says checkTicketCanGet, but the types are CheckTicketGetReq and
     * CheckTicketGetResp. Search by the type name when looking for callers of this RPC.
     */
    public static void checkTicketCanGetAsync(PB_Invitation.CheckTicketGetReq req, RpcCallback<PB_Invitation.CheckTicketGetResp> callback) {
        getApi().checkTicketCanGetAsync(req, callback);
    }

    public static Observable<PB_Invitation.CheckTicketGetResp> checkTicketCanGetRxJava(PB_Invitation.CheckTicketGetReq req) {
        return getApi().checkTicketCanGetRxJava(req);
    }

    public static PB_Invitation.CheckTicketGetResp checkTicketCanGetSync(PB_Invitation.CheckTicketGetReq req) {
        return getApi().checkTicketCanGetSync(req);
    }

    public static void checkUserPlusEquityAsync(PB_EI_COMMERCE_PLUS.CheckUserPlusEquityReq req, RpcCallback<PB_EI_COMMERCE_PLUS.CheckUserPlusEquityResp> callback) {
        getApi().checkUserPlusEquityAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS.CheckUserPlusEquityResp> checkUserPlusEquityRxJava(PB_EI_COMMERCE_PLUS.CheckUserPlusEquityReq req) {
        return getApi().checkUserPlusEquityRxJava(req);
    }

    public static PB_EI_COMMERCE_PLUS.CheckUserPlusEquityResp checkUserPlusEquitySync(PB_EI_COMMERCE_PLUS.CheckUserPlusEquityReq req) {
        return getApi().checkUserPlusEquitySync(req);
    }

    public static void chooseAnswerAsync(PB_QUESTION.ChooseAnswerReq req, RpcCallback<PB_QUESTION.ChooseAnswerResp> callback) {
        getApi().chooseAnswerAsync(req, callback);
    }

    public static Observable<PB_QUESTION.ChooseAnswerResp> chooseAnswerRxJava(PB_QUESTION.ChooseAnswerReq req) {
        return getApi().chooseAnswerRxJava(req);
    }

    public static PB_QUESTION.ChooseAnswerResp chooseAnswerSync(PB_QUESTION.ChooseAnswerReq req) {
        return getApi().chooseAnswerSync(req);
    }

    public static void chooseTeacherAsync(PB_EI_Teacher.EIChooseTeacherReq req, RpcCallback<PB_EI_Teacher.EIChooseTeacherResp> callback) {
        getApi().chooseTeacherAsync(req, callback);
    }

    public static Observable<PB_EI_Teacher.EIChooseTeacherResp> chooseTeacherRxJava(PB_EI_Teacher.EIChooseTeacherReq req) {
        return getApi().chooseTeacherRxJava(req);
    }

    public static PB_EI_Teacher.EIChooseTeacherResp chooseTeacherSync(PB_EI_Teacher.EIChooseTeacherReq req) {
        return getApi().chooseTeacherSync(req);
    }

    public static void claimBenefitsTicketAsync(PB_Invitation.ClaimBenefitsTicketReq req, RpcCallback<PB_Invitation.ClaimBenefitsTicketResp> callback) {
        getApi().claimBenefitsTicketAsync(req, callback);
    }

    public static Observable<PB_Invitation.ClaimBenefitsTicketResp> claimBenefitsTicketRxJava(PB_Invitation.ClaimBenefitsTicketReq req) {
        return getApi().claimBenefitsTicketRxJava(req);
    }

    public static PB_Invitation.ClaimBenefitsTicketResp claimBenefitsTicketSync(PB_Invitation.ClaimBenefitsTicketReq req) {
        return getApi().claimBenefitsTicketSync(req);
    }

    /**
     * claimRegularPresentTicket and its V2 form take different types, unlike the two
     * checkInvitation variants. A request object cannot be reused between them.
     */
    public static void claimRegularPresentTicketAsync(PB_Invitation.ClaimRegularPresentTicketReq req, RpcCallback<PB_Invitation.ClaimRegularPresentTicketResp> callback) {
        getApi().claimRegularPresentTicketAsync(req, callback);
    }

    public static Observable<PB_Invitation.ClaimRegularPresentTicketResp> claimRegularPresentTicketRxJava(PB_Invitation.ClaimRegularPresentTicketReq req) {
        return getApi().claimRegularPresentTicketRxJava(req);
    }

    public static PB_Invitation.ClaimRegularPresentTicketResp claimRegularPresentTicketSync(PB_Invitation.ClaimRegularPresentTicketReq req) {
        return getApi().claimRegularPresentTicketSync(req);
    }

    /**
     * V2 has its own ClaimRegularPresentTicketV2Req and Resp types, so switching a caller to this
     * form means building a different request.
     */
    public static void claimRegularPresentTicketV2Async(PB_Invitation.ClaimRegularPresentTicketV2Req req, RpcCallback<PB_Invitation.ClaimRegularPresentTicketV2Resp> callback) {
        getApi().claimRegularPresentTicketV2Async(req, callback);
    }

    public static Observable<PB_Invitation.ClaimRegularPresentTicketV2Resp> claimRegularPresentTicketV2RxJava(PB_Invitation.ClaimRegularPresentTicketV2Req req) {
        return getApi().claimRegularPresentTicketV2RxJava(req);
    }

    public static PB_Invitation.ClaimRegularPresentTicketV2Resp claimRegularPresentTicketV2Sync(PB_Invitation.ClaimRegularPresentTicketV2Req req) {
        return getApi().claimRegularPresentTicketV2Sync(req);
    }

    public static void classifyQuestionAsync(PB_QUESTION.ClassifyQuestionReq req, RpcCallback<PB_QUESTION.ClassifyQuestionResp> callback) {
        getApi().classifyQuestionAsync(req, callback);
    }

    public static Observable<PB_QUESTION.ClassifyQuestionResp> classifyQuestionRxJava(PB_QUESTION.ClassifyQuestionReq req) {
        return getApi().classifyQuestionRxJava(req);
    }

    public static PB_QUESTION.ClassifyQuestionResp classifyQuestionSync(PB_QUESTION.ClassifyQuestionReq req) {
        return getApi().classifyQuestionSync(req);
    }

    public static void clearChatAsync(PB_EI_CHAT.ClearChatReq req, RpcCallback<PB_EI_CHAT.ClearChatResp> callback) {
        getApi().clearChatAsync(req, callback);
    }

    public static Observable<PB_EI_CHAT.ClearChatResp> clearChatRxJava(PB_EI_CHAT.ClearChatReq req) {
        return getApi().clearChatRxJava(req);
    }

    public static PB_EI_CHAT.ClearChatResp clearChatSync(PB_EI_CHAT.ClearChatReq req) {
        return getApi().clearChatSync(req);
    }

    public static void clearUserChatAsync(PB_EI_CHAT.ClearUserChatReq req, RpcCallback<PB_EI_CHAT.ClearUserChatResp> callback) {
        getApi().clearUserChatAsync(req, callback);
    }

    public static Observable<PB_EI_CHAT.ClearUserChatResp> clearUserChatRxJava(PB_EI_CHAT.ClearUserChatReq req) {
        return getApi().clearUserChatRxJava(req);
    }

    public static PB_EI_CHAT.ClearUserChatResp clearUserChatSync(PB_EI_CHAT.ClearUserChatReq req) {
        return getApi().clearUserChatSync(req);
    }

    public static void closeTutorProRoomAsync(PB_TUTORPRO.CloseTutorProRoomReq req, RpcCallback<PB_TUTORPRO.CloseTutorProRoomResp> callback) {
        getApi().closeTutorProRoomAsync(req, callback);
    }

    public static Observable<PB_TUTORPRO.CloseTutorProRoomResp> closeTutorProRoomRxJava(PB_TUTORPRO.CloseTutorProRoomReq req) {
        return getApi().closeTutorProRoomRxJava(req);
    }

    public static PB_TUTORPRO.CloseTutorProRoomResp closeTutorProRoomSync(PB_TUTORPRO.CloseTutorProRoomReq req) {
        return getApi().closeTutorProRoomSync(req);
    }

    /**
     * The method name starts with commerce, but the types are CreateCommerceOrderReq and
     * CreateCommerceOrderResp from PB_EI_COMMERCE_ORDER. The sort position follows the method
     * name.
     */
    public static void commerceCreateOrderAsync(PB_EI_COMMERCE_ORDER.CreateCommerceOrderReq req, RpcCallback<PB_EI_COMMERCE_ORDER.CreateCommerceOrderResp> callback) {
        getApi().commerceCreateOrderAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_ORDER.CreateCommerceOrderResp> commerceCreateOrderRxJava(PB_EI_COMMERCE_ORDER.CreateCommerceOrderReq req) {
        return getApi().commerceCreateOrderRxJava(req);
    }

    public static PB_EI_COMMERCE_ORDER.CreateCommerceOrderResp commerceCreateOrderSync(PB_EI_COMMERCE_ORDER.CreateCommerceOrderReq req) {
        return getApi().commerceCreateOrderSync(req);
    }

    public static void commonFeedbackListAsync(PB_EI_Feedback.CommonFeedbackListReq req, RpcCallback<PB_EI_Feedback.CommonFeedbackListResp> callback) {
        getApi().commonFeedbackListAsync(req, callback);
    }

    public static Observable<PB_EI_Feedback.CommonFeedbackListResp> commonFeedbackListRxJava(PB_EI_Feedback.CommonFeedbackListReq req) {
        return getApi().commonFeedbackListRxJava(req);
    }

    public static PB_EI_Feedback.CommonFeedbackListResp commonFeedbackListSync(PB_EI_Feedback.CommonFeedbackListReq req) {
        return getApi().commonFeedbackListSync(req);
    }

    /**
     * The method name reads complaintBestAnswer, while the types are ComplainBestAnswerReq and
     * ComplainBestAnswerResp. The forwarded call uses exactly the same name, so renaming the
     * wrapper alone keeps compiling, but renaming the call on getApi() needs the matching
     * interface method.
     */
    public static void complaintBestAnswerAsync(PB_H_EI_COMMUNITY.ComplainBestAnswerReq req, RpcCallback<PB_H_EI_COMMUNITY.ComplainBestAnswerResp> callback) {
        getApi().complaintBestAnswerAsync(req, callback);
    }

    public static Observable<PB_H_EI_COMMUNITY.ComplainBestAnswerResp> complaintBestAnswerRxJava(PB_H_EI_COMMUNITY.ComplainBestAnswerReq req) {
        return getApi().complaintBestAnswerRxJava(req);
    }

    public static PB_H_EI_COMMUNITY.ComplainBestAnswerResp complaintBestAnswerSync(PB_H_EI_COMMUNITY.ComplainBestAnswerReq req) {
        return getApi().complaintBestAnswerSync(req);
    }

    /**
     * confirmPlusShareCode shares the PB_EI_COMMERCE_PLUS proto with checkUserPlusEquity, but it
     * is a separate RPC with its own request and response types.
     */
    public static void confirmPlusShareCodeAsync(PB_EI_COMMERCE_PLUS.ConfirmPlusShareCodeReq req, RpcCallback<PB_EI_COMMERCE_PLUS.ConfirmPlusShareCodeResp> callback) {
        getApi().confirmPlusShareCodeAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS.ConfirmPlusShareCodeResp> confirmPlusShareCodeRxJava(PB_EI_COMMERCE_PLUS.ConfirmPlusShareCodeReq req) {
        return getApi().confirmPlusShareCodeRxJava(req);
    }

    public static PB_EI_COMMERCE_PLUS.ConfirmPlusShareCodeResp confirmPlusShareCodeSync(PB_EI_COMMERCE_PLUS.ConfirmPlusShareCodeReq req) {
        return getApi().confirmPlusShareCodeSync(req);
    }

    /**
     * Static facade over the client from getApi(); it holds no state and is final, so callers use only
     * these static methods. Each RPC has three forms with the same request type (Async, RxJava, Sync),
     * and each passes its arguments on unchanged. Nothing is checked here, so a null request or
     * callback reaches the client method as is. Methods are kept alphabetical by RPC name, then in the
     * order Async, RxJava, Sync. A new RPC needs all three wrappers, plus client methods whose names
     * carry the same suffixes.
     */


    /**
     * getApi() is called on every invocation rather than cached in a field, so each call uses
     * whatever client getApi() returns at that moment. The response or failure goes to the
     * callback. This method returns nothing, so the caller learns of the outcome only through the
     * callback.
     */
    public static void contentTranslateAsync(PB_EI_TOOLS.ContentTranslateReq req, RpcCallback<PB_EI_TOOLS.ContentTranslateResp> callback) {
        getApi().contentTranslateAsync(req, callback);
    }

    /**
     * Returns the client's Observable unchanged. No scheduler or error handling is added here, so
     * subscribers get exactly the threading and error behaviour of the client's stream.
     */
    public static Observable<PB_EI_TOOLS.ContentTranslateResp> contentTranslateRxJava(PB_EI_TOOLS.ContentTranslateReq req) {
        return getApi().contentTranslateRxJava(req);
    }

    /**
     * Returns the response as its value, so it cannot return before the client has produced it.
     * The calling thread waits for the full round trip, and any exception from the client
     * propagates to the caller unwrapped.
     */
    public static PB_EI_TOOLS.ContentTranslateResp contentTranslateSync(PB_EI_TOOLS.ContentTranslateReq req) {
        return getApi().contentTranslateSync(req);
    }

    public static void courseDetailAsync(PB_EI_COMMERCE_VIDEO.CourseDetailReq req, RpcCallback<PB_EI_COMMERCE_VIDEO.CourseDetailResp> callback) {
        getApi().courseDetailAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_VIDEO.CourseDetailResp> courseDetailRxJava(PB_EI_COMMERCE_VIDEO.CourseDetailReq req) {
        return getApi().courseDetailRxJava(req);
    }

    public static PB_EI_COMMERCE_VIDEO.CourseDetailResp courseDetailSync(PB_EI_COMMERCE_VIDEO.CourseDetailReq req) {
        return getApi().courseDetailSync(req);
    }

    public static void courseInfoAsync(PB_EI_COMMERCE_VIDEO.CourseInfoReq req, RpcCallback<PB_EI_COMMERCE_VIDEO.CourseInfoResp> callback) {
        getApi().courseInfoAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_VIDEO.CourseInfoResp> courseInfoRxJava(PB_EI_COMMERCE_VIDEO.CourseInfoReq req) {
        return getApi().courseInfoRxJava(req);
    }

    public static PB_EI_COMMERCE_VIDEO.CourseInfoResp courseInfoSync(PB_EI_COMMERCE_VIDEO.CourseInfoReq req) {
        return getApi().courseInfoSync(req);
    }

    public static void coursePurchasedAsync(PB_EI_COMMERCE_VIDEO.CoursePurchasedReq req, RpcCallback<PB_EI_COMMERCE_VIDEO.CoursePurchasedResp> callback) {
        getApi().coursePurchasedAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_VIDEO.CoursePurchasedResp> coursePurchasedRxJava(PB_EI_COMMERCE_VIDEO.CoursePurchasedReq req) {
        return getApi().coursePurchasedRxJava(req);
    }

    public static PB_EI_COMMERCE_VIDEO.CoursePurchasedResp coursePurchasedSync(PB_EI_COMMERCE_VIDEO.CoursePurchasedReq req) {
        return getApi().coursePurchasedSync(req);
    }

    /**
     * The request and response types come from a different proto package than most others here.
     * Only the method names tie these wrappers into this facade.
     */
    public static void createAILiveTutorAsync(PB_AI_LIVE_TUTOR.CreateAILiveTutorReq req, RpcCallback<PB_AI_LIVE_TUTOR.CreateAILiveTutorResp> callback) {
        getApi().createAILiveTutorAsync(req, callback);
    }

    public static Observable<PB_AI_LIVE_TUTOR.CreateAILiveTutorResp> createAILiveTutorRxJava(PB_AI_LIVE_TUTOR.CreateAILiveTutorReq req) {
        return getApi().createAILiveTutorRxJava(req);
    }

    public static PB_AI_LIVE_TUTOR.CreateAILiveTutorResp createAILiveTutorSync(PB_AI_LIVE_TUTOR.CreateAILiveTutorReq req) {
        return getApi().createAILiveTutorSync(req);
    }

    public static void createAITopicAsync(PB_EI_Topic.CreateAITopicReq req, RpcCallback<PB_EI_Topic.CreateAITopicResp> callback) {
        getApi().createAITopicAsync(req, callback);
    }

    public static Observable<PB_EI_Topic.CreateAITopicResp> createAITopicRxJava(PB_EI_Topic.CreateAITopicReq req) {
        return getApi().createAITopicRxJava(req);
    }

    public static PB_EI_Topic.CreateAITopicResp createAITopicSync(PB_EI_Topic.CreateAITopicReq req) {
        return getApi().createAITopicSync(req);
    }

    public static void createBookmarkTagAsync(PB_EI_Bookmark.CreateBookmarkTagReq req, RpcCallback<PB_EI_Bookmark.CreateBookmarkTagResp> callback) {
        getApi().createBookmarkTagAsync(req, callback);
    }

    public static Observable<PB_EI_Bookmark.CreateBookmarkTagResp> createBookmarkTagRxJava(PB_EI_Bookmark.CreateBookmarkTagReq req) {
        return getApi().createBookmarkTagRxJava(req);
    }

    public static PB_EI_Bookmark.CreateBookmarkTagResp createBookmarkTagSync(PB_EI_Bookmark.CreateBookmarkTagReq req) {
        return getApi().createBookmarkTagSync(req);
    }

    public static void createChatAsync(PB_QUESTION.CreateChatReq req, RpcCallback<PB_QUESTION.CreateChatResp> callback) {
        getApi().createChatAsync(req, callback);
    }

    public static Observable<PB_QUESTION.CreateChatResp> createChatRxJava(PB_QUESTION.CreateChatReq req) {
        return getApi().createChatRxJava(req);
    }

    public static PB_QUESTION.CreateChatResp createChatSync(PB_QUESTION.CreateChatReq req) {
        return getApi().createChatSync(req);
    }

    public static void createCommentAsync(PB_H_EI_COMMUNITY.CreateCommentReq req, RpcCallback<PB_H_EI_COMMUNITY.CreateCommentResp> callback) {
        getApi().createCommentAsync(req, callback);
    }

    public static Observable<PB_H_EI_COMMUNITY.CreateCommentResp> createCommentRxJava(PB_H_EI_COMMUNITY.CreateCommentReq req) {
        return getApi().createCommentRxJava(req);
    }

    public static PB_H_EI_COMMUNITY.CreateCommentResp createCommentSync(PB_H_EI_COMMUNITY.CreateCommentReq req) {
        return getApi().createCommentSync(req);
    }

    public static void createObleLiaAsync(PB_EI_CHAT.CreateObleLiaReq req, RpcCallback<PB_EI_CHAT.CreateObleLiaResp> callback) {
        getApi().createObleLiaAsync(req, callback);
    }

    public static Observable<PB_EI_CHAT.CreateObleLiaResp> createObleLiaRxJava(PB_EI_CHAT.CreateObleLiaReq req) {
        return getApi().createObleLiaRxJava(req);
    }

    public static PB_EI_CHAT.CreateObleLiaResp createObleLiaSync(PB_EI_CHAT.CreateObleLiaReq req) {
        return getApi().createObleLiaSync(req);
    }

    public static void createNoteAsync(PB_EI_NOTE.CreateNoteReq req, RpcCallback<PB_EI_NOTE.CreateNoteResp> callback) {
        getApi().createNoteAsync(req, callback);
    }

    public static Observable<PB_EI_NOTE.CreateNoteResp> createNoteRxJava(PB_EI_NOTE.CreateNoteReq req) {
        return getApi().createNoteRxJava(req);
    }

    public static PB_EI_NOTE.CreateNoteResp createNoteSync(PB_EI_NOTE.CreateNoteReq req) {
        return getApi().createNoteSync(req);
    }

    public static void createPostAsync(PB_H_EI_COMMUNITY.CreatePostReq req, RpcCallback<PB_H_EI_COMMUNITY.CreatePostResp> callback) {
        getApi().createPostAsync(req, callback);
    }

    public static Observable<PB_H_EI_COMMUNITY.CreatePostResp> createPostRxJava(PB_H_EI_COMMUNITY.CreatePostReq req) {
        return getApi().createPostRxJava(req);
    }

    public static PB_H_EI_COMMUNITY.CreatePostResp createPostSync(PB_H_EI_COMMUNITY.CreatePostReq req) {
        return getApi().createPostSync(req);
    }

    public static void createQuestionAsync(PB_QUESTION.CreateQuestionReq req, RpcCallback<PB_QUESTION.CreateQuestionResp> callback) {
        getApi().createQuestionAsync(req, callback);
    }

    public static Observable<PB_QUESTION.CreateQuestionResp> createQuestionRxJava(PB_QUESTION.CreateQuestionReq req) {
        return getApi().createQuestionRxJava(req);
    }

    public static PB_QUESTION.CreateQuestionResp createQuestionSync(PB_QUESTION.CreateQuestionReq req) {
        return getApi().createQuestionSync(req);
    }

    /**
     * V2 and V3 of createQuestion are separate RPCs with their own request and response types.
     * Changing one wrapper set does not affect createQuestion or the other version, and callers
     * pick the version by calling the matching method.
     */
    public static void createQuestionV2Async(PB_QUESTION.CreateQuestionV2Req req, RpcCallback<PB_QUESTION.CreateQuestionV2Resp> callback) {
        getApi().createQuestionV2Async(req, callback);
    }

    public static Observable<PB_QUESTION.CreateQuestionV2Resp> createQuestionV2RxJava(PB_QUESTION.CreateQuestionV2Req req) {
        return getApi().createQuestionV2RxJava(req);
    }

    public static PB_QUESTION.CreateQuestionV2Resp createQuestionV2Sync(PB_QUESTION.CreateQuestionV2Req req) {
        return getApi().createQuestionV2Sync(req);
    }

    /**
     * Same three-form pattern as createQuestionV2; the message types are not interchangeable with
     * V2 or the unversioned call.
     */
    public static void createQuestionV3Async(PB_QUESTION.CreateQuestionV3Req req, RpcCallback<PB_QUESTION.CreateQuestionV3Resp> callback) {
        getApi().createQuestionV3Async(req, callback);
    }

    public static Observable<PB_QUESTION.CreateQuestionV3Resp> createQuestionV3RxJava(PB_QUESTION.CreateQuestionV3Req req) {
        return getApi().createQuestionV3RxJava(req);
    }

    public static PB_QUESTION.CreateQuestionV3Resp createQuestionV3Sync(PB_QUESTION.CreateQuestionV3Req req) {
        return getApi().createQuestionV3Sync(req);
    }

    /**
     * This RPC is grouped here by name, but its messages live in the PB_EI_Ticket package rather
     * than PB_QUESTION. Searching the question package alone will not find its request type.
     */
    public static void createQuestionWithCrowdAsync(PB_EI_Ticket.CreateQuestionWithCrowdReq req, RpcCallback<PB_EI_Ticket.CreateQuestionWithCrowdResp> callback) {
        getApi().createQuestionWithCrowdAsync(req, callback);
    }

    public static Observable<PB_EI_Ticket.CreateQuestionWithCrowdResp> createQuestionWithCrowdRxJava(PB_EI_Ticket.CreateQuestionWithCrowdReq req) {
        return getApi().createQuestionWithCrowdRxJava(req);
    }

    public static PB_EI_Ticket.CreateQuestionWithCrowdResp createQuestionWithCrowdSync(PB_EI_Ticket.CreateQuestionWithCrowdReq req) {
        return getApi().createQuestionWithCrowdSync(req);
    }

    public static void createResourceAsync(PB_EI_RESOURCE.CreateResourceReq req, RpcCallback<PB_EI_RESOURCE.CreateResourceResp> callback) {
        getApi().createResourceAsync(req, callback);
    }

    public static Observable<PB_EI_RESOURCE.CreateResourceResp> createResourceRxJava(PB_EI_RESOURCE.CreateResourceReq req) {
        return getApi().createResourceRxJava(req);
    }

    public static PB_EI_RESOURCE.CreateResourceResp createResourceSync(PB_EI_RESOURCE.CreateResourceReq req) {
        return getApi().createResourceSync(req);
    }

    /**
     * A separate RPC from createQuestion, with its own PB_QUESTION request and response types.
     */
    public static void createSEOQuestionAsync(PB_QUESTION.CreateSEOQuestionReq req, RpcCallback<PB_QUESTION.CreateSEOQuestionResp> callback) {
        getApi().createSEOQuestionAsync(req, callback);
    }

    public static Observable<PB_QUESTION.CreateSEOQuestionResp> createSEOQuestionRxJava(PB_QUESTION.CreateSEOQuestionReq req) {
        return getApi().createSEOQuestionRxJava(req);
    }

    public static PB_QUESTION.CreateSEOQuestionResp createSEOQuestionSync(PB_QUESTION.CreateSEOQuestionReq req) {
        return getApi().createSEOQuestionSync(req);
    }

    /**
     * The method is named createShareLink, but its messages are PB_Share.ShareCommReq and
     * ShareCommResp. A search by message name will not match the method name, so keep both in mind
     * when renaming either side.
     */
    public static void createShareLinkAsync(PB_Share.ShareCommReq req, RpcCallback<PB_Share.ShareCommResp> callback) {
        getApi().createShareLinkAsync(req, callback);
    }

    public static Observable<PB_Share.ShareCommResp> createShareLinkRxJava(PB_Share.ShareCommReq req) {
        return getApi().createShareLinkRxJava(req);
    }

    public static PB_Share.ShareCommResp createShareLinkSync(PB_Share.ShareCommReq req) {
        return getApi().createShareLinkSync(req);
    }

    public static void createGalroTroAsync(PB_EI_STUDY_CONVERTER.CreateGalroTroReq req, RpcCallback<PB_EI_STUDY_CONVERTER.CreateGalroTroResp> callback) {
        getApi().createGalroTroAsync(req, callback);
    }

    public static Observable<PB_EI_STUDY_CONVERTER.CreateGalroTroResp> createGalroTroRxJava(PB_EI_STUDY_CONVERTER.CreateGalroTroReq req) {
        return getApi().createGalroTroRxJava(req);
    }

    public static PB_EI_STUDY_CONVERTER.CreateGalroTroResp createGalroTroSync(PB_EI_STUDY_CONVERTER.CreateGalroTroReq req) {
        return getApi().createGalroTroSync(req);
    }

    public static void createSubChatAsync(PB_EI_Topic.CreateSubChatReq req, RpcCallback<PB_EI_Topic.CreateSubChatResp> callback) {
        getApi().createSubChatAsync(req, callback);
    }

    public static Observable<PB_EI_Topic.CreateSubChatResp> createSubChatRxJava(PB_EI_Topic.CreateSubChatReq req) {
        return getApi().createSubChatRxJava(req);
    }

    public static PB_EI_Topic.CreateSubChatResp createSubChatSync(PB_EI_Topic.CreateSubChatReq req) {
        return getApi().createSubChatSync(req);
    }

    /**
     * The pb_i_web message classes use a lower-case outer name. They are referenced exactly as
     * imported, and the wrapper follows the same three-form pattern.
     */
    public static void createWebGauthAIAddAsync(pb_i_web.CreateWebGauthAIAddReq req, RpcCallback<pb_i_web.CreateWebGauthAIAddResp> callback) {
        getApi().createWebGauthAIAddAsync(req, callback);
    }

    public static Observable<pb_i_web.CreateWebGauthAIAddResp> createWebGauthAIAddRxJava(pb_i_web.CreateWebGauthAIAddReq req) {
        return getApi().createWebGauthAIAddRxJava(req);
    }

    public static pb_i_web.CreateWebGauthAIAddResp createWebGauthAIAddSync(pb_i_web.CreateWebGauthAIAddReq req) {
        return getApi().createWebGauthAIAddSync(req);
    }

    /**
     * Shares the pb_i_web package with createWebGauthAIAdd, but uses distinct request and response
     * types.
     */
    public static void createWebGauthAISolutionAsync(pb_i_web.CreateWebGauthAISolutionReq req, RpcCallback<pb_i_web.CreateWebGauthAISolutionResp> callback) {
        getApi().createWebGauthAISolutionAsync(req, callback);
    }

    public static Observable<pb_i_web.CreateWebGauthAISolutionResp> createWebGauthAISolutionRxJava(pb_i_web.CreateWebGauthAISolutionReq req) {
        return getApi().createWebGauthAISolutionRxJava(req);
    }

    public static pb_i_web.CreateWebGauthAISolutionResp createWebGauthAISolutionSync(pb_i_web.CreateWebGauthAISolutionReq req) {
        return getApi().createWebGauthAISolutionSync(req);
    }

    /**
     * Deletion calls are plain pass-throughs like the create calls. Any confirmation or retry has
     * to be handled by the caller through the returned response, callback or Observable.
     */
    public static void delNoteAsync(PB_EI_NOTE.DelNoteReq req, RpcCallback<PB_EI_NOTE.DelNoteResp> callback) {
        getApi().delNoteAsync(req, callback);
    }

    public static Observable<PB_EI_NOTE.DelNoteResp> delNoteRxJava(PB_EI_NOTE.DelNoteReq req) {
        return getApi().delNoteRxJava(req);
    }

    public static PB_EI_NOTE.DelNoteResp delNoteSync(PB_EI_NOTE.DelNoteReq req) {
        return getApi().delNoteSync(req);
    }

    /**
     * The request type alone decides which device entry the client targets. This wrapper adds no
     * identifiers of its own.
     */
    public static void delPrivacyPolicyDeviceAsync(PB_EI_PRIVACY.DelPrivacyPolicyDeviceReq req, RpcCallback<PB_EI_PRIVACY.DelPrivacyPolicyDeviceResp> callback) {
        getApi().delPrivacyPolicyDeviceAsync(req, callback);
    }

    public static Observable<PB_EI_PRIVACY.DelPrivacyPolicyDeviceResp> delPrivacyPolicyDeviceRxJava(PB_EI_PRIVACY.DelPrivacyPolicyDeviceReq req) {
        return getApi().delPrivacyPolicyDeviceRxJava(req);
    }

    public static PB_EI_PRIVACY.DelPrivacyPolicyDeviceResp delPrivacyPolicyDeviceSync(PB_EI_PRIVACY.DelPrivacyPolicyDeviceReq req) {
        return getApi().delPrivacyPolicyDeviceSync(req);
    }

    /**
     * Pairs with createGalroTro above. The two use separate request types, so a change to
     * one message does not reach the other.
     */
    public static void delGalroTroAsync(PB_EI_STUDY_CONVERTER.DelGalroTroReq req, RpcCallback<PB_EI_STUDY_CONVERTER.DelGalroTroResp> callback) {
        getApi().delGalroTroAsync(req, callback);
    }

    public static Observable<PB_EI_STUDY_CONVERTER.DelGalroTroResp> delGalroTroRxJava(PB_EI_STUDY_CONVERTER.DelGalroTroReq req) {
        return getApi().delGalroTroRxJava(req);
    }

    public static PB_EI_STUDY_CONVERTER.DelGalroTroResp delGalroTroSync(PB_EI_STUDY_CONVERTER.DelGalroTroReq req) {
        return getApi().delGalroTroSync(req);
    }

    /**
     * Static facade over the HIServiceApi interface. Each endpoint comes in three forms: Async takes a
     * callback, RxJava returns an Observable, and Sync returns the response itself. Every form
     * forwards unchanged to the interface method of the same name. Renaming a wrapper therefore means
     * renaming the interface method too, or the call no longer resolves.
     */


    /**
     * The callback form returns void, so the result and any failure reach the caller only through
     * the callback.
     */
    public static void delTeamInfoByQuestionIDAsync(PB_TEAM_TICKETS_NEEDLESS.DelTeamInfoByQuestionIDReq req, RpcCallback<PB_TEAM_TICKETS_NEEDLESS.DelTeamInfoByQuestionIDResp> callback) {
        getApi().delTeamInfoByQuestionIDAsync(req, callback);
    }

    /**
     * getApi() runs when this method is called, not when the returned Observable is subscribed.
     * The service is resolved even if nobody ever subscribes.
     */
    public static Observable<PB_TEAM_TICKETS_NEEDLESS.DelTeamInfoByQuestionIDResp> delTeamInfoByQuestionIDRxJava(PB_TEAM_TICKETS_NEEDLESS.DelTeamInfoByQuestionIDReq req) {
        return getApi().delTeamInfoByQuestionIDRxJava(req);
    }

    /**
     * The Sync form returns the response object directly, so the calling thread waits until the
     * call has produced it.
     */
    public static PB_TEAM_TICKETS_NEEDLESS.DelTeamInfoByQuestionIDResp delTeamInfoByQuestionIDSync(PB_TEAM_TICKETS_NEEDLESS.DelTeamInfoByQuestionIDReq req) {
        return getApi().delTeamInfoByQuestionIDSync(req);
    }

    /**
     * Bookmark tag deletion and getAllBookmarkTag share the PB_EI_Bookmark outer class. The outer
     * class is spelled in mixed case, as PB_EI_Activity and PB_EI_Topic are.
     */
    public static void deleteBookmarkTagAsync(PB_EI_Bookmark.DeleteBookmarkTagReq req, RpcCallback<PB_EI_Bookmark.DeleteBookmarkTagResp> callback) {
        getApi().deleteBookmarkTagAsync(req, callback);
    }

    public static Observable<PB_EI_Bookmark.DeleteBookmarkTagResp> deleteBookmarkTagRxJava(PB_EI_Bookmark.DeleteBookmarkTagReq req) {
        return getApi().deleteBookmarkTagRxJava(req);
    }

    public static PB_EI_Bookmark.DeleteBookmarkTagResp deleteBookmarkTagSync(PB_EI_Bookmark.DeleteBookmarkTagReq req) {
        return getApi().deleteBookmarkTagSync(req);
    }

    /**
     * This endpoint's types end in Request and Response rather than Req and Resp, and the
     * parameter is named request. Keep the three forms on these exact type names.
     */
    public static void deleteNoticesAsync(PB_H_EI_NOTICE.DeleteNoticesRequest request, RpcCallback<PB_H_EI_NOTICE.DeleteNoticesResponse> callback) {
        getApi().deleteNoticesAsync(request, callback);
    }

    public static Observable<PB_H_EI_NOTICE.DeleteNoticesResponse> deleteNoticesRxJava(PB_H_EI_NOTICE.DeleteNoticesRequest request) {
        return getApi().deleteNoticesRxJava(request);
    }

    public static PB_H_EI_NOTICE.DeleteNoticesResponse deleteNoticesSync(PB_H_EI_NOTICE.DeleteNoticesRequest request) {
        return getApi().deleteNoticesSync(request);
    }

    public static void deletePostAsync(PB_H_EI_COMMUNITY.DeletePostReq req, RpcCallback<PB_H_EI_COMMUNITY.DeletePostResp> callback) {
        getApi().deletePostAsync(req, callback);
    }

    public static Observable<PB_H_EI_COMMUNITY.DeletePostResp> deletePostRxJava(PB_H_EI_COMMUNITY.DeletePostReq req) {
        return getApi().deletePostRxJava(req);
    }

    public static PB_H_EI_COMMUNITY.DeletePostResp deletePostSync(PB_H_EI_COMMUNITY.DeletePostReq req) {
        return getApi().deletePostSync(req);
    }

    /**
     * The method is named deleteResource, but the message types are DeleteUserResourceReq and
     * DeleteUserResourceResp. Type names do not follow from the method name here.
     */
    public static void deleteResourceAsync(PB_EI_RESOURCE.DeleteUserResourceReq req, RpcCallback<PB_EI_RESOURCE.DeleteUserResourceResp> callback) {
        getApi().deleteResourceAsync(req, callback);
    }

    public static Observable<PB_EI_RESOURCE.DeleteUserResourceResp> deleteResourceRxJava(PB_EI_RESOURCE.DeleteUserResourceReq req) {
        return getApi().deleteResourceRxJava(req);
    }

    public static PB_EI_RESOURCE.DeleteUserResourceResp deleteResourceSync(PB_EI_RESOURCE.DeleteUserResourceReq req) {
        return getApi().deleteResourceSync(req);
    }

    public static void deleteWritingAsync(PB_EI_WRITING.DeleteWritingReq req, RpcCallback<PB_EI_WRITING.DeleteWritingResp> callback) {
        getApi().deleteWritingAsync(req, callback);
    }

    public static Observable<PB_EI_WRITING.DeleteWritingResp> deleteWritingRxJava(PB_EI_WRITING.DeleteWritingReq req) {
        return getApi().deleteWritingRxJava(req);
    }

    public static PB_EI_WRITING.DeleteWritingResp deleteWritingSync(PB_EI_WRITING.DeleteWritingReq req) {
        return getApi().deleteWritingSync(req);
    }

    public static void discoverCoursesAsync(PB_EI_COMMERCE_VIDEO.DiscoverCoursesReq req, RpcCallback<PB_EI_COMMERCE_VIDEO.DiscoverCoursesResp> callback) {
        getApi().discoverCoursesAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_VIDEO.DiscoverCoursesResp> discoverCoursesRxJava(PB_EI_COMMERCE_VIDEO.DiscoverCoursesReq req) {
        return getApi().discoverCoursesRxJava(req);
    }

    public static PB_EI_COMMERCE_VIDEO.DiscoverCoursesResp discoverCoursesSync(PB_EI_COMMERCE_VIDEO.DiscoverCoursesReq req) {
        return getApi().discoverCoursesSync(req);
    }

    /**
     * The response type ends in Res, not Resp. All three forms must use
     * PB_IUserSettings.EhiGlobalSettingsRes.
     */
    public static void ehiGlobalSettingsAsync(PB_IUserSettings.EhiGlobalSettingsReq req, RpcCallback<PB_IUserSettings.EhiGlobalSettingsRes> callback) {
        getApi().ehiGlobalSettingsAsync(req, callback);
    }

    public static Observable<PB_IUserSettings.EhiGlobalSettingsRes> ehiGlobalSettingsRxJava(PB_IUserSettings.EhiGlobalSettingsReq req) {
        return getApi().ehiGlobalSettingsRxJava(req);
    }

    public static PB_IUserSettings.EhiGlobalSettingsRes ehiGlobalSettingsSync(PB_IUserSettings.EhiGlobalSettingsReq req) {
        return getApi().ehiGlobalSettingsSync(req);
    }

    /**
     * Uses the PB_EI_Activity outer class. This is distinct from PB_EI_COMMERCE_ACTIVITY, which
     * getActivityConfig uses.
     */
    public static void examWeekPrizesReportAsync(PB_EI_Activity.ExamWeekPrizesReportReq req, RpcCallback<PB_EI_Activity.ExamWeekPrizesReportResp> callback) {
        getApi().examWeekPrizesReportAsync(req, callback);
    }

    public static Observable<PB_EI_Activity.ExamWeekPrizesReportResp> examWeekPrizesReportRxJava(PB_EI_Activity.ExamWeekPrizesReportReq req) {
        return getApi().examWeekPrizesReportRxJava(req);
    }

    public static PB_EI_Activity.ExamWeekPrizesReportResp examWeekPrizesReportSync(PB_EI_Activity.ExamWeekPrizesReportReq req) {
        return getApi().examWeekPrizesReportSync(req);
    }

    /**
     * The ExchangeTicket types live in the ei_points package but under the outer class
     * PB_EI_COMMERCE_POINTS, so the package and outer class names differ.
     */
    public static void exchangeTicketAsync(PB_EI_COMMERCE_POINTS.ExchangeTicketReq req, RpcCallback<PB_EI_COMMERCE_POINTS.ExchangeTicketResp> callback) {
        getApi().exchangeTicketAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_POINTS.ExchangeTicketResp> exchangeTicketRxJava(PB_EI_COMMERCE_POINTS.ExchangeTicketReq req) {
        return getApi().exchangeTicketRxJava(req);
    }

    public static PB_EI_COMMERCE_POINTS.ExchangeTicketResp exchangeTicketSync(PB_EI_COMMERCE_POINTS.ExchangeTicketReq req) {
        return getApi().exchangeTicketSync(req);
    }

    public static void exportUserDataAsync(PB_User.ExportUserDataReq req, RpcCallback<PB_User.ExportUserDataResp> callback) {
        getApi().exportUserDataAsync(req, callback);
    }

    public static Observable<PB_User.ExportUserDataResp> exportUserDataRxJava(PB_User.ExportUserDataReq req) {
        return getApi().exportUserDataRxJava(req);
    }

    public static PB_User.ExportUserDataResp exportUserDataSync(PB_User.ExportUserDataReq req) {
        return getApi().exportUserDataSync(req);
    }

    /**
     * The outer class pb_i_web is lower case, unlike the other message classes imported here. The
     * name must match exactly.
     */
    public static void findSimilarQuestionAsync(pb_i_web.FindSimilarQuestionReq req, RpcCallback<pb_i_web.FindSimilarQuestionResp> callback) {
        getApi().findSimilarQuestionAsync(req, callback);
    }

    public static Observable<pb_i_web.FindSimilarQuestionResp> findSimilarQuestionRxJava(pb_i_web.FindSimilarQuestionReq req) {
        return getApi().findSimilarQuestionRxJava(req);
    }

    public static pb_i_web.FindSimilarQuestionResp findSimilarQuestionSync(pb_i_web.FindSimilarQuestionReq req) {
        return getApi().findSimilarQuestionSync(req);
    }

    /**
     * The method is named finishAILiveTutor, but its request and response types carry a List
     * suffix: FinishAILiveTutorListReq and FinishAILiveTutorListResp.
     */
    public static void finishAILiveTutorAsync(PB_AI_LIVE_TUTOR.FinishAILiveTutorListReq req, RpcCallback<PB_AI_LIVE_TUTOR.FinishAILiveTutorListResp> callback) {
        getApi().finishAILiveTutorAsync(req, callback);
    }

    public static Observable<PB_AI_LIVE_TUTOR.FinishAILiveTutorListResp> finishAILiveTutorRxJava(PB_AI_LIVE_TUTOR.FinishAILiveTutorListReq req) {
        return getApi().finishAILiveTutorRxJava(req);
    }

    public static PB_AI_LIVE_TUTOR.FinishAILiveTutorListResp finishAILiveTutorSync(PB_AI_LIVE_TUTOR.FinishAILiveTutorListReq req) {
        return getApi().finishAILiveTutorSync(req);
    }

    public static void forbidDeviceAsync(PB_EI_PERSONAL_AD.ForbidDeviceReq req, RpcCallback<PB_EI_PERSONAL_AD.ForbidDeviceResp> callback) {
        getApi().forbidDeviceAsync(req, callback);
    }

    public static Observable<PB_EI_PERSONAL_AD.ForbidDeviceResp> forbidDeviceRxJava(PB_EI_PERSONAL_AD.ForbidDeviceReq req) {
        return getApi().forbidDeviceRxJava(req);
    }

    public static PB_EI_PERSONAL_AD.ForbidDeviceResp forbidDeviceSync(PB_EI_PERSONAL_AD.ForbidDeviceReq req) {
        return getApi().forbidDeviceSync(req);
    }

    public static void genGalroTroAsync(PB_EI_STUDY_CONVERTER.GenGalroTroReq req, RpcCallback<PB_EI_STUDY_CONVERTER.GenGalroTroResp> callback) {
        getApi().genGalroTroAsync(req, callback);
    }

    public static Observable<PB_EI_STUDY_CONVERTER.GenGalroTroResp> genGalroTroRxJava(PB_EI_STUDY_CONVERTER.GenGalroTroReq req) {
        return getApi().genGalroTroRxJava(req);
    }

    public static PB_EI_STUDY_CONVERTER.GenGalroTroResp genGalroTroSync(PB_EI_STUDY_CONVERTER.GenGalroTroReq req) {
        return getApi().genGalroTroSync(req);
    }

    public static void generateFutureMeAsync(PB_ALL_THINGS.GenerateFutureMeReq req, RpcCallback<PB_ALL_THINGS.GenerateFutureMeResp> callback) {
        getApi().generateFutureMeAsync(req, callback);
    }

    public static Observable<PB_ALL_THINGS.GenerateFutureMeResp> generateFutureMeRxJava(PB_ALL_THINGS.GenerateFutureMeReq req) {
        return getApi().generateFutureMeRxJava(req);
    }

    public static PB_ALL_THINGS.GenerateFutureMeResp generateFutureMeSync(PB_ALL_THINGS.GenerateFutureMeReq req) {
        return getApi().generateFutureMeSync(req);
    }

    /**
     * Uses the same PB_AI_LIVE_TUTOR outer class as finishAILiveTutor. Both endpoints change
     * together if that outer class is renamed.
     */
    public static void getAILiveTutorListAsync(PB_AI_LIVE_TUTOR.GetAILiveTutorListReq req, RpcCallback<PB_AI_LIVE_TUTOR.GetAILiveTutorListResp> callback) {
        getApi().getAILiveTutorListAsync(req, callback);
    }

    public static Observable<PB_AI_LIVE_TUTOR.GetAILiveTutorListResp> getAILiveTutorListRxJava(PB_AI_LIVE_TUTOR.GetAILiveTutorListReq req) {
        return getApi().getAILiveTutorListRxJava(req);
    }

    public static PB_AI_LIVE_TUTOR.GetAILiveTutorListResp getAILiveTutorListSync(PB_AI_LIVE_TUTOR.GetAILiveTutorListReq req) {
        return getApi().getAILiveTutorListSync(req);
    }

    /**
     * The method spells AI in capitals, while getAiTopicDetail below spells it Ai. Both use
     * PB_EI_Topic types. The interface methods carry the same casing, so each must be kept as it
     * stands.
     */
    public static void getAITopicHistoryListAsync(PB_EI_Topic.GetAITopicHistoryListReq req, RpcCallback<PB_EI_Topic.GetAITopicHistoryListResp> callback) {
        getApi().getAITopicHistoryListAsync(req, callback);
    }

    public static Observable<PB_EI_Topic.GetAITopicHistoryListResp> getAITopicHistoryListRxJava(PB_EI_Topic.GetAITopicHistoryListReq req) {
        return getApi().getAITopicHistoryListRxJava(req);
    }

    public static PB_EI_Topic.GetAITopicHistoryListResp getAITopicHistoryListSync(PB_EI_Topic.GetAITopicHistoryListReq req) {
        return getApi().getAITopicHistoryListSync(req);
    }

    public static void getAITutorThreadAsync(PB_EI_CHAT.GetAITutorThreadReq req, RpcCallback<PB_EI_CHAT.GetAITutorThreadResp> callback) {
        getApi().getAITutorThreadAsync(req, callback);
    }

    public static Observable<PB_EI_CHAT.GetAITutorThreadResp> getAITutorThreadRxJava(PB_EI_CHAT.GetAITutorThreadReq req) {
        return getApi().getAITutorThreadRxJava(req);
    }

    public static PB_EI_CHAT.GetAITutorThreadResp getAITutorThreadSync(PB_EI_CHAT.GetAITutorThreadReq req) {
        return getApi().getAITutorThreadSync(req);
    }

    /**
     * Request and response come from PB_EI_COMMERCE_ACTIVITY, not PB_EI_Activity. The two outer
     * classes are separate types despite the similar names.
     */
    public static void getActivityConfigAsync(PB_EI_COMMERCE_ACTIVITY.GetActivityConfigReq req, RpcCallback<PB_EI_COMMERCE_ACTIVITY.GetActivityConfigResp> callback) {
        getApi().getActivityConfigAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_ACTIVITY.GetActivityConfigResp> getActivityConfigRxJava(PB_EI_COMMERCE_ACTIVITY.GetActivityConfigReq req) {
        return getApi().getActivityConfigRxJava(req);
    }

    public static PB_EI_COMMERCE_ACTIVITY.GetActivityConfigResp getActivityConfigSync(PB_EI_COMMERCE_ACTIVITY.GetActivityConfigReq req) {
        return getApi().getActivityConfigSync(req);
    }

    /**
     * Note the Ai casing, which differs from getAITopicHistoryList. The forwarded interface method
     * name must match this spelling exactly.
     */
    public static void getAiTopicDetailAsync(PB_EI_Topic.GetAiTopicDetailReq req, RpcCallback<PB_EI_Topic.GetAiTopicDetailResp> callback) {
        getApi().getAiTopicDetailAsync(req, callback);
    }

    public static Observable<PB_EI_Topic.GetAiTopicDetailResp> getAiTopicDetailRxJava(PB_EI_Topic.GetAiTopicDetailReq req) {
        return getApi().getAiTopicDetailRxJava(req);
    }

    public static PB_EI_Topic.GetAiTopicDetailResp getAiTopicDetailSync(PB_EI_Topic.GetAiTopicDetailReq req) {
        return getApi().getAiTopicDetailSync(req);
    }

    public static void getAllBookmarkTagAsync(PB_EI_Bookmark.GetAllBookmarkTagReq req, RpcCallback<PB_EI_Bookmark.GetAllBookmarkTagResp> callback) {
        getApi().getAllBookmarkTagAsync(req, callback);
    }

    public static Observable<PB_EI_Bookmark.GetAllBookmarkTagResp> getAllBookmarkTagRxJava(PB_EI_Bookmark.GetAllBookmarkTagReq req) {
        return getApi().getAllBookmarkTagRxJava(req);
    }

    public static PB_EI_Bookmark.GetAllBookmarkTagResp getAllBookmarkTagSync(PB_EI_Bookmark.GetAllBookmarkTagReq req) {
        return getApi().getAllBookmarkTagSync(req);
    }

    // Resolves the service implementation for the API interface through the RPC client.
    private static Pb_I_Service.HIServiceApi getApi() {
        // Wrappers call this on every invocation instead of keeping the service in a field, so
        // this class holds no state of its own. It uses the same interface class that getApiClass
        // returns.
        return RpcClient.getService(Pb_I_Service.HIServiceApi.class);
    }

    /**
     * Returns the interface type without going through RpcClient, so callers can name the service
     * type without resolving an implementation.
     */
    public static Class<?> getApiClass() {
        return Pb_I_Service.HIServiceApi.class;
    }

    /**
     * The response type is PB_H_EI_COMMUNITY.PostListResp, whose name does not mirror the request
     * GetAssignedUserPostListReq. All three forms must agree on it.
     */
    public static void getAssignedUserPostListAsync(PB_H_EI_COMMUNITY.GetAssignedUserPostListReq req, RpcCallback<PB_H_EI_COMMUNITY.PostListResp> callback) {
        getApi().getAssignedUserPostListAsync(req, callback);
    }

    public static Observable<PB_H_EI_COMMUNITY.PostListResp> getAssignedUserPostListRxJava(PB_H_EI_COMMUNITY.GetAssignedUserPostListReq req) {
        return getApi().getAssignedUserPostListRxJava(req);
    }

    public static PB_H_EI_COMMUNITY.PostListResp getAssignedUserPostListSync(PB_H_EI_COMMUNITY.GetAssignedUserPostListReq req) {
        return getApi().getAssignedUserPostListSync(req);
    }

    /**
     * Badge types come from PB_H_EI_COMMUNITY_EXCITATION, a different outer class from the
     * PB_H_EI_COMMUNITY types used by deletePost and getAssignedUserPostList.
     */
    public static void getBadgeListAsync(PB_H_EI_COMMUNITY_EXCITATION.GetBadgeListReq req, RpcCallback<PB_H_EI_COMMUNITY_EXCITATION.GetBadgeListResp> callback) {
        getApi().getBadgeListAsync(req, callback);
    }

    public static Observable<PB_H_EI_COMMUNITY_EXCITATION.GetBadgeListResp> getBadgeListRxJava(PB_H_EI_COMMUNITY_EXCITATION.GetBadgeListReq req) {
        return getApi().getBadgeListRxJava(req);
    }

    /**
     * Static facade over the object returned by getApi(). It holds no state of its own and looks that
     * object up again on every call, so whatever getApi() returns at call time handles the request.
     * Each method passes its request and callback through unchanged. Nothing is checked or validated
     * here, so a null request or callback reaches the delegate as is.
     */


    /**
     * Badge list is exposed in this class only in the Sync form, with no Async or RxJava
     * counterpart. The response comes back as the return value, so a caller that must not wait has
     * to move this call off its thread itself.
     */
    public static PB_H_EI_COMMUNITY_EXCITATION.GetBadgeListResp getBadgeListSync(PB_H_EI_COMMUNITY_EXCITATION.GetBadgeListReq req) {
        return getApi().getBadgeListSync(req);
    }

    /**
     * Callback form. The result is delivered to rpcCallback instead of being returned, and this
     * method returns as soon as the delegate call does. Which thread runs the callback, and how
     * failures reach it, is decided by the delegate, not here. Most RPCs below come in three forms
     * taking the same request type: xAsync, xRxJava and xSync, each mapping one to one onto the
     * getApi() method of the same name. A new RPC keeps that naming so callers can pick a form by
     * suffix.
     */
    public static void getBannerByRegionAsync(PB_H_EI_COMMUNITY.GetBannerByRegionReq req, RpcCallback<PB_H_EI_COMMUNITY.GetBannerByRegionResp> rpcCallback) {
        getApi().getBannerByRegionAsync(req, rpcCallback);
    }

    /**
     * RxJava form. Hands back the Observable built by the delegate without adding operators, so
     * subscription timing, scheduling and error delivery are exactly those of that Observable.
     */
    public static Observable<PB_H_EI_COMMUNITY.GetBannerByRegionResp> getBannerByRegionRxJava(PB_H_EI_COMMUNITY.GetBannerByRegionReq req) {
        return getApi().getBannerByRegionRxJava(req);
    }

    /**
     * Sync form. The response object is the return value, so the caller waits on its own thread
     * until the delegate hands one back.
     */
    public static PB_H_EI_COMMUNITY.GetBannerByRegionResp getBannerByRegionSync(PB_H_EI_COMMUNITY.GetBannerByRegionReq req) {
        return getApi().getBannerByRegionSync(req);
    }

    public static void getBookmarkQuestionAsync(PB_EI_Bookmark.GetBookmarkQuestionReq req, RpcCallback<PB_EI_Bookmark.GetBookmarkQuestionResp> rpcCallback) {
        getApi().getBookmarkQuestionAsync(req, rpcCallback);
    }

    public static Observable<PB_EI_Bookmark.GetBookmarkQuestionResp> getBookmarkQuestionRxJava(PB_EI_Bookmark.GetBookmarkQuestionReq req) {
        return getApi().getBookmarkQuestionRxJava(req);
    }

    public static PB_EI_Bookmark.GetBookmarkQuestionResp getBookmarkQuestionSync(PB_EI_Bookmark.GetBookmarkQuestionReq req) {
        return getApi().getBookmarkQuestionSync(req);
    }

    public static void getCanTrialUseTicketAsync(PB_EI_Ticket.GetCanTrialUseTicketReq req, RpcCallback<PB_EI_Ticket.GetCanTrialUseTicketResp> rpcCallback) {
        getApi().getCanTrialUseTicketAsync(req, rpcCallback);
    }

    public static Observable<PB_EI_Ticket.GetCanTrialUseTicketResp> getCanTrialUseTicketRxJava(PB_EI_Ticket.GetCanTrialUseTicketReq req) {
        return getApi().getCanTrialUseTicketRxJava(req);
    }

    public static PB_EI_Ticket.GetCanTrialUseTicketResp getCanTrialUseTicketSync(PB_EI_Ticket.GetCanTrialUseTicketReq req) {
        return getApi().getCanTrialUseTicketSync(req);
    }

    public static void getChatListAsync(PB_EI_CHAT.GetChatListReq req, RpcCallback<PB_EI_CHAT.GetChatListResp> rpcCallback) {
        getApi().getChatListAsync(req, rpcCallback);
    }

    public static Observable<PB_EI_CHAT.GetChatListResp> getChatListRxJava(PB_EI_CHAT.GetChatListReq req) {
        return getApi().getChatListRxJava(req);
    }

    public static PB_EI_CHAT.GetChatListResp getChatListSync(PB_EI_CHAT.GetChatListReq req) {
        return getApi().getChatListSync(req);
    }

    public static void getClassmateInvitationSummaryAsync(PB_Invitation.GetClassmateInvitationSummaryReq req, RpcCallback<PB_Invitation.GetClassmateInvitationSummaryResp> rpcCallback) {
        getApi().getClassmateInvitationSummaryAsync(req, rpcCallback);
    }

    public static Observable<PB_Invitation.GetClassmateInvitationSummaryResp> getClassmateInvitationSummaryRxJava(PB_Invitation.GetClassmateInvitationSummaryReq req) {
        return getApi().getClassmateInvitationSummaryRxJava(req);
    }

    public static PB_Invitation.GetClassmateInvitationSummaryResp getClassmateInvitationSummarySync(PB_Invitation.GetClassmateInvitationSummaryReq req) {
        return getApi().getClassmateInvitationSummarySync(req);
    }

    public static void getCommentListAsync(PB_H_EI_COMMUNITY.GetCommentListReq req, RpcCallback<PB_H_EI_COMMUNITY.GetCommentListResp> rpcCallback) {
        getApi().getCommentListAsync(req, rpcCallback);
    }

    public static Observable<PB_H_EI_COMMUNITY.GetCommentListResp> getCommentListRxJava(PB_H_EI_COMMUNITY.GetCommentListReq req) {
        return getApi().getCommentListRxJava(req);
    }

    public static PB_H_EI_COMMUNITY.GetCommentListResp getCommentListSync(PB_H_EI_COMMUNITY.GetCommentListReq req) {
        return getApi().getCommentListSync(req);
    }

    /**
     * Comment posts and feed posts (getFeedPostList*) share the response type PostListResp, and
     * only their request types differ. A change to that message affects both lists, and code that
     * reads one list's response reads the other's the same way.
     */
    public static void getCommentPostListAsync(PB_H_EI_COMMUNITY.GetCommentPostListReq req, RpcCallback<PB_H_EI_COMMUNITY.PostListResp> rpcCallback) {
        getApi().getCommentPostListAsync(req, rpcCallback);
    }

    public static Observable<PB_H_EI_COMMUNITY.PostListResp> getCommentPostListRxJava(PB_H_EI_COMMUNITY.GetCommentPostListReq req) {
        return getApi().getCommentPostListRxJava(req);
    }

    public static PB_H_EI_COMMUNITY.PostListResp getCommentPostListSync(PB_H_EI_COMMUNITY.GetCommentPostListReq req) {
        return getApi().getCommentPostListSync(req);
    }

    /**
     * Assets info and assets list are separate RPCs with distinct request and response pairs. A
     * request for one cannot be passed to the other.
     */
    public static void getCommerceAssetsInfoAsync(PB_EI_COMMERCE_ASSETS.GetCommerceAssetsInfoReq req, RpcCallback<PB_EI_COMMERCE_ASSETS.GetCommerceAssetsInfoResp> rpcCallback) {
        getApi().getCommerceAssetsInfoAsync(req, rpcCallback);
    }

    public static Observable<PB_EI_COMMERCE_ASSETS.GetCommerceAssetsInfoResp> getCommerceAssetsInfoRxJava(PB_EI_COMMERCE_ASSETS.GetCommerceAssetsInfoReq req) {
        return getApi().getCommerceAssetsInfoRxJava(req);
    }

    public static PB_EI_COMMERCE_ASSETS.GetCommerceAssetsInfoResp getCommerceAssetsInfoSync(PB_EI_COMMERCE_ASSETS.GetCommerceAssetsInfoReq req) {
        return getApi().getCommerceAssetsInfoSync(req);
    }

    public static void getCommerceAssetsListAsync(PB_EI_COMMERCE_ASSETS.GetCommerceAssetsListReq req, RpcCallback<PB_EI_COMMERCE_ASSETS.GetCommerceAssetsListResp> rpcCallback) {
        getApi().getCommerceAssetsListAsync(req, rpcCallback);
    }

    public static Observable<PB_EI_COMMERCE_ASSETS.GetCommerceAssetsListResp> getCommerceAssetsListRxJava(PB_EI_COMMERCE_ASSETS.GetCommerceAssetsListReq req) {
        return getApi().getCommerceAssetsListRxJava(req);
    }

    public static PB_EI_COMMERCE_ASSETS.GetCommerceAssetsListResp getCommerceAssetsListSync(PB_EI_COMMERCE_ASSETS.GetCommerceAssetsListReq req) {
        return getApi().getCommerceAssetsListSync(req);
    }

    /**
     * Common activity config and the exam-week calls (getExamWeekActivityConfig*,
     * getExamWeekPrizesInfo*) all use messages from PB_EI_Activity. Each still has its own request
     * and response pair, so none can be swapped for another.
     */
    public static void getCommonActivityConfigAsync(PB_EI_Activity.GetCommonActivityConfigReq req, RpcCallback<PB_EI_Activity.GetCommonActivityConfigResp> rpcCallback) {
        getApi().getCommonActivityConfigAsync(req, rpcCallback);
    }

    public static Observable<PB_EI_Activity.GetCommonActivityConfigResp> getCommonActivityConfigRxJava(PB_EI_Activity.GetCommonActivityConfigReq req) {
        return getApi().getCommonActivityConfigRxJava(req);
    }

    public static PB_EI_Activity.GetCommonActivityConfigResp getCommonActivityConfigSync(PB_EI_Activity.GetCommonActivityConfigReq req) {
        return getApi().getCommonActivityConfigSync(req);
    }

    /**
     * Lives in the same PB_H_EI_COMMUNITY message file as the banner, comment, post and config
     * calls. Only the message types link these calls; this class groups nothing and keeps every
     * method flat and alphabetical.
     */
    public static void getCommonPlayTokenAsync(PB_H_EI_COMMUNITY.GetCommonPlayTokenReq req, RpcCallback<PB_H_EI_COMMUNITY.GetCommonPlayTokenResp> rpcCallback) {
        getApi().getCommonPlayTokenAsync(req, rpcCallback);
    }

    public static Observable<PB_H_EI_COMMUNITY.GetCommonPlayTokenResp> getCommonPlayTokenRxJava(PB_H_EI_COMMUNITY.GetCommonPlayTokenReq req) {
        return getApi().getCommonPlayTokenRxJava(req);
    }

    public static PB_H_EI_COMMUNITY.GetCommonPlayTokenResp getCommonPlayTokenSync(PB_H_EI_COMMUNITY.GetCommonPlayTokenReq req) {
        return getApi().getCommonPlayTokenSync(req);
    }

    public static void getCommunityConfigAsync(PB_H_EI_COMMUNITY.GetCommunityConfigReq req, RpcCallback<PB_H_EI_COMMUNITY.GetCommunityConfigResp> rpcCallback) {
        getApi().getCommunityConfigAsync(req, rpcCallback);
    }

    public static Observable<PB_H_EI_COMMUNITY.GetCommunityConfigResp> getCommunityConfigRxJava(PB_H_EI_COMMUNITY.GetCommunityConfigReq req) {
        return getApi().getCommunityConfigRxJava(req);
    }

    public static PB_H_EI_COMMUNITY.GetCommunityConfigResp getCommunityConfigSync(PB_H_EI_COMMUNITY.GetCommunityConfigReq req) {
        return getApi().getCommunityConfigSync(req);
    }

    public static void getComplexRateAsync(PB_EI_RATE.GetComplexRateReq req, RpcCallback<PB_EI_RATE.GetComplexRateResp> rpcCallback) {
        getApi().getComplexRateAsync(req, rpcCallback);
    }

    public static Observable<PB_EI_RATE.GetComplexRateResp> getComplexRateRxJava(PB_EI_RATE.GetComplexRateReq req) {
        return getApi().getComplexRateRxJava(req);
    }

    public static PB_EI_RATE.GetComplexRateResp getComplexRateSync(PB_EI_RATE.GetComplexRateReq req) {
        return getApi().getComplexRateSync(req);
    }

    /**
     * getDemoQuestion* and getGauthWiki* both take messages from PB_QUESTION. They are independent
     * RPCs that share only the proto file.
     */
    public static void getDemoQuestionAsync(PB_QUESTION.GetDemoQuestionReq req, RpcCallback<PB_QUESTION.GetDemoQuestionResp> rpcCallback) {
        getApi().getDemoQuestionAsync(req, rpcCallback);
    }

    public static Observable<PB_QUESTION.GetDemoQuestionResp> getDemoQuestionRxJava(PB_QUESTION.GetDemoQuestionReq req) {
        return getApi().getDemoQuestionRxJava(req);
    }

    public static PB_QUESTION.GetDemoQuestionResp getDemoQuestionSync(PB_QUESTION.GetDemoQuestionReq req) {
        return getApi().getDemoQuestionSync(req);
    }

    public static void getDeviceScoreAsync(PB_EHI_COMMON.GetDeviceScoreReq req, RpcCallback<PB_EHI_COMMON.GetDeviceScoreResp> rpcCallback) {
        getApi().getDeviceScoreAsync(req, rpcCallback);
    }

    public static Observable<PB_EHI_COMMON.GetDeviceScoreResp> getDeviceScoreRxJava(PB_EHI_COMMON.GetDeviceScoreReq req) {
        return getApi().getDeviceScoreRxJava(req);
    }

    public static PB_EHI_COMMON.GetDeviceScoreResp getDeviceScoreSync(PB_EHI_COMMON.GetDeviceScoreReq req) {
        return getApi().getDeviceScoreSync(req);
    }

    public static void getDidCompanyEntityAsync(PB_Misc.GetDidCompanyEntityReq req, RpcCallback<PB_Misc.GetDidCompanyEntityResp> rpcCallback) {
        getApi().getDidCompanyEntityAsync(req, rpcCallback);
    }

    public static Observable<PB_Misc.GetDidCompanyEntityResp> getDidCompanyEntityRxJava(PB_Misc.GetDidCompanyEntityReq req) {
        return getApi().getDidCompanyEntityRxJava(req);
    }

    public static PB_Misc.GetDidCompanyEntityResp getDidCompanyEntitySync(PB_Misc.GetDidCompanyEntityReq req) {
        return getApi().getDidCompanyEntitySync(req);
    }

    public static void getExamWeekActivityConfigAsync(PB_EI_Activity.GetExamWeekActivityConfigReq req, RpcCallback<PB_EI_Activity.GetExamWeekActivityConfigResp> rpcCallback) {
        getApi().getExamWeekActivityConfigAsync(req, rpcCallback);
    }

    public static Observable<PB_EI_Activity.GetExamWeekActivityConfigResp> getExamWeekActivityConfigRxJava(PB_EI_Activity.GetExamWeekActivityConfigReq req) {
        return getApi().getExamWeekActivityConfigRxJava(req);
    }

    public static PB_EI_Activity.GetExamWeekActivityConfigResp getExamWeekActivityConfigSync(PB_EI_Activity.GetExamWeekActivityConfigReq req) {
        return getApi().getExamWeekActivityConfigSync(req);
    }

    public static void getExamWeekPrizesInfoAsync(PB_EI_Activity.GetExamWeekPrizesInfoReq req, RpcCallback<PB_EI_Activity.GetExamWeekPrizesInfoResp> rpcCallback) {
        getApi().getExamWeekPrizesInfoAsync(req, rpcCallback);
    }

    public static Observable<PB_EI_Activity.GetExamWeekPrizesInfoResp> getExamWeekPrizesInfoRxJava(PB_EI_Activity.GetExamWeekPrizesInfoReq req) {
        return getApi().getExamWeekPrizesInfoRxJava(req);
    }

    public static PB_EI_Activity.GetExamWeekPrizesInfoResp getExamWeekPrizesInfoSync(PB_EI_Activity.GetExamWeekPrizesInfoReq req) {
        return getApi().getExamWeekPrizesInfoSync(req);
    }

    /**
     * The methods are named getFaqSetting, but their messages are LoadFaqSettingReq and
     * LoadFaqSettingResp from PB_IUserSettings. When tracing a call into the proto definitions,
     * search by the message names rather than the method name.
     */
    public static void getFaqSettingAsync(PB_IUserSettings.LoadFaqSettingReq req, RpcCallback<PB_IUserSettings.LoadFaqSettingResp> rpcCallback) {
        getApi().getFaqSettingAsync(req, rpcCallback);
    }

    public static Observable<PB_IUserSettings.LoadFaqSettingResp> getFaqSettingRxJava(PB_IUserSettings.LoadFaqSettingReq req) {
        return getApi().getFaqSettingRxJava(req);
    }

    public static PB_IUserSettings.LoadFaqSettingResp getFaqSettingSync(PB_IUserSettings.LoadFaqSettingReq req) {
        return getApi().getFaqSettingSync(req);
    }

    /**
     * Returns the same PostListResp as getCommentPostList*. Only the request type,
     * GetFeedPostListReq, tells the two lists apart at this layer.
     */
    public static void getFeedPostListAsync(PB_H_EI_COMMUNITY.GetFeedPostListReq req, RpcCallback<PB_H_EI_COMMUNITY.PostListResp> rpcCallback) {
        getApi().getFeedPostListAsync(req, rpcCallback);
    }

    public static Observable<PB_H_EI_COMMUNITY.PostListResp> getFeedPostListRxJava(PB_H_EI_COMMUNITY.GetFeedPostListReq req) {
        return getApi().getFeedPostListRxJava(req);
    }

    public static PB_H_EI_COMMUNITY.PostListResp getFeedPostListSync(PB_H_EI_COMMUNITY.GetFeedPostListReq req) {
        return getApi().getFeedPostListSync(req);
    }

    /**
     * The methods are named getFeedbackById while their messages are GetTTFeedbackByIdReq and
     * GetTTFeedbackByIdResp. Matching a caller to its proto means using both names as they stand.
     */
    public static void getFeedbackByIdAsync(PB_EI_Feedback.GetTTFeedbackByIdReq req, RpcCallback<PB_EI_Feedback.GetTTFeedbackByIdResp> rpcCallback) {
        getApi().getFeedbackByIdAsync(req, rpcCallback);
    }

    public static Observable<PB_EI_Feedback.GetTTFeedbackByIdResp> getFeedbackByIdRxJava(PB_EI_Feedback.GetTTFeedbackByIdReq req) {
        return getApi().getFeedbackByIdRxJava(req);
    }

    public static PB_EI_Feedback.GetTTFeedbackByIdResp getFeedbackByIdSync(PB_EI_Feedback.GetTTFeedbackByIdReq req) {
        return getApi().getFeedbackByIdSync(req);
    }

    public static void getFlashcardMainAsync(PB_EI_QUIZ_PREP.GetFlashcardMainReq req, RpcCallback<PB_EI_QUIZ_PREP.GetFlashcardMainResp> rpcCallback) {
        getApi().getFlashcardMainAsync(req, rpcCallback);
    }

    public static Observable<PB_EI_QUIZ_PREP.GetFlashcardMainResp> getFlashcardMainRxJava(PB_EI_QUIZ_PREP.GetFlashcardMainReq req) {
        return getApi().getFlashcardMainRxJava(req);
    }

    public static PB_EI_QUIZ_PREP.GetFlashcardMainResp getFlashcardMainSync(PB_EI_QUIZ_PREP.GetFlashcardMainReq req) {
        return getApi().getFlashcardMainSync(req);
    }

    /**
     * The messages come from PB_EI_Topic even though the method name mentions config. The proto
     * location follows the message, not the method name.
     */
    public static void getGauthAIConfigAsync(PB_EI_Topic.GetGauthAIConfigReq req, RpcCallback<PB_EI_Topic.GetGauthAIConfigResp> rpcCallback) {
        getApi().getGauthAIConfigAsync(req, rpcCallback);
    }

    public static Observable<PB_EI_Topic.GetGauthAIConfigResp> getGauthAIConfigRxJava(PB_EI_Topic.GetGauthAIConfigReq req) {
        return getApi().getGauthAIConfigRxJava(req);
    }

    public static PB_EI_Topic.GetGauthAIConfigResp getGauthAIConfigSync(PB_EI_Topic.GetGauthAIConfigReq req) {
        return getApi().getGauthAIConfigSync(req);
    }

    public static void getGauthWikiAsync(PB_QUESTION.GetGauthWikiReq req, RpcCallback<PB_QUESTION.GetGauthWikiResp> rpcCallback) {
        getApi().getGauthWikiAsync(req, rpcCallback);
    }

    public static Observable<PB_QUESTION.GetGauthWikiResp> getGauthWikiRxJava(PB_QUESTION.GetGauthWikiReq req) {
        return getApi().getGauthWikiRxJava(req);
    }

    public static PB_QUESTION.GetGauthWikiResp getGauthWikiSync(PB_QUESTION.GetGauthWikiReq req) {
        return getApi().getGauthWikiSync(req);
    }

    /**
     * Static wrappers that forward requests to a shared API object, offering async, RxJava and
     * sync variants for each call.
     */


    /**
     * Every wrapper calls getApi() again on each invocation rather than keeping a reference, so
     * the request goes to whatever object getApi() returns at that moment. Arguments are passed on
     * as they are. Nothing here checks for null or copies the request, so any such handling is
     * left to the API object.
     */
    public static void getGoPuffActivityConfigAsync(PB_EI_Activity.GetGoPuffActivityConfigReq req, RpcCallback<PB_EI_Activity.GetGoPuffActivityConfigResp> callback) {
        getApi().getGoPuffActivityConfigAsync(req, callback);
    }

    /**
     * The Observable is returned exactly as the API object built it. This layer adds no scheduler,
     * retry or error mapping, so those choices belong to the API object or to whoever subscribes.
     */
    public static Observable<PB_EI_Activity.GetGoPuffActivityConfigResp> getGoPuffActivityConfigRxJava(PB_EI_Activity.GetGoPuffActivityConfigReq req) {
        return getApi().getGoPuffActivityConfigRxJava(req);
    }

    /**
     * The Sync variants return the response value itself, so the caller waits until the API object
     * produces it. Nothing is caught here, so any failure reaches the caller exactly as the API
     * object raises it.
     */
    public static PB_EI_Activity.GetGoPuffActivityConfigResp getGoPuffActivityConfigSync(PB_EI_Activity.GetGoPuffActivityConfigReq req) {
        return getApi().getGoPuffActivityConfigSync(req);
    }

    public static void getHelpTeamInfoByTeamIDAsync(PB_TEAM_TICKETS_NEEDLESS.GetHelpTeamInfoByTeamIDReq req, RpcCallback<PB_TEAM_TICKETS_NEEDLESS.GetHelpTeamInfoByTeamIDResp> callback) {
        getApi().getHelpTeamInfoByTeamIDAsync(req, callback);
    }

    public static Observable<PB_TEAM_TICKETS_NEEDLESS.GetHelpTeamInfoByTeamIDResp> getHelpTeamInfoByTeamIDRxJava(PB_TEAM_TICKETS_NEEDLESS.GetHelpTeamInfoByTeamIDReq req) {
        return getApi().getHelpTeamInfoByTeamIDRxJava(req);
    }

    public static PB_TEAM_TICKETS_NEEDLESS.GetHelpTeamInfoByTeamIDResp getHelpTeamInfoByTeamIDSync(PB_TEAM_TICKETS_NEEDLESS.GetHelpTeamInfoByTeamIDReq req) {
        return getApi().getHelpTeamInfoByTeamIDSync(req);
    }

    public static void getHomePageVideoAsync(pb_i_web.GetHomePageVideoReq req, RpcCallback<pb_i_web.GetHomePageVideoResp> callback) {
        getApi().getHomePageVideoAsync(req, callback);
    }

    public static Observable<pb_i_web.GetHomePageVideoResp> getHomePageVideoRxJava(pb_i_web.GetHomePageVideoReq req) {
        return getApi().getHomePageVideoRxJava(req);
    }

    public static pb_i_web.GetHomePageVideoResp getHomePageVideoSync(pb_i_web.GetHomePageVideoReq req) {
        return getApi().getHomePageVideoSync(req);
    }

    /**
     * The notice calls use Request/Response type names and a parameter called request. The
     * Req/Resp pairs around them use req. Each type must be written exactly as spelled here.
     */
    public static void getIDsAsync(PB_H_EI_NOTICE.GetIDsRequest request, RpcCallback<PB_H_EI_NOTICE.GetIDsResponse> callback) {
        getApi().getIDsAsync(request, callback);
    }

    public static Observable<PB_H_EI_NOTICE.GetIDsResponse> getIDsRxJava(PB_H_EI_NOTICE.GetIDsRequest request) {
        return getApi().getIDsRxJava(request);
    }

    public static PB_H_EI_NOTICE.GetIDsResponse getIDsSync(PB_H_EI_NOTICE.GetIDsRequest request) {
        return getApi().getIDsSync(request);
    }

    /**
     * The request type spells IM in capitals (GetIMBodyReq), but the response type spells it Im
     * (GetImBodyResp). Both spellings must be kept exactly when calling these methods or adding
     * another variant.
     */
    public static void getIMBodyAsync(PB_IM.GetIMBodyReq req, RpcCallback<PB_IM.GetImBodyResp> callback) {
        getApi().getIMBodyAsync(req, callback);
    }

    public static Observable<PB_IM.GetImBodyResp> getIMBodyRxJava(PB_IM.GetIMBodyReq req) {
        return getApi().getIMBodyRxJava(req);
    }

    public static PB_IM.GetImBodyResp getIMBodySync(PB_IM.GetIMBodyReq req) {
        return getApi().getIMBodySync(req);
    }

    public static void getInitialSellInfoAsync(PB_EI_COMMERCE_PLUS.GetInitialSellInfoReq req, RpcCallback<PB_EI_COMMERCE_PLUS.GetInitialSellInfoResp> callback) {
        getApi().getInitialSellInfoAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS.GetInitialSellInfoResp> getInitialSellInfoRxJava(PB_EI_COMMERCE_PLUS.GetInitialSellInfoReq req) {
        return getApi().getInitialSellInfoRxJava(req);
    }

    public static PB_EI_COMMERCE_PLUS.GetInitialSellInfoResp getInitialSellInfoSync(PB_EI_COMMERCE_PLUS.GetInitialSellInfoReq req) {
        return getApi().getInitialSellInfoSync(req);
    }

    public static void getInvitationSummaryAsync(PB_Invitation.GetInvitationSummaryReq req, RpcCallback<PB_Invitation.GetInvitationSummaryResp> callback) {
        getApi().getInvitationSummaryAsync(req, callback);
    }

    public static Observable<PB_Invitation.GetInvitationSummaryResp> getInvitationSummaryRxJava(PB_Invitation.GetInvitationSummaryReq req) {
        return getApi().getInvitationSummaryRxJava(req);
    }

    public static PB_Invitation.GetInvitationSummaryResp getInvitationSummarySync(PB_Invitation.GetInvitationSummaryReq req) {
        return getApi().getInvitationSummarySync(req);
    }

    public static void getInviteCycleSummaryAsync(PB_Invitation.GetInviteCycleSummaryReq req, RpcCallback<PB_Invitation.GetInviteCycleSummaryResp> callback) {
        getApi().getInviteCycleSummaryAsync(req, callback);
    }

    public static Observable<PB_Invitation.GetInviteCycleSummaryResp> getInviteCycleSummaryRxJava(PB_Invitation.GetInviteCycleSummaryReq req) {
        return getApi().getInviteCycleSummaryRxJava(req);
    }

    public static PB_Invitation.GetInviteCycleSummaryResp getInviteCycleSummarySync(PB_Invitation.GetInviteCycleSummaryReq req) {
        return getApi().getInviteCycleSummarySync(req);
    }

    public static void getJoinableTeamListByQuestionIDAsync(PB_TEAM_TICKETS_NEEDLESS.GetJoinableTeamListByQuestionIDReq req, RpcCallback<PB_TEAM_TICKETS_NEEDLESS.GetJoinableTeamListByQuestionIDResp> callback) {
        getApi().getJoinableTeamListByQuestionIDAsync(req, callback);
    }

    public static Observable<PB_TEAM_TICKETS_NEEDLESS.GetJoinableTeamListByQuestionIDResp> getJoinableTeamListByQuestionIDRxJava(PB_TEAM_TICKETS_NEEDLESS.GetJoinableTeamListByQuestionIDReq req) {
        return getApi().getJoinableTeamListByQuestionIDRxJava(req);
    }

    public static PB_TEAM_TICKETS_NEEDLESS.GetJoinableTeamListByQuestionIDResp getJoinableTeamListByQuestionIDSync(PB_TEAM_TICKETS_NEEDLESS.GetJoinableTeamListByQuestionIDReq req) {
        return getApi().getJoinableTeamListByQuestionIDSync(req);
    }

    public static void getKolInvitationSummaryAsync(PB_Invitation.GetKolInvitationSummaryReq req, RpcCallback<PB_Invitation.GetKolInvitationSummaryResp> callback) {
        getApi().getKolInvitationSummaryAsync(req, callback);
    }

    public static Observable<PB_Invitation.GetKolInvitationSummaryResp> getKolInvitationSummaryRxJava(PB_Invitation.GetKolInvitationSummaryReq req) {
        return getApi().getKolInvitationSummaryRxJava(req);
    }

    public static PB_Invitation.GetKolInvitationSummaryResp getKolInvitationSummarySync(PB_Invitation.GetKolInvitationSummaryReq req) {
        return getApi().getKolInvitationSummarySync(req);
    }

    public static void getKolInvitationTrackAuthAsync(PB_Invitation.GetKolInvitationTrackAuthReq req, RpcCallback<PB_Invitation.GetKolInvitationTrackAuthResp> callback) {
        getApi().getKolInvitationTrackAuthAsync(req, callback);
    }

    public static Observable<PB_Invitation.GetKolInvitationTrackAuthResp> getKolInvitationTrackAuthRxJava(PB_Invitation.GetKolInvitationTrackAuthReq req) {
        return getApi().getKolInvitationTrackAuthRxJava(req);
    }

    public static PB_Invitation.GetKolInvitationTrackAuthResp getKolInvitationTrackAuthSync(PB_Invitation.GetKolInvitationTrackAuthReq req) {
        return getApi().getKolInvitationTrackAuthSync(req);
    }

    /**
     * The latest and nearby post lists both return PostListResp, so one response handler can serve
     * either call.
     */
    public static void getLatestPostListAsync(PB_H_EI_COMMUNITY.GetLatestPostListReq req, RpcCallback<PB_H_EI_COMMUNITY.PostListResp> callback) {
        getApi().getLatestPostListAsync(req, callback);
    }

    public static Observable<PB_H_EI_COMMUNITY.PostListResp> getLatestPostListRxJava(PB_H_EI_COMMUNITY.GetLatestPostListReq req) {
        return getApi().getLatestPostListRxJava(req);
    }

    public static PB_H_EI_COMMUNITY.PostListResp getLatestPostListSync(PB_H_EI_COMMUNITY.GetLatestPostListReq req) {
        return getApi().getLatestPostListSync(req);
    }

    public static void getLingoDetailAsync(PB_EI_LINGO.GetLingoDetailReq req, RpcCallback<PB_EI_LINGO.GetLingoDetailResp> callback) {
        getApi().getLingoDetailAsync(req, callback);
    }

    public static Observable<PB_EI_LINGO.GetLingoDetailResp> getLingoDetailRxJava(PB_EI_LINGO.GetLingoDetailReq req) {
        return getApi().getLingoDetailRxJava(req);
    }

    public static PB_EI_LINGO.GetLingoDetailResp getLingoDetailSync(PB_EI_LINGO.GetLingoDetailReq req) {
        return getApi().getLingoDetailSync(req);
    }

    /**
     * The live tutor part and production record calls use Request/Response type names, but the
     * status call below them uses Req/Resp. The types are not interchangeable between the two
     * groups.
     */
    public static void getLiveTutorPartRecordAsync(PB_AI_LIVE_TUTOR.GetLiveTutorPartRecordRequest request, RpcCallback<PB_AI_LIVE_TUTOR.GetLiveTutorPartRecordResponse> callback) {
        getApi().getLiveTutorPartRecordAsync(request, callback);
    }

    public static Observable<PB_AI_LIVE_TUTOR.GetLiveTutorPartRecordResponse> getLiveTutorPartRecordRxJava(PB_AI_LIVE_TUTOR.GetLiveTutorPartRecordRequest request) {
        return getApi().getLiveTutorPartRecordRxJava(request);
    }

    public static PB_AI_LIVE_TUTOR.GetLiveTutorPartRecordResponse getLiveTutorPartRecordSync(PB_AI_LIVE_TUTOR.GetLiveTutorPartRecordRequest request) {
        return getApi().getLiveTutorPartRecordSync(request);
    }

    public static void getLiveTutorProductionRecordAsync(PB_AI_LIVE_TUTOR.GetLiveTutorProductionRecordRequest request, RpcCallback<PB_AI_LIVE_TUTOR.GetLiveTutorProductionRecordResponse> callback) {
        getApi().getLiveTutorProductionRecordAsync(request, callback);
    }

    public static Observable<PB_AI_LIVE_TUTOR.GetLiveTutorProductionRecordResponse> getLiveTutorProductionRecordRxJava(PB_AI_LIVE_TUTOR.GetLiveTutorProductionRecordRequest request) {
        return getApi().getLiveTutorProductionRecordRxJava(request);
    }

    public static PB_AI_LIVE_TUTOR.GetLiveTutorProductionRecordResponse getLiveTutorProductionRecordSync(PB_AI_LIVE_TUTOR.GetLiveTutorProductionRecordRequest request) {
        return getApi().getLiveTutorProductionRecordSync(request);
    }

    public static void getLiveTutorStatusAsync(PB_AI_LIVE_TUTOR.GetLiveTutorStatusReq req, RpcCallback<PB_AI_LIVE_TUTOR.GetLiveTutorStatusResp> callback) {
        getApi().getLiveTutorStatusAsync(req, callback);
    }

    public static Observable<PB_AI_LIVE_TUTOR.GetLiveTutorStatusResp> getLiveTutorStatusRxJava(PB_AI_LIVE_TUTOR.GetLiveTutorStatusReq req) {
        return getApi().getLiveTutorStatusRxJava(req);
    }

    public static PB_AI_LIVE_TUTOR.GetLiveTutorStatusResp getLiveTutorStatusSync(PB_AI_LIVE_TUTOR.GetLiveTutorStatusReq req) {
        return getApi().getLiveTutorStatusSync(req);
    }

    public static void getMoreSparkVideoAsync(PB_EI_SPARK_VIDEO.GetMoreSparkVideoReq req, RpcCallback<PB_EI_SPARK_VIDEO.GetMoreSparkVideoResp> callback) {
        getApi().getMoreSparkVideoAsync(req, callback);
    }

    public static Observable<PB_EI_SPARK_VIDEO.GetMoreSparkVideoResp> getMoreSparkVideoRxJava(PB_EI_SPARK_VIDEO.GetMoreSparkVideoReq req) {
        return getApi().getMoreSparkVideoRxJava(req);
    }

    public static PB_EI_SPARK_VIDEO.GetMoreSparkVideoResp getMoreSparkVideoSync(PB_EI_SPARK_VIDEO.GetMoreSparkVideoReq req) {
        return getApi().getMoreSparkVideoSync(req);
    }

    public static void getMusicListAsync(PB_EI_MUSIC.GetMusicListReq req, RpcCallback<PB_EI_MUSIC.GetMusicListResp> callback) {
        getApi().getMusicListAsync(req, callback);
    }

    public static Observable<PB_EI_MUSIC.GetMusicListResp> getMusicListRxJava(PB_EI_MUSIC.GetMusicListReq req) {
        return getApi().getMusicListRxJava(req);
    }

    public static PB_EI_MUSIC.GetMusicListResp getMusicListSync(PB_EI_MUSIC.GetMusicListReq req) {
        return getApi().getMusicListSync(req);
    }

    public static void getMusicPlayerConfigAsync(PB_EI_MUSIC.GetMusicPlayerConfigReq req, RpcCallback<PB_EI_MUSIC.GetMusicPlayerConfigResp> callback) {
        getApi().getMusicPlayerConfigAsync(req, callback);
    }

    public static Observable<PB_EI_MUSIC.GetMusicPlayerConfigResp> getMusicPlayerConfigRxJava(PB_EI_MUSIC.GetMusicPlayerConfigReq req) {
        return getApi().getMusicPlayerConfigRxJava(req);
    }

    public static PB_EI_MUSIC.GetMusicPlayerConfigResp getMusicPlayerConfigSync(PB_EI_MUSIC.GetMusicPlayerConfigReq req) {
        return getApi().getMusicPlayerConfigSync(req);
    }

    /**
     * Returns the same PostListResp as getLatestPostList; only the request type differs.
     */
    public static void getNearbyPostListAsync(PB_H_EI_COMMUNITY.GetNearbyPostListReq req, RpcCallback<PB_H_EI_COMMUNITY.PostListResp> callback) {
        getApi().getNearbyPostListAsync(req, callback);
    }

    public static Observable<PB_H_EI_COMMUNITY.PostListResp> getNearbyPostListRxJava(PB_H_EI_COMMUNITY.GetNearbyPostListReq req) {
        return getApi().getNearbyPostListRxJava(req);
    }

    public static PB_H_EI_COMMUNITY.PostListResp getNearbyPostListSync(PB_H_EI_COMMUNITY.GetNearbyPostListReq req) {
        return getApi().getNearbyPostListSync(req);
    }

    public static void getNewAnswersAsync(PB_QUESTION.GetNewAnswersReq req, RpcCallback<PB_QUESTION.GetNewAnswersResp> callback) {
        getApi().getNewAnswersAsync(req, callback);
    }

    public static Observable<PB_QUESTION.GetNewAnswersResp> getNewAnswersRxJava(PB_QUESTION.GetNewAnswersReq req) {
        return getApi().getNewAnswersRxJava(req);
    }

    public static PB_QUESTION.GetNewAnswersResp getNewAnswersSync(PB_QUESTION.GetNewAnswersReq req) {
        return getApi().getNewAnswersSync(req);
    }

    /**
     * Methods are sorted by their full, case-sensitive name, and within each call the variants run
     * Async, RxJava, Sync. That ordering is why getNote's RxJava and Sync variants come after the
     * three getNoteList methods. It also places getIDs before getIMBody, and getIMBody before
     * getInitialSellInfo. A new call should be placed by the same rule so that each wrapper can be
     * found by name.
     */
    public static void getNoteAsync(PB_EI_NOTE.GetNoteReq req, RpcCallback<PB_EI_NOTE.GetNoteResp> callback) {
        getApi().getNoteAsync(req, callback);
    }

    public static void getNoteListAsync(PB_EI_NOTE.GetNoteListReq req, RpcCallback<PB_EI_NOTE.GetNoteListResp> callback) {
        getApi().getNoteListAsync(req, callback);
    }

    public static Observable<PB_EI_NOTE.GetNoteListResp> getNoteListRxJava(PB_EI_NOTE.GetNoteListReq req) {
        return getApi().getNoteListRxJava(req);
    }

    public static PB_EI_NOTE.GetNoteListResp getNoteListSync(PB_EI_NOTE.GetNoteListReq req) {
        return getApi().getNoteListSync(req);
    }

    /**
     * These are the getNote RxJava and Sync variants. The getNoteList methods separate them from
     * getNoteAsync above, because of the name ordering.
     */
    public static Observable<PB_EI_NOTE.GetNoteResp> getNoteRxJava(PB_EI_NOTE.GetNoteReq req) {
        return getApi().getNoteRxJava(req);
    }

    public static PB_EI_NOTE.GetNoteResp getNoteSync(PB_EI_NOTE.GetNoteReq req) {
        return getApi().getNoteSync(req);
    }

    public static void getNoticeListAsync(PB_H_EI_NOTICE.GetNoticeListRequest request, RpcCallback<PB_H_EI_NOTICE.GetNoticeListResponse> callback) {
        getApi().getNoticeListAsync(request, callback);
    }

    public static Observable<PB_H_EI_NOTICE.GetNoticeListResponse> getNoticeListRxJava(PB_H_EI_NOTICE.GetNoticeListRequest request) {
        return getApi().getNoticeListRxJava(request);
    }

    public static PB_H_EI_NOTICE.GetNoticeListResponse getNoticeListSync(PB_H_EI_NOTICE.GetNoticeListRequest request) {
        return getApi().getNoticeListSync(request);
    }

    /*
     * Static forwarding wrappers for the notice, activity, order, video and plus
     * service calls. Each operation is offered as an async callback form, an RxJava
     * Observable form and a sync form, all delegating to the shared service API
     * returned by getApi().
     */


    /**
     * No argument checks happen here. The request and callback go to getApi() unchanged. getApi()
     * is also called afresh on every call rather than held in a field, so each call reaches
     * whatever API it returns at that moment. Every method in this class works the same way.
     */
    public static void getNoticeListV2Async(PB_H_EI_NOTICE.GetNoticeListV2Request request, RpcCallback<PB_H_EI_NOTICE.GetNoticeListV2Response> callback) {
        getApi().getNoticeListV2Async(request, callback);
    }

    /**
     * The Observable comes straight from the API. This class adds no scheduler, retry or error
     * mapping, so subscribers must handle threading and failures themselves.
     */
    public static Observable<PB_H_EI_NOTICE.GetNoticeListV2Response> getNoticeListV2RxJava(PB_H_EI_NOTICE.GetNoticeListV2Request request) {
        return getApi().getNoticeListV2RxJava(request);
    }

    /**
     * The sync form hands back the response itself, so it cannot return before the call has
     * finished. The calling thread waits for the whole round trip, so keep it off threads that
     * must stay responsive.
     */
    public static PB_H_EI_NOTICE.GetNoticeListV2Response getNoticeListV2Sync(PB_H_EI_NOTICE.GetNoticeListV2Request request) {
        return getApi().getNoticeListV2Sync(request);
    }

    /**
     * From here on every operation comes as the same trio of Async, RxJava and Sync methods, each
     * named after the API method it calls. Adding, renaming or retyping an operation means
     * changing all three here and the matching API methods together.
     */
    public static void getOpenPageConfigAsync(PB_EI_COMMERCE_PLUS.GetOpenPageConfigReq req, RpcCallback<PB_EI_COMMERCE_PLUS.GetOpenPageConfigResp> callback) {
        getApi().getOpenPageConfigAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS.GetOpenPageConfigResp> getOpenPageConfigRxJava(PB_EI_COMMERCE_PLUS.GetOpenPageConfigReq req) {
        return getApi().getOpenPageConfigRxJava(req);
    }

    public static PB_EI_COMMERCE_PLUS.GetOpenPageConfigResp getOpenPageConfigSync(PB_EI_COMMERCE_PLUS.GetOpenPageConfigReq req) {
        return getApi().getOpenPageConfigSync(req);
    }

    /**
     * This belongs to the activity messages rather than the commerce ones, but it is forwarded
     * exactly like the others.
     */
    public static void getOpenSchoolPromotionConfigAsync(PB_EI_Activity.GetOpenSchoolPromotionConfigReq req, RpcCallback<PB_EI_Activity.GetOpenSchoolPromotionConfigResp> callback) {
        getApi().getOpenSchoolPromotionConfigAsync(req, callback);
    }

    public static Observable<PB_EI_Activity.GetOpenSchoolPromotionConfigResp> getOpenSchoolPromotionConfigRxJava(PB_EI_Activity.GetOpenSchoolPromotionConfigReq req) {
        return getApi().getOpenSchoolPromotionConfigRxJava(req);
    }

    public static PB_EI_Activity.GetOpenSchoolPromotionConfigResp getOpenSchoolPromotionConfigSync(PB_EI_Activity.GetOpenSchoolPromotionConfigReq req) {
        return getApi().getOpenSchoolPromotionConfigSync(req);
    }

    /**
     * Order params and order status use separate request and response types. Nothing here links
     * the two calls or orders them; any sequencing belongs to the caller.
     */
    public static void getOrderParamsAsync(PB_EI_COMMERCE_ORDER.GetOrderParamsReq req, RpcCallback<PB_EI_COMMERCE_ORDER.GetOrderParamsResp> callback) {
        getApi().getOrderParamsAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_ORDER.GetOrderParamsResp> getOrderParamsRxJava(PB_EI_COMMERCE_ORDER.GetOrderParamsReq req) {
        return getApi().getOrderParamsRxJava(req);
    }

    public static PB_EI_COMMERCE_ORDER.GetOrderParamsResp getOrderParamsSync(PB_EI_COMMERCE_ORDER.GetOrderParamsReq req) {
        return getApi().getOrderParamsSync(req);
    }

    public static void getOrderStatusAsync(PB_EI_COMMERCE_ORDER.GetOrderStatusReq req, RpcCallback<PB_EI_COMMERCE_ORDER.GetOrderStatusResp> callback) {
        getApi().getOrderStatusAsync(req, callback);
    }

    /**
     * The callback that pay code hands to getOrderStatusAsync: the response (null when the server
     * sent none), or the failure.
     */
    public interface StatusCallback {
        void onResponse(PB_EI_COMMERCE_ORDER.GetOrderStatusResp response);

        void onFailure(Throwable e);
    }

    public static void getOrderStatusAsync(PB_EI_COMMERCE_ORDER.GetOrderStatusReq req, StatusCallback callback) {
        getApi().getOrderStatusAsync(req, new RpcCallback<PB_EI_COMMERCE_ORDER.GetOrderStatusResp>() {
            @Override
            public void onSuccess(PB_EI_COMMERCE_ORDER.GetOrderStatusResp response) {
                callback.onResponse(response);
            }

            @Override
            public void onFailure(RpcException error) {
                callback.onFailure(error);
            }
        });
    }

    public static Observable<PB_EI_COMMERCE_ORDER.GetOrderStatusResp> getOrderStatusRxJava(PB_EI_COMMERCE_ORDER.GetOrderStatusReq req) {
        return getApi().getOrderStatusRxJava(req);
    }

    public static PB_EI_COMMERCE_ORDER.GetOrderStatusResp getOrderStatusSync(PB_EI_COMMERCE_ORDER.GetOrderStatusReq req) {
        return getApi().getOrderStatusSync(req);
    }

    /**
     * The play token call belongs to the video messages and is forwarded like the rest, with no
     * caching of the returned token in this class.
     */
    public static void getPlayTokenAsync(PB_EI_COMMERCE_VIDEO.GetPlayTokenReq req, RpcCallback<PB_EI_COMMERCE_VIDEO.GetPlayTokenResp> callback) {
        getApi().getPlayTokenAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_VIDEO.GetPlayTokenResp> getPlayTokenRxJava(PB_EI_COMMERCE_VIDEO.GetPlayTokenReq req) {
        return getApi().getPlayTokenRxJava(req);
    }

    public static PB_EI_COMMERCE_VIDEO.GetPlayTokenResp getPlayTokenSync(PB_EI_COMMERCE_VIDEO.GetPlayTokenReq req) {
        return getApi().getPlayTokenSync(req);
    }

    public static void getPlusConfAsync(PB_EI_COMMERCE_PLUS.GetPlusConfReq req, RpcCallback<PB_EI_COMMERCE_PLUS.GetPlusConfResp> callback) {
        getApi().getPlusConfAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS.GetPlusConfResp> getPlusConfRxJava(PB_EI_COMMERCE_PLUS.GetPlusConfReq req) {
        return getApi().getPlusConfRxJava(req);
    }

    public static PB_EI_COMMERCE_PLUS.GetPlusConfResp getPlusConfSync(PB_EI_COMMERCE_PLUS.GetPlusConfReq req) {
        return getApi().getPlusConfSync(req);
    }

    /**
     * The V2 call has its own request and response types, distinct from the unversioned
     * getPlusConf pair. Both versions stay available side by side, and a message built for one
     * cannot be passed to the other.
     */
    public static void getPlusConfV2Async(PB_EI_COMMERCE_PLUS.GetPlusConfV2Req req, RpcCallback<PB_EI_COMMERCE_PLUS.GetPlusConfV2Resp> callback) {
        getApi().getPlusConfV2Async(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS.GetPlusConfV2Resp> getPlusConfV2RxJava(PB_EI_COMMERCE_PLUS.GetPlusConfV2Req req) {
        return getApi().getPlusConfV2RxJava(req);
    }

    public static PB_EI_COMMERCE_PLUS.GetPlusConfV2Resp getPlusConfV2Sync(PB_EI_COMMERCE_PLUS.GetPlusConfV2Req req) {
        return getApi().getPlusConfV2Sync(req);
    }

    /**
     * The request type here ends in Request while the response ends in Resp. The names are used
     * exactly as the message classes declare them.
     */
    public static void getPlusInfoAsync(PB_EI_COMMERCE_PLUS.GetPlusInfoRequest request, RpcCallback<PB_EI_COMMERCE_PLUS.GetPlusInfoResp> callback) {
        getApi().getPlusInfoAsync(request, callback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS.GetPlusInfoResp> getPlusInfoRxJava(PB_EI_COMMERCE_PLUS.GetPlusInfoRequest request) {
        return getApi().getPlusInfoRxJava(request);
    }

    public static PB_EI_COMMERCE_PLUS.GetPlusInfoResp getPlusInfoSync(PB_EI_COMMERCE_PLUS.GetPlusInfoRequest request) {
        return getApi().getPlusInfoSync(request);
    }

    public static void getPlusPlanAsync(PB_EI_COMMERCE_PLUS.GetPlusPlanReq req, RpcCallback<PB_EI_COMMERCE_PLUS.GetPlusPlanResp> callback) {
        getApi().getPlusPlanAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS.GetPlusPlanResp> getPlusPlanRxJava(PB_EI_COMMERCE_PLUS.GetPlusPlanReq req) {
        return getApi().getPlusPlanRxJava(req);
    }

    public static PB_EI_COMMERCE_PLUS.GetPlusPlanResp getPlusPlanSync(PB_EI_COMMERCE_PLUS.GetPlusPlanReq req) {
        return getApi().getPlusPlanSync(req);
    }

    public static void getPlusPointSellInfoAsync(PB_EI_COMMERCE_PLUS.GetPlusPointSellInfoReq req, RpcCallback<PB_EI_COMMERCE_PLUS.GetPlusPointSellInfoResp> callback) {
        getApi().getPlusPointSellInfoAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS.GetPlusPointSellInfoResp> getPlusPointSellInfoRxJava(PB_EI_COMMERCE_PLUS.GetPlusPointSellInfoReq req) {
        return getApi().getPlusPointSellInfoRxJava(req);
    }

    public static PB_EI_COMMERCE_PLUS.GetPlusPointSellInfoResp getPlusPointSellInfoSync(PB_EI_COMMERCE_PLUS.GetPlusPointSellInfoReq req) {
        return getApi().getPlusPointSellInfoSync(req);
    }

    /**
     * The three purchase config versions below each take their own message pair. Callers pick a
     * version by the message types they build, and removing one version here does not affect the
     * others.
     */
    public static void getPlusPurchaseConfigAsync(PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigReq req, RpcCallback<PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigResp> callback) {
        getApi().getPlusPurchaseConfigAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigResp> getPlusPurchaseConfigRxJava(PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigReq req) {
        return getApi().getPlusPurchaseConfigRxJava(req);
    }

    public static PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigResp getPlusPurchaseConfigSync(PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigReq req) {
        return getApi().getPlusPurchaseConfigSync(req);
    }

    /**
     * The V2 purchase config is the second of the three purchase config versions, with its own
     * message pair.
     */
    public static void getPlusPurchaseConfigV2Async(PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigV2Req req, RpcCallback<PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigV2Resp> callback) {
        getApi().getPlusPurchaseConfigV2Async(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigV2Resp> getPlusPurchaseConfigV2RxJava(PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigV2Req req) {
        return getApi().getPlusPurchaseConfigV2RxJava(req);
    }

    public static PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigV2Resp getPlusPurchaseConfigV2Sync(PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigV2Req req) {
        return getApi().getPlusPurchaseConfigV2Sync(req);
    }

    /**
     * The V3 purchase config is the third version, again with its own message pair.
     */
    public static void getPlusPurchaseConfigV3Async(PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigV3Req req, RpcCallback<PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigV3Resp> callback) {
        getApi().getPlusPurchaseConfigV3Async(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigV3Resp> getPlusPurchaseConfigV3RxJava(PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigV3Req req) {
        return getApi().getPlusPurchaseConfigV3RxJava(req);
    }

    public static PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigV3Resp getPlusPurchaseConfigV3Sync(PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigV3Req req) {
        return getApi().getPlusPurchaseConfigV3Sync(req);
    }

    public static void getPlusShareConfigAsync(PB_EI_COMMERCE_PLUS.GetPlusShareConfigReq req, RpcCallback<PB_EI_COMMERCE_PLUS.GetPlusShareConfigResp> callback) {
        getApi().getPlusShareConfigAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS.GetPlusShareConfigResp> getPlusShareConfigRxJava(PB_EI_COMMERCE_PLUS.GetPlusShareConfigReq req) {
        return getApi().getPlusShareConfigRxJava(req);
    }

    public static PB_EI_COMMERCE_PLUS.GetPlusShareConfigResp getPlusShareConfigSync(PB_EI_COMMERCE_PLUS.GetPlusShareConfigReq req) {
        return getApi().getPlusShareConfigSync(req);
    }

    /**
     * The unversioned ticket package call uses the original message pair. The V2 call below uses
     * separate types.
     */
    public static void getPlusTicketPackageAsync(PB_EI_COMMERCE_PLUS.GetPlusTicketPackageReq req, RpcCallback<PB_EI_COMMERCE_PLUS.GetPlusTicketPackageResp> callback) {
        getApi().getPlusTicketPackageAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS.GetPlusTicketPackageResp> getPlusTicketPackageRxJava(PB_EI_COMMERCE_PLUS.GetPlusTicketPackageReq req) {
        return getApi().getPlusTicketPackageRxJava(req);
    }

    public static PB_EI_COMMERCE_PLUS.GetPlusTicketPackageResp getPlusTicketPackageSync(PB_EI_COMMERCE_PLUS.GetPlusTicketPackageReq req) {
        return getApi().getPlusTicketPackageSync(req);
    }

    /**
     * The V2 ticket package call is kept alongside the unversioned one, and each has its own
     * request and response types.
     */
    public static void getPlusTicketPackageV2Async(PB_EI_COMMERCE_PLUS.GetPlusTicketPackageV2Req req, RpcCallback<PB_EI_COMMERCE_PLUS.GetPlusTicketPackageV2Resp> callback) {
        getApi().getPlusTicketPackageV2Async(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS.GetPlusTicketPackageV2Resp> getPlusTicketPackageV2RxJava(PB_EI_COMMERCE_PLUS.GetPlusTicketPackageV2Req req) {
        return getApi().getPlusTicketPackageV2RxJava(req);
    }

    public static PB_EI_COMMERCE_PLUS.GetPlusTicketPackageV2Resp getPlusTicketPackageV2Sync(PB_EI_COMMERCE_PLUS.GetPlusTicketPackageV2Req req) {
        return getApi().getPlusTicketPackageV2Sync(req);
    }

    /**
     * The method name carries no version, yet it takes and returns the GetPlusTrialConfigV2
     * messages. The V3 messages go through the getPlusTrialConfigV3 methods below. The names here
     * mirror the API methods they call, so renaming one side without the other breaks the
     * forwarding.
     */
    public static void getPlusTrialConfigAsync(PB_EI_COMMERCE_PLUS.GetPlusTrialConfigV2Req req, RpcCallback<PB_EI_COMMERCE_PLUS.GetPlusTrialConfigV2Resp> callback) {
        getApi().getPlusTrialConfigAsync(req, callback);
    }

    /**
     * This form uses the same V2 message types as the async form above, despite the unversioned
     * name.
     */
    public static Observable<PB_EI_COMMERCE_PLUS.GetPlusTrialConfigV2Resp> getPlusTrialConfigRxJava(PB_EI_COMMERCE_PLUS.GetPlusTrialConfigV2Req req) {
        return getApi().getPlusTrialConfigRxJava(req);
    }

    /**
     * This form also uses the V2 message types despite the unversioned name.
     */
    public static PB_EI_COMMERCE_PLUS.GetPlusTrialConfigV2Resp getPlusTrialConfigSync(PB_EI_COMMERCE_PLUS.GetPlusTrialConfigV2Req req) {
        return getApi().getPlusTrialConfigSync(req);
    }

    /**
     * V3 trial config has a message pair distinct from the V2 types used by the unversioned trial
     * config methods above.
     */
    public static void getPlusTrialConfigV3Async(PB_EI_COMMERCE_PLUS.GetPlusTrialConfigV3Req req, RpcCallback<PB_EI_COMMERCE_PLUS.GetPlusTrialConfigV3Resp> callback) {
        getApi().getPlusTrialConfigV3Async(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS.GetPlusTrialConfigV3Resp> getPlusTrialConfigV3RxJava(PB_EI_COMMERCE_PLUS.GetPlusTrialConfigV3Req req) {
        return getApi().getPlusTrialConfigV3RxJava(req);
    }

    public static PB_EI_COMMERCE_PLUS.GetPlusTrialConfigV3Resp getPlusTrialConfigV3Sync(PB_EI_COMMERCE_PLUS.GetPlusTrialConfigV3Req req) {
        return getApi().getPlusTrialConfigV3Sync(req);
    }

    /**
     * Trial plan is a separate operation from trial config and has its own message pair. The two
     * are not interchangeable.
     */
    public static void getPlusTrialPlanAsync(PB_EI_COMMERCE_PLUS.GetPlusTrialPlanReq req, RpcCallback<PB_EI_COMMERCE_PLUS.GetPlusTrialPlanResp> callback) {
        getApi().getPlusTrialPlanAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS.GetPlusTrialPlanResp> getPlusTrialPlanRxJava(PB_EI_COMMERCE_PLUS.GetPlusTrialPlanReq req) {
        return getApi().getPlusTrialPlanRxJava(req);
    }

    public static PB_EI_COMMERCE_PLUS.GetPlusTrialPlanResp getPlusTrialPlanSync(PB_EI_COMMERCE_PLUS.GetPlusTrialPlanReq req) {
        return getApi().getPlusTrialPlanSync(req);
    }

    /**
     * The week report call follows the same pattern as every operation above.
     */
    public static void getPlusWeekReportAsync(PB_EI_COMMERCE_PLUS.GetPlusWeekReportReq req, RpcCallback<PB_EI_COMMERCE_PLUS.GetPlusWeekReportResp> callback) {
        getApi().getPlusWeekReportAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS.GetPlusWeekReportResp> getPlusWeekReportRxJava(PB_EI_COMMERCE_PLUS.GetPlusWeekReportReq req) {
        return getApi().getPlusWeekReportRxJava(req);
    }

    public static PB_EI_COMMERCE_PLUS.GetPlusWeekReportResp getPlusWeekReportSync(PB_EI_COMMERCE_PLUS.GetPlusWeekReportReq req) {
        return getApi().getPlusWeekReportSync(req);
    }

    /**
     * Static entry point for this service's RPCs. Every method hands its request unchanged to whatever
     * getApi() returns and passes the result or callback straight back. Timeouts, threading, errors
     * and null handling are therefore decided there, not here. getApi() is called again on every
     * request rather than kept in a field, so each call uses the instance it yields at that moment.
     * Most calls come in three forms that share one request and response type: ...Async delivers the
     * response to an RpcCallback, ...RxJava returns an io.reactivex Observable, and ...Sync returns
     * the response object itself. Methods are kept in name order, which is why the JoinStatus group
     * sits between getPointsAnswerGiftJoinRxJava and getPointsAnswerGiftJoinSync.
     */

    /**
     * This method returns nothing, so the result only ever reaches the caller through callback.
     */
    public static void getPointsAccountAsync(PB_EI_COMMERCE_POINTS.GetPointsAccountReq req, RpcCallback<PB_EI_COMMERCE_POINTS.GetPointsAccountResp> callback) {
        getApi().getPointsAccountAsync(req, callback);
    }

    /**
     * The Observable is passed back exactly as getApi() built it. This class adds no scheduler,
     * retry or error mapping, so subscribers must handle those.
     */
    public static Observable<PB_EI_COMMERCE_POINTS.GetPointsAccountResp> getPointsAccountRxJava(PB_EI_COMMERCE_POINTS.GetPointsAccountReq req) {
        return getApi().getPointsAccountRxJava(req);
    }

    /**
     * The response comes back as the return value, so the caller gets nothing until getApi()'s
     * sync call has returned.
     */
    public static PB_EI_COMMERCE_POINTS.GetPointsAccountResp getPointsAccountSync(PB_EI_COMMERCE_POINTS.GetPointsAccountReq req) {
        return getApi().getPointsAccountSync(req);
    }

    /**
     * Despite the get prefix, this sends a JoinPointsAnswerGiftActivityReq, which is the join
     * request itself. The status lookup is the getPointsAnswerGiftJoinStatus group.
     */
    public static void getPointsAnswerGiftJoinAsync(PB_EI_Activity.JoinPointsAnswerGiftActivityReq req, RpcCallback<PB_EI_Activity.JoinPointsAnswerGiftActivityResp> callback) {
        getApi().getPointsAnswerGiftJoinAsync(req, callback);
    }

    public static Observable<PB_EI_Activity.JoinPointsAnswerGiftActivityResp> getPointsAnswerGiftJoinRxJava(PB_EI_Activity.JoinPointsAnswerGiftActivityReq req) {
        return getApi().getPointsAnswerGiftJoinRxJava(req);
    }

    /**
     * This is the status lookup for the same activity. It uses the
     * GetPointsAnswerGiftActivityStatus messages, not the join messages.
     */
    public static void getPointsAnswerGiftJoinStatusAsync(PB_EI_Activity.GetPointsAnswerGiftActivityStatusReq req, RpcCallback<PB_EI_Activity.GetPointsAnswerGiftActivityStatusResp> callback) {
        getApi().getPointsAnswerGiftJoinStatusAsync(req, callback);
    }

    public static Observable<PB_EI_Activity.GetPointsAnswerGiftActivityStatusResp> getPointsAnswerGiftJoinStatusRxJava(PB_EI_Activity.GetPointsAnswerGiftActivityStatusReq req) {
        return getApi().getPointsAnswerGiftJoinStatusRxJava(req);
    }

    public static PB_EI_Activity.GetPointsAnswerGiftActivityStatusResp getPointsAnswerGiftJoinStatusSync(PB_EI_Activity.GetPointsAnswerGiftActivityStatusReq req) {
        return getApi().getPointsAnswerGiftJoinStatusSync(req);
    }

    /**
     * This is the sync form of the join call. It sits after the status methods only because of
     * name order.
     */
    public static PB_EI_Activity.JoinPointsAnswerGiftActivityResp getPointsAnswerGiftJoinSync(PB_EI_Activity.JoinPointsAnswerGiftActivityReq req) {
        return getApi().getPointsAnswerGiftJoinSync(req);
    }

    public static void getPointsConfigAsync(PB_EI_COMMERCE_POINTS.GetPointsConfigReq req, RpcCallback<PB_EI_COMMERCE_POINTS.GetPointsConfigResp> callback) {
        getApi().getPointsConfigAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_POINTS.GetPointsConfigResp> getPointsConfigRxJava(PB_EI_COMMERCE_POINTS.GetPointsConfigReq req) {
        return getApi().getPointsConfigRxJava(req);
    }

    public static PB_EI_COMMERCE_POINTS.GetPointsConfigResp getPointsConfigSync(PB_EI_COMMERCE_POINTS.GetPointsConfigReq req) {
        return getApi().getPointsConfigSync(req);
    }

    /**
     * These calls use the PB_COMMERCE_POINTS2 V2 messages, which are distinct types from the
     * PB_EI_COMMERCE_POINTS GetPointsConfig messages above. The two responses are not
     * interchangeable.
     */
    public static void getPointsConfigV2Async(PB_COMMERCE_POINTS2.GetPointsConfigV2Req req, RpcCallback<PB_COMMERCE_POINTS2.GetPointsConfigV2Resp> callback) {
        getApi().getPointsConfigV2Async(req, callback);
    }

    public static Observable<PB_COMMERCE_POINTS2.GetPointsConfigV2Resp> getPointsConfigV2RxJava(PB_COMMERCE_POINTS2.GetPointsConfigV2Req req) {
        return getApi().getPointsConfigV2RxJava(req);
    }

    public static PB_COMMERCE_POINTS2.GetPointsConfigV2Resp getPointsConfigV2Sync(PB_COMMERCE_POINTS2.GetPointsConfigV2Req req) {
        return getApi().getPointsConfigV2Sync(req);
    }

    public static void getPointsTransListAsync(PB_EI_COMMERCE_POINTS.GetPointsTransListReq req, RpcCallback<PB_EI_COMMERCE_POINTS.GetPointsTransListResp> callback) {
        getApi().getPointsTransListAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_POINTS.GetPointsTransListResp> getPointsTransListRxJava(PB_EI_COMMERCE_POINTS.GetPointsTransListReq req) {
        return getApi().getPointsTransListRxJava(req);
    }

    public static PB_EI_COMMERCE_POINTS.GetPointsTransListResp getPointsTransListSync(PB_EI_COMMERCE_POINTS.GetPointsTransListReq req) {
        return getApi().getPointsTransListSync(req);
    }

    public static void getPointsWithdrawListAsync(PB_EI_COMMERCE_POINTS.GetPointsWithdrawListReq req, RpcCallback<PB_EI_COMMERCE_POINTS.GetPointsWithdrawListResp> callback) {
        getApi().getPointsWithdrawListAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_POINTS.GetPointsWithdrawListResp> getPointsWithdrawListRxJava(PB_EI_COMMERCE_POINTS.GetPointsWithdrawListReq req) {
        return getApi().getPointsWithdrawListRxJava(req);
    }

    public static PB_EI_COMMERCE_POINTS.GetPointsWithdrawListResp getPointsWithdrawListSync(PB_EI_COMMERCE_POINTS.GetPointsWithdrawListReq req) {
        return getApi().getPointsWithdrawListSync(req);
    }

    public static void getPopupByOccasionAsync(PB_EI_POPUP_CONFIG.GetPopupByOccasionReq req, RpcCallback<PB_EI_POPUP_CONFIG.GetPopupByOccasionResp> callback) {
        getApi().getPopupByOccasionAsync(req, callback);
    }

    public static Observable<PB_EI_POPUP_CONFIG.GetPopupByOccasionResp> getPopupByOccasionRxJava(PB_EI_POPUP_CONFIG.GetPopupByOccasionReq req) {
        return getApi().getPopupByOccasionRxJava(req);
    }

    public static PB_EI_POPUP_CONFIG.GetPopupByOccasionResp getPopupByOccasionSync(PB_EI_POPUP_CONFIG.GetPopupByOccasionReq req) {
        return getApi().getPopupByOccasionSync(req);
    }

    public static void getPopupConfigAsync(PB_EI_POPUP_CONFIG.GetPopupConfigReq req, RpcCallback<PB_EI_POPUP_CONFIG.GetPopupConfigResp> callback) {
        getApi().getPopupConfigAsync(req, callback);
    }

    public static Observable<PB_EI_POPUP_CONFIG.GetPopupConfigResp> getPopupConfigRxJava(PB_EI_POPUP_CONFIG.GetPopupConfigReq req) {
        return getApi().getPopupConfigRxJava(req);
    }

    public static PB_EI_POPUP_CONFIG.GetPopupConfigResp getPopupConfigSync(PB_EI_POPUP_CONFIG.GetPopupConfigReq req) {
        return getApi().getPopupConfigSync(req);
    }

    /**
     * The popup event calls use pb_i_web messages, while the other popup calls in this class use
     * PB_EI_POPUP_CONFIG.
     */
    public static void getPopupEventAsync(pb_i_web.GetPopupEventReq req, RpcCallback<pb_i_web.GetPopupEventResp> callback) {
        getApi().getPopupEventAsync(req, callback);
    }

    public static Observable<pb_i_web.GetPopupEventResp> getPopupEventRxJava(pb_i_web.GetPopupEventReq req) {
        return getApi().getPopupEventRxJava(req);
    }

    public static pb_i_web.GetPopupEventResp getPopupEventSync(pb_i_web.GetPopupEventReq req) {
        return getApi().getPopupEventSync(req);
    }

    public static void getPopupPersonalizedContentAsync(PB_EI_POPUP_CONFIG.GetPopupPersonalizedContentReq req, RpcCallback<PB_EI_POPUP_CONFIG.GetPopupPersonalizedContentResp> callback) {
        getApi().getPopupPersonalizedContentAsync(req, callback);
    }

    public static Observable<PB_EI_POPUP_CONFIG.GetPopupPersonalizedContentResp> getPopupPersonalizedContentRxJava(PB_EI_POPUP_CONFIG.GetPopupPersonalizedContentReq req) {
        return getApi().getPopupPersonalizedContentRxJava(req);
    }

    public static PB_EI_POPUP_CONFIG.GetPopupPersonalizedContentResp getPopupPersonalizedContentSync(PB_EI_POPUP_CONFIG.GetPopupPersonalizedContentReq req) {
        return getApi().getPopupPersonalizedContentSync(req);
    }

    public static void getPostCommentAsync(PB_H_EI_COMMUNITY.GetPostCommentReq req, RpcCallback<PB_H_EI_COMMUNITY.GetPostCommentResp> callback) {
        getApi().getPostCommentAsync(req, callback);
    }

    public static Observable<PB_H_EI_COMMUNITY.GetPostCommentResp> getPostCommentRxJava(PB_H_EI_COMMUNITY.GetPostCommentReq req) {
        return getApi().getPostCommentRxJava(req);
    }

    public static PB_H_EI_COMMUNITY.GetPostCommentResp getPostCommentSync(PB_H_EI_COMMUNITY.GetPostCommentReq req) {
        return getApi().getPostCommentSync(req);
    }

    public static void getPostDetailAsync(PB_H_EI_COMMUNITY.GetPostDetailReq req, RpcCallback<PB_H_EI_COMMUNITY.GetPostDetailResp> callback) {
        getApi().getPostDetailAsync(req, callback);
    }

    public static Observable<PB_H_EI_COMMUNITY.GetPostDetailResp> getPostDetailRxJava(PB_H_EI_COMMUNITY.GetPostDetailReq req) {
        return getApi().getPostDetailRxJava(req);
    }

    public static PB_H_EI_COMMUNITY.GetPostDetailResp getPostDetailSync(PB_H_EI_COMMUNITY.GetPostDetailReq req) {
        return getApi().getPostDetailSync(req);
    }

    public static void getPrivacyPolicyDeviceAsync(PB_EI_PRIVACY.GetPrivacyPolicyDeviceReq req, RpcCallback<PB_EI_PRIVACY.GetPrivacyPolicyDeviceResp> callback) {
        getApi().getPrivacyPolicyDeviceAsync(req, callback);
    }

    public static Observable<PB_EI_PRIVACY.GetPrivacyPolicyDeviceResp> getPrivacyPolicyDeviceRxJava(PB_EI_PRIVACY.GetPrivacyPolicyDeviceReq req) {
        return getApi().getPrivacyPolicyDeviceRxJava(req);
    }

    public static PB_EI_PRIVACY.GetPrivacyPolicyDeviceResp getPrivacyPolicyDeviceSync(PB_EI_PRIVACY.GetPrivacyPolicyDeviceReq req) {
        return getApi().getPrivacyPolicyDeviceSync(req);
    }

    /**
     * In this class GetQuestionReq is offered only in callback form. The Observable and sync calls
     * nearby that fetch a question are the getQuestionExtra ones, and they take GetQuestionV2Req
     * instead.
     */
    public static void getQuestionAsync(PB_QUESTION.GetQuestionReq req, RpcCallback<PB_QUESTION.GetQuestionResp> callback) {
        getApi().getQuestionAsync(req, callback);
    }

    public static void getQuestionBookmarkRelAsync(PB_EI_Bookmark.GetQuestionBookmarkRelReq req, RpcCallback<PB_EI_Bookmark.GetQuestionBookmarkRelResp> callback) {
        getApi().getQuestionBookmarkRelAsync(req, callback);
    }

    public static Observable<PB_EI_Bookmark.GetQuestionBookmarkRelResp> getQuestionBookmarkRelRxJava(PB_EI_Bookmark.GetQuestionBookmarkRelReq req) {
        return getApi().getQuestionBookmarkRelRxJava(req);
    }

    public static PB_EI_Bookmark.GetQuestionBookmarkRelResp getQuestionBookmarkRelSync(PB_EI_Bookmark.GetQuestionBookmarkRelReq req) {
        return getApi().getQuestionBookmarkRelSync(req);
    }

    /**
     * The category list uses pb_i_web messages, the same family as getQuestionItemList further
     * down.
     */
    public static void getQuestionCategoryListAsync(pb_i_web.GetQuestionCategoryListReq req, RpcCallback<pb_i_web.GetQuestionCategoryListResp> callback) {
        getApi().getQuestionCategoryListAsync(req, callback);
    }

    public static Observable<pb_i_web.GetQuestionCategoryListResp> getQuestionCategoryListRxJava(pb_i_web.GetQuestionCategoryListReq req) {
        return getApi().getQuestionCategoryListRxJava(req);
    }

    public static pb_i_web.GetQuestionCategoryListResp getQuestionCategoryListSync(pb_i_web.GetQuestionCategoryListReq req) {
        return getApi().getQuestionCategoryListSync(req);
    }

    public static void getQuestionChatDetailAsync(PB_EI_CHAT.GetQuestionChatDetailReq req, RpcCallback<PB_EI_CHAT.GetQuestionChatDetailResp> callback) {
        getApi().getQuestionChatDetailAsync(req, callback);
    }

    public static Observable<PB_EI_CHAT.GetQuestionChatDetailResp> getQuestionChatDetailRxJava(PB_EI_CHAT.GetQuestionChatDetailReq req) {
        return getApi().getQuestionChatDetailRxJava(req);
    }

    public static PB_EI_CHAT.GetQuestionChatDetailResp getQuestionChatDetailSync(PB_EI_CHAT.GetQuestionChatDetailReq req) {
        return getApi().getQuestionChatDetailSync(req);
    }

    public static void getQuestionCountAsync(PB_QUESTION.GetQuestionCountReq req, RpcCallback<PB_QUESTION.GetQuestionCountResp> callback) {
        getApi().getQuestionCountAsync(req, callback);
    }

    public static Observable<PB_QUESTION.GetQuestionCountResp> getQuestionCountRxJava(PB_QUESTION.GetQuestionCountReq req) {
        return getApi().getQuestionCountRxJava(req);
    }

    public static PB_QUESTION.GetQuestionCountResp getQuestionCountSync(PB_QUESTION.GetQuestionCountReq req) {
        return getApi().getQuestionCountSync(req);
    }

    public static void getQuestionEntranceConfigAsync(PB_EI_COMMERCE_PLUS.GetQuestionEntranceConfigReq req, RpcCallback<PB_EI_COMMERCE_PLUS.GetQuestionEntranceConfigResp> callback) {
        getApi().getQuestionEntranceConfigAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS.GetQuestionEntranceConfigResp> getQuestionEntranceConfigRxJava(PB_EI_COMMERCE_PLUS.GetQuestionEntranceConfigReq req) {
        return getApi().getQuestionEntranceConfigRxJava(req);
    }

    public static PB_EI_COMMERCE_PLUS.GetQuestionEntranceConfigResp getQuestionEntranceConfigSync(PB_EI_COMMERCE_PLUS.GetQuestionEntranceConfigReq req) {
        return getApi().getQuestionEntranceConfigSync(req);
    }

    /**
     * Named Extra, but it sends PB_QUESTION GetQuestionV2Req and returns GetQuestionV2Resp. Each
     * wrapper here calls the identically named method on getApi(), so renaming a wrapper group
     * means the name there must match.
     */
    public static void getQuestionExtraAsync(PB_QUESTION.GetQuestionV2Req req, RpcCallback<PB_QUESTION.GetQuestionV2Resp> callback) {
        getApi().getQuestionExtraAsync(req, callback);
    }

    public static Observable<PB_QUESTION.GetQuestionV2Resp> getQuestionExtraRxJava(PB_QUESTION.GetQuestionV2Req req) {
        return getApi().getQuestionExtraRxJava(req);
    }

    public static PB_QUESTION.GetQuestionV2Resp getQuestionExtraSync(PB_QUESTION.GetQuestionV2Req req) {
        return getApi().getQuestionExtraSync(req);
    }

    public static void getQuestionIncentiveTaskAsync(PB_QUESTION.GetQuestionIncentiveTaskReq req, RpcCallback<PB_QUESTION.GetQuestionIncentiveTaskResp> callback) {
        getApi().getQuestionIncentiveTaskAsync(req, callback);
    }

    public static Observable<PB_QUESTION.GetQuestionIncentiveTaskResp> getQuestionIncentiveTaskRxJava(PB_QUESTION.GetQuestionIncentiveTaskReq req) {
        return getApi().getQuestionIncentiveTaskRxJava(req);
    }

    public static PB_QUESTION.GetQuestionIncentiveTaskResp getQuestionIncentiveTaskSync(PB_QUESTION.GetQuestionIncentiveTaskReq req) {
        return getApi().getQuestionIncentiveTaskSync(req);
    }

    /**
     * Item lists use pb_i_web messages rather than PB_QUESTION, even though the question fetches
     * above go through PB_QUESTION.
     */
    public static void getQuestionItemListAsync(pb_i_web.GetQuestionItemListReq req, RpcCallback<pb_i_web.GetQuestionItemListResp> callback) {
        getApi().getQuestionItemListAsync(req, callback);
    }

    public static Observable<pb_i_web.GetQuestionItemListResp> getQuestionItemListRxJava(pb_i_web.GetQuestionItemListReq req) {
        return getApi().getQuestionItemListRxJava(req);
    }

    public static pb_i_web.GetQuestionItemListResp getQuestionItemListSync(pb_i_web.GetQuestionItemListReq req) {
        return getApi().getQuestionItemListSync(req);
    }

    public static void getQuestionRecommendedVideosAsync(PB_QUESTION.GetQuestionRecommendedVideosReq req, RpcCallback<PB_QUESTION.GetQuestionRecommendedVideosResp> callback) {
        getApi().getQuestionRecommendedVideosAsync(req, callback);
    }

    public static Observable<PB_QUESTION.GetQuestionRecommendedVideosResp> getQuestionRecommendedVideosRxJava(PB_QUESTION.GetQuestionRecommendedVideosReq req) {
        return getApi().getQuestionRecommendedVideosRxJava(req);
    }

    public static PB_QUESTION.GetQuestionRecommendedVideosResp getQuestionRecommendedVideosSync(PB_QUESTION.GetQuestionRecommendedVideosReq req) {
        return getApi().getQuestionRecommendedVideosSync(req);
    }

    /**
     * Every method here is static and hands its request, unchanged, to the object returned by
     * getApi(), which is looked up again on each call. This class caches, checks and transforms
     * nothing, so a null request or callback is passed on as it is. Each remote call comes in up to
     * three forms: Async takes a callback and returns nothing, RxJava returns an Observable, and Sync
     * returns the response itself.
     */


    /**
     * getQuestion is offered here only in RxJava and Sync forms. The callback form exists only for
     * getQuestionV2, whose request and response types differ.
     */
    public static Observable<PB_QUESTION.GetQuestionResp> getQuestionRxJava(PB_QUESTION.GetQuestionReq r) {
        return getApi().getQuestionRxJava(r);
    }

    /**
     * Returns only when getApi().getQuestionSync returns, so the calling thread waits for the
     * whole call. Any exception thrown there reaches the caller, since nothing here catches it.
     * The same holds for every Sync method below.
     */
    public static PB_QUESTION.GetQuestionResp getQuestionSync(PB_QUESTION.GetQuestionReq r) {
        return getApi().getQuestionSync(r);
    }

    /**
     * The result or failure arrives only through the callback. This class sets no thread for that
     * delivery, and it adds no timeout or retry. Every Async method below works the same way.
     */
    public static void getQuestionV2Async(PB_QUESTION.GetQuestionV2Req r, RpcCallback<PB_QUESTION.GetQuestionV2Resp> callback) {
        getApi().getQuestionV2Async(r, callback);
    }

    /**
     * The Observable is returned without subscribing. When the request runs, and on which
     * scheduler, depends on the Observable from getApi() and on how the caller subscribes. Errors
     * arrive through onError rather than as an exception from this method.
     */
    public static Observable<PB_QUESTION.GetQuestionV2Resp> getQuestionV2RxJava(PB_QUESTION.GetQuestionV2Req r) {
        return getApi().getQuestionV2RxJava(r);
    }

    public static PB_QUESTION.GetQuestionV2Resp getQuestionV2Sync(PB_QUESTION.GetQuestionV2Req r) {
        return getApi().getQuestionV2Sync(r);
    }

    /**
     * The quiz practice calls use types named Request and Response from a separate package, unlike
     * the Req and Resp types used elsewhere, but they follow the same three-form pattern.
     */
    public static void getQuizPracticeConfigAsync(QuizPracticeApi.GetQuizPracticeConfigRequest r, RpcCallback<QuizPracticeApi.GetQuizPracticeConfigResponse> callback) {
        getApi().getQuizPracticeConfigAsync(r, callback);
    }

    public static Observable<QuizPracticeApi.GetQuizPracticeConfigResponse> getQuizPracticeConfigRxJava(QuizPracticeApi.GetQuizPracticeConfigRequest r) {
        return getApi().getQuizPracticeConfigRxJava(r);
    }

    public static QuizPracticeApi.GetQuizPracticeConfigResponse getQuizPracticeConfigSync(QuizPracticeApi.GetQuizPracticeConfigRequest r) {
        return getApi().getQuizPracticeConfigSync(r);
    }

    public static void getQuizPracticeDetailAsync(QuizPracticeApi.GetQuizPracticeDetailRequest r, RpcCallback<QuizPracticeApi.GetQuizPracticeDetailResponse> callback) {
        getApi().getQuizPracticeDetailAsync(r, callback);
    }

    public static Observable<QuizPracticeApi.GetQuizPracticeDetailResponse> getQuizPracticeDetailRxJava(QuizPracticeApi.GetQuizPracticeDetailRequest r) {
        return getApi().getQuizPracticeDetailRxJava(r);
    }

    public static QuizPracticeApi.GetQuizPracticeDetailResponse getQuizPracticeDetailSync(QuizPracticeApi.GetQuizPracticeDetailRequest r) {
        return getApi().getQuizPracticeDetailSync(r);
    }

    public static void getQuizPrepChapterListAsync(PB_EI_QUIZ_PREP.GetQuizPrepChapterListReq r, RpcCallback<PB_EI_QUIZ_PREP.GetQuizPrepChapterListResp> callback) {
        getApi().getQuizPrepChapterListAsync(r, callback);
    }

    public static Observable<PB_EI_QUIZ_PREP.GetQuizPrepChapterListResp> getQuizPrepChapterListRxJava(PB_EI_QUIZ_PREP.GetQuizPrepChapterListReq r) {
        return getApi().getQuizPrepChapterListRxJava(r);
    }

    public static PB_EI_QUIZ_PREP.GetQuizPrepChapterListResp getQuizPrepChapterListSync(PB_EI_QUIZ_PREP.GetQuizPrepChapterListReq r) {
        return getApi().getQuizPrepChapterListSync(r);
    }

    public static void getQuizPrepExercisesAsync(PB_EI_QUIZ_PREP.GetQuizPrepExercisesReq r, RpcCallback<PB_EI_QUIZ_PREP.GetQuizPrepExercisesResp> callback) {
        getApi().getQuizPrepExercisesAsync(r, callback);
    }

    public static Observable<PB_EI_QUIZ_PREP.GetQuizPrepExercisesResp> getQuizPrepExercisesRxJava(PB_EI_QUIZ_PREP.GetQuizPrepExercisesReq r) {
        return getApi().getQuizPrepExercisesRxJava(r);
    }

    public static PB_EI_QUIZ_PREP.GetQuizPrepExercisesResp getQuizPrepExercisesSync(PB_EI_QUIZ_PREP.GetQuizPrepExercisesReq r) {
        return getApi().getQuizPrepExercisesSync(r);
    }

    public static void getQuizPrepStemByChapterAsync(PB_EI_QUIZ_PREP.GetQuizPrepStemByChapterReq r, RpcCallback<PB_EI_QUIZ_PREP.GetQuizPrepStemByChapterResp> callback) {
        getApi().getQuizPrepStemByChapterAsync(r, callback);
    }

    public static Observable<PB_EI_QUIZ_PREP.GetQuizPrepStemByChapterResp> getQuizPrepStemByChapterRxJava(PB_EI_QUIZ_PREP.GetQuizPrepStemByChapterReq r) {
        return getApi().getQuizPrepStemByChapterRxJava(r);
    }

    public static PB_EI_QUIZ_PREP.GetQuizPrepStemByChapterResp getQuizPrepStemByChapterSync(PB_EI_QUIZ_PREP.GetQuizPrepStemByChapterReq r) {
        return getApi().getQuizPrepStemByChapterSync(r);
    }

    /**
     * This call uses the same Request and Response naming as the quiz practice calls, but its
     * types come from QuizPracticeUgc, not QuizPracticeApi.
     */
    public static void getQuizUgcRecommendTopicsAsync(QuizPracticeUgc.GetQuizUgcRecommendTopicsRequest r, RpcCallback<QuizPracticeUgc.GetQuizUgcRecommendTopicsResponse> callback) {
        getApi().getQuizUgcRecommendTopicsAsync(r, callback);
    }

    public static Observable<QuizPracticeUgc.GetQuizUgcRecommendTopicsResponse> getQuizUgcRecommendTopicsRxJava(QuizPracticeUgc.GetQuizUgcRecommendTopicsRequest r) {
        return getApi().getQuizUgcRecommendTopicsRxJava(r);
    }

    public static QuizPracticeUgc.GetQuizUgcRecommendTopicsResponse getQuizUgcRecommendTopicsSync(QuizPracticeUgc.GetQuizUgcRecommendTopicsRequest r) {
        return getApi().getQuizUgcRecommendTopicsSync(r);
    }

    public static void getReadingBookDetailAsync(PB_EI_READING.GetReadingBookDetailReq r, RpcCallback<PB_EI_READING.GetReadingBookDetailResp> callback) {
        getApi().getReadingBookDetailAsync(r, callback);
    }

    public static Observable<PB_EI_READING.GetReadingBookDetailResp> getReadingBookDetailRxJava(PB_EI_READING.GetReadingBookDetailReq r) {
        return getApi().getReadingBookDetailRxJava(r);
    }

    public static PB_EI_READING.GetReadingBookDetailResp getReadingBookDetailSync(PB_EI_READING.GetReadingBookDetailReq r) {
        return getApi().getReadingBookDetailSync(r);
    }

    /**
     * Methods are ordered by name. That puts the plain book-list Async form apart from its RxJava
     * and Sync forms, which come after the ByModule group.
     */
    public static void getReadingBookListAsync(PB_EI_READING.GetReadingBookListReq r, RpcCallback<PB_EI_READING.GetReadingBookListResp> callback) {
        getApi().getReadingBookListAsync(r, callback);
    }

    /**
     * The ByModule call has its own request and response types. A request built for
     * getReadingBookList cannot be passed here.
     */
    public static void getReadingBookListByModuleAsync(PB_EI_READING.GetReadingBookListByModuleReq r, RpcCallback<PB_EI_READING.GetReadingBookListByModuleResp> callback) {
        getApi().getReadingBookListByModuleAsync(r, callback);
    }

    public static Observable<PB_EI_READING.GetReadingBookListByModuleResp> getReadingBookListByModuleRxJava(PB_EI_READING.GetReadingBookListByModuleReq r) {
        return getApi().getReadingBookListByModuleRxJava(r);
    }

    public static PB_EI_READING.GetReadingBookListByModuleResp getReadingBookListByModuleSync(PB_EI_READING.GetReadingBookListByModuleReq r) {
        return getApi().getReadingBookListByModuleSync(r);
    }

    public static Observable<PB_EI_READING.GetReadingBookListResp> getReadingBookListRxJava(PB_EI_READING.GetReadingBookListReq r) {
        return getApi().getReadingBookListRxJava(r);
    }

    public static PB_EI_READING.GetReadingBookListResp getReadingBookListSync(PB_EI_READING.GetReadingBookListReq r) {
        return getApi().getReadingBookListSync(r);
    }

    public static void getReadingModuleListAsync(PB_EI_READING.GetReadingModuleListReq r, RpcCallback<PB_EI_READING.GetReadingModuleListResp> callback) {
        getApi().getReadingModuleListAsync(r, callback);
    }

    public static Observable<PB_EI_READING.GetReadingModuleListResp> getReadingModuleListRxJava(PB_EI_READING.GetReadingModuleListReq r) {
        return getApi().getReadingModuleListRxJava(r);
    }

    public static PB_EI_READING.GetReadingModuleListResp getReadingModuleListSync(PB_EI_READING.GetReadingModuleListReq r) {
        return getApi().getReadingModuleListSync(r);
    }

    public static void getRecomQuestionsAsync(PB_QUESTION.GetRecomQuestionsReq r, RpcCallback<PB_QUESTION.GetRecomQuestionsResp> callback) {
        getApi().getRecomQuestionsAsync(r, callback);
    }

    public static Observable<PB_QUESTION.GetRecomQuestionsResp> getRecomQuestionsRxJava(PB_QUESTION.GetRecomQuestionsReq r) {
        return getApi().getRecomQuestionsRxJava(r);
    }

    public static PB_QUESTION.GetRecomQuestionsResp getRecomQuestionsSync(PB_QUESTION.GetRecomQuestionsReq r) {
        return getApi().getRecomQuestionsSync(r);
    }

    /**
     * The method name drops the "Num" that its request and response types carry, so a search by
     * message name will not find getRemainTicket.
     */
    public static void getRemainTicketAsync(PB_Invitation.GetRemainTicketNumReq r, RpcCallback<PB_Invitation.GetRemainTicketNumResp> callback) {
        getApi().getRemainTicketAsync(r, callback);
    }

    public static Observable<PB_Invitation.GetRemainTicketNumResp> getRemainTicketRxJava(PB_Invitation.GetRemainTicketNumReq r) {
        return getApi().getRemainTicketRxJava(r);
    }

    public static PB_Invitation.GetRemainTicketNumResp getRemainTicketSync(PB_Invitation.GetRemainTicketNumReq r) {
        return getApi().getRemainTicketSync(r);
    }

    /**
     * This call and the reply-list and report-reason calls share the PB_H_EI_COMMUNITY message
     * set. Their request types are still distinct classes, one per call.
     */
    public static void getRemainVoteTimesAsync(PB_H_EI_COMMUNITY.GetRemainVoteTimesReq r, RpcCallback<PB_H_EI_COMMUNITY.GetRemainVoteTimesResp> callback) {
        getApi().getRemainVoteTimesAsync(r, callback);
    }

    public static Observable<PB_H_EI_COMMUNITY.GetRemainVoteTimesResp> getRemainVoteTimesRxJava(PB_H_EI_COMMUNITY.GetRemainVoteTimesReq r) {
        return getApi().getRemainVoteTimesRxJava(r);
    }

    public static PB_H_EI_COMMUNITY.GetRemainVoteTimesResp getRemainVoteTimesSync(PB_H_EI_COMMUNITY.GetRemainVoteTimesReq r) {
        return getApi().getRemainVoteTimesSync(r);
    }

    public static void getReminderSettingAsync(PB_IUserSettings.GetReminderSettingReq r, RpcCallback<PB_IUserSettings.GetReminderSettingResp> callback) {
        getApi().getReminderSettingAsync(r, callback);
    }

    public static Observable<PB_IUserSettings.GetReminderSettingResp> getReminderSettingRxJava(PB_IUserSettings.GetReminderSettingReq r) {
        return getApi().getReminderSettingRxJava(r);
    }

    public static PB_IUserSettings.GetReminderSettingResp getReminderSettingSync(PB_IUserSettings.GetReminderSettingReq r) {
        return getApi().getReminderSettingSync(r);
    }

    public static void getReplyListAsync(PB_H_EI_COMMUNITY.GetReplyListReq r, RpcCallback<PB_H_EI_COMMUNITY.GetReplyListResp> callback) {
        getApi().getReplyListAsync(r, callback);
    }

    public static Observable<PB_H_EI_COMMUNITY.GetReplyListResp> getReplyListRxJava(PB_H_EI_COMMUNITY.GetReplyListReq r) {
        return getApi().getReplyListRxJava(r);
    }

    public static PB_H_EI_COMMUNITY.GetReplyListResp getReplyListSync(PB_H_EI_COMMUNITY.GetReplyListReq r) {
        return getApi().getReplyListSync(r);
    }

    public static void getReportReasonAsync(PB_H_EI_COMMUNITY.GetReportReasonReq r, RpcCallback<PB_H_EI_COMMUNITY.GetReportReasonResp> callback) {
        getApi().getReportReasonAsync(r, callback);
    }

    public static Observable<PB_H_EI_COMMUNITY.GetReportReasonResp> getReportReasonRxJava(PB_H_EI_COMMUNITY.GetReportReasonReq r) {
        return getApi().getReportReasonRxJava(r);
    }

    public static PB_H_EI_COMMUNITY.GetReportReasonResp getReportReasonSync(PB_H_EI_COMMUNITY.GetReportReasonReq r) {
        return getApi().getReportReasonSync(r);
    }

    public static void getRewardAdsPreloadConfigAsync(PB_EI_POPUP_CONFIG.GetRewardAdsPreloadConfigReq r, RpcCallback<PB_EI_POPUP_CONFIG.GetRewardAdsPreloadConfigResp> callback) {
        getApi().getRewardAdsPreloadConfigAsync(r, callback);
    }

    public static Observable<PB_EI_POPUP_CONFIG.GetRewardAdsPreloadConfigResp> getRewardAdsPreloadConfigRxJava(PB_EI_POPUP_CONFIG.GetRewardAdsPreloadConfigReq r) {
        return getApi().getRewardAdsPreloadConfigRxJava(r);
    }

    public static PB_EI_POPUP_CONFIG.GetRewardAdsPreloadConfigResp getRewardAdsPreloadConfigSync(PB_EI_POPUP_CONFIG.GetRewardAdsPreloadConfigReq r) {
        return getApi().getRewardAdsPreloadConfigSync(r);
    }

    public static void getShareContentAsync(PB_Share.GetShareContentReq r, RpcCallback<PB_Share.GetShareContentResp> callback) {
        getApi().getShareContentAsync(r, callback);
    }

    public static Observable<PB_Share.GetShareContentResp> getShareContentRxJava(PB_Share.GetShareContentReq r) {
        return getApi().getShareContentRxJava(r);
    }

    public static PB_Share.GetShareContentResp getShareContentSync(PB_Share.GetShareContentReq r) {
        return getApi().getShareContentSync(r);
    }

    public static void getSolutionAsync(PB_QUESTION.GetSolutionReq r, RpcCallback<PB_QUESTION.GetSolutionResp> callback) {
        getApi().getSolutionAsync(r, callback);
    }

    public static Observable<PB_QUESTION.GetSolutionResp> getSolutionRxJava(PB_QUESTION.GetSolutionReq r) {
        return getApi().getSolutionRxJava(r);
    }

    public static PB_QUESTION.GetSolutionResp getSolutionSync(PB_QUESTION.GetSolutionReq r) {
        return getApi().getSolutionSync(r);
    }

    public static void getSolvingCardConfigAsync(PB_QUESTION.GetSolvingCardConfigReq r, RpcCallback<PB_QUESTION.GetSolvingCardConfigResp> callback) {
        getApi().getSolvingCardConfigAsync(r, callback);
    }

    public static Observable<PB_QUESTION.GetSolvingCardConfigResp> getSolvingCardConfigRxJava(PB_QUESTION.GetSolvingCardConfigReq r) {
        return getApi().getSolvingCardConfigRxJava(r);
    }

    public static PB_QUESTION.GetSolvingCardConfigResp getSolvingCardConfigSync(PB_QUESTION.GetSolvingCardConfigReq r) {
        return getApi().getSolvingCardConfigSync(r);
    }

    public static void getSparkConfigAsync(PB_EI_SPARK.GetSparkConfigReq r, RpcCallback<PB_EI_SPARK.GetSparkConfigResp> callback) {
        getApi().getSparkConfigAsync(r, callback);
    }

    public static Observable<PB_EI_SPARK.GetSparkConfigResp> getSparkConfigRxJava(PB_EI_SPARK.GetSparkConfigReq r) {
        return getApi().getSparkConfigRxJava(r);
    }

    public static PB_EI_SPARK.GetSparkConfigResp getSparkConfigSync(PB_EI_SPARK.GetSparkConfigReq r) {
        return getApi().getSparkConfigSync(r);
    }

    public static void getSparkTmplAsync(PB_EI_SPARK.GetSparkTmplReq r, RpcCallback<PB_EI_SPARK.GetSparkTmplResp> callback) {
        getApi().getSparkTmplAsync(r, callback);
    }

    public static Observable<PB_EI_SPARK.GetSparkTmplResp> getSparkTmplRxJava(PB_EI_SPARK.GetSparkTmplReq r) {
        return getApi().getSparkTmplRxJava(r);
    }

    public static PB_EI_SPARK.GetSparkTmplResp getSparkTmplSync(PB_EI_SPARK.GetSparkTmplReq r) {
        return getApi().getSparkTmplSync(r);
    }

    public static void getSparkVideoDetailAsync(PB_EI_SPARK_VIDEO.GetSparkVideoDetailReq r, RpcCallback<PB_EI_SPARK_VIDEO.GetSparkVideoDetailResp> callback) {
        getApi().getSparkVideoDetailAsync(r, callback);
    }

    public static Observable<PB_EI_SPARK_VIDEO.GetSparkVideoDetailResp> getSparkVideoDetailRxJava(PB_EI_SPARK_VIDEO.GetSparkVideoDetailReq r) {
        return getApi().getSparkVideoDetailRxJava(r);
    }

    public static PB_EI_SPARK_VIDEO.GetSparkVideoDetailResp getSparkVideoDetailSync(PB_EI_SPARK_VIDEO.GetSparkVideoDetailReq r) {
        return getApi().getSparkVideoDetailSync(r);
    }

    // Static wrappers that forward asynchronous, RxJava and synchronous requests
    // to the shared API instance.

  /**
   * Each wrapper calls getApi() afresh on every request instead of keeping a reference, so all of
   * them follow whatever instance getApi() returns at the moment of the call. The async form
   * returns nothing: the result reaches the caller only through the callback. The request and
   * callback are passed on unchanged, with no null check here.
   */
  public static void getGalroTroAsync(PB_EI_STUDY_CONVERTER.GetGalroTroReq req, RpcCallback<PB_EI_STUDY_CONVERTER.GetGalroTroResp> callback) {
    getApi().getGalroTroAsync(req, callback);
  }

  public static void getGalroTroExamplesAsync(PB_EI_STUDY_CONVERTER.GetGalroTroExamplesReq req,
      RpcCallback<PB_EI_STUDY_CONVERTER.GetGalroTroExamplesResp> callback) {
    getApi().getGalroTroExamplesAsync(req, callback);
  }

  /**
   * The RxJava form hands back the API's Observable as is. No scheduler, retry or error mapping is
   * added here, so subscribers decide threading and failure handling. The final on the parameter
   * only stops reassignment inside this method and puts no limit on callers.
   */
  public static Observable<PB_EI_STUDY_CONVERTER.GetGalroTroExamplesResp> getGalroTroExamplesRxJava(
      final PB_EI_STUDY_CONVERTER.GetGalroTroExamplesReq req) {
    return getApi().getGalroTroExamplesRxJava(req);
  }

  /**
   * The sync form can return only once the response is in hand, so the calling thread waits for
   * the whole round trip. Nothing is caught here, so anything the API throws reaches the caller
   * directly.
   */
  public static PB_EI_STUDY_CONVERTER.GetGalroTroExamplesResp getGalroTroExamplesSync(
      final PB_EI_STUDY_CONVERTER.GetGalroTroExamplesReq req) {
    return getApi().getGalroTroExamplesSync(req);
  }

  public static Observable<PB_EI_STUDY_CONVERTER.GetGalroTroResp> getGalroTroRxJava(
      final PB_EI_STUDY_CONVERTER.GetGalroTroReq req) {
    return getApi().getGalroTroRxJava(req);
  }

  public static PB_EI_STUDY_CONVERTER.GetGalroTroResp getGalroTroSync(
      final PB_EI_STUDY_CONVERTER.GetGalroTroReq req) {
    return getApi().getGalroTroSync(req);
  }

  /**
   * The request type is named GetSubsOrderParamsReq but the response type is
   * GeSubsOrderParamsResp. A search on one name will not find the other, so change both when
   * editing this call.
   */
  public static void getSubsOrderParamsAsync(PB_EI_COMMERCE_ORDER.GetSubsOrderParamsReq req,
      RpcCallback<PB_EI_COMMERCE_ORDER.GeSubsOrderParamsResp> callback) {
    getApi().getSubsOrderParamsAsync(req, callback);
  }

  public static Observable<PB_EI_COMMERCE_ORDER.GeSubsOrderParamsResp> getSubsOrderParamsRxJava(
      final PB_EI_COMMERCE_ORDER.GetSubsOrderParamsReq req) {
    return getApi().getSubsOrderParamsRxJava(req);
  }

  public static PB_EI_COMMERCE_ORDER.GeSubsOrderParamsResp getSubsOrderParamsSync(
      final PB_EI_COMMERCE_ORDER.GetSubsOrderParamsReq req) {
    return getApi().getSubsOrderParamsSync(req);
  }

  public static void getTeamInfoByQuestionIDAsync(
      PB_TEAM_TICKETS_NEEDLESS.GetTeamInfoByQuestionIDReq req,
      RpcCallback<PB_TEAM_TICKETS_NEEDLESS.GetTeamInfoByQuestionIDResp> callback) {
    getApi().getTeamInfoByQuestionIDAsync(req, callback);
  }

  public static Observable<PB_TEAM_TICKETS_NEEDLESS.GetTeamInfoByQuestionIDResp> getTeamInfoByQuestionIDRxJava(
      final PB_TEAM_TICKETS_NEEDLESS.GetTeamInfoByQuestionIDReq req) {
    return getApi().getTeamInfoByQuestionIDRxJava(req);
  }

  public static PB_TEAM_TICKETS_NEEDLESS.GetTeamInfoByQuestionIDResp getTeamInfoByQuestionIDSync(
      final PB_TEAM_TICKETS_NEEDLESS.GetTeamInfoByQuestionIDReq req) {
    return getApi().getTeamInfoByQuestionIDSync(req);
  }

  public static void getThanksGivingActivityConfigAsync(
      PB_EI_Activity.GetThanksGivingActivityConfigReq req,
      RpcCallback<PB_EI_Activity.GetThanksGivingActivityConfigResp> callback) {
    getApi().getThanksGivingActivityConfigAsync(req, callback);
  }

  public static Observable<PB_EI_Activity.GetThanksGivingActivityConfigResp> getThanksGivingActivityConfigRxJava(
      final PB_EI_Activity.GetThanksGivingActivityConfigReq req) {
    return getApi().getThanksGivingActivityConfigRxJava(req);
  }

  public static PB_EI_Activity.GetThanksGivingActivityConfigResp getThanksGivingActivityConfigSync(
      final PB_EI_Activity.GetThanksGivingActivityConfigReq req) {
    return getApi().getThanksGivingActivityConfigSync(req);
  }

  public static void getTicketPackageAsync(PB_EI_COMMERCE_TICKET_PACKAGE.GetTicketPackageReq req,
      RpcCallback<PB_EI_COMMERCE_TICKET_PACKAGE.GetTicketPackageResp> callback) {
    getApi().getTicketPackageAsync(req, callback);
  }

  public static Observable<PB_EI_COMMERCE_TICKET_PACKAGE.GetTicketPackageResp> getTicketPackageRxJava(
      final PB_EI_COMMERCE_TICKET_PACKAGE.GetTicketPackageReq req) {
    return getApi().getTicketPackageRxJava(req);
  }

  public static PB_EI_COMMERCE_TICKET_PACKAGE.GetTicketPackageResp getTicketPackageSync(
      final PB_EI_COMMERCE_TICKET_PACKAGE.GetTicketPackageReq req) {
    return getApi().getTicketPackageSync(req);
  }

  /**
   * The method name says TicketRefundRecord while the request and response types are
   * EITicketRefundReq and EITicketRefundResp. Look up callers by the method name, not the type
   * name.
   */
  public static void getTicketRefundRecordAsync(PB_EI_Ticket.EITicketRefundReq req,
      RpcCallback<PB_EI_Ticket.EITicketRefundResp> callback) {
    getApi().getTicketRefundRecordAsync(req, callback);
  }

  public static Observable<PB_EI_Ticket.EITicketRefundResp> getTicketRefundRecordRxJava(
      final PB_EI_Ticket.EITicketRefundReq req) {
    return getApi().getTicketRefundRecordRxJava(req);
  }

  public static PB_EI_Ticket.EITicketRefundResp getTicketRefundRecordSync(
      final PB_EI_Ticket.EITicketRefundReq req) {
    return getApi().getTicketRefundRecordSync(req);
  }

  public static void getTicketsHistorySummaryAsync(
      PB_TICKET_INCENTIVE.GetTicketsHistorySummaryReq req,
      RpcCallback<PB_TICKET_INCENTIVE.GetTicketsHistorySummaryResp> callback) {
    getApi().getTicketsHistorySummaryAsync(req, callback);
  }

  public static Observable<PB_TICKET_INCENTIVE.GetTicketsHistorySummaryResp> getTicketsHistorySummaryRxJava(
      final PB_TICKET_INCENTIVE.GetTicketsHistorySummaryReq req) {
    return getApi().getTicketsHistorySummaryRxJava(req);
  }

  public static PB_TICKET_INCENTIVE.GetTicketsHistorySummaryResp getTicketsHistorySummarySync(
      final PB_TICKET_INCENTIVE.GetTicketsHistorySummaryReq req) {
    return getApi().getTicketsHistorySummarySync(req);
  }

  public static void getTicketsHistoryTabListAsync(
      PB_TICKET_INCENTIVE.GetTicketsHistoryTabListReq req,
      RpcCallback<PB_TICKET_INCENTIVE.GetTicketsHistoryTabListResp> callback) {
    getApi().getTicketsHistoryTabListAsync(req, callback);
  }

  public static Observable<PB_TICKET_INCENTIVE.GetTicketsHistoryTabListResp> getTicketsHistoryTabListRxJava(
      final PB_TICKET_INCENTIVE.GetTicketsHistoryTabListReq req) {
    return getApi().getTicketsHistoryTabListRxJava(req);
  }

  public static PB_TICKET_INCENTIVE.GetTicketsHistoryTabListResp getTicketsHistoryTabListSync(
      final PB_TICKET_INCENTIVE.GetTicketsHistoryTabListReq req) {
    return getApi().getTicketsHistoryTabListSync(req);
  }

  /**
   * The method names use "Tickets" but the types use the singular GetToBeExpiredTicketProfile.
   * Both spellings are needed to find every use.
   */
  public static void getToBeExpiredTicketsProfileAsync(
      PB_TICKET_INCENTIVE.GetToBeExpiredTicketProfileReq req,
      RpcCallback<PB_TICKET_INCENTIVE.GetToBeExpiredTicketProfileResp> callback) {
    getApi().getToBeExpiredTicketsProfileAsync(req, callback);
  }

  public static Observable<PB_TICKET_INCENTIVE.GetToBeExpiredTicketProfileResp> getToBeExpiredTicketsProfileRxJava(
      final PB_TICKET_INCENTIVE.GetToBeExpiredTicketProfileReq req) {
    return getApi().getToBeExpiredTicketsProfileRxJava(req);
  }

  public static PB_TICKET_INCENTIVE.GetToBeExpiredTicketProfileResp getToBeExpiredTicketsProfileSync(
      final PB_TICKET_INCENTIVE.GetToBeExpiredTicketProfileReq req) {
    return getApi().getToBeExpiredTicketsProfileSync(req);
  }

  public static void getToolsConfigAsync(PB_EI_H_TOOLS.GetToolsConfigReq req,
      RpcCallback<PB_EI_H_TOOLS.GetToolsConfigResp> callback) {
    getApi().getToolsConfigAsync(req, callback);
  }

  public static Observable<PB_EI_H_TOOLS.GetToolsConfigResp> getToolsConfigRxJava(
      final PB_EI_H_TOOLS.GetToolsConfigReq req) {
    return getApi().getToolsConfigRxJava(req);
  }

  public static PB_EI_H_TOOLS.GetToolsConfigResp getToolsConfigSync(
      final PB_EI_H_TOOLS.GetToolsConfigReq req) {
    return getApi().getToolsConfigSync(req);
  }

  /**
   * The response is the general PostListResp type rather than a type named for top posts. Fields
   * read from it here are not specific to this call.
   */
  public static void getTopPostListAsync(PB_H_EI_COMMUNITY.GetTopPostListReq req,
      RpcCallback<PB_H_EI_COMMUNITY.PostListResp> callback) {
    getApi().getTopPostListAsync(req, callback);
  }

  public static Observable<PB_H_EI_COMMUNITY.PostListResp> getTopPostListRxJava(
      final PB_H_EI_COMMUNITY.GetTopPostListReq req) {
    return getApi().getTopPostListRxJava(req);
  }

  public static PB_H_EI_COMMUNITY.PostListResp getTopPostListSync(
      final PB_H_EI_COMMUNITY.GetTopPostListReq req) {
    return getApi().getTopPostListSync(req);
  }

  public static void getTopQuestionsAsync(pb_i_web.GetTopQuestionsReq req,
      RpcCallback<pb_i_web.GetTopQuestionsResp> callback) {
    getApi().getTopQuestionsAsync(req, callback);
  }

  public static Observable<pb_i_web.GetTopQuestionsResp> getTopQuestionsRxJava(
      final pb_i_web.GetTopQuestionsReq req) {
    return getApi().getTopQuestionsRxJava(req);
  }

  public static pb_i_web.GetTopQuestionsResp getTopQuestionsSync(
      final pb_i_web.GetTopQuestionsReq req) {
    return getApi().getTopQuestionsSync(req);
  }

  public static void getTranslationConfigAsync(PB_EI_TOOLS.GetTranslationConfigReq req,
      RpcCallback<PB_EI_TOOLS.GetTranslationConfigResp> callback) {
    getApi().getTranslationConfigAsync(req, callback);
  }

  public static Observable<PB_EI_TOOLS.GetTranslationConfigResp> getTranslationConfigRxJava(
      final PB_EI_TOOLS.GetTranslationConfigReq req) {
    return getApi().getTranslationConfigRxJava(req);
  }

  public static PB_EI_TOOLS.GetTranslationConfigResp getTranslationConfigSync(
      final PB_EI_TOOLS.GetTranslationConfigReq req) {
    return getApi().getTranslationConfigSync(req);
  }

  public static void getTrialConfigAsync(PB_EI_COMMERCE_ACTIVITY.GetTrialConfigReq req,
      RpcCallback<PB_EI_COMMERCE_ACTIVITY.GetTrialConfigResp> callback) {
    getApi().getTrialConfigAsync(req, callback);
  }

  public static Observable<PB_EI_COMMERCE_ACTIVITY.GetTrialConfigResp> getTrialConfigRxJava(
      final PB_EI_COMMERCE_ACTIVITY.GetTrialConfigReq req) {
    return getApi().getTrialConfigRxJava(req);
  }

  public static PB_EI_COMMERCE_ACTIVITY.GetTrialConfigResp getTrialConfigSync(
      final PB_EI_COMMERCE_ACTIVITY.GetTrialConfigReq req) {
    return getApi().getTrialConfigSync(req);
  }

  public static void getZenraVioAsync(PB_QUESTION.GetZenraVioReq req,
      RpcCallback<PB_QUESTION.GetZenraVioResp> callback) {
    getApi().getZenraVioAsync(req, callback);
  }

  public static Observable<PB_QUESTION.GetZenraVioResp> getZenraVioRxJava(
      final PB_QUESTION.GetZenraVioReq req) {
    return getApi().getZenraVioRxJava(req);
  }

  public static PB_QUESTION.GetZenraVioResp getZenraVioSync(
      final PB_QUESTION.GetZenraVioReq req) {
    return getApi().getZenraVioSync(req);
  }

  public static void getTutorProClassroomAsync(PB_TUTORPRO.GetTutorProClassroomReq req,
      RpcCallback<PB_TUTORPRO.GetTutorProClassroomResp> callback) {
    getApi().getTutorProClassroomAsync(req, callback);
  }

  public static Observable<PB_TUTORPRO.GetTutorProClassroomResp> getTutorProClassroomRxJava(
      final PB_TUTORPRO.GetTutorProClassroomReq req) {
    return getApi().getTutorProClassroomRxJava(req);
  }

  public static PB_TUTORPRO.GetTutorProClassroomResp getTutorProClassroomSync(
      final PB_TUTORPRO.GetTutorProClassroomReq req) {
    return getApi().getTutorProClassroomSync(req);
  }

  public static void getTutorProConfigAsync(PB_EI_COMMERCE_PLUS.GetTutorProConfigReq req,
      RpcCallback<PB_EI_COMMERCE_PLUS.GetTutorProConfigResp> callback) {
    getApi().getTutorProConfigAsync(req, callback);
  }

  public static Observable<PB_EI_COMMERCE_PLUS.GetTutorProConfigResp> getTutorProConfigRxJava(
      final PB_EI_COMMERCE_PLUS.GetTutorProConfigReq req) {
    return getApi().getTutorProConfigRxJava(req);
  }

  public static PB_EI_COMMERCE_PLUS.GetTutorProConfigResp getTutorProConfigSync(
      final PB_EI_COMMERCE_PLUS.GetTutorProConfigReq req) {
    return getApi().getTutorProConfigSync(req);
  }

  public static void getTutorProInvoiceAsync(PB_TUTORPRO.GetTutorProInvoiceReq req,
      RpcCallback<PB_TUTORPRO.GetTutorProInvoiceResp> callback) {
    getApi().getTutorProInvoiceAsync(req, callback);
  }

  public static Observable<PB_TUTORPRO.GetTutorProInvoiceResp> getTutorProInvoiceRxJava(
      final PB_TUTORPRO.GetTutorProInvoiceReq req) {
    return getApi().getTutorProInvoiceRxJava(req);
  }

  public static PB_TUTORPRO.GetTutorProInvoiceResp getTutorProInvoiceSync(
      final PB_TUTORPRO.GetTutorProInvoiceReq req) {
    return getApi().getTutorProInvoiceSync(req);
  }

  public static void getTutorProKnowledgePointAsync(PB_TUTORPRO.GetTutorProKnowledgePointReq req,
      RpcCallback<PB_TUTORPRO.GetTutorProKnowledgePointResp> callback) {
    getApi().getTutorProKnowledgePointAsync(req, callback);
  }

  public static Observable<PB_TUTORPRO.GetTutorProKnowledgePointResp> getTutorProKnowledgePointRxJava(
      final PB_TUTORPRO.GetTutorProKnowledgePointReq req) {
    return getApi().getTutorProKnowledgePointRxJava(req);
  }

  public static PB_TUTORPRO.GetTutorProKnowledgePointResp getTutorProKnowledgePointSync(
      final PB_TUTORPRO.GetTutorProKnowledgePointReq req) {
    return getApi().getTutorProKnowledgePointSync(req);
  }

  public static void getUidCompanyEntityAsync(PB_Misc.GetUidCompanyEntityReq req,
      RpcCallback<PB_Misc.GetUidCompanyEntityResp> callback) {
    getApi().getUidCompanyEntityAsync(req, callback);
  }

  public static Observable<PB_Misc.GetUidCompanyEntityResp> getUidCompanyEntityRxJava(
      final PB_Misc.GetUidCompanyEntityReq req) {
    return getApi().getUidCompanyEntityRxJava(req);
  }

  public static PB_Misc.GetUidCompanyEntityResp getUidCompanyEntitySync(
      final PB_Misc.GetUidCompanyEntityReq req) {
    return getApi().getUidCompanyEntitySync(req);
  }

  /**
   * The notice calls use Request/Response type suffixes and a parameter named request, unlike the
   * Req/Resp naming elsewhere in this class.
   */
  public static void getUnreadCountsAsync(PB_H_EI_NOTICE.GetUnreadCountsRequest request,
      RpcCallback<PB_H_EI_NOTICE.GetUnreadCountsResponse> callback) {
    getApi().getUnreadCountsAsync(request, callback);
  }

  public static Observable<PB_H_EI_NOTICE.GetUnreadCountsResponse> getUnreadCountsRxJava(
      final PB_H_EI_NOTICE.GetUnreadCountsRequest request) {
    return getApi().getUnreadCountsRxJava(request);
  }

  public static PB_H_EI_NOTICE.GetUnreadCountsResponse getUnreadCountsSync(
      final PB_H_EI_NOTICE.GetUnreadCountsRequest request) {
    return getApi().getUnreadCountsSync(request);
  }

  /**
   * V2 is a separate call with its own request and response types. Its results cannot be passed
   * where the first unread-counts response is expected, or the other way round.
   */
  public static void getUnreadCountsV2Async(PB_H_EI_NOTICE.GetUnreadCountsV2Request request,
      RpcCallback<PB_H_EI_NOTICE.GetUnreadCountsV2Response> callback) {
    getApi().getUnreadCountsV2Async(request, callback);
  }

  public static Observable<PB_H_EI_NOTICE.GetUnreadCountsV2Response> getUnreadCountsV2RxJava(
      final PB_H_EI_NOTICE.GetUnreadCountsV2Request request) {
    return getApi().getUnreadCountsV2RxJava(request);
  }

    /**
     * Static facade over the object returned by getApi(). Every method calls getApi() again on each
     * use and passes its arguments straight through, and the class keeps no state of its own. Nothing
     * here checks for a null request or callback, so such input reaches the delegate unchanged. Most
     * calls come in three forms with matching names: Async reports through an RpcCallback and returns
     * nothing, RxJava returns an Observable, and Sync returns the response object to the caller.
     */

    /**
     * Only a synchronous form of this call exists in this class; there is no Async or RxJava
     * variant to switch to.
     */
    public static PB_H_EI_NOTICE.GetUnreadCountsV2Response getUnreadCountsV2Sync(PB_H_EI_NOTICE.GetUnreadCountsV2Request request) {
        return getApi().getUnreadCountsV2Sync(request);
    }

    /**
     * The callback goes to the delegate as is; this class neither wraps it nor invokes it, so
     * every result or error path is decided by the delegate.
     */
    public static void getUsedFeaturesAsync(PB_IUserSettings.GetUsedFeaturesReq req, RpcCallback<PB_IUserSettings.GetUsedFeaturesResp> rpcCallback) {
        getApi().getUsedFeaturesAsync(req, rpcCallback);
    }

    /**
     * The Observable comes straight from the delegate. When the request is sent and on which
     * scheduler results arrive is decided there, not in this class.
     */
    public static Observable<PB_IUserSettings.GetUsedFeaturesResp> getUsedFeaturesRxJava(PB_IUserSettings.GetUsedFeaturesReq req) {
        return getApi().getUsedFeaturesRxJava(req);
    }

    public static PB_IUserSettings.GetUsedFeaturesResp getUsedFeaturesSync(PB_IUserSettings.GetUsedFeaturesReq req) {
        return getApi().getUsedFeaturesSync(req);
    }

    public static void getUserAbGroupAsync(PB_IUserSettings.GetUserAbGroupReq req, RpcCallback<PB_IUserSettings.GetUserAbGroupResp> rpcCallback) {
        getApi().getUserAbGroupAsync(req, rpcCallback);
    }

    public static Observable<PB_IUserSettings.GetUserAbGroupResp> getUserAbGroupRxJava(PB_IUserSettings.GetUserAbGroupReq req) {
        return getApi().getUserAbGroupRxJava(req);
    }

    public static PB_IUserSettings.GetUserAbGroupResp getUserAbGroupSync(PB_IUserSettings.GetUserAbGroupReq req) {
        return getApi().getUserAbGroupSync(req);
    }

    public static void getUserAppRateInfoAsync(PB_EI_RATE.GetUserAppRateInfoReq req, RpcCallback<PB_EI_RATE.GetUserAppRateInfoResp> rpcCallback) {
        getApi().getUserAppRateInfoAsync(req, rpcCallback);
    }

    public static Observable<PB_EI_RATE.GetUserAppRateInfoResp> getUserAppRateInfoRxJava(PB_EI_RATE.GetUserAppRateInfoReq req) {
        return getApi().getUserAppRateInfoRxJava(req);
    }

    public static PB_EI_RATE.GetUserAppRateInfoResp getUserAppRateInfoSync(PB_EI_RATE.GetUserAppRateInfoReq req) {
        return getApi().getUserAppRateInfoSync(req);
    }

    public static void getUserCompanyEntityForWebAsync(PB_Misc.GetUserCompanyEntityForWebReq req, RpcCallback<PB_Misc.GetUserCompanyEntityForWebResp> rpcCallback) {
        getApi().getUserCompanyEntityForWebAsync(req, rpcCallback);
    }

    public static Observable<PB_Misc.GetUserCompanyEntityForWebResp> getUserCompanyEntityForWebRxJava(PB_Misc.GetUserCompanyEntityForWebReq req) {
        return getApi().getUserCompanyEntityForWebRxJava(req);
    }

    public static PB_Misc.GetUserCompanyEntityForWebResp getUserCompanyEntityForWebSync(PB_Misc.GetUserCompanyEntityForWebReq req) {
        return getApi().getUserCompanyEntityForWebSync(req);
    }

    /**
     * The method name says coupons, while the messages are the GetUserCouponList types.
     */
    public static void getUserCouponsAsync(PB_EI_COMMERCE_COUPON.GetUserCouponListReq req, RpcCallback<PB_EI_COMMERCE_COUPON.GetUserCouponListResp> rpcCallback) {
        getApi().getUserCouponsAsync(req, rpcCallback);
    }

    public static Observable<PB_EI_COMMERCE_COUPON.GetUserCouponListResp> getUserCouponsRxJava(PB_EI_COMMERCE_COUPON.GetUserCouponListReq req) {
        return getApi().getUserCouponsRxJava(req);
    }

    public static PB_EI_COMMERCE_COUPON.GetUserCouponListResp getUserCouponsSync(PB_EI_COMMERCE_COUPON.GetUserCouponListReq req) {
        return getApi().getUserCouponsSync(req);
    }

    public static void getUserCurrentLocationAsync(PB_User.GetUserCurrentLocationReq req, RpcCallback<PB_User.GetUserCurrentLocationResp> rpcCallback) {
        getApi().getUserCurrentLocationAsync(req, rpcCallback);
    }

    public static Observable<PB_User.GetUserCurrentLocationResp> getUserCurrentLocationRxJava(PB_User.GetUserCurrentLocationReq req) {
        return getApi().getUserCurrentLocationRxJava(req);
    }

    public static PB_User.GetUserCurrentLocationResp getUserCurrentLocationSync(PB_User.GetUserCurrentLocationReq req) {
        return getApi().getUserCurrentLocationSync(req);
    }

    /**
     * This unversioned equity summary uses the ticket incentive message types, while the V2 and V3
     * methods below use the commerce plus types. They are separate calls that share a name, not
     * versions of one message, so a change to one does not carry over to the others.
     */
    public static void getUserEquitySummaryAsync(PB_TICKET_INCENTIVE.GetUserEquitySummaryReq req, RpcCallback<PB_TICKET_INCENTIVE.GetUserEquitySummaryResp> rpcCallback) {
        getApi().getUserEquitySummaryAsync(req, rpcCallback);
    }

    public static Observable<PB_TICKET_INCENTIVE.GetUserEquitySummaryResp> getUserEquitySummaryRxJava(PB_TICKET_INCENTIVE.GetUserEquitySummaryReq req) {
        return getApi().getUserEquitySummaryRxJava(req);
    }

    public static PB_TICKET_INCENTIVE.GetUserEquitySummaryResp getUserEquitySummarySync(PB_TICKET_INCENTIVE.GetUserEquitySummaryReq req) {
        return getApi().getUserEquitySummarySync(req);
    }

    /**
     * V2 and V3 have distinct request and response types, so a V2 request cannot be passed to a V3
     * method. Callers choose the version through the message type they build.
     */
    public static void getUserEquitySummaryV2Async(PB_EI_COMMERCE_PLUS.GetUserEquitySummaryV2Req req, RpcCallback<PB_EI_COMMERCE_PLUS.GetUserEquitySummaryV2Resp> rpcCallback) {
        getApi().getUserEquitySummaryV2Async(req, rpcCallback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS.GetUserEquitySummaryV2Resp> getUserEquitySummaryV2RxJava(PB_EI_COMMERCE_PLUS.GetUserEquitySummaryV2Req req) {
        return getApi().getUserEquitySummaryV2RxJava(req);
    }

    public static PB_EI_COMMERCE_PLUS.GetUserEquitySummaryV2Resp getUserEquitySummaryV2Sync(PB_EI_COMMERCE_PLUS.GetUserEquitySummaryV2Req req) {
        return getApi().getUserEquitySummaryV2Sync(req);
    }

    public static void getUserEquitySummaryV3Async(PB_EI_COMMERCE_PLUS.GetUserEquitySummaryV3Req req, RpcCallback<PB_EI_COMMERCE_PLUS.GetUserEquitySummaryV3Resp> rpcCallback) {
        getApi().getUserEquitySummaryV3Async(req, rpcCallback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS.GetUserEquitySummaryV3Resp> getUserEquitySummaryV3RxJava(PB_EI_COMMERCE_PLUS.GetUserEquitySummaryV3Req req) {
        return getApi().getUserEquitySummaryV3RxJava(req);
    }

    public static PB_EI_COMMERCE_PLUS.GetUserEquitySummaryV3Resp getUserEquitySummaryV3Sync(PB_EI_COMMERCE_PLUS.GetUserEquitySummaryV3Req req) {
        return getApi().getUserEquitySummaryV3Sync(req);
    }

    public static void getUserHasCreateQuestionAsync(PB_QUESTION.GetUserHasCreateQuestionReq req, RpcCallback<PB_QUESTION.GetUserHasCreateQuestionResp> rpcCallback) {
        getApi().getUserHasCreateQuestionAsync(req, rpcCallback);
    }

    public static Observable<PB_QUESTION.GetUserHasCreateQuestionResp> getUserHasCreateQuestionRxJava(PB_QUESTION.GetUserHasCreateQuestionReq req) {
        return getApi().getUserHasCreateQuestionRxJava(req);
    }

    public static PB_QUESTION.GetUserHasCreateQuestionResp getUserHasCreateQuestionSync(PB_QUESTION.GetUserHasCreateQuestionReq req) {
        return getApi().getUserHasCreateQuestionSync(req);
    }

    public static void getUserInfoByUIDsAsync(PB_H_EI_COMMUNITY.GetUserInfoByUIDsReq req, RpcCallback<PB_H_EI_COMMUNITY.GetUserInfoByUIDsResp> rpcCallback) {
        getApi().getUserInfoByUIDsAsync(req, rpcCallback);
    }

    public static Observable<PB_H_EI_COMMUNITY.GetUserInfoByUIDsResp> getUserInfoByUIDsRxJava(PB_H_EI_COMMUNITY.GetUserInfoByUIDsReq req) {
        return getApi().getUserInfoByUIDsRxJava(req);
    }

    public static PB_H_EI_COMMUNITY.GetUserInfoByUIDsResp getUserInfoByUIDsSync(PB_H_EI_COMMUNITY.GetUserInfoByUIDsReq req) {
        return getApi().getUserInfoByUIDsSync(req);
    }

    public static void getUserInterestListAsync(PB_EI_Topic.GetUserInterestListReq req, RpcCallback<PB_EI_Topic.GetUserInterestListResp> rpcCallback) {
        getApi().getUserInterestListAsync(req, rpcCallback);
    }

    public static Observable<PB_EI_Topic.GetUserInterestListResp> getUserInterestListRxJava(PB_EI_Topic.GetUserInterestListReq req) {
        return getApi().getUserInterestListRxJava(req);
    }

    public static PB_EI_Topic.GetUserInterestListResp getUserInterestListSync(PB_EI_Topic.GetUserInterestListReq req) {
        return getApi().getUserInterestListSync(req);
    }

    public static void getUserMatchInfoAsync(PB_EI_Activity.GetUserMatchInfoReq req, RpcCallback<PB_EI_Activity.GetUserMatchInfoResp> rpcCallback) {
        getApi().getUserMatchInfoAsync(req, rpcCallback);
    }

    public static Observable<PB_EI_Activity.GetUserMatchInfoResp> getUserMatchInfoRxJava(PB_EI_Activity.GetUserMatchInfoReq req) {
        return getApi().getUserMatchInfoRxJava(req);
    }

    public static PB_EI_Activity.GetUserMatchInfoResp getUserMatchInfoSync(PB_EI_Activity.GetUserMatchInfoReq req) {
        return getApi().getUserMatchInfoSync(req);
    }

    public static void getUserPlusLoadAsync(PB_EI_COMMERCE_PLUS.GetUserPlusLoadReq req, RpcCallback<PB_EI_COMMERCE_PLUS.GetUserPlusLoadResp> rpcCallback) {
        getApi().getUserPlusLoadAsync(req, rpcCallback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS.GetUserPlusLoadResp> getUserPlusLoadRxJava(PB_EI_COMMERCE_PLUS.GetUserPlusLoadReq req) {
        return getApi().getUserPlusLoadRxJava(req);
    }

    public static PB_EI_COMMERCE_PLUS.GetUserPlusLoadResp getUserPlusLoadSync(PB_EI_COMMERCE_PLUS.GetUserPlusLoadReq req) {
        return getApi().getUserPlusLoadSync(req);
    }

    public static void getUserRateLimitStatusAsync(PB_User.GetUserRateLimitStatusReq req, RpcCallback<PB_User.GetUserRateLimitStatusResp> rpcCallback) {
        getApi().getUserRateLimitStatusAsync(req, rpcCallback);
    }

    public static Observable<PB_User.GetUserRateLimitStatusResp> getUserRateLimitStatusRxJava(PB_User.GetUserRateLimitStatusReq req) {
        return getApi().getUserRateLimitStatusRxJava(req);
    }

    public static PB_User.GetUserRateLimitStatusResp getUserRateLimitStatusSync(PB_User.GetUserRateLimitStatusReq req) {
        return getApi().getUserRateLimitStatusSync(req);
    }

    public static void getUserRegisterGuideQualificationAsync(PB_IUserSettings.GetUserRegisterGuideQualificationReq req, RpcCallback<PB_IUserSettings.GetUserRegisterGuideQualificationResp> rpcCallback) {
        getApi().getUserRegisterGuideQualificationAsync(req, rpcCallback);
    }

    public static Observable<PB_IUserSettings.GetUserRegisterGuideQualificationResp> getUserRegisterGuideQualificationRxJava(PB_IUserSettings.GetUserRegisterGuideQualificationReq req) {
        return getApi().getUserRegisterGuideQualificationRxJava(req);
    }

    public static PB_IUserSettings.GetUserRegisterGuideQualificationResp getUserRegisterGuideQualificationSync(PB_IUserSettings.GetUserRegisterGuideQualificationReq req) {
        return getApi().getUserRegisterGuideQualificationSync(req);
    }

    /**
     * The method name says status, but the messages are the EICheckUserStatus types. Search by
     * message type when tracing these three methods.
     */
    public static void getUserStatusAsync(PB_IUserSettings.EICheckUserStatusReq req, RpcCallback<PB_IUserSettings.EICheckUserStatusResp> rpcCallback) {
        getApi().getUserStatusAsync(req, rpcCallback);
    }

    public static Observable<PB_IUserSettings.EICheckUserStatusResp> getUserStatusRxJava(PB_IUserSettings.EICheckUserStatusReq req) {
        return getApi().getUserStatusRxJava(req);
    }

    public static PB_IUserSettings.EICheckUserStatusResp getUserStatusSync(PB_IUserSettings.EICheckUserStatusReq req) {
        return getApi().getUserStatusSync(req);
    }

    public static void getUserWorldCupInfoAsync(PB_EI_Activity.GetUserWorldCupInfoReq req, RpcCallback<PB_EI_Activity.GetUserWorldCupInfoResp> rpcCallback) {
        getApi().getUserWorldCupInfoAsync(req, rpcCallback);
    }

    public static Observable<PB_EI_Activity.GetUserWorldCupInfoResp> getUserWorldCupInfoRxJava(PB_EI_Activity.GetUserWorldCupInfoReq req) {
        return getApi().getUserWorldCupInfoRxJava(req);
    }

    public static PB_EI_Activity.GetUserWorldCupInfoResp getUserWorldCupInfoSync(PB_EI_Activity.GetUserWorldCupInfoReq req) {
        return getApi().getUserWorldCupInfoSync(req);
    }

    public static void getWebGauthAIAddConfAsync(pb_i_web.GetWebGauthAIAddConfReq req, RpcCallback<pb_i_web.GetWebGauthAIAddConfResp> rpcCallback) {
        getApi().getWebGauthAIAddConfAsync(req, rpcCallback);
    }

    public static Observable<pb_i_web.GetWebGauthAIAddConfResp> getWebGauthAIAddConfRxJava(pb_i_web.GetWebGauthAIAddConfReq req) {
        return getApi().getWebGauthAIAddConfRxJava(req);
    }

    public static pb_i_web.GetWebGauthAIAddConfResp getWebGauthAIAddConfSync(pb_i_web.GetWebGauthAIAddConfReq req) {
        return getApi().getWebGauthAIAddConfSync(req);
    }

    /**
     * The V2 suffix exists only in these method names; they take and return the unversioned
     * GetWebPlusPointSellList messages. Do not confuse them with getWebPlusSellListV2, which has
     * its own V2 request and response types.
     */
    public static void getWebPlusPointSellListV2Async(PB_EI_COMMERCE_PLUS.GetWebPlusPointSellListReq req, RpcCallback<PB_EI_COMMERCE_PLUS.GetWebPlusPointSellListResp> rpcCallback) {
        getApi().getWebPlusPointSellListV2Async(req, rpcCallback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS.GetWebPlusPointSellListResp> getWebPlusPointSellListV2RxJava(PB_EI_COMMERCE_PLUS.GetWebPlusPointSellListReq req) {
        return getApi().getWebPlusPointSellListV2RxJava(req);
    }

    public static PB_EI_COMMERCE_PLUS.GetWebPlusPointSellListResp getWebPlusPointSellListV2Sync(PB_EI_COMMERCE_PLUS.GetWebPlusPointSellListReq req) {
        return getApi().getWebPlusPointSellListV2Sync(req);
    }

    public static void getWebPlusSellListAsync(PB_EI_COMMERCE_PLUS.GetWebPlusSellListReq req, RpcCallback<PB_EI_COMMERCE_PLUS.GetWebPlusSellListResp> rpcCallback) {
        getApi().getWebPlusSellListAsync(req, rpcCallback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS.GetWebPlusSellListResp> getWebPlusSellListRxJava(PB_EI_COMMERCE_PLUS.GetWebPlusSellListReq req) {
        return getApi().getWebPlusSellListRxJava(req);
    }

    public static PB_EI_COMMERCE_PLUS.GetWebPlusSellListResp getWebPlusSellListSync(PB_EI_COMMERCE_PLUS.GetWebPlusSellListReq req) {
        return getApi().getWebPlusSellListSync(req);
    }

    public static void getWebPlusSellListV2Async(PB_EI_COMMERCE_PLUS.GetWebPlusSellListV2Req req, RpcCallback<PB_EI_COMMERCE_PLUS.GetWebPlusSellListV2Resp> rpcCallback) {
        getApi().getWebPlusSellListV2Async(req, rpcCallback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS.GetWebPlusSellListV2Resp> getWebPlusSellListV2RxJava(PB_EI_COMMERCE_PLUS.GetWebPlusSellListV2Req req) {
        return getApi().getWebPlusSellListV2RxJava(req);
    }

    public static PB_EI_COMMERCE_PLUS.GetWebPlusSellListV2Resp getWebPlusSellListV2Sync(PB_EI_COMMERCE_PLUS.GetWebPlusSellListV2Req req) {
        return getApi().getWebPlusSellListV2Sync(req);
    }

    /**
     * Only the callback form of this call exists here. The method name leaves out the Content part
     * of the GetWebQuestionContent message names.
     */
    public static void getWebQuestionAsync(pb_i_web.GetWebQuestionContentReq req, RpcCallback<pb_i_web.GetWebQuestionContentResp> rpcCallback) {
        getApi().getWebQuestionAsync(req, rpcCallback);
    }

    // Static wrappers that forward service calls (async, Rx and sync forms) to a shared API object.


    /**
     * Every wrapper calls getApi() again on each call and passes req and callback on unchanged.
     * Whatever getApi() returns at that moment handles the request, and nothing here checks for
     * null.
     */
    public static void getWebQuestionConfAsync(
            pb_i_web.GetWebQuestionConfReq req,
            RpcCallback<pb_i_web.GetWebQuestionConfResp> callback) {
        // The Async form returns nothing. The result reaches the caller only through callback.
        getApi().getWebQuestionConfAsync(req, callback);
    }

    /**
     * The RxJava form returns the API object's Observable as it is. This class adds no scheduler,
     * retry or error mapping.
     */
    public static Observable<pb_i_web.GetWebQuestionConfResp> getWebQuestionConfRxJava(
            pb_i_web.GetWebQuestionConfReq req) {
        return getApi().getWebQuestionConfRxJava(req);
    }


    /**
     * The Sync form gives the response as its return value, so the caller has it only once the API
     * object's call returns.
     */
    public static pb_i_web.GetWebQuestionConfResp getWebQuestionConfSync(
            pb_i_web.GetWebQuestionConfReq req) {
        return getApi().getWebQuestionConfSync(req);
    }


    /**
     * getWebQuestionMock and getWebQuestion below take and return the same request and response
     * types. The compiler will not catch a call sent to the wrong one.
     */
    public static void getWebQuestionMockAsync(
            pb_i_web.GetWebQuestionContentReq req,
            RpcCallback<pb_i_web.GetWebQuestionContentResp> callback) {
        getApi().getWebQuestionMockAsync(req, callback);
    }

    public static Observable<pb_i_web.GetWebQuestionContentResp> getWebQuestionMockRxJava(
            pb_i_web.GetWebQuestionContentReq req) {
        return getApi().getWebQuestionMockRxJava(req);
    }


    public static pb_i_web.GetWebQuestionContentResp getWebQuestionMockSync(
            pb_i_web.GetWebQuestionContentReq req) {
        return getApi().getWebQuestionMockSync(req);
    }


    /**
     * This class offers getWebQuestion only in RxJava and Sync forms. A callback caller of this
     * request type can reach only getWebQuestionMockAsync here.
     */
    public static Observable<pb_i_web.GetWebQuestionContentResp> getWebQuestionRxJava(
            pb_i_web.GetWebQuestionContentReq req) {
        return getApi().getWebQuestionRxJava(req);
    }


    public static pb_i_web.GetWebQuestionContentResp getWebQuestionSync(
            pb_i_web.GetWebQuestionContentReq req) {
        return getApi().getWebQuestionSync(req);
    }


    public static void getWebVideoDetailAsync(
            pb_i_web.GetVideoDetailReq req,
            RpcCallback<pb_i_web.GetVideoDetailResp> callback) {
        getApi().getWebVideoDetailAsync(req, callback);
    }

    public static Observable<pb_i_web.GetVideoDetailResp> getWebVideoDetailRxJava(
            pb_i_web.GetVideoDetailReq req) {
        return getApi().getWebVideoDetailRxJava(req);
    }


    public static pb_i_web.GetVideoDetailResp getWebVideoDetailSync(
            pb_i_web.GetVideoDetailReq req) {
        return getApi().getWebVideoDetailSync(req);
    }


    public static void getWebVideoListAsync(
            pb_i_web.GetVideoListReq req,
            RpcCallback<pb_i_web.GetVideoListResp> callback) {
        getApi().getWebVideoListAsync(req, callback);
    }

    public static Observable<pb_i_web.GetVideoListResp> getWebVideoListRxJava(
            pb_i_web.GetVideoListReq req) {
        return getApi().getWebVideoListRxJava(req);
    }


    public static pb_i_web.GetVideoListResp getWebVideoListSync(
            pb_i_web.GetVideoListReq req) {
        return getApi().getWebVideoListSync(req);
    }


    /**
     * Wrapper names copy the method names on the API object, not the message names.
     * getWebVideoPageItemList carries GetVideoItemListReq, and getWebVideoDetail carries
     * GetVideoDetailReq.
     */
    public static void getWebVideoPageItemListAsync(
            pb_i_web.GetVideoItemListReq req,
            RpcCallback<pb_i_web.GetVideoItemListResp> callback) {
        getApi().getWebVideoPageItemListAsync(req, callback);
    }

    public static Observable<pb_i_web.GetVideoItemListResp> getWebVideoPageItemListRxJava(
            pb_i_web.GetVideoItemListReq req) {
        return getApi().getWebVideoPageItemListRxJava(req);
    }


    public static pb_i_web.GetVideoItemListResp getWebVideoPageItemListSync(
            pb_i_web.GetVideoItemListReq req) {
        return getApi().getWebVideoPageItemListSync(req);
    }


    /**
     * The World Cup info and guess wrappers both use PB_EI_Activity messages, but their request
     * types are different.
     */
    public static void getWorldCupInfoAsync(
            PB_EI_Activity.GetWorldCupInfoReq req,
            RpcCallback<PB_EI_Activity.GetWorldCupInfoResp> callback) {
        getApi().getWorldCupInfoAsync(req, callback);
    }

    public static Observable<PB_EI_Activity.GetWorldCupInfoResp> getWorldCupInfoRxJava(
            PB_EI_Activity.GetWorldCupInfoReq req) {
        return getApi().getWorldCupInfoRxJava(req);
    }


    public static PB_EI_Activity.GetWorldCupInfoResp getWorldCupInfoSync(
            PB_EI_Activity.GetWorldCupInfoReq req) {
        return getApi().getWorldCupInfoSync(req);
    }


    /**
     * The writing detail and writing list wrappers take different request types. A list response
     * is not built from a detail request.
     */
    public static void getWritingDetailAsync(
            PB_EI_WRITING.GetWritingDetailReq req,
            RpcCallback<PB_EI_WRITING.GetWritingDetailResp> callback) {
        getApi().getWritingDetailAsync(req, callback);
    }

    public static Observable<PB_EI_WRITING.GetWritingDetailResp> getWritingDetailRxJava(
            PB_EI_WRITING.GetWritingDetailReq req) {
        return getApi().getWritingDetailRxJava(req);
    }


    public static PB_EI_WRITING.GetWritingDetailResp getWritingDetailSync(
            PB_EI_WRITING.GetWritingDetailReq req) {
        return getApi().getWritingDetailSync(req);
    }


    public static void getWritingListAsync(
            PB_EI_WRITING.GetWritingListReq req,
            RpcCallback<PB_EI_WRITING.GetWritingListResp> callback) {
        getApi().getWritingListAsync(req, callback);
    }

    public static Observable<PB_EI_WRITING.GetWritingListResp> getWritingListRxJava(
            PB_EI_WRITING.GetWritingListReq req) {
        return getApi().getWritingListRxJava(req);
    }


    public static PB_EI_WRITING.GetWritingListResp getWritingListSync(
            PB_EI_WRITING.GetWritingListReq req) {
        return getApi().getWritingListSync(req);
    }


    /**
     * Each call is forwarded as it is. Nothing here stops a repeated call, so a caller that
     * retries sends the request again.
     */
    public static void grantNewUserAwardActivityAsync(
            PB_EI_Activity.GrantNewUserAwardActivityReq req,
            RpcCallback<PB_EI_Activity.GrantNewUserAwardActivityResp> callback) {
        getApi().grantNewUserAwardActivityAsync(req, callback);
    }

    public static Observable<PB_EI_Activity.GrantNewUserAwardActivityResp> grantNewUserAwardActivityRxJava(
            PB_EI_Activity.GrantNewUserAwardActivityReq req) {
        return getApi().grantNewUserAwardActivityRxJava(req);
    }


    public static PB_EI_Activity.GrantNewUserAwardActivityResp grantNewUserAwardActivitySync(
            PB_EI_Activity.GrantNewUserAwardActivityReq req) {
        return getApi().grantNewUserAwardActivitySync(req);
    }


    /**
     * As with the award wrappers above, a second call with the same req is forwarded a second
     * time.
     */
    public static void grantRewardAsync(
            PB_Invitation.GrantRewardReq req,
            RpcCallback<PB_Invitation.GrantRewardResp> callback) {
        getApi().grantRewardAsync(req, callback);
    }

    public static Observable<PB_Invitation.GrantRewardResp> grantRewardRxJava(
            PB_Invitation.GrantRewardReq req) {
        return getApi().grantRewardRxJava(req);
    }


    public static PB_Invitation.GrantRewardResp grantRewardSync(
            PB_Invitation.GrantRewardReq req) {
        return getApi().grantRewardSync(req);
    }


    public static void guessWorldCupAsync(
            PB_EI_Activity.GuessWorldCupReq req,
            RpcCallback<PB_EI_Activity.GuessWorldCupResp> callback) {
        getApi().guessWorldCupAsync(req, callback);
    }

    public static Observable<PB_EI_Activity.GuessWorldCupResp> guessWorldCupRxJava(
            PB_EI_Activity.GuessWorldCupReq req) {
        return getApi().guessWorldCupRxJava(req);
    }


    public static PB_EI_Activity.GuessWorldCupResp guessWorldCupSync(
            PB_EI_Activity.GuessWorldCupReq req) {
        return getApi().guessWorldCupSync(req);
    }


    /**
     * hasCreatedPost is the only wrapper here for the community messages, and it follows the same
     * three-form pattern.
     */
    public static void hasCreatedPostAsync(
            PB_H_EI_COMMUNITY.HasCreatedPostReq req,
            RpcCallback<PB_H_EI_COMMUNITY.HasCreatedPostResp> callback) {
        getApi().hasCreatedPostAsync(req, callback);
    }

    public static Observable<PB_H_EI_COMMUNITY.HasCreatedPostResp> hasCreatedPostRxJava(
            PB_H_EI_COMMUNITY.HasCreatedPostReq req) {
        return getApi().hasCreatedPostRxJava(req);
    }


    public static PB_H_EI_COMMUNITY.HasCreatedPostResp hasCreatedPostSync(
            PB_H_EI_COMMUNITY.HasCreatedPostReq req) {
        return getApi().hasCreatedPostSync(req);
    }


    public static void highLightLingoAsync(
            PB_EI_LINGO.HighLightLingoReq req,
            RpcCallback<PB_EI_LINGO.HighLightLingoResp> callback) {
        getApi().highLightLingoAsync(req, callback);
    }

    public static Observable<PB_EI_LINGO.HighLightLingoResp> highLightLingoRxJava(
            PB_EI_LINGO.HighLightLingoReq req) {
        return getApi().highLightLingoRxJava(req);
    }


    public static PB_EI_LINGO.HighLightLingoResp highLightLingoSync(
            PB_EI_LINGO.HighLightLingoReq req) {
        return getApi().highLightLingoSync(req);
    }


    /**
     * The V2 forms use their own request and response types. Moving from highLightLingo to V2
     * means building a different request, not just renaming the call.
     */
    public static void highLightLingoV2Async(
            PB_EI_LINGO.HighLightLingoV2Req req,
            RpcCallback<PB_EI_LINGO.HighLightLingoV2Resp> callback) {
        getApi().highLightLingoV2Async(req, callback);
    }

    public static Observable<PB_EI_LINGO.HighLightLingoV2Resp> highLightLingoV2RxJava(
            PB_EI_LINGO.HighLightLingoV2Req req) {
        return getApi().highLightLingoV2RxJava(req);
    }


    public static PB_EI_LINGO.HighLightLingoV2Resp highLightLingoV2Sync(
            PB_EI_LINGO.HighLightLingoV2Req req) {
        return getApi().highLightLingoV2Sync(req);
    }


    /**
     * keywordsCorpusMatch uses PB_EI_RESOURCE messages. Its wrappers forward as they are, like the
     * rest.
     */
    public static void keywordsCorpusMatchAsync(
            PB_EI_RESOURCE.KeywordsCorpusMatchReq req,
            RpcCallback<PB_EI_RESOURCE.KeywordsCorpusMatchResp> callback) {
        getApi().keywordsCorpusMatchAsync(req, callback);
    }

    public static Observable<PB_EI_RESOURCE.KeywordsCorpusMatchResp> keywordsCorpusMatchRxJava(
            PB_EI_RESOURCE.KeywordsCorpusMatchReq req) {
        return getApi().keywordsCorpusMatchRxJava(req);
    }


    public static PB_EI_RESOURCE.KeywordsCorpusMatchResp keywordsCorpusMatchSync(
            PB_EI_RESOURCE.KeywordsCorpusMatchReq req) {
        return getApi().keywordsCorpusMatchSync(req);
    }


    public static void kolApplyAsync(
            PB_KOL_H5.KolApplyReq req,
            RpcCallback<PB_KOL_H5.KolApplyResp> callback) {
        getApi().kolApplyAsync(req, callback);
    }

    public static Observable<PB_KOL_H5.KolApplyResp> kolApplyRxJava(
            PB_KOL_H5.KolApplyReq req) {
        return getApi().kolApplyRxJava(req);
    }


    public static PB_KOL_H5.KolApplyResp kolApplySync(
            PB_KOL_H5.KolApplyReq req) {
        return getApi().kolApplySync(req);
    }


    /**
     * kolBalance takes KolGetBalanceReq. The same naming split holds for kolCommonConfig,
     * kolContactUs, kolInviteList, kolUserinfo, kolVideoList and kolVideoSave, so search by
     * message type, not by wrapper name.
     */
    public static void kolBalanceAsync(
            PB_KOL_H5.KolGetBalanceReq req,
            RpcCallback<PB_KOL_H5.KolGetBalanceResp> callback) {
        getApi().kolBalanceAsync(req, callback);
    }

    public static Observable<PB_KOL_H5.KolGetBalanceResp> kolBalanceRxJava(
            PB_KOL_H5.KolGetBalanceReq req) {
        return getApi().kolBalanceRxJava(req);
    }


    public static PB_KOL_H5.KolGetBalanceResp kolBalanceSync(
            PB_KOL_H5.KolGetBalanceReq req) {
        return getApi().kolBalanceSync(req);
    }


    public static void kolCommonConfigAsync(
            PB_KOL_H5.KolGetCommonConfigReq req,
            RpcCallback<PB_KOL_H5.KolGetCommonConfigResp> callback) {
        getApi().kolCommonConfigAsync(req, callback);
    }

    public static Observable<PB_KOL_H5.KolGetCommonConfigResp> kolCommonConfigRxJava(
            PB_KOL_H5.KolGetCommonConfigReq req) {
        return getApi().kolCommonConfigRxJava(req);
    }


    public static PB_KOL_H5.KolGetCommonConfigResp kolCommonConfigSync(
            PB_KOL_H5.KolGetCommonConfigReq req) {
        return getApi().kolCommonConfigSync(req);
    }


    public static void kolContactUsAsync(
            PB_KOL_H5.KolGetContactUsReq req,
            RpcCallback<PB_KOL_H5.KolGetContactUsResp> callback) {
        getApi().kolContactUsAsync(req, callback);
    }

    public static Observable<PB_KOL_H5.KolGetContactUsResp> kolContactUsRxJava(
            PB_KOL_H5.KolGetContactUsReq req) {
        return getApi().kolContactUsRxJava(req);
    }


    public static PB_KOL_H5.KolGetContactUsResp kolContactUsSync(
            PB_KOL_H5.KolGetContactUsReq req) {
        return getApi().kolContactUsSync(req);
    }


    public static void kolInviteListAsync(
            PB_KOL_H5.KolGetInviteListReq req,
            RpcCallback<PB_KOL_H5.KolGetInviteListResp> callback) {
        getApi().kolInviteListAsync(req, callback);
    }

    public static Observable<PB_KOL_H5.KolGetInviteListResp> kolInviteListRxJava(
            PB_KOL_H5.KolGetInviteListReq req) {
        return getApi().kolInviteListRxJava(req);
    }


    public static PB_KOL_H5.KolGetInviteListResp kolInviteListSync(
            PB_KOL_H5.KolGetInviteListReq req) {
        return getApi().kolInviteListSync(req);
    }


    /**
     * kolPaymentManage, like every other call here, does no checks of its own. Whatever req holds
     * is passed to the API object.
     */
    public static void kolPaymentManageAsync(
            PB_KOL_H5.KolPaymentManageReq req,
            RpcCallback<PB_KOL_H5.KolPaymentManageResp> callback) {
        getApi().kolPaymentManageAsync(req, callback);
    }

    public static Observable<PB_KOL_H5.KolPaymentManageResp> kolPaymentManageRxJava(
            PB_KOL_H5.KolPaymentManageReq req) {
        return getApi().kolPaymentManageRxJava(req);
    }


    public static PB_KOL_H5.KolPaymentManageResp kolPaymentManageSync(
            PB_KOL_H5.KolPaymentManageReq req) {
        return getApi().kolPaymentManageSync(req);
    }


    public static void kolUserinfoAsync(
            PB_KOL_H5.KolGetUserInfoReq req,
            RpcCallback<PB_KOL_H5.KolGetUserInfoResp> callback) {
        getApi().kolUserinfoAsync(req, callback);
    }

    public static Observable<PB_KOL_H5.KolGetUserInfoResp> kolUserinfoRxJava(
            PB_KOL_H5.KolGetUserInfoReq req) {
        return getApi().kolUserinfoRxJava(req);
    }


    public static PB_KOL_H5.KolGetUserInfoResp kolUserinfoSync(
            PB_KOL_H5.KolGetUserInfoReq req) {
        return getApi().kolUserinfoSync(req);
    }


    public static void kolVideoListAsync(
            PB_KOL_H5.KolGetVideoListReq req,
            RpcCallback<PB_KOL_H5.KolGetVideoListResp> callback) {
        getApi().kolVideoListAsync(req, callback);
    }

    public static Observable<PB_KOL_H5.KolGetVideoListResp> kolVideoListRxJava(
            PB_KOL_H5.KolGetVideoListReq req) {
        return getApi().kolVideoListRxJava(req);
    }


    public static PB_KOL_H5.KolGetVideoListResp kolVideoListSync(
            PB_KOL_H5.KolGetVideoListReq req) {
        return getApi().kolVideoListSync(req);
    }


    public static void kolVideoSaveAsync(
            PB_KOL_H5.KolSaveVideoReq req,
            RpcCallback<PB_KOL_H5.KolSaveVideoResp> callback) {
        getApi().kolVideoSaveAsync(req, callback);
    }

    public static Observable<PB_KOL_H5.KolSaveVideoResp> kolVideoSaveRxJava(
            PB_KOL_H5.KolSaveVideoReq req) {
        return getApi().kolVideoSaveRxJava(req);
    }


    public static PB_KOL_H5.KolSaveVideoResp kolVideoSaveSync(
            PB_KOL_H5.KolSaveVideoReq req) {
        return getApi().kolVideoSaveSync(req);
    }


    /**
     * Methods are kept in alphabetical order by full name. That is why kolWithdrawAsync sits
     * before the kolWithdrawList group, and its RxJava and Sync forms come after that group.
     */
    public static void kolWithdrawAsync(
            PB_KOL_H5.KolWithdrawReq req,
            RpcCallback<PB_KOL_H5.KolWithdrawResp> callback) {
        getApi().kolWithdrawAsync(req, callback);
    }


    public static void kolWithdrawListAsync(
            PB_KOL_H5.KolGetWithdrawListReq req,
            RpcCallback<PB_KOL_H5.KolGetWithdrawListResp> callback) {
        getApi().kolWithdrawListAsync(req, callback);
    }

    public static Observable<PB_KOL_H5.KolGetWithdrawListResp> kolWithdrawListRxJava(
            PB_KOL_H5.KolGetWithdrawListReq req) {
        return getApi().kolWithdrawListRxJava(req);
    }


    public static PB_KOL_H5.KolGetWithdrawListResp kolWithdrawListSync(
            PB_KOL_H5.KolGetWithdrawListReq req) {
        return getApi().kolWithdrawListSync(req);
    }


    /**
     * This is the RxJava form of kolWithdraw, whose Async form is above the kolWithdrawList
     * methods. A change to the withdraw wrapper has to be made in both places.
     */
    public static Observable<PB_KOL_H5.KolWithdrawResp> kolWithdrawRxJava(
            PB_KOL_H5.KolWithdrawReq req) {
        return getApi().kolWithdrawRxJava(req);
    }


    public static PB_KOL_H5.KolWithdrawResp kolWithdrawSync(
            PB_KOL_H5.KolWithdrawReq req) {
        return getApi().kolWithdrawSync(req);
    }


    /**
     * launch is offered here in Async and RxJava forms only. There is no Sync wrapper for
     * EILaunchReq in this class.
     */
    public static void launchAsync(
            PB_EI_Launch.EILaunchReq req,
            RpcCallback<PB_EI_Launch.EILaunchResp> callback) {
        getApi().launchAsync(req, callback);
    }

    public static Observable<PB_EI_Launch.EILaunchResp> launchRxJava(
            PB_EI_Launch.EILaunchReq req) {
        return getApi().launchRxJava(req);
    }

    /**
     * Static facade over the object returned by getApi(). Every method here passes its arguments
     * through unchanged and returns whatever that object returns. It adds no validation, retry,
     * caching or thread switching of its own. getApi() is called again on every invocation, so
     * whichever instance it yields at that moment handles the call. Most operations come in three
     * forms that share one request type: an Async form that reports through an RpcCallback, an RxJava
     * form that returns an Observable, and a Sync form that returns the response directly. A null
     * request or callback is handed on as is, so how it behaves is decided by the delegate.
     */


    /**
     * Launch is the only operation offered solely in Sync form. The response comes back as the
     * return value, so this method returns only once a response or an exception is available.
     * Callers on a thread that must not wait have to move this call elsewhere themselves.
     */
    public static PB_EI_Launch.EILaunchResp launchSync(final PB_EI_Launch.EILaunchReq req) {
        return getApi().launchSync(req);
    }

    /**
     * Sync form only: the skill catalog is fetched on a background thread by its one caller.
     */
    public static PB_EI_CHAT.ListAITutorSkillsResp listAITutorSkillsSync(final PB_EI_CHAT.ListAITutorSkillsReq req) {
        return getApi().listAITutorSkillsSync(req);
    }

    /**
     * Async form. The method returns void, so the response and any failure reach the caller only
     * through the callback.
     */
    public static void listAITutorThreadsAsync(final PB_EI_CHAT.ListAITutorThreadsReq req, final RpcCallback<PB_EI_CHAT.ListAITutorThreadsResp> callback) {
        getApi().listAITutorThreadsAsync(req, callback);
    }

    /**
     * RxJava form. The response is delivered as an Observable emission rather than a return value.
     * When the request is actually sent is decided by the delegate, not by this wrapper.
     */
    public static Observable<PB_EI_CHAT.ListAITutorThreadsResp> listAITutorThreadsRxJava(final PB_EI_CHAT.ListAITutorThreadsReq req) {
        return getApi().listAITutorThreadsRxJava(req);
    }

    /**
     * Sync form of the same request as the two methods above. The response is the return value, so
     * the caller waits for it on the current thread.
     */
    public static PB_EI_CHAT.ListAITutorThreadsResp listAITutorThreadsSync(final PB_EI_CHAT.ListAITutorThreadsReq req) {
        return getApi().listAITutorThreadsSync(req);
    }

    public static void listFeedbackAsync(final PB_EHI_Feedback.ListFeedbackReq req, final RpcCallback<PB_EHI_Feedback.ListFeedbackResp> callback) {
        getApi().listFeedbackAsync(req, callback);
    }

    public static Observable<PB_EHI_Feedback.ListFeedbackResp> listFeedbackRxJava(final PB_EHI_Feedback.ListFeedbackReq req) {
        return getApi().listFeedbackRxJava(req);
    }

    public static PB_EHI_Feedback.ListFeedbackResp listFeedbackSync(final PB_EHI_Feedback.ListFeedbackReq req) {
        return getApi().listFeedbackSync(req);
    }

    /**
     * Uses QuizPracticeApi request and response types from a different package than the other
     * operations, and names its parameter request rather than req. The forwarding is otherwise
     * identical across all three forms.
     */
    public static void listQuizPracticeAsync(final QuizPracticeApi.ListQuizPracticeRequest request, final RpcCallback<QuizPracticeApi.ListQuizPracticeResponse> callback) {
        getApi().listQuizPracticeAsync(request, callback);
    }

    public static Observable<QuizPracticeApi.ListQuizPracticeResponse> listQuizPracticeRxJava(final QuizPracticeApi.ListQuizPracticeRequest request) {
        return getApi().listQuizPracticeRxJava(request);
    }

    public static QuizPracticeApi.ListQuizPracticeResponse listQuizPracticeSync(final QuizPracticeApi.ListQuizPracticeRequest request) {
        return getApi().listQuizPracticeSync(request);
    }

    public static void listRateOptionsAsync(final PB_EI_RATE.ListRateOptionsReq req, final RpcCallback<PB_EI_RATE.ListRateOptionsResp> callback) {
        getApi().listRateOptionsAsync(req, callback);
    }

    public static Observable<PB_EI_RATE.ListRateOptionsResp> listRateOptionsRxJava(final PB_EI_RATE.ListRateOptionsReq req) {
        return getApi().listRateOptionsRxJava(req);
    }

    public static PB_EI_RATE.ListRateOptionsResp listRateOptionsSync(final PB_EI_RATE.ListRateOptionsReq req) {
        return getApi().listRateOptionsSync(req);
    }

    /**
     * The request type is PB_EI_Activity.ListResourceV2Req, but the response is
     * PB_Bmw.ListResourceResp. Changing either message definition therefore affects this pair
     * separately. All three listResource forms share this pairing of packages.
     */
    public static void listResourceAsync(final PB_EI_Activity.ListResourceV2Req req, final RpcCallback<PB_Bmw.ListResourceResp> callback) {
        getApi().listResourceAsync(req, callback);
    }

    public static Observable<PB_Bmw.ListResourceResp> listResourceRxJava(final PB_EI_Activity.ListResourceV2Req req) {
        return getApi().listResourceRxJava(req);
    }

    public static PB_Bmw.ListResourceResp listResourceSync(final PB_EI_Activity.ListResourceV2Req req) {
        return getApi().listResourceSync(req);
    }

    public static void listGalroTroAsync(final PB_EI_STUDY_CONVERTER.ListGalroTroReq req, final RpcCallback<PB_EI_STUDY_CONVERTER.ListGalroTroResp> callback) {
        getApi().listGalroTroAsync(req, callback);
    }

    public static Observable<PB_EI_STUDY_CONVERTER.ListGalroTroResp> listGalroTroRxJava(final PB_EI_STUDY_CONVERTER.ListGalroTroReq req) {
        return getApi().listGalroTroRxJava(req);
    }

    public static PB_EI_STUDY_CONVERTER.ListGalroTroResp listGalroTroSync(final PB_EI_STUDY_CONVERTER.ListGalroTroReq req) {
        return getApi().listGalroTroSync(req);
    }

    public static void liveTutorFreeTrialAsync(final PB_AI_LIVE_TUTOR.LiveTutorFreeTrialReq req, final RpcCallback<PB_AI_LIVE_TUTOR.LiveTutorFreeTrialResp> callback) {
        getApi().liveTutorFreeTrialAsync(req, callback);
    }

    public static Observable<PB_AI_LIVE_TUTOR.LiveTutorFreeTrialResp> liveTutorFreeTrialRxJava(final PB_AI_LIVE_TUTOR.LiveTutorFreeTrialReq req) {
        return getApi().liveTutorFreeTrialRxJava(req);
    }

    public static PB_AI_LIVE_TUTOR.LiveTutorFreeTrialResp liveTutorFreeTrialSync(final PB_AI_LIVE_TUTOR.LiveTutorFreeTrialReq req) {
        return getApi().liveTutorFreeTrialSync(req);
    }

    public static void liveTutorReplayAsync(final PB_AI_LIVE_TUTOR.LiveTutorReplayReq req, final RpcCallback<PB_AI_LIVE_TUTOR.LiveTutorReplayResp> callback) {
        getApi().liveTutorReplayAsync(req, callback);
    }

    public static Observable<PB_AI_LIVE_TUTOR.LiveTutorReplayResp> liveTutorReplayRxJava(final PB_AI_LIVE_TUTOR.LiveTutorReplayReq req) {
        return getApi().liveTutorReplayRxJava(req);
    }

    public static PB_AI_LIVE_TUTOR.LiveTutorReplayResp liveTutorReplaySync(final PB_AI_LIVE_TUTOR.LiveTutorReplayReq req) {
        return getApi().liveTutorReplaySync(req);
    }

    /**
     * The method name says chat messages, while the message types are PB_Ichat.LoadMessageReq and
     * PB_Ichat.LoadMessageResp. Search by the message type as well as the method name when tracing
     * callers.
     */
    public static void loadChatMessagesAsync(final PB_Ichat.LoadMessageReq req, final RpcCallback<PB_Ichat.LoadMessageResp> callback) {
        getApi().loadChatMessagesAsync(req, callback);
    }

    public static Observable<PB_Ichat.LoadMessageResp> loadChatMessagesRxJava(final PB_Ichat.LoadMessageReq req) {
        return getApi().loadChatMessagesRxJava(req);
    }

    public static PB_Ichat.LoadMessageResp loadChatMessagesSync(final PB_Ichat.LoadMessageReq req) {
        return getApi().loadChatMessagesSync(req);
    }

    public static void loadCommonConfigAsync(final PB_EHI_COMMON.LoadCommonConfigReq req, final RpcCallback<PB_EHI_COMMON.LoadCommonConfigResp> callback) {
        getApi().loadCommonConfigAsync(req, callback);
    }

    public static Observable<PB_EHI_COMMON.LoadCommonConfigResp> loadCommonConfigRxJava(final PB_EHI_COMMON.LoadCommonConfigReq req) {
        return getApi().loadCommonConfigRxJava(req);
    }

    public static PB_EHI_COMMON.LoadCommonConfigResp loadCommonConfigSync(final PB_EHI_COMMON.LoadCommonConfigReq req) {
        return getApi().loadCommonConfigSync(req);
    }

    /**
     * Named loadCrowdErrorInfos, but carries PB_crowd.MGetCrowdErrorInfoReq and
     * PB_crowd.MGetCrowdErrorInfoResp. The other PB_crowd operation keeps the mGet prefix in its
     * method name instead.
     */
    public static void loadCrowdErrorInfosAsync(final PB_crowd.MGetCrowdErrorInfoReq req, final RpcCallback<PB_crowd.MGetCrowdErrorInfoResp> callback) {
        getApi().loadCrowdErrorInfosAsync(req, callback);
    }

    public static Observable<PB_crowd.MGetCrowdErrorInfoResp> loadCrowdErrorInfosRxJava(final PB_crowd.MGetCrowdErrorInfoReq req) {
        return getApi().loadCrowdErrorInfosRxJava(req);
    }

    public static PB_crowd.MGetCrowdErrorInfoResp loadCrowdErrorInfosSync(final PB_crowd.MGetCrowdErrorInfoReq req) {
        return getApi().loadCrowdErrorInfosSync(req);
    }

    public static void loadDebugInfoAsync(final PB_EHI_COMMON.LoadDebugInfoReq req, final RpcCallback<PB_EHI_COMMON.LoadDebugInfoResp> callback) {
        getApi().loadDebugInfoAsync(req, callback);
    }

    public static Observable<PB_EHI_COMMON.LoadDebugInfoResp> loadDebugInfoRxJava(final PB_EHI_COMMON.LoadDebugInfoReq req) {
        return getApi().loadDebugInfoRxJava(req);
    }

    public static PB_EHI_COMMON.LoadDebugInfoResp loadDebugInfoSync(final PB_EHI_COMMON.LoadDebugInfoReq req) {
        return getApi().loadDebugInfoSync(req);
    }

    /**
     * The personal-ad config and the personal-ad switch are separate operations with their own
     * request and response types. Loading one does not return the other.
     */
    public static void loadPersonalAdConfAsync(final PB_EI_PERSONAL_AD.PersonalAdConfReq req, final RpcCallback<PB_EI_PERSONAL_AD.PersonalAdConfResp> callback) {
        getApi().loadPersonalAdConfAsync(req, callback);
    }

    public static Observable<PB_EI_PERSONAL_AD.PersonalAdConfResp> loadPersonalAdConfRxJava(final PB_EI_PERSONAL_AD.PersonalAdConfReq req) {
        return getApi().loadPersonalAdConfRxJava(req);
    }

    public static PB_EI_PERSONAL_AD.PersonalAdConfResp loadPersonalAdConfSync(final PB_EI_PERSONAL_AD.PersonalAdConfReq req) {
        return getApi().loadPersonalAdConfSync(req);
    }

    public static void loadPersonalAdSwitchAsync(final PB_EI_PERSONAL_AD.PersonalAdSwitchReq req, final RpcCallback<PB_EI_PERSONAL_AD.PersonalAdSwitchResp> callback) {
        getApi().loadPersonalAdSwitchAsync(req, callback);
    }

    public static Observable<PB_EI_PERSONAL_AD.PersonalAdSwitchResp> loadPersonalAdSwitchRxJava(final PB_EI_PERSONAL_AD.PersonalAdSwitchReq req) {
        return getApi().loadPersonalAdSwitchRxJava(req);
    }

    public static PB_EI_PERSONAL_AD.PersonalAdSwitchResp loadPersonalAdSwitchSync(final PB_EI_PERSONAL_AD.PersonalAdSwitchReq req) {
        return getApi().loadPersonalAdSwitchSync(req);
    }

    public static void loadRateAsync(final PB_EI_COMMERCE_VIDEO.LoadRateReq req, final RpcCallback<PB_EI_COMMERCE_VIDEO.LoadRateResp> callback) {
        getApi().loadRateAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_VIDEO.LoadRateResp> loadRateRxJava(final PB_EI_COMMERCE_VIDEO.LoadRateReq req) {
        return getApi().loadRateRxJava(req);
    }

    public static PB_EI_COMMERCE_VIDEO.LoadRateResp loadRateSync(final PB_EI_COMMERCE_VIDEO.LoadRateReq req) {
        return getApi().loadRateSync(req);
    }

    public static void loadUserAsync(final PB_User.LoadUserReq req, final RpcCallback<PB_User.LoadUserResp> callback) {
        getApi().loadUserAsync(req, callback);
    }

    public static Observable<PB_User.LoadUserResp> loadUserRxJava(final PB_User.LoadUserReq req) {
        return getApi().loadUserRxJava(req);
    }

    /**
     * User settings use PB_IUserSettings messages, separate from the PB_User messages used by
     * loadUser. Their Async, RxJava and Sync forms follow the same pattern as the rest.
     */
    public static void loadUserSettingsAsync(final PB_IUserSettings.LoadUserSettingsReq req, final RpcCallback<PB_IUserSettings.LoadUserSettingsResp> callback) {
        getApi().loadUserSettingsAsync(req, callback);
    }

    public static Observable<PB_IUserSettings.LoadUserSettingsResp> loadUserSettingsRxJava(final PB_IUserSettings.LoadUserSettingsReq req) {
        return getApi().loadUserSettingsRxJava(req);
    }

    public static PB_IUserSettings.LoadUserSettingsResp loadUserSettingsSync(final PB_IUserSettings.LoadUserSettingsReq req) {
        return getApi().loadUserSettingsSync(req);
    }

    /**
     * loadUserSync sits after the user-settings methods rather than beside loadUserAsync and
     * loadUserRxJava. All three loadUser forms still share PB_User.LoadUserReq and
     * PB_User.LoadUserResp.
     */
    public static PB_User.LoadUserResp loadUserSync(final PB_User.LoadUserReq req) {
        return getApi().loadUserSync(req);
    }

    /**
     * Each form of mCreateResource forwards one call to the delegate. Calling more than one form
     * for the same request issues more than one call.
     */
    public static void mCreateResourceAsync(final PB_EI_RESOURCE.MCreateResourceReq req, final RpcCallback<PB_EI_RESOURCE.MCreateResourceResp> callback) {
        getApi().mCreateResourceAsync(req, callback);
    }

    public static Observable<PB_EI_RESOURCE.MCreateResourceResp> mCreateResourceRxJava(final PB_EI_RESOURCE.MCreateResourceReq req) {
        return getApi().mCreateResourceRxJava(req);
    }

    public static PB_EI_RESOURCE.MCreateResourceResp mCreateResourceSync(final PB_EI_RESOURCE.MCreateResourceReq req) {
        return getApi().mCreateResourceSync(req);
    }

    public static void mCreateWebPageResourceAsync(final PB_EI_RESOURCE.MCreateWebPageResourceReq req, final RpcCallback<PB_EI_RESOURCE.MCreateWebPageResourceResp> callback) {
        getApi().mCreateWebPageResourceAsync(req, callback);
    }

    public static Observable<PB_EI_RESOURCE.MCreateWebPageResourceResp> mCreateWebPageResourceRxJava(final PB_EI_RESOURCE.MCreateWebPageResourceReq req) {
        return getApi().mCreateWebPageResourceRxJava(req);
    }

    public static PB_EI_RESOURCE.MCreateWebPageResourceResp mCreateWebPageResourceSync(final PB_EI_RESOURCE.MCreateWebPageResourceReq req) {
        return getApi().mCreateWebPageResourceSync(req);
    }

    /**
     * The message types here end in Request and Response rather than the Req and Resp used by most
     * operations. markRead in the same PB_H_EI_NOTICE package follows the same naming.
     */
    public static void mGetAggregationListsAsync(final PB_H_EI_NOTICE.MGetAggregationListsRequest req, final RpcCallback<PB_H_EI_NOTICE.MGetAggregationListsResponse> callback) {
        getApi().mGetAggregationListsAsync(req, callback);
    }

    public static Observable<PB_H_EI_NOTICE.MGetAggregationListsResponse> mGetAggregationListsRxJava(final PB_H_EI_NOTICE.MGetAggregationListsRequest req) {
        return getApi().mGetAggregationListsRxJava(req);
    }

    public static PB_H_EI_NOTICE.MGetAggregationListsResponse mGetAggregationListsSync(final PB_H_EI_NOTICE.MGetAggregationListsRequest req) {
        return getApi().mGetAggregationListsSync(req);
    }

    /**
     * Keeps the mGet prefix in its method name, unlike loadCrowdErrorInfos, although both use
     * PB_crowd messages.
     */
    public static void mGetQcRejectReasonsAsync(final PB_crowd.MGetQcRejectReasonInfoReq req, final RpcCallback<PB_crowd.MGetQcRejectReasonInfoResp> callback) {
        getApi().mGetQcRejectReasonsAsync(req, callback);
    }

    public static Observable<PB_crowd.MGetQcRejectReasonInfoResp> mGetQcRejectReasonsRxJava(final PB_crowd.MGetQcRejectReasonInfoReq req) {
        return getApi().mGetQcRejectReasonsRxJava(req);
    }

    public static PB_crowd.MGetQcRejectReasonInfoResp mGetQcRejectReasonsSync(final PB_crowd.MGetQcRejectReasonInfoReq req) {
        return getApi().mGetQcRejectReasonsSync(req);
    }

    public static void mGetResourceAsync(final PB_EI_RESOURCE.MGetResourceReq req, final RpcCallback<PB_EI_RESOURCE.MGetResourceResp> callback) {
        getApi().mGetResourceAsync(req, callback);
    }

    public static Observable<PB_EI_RESOURCE.MGetResourceResp> mGetResourceRxJava(final PB_EI_RESOURCE.MGetResourceReq req) {
        return getApi().mGetResourceRxJava(req);
    }

    public static PB_EI_RESOURCE.MGetResourceResp mGetResourceSync(final PB_EI_RESOURCE.MGetResourceReq req) {
        return getApi().mGetResourceSync(req);
    }

    /**
     * Three forms of the same PB_Ichat control request. As with every operation here, only the way
     * the result is delivered differs between them.
     */
    public static void manualCtrlChatAsync(final PB_Ichat.ManualCtrlChatReq req, final RpcCallback<PB_Ichat.ManualCtrlChatResp> callback) {
        getApi().manualCtrlChatAsync(req, callback);
    }

    public static Observable<PB_Ichat.ManualCtrlChatResp> manualCtrlChatRxJava(final PB_Ichat.ManualCtrlChatReq req) {
        return getApi().manualCtrlChatRxJava(req);
    }

    public static PB_Ichat.ManualCtrlChatResp manualCtrlChatSync(final PB_Ichat.ManualCtrlChatReq req) {
        return getApi().manualCtrlChatSync(req);
    }

    public static void markReadAsync(final PB_H_EI_NOTICE.MarkReadRequest req, final RpcCallback<PB_H_EI_NOTICE.MarkReadResponse> callback) {
        getApi().markReadAsync(req, callback);
    }

    public static Observable<PB_H_EI_NOTICE.MarkReadResponse> markReadRxJava(final PB_H_EI_NOTICE.MarkReadRequest req) {
        return getApi().markReadRxJava(req);
    }

    public static PB_H_EI_NOTICE.MarkReadResponse markReadSync(final PB_H_EI_NOTICE.MarkReadRequest req) {
        return getApi().markReadSync(req);
    }

    public static void matchInteractiveCardAsync(final PB_EI_INTERACTIVE_CARD.MatchInteractiveCardReq req, final RpcCallback<PB_EI_INTERACTIVE_CARD.MatchInteractiveCardResp> callback) {
        getApi().matchInteractiveCardAsync(req, callback);
    }

    public static Observable<PB_EI_INTERACTIVE_CARD.MatchInteractiveCardResp> matchInteractiveCardRxJava(final PB_EI_INTERACTIVE_CARD.MatchInteractiveCardReq req) {
        return getApi().matchInteractiveCardRxJava(req);
    }

    public static PB_EI_INTERACTIVE_CARD.MatchInteractiveCardResp matchInteractiveCardSync(final PB_EI_INTERACTIVE_CARD.MatchInteractiveCardReq req) {
        return getApi().matchInteractiveCardSync(req);
    }

    /**
     * Static facade over the RPC client. Every operation is offered in up to three forms that share
     * one request type: Async takes a callback, RxJava returns an Observable, and Sync returns the
     * response directly. Each method passes its request unchanged to getApi() and does no checking,
     * copying or retrying of its own. Null requests and error handling are therefore up to getApi()'s
     * implementation. The class keeps no fields, so getApi() is called again on every call and nothing
     * is cached here. Operations are listed alphabetically by name, with the Async, RxJava and Sync
     * forms of each kept together.
     */


    /**
     * Callback form. It returns void at once with nothing to check, so the response or failure
     * reaches the caller only through the callback. Which thread runs the callback is decided by
     * getApi(), not here.
     */
    public static void messageChangeShowAsync(PB_EI_CHAT.MessageChangeShowReq request,
            RpcCallback<PB_EI_CHAT.MessageChangeShowResp> callback) {
        getApi().messageChangeShowAsync(request, callback);
    }

    /**
     * Observable form from RxJava 2 (io.reactivex). This method only returns what getApi()
     * produces. When the request is sent and where results are emitted depend on that Observable
     * and the caller's schedulers.
     */
    public static Observable<PB_EI_CHAT.MessageChangeShowResp> messageChangeShowRxJava(
            PB_EI_CHAT.MessageChangeShowReq request) {
        return getApi().messageChangeShowRxJava(request);
    }

    /**
     * Blocking form. It cannot return until getApi()'s call has produced a response, so the
     * calling thread waits for the whole round trip. Callers on a UI or event thread should use
     * the Async or RxJava form.
     */
    public static PB_EI_CHAT.MessageChangeShowResp messageChangeShowSync(
            PB_EI_CHAT.MessageChangeShowReq request) {
        return getApi().messageChangeShowSync(request);
    }

    /**
     * The notification request and response types end in Request/Response, not Req/Resp. Keep the
     * exact class names when editing, because the pattern differs from most operations here.
     */
    public static void multiGetNotificationAsync(
            PB_H_EI_NOTICE.MultiGetNotificationRequest request,
            RpcCallback<PB_H_EI_NOTICE.MultiGetNotificationResponse> callback) {
        getApi().multiGetNotificationAsync(request, callback);
    }

    public static Observable<PB_H_EI_NOTICE.MultiGetNotificationResponse> multiGetNotificationRxJava(
            PB_H_EI_NOTICE.MultiGetNotificationRequest request) {
        return getApi().multiGetNotificationRxJava(request);
    }

    public static PB_H_EI_NOTICE.MultiGetNotificationResponse multiGetNotificationSync(
            PB_H_EI_NOTICE.MultiGetNotificationRequest request) {
        return getApi().multiGetNotificationSync(request);
    }

    public static void orderCallbackAsync(
            PB_EI_COMMERCE_ORDER.OrderCallbackReq request,
            RpcCallback<PB_EI_COMMERCE_ORDER.OrderCallbackResp> callback) {
        getApi().orderCallbackAsync(request, callback);
    }

    public static Observable<PB_EI_COMMERCE_ORDER.OrderCallbackResp> orderCallbackRxJava(
            PB_EI_COMMERCE_ORDER.OrderCallbackReq request) {
        return getApi().orderCallbackRxJava(request);
    }

    public static PB_EI_COMMERCE_ORDER.OrderCallbackResp orderCallbackSync(
            PB_EI_COMMERCE_ORDER.OrderCallbackReq request) {
        return getApi().orderCallbackSync(request);
    }

    public static void participateChristmasActivityAsync(
            PB_EI_COMMERCE_ACTIVITY.ParticipateChristmasActivityReq request,
            RpcCallback<PB_EI_COMMERCE_ACTIVITY.ParticipateChristmasActivityResp> callback) {
        getApi().participateChristmasActivityAsync(request, callback);
    }

    public static Observable<PB_EI_COMMERCE_ACTIVITY.ParticipateChristmasActivityResp> participateChristmasActivityRxJava(
            PB_EI_COMMERCE_ACTIVITY.ParticipateChristmasActivityReq request) {
        return getApi().participateChristmasActivityRxJava(request);
    }

    public static PB_EI_COMMERCE_ACTIVITY.ParticipateChristmasActivityResp participateChristmasActivitySync(
            PB_EI_COMMERCE_ACTIVITY.ParticipateChristmasActivityReq request) {
        return getApi().participateChristmasActivitySync(request);
    }

    public static void participateCommonActivityAsync(
            PB_EI_Activity.ParticipateCommonActivityReq request,
            RpcCallback<PB_EI_Activity.ParticipateCommonActivityResp> callback) {
        getApi().participateCommonActivityAsync(request, callback);
    }

    public static Observable<PB_EI_Activity.ParticipateCommonActivityResp> participateCommonActivityRxJava(
            PB_EI_Activity.ParticipateCommonActivityReq request) {
        return getApi().participateCommonActivityRxJava(request);
    }

    public static PB_EI_Activity.ParticipateCommonActivityResp participateCommonActivitySync(
            PB_EI_Activity.ParticipateCommonActivityReq request) {
        return getApi().participateCommonActivitySync(request);
    }

    public static void participateTeamAsync(
            PB_TEAM_TICKETS_NEEDLESS.ParticipateTeamReq request,
            RpcCallback<PB_TEAM_TICKETS_NEEDLESS.ParticipateTeamResp> callback) {
        getApi().participateTeamAsync(request, callback);
    }

    public static Observable<PB_TEAM_TICKETS_NEEDLESS.ParticipateTeamResp> participateTeamRxJava(
            PB_TEAM_TICKETS_NEEDLESS.ParticipateTeamReq request) {
        return getApi().participateTeamRxJava(request);
    }

    public static PB_TEAM_TICKETS_NEEDLESS.ParticipateTeamResp participateTeamSync(
            PB_TEAM_TICKETS_NEEDLESS.ParticipateTeamReq request) {
        return getApi().participateTeamSync(request);
    }

    /**
     * The ping operations send PB_User.BindDeviceReq and receive PB_User.BindDeviceResp, not
     * ping-specific messages. Callers build a BindDeviceReq to call them, and any change to these
     * types must match getApi()'s ping signatures.
     */
    public static void pingAsync(PB_User.BindDeviceReq request,
            RpcCallback<PB_User.BindDeviceResp> callback) {
        getApi().pingAsync(request, callback);
    }

    public static Observable<PB_User.BindDeviceResp> pingRxJava(
            PB_User.BindDeviceReq request) {
        return getApi().pingRxJava(request);
    }

    public static PB_User.BindDeviceResp pingSync(
            PB_User.BindDeviceReq request) {
        return getApi().pingSync(request);
    }

    public static void plusSpeedUpGetAnswerAsync(
            PB_QUESTION.PlusSpeedUpGetAnswerReq request,
            RpcCallback<PB_QUESTION.PlusSpeedUpGetAnswerResp> callback) {
        getApi().plusSpeedUpGetAnswerAsync(request, callback);
    }

    public static Observable<PB_QUESTION.PlusSpeedUpGetAnswerResp> plusSpeedUpGetAnswerRxJava(
            PB_QUESTION.PlusSpeedUpGetAnswerReq request) {
        return getApi().plusSpeedUpGetAnswerRxJava(request);
    }

    public static PB_QUESTION.PlusSpeedUpGetAnswerResp plusSpeedUpGetAnswerSync(
            PB_QUESTION.PlusSpeedUpGetAnswerReq request) {
        return getApi().plusSpeedUpGetAnswerSync(request);
    }

    public static void plusSpeedUpSubmitCrowdAsync(
            PB_QUESTION.PlusSpeedUpSubmitCrowdReq request,
            RpcCallback<PB_QUESTION.PlusSpeedUpSubmitCrowdResp> callback) {
        getApi().plusSpeedUpSubmitCrowdAsync(request, callback);
    }

    public static Observable<PB_QUESTION.PlusSpeedUpSubmitCrowdResp> plusSpeedUpSubmitCrowdRxJava(
            PB_QUESTION.PlusSpeedUpSubmitCrowdReq request) {
        return getApi().plusSpeedUpSubmitCrowdRxJava(request);
    }

    public static PB_QUESTION.PlusSpeedUpSubmitCrowdResp plusSpeedUpSubmitCrowdSync(
            PB_QUESTION.PlusSpeedUpSubmitCrowdReq request) {
        return getApi().plusSpeedUpSubmitCrowdSync(request);
    }

    /**
     * The points exchange operations use message types from the points2 package
     * (PB_COMMERCE_POINTS2). pointsWithdraw below uses PB_EI_COMMERCE_POINTS instead. The two
     * packages are separate, so each import must match its own operation.
     */
    public static void pointsExchangeAnswerCardAsync(
            PB_COMMERCE_POINTS2.PointsExchangeAnswerCardReq request,
            RpcCallback<PB_COMMERCE_POINTS2.PointsExchangeAnswerCardResp> callback) {
        getApi().pointsExchangeAnswerCardAsync(request, callback);
    }

    public static Observable<PB_COMMERCE_POINTS2.PointsExchangeAnswerCardResp> pointsExchangeAnswerCardRxJava(
            PB_COMMERCE_POINTS2.PointsExchangeAnswerCardReq request) {
        return getApi().pointsExchangeAnswerCardRxJava(request);
    }

    public static PB_COMMERCE_POINTS2.PointsExchangeAnswerCardResp pointsExchangeAnswerCardSync(
            PB_COMMERCE_POINTS2.PointsExchangeAnswerCardReq request) {
        return getApi().pointsExchangeAnswerCardSync(request);
    }

    public static void pointsExchangeTicketAsync(
            PB_COMMERCE_POINTS2.PointsExchangeTicketReq request,
            RpcCallback<PB_COMMERCE_POINTS2.PointsExchangeTicketResp> callback) {
        getApi().pointsExchangeTicketAsync(request, callback);
    }

    public static Observable<PB_COMMERCE_POINTS2.PointsExchangeTicketResp> pointsExchangeTicketRxJava(
            PB_COMMERCE_POINTS2.PointsExchangeTicketReq request) {
        return getApi().pointsExchangeTicketRxJava(request);
    }

    public static PB_COMMERCE_POINTS2.PointsExchangeTicketResp pointsExchangeTicketSync(
            PB_COMMERCE_POINTS2.PointsExchangeTicketReq request) {
        return getApi().pointsExchangeTicketSync(request);
    }

    public static void pointsWithdrawAsync(
            PB_EI_COMMERCE_POINTS.PointsWithdrawReq request,
            RpcCallback<PB_EI_COMMERCE_POINTS.PointsWithdrawResp> callback) {
        getApi().pointsWithdrawAsync(request, callback);
    }

    public static Observable<PB_EI_COMMERCE_POINTS.PointsWithdrawResp> pointsWithdrawRxJava(
            PB_EI_COMMERCE_POINTS.PointsWithdrawReq request) {
        return getApi().pointsWithdrawRxJava(request);
    }

    public static PB_EI_COMMERCE_POINTS.PointsWithdrawResp pointsWithdrawSync(
            PB_EI_COMMERCE_POINTS.PointsWithdrawReq request) {
        return getApi().pointsWithdrawSync(request);
    }

    /**
     * The quiz generation types come from the quizpractice API package rather than the welsato
     * proto packages used by the other operations. They still follow the same three-form pattern.
     */
    public static void pollQuizGenerationAsync(
            QuizPracticeApi.PollQuizGenerationRequest request,
            RpcCallback<QuizPracticeApi.PollQuizGenerationResponse> callback) {
        getApi().pollQuizGenerationAsync(request, callback);
    }

    public static Observable<QuizPracticeApi.PollQuizGenerationResponse> pollQuizGenerationRxJava(
            QuizPracticeApi.PollQuizGenerationRequest request) {
        return getApi().pollQuizGenerationRxJava(request);
    }

    public static QuizPracticeApi.PollQuizGenerationResponse pollQuizGenerationSync(
            QuizPracticeApi.PollQuizGenerationRequest request) {
        return getApi().pollQuizGenerationSync(request);
    }

    public static void popupReportAsync(
            PB_EI_POPUP_CONFIG.PopupReportReq request,
            RpcCallback<PB_EI_POPUP_CONFIG.PopupReportResp> callback) {
        getApi().popupReportAsync(request, callback);
    }

    public static Observable<PB_EI_POPUP_CONFIG.PopupReportResp> popupReportRxJava(
            PB_EI_POPUP_CONFIG.PopupReportReq request) {
        return getApi().popupReportRxJava(request);
    }

    public static PB_EI_POPUP_CONFIG.PopupReportResp popupReportSync(
            PB_EI_POPUP_CONFIG.PopupReportReq request) {
        return getApi().popupReportSync(request);
    }

    public static void postAbnormalUserAsync(
            PB_User.PostAbnormalUserReq request,
            RpcCallback<PB_User.PostAbnormalUserResp> callback) {
        getApi().postAbnormalUserAsync(request, callback);
    }

    public static Observable<PB_User.PostAbnormalUserResp> postAbnormalUserRxJava(
            PB_User.PostAbnormalUserReq request) {
        return getApi().postAbnormalUserRxJava(request);
    }

    public static PB_User.PostAbnormalUserResp postAbnormalUserSync(
            PB_User.PostAbnormalUserReq request) {
        return getApi().postAbnormalUserSync(request);
    }

    public static void postponePlusTicketAsync(
            PB_EI_COMMERCE_PLUS.PostponePlusTicketReq request,
            RpcCallback<PB_EI_COMMERCE_PLUS.PostponePlusTicketResp> callback) {
        getApi().postponePlusTicketAsync(request, callback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS.PostponePlusTicketResp> postponePlusTicketRxJava(
            PB_EI_COMMERCE_PLUS.PostponePlusTicketReq request) {
        return getApi().postponePlusTicketRxJava(request);
    }

    public static PB_EI_COMMERCE_PLUS.PostponePlusTicketResp postponePlusTicketSync(
            PB_EI_COMMERCE_PLUS.PostponePlusTicketReq request) {
        return getApi().postponePlusTicketSync(request);
    }

    /**
     * putFlashcardStatus and putFlashcardStatusV2 are separate operations with their own request
     * and response types. Neither forwards to the other, so callers choose one explicitly, and
     * changing one leaves the other untouched.
     */
    public static void putFlashcardStatusAsync(
            PB_EI_QUIZ_PREP.PutFlashcardStatusReq request,
            RpcCallback<PB_EI_QUIZ_PREP.PutFlashcardStatusResp> callback) {
        getApi().putFlashcardStatusAsync(request, callback);
    }

    public static Observable<PB_EI_QUIZ_PREP.PutFlashcardStatusResp> putFlashcardStatusRxJava(
            PB_EI_QUIZ_PREP.PutFlashcardStatusReq request) {
        return getApi().putFlashcardStatusRxJava(request);
    }

    public static PB_EI_QUIZ_PREP.PutFlashcardStatusResp putFlashcardStatusSync(
            PB_EI_QUIZ_PREP.PutFlashcardStatusReq request) {
        return getApi().putFlashcardStatusSync(request);
    }

    public static void putFlashcardStatusV2Async(
            PB_EI_QUIZ_PREP.PutFlashcardStatusV2Req request,
            RpcCallback<PB_EI_QUIZ_PREP.PutFlashcardStatusV2Resp> callback) {
        getApi().putFlashcardStatusV2Async(request, callback);
    }

    public static Observable<PB_EI_QUIZ_PREP.PutFlashcardStatusV2Resp> putFlashcardStatusV2RxJava(
            PB_EI_QUIZ_PREP.PutFlashcardStatusV2Req request) {
        return getApi().putFlashcardStatusV2RxJava(request);
    }

    public static PB_EI_QUIZ_PREP.PutFlashcardStatusV2Resp putFlashcardStatusV2Sync(
            PB_EI_QUIZ_PREP.PutFlashcardStatusV2Req request) {
        return getApi().putFlashcardStatusV2Sync(request);
    }

    public static void putQuizPrepDeeplinkUserAsync(
            PB_EI_QUIZ_PREP.PutQuizPrepDeeplinkUserReq request,
            RpcCallback<PB_EI_QUIZ_PREP.PutQuizPrepDeeplinkUserResp> callback) {
        getApi().putQuizPrepDeeplinkUserAsync(request, callback);
    }

    public static Observable<PB_EI_QUIZ_PREP.PutQuizPrepDeeplinkUserResp> putQuizPrepDeeplinkUserRxJava(
            PB_EI_QUIZ_PREP.PutQuizPrepDeeplinkUserReq request) {
        return getApi().putQuizPrepDeeplinkUserRxJava(request);
    }

    public static PB_EI_QUIZ_PREP.PutQuizPrepDeeplinkUserResp putQuizPrepDeeplinkUserSync(
            PB_EI_QUIZ_PREP.PutQuizPrepDeeplinkUserReq request) {
        return getApi().putQuizPrepDeeplinkUserSync(request);
    }

    public static void putQuizPrepExerciseAnswerAsync(
            PB_EI_QUIZ_PREP.PutQuizPrepExerciseAnswerReq request,
            RpcCallback<PB_EI_QUIZ_PREP.PutQuizPrepExerciseAnswerResp> callback) {
        getApi().putQuizPrepExerciseAnswerAsync(request, callback);
    }

    public static Observable<PB_EI_QUIZ_PREP.PutQuizPrepExerciseAnswerResp> putQuizPrepExerciseAnswerRxJava(
            PB_EI_QUIZ_PREP.PutQuizPrepExerciseAnswerReq request) {
        return getApi().putQuizPrepExerciseAnswerRxJava(request);
    }

    public static PB_EI_QUIZ_PREP.PutQuizPrepExerciseAnswerResp putQuizPrepExerciseAnswerSync(
            PB_EI_QUIZ_PREP.PutQuizPrepExerciseAnswerReq request) {
        return getApi().putQuizPrepExerciseAnswerSync(request);
    }

    public static void putReminderSettingAsync(
            PB_IUserSettings.PutReminderSettingReq request,
            RpcCallback<PB_IUserSettings.PutReminderSettingResp> callback) {
        getApi().putReminderSettingAsync(request, callback);
    }

    public static Observable<PB_IUserSettings.PutReminderSettingResp> putReminderSettingRxJava(
            PB_IUserSettings.PutReminderSettingReq request) {
        return getApi().putReminderSettingRxJava(request);
    }

    public static PB_IUserSettings.PutReminderSettingResp putReminderSettingSync(
            PB_IUserSettings.PutReminderSettingReq request) {
        return getApi().putReminderSettingSync(request);
    }

    public static void putUsedFeaturesAsync(
            PB_IUserSettings.PutUsedFeaturesReq request,
            RpcCallback<PB_IUserSettings.PutUsedFeaturesResp> callback) {
        getApi().putUsedFeaturesAsync(request, callback);
    }

    public static Observable<PB_IUserSettings.PutUsedFeaturesResp> putUsedFeaturesRxJava(
            PB_IUserSettings.PutUsedFeaturesReq request) {
        return getApi().putUsedFeaturesRxJava(request);
    }

    public static PB_IUserSettings.PutUsedFeaturesResp putUsedFeaturesSync(
            PB_IUserSettings.PutUsedFeaturesReq request) {
        return getApi().putUsedFeaturesSync(request);
    }

    public static void putUserReadAsync(
            PB_EI_Activity.PutUserReadReq request,
            RpcCallback<PB_EI_Activity.PutUserReadResp> callback) {
        getApi().putUserReadAsync(request, callback);
    }

    public static Observable<PB_EI_Activity.PutUserReadResp> putUserReadRxJava(
            PB_EI_Activity.PutUserReadReq request) {
        return getApi().putUserReadRxJava(request);
    }

    public static PB_EI_Activity.PutUserReadResp putUserReadSync(
            PB_EI_Activity.PutUserReadReq request) {
        return getApi().putUserReadSync(request);
    }

    /**
     * Only the callback form of queryBookmarkQuestion is offered here. Code that wants a blocking
     * or Observable result must wrap this callback itself.
     */
    public static void queryBookmarkQuestionAsync(
            PB_EI_Bookmark.QueryBookmarkQuestionReq request,
            RpcCallback<PB_EI_Bookmark.QueryBookmarkQuestionResp> callback) {
        getApi().queryBookmarkQuestionAsync(request, callback);
    }

    /**
     * Static entry point for one group of RPC operations. The class holds no state of its own: every
     * method calls getApi() afresh and passes its arguments through unchanged, so any checks,
     * threading or retries belong to the object getApi() returns, not to this class. Most operations
     * come in three forms with the same request type: Async takes an RpcCallback and returns nothing,
     * RxJava returns an Observable of the response, and Sync returns the response itself. Methods are
     * sorted by name, not grouped by feature, which is why related operations can sit apart.
     */


    /**
     * This operation has only the RxJava and Sync forms. Callers that need a callback must adapt
     * one of these, and adding queryBookmarkQuestionAsync here only works if the object from
     * getApi() offers a method of that name.
     */
    public static Observable<PB_EI_Bookmark.QueryBookmarkQuestionResp> queryBookmarkQuestionRxJava(PB_EI_Bookmark.QueryBookmarkQuestionReq req) {
        return getApi().queryBookmarkQuestionRxJava(req);
    }

    /**
     * The response is the return value, so the calling thread cannot continue until
     * getApi().queryBookmarkQuestionSync returns. The same holds for every Sync method below.
     */
    public static PB_EI_Bookmark.QueryBookmarkQuestionResp queryBookmarkQuestionSync(PB_EI_Bookmark.QueryBookmarkQuestionReq req) {
        return getApi().queryBookmarkQuestionSync(req);
    }

    /**
     * The method returns at once with nothing, so the result is only seen through the callback
     * passed in. What the callback gets on failure, and on which thread, is decided by getApi(),
     * not here.
     */
    public static void queryResourceWorkflowStatusAsync(PB_EI_RESOURCE.QueryResourceWorkflowStatusReq req, RpcCallback<PB_EI_RESOURCE.QueryResourceWorkflowStatusResp> callback) {
        getApi().queryResourceWorkflowStatusAsync(req, callback);
    }

    /**
     * Returns the Observable from getApi() as is, with no scheduler or error handling added.
     * Callers choose those themselves.
     */
    public static Observable<PB_EI_RESOURCE.QueryResourceWorkflowStatusResp> queryResourceWorkflowStatusRxJava(PB_EI_RESOURCE.QueryResourceWorkflowStatusReq req) {
        return getApi().queryResourceWorkflowStatusRxJava(req);
    }

    public static PB_EI_RESOURCE.QueryResourceWorkflowStatusResp queryResourceWorkflowStatusSync(PB_EI_RESOURCE.QueryResourceWorkflowStatusReq req) {
        return getApi().queryResourceWorkflowStatusSync(req);
    }

    public static void queryTeacherIconsAsync(PB_EI_Teacher.EIQueryTeacherIconsReq req, RpcCallback<PB_EI_Teacher.EIQueryTeacherIconsResp> callback) {
        getApi().queryTeacherIconsAsync(req, callback);
    }

    public static Observable<PB_EI_Teacher.EIQueryTeacherIconsResp> queryTeacherIconsRxJava(PB_EI_Teacher.EIQueryTeacherIconsReq req) {
        return getApi().queryTeacherIconsRxJava(req);
    }

    public static PB_EI_Teacher.EIQueryTeacherIconsResp queryTeacherIconsSync(PB_EI_Teacher.EIQueryTeacherIconsReq req) {
        return getApi().queryTeacherIconsSync(req);
    }

    public static void queryUserDefaultIconsAsync(PB_IUserSettings.EIQueryUserDefaultIconsReq req, RpcCallback<PB_IUserSettings.EIQueryUserDefaultIconsResp> callback) {
        getApi().queryUserDefaultIconsAsync(req, callback);
    }

    public static Observable<PB_IUserSettings.EIQueryUserDefaultIconsResp> queryUserDefaultIconsRxJava(PB_IUserSettings.EIQueryUserDefaultIconsReq req) {
        return getApi().queryUserDefaultIconsRxJava(req);
    }

    public static PB_IUserSettings.EIQueryUserDefaultIconsResp queryUserDefaultIconsSync(PB_IUserSettings.EIQueryUserDefaultIconsReq req) {
        return getApi().queryUserDefaultIconsSync(req);
    }

    public static void queryUserResourceAsync(PB_EI_RESOURCE.QueryUserResourceReq req, RpcCallback<PB_EI_RESOURCE.QueryUserResourceResp> callback) {
        getApi().queryUserResourceAsync(req, callback);
    }

    public static Observable<PB_EI_RESOURCE.QueryUserResourceResp> queryUserResourceRxJava(PB_EI_RESOURCE.QueryUserResourceReq req) {
        return getApi().queryUserResourceRxJava(req);
    }

    public static PB_EI_RESOURCE.QueryUserResourceResp queryUserResourceSync(PB_EI_RESOURCE.QueryUserResourceReq req) {
        return getApi().queryUserResourceSync(req);
    }

    public static void questionCropAsync(PB_QUESTION.QuestionCropReq req, RpcCallback<PB_QUESTION.QuestionCropResp> callback) {
        getApi().questionCropAsync(req, callback);
    }

    public static Observable<PB_QUESTION.QuestionCropResp> questionCropRxJava(PB_QUESTION.QuestionCropReq req) {
        return getApi().questionCropRxJava(req);
    }

    public static PB_QUESTION.QuestionCropResp questionCropSync(PB_QUESTION.QuestionCropReq req) {
        return getApi().questionCropSync(req);
    }

    public static void quizPrepFlashcardRestartAsync(PB_EI_QUIZ_PREP.QuizPrepFlashcardRestartReq req, RpcCallback<PB_EI_QUIZ_PREP.QuizPrepFlashcardRestartResp> callback) {
        getApi().quizPrepFlashcardRestartAsync(req, callback);
    }

    public static Observable<PB_EI_QUIZ_PREP.QuizPrepFlashcardRestartResp> quizPrepFlashcardRestartRxJava(PB_EI_QUIZ_PREP.QuizPrepFlashcardRestartReq req) {
        return getApi().quizPrepFlashcardRestartRxJava(req);
    }

    public static PB_EI_QUIZ_PREP.QuizPrepFlashcardRestartResp quizPrepFlashcardRestartSync(PB_EI_QUIZ_PREP.QuizPrepFlashcardRestartReq req) {
        return getApi().quizPrepFlashcardRestartSync(req);
    }

    public static void quizPrepPracticeAgainAsync(PB_EI_QUIZ_PREP.QuizPrepPracticeAgainReq req, RpcCallback<PB_EI_QUIZ_PREP.QuizPrepPracticeAgainResp> callback) {
        getApi().quizPrepPracticeAgainAsync(req, callback);
    }

    public static Observable<PB_EI_QUIZ_PREP.QuizPrepPracticeAgainResp> quizPrepPracticeAgainRxJava(PB_EI_QUIZ_PREP.QuizPrepPracticeAgainReq req) {
        return getApi().quizPrepPracticeAgainRxJava(req);
    }

    public static PB_EI_QUIZ_PREP.QuizPrepPracticeAgainResp quizPrepPracticeAgainSync(PB_EI_QUIZ_PREP.QuizPrepPracticeAgainReq req) {
        return getApi().quizPrepPracticeAgainSync(req);
    }

    public static void rateAITopicAnswerAsync(PB_EI_Topic.RateAITopicAnswerReq req, RpcCallback<PB_EI_Topic.RateAITopicAnswerResp> callback) {
        getApi().rateAITopicAnswerAsync(req, callback);
    }

    public static Observable<PB_EI_Topic.RateAITopicAnswerResp> rateAITopicAnswerRxJava(PB_EI_Topic.RateAITopicAnswerReq req) {
        return getApi().rateAITopicAnswerRxJava(req);
    }

    public static PB_EI_Topic.RateAITopicAnswerResp rateAITopicAnswerSync(PB_EI_Topic.RateAITopicAnswerReq req) {
        return getApi().rateAITopicAnswerSync(req);
    }

    public static void rateChatMsgAsync(PB_EI_CHAT.RateChatMsgReq req, RpcCallback<PB_EI_CHAT.RateChatMsgResp> callback) {
        getApi().rateChatMsgAsync(req, callback);
    }

    public static Observable<PB_EI_CHAT.RateChatMsgResp> rateChatMsgRxJava(PB_EI_CHAT.RateChatMsgReq req) {
        return getApi().rateChatMsgRxJava(req);
    }

    public static PB_EI_CHAT.RateChatMsgResp rateChatMsgSync(PB_EI_CHAT.RateChatMsgReq req) {
        return getApi().rateChatMsgSync(req);
    }

    public static void rateComplexTaskAsync(PB_EI_RATE.RateComplexTaskReq req, RpcCallback<PB_EI_RATE.RateComplexTaskResp> callback) {
        getApi().rateComplexTaskAsync(req, callback);
    }

    public static Observable<PB_EI_RATE.RateComplexTaskResp> rateComplexTaskRxJava(PB_EI_RATE.RateComplexTaskReq req) {
        return getApi().rateComplexTaskRxJava(req);
    }

    public static PB_EI_RATE.RateComplexTaskResp rateComplexTaskSync(PB_EI_RATE.RateComplexTaskReq req) {
        return getApi().rateComplexTaskSync(req);
    }

    public static void rateLessonAsync(PB_EI_RATE.RateLessonReq req, RpcCallback<PB_EI_RATE.RateLessonResp> callback) {
        getApi().rateLessonAsync(req, callback);
    }

    public static Observable<PB_EI_RATE.RateLessonResp> rateLessonRxJava(PB_EI_RATE.RateLessonReq req) {
        return getApi().rateLessonRxJava(req);
    }

    public static PB_EI_RATE.RateLessonResp rateLessonSync(PB_EI_RATE.RateLessonReq req) {
        return getApi().rateLessonSync(req);
    }

    public static void rateLingoAsync(PB_EI_LINGO.RateLingoReq req, RpcCallback<PB_EI_LINGO.RateLingoResp> callback) {
        getApi().rateLingoAsync(req, callback);
    }

    public static Observable<PB_EI_LINGO.RateLingoResp> rateLingoRxJava(PB_EI_LINGO.RateLingoReq req) {
        return getApi().rateLingoRxJava(req);
    }

    public static PB_EI_LINGO.RateLingoResp rateLingoSync(PB_EI_LINGO.RateLingoReq req) {
        return getApi().rateLingoSync(req);
    }

    public static void rateNoteAsync(PB_EI_NOTE.RateNoteReq req, RpcCallback<PB_EI_NOTE.RateNoteResp> callback) {
        getApi().rateNoteAsync(req, callback);
    }

    public static Observable<PB_EI_NOTE.RateNoteResp> rateNoteRxJava(PB_EI_NOTE.RateNoteReq req) {
        return getApi().rateNoteRxJava(req);
    }

    public static PB_EI_NOTE.RateNoteResp rateNoteSync(PB_EI_NOTE.RateNoteReq req) {
        return getApi().rateNoteSync(req);
    }

    public static void rateQuestionAsync(PB_QUESTION.RateQuestionReq req, RpcCallback<PB_QUESTION.RateQuestionResp> callback) {
        getApi().rateQuestionAsync(req, callback);
    }

    public static Observable<PB_QUESTION.RateQuestionResp> rateQuestionRxJava(PB_QUESTION.RateQuestionReq req) {
        return getApi().rateQuestionRxJava(req);
    }

    public static PB_QUESTION.RateQuestionResp rateQuestionSync(PB_QUESTION.RateQuestionReq req) {
        return getApi().rateQuestionSync(req);
    }

    /**
     * rateSpark uses request and response types from the ei_topic package. rateSparkRecord, just
     * below, uses the ei_spark package. Because of the name sorting, the three rateSpark forms are
     * split: Async here, and RxJava and Sync after the rateSparkRecord group.
     */
    public static void rateSparkAsync(PB_EI_Topic.RateSparkReq req, RpcCallback<PB_EI_Topic.RateSparkResp> callback) {
        getApi().rateSparkAsync(req, callback);
    }

    /**
     * rateSparkRecord is a different operation from rateSpark, with separate PB_EI_SPARK request
     * and response types. The two names are easy to mix up, but a RateSparkReq will not compile
     * here.
     */
    public static void rateSparkRecordAsync(PB_EI_SPARK.RateSparkRecordReq req, RpcCallback<PB_EI_SPARK.RateSparkRecordResp> callback) {
        getApi().rateSparkRecordAsync(req, callback);
    }

    public static Observable<PB_EI_SPARK.RateSparkRecordResp> rateSparkRecordRxJava(PB_EI_SPARK.RateSparkRecordReq req) {
        return getApi().rateSparkRecordRxJava(req);
    }

    public static PB_EI_SPARK.RateSparkRecordResp rateSparkRecordSync(PB_EI_SPARK.RateSparkRecordReq req) {
        return getApi().rateSparkRecordSync(req);
    }

    /**
     * RxJava form of rateSpark, which belongs with rateSparkAsync above. It is placed here only
     * because of the name sorting.
     */
    public static Observable<PB_EI_Topic.RateSparkResp> rateSparkRxJava(PB_EI_Topic.RateSparkReq req) {
        return getApi().rateSparkRxJava(req);
    }

    public static PB_EI_Topic.RateSparkResp rateSparkSync(PB_EI_Topic.RateSparkReq req) {
        return getApi().rateSparkSync(req);
    }

    /**
     * The web variants take pb_i_web types, not the PB_QUESTION types used by rateQuestion. The
     * same split applies to reAskWebGauthAI and reAskGauthAI further down, so an app request
     * cannot be passed to a web method by mistake.
     */
    public static void rateWebQuestionAsync(pb_i_web.RateWebQuestionReq req, RpcCallback<pb_i_web.RateWebQuestionResp> callback) {
        getApi().rateWebQuestionAsync(req, callback);
    }

    public static Observable<pb_i_web.RateWebQuestionResp> rateWebQuestionRxJava(pb_i_web.RateWebQuestionReq req) {
        return getApi().rateWebQuestionRxJava(req);
    }

    public static pb_i_web.RateWebQuestionResp rateWebQuestionSync(pb_i_web.RateWebQuestionReq req) {
        return getApi().rateWebQuestionSync(req);
    }

    /**
     * reAskGauthAI and reAskSolution both take PB_QUESTION requests but are different operations
     * with their own request and response types. They cannot be swapped without changing the
     * request built by the caller.
     */
    public static void reAskGauthAIAsync(PB_QUESTION.ReAskGauthAIReq req, RpcCallback<PB_QUESTION.ReAskGauthAIResp> callback) {
        getApi().reAskGauthAIAsync(req, callback);
    }

    public static Observable<PB_QUESTION.ReAskGauthAIResp> reAskGauthAIRxJava(PB_QUESTION.ReAskGauthAIReq req) {
        return getApi().reAskGauthAIRxJava(req);
    }

    public static PB_QUESTION.ReAskGauthAIResp reAskGauthAISync(PB_QUESTION.ReAskGauthAIReq req) {
        return getApi().reAskGauthAISync(req);
    }

    public static void reAskSolutionAsync(PB_QUESTION.ReAskSolutionReq req, RpcCallback<PB_QUESTION.ReAskSolutionResp> callback) {
        getApi().reAskSolutionAsync(req, callback);
    }

    public static Observable<PB_QUESTION.ReAskSolutionResp> reAskSolutionRxJava(PB_QUESTION.ReAskSolutionReq req) {
        return getApi().reAskSolutionRxJava(req);
    }

    public static PB_QUESTION.ReAskSolutionResp reAskSolutionSync(PB_QUESTION.ReAskSolutionReq req) {
        return getApi().reAskSolutionSync(req);
    }

    public static void reAskWebGauthAIAsync(pb_i_web.ReAskWebGauthAIReq req, RpcCallback<pb_i_web.ReAskWebGauthAIResp> callback) {
        getApi().reAskWebGauthAIAsync(req, callback);
    }

    public static Observable<pb_i_web.ReAskWebGauthAIResp> reAskWebGauthAIRxJava(pb_i_web.ReAskWebGauthAIReq req) {
        return getApi().reAskWebGauthAIRxJava(req);
    }

    public static pb_i_web.ReAskWebGauthAIResp reAskWebGauthAISync(pb_i_web.ReAskWebGauthAIReq req) {
        return getApi().reAskWebGauthAISync(req);
    }

    public static void reassignTutorProAsync(PB_TUTORPRO.ReassignTutorProReq req, RpcCallback<PB_TUTORPRO.ReassignTutorProResp> callback) {
        getApi().reassignTutorProAsync(req, callback);
    }

    public static Observable<PB_TUTORPRO.ReassignTutorProResp> reassignTutorProRxJava(PB_TUTORPRO.ReassignTutorProReq req) {
        return getApi().reassignTutorProRxJava(req);
    }

    public static PB_TUTORPRO.ReassignTutorProResp reassignTutorProSync(PB_TUTORPRO.ReassignTutorProReq req) {
        return getApi().reassignTutorProSync(req);
    }

    /**
     * Each of the receive operations (coupon, plus equity and user reward) sends exactly one
     * request per call. Nothing in this class prevents or merges repeated calls, so a caller that
     * calls twice sends two requests.
     */
    public static void receiveCouponAsync(PB_EI_COMMERCE_COUPON.ReceiveCouponReq req, RpcCallback<PB_EI_COMMERCE_COUPON.ReceiveCouponResp> callback) {
        getApi().receiveCouponAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_COUPON.ReceiveCouponResp> receiveCouponRxJava(PB_EI_COMMERCE_COUPON.ReceiveCouponReq req) {
        return getApi().receiveCouponRxJava(req);
    }

    public static PB_EI_COMMERCE_COUPON.ReceiveCouponResp receiveCouponSync(PB_EI_COMMERCE_COUPON.ReceiveCouponReq req) {
        return getApi().receiveCouponSync(req);
    }

    public static void receivePlusEquityAsync(PB_EI_COMMERCE_PLUS.ReceivePlusEquityReq req, RpcCallback<PB_EI_COMMERCE_PLUS.ReceivePlusEquityResp> callback) {
        getApi().receivePlusEquityAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS.ReceivePlusEquityResp> receivePlusEquityRxJava(PB_EI_COMMERCE_PLUS.ReceivePlusEquityReq req) {
        return getApi().receivePlusEquityRxJava(req);
    }

    public static PB_EI_COMMERCE_PLUS.ReceivePlusEquityResp receivePlusEquitySync(PB_EI_COMMERCE_PLUS.ReceivePlusEquityReq req) {
        return getApi().receivePlusEquitySync(req);
    }

    public static void receiveUserRewardAsync(PB_EI_Activity.ReceiveUserRewardReq req, RpcCallback<PB_EI_Activity.ReceiveUserRewardResp> callback) {
        getApi().receiveUserRewardAsync(req, callback);
    }

    public static Observable<PB_EI_Activity.ReceiveUserRewardResp> receiveUserRewardRxJava(PB_EI_Activity.ReceiveUserRewardReq req) {
        return getApi().receiveUserRewardRxJava(req);
    }

    public static PB_EI_Activity.ReceiveUserRewardResp receiveUserRewardSync(PB_EI_Activity.ReceiveUserRewardReq req) {
        return getApi().receiveUserRewardSync(req);
    }

    /**
     * Unlike every other operation here, regenerateQuiz uses QuizPracticeApi Request and Response
     * types from the com.melsatro.quizpractice package, and its parameter is named request. It still
     * goes through the same getApi() object and has all three forms.
     */
    public static void regenerateQuizAsync(QuizPracticeApi.RegenerateQuizRequest request, RpcCallback<QuizPracticeApi.RegenerateQuizResponse> callback) {
        getApi().regenerateQuizAsync(request, callback);
    }

    public static Observable<QuizPracticeApi.RegenerateQuizResponse> regenerateQuizRxJava(QuizPracticeApi.RegenerateQuizRequest request) {
        return getApi().regenerateQuizRxJava(request);
    }

    public static QuizPracticeApi.RegenerateQuizResponse regenerateQuizSync(QuizPracticeApi.RegenerateQuizRequest request) {
        return getApi().regenerateQuizSync(request);
    }

    // Static wrappers that forward request calls (async, RxJava and sync forms) to the shared API object.

    /**
     * Each wrapper calls getApi() again on every call instead of keeping the result in a field, so
     * it always uses whatever object getApi() returns at that moment. The wrappers are kept in
     * alphabetical order by method name, from removeBookmarkQuestion to savePersonalAdSwitch. Keep
     * that order for new entries so the Async, RxJava and Sync forms of one call stay side by
     * side.
     */
    public static void removeBookmarkQuestionAsync(PB_EI_Bookmark.RemoveBookmarkQuestionReq req, RpcCallback<PB_EI_Bookmark.RemoveBookmarkQuestionResp> cb) {
        // The request and callback are passed on unchanged and nothing is checked here. A null
        // request or callback reaches the API method as is. With a void return, the result can
        // only come back through cb.
        getApi().removeBookmarkQuestionAsync(req, cb);
    }

    /**
     * The Observable is returned exactly as the API built it. No scheduler, retry or error mapping
     * is added here, so the subscriber picks the threading and handles any error signal.
     */
    public static Observable<PB_EI_Bookmark.RemoveBookmarkQuestionResp> removeBookmarkQuestionRxJava(PB_EI_Bookmark.RemoveBookmarkQuestionReq req) {
        return getApi().removeBookmarkQuestionRxJava(req);
    }

    /**
     * The Sync form returns the response straight from the API and catches nothing, so any
     * exception from the API call reaches the caller. It returns the response instead of taking a
     * callback, so the calling thread waits for the result.
     */
    public static PB_EI_Bookmark.RemoveBookmarkQuestionResp removeBookmarkQuestionSync(PB_EI_Bookmark.RemoveBookmarkQuestionReq req) {
        return getApi().removeBookmarkQuestionSync(req);
    }

    /**
     * Every wrapper name matches the API method name exactly, suffix included. Renaming either
     * side means renaming the other, or this class no longer compiles.
     */
    public static void removeQuestionAsync(PB_QUESTION.RemoveQuestionReq req, RpcCallback<PB_QUESTION.RemoveQuestionResp> cb) {
        getApi().removeQuestionAsync(req, cb);
    }

    public static Observable<PB_QUESTION.RemoveQuestionResp> removeQuestionRxJava(PB_QUESTION.RemoveQuestionReq req) {
        return getApi().removeQuestionRxJava(req);
    }

    public static PB_QUESTION.RemoveQuestionResp removeQuestionSync(PB_QUESTION.RemoveQuestionReq req) {
        return getApi().removeQuestionSync(req);
    }

    /**
     * removeQuestion and removeQuestionV2 use separate request and response types, so one cannot
     * stand in for the other. The caller must build the request type of the call it means to make.
     */
    public static void removeQuestionV2Async(PB_QUESTION.RemoveQuestionV2Req req, RpcCallback<PB_QUESTION.RemoveQuestionV2Resp> cb) {
        getApi().removeQuestionV2Async(req, cb);
    }

    public static Observable<PB_QUESTION.RemoveQuestionV2Resp> removeQuestionV2RxJava(PB_QUESTION.RemoveQuestionV2Req req) {
        return getApi().removeQuestionV2RxJava(req);
    }

    public static PB_QUESTION.RemoveQuestionV2Resp removeQuestionV2Sync(PB_QUESTION.RemoveQuestionV2Req req) {
        return getApi().removeQuestionV2Sync(req);
    }

    public static void removeSolutionAsync(PB_QUESTION.RemoveSolutionReq req, RpcCallback<PB_QUESTION.RemoveSolutionResp> cb) {
        getApi().removeSolutionAsync(req, cb);
    }

    public static Observable<PB_QUESTION.RemoveSolutionResp> removeSolutionRxJava(PB_QUESTION.RemoveSolutionReq req) {
        return getApi().removeSolutionRxJava(req);
    }

    public static PB_QUESTION.RemoveSolutionResp removeSolutionSync(PB_QUESTION.RemoveSolutionReq req) {
        return getApi().removeSolutionSync(req);
    }

    /**
     * replyComment and replyFeedback look alike by name but carry message types from different
     * proto packages. The package prefix on the type, not the method name, decides which message
     * is sent.
     */
    public static void replyCommentAsync(PB_H_EI_COMMUNITY.ReplyCommentReq req, RpcCallback<PB_H_EI_COMMUNITY.ReplyCommentResp> cb) {
        getApi().replyCommentAsync(req, cb);
    }

    public static Observable<PB_H_EI_COMMUNITY.ReplyCommentResp> replyCommentRxJava(PB_H_EI_COMMUNITY.ReplyCommentReq req) {
        return getApi().replyCommentRxJava(req);
    }

    public static PB_H_EI_COMMUNITY.ReplyCommentResp replyCommentSync(PB_H_EI_COMMUNITY.ReplyCommentReq req) {
        return getApi().replyCommentSync(req);
    }

    public static void replyFeedbackAsync(PB_EHI_Feedback.ReplyFeedbackReq req, RpcCallback<PB_EHI_Feedback.ReplyFeedbackResp> cb) {
        getApi().replyFeedbackAsync(req, cb);
    }

    public static Observable<PB_EHI_Feedback.ReplyFeedbackResp> replyFeedbackRxJava(PB_EHI_Feedback.ReplyFeedbackReq req) {
        return getApi().replyFeedbackRxJava(req);
    }

    public static PB_EHI_Feedback.ReplyFeedbackResp replyFeedbackSync(PB_EHI_Feedback.ReplyFeedbackReq req) {
        return getApi().replyFeedbackSync(req);
    }

    /**
     * The report* calls below each use their own request and response pair from a different proto
     * package. For example, reportEvent sends a PB_Bmw message and reportUserEvent sends a PB_User
     * message. A request built for one cannot be passed to another.
     */
    public static void reportAppRateEventAsync(PB_EI_RATE.ReportAppRateEventReq req, RpcCallback<PB_EI_RATE.ReportAppRateEventResp> cb) {
        getApi().reportAppRateEventAsync(req, cb);
    }

    public static Observable<PB_EI_RATE.ReportAppRateEventResp> reportAppRateEventRxJava(PB_EI_RATE.ReportAppRateEventReq req) {
        return getApi().reportAppRateEventRxJava(req);
    }

    public static PB_EI_RATE.ReportAppRateEventResp reportAppRateEventSync(PB_EI_RATE.ReportAppRateEventReq req) {
        return getApi().reportAppRateEventSync(req);
    }

    public static void reportBookProgressAsync(PB_EI_READING.ReportBookProgressReq req, RpcCallback<PB_EI_READING.ReportBookProgressResp> cb) {
        getApi().reportBookProgressAsync(req, cb);
    }

    public static Observable<PB_EI_READING.ReportBookProgressResp> reportBookProgressRxJava(PB_EI_READING.ReportBookProgressReq req) {
        return getApi().reportBookProgressRxJava(req);
    }

    public static PB_EI_READING.ReportBookProgressResp reportBookProgressSync(PB_EI_READING.ReportBookProgressReq req) {
        return getApi().reportBookProgressSync(req);
    }

    public static void reportCommentAsync(PB_H_EI_COMMUNITY.ReportCommentReq req, RpcCallback<PB_H_EI_COMMUNITY.ReportCommentResp> cb) {
        getApi().reportCommentAsync(req, cb);
    }

    public static Observable<PB_H_EI_COMMUNITY.ReportCommentResp> reportCommentRxJava(PB_H_EI_COMMUNITY.ReportCommentReq req) {
        return getApi().reportCommentRxJava(req);
    }

    public static PB_H_EI_COMMUNITY.ReportCommentResp reportCommentSync(PB_H_EI_COMMUNITY.ReportCommentReq req) {
        return getApi().reportCommentSync(req);
    }

    /**
     * reportEvent has no subject in its name, unlike the other report*Event calls. Its types come
     * from PB_Bmw, the same package as reportResourceUserInfo.
     */
    public static void reportEventAsync(PB_Bmw.ReportEventReq req, RpcCallback<PB_Bmw.ReportEventResp> cb) {
        getApi().reportEventAsync(req, cb);
    }

    public static Observable<PB_Bmw.ReportEventResp> reportEventRxJava(PB_Bmw.ReportEventReq req) {
        return getApi().reportEventRxJava(req);
    }

    public static PB_Bmw.ReportEventResp reportEventSync(PB_Bmw.ReportEventReq req) {
        return getApi().reportEventSync(req);
    }

    public static PB_FeatureGuide.ReportFeatureGuideCandidatesResp reportFeatureGuideCandidatesSync(PB_FeatureGuide.ReportFeatureGuideCandidatesReq req) {
        return getApi().reportFeatureGuideCandidatesSync(req);
    }

    public static PB_FeatureGuide.ReportFeatureGuidePresentedResp reportFeatureGuidePresentedSync(PB_FeatureGuide.ReportFeatureGuidePresentedReq req) {
        return getApi().reportFeatureGuidePresentedSync(req);
    }

    public static PB_FeatureGuide.ReportFeatureUsedResp reportFeatureUsedSync(PB_FeatureGuide.ReportFeatureUsedReq req) {
        return getApi().reportFeatureUsedSync(req);
    }

    public static void reportLiveTutorDataAsync(PB_AI_LIVE_TUTOR.ReportLiveTutorDataReq req, RpcCallback<PB_AI_LIVE_TUTOR.ReportLiveTutorDataResp> cb) {
        getApi().reportLiveTutorDataAsync(req, cb);
    }

    public static Observable<PB_AI_LIVE_TUTOR.ReportLiveTutorDataResp> reportLiveTutorDataRxJava(PB_AI_LIVE_TUTOR.ReportLiveTutorDataReq req) {
        return getApi().reportLiveTutorDataRxJava(req);
    }

    public static PB_AI_LIVE_TUTOR.ReportLiveTutorDataResp reportLiveTutorDataSync(PB_AI_LIVE_TUTOR.ReportLiveTutorDataReq req) {
        return getApi().reportLiveTutorDataSync(req);
    }

    /**
     * The lower-case pb_i_web prefix is the imported class name as it stands. Keep it exactly as
     * written, or the types will not resolve.
     */
    public static void reportPopupEventAsync(pb_i_web.ReportPopupEventReq req, RpcCallback<pb_i_web.ReportPopupEventResp> cb) {
        getApi().reportPopupEventAsync(req, cb);
    }

    public static Observable<pb_i_web.ReportPopupEventResp> reportPopupEventRxJava(pb_i_web.ReportPopupEventReq req) {
        return getApi().reportPopupEventRxJava(req);
    }

    public static pb_i_web.ReportPopupEventResp reportPopupEventSync(pb_i_web.ReportPopupEventReq req) {
        return getApi().reportPopupEventSync(req);
    }

    public static void reportPostAsync(PB_H_EI_COMMUNITY.ReportPostReq req, RpcCallback<PB_H_EI_COMMUNITY.ReportPostResp> cb) {
        getApi().reportPostAsync(req, cb);
    }

    public static Observable<PB_H_EI_COMMUNITY.ReportPostResp> reportPostRxJava(PB_H_EI_COMMUNITY.ReportPostReq req) {
        return getApi().reportPostRxJava(req);
    }

    public static PB_H_EI_COMMUNITY.ReportPostResp reportPostSync(PB_H_EI_COMMUNITY.ReportPostReq req) {
        return getApi().reportPostSync(req);
    }

    public static void reportQuestionEventAsync(PB_QUESTION.ReportQuestionEventReq req, RpcCallback<PB_QUESTION.ReportQuestionEventResp> cb) {
        getApi().reportQuestionEventAsync(req, cb);
    }

    public static Observable<PB_QUESTION.ReportQuestionEventResp> reportQuestionEventRxJava(PB_QUESTION.ReportQuestionEventReq req) {
        return getApi().reportQuestionEventRxJava(req);
    }

    public static PB_QUESTION.ReportQuestionEventResp reportQuestionEventSync(PB_QUESTION.ReportQuestionEventReq req) {
        return getApi().reportQuestionEventSync(req);
    }

    /**
     * These types come from QuizPracticeApi and end in Request and Response rather than Req and
     * Resp. The forwarding is identical to the other calls; only the type names differ.
     */
    public static void reportQuizPracticeProgressAsync(QuizPracticeApi.ReportQuizPracticeProgressRequest req, RpcCallback<QuizPracticeApi.ReportQuizPracticeProgressResponse> cb) {
        getApi().reportQuizPracticeProgressAsync(req, cb);
    }

    public static Observable<QuizPracticeApi.ReportQuizPracticeProgressResponse> reportQuizPracticeProgressRxJava(QuizPracticeApi.ReportQuizPracticeProgressRequest req) {
        return getApi().reportQuizPracticeProgressRxJava(req);
    }

    public static QuizPracticeApi.ReportQuizPracticeProgressResponse reportQuizPracticeProgressSync(QuizPracticeApi.ReportQuizPracticeProgressRequest req) {
        return getApi().reportQuizPracticeProgressSync(req);
    }

    public static void reportReadingEventAsync(PB_EI_READING.ReportReadingEventReq req, RpcCallback<PB_EI_READING.ReportReadingEventResp> cb) {
        getApi().reportReadingEventAsync(req, cb);
    }

    public static Observable<PB_EI_READING.ReportReadingEventResp> reportReadingEventRxJava(PB_EI_READING.ReportReadingEventReq req) {
        return getApi().reportReadingEventRxJava(req);
    }

    public static PB_EI_READING.ReportReadingEventResp reportReadingEventSync(PB_EI_READING.ReportReadingEventReq req) {
        return getApi().reportReadingEventSync(req);
    }

    public static void reportResourceUserInfoAsync(PB_Bmw.ReportResourceUserInfoReq req, RpcCallback<PB_Bmw.ReportResourceUserInfoResp> cb) {
        getApi().reportResourceUserInfoAsync(req, cb);
    }

    public static Observable<PB_Bmw.ReportResourceUserInfoResp> reportResourceUserInfoRxJava(PB_Bmw.ReportResourceUserInfoReq req) {
        return getApi().reportResourceUserInfoRxJava(req);
    }

    public static PB_Bmw.ReportResourceUserInfoResp reportResourceUserInfoSync(PB_Bmw.ReportResourceUserInfoReq req) {
        return getApi().reportResourceUserInfoSync(req);
    }

    public static void reportSparkEventAsync(PB_EI_SPARK.ReportSparkEventReq req, RpcCallback<PB_EI_SPARK.ReportSparkEventResp> cb) {
        getApi().reportSparkEventAsync(req, cb);
    }

    public static Observable<PB_EI_SPARK.ReportSparkEventResp> reportSparkEventRxJava(PB_EI_SPARK.ReportSparkEventReq req) {
        return getApi().reportSparkEventRxJava(req);
    }

    public static PB_EI_SPARK.ReportSparkEventResp reportSparkEventSync(PB_EI_SPARK.ReportSparkEventReq req) {
        return getApi().reportSparkEventSync(req);
    }

    public static void reportSparkVideoEventAsync(PB_EI_SPARK_VIDEO.ReportSparkVideoEventReq req, RpcCallback<PB_EI_SPARK_VIDEO.ReportSparkVideoEventResp> cb) {
        getApi().reportSparkVideoEventAsync(req, cb);
    }

    public static Observable<PB_EI_SPARK_VIDEO.ReportSparkVideoEventResp> reportSparkVideoEventRxJava(PB_EI_SPARK_VIDEO.ReportSparkVideoEventReq req) {
        return getApi().reportSparkVideoEventRxJava(req);
    }

    public static PB_EI_SPARK_VIDEO.ReportSparkVideoEventResp reportSparkVideoEventSync(PB_EI_SPARK_VIDEO.ReportSparkVideoEventReq req) {
        return getApi().reportSparkVideoEventSync(req);
    }

    public static void reportUserEventAsync(PB_User.ReportUserEventReq req, RpcCallback<PB_User.ReportUserEventResp> cb) {
        getApi().reportUserEventAsync(req, cb);
    }

    public static Observable<PB_User.ReportUserEventResp> reportUserEventRxJava(PB_User.ReportUserEventReq req) {
        return getApi().reportUserEventRxJava(req);
    }

    public static PB_User.ReportUserEventResp reportUserEventSync(PB_User.ReportUserEventReq req) {
        return getApi().reportUserEventSync(req);
    }

    public static void reportUserRegisterGuideEventAsync(PB_IUserSettings.ReportUserRegisterGuideEventReq req, RpcCallback<PB_IUserSettings.ReportUserRegisterGuideEventResp> cb) {
        getApi().reportUserRegisterGuideEventAsync(req, cb);
    }

    public static Observable<PB_IUserSettings.ReportUserRegisterGuideEventResp> reportUserRegisterGuideEventRxJava(PB_IUserSettings.ReportUserRegisterGuideEventReq req) {
        return getApi().reportUserRegisterGuideEventRxJava(req);
    }

    public static PB_IUserSettings.ReportUserRegisterGuideEventResp reportUserRegisterGuideEventSync(PB_IUserSettings.ReportUserRegisterGuideEventReq req) {
        return getApi().reportUserRegisterGuideEventSync(req);
    }

    /**
     * restartFlashcardV2 forwards to the API method of the same name, V2 suffix included. Its
     * types come from PB_EI_QUIZ_PREP.
     */
    public static void restartFlashcardV2Async(PB_EI_QUIZ_PREP.RestartFlashcardV2Req req, RpcCallback<PB_EI_QUIZ_PREP.RestartFlashcardV2Resp> cb) {
        getApi().restartFlashcardV2Async(req, cb);
    }

    public static Observable<PB_EI_QUIZ_PREP.RestartFlashcardV2Resp> restartFlashcardV2RxJava(PB_EI_QUIZ_PREP.RestartFlashcardV2Req req) {
        return getApi().restartFlashcardV2RxJava(req);
    }

    public static PB_EI_QUIZ_PREP.RestartFlashcardV2Resp restartFlashcardV2Sync(PB_EI_QUIZ_PREP.RestartFlashcardV2Req req) {
        return getApi().restartFlashcardV2Sync(req);
    }

    /**
     * revokeGoogleAuth sends a PB_Auth request. Like every other wrapper it does nothing before or
     * after the call, so any local state tied to the result is left to the caller.
     */
    public static void revokeGoogleAuthAsync(PB_Auth.RevokeGoogleAuthReq req, RpcCallback<PB_Auth.RevokeGoogleAuthResp> cb) {
        getApi().revokeGoogleAuthAsync(req, cb);
    }

    public static Observable<PB_Auth.RevokeGoogleAuthResp> revokeGoogleAuthRxJava(PB_Auth.RevokeGoogleAuthReq req) {
        return getApi().revokeGoogleAuthRxJava(req);
    }

    public static PB_Auth.RevokeGoogleAuthResp revokeGoogleAuthSync(PB_Auth.RevokeGoogleAuthReq req) {
        return getApi().revokeGoogleAuthSync(req);
    }

    /**
     * saveAge and savePersonalAdSwitch share the PB_EI_PERSONAL_AD package but use different
     * request types. Each save call sends its own message, not a combined one.
     */
    public static void saveAgeAsync(PB_EI_PERSONAL_AD.SaveAgeReq req, RpcCallback<PB_EI_PERSONAL_AD.SaveAgeResp> cb) {
        getApi().saveAgeAsync(req, cb);
    }

    public static Observable<PB_EI_PERSONAL_AD.SaveAgeResp> saveAgeRxJava(PB_EI_PERSONAL_AD.SaveAgeReq req) {
        return getApi().saveAgeRxJava(req);
    }

    public static PB_EI_PERSONAL_AD.SaveAgeResp saveAgeSync(PB_EI_PERSONAL_AD.SaveAgeReq req) {
        return getApi().saveAgeSync(req);
    }

    /**
     * saveFaqSetting uses PB_IUserSettings types, the same package as
     * reportUserRegisterGuideEvent, and is forwarded in the same way.
     */
    public static void saveFaqSettingAsync(PB_IUserSettings.SaveFaqSettingReq req, RpcCallback<PB_IUserSettings.SaveFaqSettingResp> cb) {
        getApi().saveFaqSettingAsync(req, cb);
    }

    public static Observable<PB_IUserSettings.SaveFaqSettingResp> saveFaqSettingRxJava(PB_IUserSettings.SaveFaqSettingReq req) {
        return getApi().saveFaqSettingRxJava(req);
    }

    public static PB_IUserSettings.SaveFaqSettingResp saveFaqSettingSync(PB_IUserSettings.SaveFaqSettingReq req) {
        return getApi().saveFaqSettingSync(req);
    }

    /**
     * savePersonalAdSwitch is last in the alphabetical order. Entries whose names sort after it go
     * below this pair.
     */
    public static void savePersonalAdSwitchAsync(PB_EI_PERSONAL_AD.SavePersonalAdSwitchReq req, RpcCallback<PB_EI_PERSONAL_AD.SavePersonalAdSwitchResp> cb) {
        getApi().savePersonalAdSwitchAsync(req, cb);
    }

    public static Observable<PB_EI_PERSONAL_AD.SavePersonalAdSwitchResp> savePersonalAdSwitchRxJava(PB_EI_PERSONAL_AD.SavePersonalAdSwitchReq req) {
        return getApi().savePersonalAdSwitchRxJava(req);
    }

    /**
     * Static facade over the object returned by getApi(). Every method passes its request on unchanged
     * and either returns the result or hands over the callback. getApi() is called again on each call,
     * and this class keeps no state of its own. Each RPC comes in up to three forms that share one
     * request type. The ...Async form gives the response to an RpcCallback and returns nothing. The
     * ...RxJava form returns an Observable of the response. The ...Sync form returns the response
     * itself. Each method calls the getApi() method of the same name and signature, so a rename or
     * type change must be made on both sides together.
     */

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

    // Static wrappers that forward each service call to the shared API object in async, Rx and sync forms.

    /**
     * Each operation appears as three methods with the same request type. The Async form hands the
     * result to an RpcCallback and returns nothing. The RxJava form returns an io.reactivex
     * Observable of the response. The Sync form returns the response as its value. Every method
     * calls getApi() afresh on each call and passes its arguments through unchanged. None of them
     * checks req or the callback, so null handling is whatever the object from getApi() does. A
     * new operation should get all three forms so that callers of every style can reach it.
     */
    public static void submitStudyQuizAnswerAsync(PB_STUDY.SubmitStudyQuizAnswerReq req, RpcCallback<PB_STUDY.SubmitStudyQuizAnswerResp> callback) {
        getApi().submitStudyQuizAnswerAsync(req, callback);
    }

    /**
     * The Observable is returned exactly as getApi() produced it. This method adds no scheduler,
     * retry or error mapping, so threading and error handling are left to the subscriber.
     */
    public static Observable<PB_STUDY.SubmitStudyQuizAnswerResp> submitStudyQuizAnswerRxJava(PB_STUDY.SubmitStudyQuizAnswerReq req) {
        return getApi().submitStudyQuizAnswerRxJava(req);
    }

    /**
     * The response is the method's return value, so the caller's thread waits until it is
     * available. Use the Async or RxJava form where the calling thread must not wait.
     */
    public static PB_STUDY.SubmitStudyQuizAnswerResp submitStudyQuizAnswerSync(PB_STUDY.SubmitStudyQuizAnswerReq req) {
        return getApi().submitStudyQuizAnswerSync(req);
    }

    public static void submitWebQuestionVoteAsync(pb_i_web.SubmitWebQuestionVoteReq req, RpcCallback<pb_i_web.SubmitWebQuestionVoteResp> rpcCallback) {
        getApi().submitWebQuestionVoteAsync(req, rpcCallback);
    }

    public static Observable<pb_i_web.SubmitWebQuestionVoteResp> submitWebQuestionVoteRxJava(pb_i_web.SubmitWebQuestionVoteReq req) {
        return getApi().submitWebQuestionVoteRxJava(req);
    }

    public static pb_i_web.SubmitWebQuestionVoteResp submitWebQuestionVoteSync(pb_i_web.SubmitWebQuestionVoteReq req) {
        return getApi().submitWebQuestionVoteSync(req);
    }

    /**
     * This is the only operation here whose types come from the QuizPracticeApi package, and it
     * uses Request and Response suffixes rather than Req and Resp. Its three forms otherwise
     * follow the same pattern as the rest.
     */
    public static void suggestQuizPracticeSearchAsync(QuizPracticeApi.SuggestQuizPracticeSearchRequest req, RpcCallback<QuizPracticeApi.SuggestQuizPracticeSearchResponse> callback) {
        getApi().suggestQuizPracticeSearchAsync(req, callback);
    }

    public static Observable<QuizPracticeApi.SuggestQuizPracticeSearchResponse> suggestQuizPracticeSearchRxJava(QuizPracticeApi.SuggestQuizPracticeSearchRequest req) {
        return getApi().suggestQuizPracticeSearchRxJava(req);
    }

    public static QuizPracticeApi.SuggestQuizPracticeSearchResponse suggestQuizPracticeSearchSync(QuizPracticeApi.SuggestQuizPracticeSearchRequest req) {
        return getApi().suggestQuizPracticeSearchSync(req);
    }

    public static void syncDriveFileAsync(PB_EI_RESOURCE.SyncDriveFileReq req, RpcCallback<PB_EI_RESOURCE.SyncDriveFileResp> rpcCallback) {
        getApi().syncDriveFileAsync(req, rpcCallback);
    }

    public static Observable<PB_EI_RESOURCE.SyncDriveFileResp> syncDriveFileRxJava(PB_EI_RESOURCE.SyncDriveFileReq req) {
        return getApi().syncDriveFileRxJava(req);
    }

    public static PB_EI_RESOURCE.SyncDriveFileResp syncDriveFileSync(PB_EI_RESOURCE.SyncDriveFileReq req) {
        return getApi().syncDriveFileSync(req);
    }

    public static void terminateMsgAsync(PB_EI_CHAT.TerminateMsgReq req, RpcCallback<PB_EI_CHAT.TerminateMsgResp> callback) {
        getApi().terminateMsgAsync(req, callback);
    }

    public static Observable<PB_EI_CHAT.TerminateMsgResp> terminateMsgRxJava(PB_EI_CHAT.TerminateMsgReq req) {
        return getApi().terminateMsgRxJava(req);
    }

    public static PB_EI_CHAT.TerminateMsgResp terminateMsgSync(PB_EI_CHAT.TerminateMsgReq req) {
        return getApi().terminateMsgSync(req);
    }

    /**
     * This call takes EITicketRefundCanGetReq, which is distinct from the EITicketRefundGetReq
     * used by ticketRefundGet below.
     */
    public static void ticketRefundCanGetAsync(PB_EI_Ticket.EITicketRefundCanGetReq req, RpcCallback<PB_EI_Ticket.EITicketRefundCanGetResp> callback) {
        getApi().ticketRefundCanGetAsync(req, callback);
    }

    public static Observable<PB_EI_Ticket.EITicketRefundCanGetResp> ticketRefundCanGetRxJava(PB_EI_Ticket.EITicketRefundCanGetReq req) {
        return getApi().ticketRefundCanGetRxJava(req);
    }

    public static PB_EI_Ticket.EITicketRefundCanGetResp ticketRefundCanGetSync(PB_EI_Ticket.EITicketRefundCanGetReq req) {
        return getApi().ticketRefundCanGetSync(req);
    }

    /**
     * Nothing in this class calls ticketRefundCanGet before ticketRefundGet or links their
     * results. Any required order between the two must be kept by the caller. Their request types
     * differ, so a request built for one cannot be reused for the other.
     */
    public static void ticketRefundGetAsync(PB_EI_Ticket.EITicketRefundGetReq req, RpcCallback<PB_EI_Ticket.EITicketRefundGetResp> callback) {
        getApi().ticketRefundGetAsync(req, callback);
    }

    public static Observable<PB_EI_Ticket.EITicketRefundGetResp> ticketRefundGetRxJava(PB_EI_Ticket.EITicketRefundGetReq req) {
        return getApi().ticketRefundGetRxJava(req);
    }

    public static PB_EI_Ticket.EITicketRefundGetResp ticketRefundGetSync(PB_EI_Ticket.EITicketRefundGetReq req) {
        return getApi().ticketRefundGetSync(req);
    }

    public static void tutorProPingAsync(PB_TUTORPRO.TutorProPingReq req, RpcCallback<PB_TUTORPRO.TutorProPingResp> rpcCallback) {
        getApi().tutorProPingAsync(req, rpcCallback);
    }

    public static Observable<PB_TUTORPRO.TutorProPingResp> tutorProPingRxJava(PB_TUTORPRO.TutorProPingReq req) {
        return getApi().tutorProPingRxJava(req);
    }

    public static PB_TUTORPRO.TutorProPingResp tutorProPingSync(PB_TUTORPRO.TutorProPingReq req) {
        return getApi().tutorProPingSync(req);
    }

    public static void unBlockUserAsync(PB_H_EI_COMMUNITY.UnBlockUserReq req, RpcCallback<PB_H_EI_COMMUNITY.UnBlockUserResp> callback) {
        getApi().unBlockUserAsync(req, callback);
    }

    public static Observable<PB_H_EI_COMMUNITY.UnBlockUserResp> unBlockUserRxJava(PB_H_EI_COMMUNITY.UnBlockUserReq req) {
        return getApi().unBlockUserRxJava(req);
    }

    public static PB_H_EI_COMMUNITY.UnBlockUserResp unBlockUserSync(PB_H_EI_COMMUNITY.UnBlockUserReq req) {
        return getApi().unBlockUserSync(req);
    }

    public static void unlockQuestionAnswerAsync(PB_QUESTION.UnlockQuestionAnswerReq req, RpcCallback<PB_QUESTION.UnlockQuestionAnswerResp> callback) {
        getApi().unlockQuestionAnswerAsync(req, callback);
    }

    public static Observable<PB_QUESTION.UnlockQuestionAnswerResp> unlockQuestionAnswerRxJava(PB_QUESTION.UnlockQuestionAnswerReq req) {
        return getApi().unlockQuestionAnswerRxJava(req);
    }

    public static PB_QUESTION.UnlockQuestionAnswerResp unlockQuestionAnswerSync(PB_QUESTION.UnlockQuestionAnswerReq req) {
        return getApi().unlockQuestionAnswerSync(req);
    }

    public static void unsubscribeReminderAsync(PB_IUserSettings.UnsubscribeReminderReq req, RpcCallback<PB_IUserSettings.UnsubscribeReminderResp> rpcCallback) {
        getApi().unsubscribeReminderAsync(req, rpcCallback);
    }

    public static Observable<PB_IUserSettings.UnsubscribeReminderResp> unsubscribeReminderRxJava(PB_IUserSettings.UnsubscribeReminderReq req) {
        return getApi().unsubscribeReminderRxJava(req);
    }

    public static PB_IUserSettings.UnsubscribeReminderResp unsubscribeReminderSync(PB_IUserSettings.UnsubscribeReminderReq req) {
        return getApi().unsubscribeReminderSync(req);
    }

    public static void updateBookmarkQuestionAsync(PB_EI_Bookmark.UpdateBookmarkQuestionReq req, RpcCallback<PB_EI_Bookmark.UpdateBookmarkQuestionResp> callback) {
        getApi().updateBookmarkQuestionAsync(req, callback);
    }

    public static Observable<PB_EI_Bookmark.UpdateBookmarkQuestionResp> updateBookmarkQuestionRxJava(PB_EI_Bookmark.UpdateBookmarkQuestionReq req) {
        return getApi().updateBookmarkQuestionRxJava(req);
    }

    public static PB_EI_Bookmark.UpdateBookmarkQuestionResp updateBookmarkQuestionSync(PB_EI_Bookmark.UpdateBookmarkQuestionReq req) {
        return getApi().updateBookmarkQuestionSync(req);
    }

    public static void updateNoteAsync(PB_EI_NOTE.UpdateNoteReq req, RpcCallback<PB_EI_NOTE.UpdateNoteResp> callback) {
        getApi().updateNoteAsync(req, callback);
    }

    public static Observable<PB_EI_NOTE.UpdateNoteResp> updateNoteRxJava(PB_EI_NOTE.UpdateNoteReq req) {
        return getApi().updateNoteRxJava(req);
    }

    public static PB_EI_NOTE.UpdateNoteResp updateNoteSync(PB_EI_NOTE.UpdateNoteReq req) {
        return getApi().updateNoteSync(req);
    }

    public static void updateOcrTextAsync(PB_QUESTION.UpdateOcrTextReq req, RpcCallback<PB_QUESTION.UpdateOcrTextResp> rpcCallback) {
        getApi().updateOcrTextAsync(req, rpcCallback);
    }

    public static Observable<PB_QUESTION.UpdateOcrTextResp> updateOcrTextRxJava(PB_QUESTION.UpdateOcrTextReq req) {
        return getApi().updateOcrTextRxJava(req);
    }

    public static PB_QUESTION.UpdateOcrTextResp updateOcrTextSync(PB_QUESTION.UpdateOcrTextReq req) {
        return getApi().updateOcrTextSync(req);
    }

    /**
     * updatePost and unBlockUser both come from PB_H_EI_COMMUNITY and are forwarded independently.
     * Neither depends on the other having been called.
     */
    public static void updatePostAsync(PB_H_EI_COMMUNITY.UpdatePostReq req, RpcCallback<PB_H_EI_COMMUNITY.UpdatePostResp> rpcCallback) {
        getApi().updatePostAsync(req, rpcCallback);
    }

    public static Observable<PB_H_EI_COMMUNITY.UpdatePostResp> updatePostRxJava(PB_H_EI_COMMUNITY.UpdatePostReq req) {
        return getApi().updatePostRxJava(req);
    }

    public static PB_H_EI_COMMUNITY.UpdatePostResp updatePostSync(PB_H_EI_COMMUNITY.UpdatePostReq req) {
        return getApi().updatePostSync(req);
    }

    /**
     * updateQuestion, updateOcrText and unlockQuestionAnswer all use PB_QUESTION types, but each
     * has its own request and response class. A request for one cannot stand in for another.
     */
    public static void updateQuestionAsync(PB_QUESTION.UpdateQuestionReq req, RpcCallback<PB_QUESTION.UpdateQuestionResp> callback) {
        getApi().updateQuestionAsync(req, callback);
    }

    public static Observable<PB_QUESTION.UpdateQuestionResp> updateQuestionRxJava(PB_QUESTION.UpdateQuestionReq req) {
        return getApi().updateQuestionRxJava(req);
    }

    public static PB_QUESTION.UpdateQuestionResp updateQuestionSync(PB_QUESTION.UpdateQuestionReq req) {
        return getApi().updateQuestionSync(req);
    }

    public static void updateUserGradeAsync(PB_User.UpdateUserGradeReq req, RpcCallback<PB_User.UpdateUserGradeResp> rpcCallback) {
        getApi().updateUserGradeAsync(req, rpcCallback);
    }

    public static Observable<PB_User.UpdateUserGradeResp> updateUserGradeRxJava(PB_User.UpdateUserGradeReq req) {
        return getApi().updateUserGradeRxJava(req);
    }

    public static PB_User.UpdateUserGradeResp updateUserGradeSync(PB_User.UpdateUserGradeReq req) {
        return getApi().updateUserGradeSync(req);
    }

    public static void updateUserInterestAsync(PB_EI_Topic.UpdateUserInterestReq req, RpcCallback<PB_EI_Topic.UpdateUserInterestResp> rpcCallback) {
        getApi().updateUserInterestAsync(req, rpcCallback);
    }

    public static Observable<PB_EI_Topic.UpdateUserInterestResp> updateUserInterestRxJava(PB_EI_Topic.UpdateUserInterestReq req) {
        return getApi().updateUserInterestRxJava(req);
    }

    public static PB_EI_Topic.UpdateUserInterestResp updateUserInterestSync(PB_EI_Topic.UpdateUserInterestReq req) {
        return getApi().updateUserInterestSync(req);
    }

    public static void updateUserSparkConfAsync(PB_EI_SPARK.UpdateUserSparkConfReq req, RpcCallback<PB_EI_SPARK.UpdateUserSparkConfResp> rpcCallback) {
        getApi().updateUserSparkConfAsync(req, rpcCallback);
    }

    public static Observable<PB_EI_SPARK.UpdateUserSparkConfResp> updateUserSparkConfRxJava(PB_EI_SPARK.UpdateUserSparkConfReq req) {
        return getApi().updateUserSparkConfRxJava(req);
    }

    public static PB_EI_SPARK.UpdateUserSparkConfResp updateUserSparkConfSync(PB_EI_SPARK.UpdateUserSparkConfReq req) {
        return getApi().updateUserSparkConfSync(req);
    }

    /**
     * The unversioned upload auth call lives in the PB_Auth package beside uploadGoogleAuth, apart
     * from the V2 and V3 image upload calls in PB_EHI_COMMON. Its response type is
     * PB_Auth.AuthResp, which differs from both later versions.
     */
    public static void uploadAuthAsync(PB_Auth.AuthReq req, RpcCallback<PB_Auth.AuthResp> callback) {
        getApi().uploadAuthAsync(req, callback);
    }

    public static Observable<PB_Auth.AuthResp> uploadAuthRxJava(PB_Auth.AuthReq req) {
        return getApi().uploadAuthRxJava(req);
    }

    public static PB_Auth.AuthResp uploadAuthSync(PB_Auth.AuthReq req) {
        return getApi().uploadAuthSync(req);
    }

    /**
     * V2 and V3 share one request type. Only the unversioned uploadAuth takes PB_Auth.AuthReq, so
     * a request built for uploadAuth cannot be passed here; a separate
     * PB_EHI_COMMON.ImageUploadAuthReq is needed.
     */
    public static void uploadAuthV2Async(PB_EHI_COMMON.ImageUploadAuthReq req, RpcCallback<PB_EHI_COMMON.ImageUploadAuthResp> rpcCallback) {
        getApi().uploadAuthV2Async(req, rpcCallback);
    }

    public static Observable<PB_EHI_COMMON.ImageUploadAuthResp> uploadAuthV2RxJava(PB_EHI_COMMON.ImageUploadAuthReq req) {
        return getApi().uploadAuthV2RxJava(req);
    }

    public static PB_EHI_COMMON.ImageUploadAuthResp uploadAuthV2Sync(PB_EHI_COMMON.ImageUploadAuthReq req) {
        return getApi().uploadAuthV2Sync(req);
    }

    /**
     * The V3 form takes the same PB_EHI_COMMON.ImageUploadAuthReq as V2 but yields
     * PB_EHI_COMMON.EncryptedImageUploadAuthResp. Moving a caller between V2 and V3 therefore
     * changes only how the response is handled, not how the request is built. All three V3 forms
     * share that response type.
     */
    public static void uploadAuthV3Async(PB_EHI_COMMON.ImageUploadAuthReq req, RpcCallback<PB_EHI_COMMON.EncryptedImageUploadAuthResp> rpcCallback) {
        getApi().uploadAuthV3Async(req, rpcCallback);
    }

    public static Observable<PB_EHI_COMMON.EncryptedImageUploadAuthResp> uploadAuthV3RxJava(PB_EHI_COMMON.ImageUploadAuthReq req) {
        return getApi().uploadAuthV3RxJava(req);
    }

    public static PB_EHI_COMMON.EncryptedImageUploadAuthResp uploadAuthV3Sync(PB_EHI_COMMON.ImageUploadAuthReq req) {
        return getApi().uploadAuthV3Sync(req);
    }

    /**
     * The Google auth upload shares the PB_Auth package with uploadAuth but has its own request
     * and response types. The two calls are not interchangeable.
     */
    public static void uploadGoogleAuthAsync(PB_Auth.UploadGoogleAuthReq req, RpcCallback<PB_Auth.UploadGoogleAuthResp> callback) {
        getApi().uploadGoogleAuthAsync(req, callback);
    }

    public static Observable<PB_Auth.UploadGoogleAuthResp> uploadGoogleAuthRxJava(PB_Auth.UploadGoogleAuthReq req) {
        return getApi().uploadGoogleAuthRxJava(req);
    }

    public static PB_Auth.UploadGoogleAuthResp uploadGoogleAuthSync(PB_Auth.UploadGoogleAuthReq req) {
        return getApi().uploadGoogleAuthSync(req);
    }

    /**
     * useTicket takes EIUseTicketReq from the same PB_EI_Ticket package as the two refund calls.
     * It is forwarded on its own, with no check against either refund call.
     */
    public static void useTicketAsync(PB_EI_Ticket.EIUseTicketReq req, RpcCallback<PB_EI_Ticket.EIUseTicketResp> callback) {
        getApi().useTicketAsync(req, callback);
    }

    public static Observable<PB_EI_Ticket.EIUseTicketResp> useTicketRxJava(PB_EI_Ticket.EIUseTicketReq req) {
        return getApi().useTicketRxJava(req);
    }

    public static PB_EI_Ticket.EIUseTicketResp useTicketSync(PB_EI_Ticket.EIUseTicketReq req) {
        return getApi().useTicketSync(req);
    }

    /**
     * usedFeature and unsubscribeReminder both take PB_IUserSettings request types and are
     * forwarded with no added state.
     */
    public static void usedFeatureAsync(PB_IUserSettings.UsedFeatureReq req, RpcCallback<PB_IUserSettings.UsedFeatureResp> rpcCallback) {
        getApi().usedFeatureAsync(req, rpcCallback);
    }

    public static Observable<PB_IUserSettings.UsedFeatureResp> usedFeatureRxJava(PB_IUserSettings.UsedFeatureReq req) {
        return getApi().usedFeatureRxJava(req);
    }

    public static PB_IUserSettings.UsedFeatureResp usedFeatureSync(PB_IUserSettings.UsedFeatureReq req) {
        return getApi().usedFeatureSync(req);
    }

    /**
     * Check-in and check-out are separate operations with their own request and response types.
     * Nothing here pairs or orders them, so any sequence between the two is kept by callers.
     */
    public static void userCheckInAsync(PB_User.UserCheckInReq req, RpcCallback<PB_User.UserCheckInResp> rpcCallback) {
        getApi().userCheckInAsync(req, rpcCallback);
    }

    public static Observable<PB_User.UserCheckInResp> userCheckInRxJava(PB_User.UserCheckInReq req) {
        return getApi().userCheckInRxJava(req);
    }

    public static PB_User.UserCheckInResp userCheckInSync(PB_User.UserCheckInReq req) {
        return getApi().userCheckInSync(req);
    }

    public static void userCheckOutAsync(PB_User.UserCheckOutReq req, RpcCallback<PB_User.UserCheckOutResp> rpcCallback) {
        getApi().userCheckOutAsync(req, rpcCallback);
    }

    public static Observable<PB_User.UserCheckOutResp> userCheckOutRxJava(PB_User.UserCheckOutReq req) {
        return getApi().userCheckOutRxJava(req);
    }

    public static PB_User.UserCheckOutResp userCheckOutSync(PB_User.UserCheckOutReq req) {
        return getApi().userCheckOutSync(req);
    }

    /**
     * Static facade over getApi(). Every method forwards its argument unchanged and returns whatever
     * the delegate returns. It adds no null check, retry or thread switch, so a null request reaches
     * the delegate as-is. The class is final and all members are static, so it is used without an
     * instance.
     */


    /**
     * Callback form. The result arrives through the callback rather than a return value, and this
     * method returns as soon as the delegate call returns.
     */
    public static void userCreateTeamAsync(PB_TEAM_TICKETS_NEEDLESS.UserCreateTeamReq req, RpcCallback<PB_TEAM_TICKETS_NEEDLESS.UserCreateTeamResp> callback) {
        getApi().userCreateTeamAsync(req, callback);
    }

    /**
     * Observable form. The wrapper returns the delegate's Observable directly and does not
     * subscribe, so what happens before subscription is up to that Observable.
     */
    public static Observable<PB_TEAM_TICKETS_NEEDLESS.UserCreateTeamResp> userCreateTeamRxJava(PB_TEAM_TICKETS_NEEDLESS.UserCreateTeamReq req) {
        return getApi().userCreateTeamRxJava(req);
    }

    /**
     * Blocking form. It returns the response itself, so it holds the calling thread until the
     * delegate produces a result or throws, and any exception propagates to the caller unchanged.
     */
    public static PB_TEAM_TICKETS_NEEDLESS.UserCreateTeamResp userCreateTeamSync(PB_TEAM_TICKETS_NEEDLESS.UserCreateTeamReq req) {
        return getApi().userCreateTeamSync(req);
    }

    public static void userJoinTeamAsync(PB_TEAM_TICKETS_NEEDLESS.UserJoinTeamReq req, RpcCallback<PB_TEAM_TICKETS_NEEDLESS.UserJoinTeamResp> callback) {
        getApi().userJoinTeamAsync(req, callback);
    }

    public static Observable<PB_TEAM_TICKETS_NEEDLESS.UserJoinTeamResp> userJoinTeamRxJava(PB_TEAM_TICKETS_NEEDLESS.UserJoinTeamReq req) {
        return getApi().userJoinTeamRxJava(req);
    }

    public static PB_TEAM_TICKETS_NEEDLESS.UserJoinTeamResp userJoinTeamSync(PB_TEAM_TICKETS_NEEDLESS.UserJoinTeamReq req) {
        return getApi().userJoinTeamSync(req);
    }

    /**
     * This is a separate call from userJoinTeam, with its own request and response types. One
     * message cannot be passed to the other method.
     */
    public static void userJoinTeamToHelpAsync(PB_TEAM_TICKETS_NEEDLESS.UserJoinTeamToHelpReq req, RpcCallback<PB_TEAM_TICKETS_NEEDLESS.UserJoinTeamToHelpResp> callback) {
        getApi().userJoinTeamToHelpAsync(req, callback);
    }

    public static Observable<PB_TEAM_TICKETS_NEEDLESS.UserJoinTeamToHelpResp> userJoinTeamToHelpRxJava(PB_TEAM_TICKETS_NEEDLESS.UserJoinTeamToHelpReq req) {
        return getApi().userJoinTeamToHelpRxJava(req);
    }

    public static PB_TEAM_TICKETS_NEEDLESS.UserJoinTeamToHelpResp userJoinTeamToHelpSync(PB_TEAM_TICKETS_NEEDLESS.UserJoinTeamToHelpReq req) {
        return getApi().userJoinTeamToHelpSync(req);
    }

    /**
     * Spark record lookups use the PB_EI_SPARK messages. Like every wrapper here, the three forms
     * differ only in how the result is delivered, not in what is sent.
     */
    public static void userSparkRecordsAsync(PB_EI_SPARK.UserSparkRecordsReq req, RpcCallback<PB_EI_SPARK.UserSparkRecordsResp> callback) {
        getApi().userSparkRecordsAsync(req, callback);
    }

    public static Observable<PB_EI_SPARK.UserSparkRecordsResp> userSparkRecordsRxJava(PB_EI_SPARK.UserSparkRecordsReq req) {
        return getApi().userSparkRecordsRxJava(req);
    }

    public static PB_EI_SPARK.UserSparkRecordsResp userSparkRecordsSync(PB_EI_SPARK.UserSparkRecordsReq req) {
        return getApi().userSparkRecordsSync(req);
    }

    /**
     * This uses the same PB_Invitation message set as acquireInvitationCode in the interface
     * below.
     */
    public static void verifySchoolEmailAsync(PB_Invitation.VerifySchoolEmailReq req, RpcCallback<PB_Invitation.VerifySchoolEmailResp> callback) {
        getApi().verifySchoolEmailAsync(req, callback);
    }

    public static Observable<PB_Invitation.VerifySchoolEmailResp> verifySchoolEmailRxJava(PB_Invitation.VerifySchoolEmailReq req) {
        return getApi().verifySchoolEmailRxJava(req);
    }

    public static PB_Invitation.VerifySchoolEmailResp verifySchoolEmailSync(PB_Invitation.VerifySchoolEmailReq req) {
        return getApi().verifySchoolEmailSync(req);
    }

    public static void videoDetailAsync(PB_EI_COMMERCE_VIDEO.VideoDetailReq req, RpcCallback<PB_EI_COMMERCE_VIDEO.VideoDetailResp> callback) {
        getApi().videoDetailAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_VIDEO.VideoDetailResp> videoDetailRxJava(PB_EI_COMMERCE_VIDEO.VideoDetailReq req) {
        return getApi().videoDetailRxJava(req);
    }

    public static PB_EI_COMMERCE_VIDEO.VideoDetailResp videoDetailSync(PB_EI_COMMERCE_VIDEO.VideoDetailReq req) {
        return getApi().videoDetailSync(req);
    }

    public static void voteCommentAsync(PB_H_EI_COMMUNITY.VoteCommentReq req, RpcCallback<PB_H_EI_COMMUNITY.VoteCommentResp> callback) {
        getApi().voteCommentAsync(req, callback);
    }

    public static Observable<PB_H_EI_COMMUNITY.VoteCommentResp> voteCommentRxJava(PB_H_EI_COMMUNITY.VoteCommentReq req) {
        return getApi().voteCommentRxJava(req);
    }

    public static PB_H_EI_COMMUNITY.VoteCommentResp voteCommentSync(PB_H_EI_COMMUNITY.VoteCommentReq req) {
        return getApi().voteCommentSync(req);
    }

    /**
     * The web order calls from here to webSubscriptionReActive share the PB_EI_COMMERCE_ORDER
     * message set, and each repeats the same Async, RxJava and Sync triple.
     */
    public static void webAggregateInitTradeAsync(PB_EI_COMMERCE_ORDER.WebAggregateInitTradeReq req, RpcCallback<PB_EI_COMMERCE_ORDER.WebAggregateInitTradeResp> callback) {
        getApi().webAggregateInitTradeAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_ORDER.WebAggregateInitTradeResp> webAggregateInitTradeRxJava(PB_EI_COMMERCE_ORDER.WebAggregateInitTradeReq req) {
        return getApi().webAggregateInitTradeRxJava(req);
    }

    public static PB_EI_COMMERCE_ORDER.WebAggregateInitTradeResp webAggregateInitTradeSync(PB_EI_COMMERCE_ORDER.WebAggregateInitTradeReq req) {
        return getApi().webAggregateInitTradeSync(req);
    }

    /**
     * This RPC takes WebCreateOrderRequest, not a ...Req type like its neighbours, and the
     * parameter is named request. Callers must build that exact class.
     */
    public static void webCreateOrderAsync(PB_EI_COMMERCE_ORDER.WebCreateOrderRequest request, RpcCallback<PB_EI_COMMERCE_ORDER.WebCreateOrderResp> callback) {
        getApi().webCreateOrderAsync(request, callback);
    }

    public static Observable<PB_EI_COMMERCE_ORDER.WebCreateOrderResp> webCreateOrderRxJava(PB_EI_COMMERCE_ORDER.WebCreateOrderRequest request) {
        return getApi().webCreateOrderRxJava(request);
    }

    public static PB_EI_COMMERCE_ORDER.WebCreateOrderResp webCreateOrderSync(PB_EI_COMMERCE_ORDER.WebCreateOrderRequest request) {
        return getApi().webCreateOrderSync(request);
    }

    public static void webGenDropInSdkNonceAsync(PB_EI_COMMERCE_ORDER.WebGenDropInSdkNonceReq req, RpcCallback<PB_EI_COMMERCE_ORDER.WebGenDropInSdkNonceResp> callback) {
        getApi().webGenDropInSdkNonceAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_ORDER.WebGenDropInSdkNonceResp> webGenDropInSdkNonceRxJava(PB_EI_COMMERCE_ORDER.WebGenDropInSdkNonceReq req) {
        return getApi().webGenDropInSdkNonceRxJava(req);
    }

    public static PB_EI_COMMERCE_ORDER.WebGenDropInSdkNonceResp webGenDropInSdkNonceSync(PB_EI_COMMERCE_ORDER.WebGenDropInSdkNonceReq req) {
        return getApi().webGenDropInSdkNonceSync(req);
    }

    public static void webGetOrderResultAsync(PB_EI_COMMERCE_ORDER.WebGetOrderResultReq req, RpcCallback<PB_EI_COMMERCE_ORDER.WebGetOrderResultResp> callback) {
        getApi().webGetOrderResultAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_ORDER.WebGetOrderResultResp> webGetOrderResultRxJava(PB_EI_COMMERCE_ORDER.WebGetOrderResultReq req) {
        return getApi().webGetOrderResultRxJava(req);
    }

    public static PB_EI_COMMERCE_ORDER.WebGetOrderResultResp webGetOrderResultSync(PB_EI_COMMERCE_ORDER.WebGetOrderResultReq req) {
        return getApi().webGetOrderResultSync(req);
    }

    public static void webIapInitTradeAsync(PB_EI_COMMERCE_ORDER.WebIapInitTradeReq req, RpcCallback<PB_EI_COMMERCE_ORDER.WebIapInitTradeResp> callback) {
        getApi().webIapInitTradeAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_ORDER.WebIapInitTradeResp> webIapInitTradeRxJava(PB_EI_COMMERCE_ORDER.WebIapInitTradeReq req) {
        return getApi().webIapInitTradeRxJava(req);
    }

    public static PB_EI_COMMERCE_ORDER.WebIapInitTradeResp webIapInitTradeSync(PB_EI_COMMERCE_ORDER.WebIapInitTradeReq req) {
        return getApi().webIapInitTradeSync(req);
    }

    public static void webSubscriptionCancelAsync(PB_EI_COMMERCE_ORDER.WebSubscriptionCancelReq req, RpcCallback<PB_EI_COMMERCE_ORDER.WebSubscriptionCancelResp> callback) {
        getApi().webSubscriptionCancelAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_ORDER.WebSubscriptionCancelResp> webSubscriptionCancelRxJava(PB_EI_COMMERCE_ORDER.WebSubscriptionCancelReq req) {
        return getApi().webSubscriptionCancelRxJava(req);
    }

    public static PB_EI_COMMERCE_ORDER.WebSubscriptionCancelResp webSubscriptionCancelSync(PB_EI_COMMERCE_ORDER.WebSubscriptionCancelReq req) {
        return getApi().webSubscriptionCancelSync(req);
    }

    /**
     * "ReActive" is kept exactly as in the request and response type names, so the wrapper names
     * match the generated messages.
     */
    public static void webSubscriptionReActiveAsync(PB_EI_COMMERCE_ORDER.WebSubscriptionReActiveReq req, RpcCallback<PB_EI_COMMERCE_ORDER.WebSubscriptionReActiveResp> callback) {
        getApi().webSubscriptionReActiveAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_ORDER.WebSubscriptionReActiveResp> webSubscriptionReActiveRxJava(PB_EI_COMMERCE_ORDER.WebSubscriptionReActiveReq req) {
        return getApi().webSubscriptionReActiveRxJava(req);
    }

    public static PB_EI_COMMERCE_ORDER.WebSubscriptionReActiveResp webSubscriptionReActiveSync(PB_EI_COMMERCE_ORDER.WebSubscriptionReActiveReq req) {
        return getApi().webSubscriptionReActiveSync(req);
    }

    /**
     * Each RPC is declared three times with identical annotations: a callback variant returning
     * void, an RxJava variant returning an Observable, and a blocking variant returning the
     * response. Changing a route, flag or serializer on only one of the three makes that variant
     * reach a different endpoint or encode differently from the others.
     */
    public interface HIServiceApi {
        /**
         * Interface fields are implicitly public static final, so this is one shared constant and
         * not state held by any implementation. It is the only field here and keeps SerializeType
         * referenced from the interface body as well as from the annotations.
         */
        Class clazz = SerializeType.class;

        /**
         * RpcMethodName packs the HTTP verb and path into one string after a leading "$", here
         * POST to /ehi/ad/cash. RpcSerialize(SerializeType.PB) marks the body as protobuf, which
         * matches the generated PB_ request and response types.
         */
        @RpcFlag(
            true
        )
        @RpcMethodName("$POST /ehi/ad/cash")
        @RpcSerialize(SerializeType.PB)
        void aDCashAsync(PB_EI_COMMERCE_AD.ADCashReq req, RpcCallback<PB_EI_COMMERCE_AD.ADCashResp> callback);

        @RpcFlag(
            true
        )
        @RpcMethodName("$POST /ehi/ad/cash")
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_COMMERCE_AD.ADCashResp> aDCashRxJava(PB_EI_COMMERCE_AD.ADCashReq req);

        @RpcFlag(
            true
        )
        @RpcMethodName("$POST /ehi/ad/cash")
        @RpcSerialize(SerializeType.PB)
        PB_EI_COMMERCE_AD.ADCashResp aDCashSync(PB_EI_COMMERCE_AD.ADCashReq req);

        @RpcFlag(
            true
        )
        @RpcMethodName("$POST /ehi/ad/config")
        @RpcSerialize(SerializeType.PB)
        void aDConfigAsync(PB_EI_COMMERCE_AD.ADConfigReq req, RpcCallback<PB_EI_COMMERCE_AD.ADConfigResp> callback);

        @RpcFlag(
            true
        )
        @RpcMethodName("$POST /ehi/ad/config")
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_COMMERCE_AD.ADConfigResp> aDConfigRxJava(PB_EI_COMMERCE_AD.ADConfigReq req);

        @RpcFlag(
            true
        )
        @RpcMethodName("$POST /ehi/ad/config")
        @RpcSerialize(SerializeType.PB)
        PB_EI_COMMERCE_AD.ADConfigResp aDConfigSync(PB_EI_COMMERCE_AD.ADConfigReq req);

        @RpcFlag(
            true
        )
        @RpcMethodName("$POST /ehi/ad/finish_watch")
        @RpcSerialize(SerializeType.PB)
        void aDFinishWatchAsync(PB_EI_COMMERCE_AD.ADFinishWatchReq req, RpcCallback<PB_EI_COMMERCE_AD.ADFinishWatchResp> callback);

        @RpcFlag(
            true
        )
        @RpcMethodName("$POST /ehi/ad/finish_watch")
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_COMMERCE_AD.ADFinishWatchResp> aDFinishWatchRxJava(PB_EI_COMMERCE_AD.ADFinishWatchReq req);

        @RpcFlag(
            true
        )
        @RpcMethodName("$POST /ehi/ad/finish_watch")
        @RpcSerialize(SerializeType.PB)
        PB_EI_COMMERCE_AD.ADFinishWatchResp aDFinishWatchSync(PB_EI_COMMERCE_AD.ADFinishWatchReq req);

        @RpcFlag(
            true
        )
        @RpcMethodName("$POST /ehi/ad/point_migration")
        @RpcSerialize(SerializeType.PB)
        void aDPointMigrationAsync(PB_EI_COMMERCE_AD.ADPointMigrationReq req, RpcCallback<PB_EI_COMMERCE_AD.ADPointMigrationResp> callback);

        @RpcFlag(
            true
        )
        @RpcMethodName("$POST /ehi/ad/point_migration")
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_COMMERCE_AD.ADPointMigrationResp> aDPointMigrationRxJava(PB_EI_COMMERCE_AD.ADPointMigrationReq req);

        @RpcFlag(
            true
        )
        @RpcMethodName("$POST /ehi/ad/point_migration")
        @RpcSerialize(SerializeType.PB)
        PB_EI_COMMERCE_AD.ADPointMigrationResp aDPointMigrationSync(PB_EI_COMMERCE_AD.ADPointMigrationReq req);

        @RpcFlag(
            true
        )
        @RpcMethodName("$POST /ehi/ad/unlock_answer")
        @RpcSerialize(SerializeType.PB)
        void aDUnlockAnswerAsync(PB_EI_COMMERCE_AD.ADUnlockAnswerReq req, RpcCallback<PB_EI_COMMERCE_AD.ADUnlockAnswerResp> callback);

        @RpcFlag(
            true
        )
        @RpcMethodName("$POST /ehi/ad/unlock_answer")
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_COMMERCE_AD.ADUnlockAnswerResp> aDUnlockAnswerRxJava(PB_EI_COMMERCE_AD.ADUnlockAnswerReq req);

        @RpcFlag(
            true
        )
        @RpcMethodName("$POST /ehi/ad/unlock_answer")
        @RpcSerialize(SerializeType.PB)
        PB_EI_COMMERCE_AD.ADUnlockAnswerResp aDUnlockAnswerSync(PB_EI_COMMERCE_AD.ADUnlockAnswerReq req);

        /**
         * The route segment is "watch_process" while the method names say WatchProgress. Search by
         * the path string, not the method name, when matching this call to its server route. All
         * three variants below must keep the same path.
         */
        @RpcFlag(
            true
        )
        @RpcMethodName("$POST /ehi/ad/watch_process")
        @RpcSerialize(SerializeType.PB)
        void aDWatchProgressAsync(PB_EI_COMMERCE_AD.ADWatchProgressReq req, RpcCallback<PB_EI_COMMERCE_AD.ADWatchProgressResp> callback);

        @RpcFlag(
            true
        )
        @RpcMethodName("$POST /ehi/ad/watch_process")
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_COMMERCE_AD.ADWatchProgressResp> aDWatchProgressRxJava(PB_EI_COMMERCE_AD.ADWatchProgressReq req);

        @RpcFlag(
            true
        )
        @RpcMethodName("$POST /ehi/ad/watch_process")
        @RpcSerialize(SerializeType.PB)
        PB_EI_COMMERCE_AD.ADWatchProgressResp aDWatchProgressSync(PB_EI_COMMERCE_AD.ADWatchProgressReq req);

        /**
         * The invitation route sits under /ehi/invitation rather than /ehi/ad. Only the path
         * string decides which server handler is reached, not the Java method name.
         */
        @RpcFlag(
            true
        )
        @RpcMethodName("$POST /ehi/invitation/code/acquire")
        @RpcSerialize(SerializeType.PB)
        void acquireInvitationCodeAsync(PB_Invitation.AcquireInvitationCodeReq req, RpcCallback<PB_Invitation.AcquireInvitationCodeResp> callback);

        @RpcFlag(
            true
        )
        @RpcMethodName("$POST /ehi/invitation/code/acquire")
        @RpcSerialize(SerializeType.PB)
        Observable<PB_Invitation.AcquireInvitationCodeResp> acquireInvitationCodeRxJava(PB_Invitation.AcquireInvitationCodeReq req);

        @RpcFlag(
            true
        )
        @RpcMethodName("$POST /ehi/invitation/code/acquire")
        @RpcSerialize(SerializeType.PB)
        PB_Invitation.AcquireInvitationCodeResp acquireInvitationCodeSync(PB_Invitation.AcquireInvitationCodeReq req);

        /**
         * Only the callback form of this RPC is declared in the interface. No RxJava or blocking
         * variant exists here to keep in step.
         */
        @RpcFlag(
            true
        )
        @RpcMethodName("$POST /ehi/activity/tickets/add")
        @RpcSerialize(SerializeType.PB)
        void activityAddTicketsAsync(PB_EI_Activity.ActivityAddTicketsReq req, RpcCallback<PB_EI_Activity.ActivityAddTicketsResp> callback);
// RPC endpoints of the HI service, declared in asynchronous, RxJava and synchronous forms.
    /**
     * In the Sync form the response is the return value, so the calling thread waits until the
     * round trip is over.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/activity/tickets/add")
    @RpcFlag(true)
    PB_EI_Activity.ActivityAddTicketsResp activityAddTicketsSync(PB_EI_Activity.ActivityAddTicketsReq request);

    /**
     * This endpoint is declared in Sync and RxJava forms only, so callback-style callers subscribe
     * to this Observable instead.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/activity/tickets/add")
    @RpcFlag(true)
    Observable<PB_EI_Activity.ActivityAddTicketsResp> activityAddTicketsRxJava(PB_EI_Activity.ActivityAddTicketsReq request);

    /**
     * Sync, RxJava and Async forms repeat the same "$POST /ehi/activity/display" string and the
     * same annotations, and must be changed together.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/activity/display")
    @RpcFlag(true)
    PB_EI_Activity.ActivityDisplayResp activityDisplaySync(PB_EI_Activity.ActivityDisplayReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/activity/display")
    @RpcFlag(true)
    Observable<PB_EI_Activity.ActivityDisplayResp> activityDisplayRxJava(PB_EI_Activity.ActivityDisplayReq request);

    /**
     * In the Async form the result reaches the caller through the callback rather than a return
     * value.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/activity/display")
    @RpcFlag(true)
    void activityDisplayAsync(PB_EI_Activity.ActivityDisplayReq request, RpcCallback<PB_EI_Activity.ActivityDisplayResp> callback);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/privacy/add")
    @RpcFlag(true)
    PB_EI_PRIVACY.AddPrivacyPolicyDeviceResp addPrivacyPolicyDeviceSync(PB_EI_PRIVACY.AddPrivacyPolicyDeviceReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/privacy/add")
    @RpcFlag(true)
    Observable<PB_EI_PRIVACY.AddPrivacyPolicyDeviceResp> addPrivacyPolicyDeviceRxJava(PB_EI_PRIVACY.AddPrivacyPolicyDeviceReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/privacy/add")
    @RpcFlag(true)
    void addPrivacyPolicyDeviceAsync(PB_EI_PRIVACY.AddPrivacyPolicyDeviceReq request, RpcCallback<PB_EI_PRIVACY.AddPrivacyPolicyDeviceResp> callback);

    /**
     * This admin path takes an AddTicketsByEmail request from the PB_EI_Admin package. It is a
     * different call from activityAddTickets*, which posts an ActivityAddTickets request to
     * /ehi/activity/tickets/add.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/admin/add_tickets_by_email")
    @RpcFlag(true)
    PB_EI_Admin.AddTicketsByEmailResp addTicketsByEmailSync(PB_EI_Admin.AddTicketsByEmailReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/admin/add_tickets_by_email")
    @RpcFlag(true)
    Observable<PB_EI_Admin.AddTicketsByEmailResp> addTicketsByEmailRxJava(PB_EI_Admin.AddTicketsByEmailReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/admin/add_tickets_by_email")
    @RpcFlag(true)
    void addTicketsByEmailAsync(PB_EI_Admin.AddTicketsByEmailReq request, RpcCallback<PB_EI_Admin.AddTicketsByEmailResp> callback);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/tutor_pro/recharge")
    @RpcFlag(true)
    PB_TUTORPRO.AgreeTutorProRechargeResp agreeTutorProRechargeSync(PB_TUTORPRO.AgreeTutorProRechargeReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/tutor_pro/recharge")
    @RpcFlag(true)
    Observable<PB_TUTORPRO.AgreeTutorProRechargeResp> agreeTutorProRechargeRxJava(PB_TUTORPRO.AgreeTutorProRechargeReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/tutor_pro/recharge")
    @RpcFlag(true)
    void agreeTutorProRechargeAsync(PB_TUTORPRO.AgreeTutorProRechargeReq request, RpcCallback<PB_TUTORPRO.AgreeTutorProRechargeResp> callback);

    /**
     * /ehi/tutor/ask and /ehi/tutor_pro/ask are separate endpoints with separate request types,
     * PB_QUESTION and PB_TUTORPRO. The shared "ask" suffix does not make them interchangeable.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/tutor/ask")
    @RpcFlag(true)
    PB_QUESTION.AskForTutorResp askForTutorSync(PB_QUESTION.AskForTutorReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/tutor/ask")
    @RpcFlag(true)
    Observable<PB_QUESTION.AskForTutorResp> askForTutorRxJava(PB_QUESTION.AskForTutorReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/tutor/ask")
    @RpcFlag(true)
    void askForTutorAsync(PB_QUESTION.AskForTutorReq request, RpcCallback<PB_QUESTION.AskForTutorResp> callback);

    /**
     * ask_by_ads and ask_by_ticket both take PB_EI_Ticket messages but post to different paths.
     * The package of the request type alone does not identify the endpoint.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/tutor/ask_by_ads")
    @RpcFlag(true)
    PB_EI_Ticket.AskTutorByAdsResp askTutorByAdsSync(PB_EI_Ticket.AskTutorByAdsReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/tutor/ask_by_ads")
    @RpcFlag(true)
    Observable<PB_EI_Ticket.AskTutorByAdsResp> askTutorByAdsRxJava(PB_EI_Ticket.AskTutorByAdsReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/tutor/ask_by_ads")
    @RpcFlag(true)
    void askTutorByAdsAsync(PB_EI_Ticket.AskTutorByAdsReq request, RpcCallback<PB_EI_Ticket.AskTutorByAdsResp> callback);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/tutor/ask_by_ticket")
    @RpcFlag(true)
    PB_EI_Ticket.AskTutorByTicketResp askTutorByTicketSync(PB_EI_Ticket.AskTutorByTicketReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/tutor/ask_by_ticket")
    @RpcFlag(true)
    Observable<PB_EI_Ticket.AskTutorByTicketResp> askTutorByTicketRxJava(PB_EI_Ticket.AskTutorByTicketReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/tutor/ask_by_ticket")
    @RpcFlag(true)
    void askTutorByTicketAsync(PB_EI_Ticket.AskTutorByTicketReq request, RpcCallback<PB_EI_Ticket.AskTutorByTicketResp> callback);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/tutor_pro/ask")
    @RpcFlag(true)
    PB_TUTORPRO.AskTutorProResp askTutorProSync(PB_TUTORPRO.AskTutorProReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/tutor_pro/ask")
    @RpcFlag(true)
    Observable<PB_TUTORPRO.AskTutorProResp> askTutorProRxJava(PB_TUTORPRO.AskTutorProReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/tutor_pro/ask")
    @RpcFlag(true)
    void askTutorProAsync(PB_TUTORPRO.AskTutorProReq request, RpcCallback<PB_TUTORPRO.AskTutorProResp> callback);

    /**
     * These methods post AssetConvert messages to /ehi/commerce/asset/convert under the
     * assertConvert prefix. Search by that prefix or by the path to find all three forms.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/commerce/asset/convert")
    @RpcFlag(true)
    PB_EI_COMMERCE_PLUS.AssetConvertResp assertConvertSync(PB_EI_COMMERCE_PLUS.AssetConvertReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/commerce/asset/convert")
    @RpcFlag(true)
    Observable<PB_EI_COMMERCE_PLUS.AssetConvertResp> assertConvertRxJava(PB_EI_COMMERCE_PLUS.AssetConvertReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/commerce/asset/convert")
    @RpcFlag(true)
    void assertConvertAsync(PB_EI_COMMERCE_PLUS.AssetConvertReq request, RpcCallback<PB_EI_COMMERCE_PLUS.AssetConvertResp> callback);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/chat/ai_tutor_component/batch_get")
    @RpcFlag(true)
    PB_EI_CHAT.BatchGetAITutorComponentsResp batchGetAITutorComponentsSync(PB_EI_CHAT.BatchGetAITutorComponentsReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/chat/ai_tutor_component/batch_get")
    @RpcFlag(true)
    Observable<PB_EI_CHAT.BatchGetAITutorComponentsResp> batchGetAITutorComponentsRxJava(PB_EI_CHAT.BatchGetAITutorComponentsReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/chat/ai_tutor_component/batch_get")
    @RpcFlag(true)
    void batchGetAITutorComponentsAsync(PB_EI_CHAT.BatchGetAITutorComponentsReq request, RpcCallback<PB_EI_CHAT.BatchGetAITutorComponentsResp> callback);

    /**
     * The Java name says batchReport, while the path is /ehi/question/batch/event. Both names
     * refer to this one endpoint.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/question/batch/event")
    @RpcFlag(true)
    PB_QUESTION.BatchReportQuestionEventResp batchReportQuestionEventSync(PB_QUESTION.BatchReportQuestionEventReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/question/batch/event")
    @RpcFlag(true)
    Observable<PB_QUESTION.BatchReportQuestionEventResp> batchReportQuestionEventRxJava(PB_QUESTION.BatchReportQuestionEventReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/question/batch/event")
    @RpcFlag(true)
    void batchReportQuestionEventAsync(PB_QUESTION.BatchReportQuestionEventReq request, RpcCallback<PB_QUESTION.BatchReportQuestionEventResp> callback);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/invitation/code/bind")
    @RpcFlag(true)
    PB_Invitation.BindInvitationCodeResp bindInvitationCodeSync(PB_Invitation.BindInvitationCodeReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/invitation/code/bind")
    @RpcFlag(true)
    Observable<PB_Invitation.BindInvitationCodeResp> bindInvitationCodeRxJava(PB_Invitation.BindInvitationCodeReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/invitation/code/bind")
    @RpcFlag(true)
    void bindInvitationCodeAsync(PB_Invitation.BindInvitationCodeReq request, RpcCallback<PB_Invitation.BindInvitationCodeResp> callback);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/spark/bind")
    @RpcFlag(true)
    PB_EI_SPARK.BindSparkTmplResp bindSparkTmplSync(PB_EI_SPARK.BindSparkTmplReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/spark/bind")
    @RpcFlag(true)
    Observable<PB_EI_SPARK.BindSparkTmplResp> bindSparkTmplRxJava(PB_EI_SPARK.BindSparkTmplReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/spark/bind")
    @RpcFlag(true)
    void bindSparkTmplAsync(PB_EI_SPARK.BindSparkTmplReq request, RpcCallback<PB_EI_SPARK.BindSparkTmplResp> callback);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/community/block/list")
    @RpcFlag(true)
    PB_H_EI_COMMUNITY.BlockListResp blockListSync(PB_H_EI_COMMUNITY.BlockListReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/community/block/list")
    @RpcFlag(true)
    Observable<PB_H_EI_COMMUNITY.BlockListResp> blockListRxJava(PB_H_EI_COMMUNITY.BlockListReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/community/block/list")
    @RpcFlag(true)
    void blockListAsync(PB_H_EI_COMMUNITY.BlockListReq request, RpcCallback<PB_H_EI_COMMUNITY.BlockListResp> callback);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/community/block/user")
    @RpcFlag(true)
    PB_H_EI_COMMUNITY.BlockUserResp blockUserSync(PB_H_EI_COMMUNITY.BlockUserReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/community/block/user")
    @RpcFlag(true)
    Observable<PB_H_EI_COMMUNITY.BlockUserResp> blockUserRxJava(PB_H_EI_COMMUNITY.BlockUserReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/community/block/user")
    @RpcFlag(true)
    void blockUserAsync(PB_H_EI_COMMUNITY.BlockUserReq request, RpcCallback<PB_H_EI_COMMUNITY.BlockUserResp> callback);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/commerce/courses/bought")
    @RpcFlag(true)
    PB_EI_COMMERCE_VIDEO.BoughtCoursesResp boughtCoursesSync(PB_EI_COMMERCE_VIDEO.BoughtCoursesReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/commerce/courses/bought")
    @RpcFlag(true)
    Observable<PB_EI_COMMERCE_VIDEO.BoughtCoursesResp> boughtCoursesRxJava(PB_EI_COMMERCE_VIDEO.BoughtCoursesReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/commerce/courses/bought")
    @RpcFlag(true)
    void boughtCoursesAsync(PB_EI_COMMERCE_VIDEO.BoughtCoursesReq request, RpcCallback<PB_EI_COMMERCE_VIDEO.BoughtCoursesResp> callback);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/question/cancel_crowd")
    @RpcFlag(true)
    PB_QUESTION.CancelCrowdSolvingResp cancelCrowdSolvingSync(PB_QUESTION.CancelCrowdSolvingReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/question/cancel_crowd")
    @RpcFlag(true)
    Observable<PB_QUESTION.CancelCrowdSolvingResp> cancelCrowdSolvingRxJava(PB_QUESTION.CancelCrowdSolvingReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/question/cancel_crowd")
    @RpcFlag(true)
    void cancelCrowdSolvingAsync(PB_QUESTION.CancelCrowdSolvingReq request, RpcCallback<PB_QUESTION.CancelCrowdSolvingResp> callback);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/tutor_pro/cancel")
    @RpcFlag(true)
    PB_TUTORPRO.CancelTutorProResp cancelTutorProSync(PB_TUTORPRO.CancelTutorProReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/tutor_pro/cancel")
    @RpcFlag(true)
    Observable<PB_TUTORPRO.CancelTutorProResp> cancelTutorProRxJava(PB_TUTORPRO.CancelTutorProReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/tutor_pro/cancel")
    @RpcFlag(true)
    void cancelTutorProAsync(PB_TUTORPRO.CancelTutorProReq request, RpcCallback<PB_TUTORPRO.CancelTutorProResp> callback);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/teacher/change")
    @RpcFlag(true)
    PB_EI_Teacher.EIChangeTeacherResp changeTeacherSync(PB_EI_Teacher.EIChangeTeacherReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/teacher/change")
    @RpcFlag(true)
    Observable<PB_EI_Teacher.EIChangeTeacherResp> changeTeacherRxJava(PB_EI_Teacher.EIChangeTeacherReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/teacher/change")
    @RpcFlag(true)
    void changeTeacherAsync(PB_EI_Teacher.EIChangeTeacherReq request, RpcCallback<PB_EI_Teacher.EIChangeTeacherResp> callback);

    /**
     * changeTicket sits under /ehi/admin next to addTicketsByEmail. It carries the same
     * serialization and flag as the user-facing calls, and nothing in this interface separates
     * admin calls from the others.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/admin/change_ticket")
    @RpcFlag(true)
    PB_EI_Admin.ChangeTicketResp changeTicketSync(PB_EI_Admin.ChangeTicketReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/admin/change_ticket")
    @RpcFlag(true)
    Observable<PB_EI_Admin.ChangeTicketResp> changeTicketRxJava(PB_EI_Admin.ChangeTicketReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/admin/change_ticket")
    @RpcFlag(true)
    void changeTicketAsync(PB_EI_Admin.ChangeTicketReq request, RpcCallback<PB_EI_Admin.ChangeTicketResp> callback);

    /**
     * check_access is declared in RxJava and Async forms only. A caller that needs a blocking
     * result has to wait on this Observable itself.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/user/check_access")
    @RpcFlag(true)
    Observable<PB_User.CheckAccessResp> checkAccessRxJava(PB_User.CheckAccessReq request);

    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/user/check_access")
    @RpcFlag(true)
    void checkAccessAsync(PB_User.CheckAccessReq request, RpcCallback<PB_User.CheckAccessResp> callback);
/**
     * Holds only the nested interface and no members of its own, so it acts purely as a namespace for
     * the endpoint declarations.
     */
/**
   * Every method here carries the same three annotations: a "$POST /ehi/..." path string,
   * RpcFlag(true) and PB serialization, matching the proto message types it takes and returns. A
   * new method without them would differ from all the rest. Most endpoints appear three times, as
   * callback (Async), Observable (RxJava) and blocking return (Sync). Only the repeated path
   * literal ties those copies together, so a path change must be made in all three.
   */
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
/**
     * Holder class whose only member is the nested HIServiceApi interface. Callers reach the endpoints
     * through Pb_I_Service.HIServiceApi.
     */
/**
     * Each endpoint is declared up to three times with the same annotations: an RxJava form
     * returning an Observable, a Sync form returning the response, and an Async form returning
     * void that hands the result to an RpcCallback. The three forms share one path string, so a
     * path edit must reach all of them or they will call different endpoints. Every entry is a
     * POST with SerializeType.PB bodies, so each request and response type must be a protobuf
     * message class from the imported proto packages. The method name carries no route; only the
     * annotation string does, so renaming a method leaves the endpoint unchanged.
     */
        /**
         * The HTTP verb and the path are written together in one annotation string. The path is
         * kept exactly as the server routes it.
         */
        @RpcMethodName("$POST /ehi/commerce/courses/detail")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_COMMERCE_VIDEO.CourseDetailResp> courseDetailRxJava(PB_EI_COMMERCE_VIDEO.CourseDetailReq request);

        /**
         * The Sync form hands back the response object itself, so the calling thread cannot
         * continue until there is a result or the call throws. Keep it off threads that must not
         * wait.
         */
        @RpcMethodName("$POST /ehi/commerce/courses/detail")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_COMMERCE_VIDEO.CourseDetailResp courseDetailSync(PB_EI_COMMERCE_VIDEO.CourseDetailReq request);

        /**
         * The Async form returns nothing. The response, or the failure, reaches the caller only
         * through rpcCallback.
         */
        @RpcMethodName("$POST /ehi/commerce/courses/detail")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        void courseDetailAsync(PB_EI_COMMERCE_VIDEO.CourseDetailReq request, RpcCallback<PB_EI_COMMERCE_VIDEO.CourseDetailResp> rpcCallback);

        @RpcMethodName("$POST /ehi/commerce/courses/purchased")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_COMMERCE_VIDEO.CoursePurchasedResp> coursePurchasedRxJava(PB_EI_COMMERCE_VIDEO.CoursePurchasedReq request);

        @RpcMethodName("$POST /ehi/commerce/courses/purchased")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_COMMERCE_VIDEO.CoursePurchasedResp coursePurchasedSync(PB_EI_COMMERCE_VIDEO.CoursePurchasedReq request);

        @RpcMethodName("$POST /ehi/commerce/courses/purchased")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        void coursePurchasedAsync(PB_EI_COMMERCE_VIDEO.CoursePurchasedReq request, RpcCallback<PB_EI_COMMERCE_VIDEO.CoursePurchasedResp> rpcCallback);

        /**
         * The path sits under /ehi/plus rather than /ehi/commerce, although the message types come
         * from the ei_commerce package.
         */
        @RpcMethodName("$POST /ehi/plus/share_code/confirm")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_COMMERCE_PLUS.ConfirmPlusShareCodeResp> confirmPlusShareCodeRxJava(PB_EI_COMMERCE_PLUS.ConfirmPlusShareCodeReq request);

        @RpcMethodName("$POST /ehi/plus/share_code/confirm")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_COMMERCE_PLUS.ConfirmPlusShareCodeResp confirmPlusShareCodeSync(PB_EI_COMMERCE_PLUS.ConfirmPlusShareCodeReq request);

        @RpcMethodName("$POST /ehi/plus/share_code/confirm")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        void confirmPlusShareCodeAsync(PB_EI_COMMERCE_PLUS.ConfirmPlusShareCodeReq request, RpcCallback<PB_EI_COMMERCE_PLUS.ConfirmPlusShareCodeResp> rpcCallback);

        /**
         * courseInfo goes to /ehi/commerce/video/info, not under /courses like detail and
         * purchased, even though all three use types from PB_EI_COMMERCE_VIDEO. Keep this path
         * separate when editing the course entries.
         */
        @RpcMethodName("$POST /ehi/commerce/video/info")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_COMMERCE_VIDEO.CourseInfoResp> courseInfoRxJava(PB_EI_COMMERCE_VIDEO.CourseInfoReq request);

        @RpcMethodName("$POST /ehi/commerce/video/info")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_COMMERCE_VIDEO.CourseInfoResp courseInfoSync(PB_EI_COMMERCE_VIDEO.CourseInfoReq request);

        @RpcMethodName("$POST /ehi/commerce/video/info")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        void courseInfoAsync(PB_EI_COMMERCE_VIDEO.CourseInfoReq request, RpcCallback<PB_EI_COMMERCE_VIDEO.CourseInfoResp> rpcCallback);

        /**
         * Note creation takes PB_EI_NOTE messages. Each create endpoint below has its own request
         * and response pair, and the pairs are not interchangeable between entries.
         */
        @RpcMethodName("$POST /ehi/note/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_NOTE.CreateNoteResp> createNoteRxJava(PB_EI_NOTE.CreateNoteReq request);

        @RpcMethodName("$POST /ehi/note/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_NOTE.CreateNoteResp createNoteSync(PB_EI_NOTE.CreateNoteReq request);

        @RpcMethodName("$POST /ehi/note/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        void createNoteAsync(PB_EI_NOTE.CreateNoteReq request, RpcCallback<PB_EI_NOTE.CreateNoteResp> rpcCallback);

        @RpcMethodName("$POST /ehi/resource/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_RESOURCE.CreateResourceResp> createResourceRxJava(PB_EI_RESOURCE.CreateResourceReq request);

        @RpcMethodName("$POST /ehi/resource/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_RESOURCE.CreateResourceResp createResourceSync(PB_EI_RESOURCE.CreateResourceReq request);

        @RpcMethodName("$POST /ehi/resource/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        void createResourceAsync(PB_EI_RESOURCE.CreateResourceReq request, RpcCallback<PB_EI_RESOURCE.CreateResourceResp> rpcCallback);

        /**
         * createChat posts to /ehi/question/chat/create with PB_QUESTION types. It is distinct
         * from createObleLia below, which posts to /ehi/chat/create with PB_EI_CHAT types. The
         * names are close, but the paths and message classes differ, so the two are not
         * interchangeable.
         */
        @RpcMethodName("$POST /ehi/question/chat/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_QUESTION.CreateChatResp> createChatRxJava(PB_QUESTION.CreateChatReq request);

        @RpcMethodName("$POST /ehi/question/chat/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        PB_QUESTION.CreateChatResp createChatSync(PB_QUESTION.CreateChatReq request);

        @RpcMethodName("$POST /ehi/question/chat/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        void createChatAsync(PB_QUESTION.CreateChatReq request, RpcCallback<PB_QUESTION.CreateChatResp> rpcCallback);

        /**
         * Free chat uses the top-level /ehi/chat path, not the /ehi/question one used by
         * createChat.
         */
        @RpcMethodName("$POST /ehi/chat/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_CHAT.CreateObleLiaResp> createObleLiaRxJava(PB_EI_CHAT.CreateObleLiaReq request);

        @RpcMethodName("$POST /ehi/chat/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_CHAT.CreateObleLiaResp createObleLiaSync(PB_EI_CHAT.CreateObleLiaReq request);

        @RpcMethodName("$POST /ehi/chat/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        void createObleLiaAsync(PB_EI_CHAT.CreateObleLiaReq request, RpcCallback<PB_EI_CHAT.CreateObleLiaResp> rpcCallback);

        /**
         * The first of three question-creation versions. create, create_v2 and create_v3 each have
         * their own path and their own request and response classes. A request built for one
         * version cannot be passed to another version's method.
         */
        @RpcMethodName("$POST /ehi/question/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_QUESTION.CreateQuestionResp> createQuestionRxJava(PB_QUESTION.CreateQuestionReq request);

        @RpcMethodName("$POST /ehi/question/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        PB_QUESTION.CreateQuestionResp createQuestionSync(PB_QUESTION.CreateQuestionReq request);

        @RpcMethodName("$POST /ehi/question/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        void createQuestionAsync(PB_QUESTION.CreateQuestionReq request, RpcCallback<PB_QUESTION.CreateQuestionResp> rpcCallback);

        /**
         * The v2 path differs from v1 only by its _v2 suffix. The v2 message types are separate
         * classes from the v1 types.
         */
        @RpcMethodName("$POST /ehi/question/create_v2")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_QUESTION.CreateQuestionV2Resp> createQuestionV2RxJava(PB_QUESTION.CreateQuestionV2Req request);

        @RpcMethodName("$POST /ehi/question/create_v2")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        PB_QUESTION.CreateQuestionV2Resp createQuestionV2Sync(PB_QUESTION.CreateQuestionV2Req request);

        @RpcMethodName("$POST /ehi/question/create_v2")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        void createQuestionV2Async(PB_QUESTION.CreateQuestionV2Req request, RpcCallback<PB_QUESTION.CreateQuestionV2Resp> rpcCallback);

        /**
         * The v3 path has the _v3 suffix and uses its own CreateQuestionV3 message pair.
         */
        @RpcMethodName("$POST /ehi/question/create_v3")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_QUESTION.CreateQuestionV3Resp> createQuestionV3RxJava(PB_QUESTION.CreateQuestionV3Req request);

        @RpcMethodName("$POST /ehi/question/create_v3")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        PB_QUESTION.CreateQuestionV3Resp createQuestionV3Sync(PB_QUESTION.CreateQuestionV3Req request);

        @RpcMethodName("$POST /ehi/question/create_v3")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        void createQuestionV3Async(PB_QUESTION.CreateQuestionV3Req request, RpcCallback<PB_QUESTION.CreateQuestionV3Resp> rpcCallback);

        /**
         * The route sits under /ehi/question, but both message types come from the ei_ticket
         * package, not from PB_QUESTION.
         */
        @RpcMethodName("$POST /ehi/question/create_with_crowd")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_Ticket.CreateQuestionWithCrowdResp> createQuestionWithCrowdRxJava(PB_EI_Ticket.CreateQuestionWithCrowdReq request);

        @RpcMethodName("$POST /ehi/question/create_with_crowd")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_Ticket.CreateQuestionWithCrowdResp createQuestionWithCrowdSync(PB_EI_Ticket.CreateQuestionWithCrowdReq request);

        @RpcMethodName("$POST /ehi/question/create_with_crowd")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        void createQuestionWithCrowdAsync(PB_EI_Ticket.CreateQuestionWithCrowdReq request, RpcCallback<PB_EI_Ticket.CreateQuestionWithCrowdResp> rpcCallback);

        /**
         * The SEO variant has its own path, create_seo, and its own message pair in PB_QUESTION.
         */
        @RpcMethodName("$POST /ehi/question/create_seo")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_QUESTION.CreateSEOQuestionResp> createSEOQuestionRxJava(PB_QUESTION.CreateSEOQuestionReq request);

        @RpcMethodName("$POST /ehi/question/create_seo")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        PB_QUESTION.CreateSEOQuestionResp createSEOQuestionSync(PB_QUESTION.CreateSEOQuestionReq request);

        @RpcMethodName("$POST /ehi/question/create_seo")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        void createSEOQuestionAsync(PB_QUESTION.CreateSEOQuestionReq request, RpcCallback<PB_QUESTION.CreateSEOQuestionResp> rpcCallback);

        /**
         * The method is named createShareLink, but it sends the generic PB_Share ShareComm request
         * and response, and the path is /ehi/share/link.
         */
        @RpcMethodName("$POST /ehi/share/link")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_Share.ShareCommResp> createShareLinkRxJava(PB_Share.ShareCommReq request);

        @RpcMethodName("$POST /ehi/share/link")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        PB_Share.ShareCommResp createShareLinkSync(PB_Share.ShareCommReq request);

        @RpcMethodName("$POST /ehi/share/link")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        void createShareLinkAsync(PB_Share.ShareCommReq request, RpcCallback<PB_Share.ShareCommResp> rpcCallback);

        /**
         * The study converter path and its messages come from ei_study_converter.
         */
        @RpcMethodName("$POST /ehi/study_converter/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_STUDY_CONVERTER.CreateGalroTroResp> createGalroTroRxJava(PB_EI_STUDY_CONVERTER.CreateGalroTroReq request);

        @RpcMethodName("$POST /ehi/study_converter/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_STUDY_CONVERTER.CreateGalroTroResp createGalroTroSync(PB_EI_STUDY_CONVERTER.CreateGalroTroReq request);

        @RpcMethodName("$POST /ehi/study_converter/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        void createGalroTroAsync(PB_EI_STUDY_CONVERTER.CreateGalroTroReq request, RpcCallback<PB_EI_STUDY_CONVERTER.CreateGalroTroResp> rpcCallback);

        /**
         * Translation is routed under /ehi/tools/translation, with message types from the ei_tools
         * package.
         */
        @RpcMethodName("$POST /ehi/tools/translation/translate")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_TOOLS.ContentTranslateResp> contentTranslateRxJava(PB_EI_TOOLS.ContentTranslateReq request);

        @RpcMethodName("$POST /ehi/tools/translation/translate")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_TOOLS.ContentTranslateResp contentTranslateSync(PB_EI_TOOLS.ContentTranslateReq request);

        @RpcMethodName("$POST /ehi/tools/translation/translate")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        void contentTranslateAsync(PB_EI_TOOLS.ContentTranslateReq request, RpcCallback<PB_EI_TOOLS.ContentTranslateResp> rpcCallback);

        /**
         * Post creation and comment creation both sit under /ehi/community and take types from
         * PB_H_EI_COMMUNITY, which carries an extra H_ compared with the other ei_ packages.
         */
        @RpcMethodName("$POST /ehi/community/post/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_H_EI_COMMUNITY.CreatePostResp> createPostRxJava(PB_H_EI_COMMUNITY.CreatePostReq request);

        @RpcMethodName("$POST /ehi/community/post/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        PB_H_EI_COMMUNITY.CreatePostResp createPostSync(PB_H_EI_COMMUNITY.CreatePostReq request);

        @RpcMethodName("$POST /ehi/community/post/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        void createPostAsync(PB_H_EI_COMMUNITY.CreatePostReq request, RpcCallback<PB_H_EI_COMMUNITY.CreatePostResp> rpcCallback);

        @RpcMethodName("$POST /ehi/community/comment/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_H_EI_COMMUNITY.CreateCommentResp> createCommentRxJava(PB_H_EI_COMMUNITY.CreateCommentReq request);

        @RpcMethodName("$POST /ehi/community/comment/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        PB_H_EI_COMMUNITY.CreateCommentResp createCommentSync(PB_H_EI_COMMUNITY.CreateCommentReq request);

        @RpcMethodName("$POST /ehi/community/comment/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        void createCommentAsync(PB_H_EI_COMMUNITY.CreateCommentReq request, RpcCallback<PB_H_EI_COMMUNITY.CreateCommentResp> rpcCallback);

        /**
         * The bookmark tag path is nested as /bookmark/tag/create, and the types come from
         * PB_EI_Bookmark.
         */
        @RpcMethodName("$POST /ehi/bookmark/tag/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_Bookmark.CreateBookmarkTagResp> createBookmarkTagRxJava(PB_EI_Bookmark.CreateBookmarkTagReq request);

        @RpcMethodName("$POST /ehi/bookmark/tag/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_Bookmark.CreateBookmarkTagResp createBookmarkTagSync(PB_EI_Bookmark.CreateBookmarkTagReq request);

        @RpcMethodName("$POST /ehi/bookmark/tag/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        void createBookmarkTagAsync(PB_EI_Bookmark.CreateBookmarkTagReq request, RpcCallback<PB_EI_Bookmark.CreateBookmarkTagResp> rpcCallback);

        /**
         * createAITopic posts to /ehi/ai_topic/start_chat. The path says start_chat where the
         * method name says create.
         */
        @RpcMethodName("$POST /ehi/ai_topic/start_chat")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_Topic.CreateAITopicResp> createAITopicRxJava(PB_EI_Topic.CreateAITopicReq request);

        @RpcMethodName("$POST /ehi/ai_topic/start_chat")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_Topic.CreateAITopicResp createAITopicSync(PB_EI_Topic.CreateAITopicReq request);

        @RpcMethodName("$POST /ehi/ai_topic/start_chat")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        void createAITopicAsync(PB_EI_Topic.CreateAITopicReq request, RpcCallback<PB_EI_Topic.CreateAITopicResp> rpcCallback);

        /**
         * start_sub_chat is declared only in RxJava and Async forms; there is no
         * createSubChatSync. A caller that needs a blocking result has to block on this Observable
         * or wait on the callback.
         */
        @RpcMethodName("$POST /ehi/ai_topic/start_sub_chat")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_Topic.CreateSubChatResp> createSubChatRxJava(PB_EI_Topic.CreateSubChatReq request);

        /**
         * This is the callback form of start_sub_chat, and the last declaration for that path.
         */
        @RpcMethodName("$POST /ehi/ai_topic/start_sub_chat")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        void createSubChatAsync(PB_EI_Topic.CreateSubChatReq request, RpcCallback<PB_EI_Topic.CreateSubChatResp> rpcCallback);

        /**
         * Live tutor creation uses types from the ai_live_tutor package, which sits outside the
         * ei_ package group used by most entries above.
         */
        @RpcMethodName("$POST /ehi/live_tutor/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_AI_LIVE_TUTOR.CreateAILiveTutorResp> createAILiveTutorRxJava(PB_AI_LIVE_TUTOR.CreateAILiveTutorReq request);

        @RpcMethodName("$POST /ehi/live_tutor/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        PB_AI_LIVE_TUTOR.CreateAILiveTutorResp createAILiveTutorSync(PB_AI_LIVE_TUTOR.CreateAILiveTutorReq request);

        @RpcMethodName("$POST /ehi/live_tutor/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        void createAILiveTutorAsync(PB_AI_LIVE_TUTOR.CreateAILiveTutorReq request, RpcCallback<PB_AI_LIVE_TUTOR.CreateAILiveTutorResp> rpcCallback);
/**
     * This is a final holder with no members of its own, so it serves only as the enclosing name for
     * HIServiceApi.
     */
/**
     * Most endpoints are declared three times, once per calling style. Sync returns the decoded
     * response directly, so the calling thread waits for it. RxJava hands back an Observable of
     * the same response type. Async returns nothing, and the result reaches the caller only
     * through the RpcCallback. Every variant of one endpoint carries identical annotations. A
     * change to the route, flag or serializer must be made in all of them, or the variants will
     * drift apart.
     */
        /**
         * The name string joins the verb and the route into one value. Every endpoint in this
         * interface is a POST serialized as protobuf (SerializeType.PB). The request and response
         * types must therefore be generated protobuf messages, matched to what the route expects.
         */
        @RpcMethodName("$POST /ehi/user/export_data")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_User.ExportUserDataResp exportUserDataSync(PB_User.ExportUserDataReq request);

        /**
         * This observable form uses the same route and annotations as exportUserDataSync. Only the
         * way the response is delivered differs.
         */
        @RpcMethodName("$POST /ehi/user/export_data")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_User.ExportUserDataResp> exportUserDataRxJava(PB_User.ExportUserDataReq request);

        /**
         * This callback form returns at once with no value. The export response, or a failure, is
         * seen only through the callback.
         */
        @RpcMethodName("$POST /ehi/user/export_data")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void exportUserDataAsync(PB_User.ExportUserDataReq request, RpcCallback<PB_User.ExportUserDataResp> callback);

        /**
         * Unlike every other endpoint here, start_sub_chat is declared only in the blocking form.
         * A caller that needs an Observable or a callback must wrap this call, or add matching
         * variants that carry these same three annotations.
         */
        @RpcMethodName("$POST /ehi/ai_topic/start_sub_chat")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_Topic.CreateSubChatResp createSubChatSync(PB_EI_Topic.CreateSubChatReq request);

        /**
         * The response message here ends in Res, not Resp. Keep that spelling when referring to
         * it, or the type will not resolve.
         */
        @RpcMethodName("$POST /ehi/global/settings")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_IUserSettings.EhiGlobalSettingsRes ehiGlobalSettingsSync(PB_IUserSettings.EhiGlobalSettingsReq request);

        @RpcMethodName("$POST /ehi/global/settings")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_IUserSettings.EhiGlobalSettingsRes> ehiGlobalSettingsRxJava(PB_IUserSettings.EhiGlobalSettingsReq request);

        @RpcMethodName("$POST /ehi/global/settings")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void ehiGlobalSettingsAsync(PB_IUserSettings.EhiGlobalSettingsReq request, RpcCallback<PB_IUserSettings.EhiGlobalSettingsRes> callback);

        /**
         * The privacy route takes the device-scoped DelPrivacyPolicyDevice messages. The method
         * names repeat the message name rather than the shorter route segment.
         */
        @RpcMethodName("$POST /ehi/privacy/del")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_PRIVACY.DelPrivacyPolicyDeviceResp delPrivacyPolicyDeviceSync(PB_EI_PRIVACY.DelPrivacyPolicyDeviceReq request);

        @RpcMethodName("$POST /ehi/privacy/del")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_PRIVACY.DelPrivacyPolicyDeviceResp> delPrivacyPolicyDeviceRxJava(PB_EI_PRIVACY.DelPrivacyPolicyDeviceReq request);

        @RpcMethodName("$POST /ehi/privacy/del")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void delPrivacyPolicyDeviceAsync(PB_EI_PRIVACY.DelPrivacyPolicyDeviceReq request, RpcCallback<PB_EI_PRIVACY.DelPrivacyPolicyDeviceResp> callback);

        /**
         * The web question routes share the /ehi/web/question prefix. Each one still takes its own
         * message pair from pb_i_web, which is why the prefixes are imported without a
         * package-specific alias.
         */
        @RpcMethodName("$POST /ehi/web/question/similar/list")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        pb_i_web.FindSimilarQuestionResp findSimilarQuestionSync(pb_i_web.FindSimilarQuestionReq request);

        @RpcMethodName("$POST /ehi/web/question/similar/list")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<pb_i_web.FindSimilarQuestionResp> findSimilarQuestionRxJava(pb_i_web.FindSimilarQuestionReq request);

        @RpcMethodName("$POST /ehi/web/question/similar/list")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void findSimilarQuestionAsync(pb_i_web.FindSimilarQuestionReq request, RpcCallback<pb_i_web.FindSimilarQuestionResp> callback);

        /**
         * gauth_ai/create and gauth_ai_add/create below are separate routes with separate message
         * pairs. The Solution messages belong only to this route, and the Add messages only to the
         * other.
         */
        @RpcMethodName("$POST /ehi/web/question/gauth_ai/create")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        pb_i_web.CreateWebGauthAISolutionResp createWebGauthAISolutionSync(pb_i_web.CreateWebGauthAISolutionReq request);

        @RpcMethodName("$POST /ehi/web/question/gauth_ai/create")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<pb_i_web.CreateWebGauthAISolutionResp> createWebGauthAISolutionRxJava(pb_i_web.CreateWebGauthAISolutionReq request);

        @RpcMethodName("$POST /ehi/web/question/gauth_ai/create")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void createWebGauthAISolutionAsync(pb_i_web.CreateWebGauthAISolutionReq request, RpcCallback<pb_i_web.CreateWebGauthAISolutionResp> callback);

        /**
         * This route differs from gauth_ai/create only by the _add suffix. Check the suffix when
         * copying a declaration between the two groups, since the message types must change with
         * it.
         */
        @RpcMethodName("$POST /ehi/web/question/gauth_ai_add/create")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        pb_i_web.CreateWebGauthAIAddResp createWebGauthAIAddSync(pb_i_web.CreateWebGauthAIAddReq request);

        @RpcMethodName("$POST /ehi/web/question/gauth_ai_add/create")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<pb_i_web.CreateWebGauthAIAddResp> createWebGauthAIAddRxJava(pb_i_web.CreateWebGauthAIAddReq request);

        @RpcMethodName("$POST /ehi/web/question/gauth_ai_add/create")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void createWebGauthAIAddAsync(pb_i_web.CreateWebGauthAIAddReq request, RpcCallback<pb_i_web.CreateWebGauthAIAddResp> callback);

        /**
         * The route reads ad/forbid/device, while the methods are named forbidDevice and the
         * messages come from the personal ad package.
         */
        @RpcMethodName("$POST /ehi/ad/forbid/device")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_PERSONAL_AD.ForbidDeviceResp forbidDeviceSync(PB_EI_PERSONAL_AD.ForbidDeviceReq request);

        @RpcMethodName("$POST /ehi/ad/forbid/device")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_PERSONAL_AD.ForbidDeviceResp> forbidDeviceRxJava(PB_EI_PERSONAL_AD.ForbidDeviceReq request);

        @RpcMethodName("$POST /ehi/ad/forbid/device")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void forbidDeviceAsync(PB_EI_PERSONAL_AD.ForbidDeviceReq request, RpcCallback<PB_EI_PERSONAL_AD.ForbidDeviceResp> callback);

        /**
         * The Java methods say finishAILiveTutor, but the messages are FinishAILiveTutorListReq
         * and FinishAILiveTutorListResp. A search by method name will not turn up the message
         * types.
         */
        @RpcMethodName("$POST /ehi/live_tutor/finish")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_AI_LIVE_TUTOR.FinishAILiveTutorListResp finishAILiveTutorSync(PB_AI_LIVE_TUTOR.FinishAILiveTutorListReq request);

        @RpcMethodName("$POST /ehi/live_tutor/finish")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_AI_LIVE_TUTOR.FinishAILiveTutorListResp> finishAILiveTutorRxJava(PB_AI_LIVE_TUTOR.FinishAILiveTutorListReq request);

        @RpcMethodName("$POST /ehi/live_tutor/finish")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void finishAILiveTutorAsync(PB_AI_LIVE_TUTOR.FinishAILiveTutorListReq request, RpcCallback<PB_AI_LIVE_TUTOR.FinishAILiveTutorListResp> callback);

        @RpcMethodName("$POST /ehi/bookmark/tag/delete")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_Bookmark.DeleteBookmarkTagResp deleteBookmarkTagSync(PB_EI_Bookmark.DeleteBookmarkTagReq request);

        @RpcMethodName("$POST /ehi/bookmark/tag/delete")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_Bookmark.DeleteBookmarkTagResp> deleteBookmarkTagRxJava(PB_EI_Bookmark.DeleteBookmarkTagReq request);

        @RpcMethodName("$POST /ehi/bookmark/tag/delete")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void deleteBookmarkTagAsync(PB_EI_Bookmark.DeleteBookmarkTagReq request, RpcCallback<PB_EI_Bookmark.DeleteBookmarkTagResp> callback);

        /**
         * The exam week prizes report route sits under /ehi/activity. Its messages come from the
         * ei_activity package, not from the points or commerce packages.
         */
        @RpcMethodName("$POST /ehi/activity/exam_week/prizes_report")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_Activity.ExamWeekPrizesReportResp examWeekPrizesReportSync(PB_EI_Activity.ExamWeekPrizesReportReq request);

        @RpcMethodName("$POST /ehi/activity/exam_week/prizes_report")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_Activity.ExamWeekPrizesReportResp> examWeekPrizesReportRxJava(PB_EI_Activity.ExamWeekPrizesReportReq request);

        @RpcMethodName("$POST /ehi/activity/exam_week/prizes_report")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void examWeekPrizesReportAsync(PB_EI_Activity.ExamWeekPrizesReportReq request, RpcCallback<PB_EI_Activity.ExamWeekPrizesReportResp> callback);

        /**
         * Exchange ticket messages come from the points package, although the class prefix reads
         * COMMERCE_POINTS. Use the prefix as it stands when importing.
         */
        @RpcMethodName("$POST /ehi/points/exchange_ticket")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_COMMERCE_POINTS.ExchangeTicketResp exchangeTicketSync(PB_EI_COMMERCE_POINTS.ExchangeTicketReq request);

        @RpcMethodName("$POST /ehi/points/exchange_ticket")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_COMMERCE_POINTS.ExchangeTicketResp> exchangeTicketRxJava(PB_EI_COMMERCE_POINTS.ExchangeTicketReq request);

        @RpcMethodName("$POST /ehi/points/exchange_ticket")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void exchangeTicketAsync(PB_EI_COMMERCE_POINTS.ExchangeTicketReq request, RpcCallback<PB_EI_COMMERCE_POINTS.ExchangeTicketResp> callback);

        @RpcMethodName("$POST /ehi/note/del")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_NOTE.DelNoteResp delNoteSync(PB_EI_NOTE.DelNoteReq request);

        @RpcMethodName("$POST /ehi/note/del")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_NOTE.DelNoteResp> delNoteRxJava(PB_EI_NOTE.DelNoteReq request);

        @RpcMethodName("$POST /ehi/note/del")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void delNoteAsync(PB_EI_NOTE.DelNoteReq request, RpcCallback<PB_EI_NOTE.DelNoteResp> callback);

        /**
         * study_converter/del and study_converter/gen below share a prefix and a message package.
         * Their request and response types are distinct, so a body built for one cannot be sent to
         * the other.
         */
        @RpcMethodName("$POST /ehi/study_converter/del")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_STUDY_CONVERTER.DelGalroTroResp delGalroTroSync(PB_EI_STUDY_CONVERTER.DelGalroTroReq request);

        @RpcMethodName("$POST /ehi/study_converter/del")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_STUDY_CONVERTER.DelGalroTroResp> delGalroTroRxJava(PB_EI_STUDY_CONVERTER.DelGalroTroReq request);

        @RpcMethodName("$POST /ehi/study_converter/del")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void delGalroTroAsync(PB_EI_STUDY_CONVERTER.DelGalroTroReq request, RpcCallback<PB_EI_STUDY_CONVERTER.DelGalroTroResp> callback);

        @RpcMethodName("$POST /ehi/study_converter/gen")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_STUDY_CONVERTER.GenGalroTroResp genGalroTroSync(PB_EI_STUDY_CONVERTER.GenGalroTroReq request);

        @RpcMethodName("$POST /ehi/study_converter/gen")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_STUDY_CONVERTER.GenGalroTroResp> genGalroTroRxJava(PB_EI_STUDY_CONVERTER.GenGalroTroReq request);

        @RpcMethodName("$POST /ehi/study_converter/gen")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void genGalroTroAsync(PB_EI_STUDY_CONVERTER.GenGalroTroReq request, RpcCallback<PB_EI_STUDY_CONVERTER.GenGalroTroResp> callback);

        @RpcMethodName("$POST /ehi/writing/delete")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_WRITING.DeleteWritingResp deleteWritingSync(PB_EI_WRITING.DeleteWritingReq request);

        @RpcMethodName("$POST /ehi/writing/delete")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_WRITING.DeleteWritingResp> deleteWritingRxJava(PB_EI_WRITING.DeleteWritingReq request);

        @RpcMethodName("$POST /ehi/writing/delete")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void deleteWritingAsync(PB_EI_WRITING.DeleteWritingReq request, RpcCallback<PB_EI_WRITING.DeleteWritingResp> callback);

        /**
         * The methods are named deleteResource, while the messages are DeleteUserResourceReq and
         * DeleteUserResourceResp. The route is resource/delete, so each of the three names must be
         * looked up on its own.
         */
        @RpcMethodName("$POST /ehi/resource/delete")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_RESOURCE.DeleteUserResourceResp deleteResourceSync(PB_EI_RESOURCE.DeleteUserResourceReq request);

        @RpcMethodName("$POST /ehi/resource/delete")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_RESOURCE.DeleteUserResourceResp> deleteResourceRxJava(PB_EI_RESOURCE.DeleteUserResourceReq request);

        @RpcMethodName("$POST /ehi/resource/delete")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void deleteResourceAsync(PB_EI_RESOURCE.DeleteUserResourceReq request, RpcCallback<PB_EI_RESOURCE.DeleteUserResourceResp> callback);

        @RpcMethodName("$POST /ehi/community/post/delete")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_H_EI_COMMUNITY.DeletePostResp deletePostSync(PB_H_EI_COMMUNITY.DeletePostReq request);

        @RpcMethodName("$POST /ehi/community/post/delete")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_H_EI_COMMUNITY.DeletePostResp> deletePostRxJava(PB_H_EI_COMMUNITY.DeletePostReq request);

        @RpcMethodName("$POST /ehi/community/post/delete")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void deletePostAsync(PB_H_EI_COMMUNITY.DeletePostReq request, RpcCallback<PB_H_EI_COMMUNITY.DeletePostResp> callback);

        /**
         * This route uses the camel-case segment deleteNotices, unlike the snake-case or short
         * segments elsewhere. The string must match it exactly. These messages end in Request and
         * Response rather than Req and Resp.
         */
        @RpcMethodName("$POST /ehi/notice/deleteNotices")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_H_EI_NOTICE.DeleteNoticesResponse deleteNoticesSync(PB_H_EI_NOTICE.DeleteNoticesRequest request);

        @RpcMethodName("$POST /ehi/notice/deleteNotices")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_H_EI_NOTICE.DeleteNoticesResponse> deleteNoticesRxJava(PB_H_EI_NOTICE.DeleteNoticesRequest request);

        @RpcMethodName("$POST /ehi/notice/deleteNotices")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void deleteNoticesAsync(PB_H_EI_NOTICE.DeleteNoticesRequest request, RpcCallback<PB_H_EI_NOTICE.DeleteNoticesResponse> callback);

        /**
         * The route is team/del/question, but the methods and messages are named
         * DelTeamInfoByQuestionID. The request type comes from the team.tickets.needless package,
         * so look there for its fields.
         */
        @RpcMethodName("$POST /ehi/team/del/question")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_TEAM_TICKETS_NEEDLESS.DelTeamInfoByQuestionIDResp delTeamInfoByQuestionIDSync(PB_TEAM_TICKETS_NEEDLESS.DelTeamInfoByQuestionIDReq request);

        @RpcMethodName("$POST /ehi/team/del/question")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_TEAM_TICKETS_NEEDLESS.DelTeamInfoByQuestionIDResp> delTeamInfoByQuestionIDRxJava(PB_TEAM_TICKETS_NEEDLESS.DelTeamInfoByQuestionIDReq request);

        @RpcMethodName("$POST /ehi/team/del/question")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void delTeamInfoByQuestionIDAsync(PB_TEAM_TICKETS_NEEDLESS.DelTeamInfoByQuestionIDReq request, RpcCallback<PB_TEAM_TICKETS_NEEDLESS.DelTeamInfoByQuestionIDResp> callback);

        /**
         * This is the only route under /ehi/commerce in this interface. Its messages are the
         * DiscoverCourses pair from the COMMERCE_VIDEO prefix.
         */
        @RpcMethodName("$POST /ehi/commerce/courses/discover")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_COMMERCE_VIDEO.DiscoverCoursesResp discoverCoursesSync(PB_EI_COMMERCE_VIDEO.DiscoverCoursesReq request);

        @RpcMethodName("$POST /ehi/commerce/courses/discover")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_COMMERCE_VIDEO.DiscoverCoursesResp> discoverCoursesRxJava(PB_EI_COMMERCE_VIDEO.DiscoverCoursesReq request);

        @RpcMethodName("$POST /ehi/commerce/courses/discover")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void discoverCoursesAsync(PB_EI_COMMERCE_VIDEO.DiscoverCoursesReq request, RpcCallback<PB_EI_COMMERCE_VIDEO.DiscoverCoursesResp> callback);
/*
     * Request methods of the HI service API, each offered as an asynchronous callback,
     * an RxJava observable and a synchronous call.
     */
/**
   * The interface has no method bodies, so each call's path, flag and encoding live only in these
   * annotations. Each endpoint appears as three methods, Async, RxJava and Sync, whose
   * RpcMethodName value, RpcFlag and RpcSerialize are identical. A change to one of the three must
   * be made to all of them, or the forms of one call would reach different paths or encode
   * differently.
   */
    /**
     * The RpcMethodName value puts the verb and the path in one string, "$POST " followed by the
     * path. Every method in this interface uses that same form with protobuf encoding, so the
     * request and response types must be the protobuf messages made for this endpoint. The Async
     * form returns nothing, and its result or failure arrives only through the callback.
     */
    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/question/gen_future_me")
    @RpcSerialize(value = SerializeType.PB)
    void generateFutureMeAsync(PB_ALL_THINGS.GenerateFutureMeReq request,
        RpcCallback<PB_ALL_THINGS.GenerateFutureMeResp> callback);

    /**
     * The RxJava form returns an Observable of the same response type the callback above receives.
     * It keeps the same path and annotations.
     */
    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/question/gen_future_me")
    @RpcSerialize(value = SerializeType.PB)
    Observable<PB_ALL_THINGS.GenerateFutureMeResp> generateFutureMeRxJava(
        PB_ALL_THINGS.GenerateFutureMeReq request);

    /**
     * The Sync form hands back the response as its return value, so the caller waits until the
     * call completes.
     */
    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/question/gen_future_me")
    @RpcSerialize(value = SerializeType.PB)
    PB_ALL_THINGS.GenerateFutureMeResp generateFutureMeSync(PB_ALL_THINGS.GenerateFutureMeReq request);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/live_tutor/list")
    @RpcSerialize(value = SerializeType.PB)
    void getAILiveTutorListAsync(PB_AI_LIVE_TUTOR.GetAILiveTutorListReq request,
        RpcCallback<PB_AI_LIVE_TUTOR.GetAILiveTutorListResp> callback);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/live_tutor/list")
    @RpcSerialize(value = SerializeType.PB)
    Observable<PB_AI_LIVE_TUTOR.GetAILiveTutorListResp> getAILiveTutorListRxJava(
        PB_AI_LIVE_TUTOR.GetAILiveTutorListReq request);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/live_tutor/list")
    @RpcSerialize(value = SerializeType.PB)
    PB_AI_LIVE_TUTOR.GetAILiveTutorListResp getAILiveTutorListSync(
        PB_AI_LIVE_TUTOR.GetAILiveTutorListReq request);

    /**
     * The history and detail calls below share the /ehi/ai_topic prefix and the PB_EI_Topic
     * messages. Their method names differ in case, AITopic here and AiTopic below, and each
     * matches the case of its own message types.
     */
    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/ai_topic/history")
    @RpcSerialize(value = SerializeType.PB)
    void getAITopicHistoryListAsync(PB_EI_Topic.GetAITopicHistoryListReq request,
        RpcCallback<PB_EI_Topic.GetAITopicHistoryListResp> callback);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/ai_topic/history")
    @RpcSerialize(value = SerializeType.PB)
    Observable<PB_EI_Topic.GetAITopicHistoryListResp> getAITopicHistoryListRxJava(
        PB_EI_Topic.GetAITopicHistoryListReq request);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/ai_topic/history")
    @RpcSerialize(value = SerializeType.PB)
    PB_EI_Topic.GetAITopicHistoryListResp getAITopicHistoryListSync(
        PB_EI_Topic.GetAITopicHistoryListReq request);

    /**
     * This call and getChatList both use PB_EI_CHAT messages and sit under /ehi/chat, but their
     * request and response types differ.
     */
    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/chat/ai_tutor_thread/get")
    @RpcSerialize(value = SerializeType.PB)
    void getAITutorThreadAsync(PB_EI_CHAT.GetAITutorThreadReq request,
        RpcCallback<PB_EI_CHAT.GetAITutorThreadResp> callback);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/chat/ai_tutor_thread/get")
    @RpcSerialize(value = SerializeType.PB)
    Observable<PB_EI_CHAT.GetAITutorThreadResp> getAITutorThreadRxJava(
        PB_EI_CHAT.GetAITutorThreadReq request);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/chat/ai_tutor_thread/get")
    @RpcSerialize(value = SerializeType.PB)
    PB_EI_CHAT.GetAITutorThreadResp getAITutorThreadSync(PB_EI_CHAT.GetAITutorThreadReq request);

    /**
     * This is not the /ehi/activity/common_activity/config endpoint further down. This path takes
     * its request type from the ei_commerce package and that one from ei_activity, so the two are
     * separate calls with separate messages.
     */
    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/activity/config")
    @RpcSerialize(value = SerializeType.PB)
    void getActivityConfigAsync(PB_EI_COMMERCE_ACTIVITY.GetActivityConfigReq request,
        RpcCallback<PB_EI_COMMERCE_ACTIVITY.GetActivityConfigResp> callback);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/activity/config")
    @RpcSerialize(value = SerializeType.PB)
    Observable<PB_EI_COMMERCE_ACTIVITY.GetActivityConfigResp> getActivityConfigRxJava(
        PB_EI_COMMERCE_ACTIVITY.GetActivityConfigReq request);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/activity/config")
    @RpcSerialize(value = SerializeType.PB)
    PB_EI_COMMERCE_ACTIVITY.GetActivityConfigResp getActivityConfigSync(
        PB_EI_COMMERCE_ACTIVITY.GetActivityConfigReq request);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/ai_topic/detail")
    @RpcSerialize(value = SerializeType.PB)
    void getAiTopicDetailAsync(PB_EI_Topic.GetAiTopicDetailReq request,
        RpcCallback<PB_EI_Topic.GetAiTopicDetailResp> callback);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/ai_topic/detail")
    @RpcSerialize(value = SerializeType.PB)
    Observable<PB_EI_Topic.GetAiTopicDetailResp> getAiTopicDetailRxJava(
        PB_EI_Topic.GetAiTopicDetailReq request);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/ai_topic/detail")
    @RpcSerialize(value = SerializeType.PB)
    PB_EI_Topic.GetAiTopicDetailResp getAiTopicDetailSync(PB_EI_Topic.GetAiTopicDetailReq request);

    /**
     * The two bookmark calls share the PB_EI_Bookmark messages under /ehi/bookmark, one reading
     * tags (tag/get_all) and the other questions (question/get).
     */
    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/bookmark/tag/get_all")
    @RpcSerialize(value = SerializeType.PB)
    void getAllBookmarkTagAsync(PB_EI_Bookmark.GetAllBookmarkTagReq request,
        RpcCallback<PB_EI_Bookmark.GetAllBookmarkTagResp> callback);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/bookmark/tag/get_all")
    @RpcSerialize(value = SerializeType.PB)
    Observable<PB_EI_Bookmark.GetAllBookmarkTagResp> getAllBookmarkTagRxJava(
        PB_EI_Bookmark.GetAllBookmarkTagReq request);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/bookmark/tag/get_all")
    @RpcSerialize(value = SerializeType.PB)
    PB_EI_Bookmark.GetAllBookmarkTagResp getAllBookmarkTagSync(
        PB_EI_Bookmark.GetAllBookmarkTagReq request);

    /**
     * This endpoint and getCommentPostList both answer with PB_H_EI_COMMUNITY.PostListResp. A
     * change to that message affects both, even though the paths differ, post/user here and
     * post/comment there.
     */
    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/community/post/user")
    @RpcSerialize(value = SerializeType.PB)
    void getAssignedUserPostListAsync(PB_H_EI_COMMUNITY.GetAssignedUserPostListReq request,
        RpcCallback<PB_H_EI_COMMUNITY.PostListResp> callback);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/community/post/user")
    @RpcSerialize(value = SerializeType.PB)
    Observable<PB_H_EI_COMMUNITY.PostListResp> getAssignedUserPostListRxJava(
        PB_H_EI_COMMUNITY.GetAssignedUserPostListReq request);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/community/post/user")
    @RpcSerialize(value = SerializeType.PB)
    PB_H_EI_COMMUNITY.PostListResp getAssignedUserPostListSync(
        PB_H_EI_COMMUNITY.GetAssignedUserPostListReq request);

    /**
     * The badge messages come from PB_H_EI_COMMUNITY_EXCITATION, not PB_H_EI_COMMUNITY, although
     * the path sits under /ehi/community. The package cannot be found from the path alone.
     */
    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/community/badge/list")
    @RpcSerialize(value = SerializeType.PB)
    void getBadgeListAsync(PB_H_EI_COMMUNITY_EXCITATION.GetBadgeListReq request,
        RpcCallback<PB_H_EI_COMMUNITY_EXCITATION.GetBadgeListResp> callback);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/community/badge/list")
    @RpcSerialize(value = SerializeType.PB)
    Observable<PB_H_EI_COMMUNITY_EXCITATION.GetBadgeListResp> getBadgeListRxJava(
        PB_H_EI_COMMUNITY_EXCITATION.GetBadgeListReq request);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/community/badge/list")
    @RpcSerialize(value = SerializeType.PB)
    PB_H_EI_COMMUNITY_EXCITATION.GetBadgeListResp getBadgeListSync(
        PB_H_EI_COMMUNITY_EXCITATION.GetBadgeListReq request);

    /**
     * The banner call is keyed by region in its message names. Its path, /ehi/community/banner,
     * carries no region part.
     */
    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/community/banner")
    @RpcSerialize(value = SerializeType.PB)
    void getBannerByRegionAsync(PB_H_EI_COMMUNITY.GetBannerByRegionReq request,
        RpcCallback<PB_H_EI_COMMUNITY.GetBannerByRegionResp> callback);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/community/banner")
    @RpcSerialize(value = SerializeType.PB)
    Observable<PB_H_EI_COMMUNITY.GetBannerByRegionResp> getBannerByRegionRxJava(
        PB_H_EI_COMMUNITY.GetBannerByRegionReq request);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/community/banner")
    @RpcSerialize(value = SerializeType.PB)
    PB_H_EI_COMMUNITY.GetBannerByRegionResp getBannerByRegionSync(
        PB_H_EI_COMMUNITY.GetBannerByRegionReq request);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/bookmark/question/get")
    @RpcSerialize(value = SerializeType.PB)
    void getBookmarkQuestionAsync(PB_EI_Bookmark.GetBookmarkQuestionReq request,
        RpcCallback<PB_EI_Bookmark.GetBookmarkQuestionResp> callback);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/bookmark/question/get")
    @RpcSerialize(value = SerializeType.PB)
    Observable<PB_EI_Bookmark.GetBookmarkQuestionResp> getBookmarkQuestionRxJava(
        PB_EI_Bookmark.GetBookmarkQuestionReq request);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/bookmark/question/get")
    @RpcSerialize(value = SerializeType.PB)
    PB_EI_Bookmark.GetBookmarkQuestionResp getBookmarkQuestionSync(
        PB_EI_Bookmark.GetBookmarkQuestionReq request);

    /**
     * The path ends in trial/status, while the method and messages are named GetCanTrialUseTicket.
     * Only the annotation value sets the path.
     */
    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/ticket/trial/status")
    @RpcSerialize(value = SerializeType.PB)
    void getCanTrialUseTicketAsync(PB_EI_Ticket.GetCanTrialUseTicketReq request,
        RpcCallback<PB_EI_Ticket.GetCanTrialUseTicketResp> callback);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/ticket/trial/status")
    @RpcSerialize(value = SerializeType.PB)
    Observable<PB_EI_Ticket.GetCanTrialUseTicketResp> getCanTrialUseTicketRxJava(
        PB_EI_Ticket.GetCanTrialUseTicketReq request);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/ticket/trial/status")
    @RpcSerialize(value = SerializeType.PB)
    PB_EI_Ticket.GetCanTrialUseTicketResp getCanTrialUseTicketSync(
        PB_EI_Ticket.GetCanTrialUseTicketReq request);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/chat/list")
    @RpcSerialize(value = SerializeType.PB)
    void getChatListAsync(PB_EI_CHAT.GetChatListReq request,
        RpcCallback<PB_EI_CHAT.GetChatListResp> callback);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/chat/list")
    @RpcSerialize(value = SerializeType.PB)
    Observable<PB_EI_CHAT.GetChatListResp> getChatListRxJava(PB_EI_CHAT.GetChatListReq request);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/chat/list")
    @RpcSerialize(value = SerializeType.PB)
    PB_EI_CHAT.GetChatListResp getChatListSync(PB_EI_CHAT.GetChatListReq request);

    /**
     * The path sits under /ehi/activity, while the request and response types come from the
     * invitation package. Path grouping and message grouping differ here, so neither can be
     * derived from the other.
     */
    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/activity/classmate_invitation/summary")
    @RpcSerialize(value = SerializeType.PB)
    void getClassmateInvitationSummaryAsync(
        PB_Invitation.GetClassmateInvitationSummaryReq request,
        RpcCallback<PB_Invitation.GetClassmateInvitationSummaryResp> callback);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/activity/classmate_invitation/summary")
    @RpcSerialize(value = SerializeType.PB)
    Observable<PB_Invitation.GetClassmateInvitationSummaryResp> getClassmateInvitationSummaryRxJava(
        PB_Invitation.GetClassmateInvitationSummaryReq request);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/activity/classmate_invitation/summary")
    @RpcSerialize(value = SerializeType.PB)
    PB_Invitation.GetClassmateInvitationSummaryResp getClassmateInvitationSummarySync(
        PB_Invitation.GetClassmateInvitationSummaryReq request);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/community/comment/list")
    @RpcSerialize(value = SerializeType.PB)
    void getCommentListAsync(PB_H_EI_COMMUNITY.GetCommentListReq request,
        RpcCallback<PB_H_EI_COMMUNITY.GetCommentListResp> callback);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/community/comment/list")
    @RpcSerialize(value = SerializeType.PB)
    Observable<PB_H_EI_COMMUNITY.GetCommentListResp> getCommentListRxJava(
        PB_H_EI_COMMUNITY.GetCommentListReq request);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/community/comment/list")
    @RpcSerialize(value = SerializeType.PB)
    PB_H_EI_COMMUNITY.GetCommentListResp getCommentListSync(
        PB_H_EI_COMMUNITY.GetCommentListReq request);

    /**
     * The response type is shared with getAssignedUserPostList, so only the request type and the
     * path tell the two apart.
     */
    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/community/post/comment")
    @RpcSerialize(value = SerializeType.PB)
    void getCommentPostListAsync(PB_H_EI_COMMUNITY.GetCommentPostListReq request,
        RpcCallback<PB_H_EI_COMMUNITY.PostListResp> callback);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/community/post/comment")
    @RpcSerialize(value = SerializeType.PB)
    Observable<PB_H_EI_COMMUNITY.PostListResp> getCommentPostListRxJava(
        PB_H_EI_COMMUNITY.GetCommentPostListReq request);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/community/post/comment")
    @RpcSerialize(value = SerializeType.PB)
    PB_H_EI_COMMUNITY.PostListResp getCommentPostListSync(
        PB_H_EI_COMMUNITY.GetCommentPostListReq request);

    /**
     * The assets info and list calls share the /ehi/assets prefix and the PB_EI_COMMERCE_ASSETS
     * messages, but each has its own request and response pair.
     */
    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/assets/info")
    @RpcSerialize(value = SerializeType.PB)
    void getCommerceAssetsInfoAsync(PB_EI_COMMERCE_ASSETS.GetCommerceAssetsInfoReq request,
        RpcCallback<PB_EI_COMMERCE_ASSETS.GetCommerceAssetsInfoResp> callback);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/assets/info")
    @RpcSerialize(value = SerializeType.PB)
    Observable<PB_EI_COMMERCE_ASSETS.GetCommerceAssetsInfoResp> getCommerceAssetsInfoRxJava(
        PB_EI_COMMERCE_ASSETS.GetCommerceAssetsInfoReq request);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/assets/info")
    @RpcSerialize(value = SerializeType.PB)
    PB_EI_COMMERCE_ASSETS.GetCommerceAssetsInfoResp getCommerceAssetsInfoSync(
        PB_EI_COMMERCE_ASSETS.GetCommerceAssetsInfoReq request);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/assets/list")
    @RpcSerialize(value = SerializeType.PB)
    void getCommerceAssetsListAsync(PB_EI_COMMERCE_ASSETS.GetCommerceAssetsListReq request,
        RpcCallback<PB_EI_COMMERCE_ASSETS.GetCommerceAssetsListResp> callback);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/assets/list")
    @RpcSerialize(value = SerializeType.PB)
    Observable<PB_EI_COMMERCE_ASSETS.GetCommerceAssetsListResp> getCommerceAssetsListRxJava(
        PB_EI_COMMERCE_ASSETS.GetCommerceAssetsListReq request);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/assets/list")
    @RpcSerialize(value = SerializeType.PB)
    PB_EI_COMMERCE_ASSETS.GetCommerceAssetsListResp getCommerceAssetsListSync(
        PB_EI_COMMERCE_ASSETS.GetCommerceAssetsListReq request);

    /**
     * Not to be confused with /ehi/activity/config above. This one uses the PB_EI_Activity
     * messages.
     */
    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/activity/common_activity/config")
    @RpcSerialize(value = SerializeType.PB)
    void getCommonActivityConfigAsync(PB_EI_Activity.GetCommonActivityConfigReq request,
        RpcCallback<PB_EI_Activity.GetCommonActivityConfigResp> callback);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/activity/common_activity/config")
    @RpcSerialize(value = SerializeType.PB)
    Observable<PB_EI_Activity.GetCommonActivityConfigResp> getCommonActivityConfigRxJava(
        PB_EI_Activity.GetCommonActivityConfigReq request);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/activity/common_activity/config")
    @RpcSerialize(value = SerializeType.PB)
    PB_EI_Activity.GetCommonActivityConfigResp getCommonActivityConfigSync(
        PB_EI_Activity.GetCommonActivityConfigReq request);

    /**
     * The path lies under /ehi/video, while both messages are defined in the community package.
     */
    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/video/token")
    @RpcSerialize(value = SerializeType.PB)
    void getCommonPlayTokenAsync(PB_H_EI_COMMUNITY.GetCommonPlayTokenReq request,
        RpcCallback<PB_H_EI_COMMUNITY.GetCommonPlayTokenResp> callback);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/video/token")
    @RpcSerialize(value = SerializeType.PB)
    Observable<PB_H_EI_COMMUNITY.GetCommonPlayTokenResp> getCommonPlayTokenRxJava(
        PB_H_EI_COMMUNITY.GetCommonPlayTokenReq request);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/video/token")
    @RpcSerialize(value = SerializeType.PB)
    PB_H_EI_COMMUNITY.GetCommonPlayTokenResp getCommonPlayTokenSync(
        PB_H_EI_COMMUNITY.GetCommonPlayTokenReq request);
/**
     * Holder for the service interface. It declares no members of its own, so every endpoint
     * declaration lives in the nested interface.
     */
/**
     * Each endpoint is declared in up to three forms under one path: an Observable form, a
     * callback form and a blocking form. All forms of one endpoint carry identical annotations and
     * the same request type. A change to the path, flag or serialization must therefore go into
     * every form, or the forms will reach different endpoints or encode bodies differently.
     * Declarations are kept in case-sensitive order by method name, which is why getFeedPostList
     * comes before getFeedbackById.
     */
        /**
         * With PB serialization the request object is encoded as the body and the response is
         * decoded into the declared type. The type argument here must match the message this path
         * actually returns.
         */
        @RpcMethodName("$POST /ehi/community/config")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_H_EI_COMMUNITY.GetCommunityConfigResp> getCommunityConfigRxJava(PB_H_EI_COMMUNITY.GetCommunityConfigReq req);

        /**
         * Callback form: the response arrives through the callback rather than as a return value,
         * so the call itself returns nothing.
         */
        @RpcMethodName("$POST /ehi/community/config")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getCommunityConfigAsync(PB_H_EI_COMMUNITY.GetCommunityConfigReq req,
                RpcCallback<PB_H_EI_COMMUNITY.GetCommunityConfigResp> callback);

        /**
         * Blocking form: it can only return once the response has been received and decoded, so it
         * holds the calling thread for the whole round trip. Keep it off threads that must stay
         * responsive.
         */
        @RpcMethodName("$POST /ehi/community/config")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_H_EI_COMMUNITY.GetCommunityConfigResp getCommunityConfigSync(PB_H_EI_COMMUNITY.GetCommunityConfigReq req);

        /**
         * The method says ComplexRate but the path ends in complex_task/get. Search by path, not
         * by method name, when matching this to the server.
         */
        @RpcMethodName("$POST /ehi/rate/complex_task/get")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_EI_RATE.GetComplexRateResp> getComplexRateRxJava(PB_EI_RATE.GetComplexRateReq req);

        @RpcMethodName("$POST /ehi/rate/complex_task/get")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getComplexRateAsync(PB_EI_RATE.GetComplexRateReq req,
                RpcCallback<PB_EI_RATE.GetComplexRateResp> callback);

        @RpcMethodName("$POST /ehi/rate/complex_task/get")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_EI_RATE.GetComplexRateResp getComplexRateSync(PB_EI_RATE.GetComplexRateReq req);

        /**
         * This and getGauthWiki both take their messages from PB_QUESTION, but under different
         * paths, so their request types are not interchangeable.
         */
        @RpcMethodName("$POST /ehi/question/demo")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_QUESTION.GetDemoQuestionResp> getDemoQuestionRxJava(PB_QUESTION.GetDemoQuestionReq req);

        @RpcMethodName("$POST /ehi/question/demo")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getDemoQuestionAsync(PB_QUESTION.GetDemoQuestionReq req,
                RpcCallback<PB_QUESTION.GetDemoQuestionResp> callback);

        @RpcMethodName("$POST /ehi/question/demo")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_QUESTION.GetDemoQuestionResp getDemoQuestionSync(PB_QUESTION.GetDemoQuestionReq req);

        /**
         * These message classes come from PB_EHI_COMMON, not from the EI-prefixed classes used by
         * most other endpoints here.
         */
        @RpcMethodName("$POST /ehi/device/score")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_EHI_COMMON.GetDeviceScoreResp> getDeviceScoreRxJava(PB_EHI_COMMON.GetDeviceScoreReq req);

        @RpcMethodName("$POST /ehi/device/score")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getDeviceScoreAsync(PB_EHI_COMMON.GetDeviceScoreReq req,
                RpcCallback<PB_EHI_COMMON.GetDeviceScoreResp> callback);

        @RpcMethodName("$POST /ehi/device/score")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_EHI_COMMON.GetDeviceScoreResp getDeviceScoreSync(PB_EHI_COMMON.GetDeviceScoreReq req);

        /**
         * The method name reads DidCompanyEntity while the path ends in get_entity_by_did. Both
         * name the same lookup.
         */
        @RpcMethodName("$POST /ehi/company/get_entity_by_did")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Misc.GetDidCompanyEntityResp> getDidCompanyEntityRxJava(PB_Misc.GetDidCompanyEntityReq req);

        @RpcMethodName("$POST /ehi/company/get_entity_by_did")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getDidCompanyEntityAsync(PB_Misc.GetDidCompanyEntityReq req,
                RpcCallback<PB_Misc.GetDidCompanyEntityResp> callback);

        @RpcMethodName("$POST /ehi/company/get_entity_by_did")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_Misc.GetDidCompanyEntityResp getDidCompanyEntitySync(PB_Misc.GetDidCompanyEntityReq req);

        /**
         * The exam week config and prizes endpoints share the PB_EI_Activity message class family.
         * Each has its own request type, so one request object cannot serve both paths.
         */
        @RpcMethodName("$POST /ehi/activity/exam_week/config")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_EI_Activity.GetExamWeekActivityConfigResp> getExamWeekActivityConfigRxJava(PB_EI_Activity.GetExamWeekActivityConfigReq req);

        @RpcMethodName("$POST /ehi/activity/exam_week/config")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getExamWeekActivityConfigAsync(PB_EI_Activity.GetExamWeekActivityConfigReq req,
                RpcCallback<PB_EI_Activity.GetExamWeekActivityConfigResp> callback);

        @RpcMethodName("$POST /ehi/activity/exam_week/config")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_EI_Activity.GetExamWeekActivityConfigResp getExamWeekActivityConfigSync(PB_EI_Activity.GetExamWeekActivityConfigReq req);

        @RpcMethodName("$POST /ehi/activity/exam_week/user_prizes_info")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_EI_Activity.GetExamWeekPrizesInfoResp> getExamWeekPrizesInfoRxJava(PB_EI_Activity.GetExamWeekPrizesInfoReq req);

        @RpcMethodName("$POST /ehi/activity/exam_week/user_prizes_info")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getExamWeekPrizesInfoAsync(PB_EI_Activity.GetExamWeekPrizesInfoReq req,
                RpcCallback<PB_EI_Activity.GetExamWeekPrizesInfoResp> callback);

        @RpcMethodName("$POST /ehi/activity/exam_week/user_prizes_info")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_EI_Activity.GetExamWeekPrizesInfoResp getExamWeekPrizesInfoSync(PB_EI_Activity.GetExamWeekPrizesInfoReq req);

        /**
         * The method says "get" but the path and both message types say "load" (LoadFaqSettingReq,
         * LoadFaqSettingResp). Search by path or message type, not by method name.
         */
        @RpcMethodName("$POST /ehi/faq/setting/load")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_IUserSettings.LoadFaqSettingResp> getFaqSettingRxJava(PB_IUserSettings.LoadFaqSettingReq req);

        @RpcMethodName("$POST /ehi/faq/setting/load")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getFaqSettingAsync(PB_IUserSettings.LoadFaqSettingReq req,
                RpcCallback<PB_IUserSettings.LoadFaqSettingResp> callback);

        @RpcMethodName("$POST /ehi/faq/setting/load")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_IUserSettings.LoadFaqSettingResp getFaqSettingSync(PB_IUserSettings.LoadFaqSettingReq req);

        /**
         * The response type is PostListResp, not a name built from GetFeedPostList. Don't derive
         * the response type from the request name for this endpoint.
         */
        @RpcMethodName("$POST /ehi/community/post/feed")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_H_EI_COMMUNITY.PostListResp> getFeedPostListRxJava(PB_H_EI_COMMUNITY.GetFeedPostListReq req);

        @RpcMethodName("$POST /ehi/community/post/feed")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getFeedPostListAsync(PB_H_EI_COMMUNITY.GetFeedPostListReq req,
                RpcCallback<PB_H_EI_COMMUNITY.PostListResp> callback);

        @RpcMethodName("$POST /ehi/community/post/feed")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_H_EI_COMMUNITY.PostListResp getFeedPostListSync(PB_H_EI_COMMUNITY.GetFeedPostListReq req);

        /**
         * The request and response types carry a TT prefix that the method name drops. The path
         * keeps it as /ehi/tt/feedback/get.
         */
        @RpcMethodName("$POST /ehi/tt/feedback/get")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_EI_Feedback.GetTTFeedbackByIdResp> getFeedbackByIdRxJava(PB_EI_Feedback.GetTTFeedbackByIdReq req);

        @RpcMethodName("$POST /ehi/tt/feedback/get")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getFeedbackByIdAsync(PB_EI_Feedback.GetTTFeedbackByIdReq req,
                RpcCallback<PB_EI_Feedback.GetTTFeedbackByIdResp> callback);

        @RpcMethodName("$POST /ehi/tt/feedback/get")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_EI_Feedback.GetTTFeedbackByIdResp getFeedbackByIdSync(PB_EI_Feedback.GetTTFeedbackByIdReq req);

        /**
         * The path segment flashcard_main matches the message types GetFlashcardMainReq and
         * GetFlashcardMainResp one to one.
         */
        @RpcMethodName("$POST /ehi/quiz_prep/flashcard_main")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_EI_QUIZ_PREP.GetFlashcardMainResp> getFlashcardMainRxJava(PB_EI_QUIZ_PREP.GetFlashcardMainReq req);

        @RpcMethodName("$POST /ehi/quiz_prep/flashcard_main")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getFlashcardMainAsync(PB_EI_QUIZ_PREP.GetFlashcardMainReq req,
                RpcCallback<PB_EI_QUIZ_PREP.GetFlashcardMainResp> callback);

        @RpcMethodName("$POST /ehi/quiz_prep/flashcard_main")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_EI_QUIZ_PREP.GetFlashcardMainResp getFlashcardMainSync(PB_EI_QUIZ_PREP.GetFlashcardMainReq req);

        /**
         * The path is /ehi/ai_topic/config while the types are named GetGauthAIConfig and live in
         * PB_EI_Topic. The method name follows the types, not the path.
         */
        @RpcMethodName("$POST /ehi/ai_topic/config")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_EI_Topic.GetGauthAIConfigResp> getGauthAIConfigRxJava(PB_EI_Topic.GetGauthAIConfigReq req);

        @RpcMethodName("$POST /ehi/ai_topic/config")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getGauthAIConfigAsync(PB_EI_Topic.GetGauthAIConfigReq req,
                RpcCallback<PB_EI_Topic.GetGauthAIConfigResp> callback);

        @RpcMethodName("$POST /ehi/ai_topic/config")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_EI_Topic.GetGauthAIConfigResp getGauthAIConfigSync(PB_EI_Topic.GetGauthAIConfigReq req);

        @RpcMethodName("$POST /ehi/question/get_wiki")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_QUESTION.GetGauthWikiResp> getGauthWikiRxJava(PB_QUESTION.GetGauthWikiReq req);

        @RpcMethodName("$POST /ehi/question/get_wiki")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getGauthWikiAsync(PB_QUESTION.GetGauthWikiReq req,
                RpcCallback<PB_QUESTION.GetGauthWikiResp> callback);

        @RpcMethodName("$POST /ehi/question/get_wiki")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_QUESTION.GetGauthWikiResp getGauthWikiSync(PB_QUESTION.GetGauthWikiReq req);

        /**
         * This config path sits directly under /ehi/activity, not under a sub-folder like the exam
         * week paths.
         */
        @RpcMethodName("$POST /ehi/activity/gopuff_activity_config")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_EI_Activity.GetGoPuffActivityConfigResp> getGoPuffActivityConfigRxJava(PB_EI_Activity.GetGoPuffActivityConfigReq req);

        @RpcMethodName("$POST /ehi/activity/gopuff_activity_config")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getGoPuffActivityConfigAsync(PB_EI_Activity.GetGoPuffActivityConfigReq req,
                RpcCallback<PB_EI_Activity.GetGoPuffActivityConfigResp> callback);

        @RpcMethodName("$POST /ehi/activity/gopuff_activity_config")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_EI_Activity.GetGoPuffActivityConfigResp getGoPuffActivityConfigSync(PB_EI_Activity.GetGoPuffActivityConfigReq req);

        /**
         * The path /ehi/team/info is shorter than the method name. The message types live in the
         * team.tickets.needless package and must be imported from there.
         */
        @RpcMethodName("$POST /ehi/team/info")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_TEAM_TICKETS_NEEDLESS.GetHelpTeamInfoByTeamIDResp> getHelpTeamInfoByTeamIDRxJava(PB_TEAM_TICKETS_NEEDLESS.GetHelpTeamInfoByTeamIDReq req);

        @RpcMethodName("$POST /ehi/team/info")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getHelpTeamInfoByTeamIDAsync(PB_TEAM_TICKETS_NEEDLESS.GetHelpTeamInfoByTeamIDReq req,
                RpcCallback<PB_TEAM_TICKETS_NEEDLESS.GetHelpTeamInfoByTeamIDResp> callback);

        @RpcMethodName("$POST /ehi/team/info")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_TEAM_TICKETS_NEEDLESS.GetHelpTeamInfoByTeamIDResp getHelpTeamInfoByTeamIDSync(PB_TEAM_TICKETS_NEEDLESS.GetHelpTeamInfoByTeamIDReq req);

        /**
         * This is the only endpoint here whose message classes are in pb_i_web, which uses a
         * lowercase class name; the name is required exactly as written.
         */
        @RpcMethodName("$POST /ehi/web/resource/video/homepage")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<pb_i_web.GetHomePageVideoResp> getHomePageVideoRxJava(pb_i_web.GetHomePageVideoReq req);

        @RpcMethodName("$POST /ehi/web/resource/video/homepage")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getHomePageVideoAsync(pb_i_web.GetHomePageVideoReq req,
                RpcCallback<pb_i_web.GetHomePageVideoResp> callback);

        @RpcMethodName("$POST /ehi/web/resource/video/homepage")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        pb_i_web.GetHomePageVideoResp getHomePageVideoSync(pb_i_web.GetHomePageVideoReq req);

        /**
         * Here the message types end in Request and Response rather than Req and Resp.
         */
        @RpcMethodName("$POST /ehi/notice/getIDs")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_H_EI_NOTICE.GetIDsResponse> getIDsRxJava(PB_H_EI_NOTICE.GetIDsRequest req);

        @RpcMethodName("$POST /ehi/notice/getIDs")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getIDsAsync(PB_H_EI_NOTICE.GetIDsRequest req,
                RpcCallback<PB_H_EI_NOTICE.GetIDsResponse> callback);

        @RpcMethodName("$POST /ehi/notice/getIDs")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_H_EI_NOTICE.GetIDsResponse getIDsSync(PB_H_EI_NOTICE.GetIDsRequest req);

        /**
         * The request type spells IM in capitals (GetIMBodyReq) but the response spells Im
         * (GetImBodyResp). Both spellings must be kept exactly as written or the types won't
         * resolve.
         */
        @RpcMethodName("$POST /ehi/im/get")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_IM.GetImBodyResp> getIMBodyRxJava(PB_IM.GetIMBodyReq req);

        @RpcMethodName("$POST /ehi/im/get")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getIMBodyAsync(PB_IM.GetIMBodyReq req,
                RpcCallback<PB_IM.GetImBodyResp> callback);

        @RpcMethodName("$POST /ehi/im/get")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_IM.GetImBodyResp getIMBodySync(PB_IM.GetIMBodyReq req);

        /**
         * The method says Initial where the path says init. The response type is
         * GetInitialSellInfoResp from PB_EI_COMMERCE_PLUS.
         */
        @RpcMethodName("$POST /ehi/plus/init_sell_info/get")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_EI_COMMERCE_PLUS.GetInitialSellInfoResp> getInitialSellInfoRxJava(PB_EI_COMMERCE_PLUS.GetInitialSellInfoReq req);

        @RpcMethodName("$POST /ehi/plus/init_sell_info/get")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getInitialSellInfoAsync(PB_EI_COMMERCE_PLUS.GetInitialSellInfoReq req,
                RpcCallback<PB_EI_COMMERCE_PLUS.GetInitialSellInfoResp> callback);

        @RpcMethodName("$POST /ehi/plus/init_sell_info/get")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_EI_COMMERCE_PLUS.GetInitialSellInfoResp getInitialSellInfoSync(PB_EI_COMMERCE_PLUS.GetInitialSellInfoReq req);

        /**
         * The two invitation endpoints share the /ehi/invitation prefix but take distinct request
         * types, so a summary request cannot be sent to the cycle path.
         */
        @RpcMethodName("$POST /ehi/invitation/summary")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Invitation.GetInvitationSummaryResp> getInvitationSummaryRxJava(PB_Invitation.GetInvitationSummaryReq req);

        @RpcMethodName("$POST /ehi/invitation/summary")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getInvitationSummaryAsync(PB_Invitation.GetInvitationSummaryReq req,
                RpcCallback<PB_Invitation.GetInvitationSummaryResp> callback);

        @RpcMethodName("$POST /ehi/invitation/summary")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_Invitation.GetInvitationSummaryResp getInvitationSummarySync(PB_Invitation.GetInvitationSummaryReq req);

        @RpcMethodName("$POST /ehi/invitation/cycle/summary")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Invitation.GetInviteCycleSummaryResp> getInviteCycleSummaryRxJava(PB_Invitation.GetInviteCycleSummaryReq req);

        @RpcMethodName("$POST /ehi/invitation/cycle/summary")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getInviteCycleSummaryAsync(PB_Invitation.GetInviteCycleSummaryReq req,
                RpcCallback<PB_Invitation.GetInviteCycleSummaryResp> callback);
/**
     * This class only scopes the nested interface. It is final and declares no fields or methods of
     * its own.
     */
/**
     * Interface to implement for Service HIService
     */

        /**
         * Only a blocking Sync form is declared for this path. No callback or Observable variant
         * exists in this interface, so callers who need one must wrap this method themselves.
         */
        @RpcMethodName("$POST /ehi/invitation/cycle/summary")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_Invitation.GetInviteCycleSummaryResp getInviteCycleSummarySync(PB_Invitation.GetInviteCycleSummaryReq request);

        /**
         * Each call is declared in up to three forms with identical annotations. Async hands the
         * result to an RpcCallback and returns nothing. RxJava returns an Observable of the
         * response. Sync returns the response itself. Keep the method-name string, flag and
         * serialize type the same across all three, or the forms will stop addressing the same
         * endpoint.
         */
        @RpcMethodName("$POST /ehi/team/list")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getJoinableTeamListByQuestionIDAsync(PB_TEAM_TICKETS_NEEDLESS.GetJoinableTeamListByQuestionIDReq request, RpcCallback<PB_TEAM_TICKETS_NEEDLESS.GetJoinableTeamListByQuestionIDResp> callback);

        /**
         * The Observable variant carries the same response type as the Async and Sync forms. The
         * request is built the same way for all three.
         */
        @RpcMethodName("$POST /ehi/team/list")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_TEAM_TICKETS_NEEDLESS.GetJoinableTeamListByQuestionIDResp> getJoinableTeamListByQuestionIDRxJava(PB_TEAM_TICKETS_NEEDLESS.GetJoinableTeamListByQuestionIDReq request);

        /**
         * The Sync form returns the decoded response directly, so the calling thread waits for the
         * whole round trip before it continues.
         */
        @RpcMethodName("$POST /ehi/team/list")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_TEAM_TICKETS_NEEDLESS.GetJoinableTeamListByQuestionIDResp getJoinableTeamListByQuestionIDSync(PB_TEAM_TICKETS_NEEDLESS.GetJoinableTeamListByQuestionIDReq request);

        /**
         * The summary and track_auth calls both sit under "/ehi/web/invitation/kol", while the
         * cycle summary at the top uses "/ehi/invitation" without the "web" segment.
         */
        @RpcMethodName("$POST /ehi/web/invitation/kol/summary")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getKolInvitationSummaryAsync(PB_Invitation.GetKolInvitationSummaryReq request, RpcCallback<PB_Invitation.GetKolInvitationSummaryResp> callback);

        @RpcMethodName("$POST /ehi/web/invitation/kol/summary")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_Invitation.GetKolInvitationSummaryResp> getKolInvitationSummaryRxJava(PB_Invitation.GetKolInvitationSummaryReq request);

        @RpcMethodName("$POST /ehi/web/invitation/kol/summary")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_Invitation.GetKolInvitationSummaryResp getKolInvitationSummarySync(PB_Invitation.GetKolInvitationSummaryReq request);

        @RpcMethodName("$POST /ehi/web/invitation/kol/track_auth")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getKolInvitationTrackAuthAsync(PB_Invitation.GetKolInvitationTrackAuthReq request, RpcCallback<PB_Invitation.GetKolInvitationTrackAuthResp> callback);

        @RpcMethodName("$POST /ehi/web/invitation/kol/track_auth")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_Invitation.GetKolInvitationTrackAuthResp> getKolInvitationTrackAuthRxJava(PB_Invitation.GetKolInvitationTrackAuthReq request);

        @RpcMethodName("$POST /ehi/web/invitation/kol/track_auth")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_Invitation.GetKolInvitationTrackAuthResp getKolInvitationTrackAuthSync(PB_Invitation.GetKolInvitationTrackAuthReq request);

        /**
         * This call shares its response type, PostListResp, with getNearbyPostList. Code that
         * reads the response can serve both calls, but the request messages and paths ("post/new"
         * versus "post/nearby") differ and cannot be swapped.
         */
        @RpcMethodName("$POST /ehi/community/post/new")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getLatestPostListAsync(PB_H_EI_COMMUNITY.GetLatestPostListReq request, RpcCallback<PB_H_EI_COMMUNITY.PostListResp> callback);

        @RpcMethodName("$POST /ehi/community/post/new")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_H_EI_COMMUNITY.PostListResp> getLatestPostListRxJava(PB_H_EI_COMMUNITY.GetLatestPostListReq request);

        @RpcMethodName("$POST /ehi/community/post/new")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_H_EI_COMMUNITY.PostListResp getLatestPostListSync(PB_H_EI_COMMUNITY.GetLatestPostListReq request);

        @RpcMethodName("$POST /ehi/lingo/detail")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getLingoDetailAsync(PB_EI_LINGO.GetLingoDetailReq request, RpcCallback<PB_EI_LINGO.GetLingoDetailResp> callback);

        @RpcMethodName("$POST /ehi/lingo/detail")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_LINGO.GetLingoDetailResp> getLingoDetailRxJava(PB_EI_LINGO.GetLingoDetailReq request);

        @RpcMethodName("$POST /ehi/lingo/detail")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_LINGO.GetLingoDetailResp getLingoDetailSync(PB_EI_LINGO.GetLingoDetailReq request);

        /**
         * The three live_tutor calls use separate paths: get_part, get_production and get_status.
         * The part and production messages end in Request/Response, while the status messages end
         * in Req/Resp.
         */
        @RpcMethodName("$POST /ehi/live_tutor/get_part")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getLiveTutorPartRecordAsync(PB_AI_LIVE_TUTOR.GetLiveTutorPartRecordRequest request, RpcCallback<PB_AI_LIVE_TUTOR.GetLiveTutorPartRecordResponse> callback);

        @RpcMethodName("$POST /ehi/live_tutor/get_part")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_AI_LIVE_TUTOR.GetLiveTutorPartRecordResponse> getLiveTutorPartRecordRxJava(PB_AI_LIVE_TUTOR.GetLiveTutorPartRecordRequest request);

        @RpcMethodName("$POST /ehi/live_tutor/get_part")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_AI_LIVE_TUTOR.GetLiveTutorPartRecordResponse getLiveTutorPartRecordSync(PB_AI_LIVE_TUTOR.GetLiveTutorPartRecordRequest request);

        @RpcMethodName("$POST /ehi/live_tutor/get_production")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getLiveTutorProductionRecordAsync(PB_AI_LIVE_TUTOR.GetLiveTutorProductionRecordRequest request, RpcCallback<PB_AI_LIVE_TUTOR.GetLiveTutorProductionRecordResponse> callback);

        @RpcMethodName("$POST /ehi/live_tutor/get_production")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_AI_LIVE_TUTOR.GetLiveTutorProductionRecordResponse> getLiveTutorProductionRecordRxJava(PB_AI_LIVE_TUTOR.GetLiveTutorProductionRecordRequest request);

        @RpcMethodName("$POST /ehi/live_tutor/get_production")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_AI_LIVE_TUTOR.GetLiveTutorProductionRecordResponse getLiveTutorProductionRecordSync(PB_AI_LIVE_TUTOR.GetLiveTutorProductionRecordRequest request);

        @RpcMethodName("$POST /ehi/live_tutor/get_status")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getLiveTutorStatusAsync(PB_AI_LIVE_TUTOR.GetLiveTutorStatusReq request, RpcCallback<PB_AI_LIVE_TUTOR.GetLiveTutorStatusResp> callback);

        @RpcMethodName("$POST /ehi/live_tutor/get_status")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_AI_LIVE_TUTOR.GetLiveTutorStatusResp> getLiveTutorStatusRxJava(PB_AI_LIVE_TUTOR.GetLiveTutorStatusReq request);

        @RpcMethodName("$POST /ehi/live_tutor/get_status")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_AI_LIVE_TUTOR.GetLiveTutorStatusResp getLiveTutorStatusSync(PB_AI_LIVE_TUTOR.GetLiveTutorStatusReq request);

        /**
         * All three spark video forms target "/ehi/spark_video/more" with the same request and
         * response classes.
         */
        @RpcMethodName("$POST /ehi/spark_video/more")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getMoreSparkVideoAsync(PB_EI_SPARK_VIDEO.GetMoreSparkVideoReq request, RpcCallback<PB_EI_SPARK_VIDEO.GetMoreSparkVideoResp> callback);

        @RpcMethodName("$POST /ehi/spark_video/more")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_SPARK_VIDEO.GetMoreSparkVideoResp> getMoreSparkVideoRxJava(PB_EI_SPARK_VIDEO.GetMoreSparkVideoReq request);

        @RpcMethodName("$POST /ehi/spark_video/more")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_SPARK_VIDEO.GetMoreSparkVideoResp getMoreSparkVideoSync(PB_EI_SPARK_VIDEO.GetMoreSparkVideoReq request);

        /**
         * The music list and music config calls use separate paths and messages. The config
         * response does not share a type with the list response.
         */
        @RpcMethodName("$POST /ehi/music/list")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getMusicListAsync(PB_EI_MUSIC.GetMusicListReq request, RpcCallback<PB_EI_MUSIC.GetMusicListResp> callback);

        @RpcMethodName("$POST /ehi/music/list")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_MUSIC.GetMusicListResp> getMusicListRxJava(PB_EI_MUSIC.GetMusicListReq request);

        @RpcMethodName("$POST /ehi/music/list")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_MUSIC.GetMusicListResp getMusicListSync(PB_EI_MUSIC.GetMusicListReq request);

        @RpcMethodName("$POST /ehi/music/config")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getMusicPlayerConfigAsync(PB_EI_MUSIC.GetMusicPlayerConfigReq request, RpcCallback<PB_EI_MUSIC.GetMusicPlayerConfigResp> callback);

        @RpcMethodName("$POST /ehi/music/config")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_MUSIC.GetMusicPlayerConfigResp> getMusicPlayerConfigRxJava(PB_EI_MUSIC.GetMusicPlayerConfigReq request);

        @RpcMethodName("$POST /ehi/music/config")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_MUSIC.GetMusicPlayerConfigResp getMusicPlayerConfigSync(PB_EI_MUSIC.GetMusicPlayerConfigReq request);

        /**
         * This returns the same PostListResp as getLatestPostList. Only the request type and the
         * "post/nearby" path set it apart.
         */
        @RpcMethodName("$POST /ehi/community/post/nearby")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getNearbyPostListAsync(PB_H_EI_COMMUNITY.GetNearbyPostListReq request, RpcCallback<PB_H_EI_COMMUNITY.PostListResp> callback);

        @RpcMethodName("$POST /ehi/community/post/nearby")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_H_EI_COMMUNITY.PostListResp> getNearbyPostListRxJava(PB_H_EI_COMMUNITY.GetNearbyPostListReq request);

        @RpcMethodName("$POST /ehi/community/post/nearby")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_H_EI_COMMUNITY.PostListResp getNearbyPostListSync(PB_H_EI_COMMUNITY.GetNearbyPostListReq request);

        /**
         * All three forms of this call use the "/ehi/get/new/answers" path and the PB_QUESTION
         * message pair.
         */
        @RpcMethodName("$POST /ehi/get/new/answers")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getNewAnswersAsync(PB_QUESTION.GetNewAnswersReq request, RpcCallback<PB_QUESTION.GetNewAnswersResp> callback);

        @RpcMethodName("$POST /ehi/get/new/answers")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_QUESTION.GetNewAnswersResp> getNewAnswersRxJava(PB_QUESTION.GetNewAnswersReq request);

        @RpcMethodName("$POST /ehi/get/new/answers")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_QUESTION.GetNewAnswersResp getNewAnswersSync(PB_QUESTION.GetNewAnswersReq request);

        /**
         * Methods here are ordered by name, so getNoteAsync sits apart from getNoteRxJava and
         * getNoteSync, which come after the note list methods. All three share the "/ehi/note/get"
         * path and must be edited together.
         */
        @RpcMethodName("$POST /ehi/note/get")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getNoteAsync(PB_EI_NOTE.GetNoteReq request, RpcCallback<PB_EI_NOTE.GetNoteResp> callback);

        /**
         * The note list forms sit together here, while the single-note forms are split around them
         * by the name order. A new note method belongs wherever its name sorts.
         */
        @RpcMethodName("$POST /ehi/note/list")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getNoteListAsync(PB_EI_NOTE.GetNoteListReq request, RpcCallback<PB_EI_NOTE.GetNoteListResp> callback);

        @RpcMethodName("$POST /ehi/note/list")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_NOTE.GetNoteListResp> getNoteListRxJava(PB_EI_NOTE.GetNoteListReq request);

        @RpcMethodName("$POST /ehi/note/list")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_NOTE.GetNoteListResp getNoteListSync(PB_EI_NOTE.GetNoteListReq request);

        @RpcMethodName("$POST /ehi/note/get")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_NOTE.GetNoteResp> getNoteRxJava(PB_EI_NOTE.GetNoteReq request);

        @RpcMethodName("$POST /ehi/note/get")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_NOTE.GetNoteResp getNoteSync(PB_EI_NOTE.GetNoteReq request);

        /**
         * This is not interchangeable with getNoticeListV2. That call uses a different path
         * ("notice/list/v2") and its own request and response messages.
         */
        @RpcMethodName("$POST /ehi/notice/getNoticeList")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getNoticeListAsync(PB_H_EI_NOTICE.GetNoticeListRequest request, RpcCallback<PB_H_EI_NOTICE.GetNoticeListResponse> callback);

        @RpcMethodName("$POST /ehi/notice/getNoticeList")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_H_EI_NOTICE.GetNoticeListResponse> getNoticeListRxJava(PB_H_EI_NOTICE.GetNoticeListRequest request);

        @RpcMethodName("$POST /ehi/notice/getNoticeList")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_H_EI_NOTICE.GetNoticeListResponse getNoticeListSync(PB_H_EI_NOTICE.GetNoticeListRequest request);

        /**
         * The V2 call keeps its own request and response classes. A V1 request object cannot be
         * passed here, even though both live in the same notice package.
         */
        @RpcMethodName("$POST /ehi/notice/list/v2")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getNoticeListV2Async(PB_H_EI_NOTICE.GetNoticeListV2Request request, RpcCallback<PB_H_EI_NOTICE.GetNoticeListV2Response> callback);

        @RpcMethodName("$POST /ehi/notice/list/v2")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_H_EI_NOTICE.GetNoticeListV2Response> getNoticeListV2RxJava(PB_H_EI_NOTICE.GetNoticeListV2Request request);

        @RpcMethodName("$POST /ehi/notice/list/v2")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_H_EI_NOTICE.GetNoticeListV2Response getNoticeListV2Sync(PB_H_EI_NOTICE.GetNoticeListV2Request request);

        /**
         * This path sits under "/ehi/plus". The order params call at the end uses "/ehi/commerce"
         * even though its messages come from the same commerce package.
         */
        @RpcMethodName("$POST /ehi/plus/open_page_config/get")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getOpenPageConfigAsync(PB_EI_COMMERCE_PLUS.GetOpenPageConfigReq request, RpcCallback<PB_EI_COMMERCE_PLUS.GetOpenPageConfigResp> callback);

        @RpcMethodName("$POST /ehi/plus/open_page_config/get")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_COMMERCE_PLUS.GetOpenPageConfigResp> getOpenPageConfigRxJava(PB_EI_COMMERCE_PLUS.GetOpenPageConfigReq request);

        @RpcMethodName("$POST /ehi/plus/open_page_config/get")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_COMMERCE_PLUS.GetOpenPageConfigResp getOpenPageConfigSync(PB_EI_COMMERCE_PLUS.GetOpenPageConfigReq request);

        /**
         * The promotion config request and response come from the activity package, apart from the
         * commerce classes used by the neighbouring config call.
         */
        @RpcMethodName("$POST /ehi/activity/open_school_promotion_config/get")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getOpenSchoolPromotionConfigAsync(PB_EI_Activity.GetOpenSchoolPromotionConfigReq request, RpcCallback<PB_EI_Activity.GetOpenSchoolPromotionConfigResp> callback);

        @RpcMethodName("$POST /ehi/activity/open_school_promotion_config/get")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_Activity.GetOpenSchoolPromotionConfigResp> getOpenSchoolPromotionConfigRxJava(PB_EI_Activity.GetOpenSchoolPromotionConfigReq request);

        @RpcMethodName("$POST /ehi/activity/open_school_promotion_config/get")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_Activity.GetOpenSchoolPromotionConfigResp getOpenSchoolPromotionConfigSync(PB_EI_Activity.GetOpenSchoolPromotionConfigReq request);

        /**
         * Only the callback form is declared for this path. No Observable or Sync method here
         * targets "/ehi/commerce/order/params".
         */
        @RpcMethodName("$POST /ehi/commerce/order/params")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getOrderParamsAsync(PB_EI_COMMERCE_ORDER.GetOrderParamsReq request, RpcCallback<PB_EI_COMMERCE_ORDER.GetOrderParamsResp> callback);
/**
     * This class holds no fields or methods of its own. It only scopes the nested interface, and
     * nothing in it needs an instance.
     */
/**
   * Each method here is declared only through annotations, with no body. The RpcMethodName value
   * holds the HTTP verb and the path in one string. RpcSerialize(PB) makes the request and
   * response travel as protobuf, so every parameter and return type must be a protobuf message.
   * Methods come in groups that share one path. The Sync form returns the decoded response, so it
   * blocks the calling thread until the call ends. The Async form returns void and delivers the
   * response to the RpcCallback. The RxJava form returns an Observable of the response. If the
   * path or the message type changes in one member of a group and not the others, the forms end up
   * calling different endpoints.
   */
    /**
     * Order params has a blocking form and an Observable form but no callback form, unlike the
     * endpoints that follow it.
     */
    @RpcMethodName("$POST /ehi/commerce/order/params")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_ORDER.GetOrderParamsResp getOrderParamsSync(PB_EI_COMMERCE_ORDER.GetOrderParamsReq req);

    @RpcMethodName("$POST /ehi/commerce/order/params")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_ORDER.GetOrderParamsResp> getOrderParamsRxJava(PB_EI_COMMERCE_ORDER.GetOrderParamsReq req);

    /**
     * Order status is the first endpoint here with all three call forms on one path.
     */
    @RpcMethodName("$POST /ehi/commerce/order/status")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_ORDER.GetOrderStatusResp getOrderStatusSync(PB_EI_COMMERCE_ORDER.GetOrderStatusReq req);

    @RpcMethodName("$POST /ehi/commerce/order/status")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getOrderStatusAsync(PB_EI_COMMERCE_ORDER.GetOrderStatusReq req,
        RpcCallback<PB_EI_COMMERCE_ORDER.GetOrderStatusResp> callback);

    @RpcMethodName("$POST /ehi/commerce/order/status")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_ORDER.GetOrderStatusResp> getOrderStatusRxJava(PB_EI_COMMERCE_ORDER.GetOrderStatusReq req);

    /**
     * The play token is served under the courses path, while its messages come from the VIDEO
     * proto class. Changing one does not change the other.
     */
    @RpcMethodName("$POST /ehi/commerce/courses/token")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_VIDEO.GetPlayTokenResp getPlayTokenSync(PB_EI_COMMERCE_VIDEO.GetPlayTokenReq req);

    @RpcMethodName("$POST /ehi/commerce/courses/token")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getPlayTokenAsync(PB_EI_COMMERCE_VIDEO.GetPlayTokenReq req,
        RpcCallback<PB_EI_COMMERCE_VIDEO.GetPlayTokenResp> callback);

    @RpcMethodName("$POST /ehi/commerce/courses/token")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_VIDEO.GetPlayTokenResp> getPlayTokenRxJava(PB_EI_COMMERCE_VIDEO.GetPlayTokenReq req);

    /**
     * The plus conf endpoint and its v2 at the next group use different paths and different
     * message types. A caller selects the version by which request message it builds, and one
     * response type is never returned for the other request.
     */
    @RpcMethodName("$POST /ehi/plus/conf")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_PLUS.GetPlusConfResp getPlusConfSync(PB_EI_COMMERCE_PLUS.GetPlusConfReq req);

    @RpcMethodName("$POST /ehi/plus/conf")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getPlusConfAsync(PB_EI_COMMERCE_PLUS.GetPlusConfReq req,
        RpcCallback<PB_EI_COMMERCE_PLUS.GetPlusConfResp> callback);

    @RpcMethodName("$POST /ehi/plus/conf")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_PLUS.GetPlusConfResp> getPlusConfRxJava(PB_EI_COMMERCE_PLUS.GetPlusConfReq req);

    @RpcMethodName("$POST /ehi/plus/conf/v2")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_PLUS.GetPlusConfV2Resp getPlusConfV2Sync(PB_EI_COMMERCE_PLUS.GetPlusConfV2Req req);

    @RpcMethodName("$POST /ehi/plus/conf/v2")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getPlusConfV2Async(PB_EI_COMMERCE_PLUS.GetPlusConfV2Req req,
        RpcCallback<PB_EI_COMMERCE_PLUS.GetPlusConfV2Resp> callback);

    @RpcMethodName("$POST /ehi/plus/conf/v2")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_PLUS.GetPlusConfV2Resp> getPlusConfV2RxJava(PB_EI_COMMERCE_PLUS.GetPlusConfV2Req req);

    /**
     * The request type here ends in "Request", not "Req" like its siblings. Declarations and
     * imports must use this exact name.
     */
    @RpcMethodName("$POST /ehi/plus/info")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_PLUS.GetPlusInfoResp getPlusInfoSync(PB_EI_COMMERCE_PLUS.GetPlusInfoRequest req);

    @RpcMethodName("$POST /ehi/plus/info")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getPlusInfoAsync(PB_EI_COMMERCE_PLUS.GetPlusInfoRequest req,
        RpcCallback<PB_EI_COMMERCE_PLUS.GetPlusInfoResp> callback);

    @RpcMethodName("$POST /ehi/plus/info")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_PLUS.GetPlusInfoResp> getPlusInfoRxJava(PB_EI_COMMERCE_PLUS.GetPlusInfoRequest req);

    @RpcMethodName("$POST /ehi/plus/plan")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_PLUS.GetPlusPlanResp getPlusPlanSync(PB_EI_COMMERCE_PLUS.GetPlusPlanReq req);

    @RpcMethodName("$POST /ehi/plus/plan")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getPlusPlanAsync(PB_EI_COMMERCE_PLUS.GetPlusPlanReq req,
        RpcCallback<PB_EI_COMMERCE_PLUS.GetPlusPlanResp> callback);

    @RpcMethodName("$POST /ehi/plus/plan")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_PLUS.GetPlusPlanResp> getPlusPlanRxJava(PB_EI_COMMERCE_PLUS.GetPlusPlanReq req);

    /**
     * Some paths end in "/get" and others do not, and some use underscores. The strings are not
     * derived from the method names, so they must be copied exactly.
     */
    @RpcMethodName("$POST /ehi/plus/point_sell_info/get")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_PLUS.GetPlusPointSellInfoResp getPlusPointSellInfoSync(
        PB_EI_COMMERCE_PLUS.GetPlusPointSellInfoReq req);

    @RpcMethodName("$POST /ehi/plus/point_sell_info/get")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getPlusPointSellInfoAsync(PB_EI_COMMERCE_PLUS.GetPlusPointSellInfoReq req,
        RpcCallback<PB_EI_COMMERCE_PLUS.GetPlusPointSellInfoResp> callback);

    @RpcMethodName("$POST /ehi/plus/point_sell_info/get")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_PLUS.GetPlusPointSellInfoResp> getPlusPointSellInfoRxJava(
        PB_EI_COMMERCE_PLUS.GetPlusPointSellInfoReq req);

    /**
     * Purchase config exists at three paths: unversioned, v2 and v3. Each has its own Req/Resp
     * pair, and the three groups must each keep their own version in path and types.
     */
    @RpcMethodName("$POST /ehi/plus/purchase/config")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigResp getPlusPurchaseConfigSync(
        PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigReq req);

    @RpcMethodName("$POST /ehi/plus/purchase/config")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getPlusPurchaseConfigAsync(PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigReq req,
        RpcCallback<PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigResp> callback);

    @RpcMethodName("$POST /ehi/plus/purchase/config")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigResp> getPlusPurchaseConfigRxJava(
        PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigReq req);

    @RpcMethodName("$POST /ehi/plus/purchase/config/v2")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigV2Resp getPlusPurchaseConfigV2Sync(
        PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigV2Req req);

    @RpcMethodName("$POST /ehi/plus/purchase/config/v2")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getPlusPurchaseConfigV2Async(PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigV2Req req,
        RpcCallback<PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigV2Resp> callback);

    @RpcMethodName("$POST /ehi/plus/purchase/config/v2")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigV2Resp> getPlusPurchaseConfigV2RxJava(
        PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigV2Req req);

    @RpcMethodName("$POST /ehi/plus/purchase/config/v3")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigV3Resp getPlusPurchaseConfigV3Sync(
        PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigV3Req req);

    @RpcMethodName("$POST /ehi/plus/purchase/config/v3")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getPlusPurchaseConfigV3Async(PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigV3Req req,
        RpcCallback<PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigV3Resp> callback);

    @RpcMethodName("$POST /ehi/plus/purchase/config/v3")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigV3Resp> getPlusPurchaseConfigV3RxJava(
        PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigV3Req req);

    @RpcMethodName("$POST /ehi/plus/share_config/get")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_PLUS.GetPlusShareConfigResp getPlusShareConfigSync(
        PB_EI_COMMERCE_PLUS.GetPlusShareConfigReq req);

    @RpcMethodName("$POST /ehi/plus/share_config/get")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getPlusShareConfigAsync(PB_EI_COMMERCE_PLUS.GetPlusShareConfigReq req,
        RpcCallback<PB_EI_COMMERCE_PLUS.GetPlusShareConfigResp> callback);

    @RpcMethodName("$POST /ehi/plus/share_config/get")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_PLUS.GetPlusShareConfigResp> getPlusShareConfigRxJava(
        PB_EI_COMMERCE_PLUS.GetPlusShareConfigReq req);

    /**
     * The ticket package endpoint and its v2 are separate endpoints with distinct message pairs.
     * The same rule applies: keep path and types matched within each group.
     */
    @RpcMethodName("$POST /ehi/plus/ticket/package")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_PLUS.GetPlusTicketPackageResp getPlusTicketPackageSync(
        PB_EI_COMMERCE_PLUS.GetPlusTicketPackageReq req);

    @RpcMethodName("$POST /ehi/plus/ticket/package")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getPlusTicketPackageAsync(PB_EI_COMMERCE_PLUS.GetPlusTicketPackageReq req,
        RpcCallback<PB_EI_COMMERCE_PLUS.GetPlusTicketPackageResp> callback);

    @RpcMethodName("$POST /ehi/plus/ticket/package")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_PLUS.GetPlusTicketPackageResp> getPlusTicketPackageRxJava(
        PB_EI_COMMERCE_PLUS.GetPlusTicketPackageReq req);

    @RpcMethodName("$POST /ehi/plus/ticket/package/v2")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_PLUS.GetPlusTicketPackageV2Resp getPlusTicketPackageV2Sync(
        PB_EI_COMMERCE_PLUS.GetPlusTicketPackageV2Req req);

    @RpcMethodName("$POST /ehi/plus/ticket/package/v2")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getPlusTicketPackageV2Async(PB_EI_COMMERCE_PLUS.GetPlusTicketPackageV2Req req,
        RpcCallback<PB_EI_COMMERCE_PLUS.GetPlusTicketPackageV2Resp> callback);

    @RpcMethodName("$POST /ehi/plus/ticket/package/v2")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_PLUS.GetPlusTicketPackageV2Resp> getPlusTicketPackageV2RxJava(
        PB_EI_COMMERCE_PLUS.GetPlusTicketPackageV2Req req);

    /**
     * The request and response here are the V2 message types, but neither the path nor the method
     * names carry a version. The endpoint at trial_config_v3 below takes its own V3 pair, so
     * messages built for one cannot be passed to the other.
     */
    @RpcMethodName("$POST /ehi/plus/trial_config/get")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_PLUS.GetPlusTrialConfigV2Resp getPlusTrialConfigSync(
        PB_EI_COMMERCE_PLUS.GetPlusTrialConfigV2Req req);

    @RpcMethodName("$POST /ehi/plus/trial_config/get")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getPlusTrialConfigAsync(PB_EI_COMMERCE_PLUS.GetPlusTrialConfigV2Req req,
        RpcCallback<PB_EI_COMMERCE_PLUS.GetPlusTrialConfigV2Resp> callback);

    @RpcMethodName("$POST /ehi/plus/trial_config/get")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_PLUS.GetPlusTrialConfigV2Resp> getPlusTrialConfigRxJava(
        PB_EI_COMMERCE_PLUS.GetPlusTrialConfigV2Req req);

    @RpcMethodName("$POST /ehi/plus/trial_config_v3/get")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_PLUS.GetPlusTrialConfigV3Resp getPlusTrialConfigV3Sync(
        PB_EI_COMMERCE_PLUS.GetPlusTrialConfigV3Req req);

    @RpcMethodName("$POST /ehi/plus/trial_config_v3/get")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getPlusTrialConfigV3Async(PB_EI_COMMERCE_PLUS.GetPlusTrialConfigV3Req req,
        RpcCallback<PB_EI_COMMERCE_PLUS.GetPlusTrialConfigV3Resp> callback);

    @RpcMethodName("$POST /ehi/plus/trial_config_v3/get")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_PLUS.GetPlusTrialConfigV3Resp> getPlusTrialConfigV3RxJava(
        PB_EI_COMMERCE_PLUS.GetPlusTrialConfigV3Req req);

    /**
     * Trial plan is a separate endpoint from plan above, with its own message pair, and is not a
     * variant of it.
     */
    @RpcMethodName("$POST /ehi/plus/trial_plan")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_PLUS.GetPlusTrialPlanResp getPlusTrialPlanSync(
        PB_EI_COMMERCE_PLUS.GetPlusTrialPlanReq req);

    @RpcMethodName("$POST /ehi/plus/trial_plan")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getPlusTrialPlanAsync(PB_EI_COMMERCE_PLUS.GetPlusTrialPlanReq req,
        RpcCallback<PB_EI_COMMERCE_PLUS.GetPlusTrialPlanResp> callback);

    @RpcMethodName("$POST /ehi/plus/trial_plan")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_PLUS.GetPlusTrialPlanResp> getPlusTrialPlanRxJava(
        PB_EI_COMMERCE_PLUS.GetPlusTrialPlanReq req);

    /**
     * The week report follows the "/get" path pattern and offers all three call forms.
     */
    @RpcMethodName("$POST /ehi/plus/week_report/get")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_PLUS.GetPlusWeekReportResp getPlusWeekReportSync(
        PB_EI_COMMERCE_PLUS.GetPlusWeekReportReq req);

    @RpcMethodName("$POST /ehi/plus/week_report/get")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getPlusWeekReportAsync(PB_EI_COMMERCE_PLUS.GetPlusWeekReportReq req,
        RpcCallback<PB_EI_COMMERCE_PLUS.GetPlusWeekReportResp> callback);

    @RpcMethodName("$POST /ehi/plus/week_report/get")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_PLUS.GetPlusWeekReportResp> getPlusWeekReportRxJava(
        PB_EI_COMMERCE_PLUS.GetPlusWeekReportReq req);

    /**
     * The points account is declared only in callback form, with no blocking or Observable
     * variant. Callers must take the result through RpcCallback, and the message types come from
     * the ei_points package, not ei_commerce.
     */
    @RpcMethodName("$POST /ehi/points/account_info")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getPointsAccountAsync(PB_EI_COMMERCE_POINTS.GetPointsAccountReq req,
        RpcCallback<PB_EI_COMMERCE_POINTS.GetPointsAccountResp> callback);
// Maps each remote endpoint to callback-based, reactive and blocking call forms.

        /**
         * This path has only the callback form. A blocking or Observable caller needs a new method
         * with the same three annotations and the same path string.
         */
        @RpcMethodName("$POST /ehi/question/get")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getQuestionAsync(PB_QUESTION.GetQuestionReq param0, RpcCallback<PB_QUESTION.GetQuestionResp> param1);

        /**
         * This path is shared with getQuestionCountSync and getQuestionCountRxJava below, and all
         * three must name the same path.
         */
        @RpcMethodName("$POST /ehi/question/count")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getQuestionCountAsync(PB_QUESTION.GetQuestionCountReq param0, RpcCallback<PB_QUESTION.GetQuestionCountResp> param1);

        /**
         * The get_extra path takes the V2 request and response types, not the GetQuestion types
         * used by /ehi/question/get. The two calls cannot share message objects.
         */
        @RpcMethodName("$POST /ehi/question/get_extra")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getQuestionExtraAsync(PB_QUESTION.GetQuestionV2Req param0, RpcCallback<PB_QUESTION.GetQuestionV2Resp> param1);

        /**
         * This is the blocking form. The caller waits for the decoded response, so it should not
         * run on a thread that has to stay responsive.
         */
        @RpcMethodName("$POST /ehi/question/count")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_QUESTION.GetQuestionCountResp getQuestionCountSync(PB_QUESTION.GetQuestionCountReq param0);

        @RpcMethodName("$POST /ehi/question/count")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_QUESTION.GetQuestionCountResp> getQuestionCountRxJava(PB_QUESTION.GetQuestionCountReq param0);

        @RpcMethodName("$POST /ehi/question/get_extra")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_QUESTION.GetQuestionV2Resp> getQuestionExtraRxJava(PB_QUESTION.GetQuestionV2Req param0);

        /**
         * Chat detail lives under /ehi/chat even though its messages are question-keyed. Its
         * blocking and Observable forms appear further down with the same path.
         */
        @RpcMethodName("$POST /ehi/chat/qchat_detail")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getQuestionChatDetailAsync(PB_EI_CHAT.GetQuestionChatDetailReq param0, RpcCallback<PB_EI_CHAT.GetQuestionChatDetailResp> param1);

        /**
         * Web resource endpoints use pb_i_web messages rather than the feature-specific classes.
         * The same holds for /ehi/web/popup/event/get.
         */
        @RpcMethodName("$POST /ehi/web/resource/question/category")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getQuestionCategoryListAsync(pb_i_web.GetQuestionCategoryListReq param0, RpcCallback<pb_i_web.GetQuestionCategoryListResp> param1);

        @RpcMethodName("$POST /ehi/bookmark/question/get_bookmark")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getQuestionBookmarkRelAsync(PB_EI_Bookmark.GetQuestionBookmarkRelReq param0, RpcCallback<PB_EI_Bookmark.GetQuestionBookmarkRelResp> param1);

        @RpcMethodName("$POST /ehi/chat/qchat_detail")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_EI_CHAT.GetQuestionChatDetailResp getQuestionChatDetailSync(PB_EI_CHAT.GetQuestionChatDetailReq param0);

        @RpcMethodName("$POST /ehi/chat/qchat_detail")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_EI_CHAT.GetQuestionChatDetailResp> getQuestionChatDetailRxJava(PB_EI_CHAT.GetQuestionChatDetailReq param0);

        @RpcMethodName("$POST /ehi/web/resource/question/category")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<pb_i_web.GetQuestionCategoryListResp> getQuestionCategoryListRxJava(pb_i_web.GetQuestionCategoryListReq param0);

        @RpcMethodName("$POST /ehi/bookmark/question/get_bookmark")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_EI_Bookmark.GetQuestionBookmarkRelResp> getQuestionBookmarkRelRxJava(PB_EI_Bookmark.GetQuestionBookmarkRelReq param0);

        @RpcMethodName("$POST /ehi/web/resource/question/category")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        pb_i_web.GetQuestionCategoryListResp getQuestionCategoryListSync(pb_i_web.GetQuestionCategoryListReq param0);

        @RpcMethodName("$POST /ehi/bookmark/question/get_bookmark")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_EI_Bookmark.GetQuestionBookmarkRelResp getQuestionBookmarkRelSync(PB_EI_Bookmark.GetQuestionBookmarkRelReq param0);

        /**
         * trans_list and withdraw/list both use PB_EI_COMMERCE_POINTS messages, and each has
         * callback, Observable and blocking forms.
         */
        @RpcMethodName("$POST /ehi/points/trans_list")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getPointsTransListAsync(PB_EI_COMMERCE_POINTS.GetPointsTransListReq param0, RpcCallback<PB_EI_COMMERCE_POINTS.GetPointsTransListResp> param1);

        @RpcMethodName("$POST /ehi/points/withdraw/list")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getPointsWithdrawListAsync(PB_EI_COMMERCE_POINTS.GetPointsWithdrawListReq param0, RpcCallback<PB_EI_COMMERCE_POINTS.GetPointsWithdrawListResp> param1);

        /**
         * The method name says JoinStatus, but the messages are the
         * GetPointsAnswerGiftActivityStatus types on the status path, not the join path.
         */
        @RpcMethodName("$POST /ehi/activity/answer_gift/status")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getPointsAnswerGiftJoinStatusAsync(PB_EI_Activity.GetPointsAnswerGiftActivityStatusReq param0, RpcCallback<PB_EI_Activity.GetPointsAnswerGiftActivityStatusResp> param1);

        @RpcMethodName("$POST /ehi/points/withdraw/list")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_EI_COMMERCE_POINTS.GetPointsWithdrawListResp> getPointsWithdrawListRxJava(PB_EI_COMMERCE_POINTS.GetPointsWithdrawListReq param0);

        @RpcMethodName("$POST /ehi/points/trans_list")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_EI_COMMERCE_POINTS.GetPointsTransListResp> getPointsTransListRxJava(PB_EI_COMMERCE_POINTS.GetPointsTransListReq param0);

        /**
         * Despite the get prefix, this sends a JoinPointsAnswerGiftActivityReq to the join path.
         * The JoinStatus methods post to answer_gift/status instead.
         */
        @RpcMethodName("$POST /ehi/activity/answer_gift/join")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_EI_Activity.JoinPointsAnswerGiftActivityResp> getPointsAnswerGiftJoinRxJava(PB_EI_Activity.JoinPointsAnswerGiftActivityReq param0);

        @RpcMethodName("$POST /ehi/activity/answer_gift/join")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getPointsAnswerGiftJoinAsync(PB_EI_Activity.JoinPointsAnswerGiftActivityReq param0, RpcCallback<PB_EI_Activity.JoinPointsAnswerGiftActivityResp> param1);

        @RpcMethodName("$POST /ehi/points/withdraw/list")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_EI_COMMERCE_POINTS.GetPointsWithdrawListResp getPointsWithdrawListSync(PB_EI_COMMERCE_POINTS.GetPointsWithdrawListReq param0);

        /**
         * entrance_config sits under the question path, yet its messages come from
         * PB_EI_COMMERCE_PLUS.
         */
        @RpcMethodName("$POST /ehi/question/entrance_config")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getQuestionEntranceConfigAsync(PB_EI_COMMERCE_PLUS.GetQuestionEntranceConfigReq param0, RpcCallback<PB_EI_COMMERCE_PLUS.GetQuestionEntranceConfigResp> param1);

        @RpcMethodName("$POST /ehi/points/trans_list")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_EI_COMMERCE_POINTS.GetPointsTransListResp getPointsTransListSync(PB_EI_COMMERCE_POINTS.GetPointsTransListReq param0);

        @RpcMethodName("$POST /ehi/activity/answer_gift/join")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_EI_Activity.JoinPointsAnswerGiftActivityResp getPointsAnswerGiftJoinSync(PB_EI_Activity.JoinPointsAnswerGiftActivityReq param0);

        @RpcMethodName("$POST /ehi/activity/answer_gift/status")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_EI_Activity.GetPointsAnswerGiftActivityStatusResp getPointsAnswerGiftJoinStatusSync(PB_EI_Activity.GetPointsAnswerGiftActivityStatusReq param0);

        @RpcMethodName("$POST /ehi/question/entrance_config")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_EI_COMMERCE_PLUS.GetQuestionEntranceConfigResp> getQuestionEntranceConfigRxJava(PB_EI_COMMERCE_PLUS.GetQuestionEntranceConfigReq param0);

        @RpcMethodName("$POST /ehi/activity/answer_gift/status")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_EI_Activity.GetPointsAnswerGiftActivityStatusResp> getPointsAnswerGiftJoinStatusRxJava(PB_EI_Activity.GetPointsAnswerGiftActivityStatusReq param0);

        /**
         * account_info has only blocking and Observable forms, and no callback form is declared
         * for it.
         */
        @RpcMethodName("$POST /ehi/points/account_info")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_EI_COMMERCE_POINTS.GetPointsAccountResp getPointsAccountSync(PB_EI_COMMERCE_POINTS.GetPointsAccountReq param0);

        @RpcMethodName("$POST /ehi/question/entrance_config")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_EI_COMMERCE_PLUS.GetQuestionEntranceConfigResp getQuestionEntranceConfigSync(PB_EI_COMMERCE_PLUS.GetQuestionEntranceConfigReq param0);

        @RpcMethodName("$POST /ehi/points/account_info")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_EI_COMMERCE_POINTS.GetPointsAccountResp> getPointsAccountRxJava(PB_EI_COMMERCE_POINTS.GetPointsAccountReq param0);

        /**
         * There are four popup endpoints. Three of them, config, get_personalized_content and get
         * (by occasion), are under /ehi/popup, and event/get is under /ehi/web/popup with pb_i_web
         * types. Their names are close, so each form must keep the exact path of its group.
         */
        @RpcMethodName("$POST /ehi/popup/config")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getPopupConfigAsync(PB_EI_POPUP_CONFIG.GetPopupConfigReq param0, RpcCallback<PB_EI_POPUP_CONFIG.GetPopupConfigResp> param1);

        @RpcMethodName("$POST /ehi/popup/get_personalized_content")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getPopupPersonalizedContentAsync(PB_EI_POPUP_CONFIG.GetPopupPersonalizedContentReq param0, RpcCallback<PB_EI_POPUP_CONFIG.GetPopupPersonalizedContentResp> param1);

        @RpcMethodName("$POST /ehi/popup/get")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getPopupByOccasionAsync(PB_EI_POPUP_CONFIG.GetPopupByOccasionReq param0, RpcCallback<PB_EI_POPUP_CONFIG.GetPopupByOccasionResp> param1);

        @RpcMethodName("$POST /ehi/web/popup/event/get")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getPopupEventAsync(pb_i_web.GetPopupEventReq param0, RpcCallback<pb_i_web.GetPopupEventResp> param1);

        @RpcMethodName("$POST /ehi/popup/config")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_EI_POPUP_CONFIG.GetPopupConfigResp getPopupConfigSync(PB_EI_POPUP_CONFIG.GetPopupConfigReq param0);

        @RpcMethodName("$POST /ehi/popup/get_personalized_content")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_EI_POPUP_CONFIG.GetPopupPersonalizedContentResp getPopupPersonalizedContentSync(PB_EI_POPUP_CONFIG.GetPopupPersonalizedContentReq param0);

        @RpcMethodName("$POST /ehi/web/popup/event/get")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<pb_i_web.GetPopupEventResp> getPopupEventRxJava(pb_i_web.GetPopupEventReq param0);

        @RpcMethodName("$POST /ehi/web/popup/event/get")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        pb_i_web.GetPopupEventResp getPopupEventSync(pb_i_web.GetPopupEventReq param0);

        @RpcMethodName("$POST /ehi/popup/config")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_EI_POPUP_CONFIG.GetPopupConfigResp> getPopupConfigRxJava(PB_EI_POPUP_CONFIG.GetPopupConfigReq param0);

        @RpcMethodName("$POST /ehi/popup/get_personalized_content")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_EI_POPUP_CONFIG.GetPopupPersonalizedContentResp> getPopupPersonalizedContentRxJava(PB_EI_POPUP_CONFIG.GetPopupPersonalizedContentReq param0);

        @RpcMethodName("$POST /ehi/popup/get")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_EI_POPUP_CONFIG.GetPopupByOccasionResp> getPopupByOccasionRxJava(PB_EI_POPUP_CONFIG.GetPopupByOccasionReq param0);

        /**
         * points2/config and points/config are separate endpoints whose message classes come from
         * different packages, PB_COMMERCE_POINTS2 and PB_EI_COMMERCE_POINTS. A request built for
         * one cannot be passed to the other's methods.
         */
        @RpcMethodName("$POST /ehi/points2/config")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getPointsConfigV2Async(PB_COMMERCE_POINTS2.GetPointsConfigV2Req param0, RpcCallback<PB_COMMERCE_POINTS2.GetPointsConfigV2Resp> param1);

        @RpcMethodName("$POST /ehi/points2/config")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_COMMERCE_POINTS2.GetPointsConfigV2Resp> getPointsConfigV2RxJava(PB_COMMERCE_POINTS2.GetPointsConfigV2Req param0);

        /**
         * This is the points/config path. The points2/config methods nearby use other types and
         * must not share this path string.
         */
        @RpcMethodName("$POST /ehi/points/config")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getPointsConfigAsync(PB_EI_COMMERCE_POINTS.GetPointsConfigReq param0, RpcCallback<PB_EI_COMMERCE_POINTS.GetPointsConfigResp> param1);

        @RpcMethodName("$POST /ehi/points2/config")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_COMMERCE_POINTS2.GetPointsConfigV2Resp getPointsConfigV2Sync(PB_COMMERCE_POINTS2.GetPointsConfigV2Req param0);

        @RpcMethodName("$POST /ehi/popup/get")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_EI_POPUP_CONFIG.GetPopupByOccasionResp getPopupByOccasionSync(PB_EI_POPUP_CONFIG.GetPopupByOccasionReq param0);

        @RpcMethodName("$POST /ehi/points/config")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_EI_COMMERCE_POINTS.GetPointsConfigResp getPointsConfigSync(PB_EI_COMMERCE_POINTS.GetPointsConfigReq param0);

        @RpcMethodName("$POST /ehi/points/config")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_EI_COMMERCE_POINTS.GetPointsConfigResp> getPointsConfigRxJava(PB_EI_COMMERCE_POINTS.GetPointsConfigReq param0);

        /**
         * The privacy path has no sub-path. Its GetPrivacyPolicyDevice messages come from
         * PB_EI_PRIVACY.
         */
        @RpcMethodName("$POST /ehi/privacy")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_EI_PRIVACY.GetPrivacyPolicyDeviceResp> getPrivacyPolicyDeviceRxJava(PB_EI_PRIVACY.GetPrivacyPolicyDeviceReq param0);

        /**
         * The comment detail path extends the post detail path. If "/comment" is dropped by
         * mistake, the call goes to post detail with message types that do not match that
         * endpoint.
         */
        @RpcMethodName("$POST /ehi/community/post/comment/detail")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_H_EI_COMMUNITY.GetPostCommentResp> getPostCommentRxJava(PB_H_EI_COMMUNITY.GetPostCommentReq param0);

        @RpcMethodName("$POST /ehi/community/post/detail")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_H_EI_COMMUNITY.GetPostDetailResp getPostDetailSync(PB_H_EI_COMMUNITY.GetPostDetailReq param0);

        @RpcMethodName("$POST /ehi/community/post/comment/detail")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_H_EI_COMMUNITY.GetPostCommentResp getPostCommentSync(PB_H_EI_COMMUNITY.GetPostCommentReq param0);

        @RpcMethodName("$POST /ehi/community/post/comment/detail")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getPostCommentAsync(PB_H_EI_COMMUNITY.GetPostCommentReq param0, RpcCallback<PB_H_EI_COMMUNITY.GetPostCommentResp> param1);

        @RpcMethodName("$POST /ehi/community/post/detail")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_H_EI_COMMUNITY.GetPostDetailResp> getPostDetailRxJava(PB_H_EI_COMMUNITY.GetPostDetailReq param0);

        @RpcMethodName("$POST /ehi/privacy")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_EI_PRIVACY.GetPrivacyPolicyDeviceResp getPrivacyPolicyDeviceSync(PB_EI_PRIVACY.GetPrivacyPolicyDeviceReq param0);

        @RpcMethodName("$POST /ehi/community/post/detail")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getPostDetailAsync(PB_H_EI_COMMUNITY.GetPostDetailReq param0, RpcCallback<PB_H_EI_COMMUNITY.GetPostDetailResp> param1);

        @RpcMethodName("$POST /ehi/privacy")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getPrivacyPolicyDeviceAsync(PB_EI_PRIVACY.GetPrivacyPolicyDeviceReq param0, RpcCallback<PB_EI_PRIVACY.GetPrivacyPolicyDeviceResp> param1);
/**
     * The outer class only groups the HIServiceApi interface. It is final and declares no fields or
     * methods of its own.
     */
/**
   * Each method maps to one remote endpoint through its annotations alone. The RpcMethodName value
   * holds the HTTP verb and the request path in a single string. Most endpoints come in three
   * forms that share that string. The Sync form returns the response itself, so it blocks the
   * calling thread until the response exists. The Async form returns nothing and hands the
   * response to the RpcCallback. The RxJava form returns an Observable of the response.
   */

    /**
     * SerializeType.PB encodes the request and decodes the response with the PB serializer, which
     * matches the proto message classes in each signature. Every method in this interface uses the
     * same three annotations with the same flag and serializer values. A new method should copy
     * that pattern unless its endpoint is known to differ.
     */
    @RpcMethodName("$POST /ehi/quiz_prep/exercises")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_QUIZ_PREP.GetQuizPrepExercisesResp getQuizPrepExercisesSync(PB_EI_QUIZ_PREP.GetQuizPrepExercisesReq request);

    @RpcMethodName("$POST /ehi/quiz_prep/exercises")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getQuizPrepExercisesAsync(PB_EI_QUIZ_PREP.GetQuizPrepExercisesReq request,
        RpcCallback<PB_EI_QUIZ_PREP.GetQuizPrepExercisesResp> cb);

    @RpcMethodName("$POST /ehi/quiz_prep/exercises")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_QUIZ_PREP.GetQuizPrepExercisesResp> getQuizPrepExercisesRxJava(
        PB_EI_QUIZ_PREP.GetQuizPrepExercisesReq request);

    @RpcMethodName("$POST /ehi/quiz_prep/chapter_list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_QUIZ_PREP.GetQuizPrepChapterListResp getQuizPrepChapterListSync(
        PB_EI_QUIZ_PREP.GetQuizPrepChapterListReq request);

    @RpcMethodName("$POST /ehi/quiz_prep/chapter_list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getQuizPrepChapterListAsync(PB_EI_QUIZ_PREP.GetQuizPrepChapterListReq request,
        RpcCallback<PB_EI_QUIZ_PREP.GetQuizPrepChapterListResp> cb);

    @RpcMethodName("$POST /ehi/quiz_prep/chapter_list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_QUIZ_PREP.GetQuizPrepChapterListResp> getQuizPrepChapterListRxJava(
        PB_EI_QUIZ_PREP.GetQuizPrepChapterListReq request);

    @RpcMethodName("$POST /ehi/quiz_prep/stems_by_chapter")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_QUIZ_PREP.GetQuizPrepStemByChapterResp getQuizPrepStemByChapterSync(
        PB_EI_QUIZ_PREP.GetQuizPrepStemByChapterReq request);

    @RpcMethodName("$POST /ehi/quiz_prep/stems_by_chapter")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getQuizPrepStemByChapterAsync(PB_EI_QUIZ_PREP.GetQuizPrepStemByChapterReq request,
        RpcCallback<PB_EI_QUIZ_PREP.GetQuizPrepStemByChapterResp> cb);

    @RpcMethodName("$POST /ehi/quiz_prep/stems_by_chapter")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_QUIZ_PREP.GetQuizPrepStemByChapterResp> getQuizPrepStemByChapterRxJava(
        PB_EI_QUIZ_PREP.GetQuizPrepStemByChapterReq request);

    /**
     * The recommendation endpoint lives under the same question prefix as the get endpoints but
     * has its own GetRecomQuestions message pair.
     */
    @RpcMethodName("$POST /ehi/question/get_recom")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_QUESTION.GetRecomQuestionsResp getRecomQuestionsSync(PB_QUESTION.GetRecomQuestionsReq request);

    @RpcMethodName("$POST /ehi/question/get_recom")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getRecomQuestionsAsync(PB_QUESTION.GetRecomQuestionsReq request,
        RpcCallback<PB_QUESTION.GetRecomQuestionsResp> cb);

    @RpcMethodName("$POST /ehi/question/get_recom")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_QUESTION.GetRecomQuestionsResp> getRecomQuestionsRxJava(
        PB_QUESTION.GetRecomQuestionsReq request);

    /**
     * This method targets get_extra but takes and returns the same GetQuestionV2 message pair as
     * the get_v2 methods below. Any change to those two messages therefore alters the contract of
     * both endpoints at once. Only a blocking form is declared for this path.
     */
    @RpcMethodName("$POST /ehi/question/get_extra")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_QUESTION.GetQuestionV2Resp getQuestionExtraSync(PB_QUESTION.GetQuestionV2Req request);

    /**
     * The three get_v2 methods share one path and one message pair. Keep their annotations
     * identical, or the variants will reach different endpoints or encode their bodies
     * differently.
     */
    @RpcMethodName("$POST /ehi/question/get_v2")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_QUESTION.GetQuestionV2Resp getQuestionV2Sync(PB_QUESTION.GetQuestionV2Req request);

    @RpcMethodName("$POST /ehi/question/get_v2")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getQuestionV2Async(PB_QUESTION.GetQuestionV2Req request,
        RpcCallback<PB_QUESTION.GetQuestionV2Resp> cb);

    @RpcMethodName("$POST /ehi/question/get_v2")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_QUESTION.GetQuestionV2Resp> getQuestionV2RxJava(PB_QUESTION.GetQuestionV2Req request);

    /**
     * The get endpoint uses the GetQuestionReq and GetQuestionResp pair, which is separate from
     * the V2 messages, so a V2 request cannot be passed here. Only the blocking and RxJava forms
     * are declared for this path.
     */
    @RpcMethodName("$POST /ehi/question/get")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_QUESTION.GetQuestionResp getQuestionSync(PB_QUESTION.GetQuestionReq request);

    @RpcMethodName("$POST /ehi/question/get")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_QUESTION.GetQuestionResp> getQuestionRxJava(PB_QUESTION.GetQuestionReq request);

    /**
     * The incentive task path is one level deeper than the other question paths. All three forms
     * must keep the full string, including the incentive segment.
     */
    @RpcMethodName("$POST /ehi/question/incentive/task")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_QUESTION.GetQuestionIncentiveTaskResp getQuestionIncentiveTaskSync(
        PB_QUESTION.GetQuestionIncentiveTaskReq request);

    @RpcMethodName("$POST /ehi/question/incentive/task")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getQuestionIncentiveTaskAsync(PB_QUESTION.GetQuestionIncentiveTaskReq request,
        RpcCallback<PB_QUESTION.GetQuestionIncentiveTaskResp> cb);

    @RpcMethodName("$POST /ehi/question/incentive/task")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_QUESTION.GetQuestionIncentiveTaskResp> getQuestionIncentiveTaskRxJava(
        PB_QUESTION.GetQuestionIncentiveTaskReq request);

    @RpcMethodName("$POST /ehi/question/get_recommended_videos")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_QUESTION.GetQuestionRecommendedVideosResp getQuestionRecommendedVideosSync(
        PB_QUESTION.GetQuestionRecommendedVideosReq request);

    @RpcMethodName("$POST /ehi/question/get_recommended_videos")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getQuestionRecommendedVideosAsync(PB_QUESTION.GetQuestionRecommendedVideosReq request,
        RpcCallback<PB_QUESTION.GetQuestionRecommendedVideosResp> cb);

    @RpcMethodName("$POST /ehi/question/get_recommended_videos")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_QUESTION.GetQuestionRecommendedVideosResp> getQuestionRecommendedVideosRxJava(
        PB_QUESTION.GetQuestionRecommendedVideosReq request);

    /**
     * Here the Observable form is declared before the blocking and callback forms. Declaration
     * order inside a Java interface has no effect on which endpoint a method reaches, so the three
     * methods can be reordered freely.
     */
    @RpcMethodName("$POST /ehi/web/resource/question/list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<pb_i_web.GetQuestionItemListResp> getQuestionItemListRxJava(
        pb_i_web.GetQuestionItemListReq request);

    @RpcMethodName("$POST /ehi/web/resource/question/list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    pb_i_web.GetQuestionItemListResp getQuestionItemListSync(
        pb_i_web.GetQuestionItemListReq request);

    @RpcMethodName("$POST /ehi/web/resource/question/list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getQuestionItemListAsync(pb_i_web.GetQuestionItemListReq request,
        RpcCallback<pb_i_web.GetQuestionItemListResp> cb);

    /**
     * The quiz practice endpoints take Request and Response classes rather than the Req and Resp
     * naming used elsewhere. The parameter types come from the quizpractice API package, not from
     * the welsato proto packages.
     */
    @RpcMethodName("$POST /ehi/quiz_practice/config")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    QuizPracticeApi.GetQuizPracticeConfigResponse getQuizPracticeConfigSync(
        QuizPracticeApi.GetQuizPracticeConfigRequest request);

    @RpcMethodName("$POST /ehi/quiz_practice/config")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getQuizPracticeConfigAsync(QuizPracticeApi.GetQuizPracticeConfigRequest request,
        RpcCallback<QuizPracticeApi.GetQuizPracticeConfigResponse> cb);

    @RpcMethodName("$POST /ehi/quiz_practice/config")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<QuizPracticeApi.GetQuizPracticeConfigResponse> getQuizPracticeConfigRxJava(
        QuizPracticeApi.GetQuizPracticeConfigRequest request);

    @RpcMethodName("$POST /ehi/quiz_practice/detail")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    QuizPracticeApi.GetQuizPracticeDetailResponse getQuizPracticeDetailSync(
        QuizPracticeApi.GetQuizPracticeDetailRequest request);

    @RpcMethodName("$POST /ehi/quiz_practice/detail")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getQuizPracticeDetailAsync(QuizPracticeApi.GetQuizPracticeDetailRequest request,
        RpcCallback<QuizPracticeApi.GetQuizPracticeDetailResponse> cb);

    @RpcMethodName("$POST /ehi/quiz_practice/detail")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<QuizPracticeApi.GetQuizPracticeDetailResponse> getQuizPracticeDetailRxJava(
        QuizPracticeApi.GetQuizPracticeDetailRequest request);

    /**
     * This path uses a hyphen in recommend-topics, while the other paths use underscores between
     * words. The string must be copied exactly as written into any further variant, because the
     * path is matched as given.
     */
    @RpcMethodName("$POST /ehi/quiz_practice/ugc/recommend-topics")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    QuizPracticeUgc.GetQuizUgcRecommendTopicsResponse getQuizUgcRecommendTopicsSync(
        QuizPracticeUgc.GetQuizUgcRecommendTopicsRequest request);

    @RpcMethodName("$POST /ehi/quiz_practice/ugc/recommend-topics")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getQuizUgcRecommendTopicsAsync(QuizPracticeUgc.GetQuizUgcRecommendTopicsRequest request,
        RpcCallback<QuizPracticeUgc.GetQuizUgcRecommendTopicsResponse> cb);

    @RpcMethodName("$POST /ehi/quiz_practice/ugc/recommend-topics")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<QuizPracticeUgc.GetQuizUgcRecommendTopicsResponse> getQuizUgcRecommendTopicsRxJava(
        QuizPracticeUgc.GetQuizUgcRecommendTopicsRequest request);

    @RpcMethodName("$POST /ehi/reading/module/list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_READING.GetReadingModuleListResp getReadingModuleListSync(
        PB_EI_READING.GetReadingModuleListReq request);

    @RpcMethodName("$POST /ehi/reading/module/list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getReadingModuleListAsync(PB_EI_READING.GetReadingModuleListReq request,
        RpcCallback<PB_EI_READING.GetReadingModuleListResp> cb);

    @RpcMethodName("$POST /ehi/reading/module/list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_READING.GetReadingModuleListResp> getReadingModuleListRxJava(
        PB_EI_READING.GetReadingModuleListReq request);

    /**
     * This endpoint differs from /ehi/reading/book/list further down. It sits under module and
     * uses the ByModule request and response types, so the two cannot share messages or be merged
     * by path.
     */
    @RpcMethodName("$POST /ehi/reading/module/book_list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_READING.GetReadingBookListByModuleResp getReadingBookListByModuleSync(
        PB_EI_READING.GetReadingBookListByModuleReq request);

    @RpcMethodName("$POST /ehi/reading/module/book_list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getReadingBookListByModuleAsync(PB_EI_READING.GetReadingBookListByModuleReq request,
        RpcCallback<PB_EI_READING.GetReadingBookListByModuleResp> cb);

    @RpcMethodName("$POST /ehi/reading/module/book_list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_READING.GetReadingBookListByModuleResp> getReadingBookListByModuleRxJava(
        PB_EI_READING.GetReadingBookListByModuleReq request);

    /**
     * The book list endpoint sits under book rather than module, and its message pair is distinct
     * from the ByModule pair above.
     */
    @RpcMethodName("$POST /ehi/reading/book/list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_READING.GetReadingBookListResp getReadingBookListSync(
        PB_EI_READING.GetReadingBookListReq request);

    @RpcMethodName("$POST /ehi/reading/book/list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getReadingBookListAsync(PB_EI_READING.GetReadingBookListReq request,
        RpcCallback<PB_EI_READING.GetReadingBookListResp> cb);

    @RpcMethodName("$POST /ehi/reading/book/list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_READING.GetReadingBookListResp> getReadingBookListRxJava(
        PB_EI_READING.GetReadingBookListReq request);

    @RpcMethodName("$POST /ehi/reading/book/detail")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_READING.GetReadingBookDetailResp getReadingBookDetailSync(
        PB_EI_READING.GetReadingBookDetailReq request);

    @RpcMethodName("$POST /ehi/reading/book/detail")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getReadingBookDetailAsync(PB_EI_READING.GetReadingBookDetailReq request,
        RpcCallback<PB_EI_READING.GetReadingBookDetailResp> cb);

    @RpcMethodName("$POST /ehi/reading/book/detail")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_READING.GetReadingBookDetailResp> getReadingBookDetailRxJava(
        PB_EI_READING.GetReadingBookDetailReq request);

    /**
     * As with the question list, the RxJava form comes first. All three forms still share one path
     * and one message pair, so an edit to the path or a flag must be repeated on each of them.
     */
    @RpcMethodName("$POST /ehi/ticket/remain")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_Invitation.GetRemainTicketNumResp> getRemainTicketRxJava(
        PB_Invitation.GetRemainTicketNumReq request);

    @RpcMethodName("$POST /ehi/ticket/remain")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_Invitation.GetRemainTicketNumResp getRemainTicketSync(
        PB_Invitation.GetRemainTicketNumReq request);

    @RpcMethodName("$POST /ehi/ticket/remain")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getRemainTicketAsync(PB_Invitation.GetRemainTicketNumReq request,
        RpcCallback<PB_Invitation.GetRemainTicketNumResp> cb);

    /**
     * The vote times and reply list endpoints share the community/comment prefix, but each has its
     * own message pair in the community proto classes.
     */
    @RpcMethodName("$POST /ehi/community/comment/vote/times")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_H_EI_COMMUNITY.GetRemainVoteTimesResp getRemainVoteTimesSync(
        PB_H_EI_COMMUNITY.GetRemainVoteTimesReq request);

    @RpcMethodName("$POST /ehi/community/comment/vote/times")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getRemainVoteTimesAsync(PB_H_EI_COMMUNITY.GetRemainVoteTimesReq request,
        RpcCallback<PB_H_EI_COMMUNITY.GetRemainVoteTimesResp> cb);

    @RpcMethodName("$POST /ehi/community/comment/vote/times")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_H_EI_COMMUNITY.GetRemainVoteTimesResp> getRemainVoteTimesRxJava(
        PB_H_EI_COMMUNITY.GetRemainVoteTimesReq request);

    @RpcMethodName("$POST /ehi/community/comment/reply/list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_H_EI_COMMUNITY.GetReplyListResp getReplyListSync(PB_H_EI_COMMUNITY.GetReplyListReq request);

    @RpcMethodName("$POST /ehi/community/comment/reply/list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getReplyListAsync(PB_H_EI_COMMUNITY.GetReplyListReq request,
        RpcCallback<PB_H_EI_COMMUNITY.GetReplyListResp> cb);

    @RpcMethodName("$POST /ehi/community/comment/reply/list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_H_EI_COMMUNITY.GetReplyListResp> getReplyListRxJava(
        PB_H_EI_COMMUNITY.GetReplyListReq request);

    /**
     * The report reason endpoint is declared in callback form only. A caller that needs a blocking
     * or Observable result has no method for it in this interface.
     */
    @RpcMethodName("$POST /ehi/community/report/reason")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getReportReasonAsync(PB_H_EI_COMMUNITY.GetReportReasonReq request,
        RpcCallback<PB_H_EI_COMMUNITY.GetReportReasonResp> cb);

    /**
     * The reminder path ends in load, and all three forms use the GetReminderSetting message pair.
     */
    @RpcMethodName("$POST /ehi/user/settings/reminder/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_IUserSettings.GetReminderSettingResp getReminderSettingSync(
        PB_IUserSettings.GetReminderSettingReq request);

    @RpcMethodName("$POST /ehi/user/settings/reminder/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getReminderSettingAsync(PB_IUserSettings.GetReminderSettingReq request,
        RpcCallback<PB_IUserSettings.GetReminderSettingResp> cb);

    @RpcMethodName("$POST /ehi/user/settings/reminder/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_IUserSettings.GetReminderSettingResp> getReminderSettingRxJava(
        PB_IUserSettings.GetReminderSettingReq request);
/**
     * This is a holder for the HIServiceApi interface. It declares no fields or methods of its own.
     */
/**
     * Each endpoint appears in up to three forms that share one method-name string: a Sync form
     * that returns the response, an Async form that reports to an RpcCallback, and an RxJava form
     * that returns an Observable. The string ties the forms to one endpoint, so a path change has
     * to be made on every form that carries it. Otherwise the forms of one operation will address
     * different endpoints.
     */


        @RpcMethodName("$POST /ehi/team/get/question")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_TEAM_TICKETS_NEEDLESS.GetTeamInfoByQuestionIDResp getTeamInfoByQuestionIDSync(PB_TEAM_TICKETS_NEEDLESS.GetTeamInfoByQuestionIDReq req);
        /**
         * The Async form returns nothing, so the result and any error reach the caller only
         * through the callback passed here.
         */
        @RpcMethodName("$POST /ehi/team/get/question")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getTeamInfoByQuestionIDAsync(PB_TEAM_TICKETS_NEEDLESS.GetTeamInfoByQuestionIDReq req, RpcCallback<PB_TEAM_TICKETS_NEEDLESS.GetTeamInfoByQuestionIDResp> callback);

        /**
         * The RxJava form hands the response back through the returned Observable instead of as a
         * return value.
         */
        @RpcMethodName("$POST /ehi/team/get/question")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_TEAM_TICKETS_NEEDLESS.GetTeamInfoByQuestionIDResp> getTeamInfoByQuestionIDRxJava(PB_TEAM_TICKETS_NEEDLESS.GetTeamInfoByQuestionIDReq req);

        @RpcMethodName("$POST /ehi/share/content")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_Share.GetShareContentResp getShareContentSync(PB_Share.GetShareContentReq req);
        @RpcMethodName("$POST /ehi/share/content")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getShareContentAsync(PB_Share.GetShareContentReq req, RpcCallback<PB_Share.GetShareContentResp> callback);

        @RpcMethodName("$POST /ehi/share/content")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_Share.GetShareContentResp> getShareContentRxJava(PB_Share.GetShareContentReq req);

        /**
         * The request and response types come from the question proto package.
         * /ehi/question/get_solving_card_config uses the same package, so the two paths share a
         * message namespace but not message types.
         */
        @RpcMethodName("$POST /ehi/solution/get")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_QUESTION.GetSolutionResp getSolutionSync(PB_QUESTION.GetSolutionReq req);
        @RpcMethodName("$POST /ehi/solution/get")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getSolutionAsync(PB_QUESTION.GetSolutionReq req, RpcCallback<PB_QUESTION.GetSolutionResp> callback);

        @RpcMethodName("$POST /ehi/solution/get")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_QUESTION.GetSolutionResp> getSolutionRxJava(PB_QUESTION.GetSolutionReq req);

        @RpcMethodName("$POST /ehi/tools/config/get")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_H_TOOLS.GetToolsConfigResp getToolsConfigSync(PB_EI_H_TOOLS.GetToolsConfigReq req);
        @RpcMethodName("$POST /ehi/tools/config/get")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getToolsConfigAsync(PB_EI_H_TOOLS.GetToolsConfigReq req, RpcCallback<PB_EI_H_TOOLS.GetToolsConfigResp> callback);

        @RpcMethodName("$POST /ehi/tools/config/get")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_H_TOOLS.GetToolsConfigResp> getToolsConfigRxJava(PB_EI_H_TOOLS.GetToolsConfigReq req);

        @RpcMethodName("$POST /ehi/study_converter/get")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_STUDY_CONVERTER.GetGalroTroResp getGalroTroSync(PB_EI_STUDY_CONVERTER.GetGalroTroReq req);
        @RpcMethodName("$POST /ehi/study_converter/get")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getGalroTroAsync(PB_EI_STUDY_CONVERTER.GetGalroTroReq req, RpcCallback<PB_EI_STUDY_CONVERTER.GetGalroTroResp> callback);

        @RpcMethodName("$POST /ehi/study_converter/get")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_STUDY_CONVERTER.GetGalroTroResp> getGalroTroRxJava(PB_EI_STUDY_CONVERTER.GetGalroTroReq req);

        @RpcMethodName("$POST /ehi/study_converter/examples")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_STUDY_CONVERTER.GetGalroTroExamplesResp getGalroTroExamplesSync(PB_EI_STUDY_CONVERTER.GetGalroTroExamplesReq req);
        @RpcMethodName("$POST /ehi/study_converter/examples")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getGalroTroExamplesAsync(PB_EI_STUDY_CONVERTER.GetGalroTroExamplesReq req, RpcCallback<PB_EI_STUDY_CONVERTER.GetGalroTroExamplesResp> callback);

        @RpcMethodName("$POST /ehi/study_converter/examples")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_STUDY_CONVERTER.GetGalroTroExamplesResp> getGalroTroExamplesRxJava(PB_EI_STUDY_CONVERTER.GetGalroTroExamplesReq req);

        @RpcMethodName("$POST /ehi/reward_ads/preload_config/get")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_POPUP_CONFIG.GetRewardAdsPreloadConfigResp getRewardAdsPreloadConfigSync(PB_EI_POPUP_CONFIG.GetRewardAdsPreloadConfigReq req);
        @RpcMethodName("$POST /ehi/reward_ads/preload_config/get")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getRewardAdsPreloadConfigAsync(PB_EI_POPUP_CONFIG.GetRewardAdsPreloadConfigReq req, RpcCallback<PB_EI_POPUP_CONFIG.GetRewardAdsPreloadConfigResp> callback);

        @RpcMethodName("$POST /ehi/reward_ads/preload_config/get")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_POPUP_CONFIG.GetRewardAdsPreloadConfigResp> getRewardAdsPreloadConfigRxJava(PB_EI_POPUP_CONFIG.GetRewardAdsPreloadConfigReq req);

        @RpcMethodName("$POST /ehi/activity/thanksgiving/get_config")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_Activity.GetThanksGivingActivityConfigResp getThanksGivingActivityConfigSync(PB_EI_Activity.GetThanksGivingActivityConfigReq req);
        @RpcMethodName("$POST /ehi/activity/thanksgiving/get_config")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getThanksGivingActivityConfigAsync(PB_EI_Activity.GetThanksGivingActivityConfigReq req, RpcCallback<PB_EI_Activity.GetThanksGivingActivityConfigResp> callback);

        @RpcMethodName("$POST /ehi/activity/thanksgiving/get_config")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_Activity.GetThanksGivingActivityConfigResp> getThanksGivingActivityConfigRxJava(PB_EI_Activity.GetThanksGivingActivityConfigReq req);

        @RpcMethodName("$POST /ehi/question/get_solving_card_config")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_QUESTION.GetSolvingCardConfigResp getSolvingCardConfigSync(PB_QUESTION.GetSolvingCardConfigReq req);
        @RpcMethodName("$POST /ehi/question/get_solving_card_config")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getSolvingCardConfigAsync(PB_QUESTION.GetSolvingCardConfigReq req, RpcCallback<PB_QUESTION.GetSolvingCardConfigResp> callback);

        @RpcMethodName("$POST /ehi/question/get_solving_card_config")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_QUESTION.GetSolvingCardConfigResp> getSolvingCardConfigRxJava(PB_QUESTION.GetSolvingCardConfigReq req);

        /**
         * Here the Async form comes first and the Sync form last. Declaration order inside the
         * interface does not choose the endpoint. The name string does, so all three forms still
         * reach /ehi/ticket/incentive/expire. The method names say "Tickets" while the message
         * types say "Ticket", so use each spelling as it is declared.
         */
        @RpcMethodName("$POST /ehi/ticket/incentive/expire")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getToBeExpiredTicketsProfileAsync(PB_TICKET_INCENTIVE.GetToBeExpiredTicketProfileReq req, RpcCallback<PB_TICKET_INCENTIVE.GetToBeExpiredTicketProfileResp> callback);
        @RpcMethodName("$POST /ehi/ticket/incentive/expire")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_TICKET_INCENTIVE.GetToBeExpiredTicketProfileResp> getToBeExpiredTicketsProfileRxJava(PB_TICKET_INCENTIVE.GetToBeExpiredTicketProfileReq req);

        @RpcMethodName("$POST /ehi/ticket/incentive/expire")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_TICKET_INCENTIVE.GetToBeExpiredTicketProfileResp getToBeExpiredTicketsProfileSync(PB_TICKET_INCENTIVE.GetToBeExpiredTicketProfileReq req);

        /**
         * /ehi/spark/get_spark_tmpl and /ehi/spark/config both use PB_EI_SPARK messages. Keep each
         * path paired with its own Req and Resp types, since swapping them between the two paths
         * still compiles.
         */
        @RpcMethodName("$POST /ehi/spark/get_spark_tmpl")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_SPARK.GetSparkTmplResp getSparkTmplSync(PB_EI_SPARK.GetSparkTmplReq req);
        @RpcMethodName("$POST /ehi/spark/get_spark_tmpl")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getSparkTmplAsync(PB_EI_SPARK.GetSparkTmplReq req, RpcCallback<PB_EI_SPARK.GetSparkTmplResp> callback);

        @RpcMethodName("$POST /ehi/spark/get_spark_tmpl")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_SPARK.GetSparkTmplResp> getSparkTmplRxJava(PB_EI_SPARK.GetSparkTmplReq req);

        @RpcMethodName("$POST /ehi/commerce/ticket/package")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_COMMERCE_TICKET_PACKAGE.GetTicketPackageResp getTicketPackageSync(PB_EI_COMMERCE_TICKET_PACKAGE.GetTicketPackageReq req);
        @RpcMethodName("$POST /ehi/commerce/ticket/package")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getTicketPackageAsync(PB_EI_COMMERCE_TICKET_PACKAGE.GetTicketPackageReq req, RpcCallback<PB_EI_COMMERCE_TICKET_PACKAGE.GetTicketPackageResp> callback);

        @RpcMethodName("$POST /ehi/commerce/ticket/package")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_COMMERCE_TICKET_PACKAGE.GetTicketPackageResp> getTicketPackageRxJava(PB_EI_COMMERCE_TICKET_PACKAGE.GetTicketPackageReq req);

        /**
         * The response type is declared as GeSubsOrderParamsResp, while the request is
         * GetSubsOrderParamsReq. Both the Sync and Async forms, and the RxJava form, have to name
         * the response type exactly as spelled, or they will not compile.
         */
        @RpcMethodName("$POST /ehi/subscription/order/params")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_COMMERCE_ORDER.GeSubsOrderParamsResp getSubsOrderParamsSync(PB_EI_COMMERCE_ORDER.GetSubsOrderParamsReq req);
        @RpcMethodName("$POST /ehi/subscription/order/params")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getSubsOrderParamsAsync(PB_EI_COMMERCE_ORDER.GetSubsOrderParamsReq req, RpcCallback<PB_EI_COMMERCE_ORDER.GeSubsOrderParamsResp> callback);

        @RpcMethodName("$POST /ehi/subscription/order/params")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_COMMERCE_ORDER.GeSubsOrderParamsResp> getSubsOrderParamsRxJava(PB_EI_COMMERCE_ORDER.GetSubsOrderParamsReq req);

        /**
         * This path has only a Sync form and an RxJava form. A caller that wants a callback has to
         * adapt one of those two.
         */
        @RpcMethodName("$POST /ehi/community/report/reason")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_H_EI_COMMUNITY.GetReportReasonResp getReportReasonSync(PB_H_EI_COMMUNITY.GetReportReasonReq req);

        @RpcMethodName("$POST /ehi/community/report/reason")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_H_EI_COMMUNITY.GetReportReasonResp> getReportReasonRxJava(PB_H_EI_COMMUNITY.GetReportReasonReq req);

        @RpcMethodName("$POST /ehi/spark_video/detail")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_SPARK_VIDEO.GetSparkVideoDetailResp getSparkVideoDetailSync(PB_EI_SPARK_VIDEO.GetSparkVideoDetailReq req);
        @RpcMethodName("$POST /ehi/spark_video/detail")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getSparkVideoDetailAsync(PB_EI_SPARK_VIDEO.GetSparkVideoDetailReq req, RpcCallback<PB_EI_SPARK_VIDEO.GetSparkVideoDetailResp> callback);

        @RpcMethodName("$POST /ehi/spark_video/detail")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_SPARK_VIDEO.GetSparkVideoDetailResp> getSparkVideoDetailRxJava(PB_EI_SPARK_VIDEO.GetSparkVideoDetailReq req);

        /**
         * The method names say "RefundRecord" while the path ends in /refund/list and the types
         * are EITicketRefundReq and EITicketRefundResp. Go by the path and the types when tracing
         * which server call this is.
         */
        @RpcMethodName("$POST /ehi/ticket/refund/list")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_Ticket.EITicketRefundResp getTicketRefundRecordSync(PB_EI_Ticket.EITicketRefundReq req);
        @RpcMethodName("$POST /ehi/ticket/refund/list")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getTicketRefundRecordAsync(PB_EI_Ticket.EITicketRefundReq req, RpcCallback<PB_EI_Ticket.EITicketRefundResp> callback);

        @RpcMethodName("$POST /ehi/ticket/refund/list")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_Ticket.EITicketRefundResp> getTicketRefundRecordRxJava(PB_EI_Ticket.EITicketRefundReq req);

        /**
         * This path and /ehi/ticket/incentive/history/summary sit side by side and use
         * PB_TICKET_INCENTIVE messages. The list form takes GetTicketsHistoryTabListReq and the
         * summary form takes GetTicketsHistorySummaryReq, so a caller must pick the request type
         * that matches the path it calls.
         */
        @RpcMethodName("$POST /ehi/ticket/incentive/history/list")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_TICKET_INCENTIVE.GetTicketsHistoryTabListResp getTicketsHistoryTabListSync(PB_TICKET_INCENTIVE.GetTicketsHistoryTabListReq req);
        @RpcMethodName("$POST /ehi/ticket/incentive/history/list")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getTicketsHistoryTabListAsync(PB_TICKET_INCENTIVE.GetTicketsHistoryTabListReq req, RpcCallback<PB_TICKET_INCENTIVE.GetTicketsHistoryTabListResp> callback);

        @RpcMethodName("$POST /ehi/ticket/incentive/history/list")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_TICKET_INCENTIVE.GetTicketsHistoryTabListResp> getTicketsHistoryTabListRxJava(PB_TICKET_INCENTIVE.GetTicketsHistoryTabListReq req);

        @RpcMethodName("$POST /ehi/ticket/incentive/history/summary")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_TICKET_INCENTIVE.GetTicketsHistorySummaryResp getTicketsHistorySummarySync(PB_TICKET_INCENTIVE.GetTicketsHistorySummaryReq req);
        @RpcMethodName("$POST /ehi/ticket/incentive/history/summary")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getTicketsHistorySummaryAsync(PB_TICKET_INCENTIVE.GetTicketsHistorySummaryReq req, RpcCallback<PB_TICKET_INCENTIVE.GetTicketsHistorySummaryResp> callback);

        @RpcMethodName("$POST /ehi/ticket/incentive/history/summary")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_TICKET_INCENTIVE.GetTicketsHistorySummaryResp> getTicketsHistorySummaryRxJava(PB_TICKET_INCENTIVE.GetTicketsHistorySummaryReq req);

        /**
         * This path has only an Async form and an RxJava form, with no blocking call. Its response
         * type is PostListResp, not a type named after GetTopPostListReq. Match that type, not the
         * request name, when handling the result.
         */
        @RpcMethodName("$POST /ehi/community/post/top")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getTopPostListAsync(PB_H_EI_COMMUNITY.GetTopPostListReq req, RpcCallback<PB_H_EI_COMMUNITY.PostListResp> callback);

        @RpcMethodName("$POST /ehi/community/post/top")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_H_EI_COMMUNITY.PostListResp> getTopPostListRxJava(PB_H_EI_COMMUNITY.GetTopPostListReq req);

        @RpcMethodName("$POST /ehi/spark/config")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_SPARK.GetSparkConfigResp getSparkConfigSync(PB_EI_SPARK.GetSparkConfigReq req);
        @RpcMethodName("$POST /ehi/spark/config")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getSparkConfigAsync(PB_EI_SPARK.GetSparkConfigReq req, RpcCallback<PB_EI_SPARK.GetSparkConfigResp> callback);

        @RpcMethodName("$POST /ehi/spark/config")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_SPARK.GetSparkConfigResp> getSparkConfigRxJava(PB_EI_SPARK.GetSparkConfigReq req);
/**
     * Holder only: it declares no members of its own and serves to namespace the service interface
     * below it.
     */
/**
     * Each operation is usually declared three times against one path: a callback form ending in
     * Async, an Observable form ending in RxJava, and a blocking form ending in Sync. The string
     * in RpcMethodName is the only place the path and verb are given. Every form of one operation
     * must carry the same string and the same request and response types, otherwise the variants
     * reach different endpoints or decode different messages. Every value here follows the pattern
     * "$POST " followed by an absolute path, and every body is protobuf as set by RpcSerialize.
     */

        /**
         * Callback form: it returns nothing, and the response arrives through the callback.
         */
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/tutor/get_tutor_config")
        void getZenraVioAsync(PB_QUESTION.GetZenraVioReq req, RpcCallback<PB_QUESTION.GetZenraVioResp> callback);

        /**
         * Observable form of the same call: the response is emitted to subscribers, so nothing is
         * delivered until the Observable is subscribed.
         */
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/tutor/get_tutor_config")
        Observable<PB_QUESTION.GetZenraVioResp> getZenraVioRxJava(PB_QUESTION.GetZenraVioReq req);

        /**
         * Blocking form: the response is the return value, so the calling thread waits for the
         * whole round trip.
         */
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/tutor/get_tutor_config")
        PB_QUESTION.GetZenraVioResp getZenraVioSync(PB_QUESTION.GetZenraVioReq req);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/tutor_pro/get_knowledge_point")
        void getTutorProKnowledgePointAsync(PB_TUTORPRO.GetTutorProKnowledgePointReq req, RpcCallback<PB_TUTORPRO.GetTutorProKnowledgePointResp> callback);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/tutor_pro/get_knowledge_point")
        Observable<PB_TUTORPRO.GetTutorProKnowledgePointResp> getTutorProKnowledgePointRxJava(PB_TUTORPRO.GetTutorProKnowledgePointReq req);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/tutor_pro/get_knowledge_point")
        PB_TUTORPRO.GetTutorProKnowledgePointResp getTutorProKnowledgePointSync(PB_TUTORPRO.GetTutorProKnowledgePointReq req);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/tutor_pro/invoice/list")
        void getTutorProInvoiceAsync(PB_TUTORPRO.GetTutorProInvoiceReq req, RpcCallback<PB_TUTORPRO.GetTutorProInvoiceResp> callback);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/tutor_pro/invoice/list")
        Observable<PB_TUTORPRO.GetTutorProInvoiceResp> getTutorProInvoiceRxJava(PB_TUTORPRO.GetTutorProInvoiceReq req);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/tutor_pro/invoice/list")
        PB_TUTORPRO.GetTutorProInvoiceResp getTutorProInvoiceSync(PB_TUTORPRO.GetTutorProInvoiceReq req);

        /**
         * The path is under tutor_pro but the messages come from the commerce plus package. The
         * server matches on the path, so changing the message types here without matching the
         * handler breaks decoding.
         */
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/tutor_pro/config")
        void getTutorProConfigAsync(PB_EI_COMMERCE_PLUS.GetTutorProConfigReq req, RpcCallback<PB_EI_COMMERCE_PLUS.GetTutorProConfigResp> callback);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/tutor_pro/config")
        Observable<PB_EI_COMMERCE_PLUS.GetTutorProConfigResp> getTutorProConfigRxJava(PB_EI_COMMERCE_PLUS.GetTutorProConfigReq req);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/tutor_pro/config")
        PB_EI_COMMERCE_PLUS.GetTutorProConfigResp getTutorProConfigSync(PB_EI_COMMERCE_PLUS.GetTutorProConfigReq req);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/tutor_pro/classroom/get")
        void getTutorProClassroomAsync(PB_TUTORPRO.GetTutorProClassroomReq req, RpcCallback<PB_TUTORPRO.GetTutorProClassroomResp> callback);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/tutor_pro/classroom/get")
        Observable<PB_TUTORPRO.GetTutorProClassroomResp> getTutorProClassroomRxJava(PB_TUTORPRO.GetTutorProClassroomReq req);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/tutor_pro/classroom/get")
        PB_TUTORPRO.GetTutorProClassroomResp getTutorProClassroomSync(PB_TUTORPRO.GetTutorProClassroomReq req);

        /**
         * This is the first of two unread-count endpoints. The V1 request and response types are
         * distinct from V2 and must not be sent to the other path.
         */
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/notice/getUnreadCounts")
        void getUnreadCountsAsync(PB_H_EI_NOTICE.GetUnreadCountsRequest req, RpcCallback<PB_H_EI_NOTICE.GetUnreadCountsResponse> callback);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/notice/getUnreadCounts")
        Observable<PB_H_EI_NOTICE.GetUnreadCountsResponse> getUnreadCountsRxJava(PB_H_EI_NOTICE.GetUnreadCountsRequest req);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/notice/getUnreadCounts")
        PB_H_EI_NOTICE.GetUnreadCountsResponse getUnreadCountsSync(PB_H_EI_NOTICE.GetUnreadCountsRequest req);

        /**
         * V2 counterpart, on a different path. Callers choose between the versions by method name,
         * and the two never share messages.
         */
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/notice/unread/count/v2")
        void getUnreadCountsV2Async(PB_H_EI_NOTICE.GetUnreadCountsV2Request req, RpcCallback<PB_H_EI_NOTICE.GetUnreadCountsV2Response> callback);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/notice/unread/count/v2")
        Observable<PB_H_EI_NOTICE.GetUnreadCountsV2Response> getUnreadCountsV2RxJava(PB_H_EI_NOTICE.GetUnreadCountsV2Request req);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/notice/unread/count/v2")
        PB_H_EI_NOTICE.GetUnreadCountsV2Response getUnreadCountsV2Sync(PB_H_EI_NOTICE.GetUnreadCountsV2Request req);

        /**
         * Web-scoped path. Its request and response come from the pb_i_web package, not from the
         * question package used by the tutor config call.
         */
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/web/question/top/get")
        void getTopQuestionsAsync(pb_i_web.GetTopQuestionsReq req, RpcCallback<pb_i_web.GetTopQuestionsResp> callback);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/web/question/top/get")
        Observable<pb_i_web.GetTopQuestionsResp> getTopQuestionsRxJava(pb_i_web.GetTopQuestionsReq req);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/web/question/top/get")
        pb_i_web.GetTopQuestionsResp getTopQuestionsSync(pb_i_web.GetTopQuestionsReq req);

        /**
         * Looks the entity up by uid. It is a separate path from the web variant below, with its
         * own message pair.
         */
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/company/get_entity_by_uid")
        void getUidCompanyEntityAsync(PB_Misc.GetUidCompanyEntityReq req, RpcCallback<PB_Misc.GetUidCompanyEntityResp> callback);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/company/get_entity_by_uid")
        Observable<PB_Misc.GetUidCompanyEntityResp> getUidCompanyEntityRxJava(PB_Misc.GetUidCompanyEntityReq req);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/company/get_entity_by_uid")
        PB_Misc.GetUidCompanyEntityResp getUidCompanyEntitySync(PB_Misc.GetUidCompanyEntityReq req);

        /**
         * Web variant of the entity lookup, with its own path and message pair.
         */
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/company/get_user_entity_for_web")
        void getUserCompanyEntityForWebAsync(PB_Misc.GetUserCompanyEntityForWebReq req, RpcCallback<PB_Misc.GetUserCompanyEntityForWebResp> callback);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/company/get_user_entity_for_web")
        Observable<PB_Misc.GetUserCompanyEntityForWebResp> getUserCompanyEntityForWebRxJava(PB_Misc.GetUserCompanyEntityForWebReq req);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/company/get_user_entity_for_web")
        PB_Misc.GetUserCompanyEntityForWebResp getUserCompanyEntityForWebSync(PB_Misc.GetUserCompanyEntityForWebReq req);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/tools/translation/config")
        void getTranslationConfigAsync(PB_EI_TOOLS.GetTranslationConfigReq req, RpcCallback<PB_EI_TOOLS.GetTranslationConfigResp> callback);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/tools/translation/config")
        Observable<PB_EI_TOOLS.GetTranslationConfigResp> getTranslationConfigRxJava(PB_EI_TOOLS.GetTranslationConfigReq req);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/tools/translation/config")
        PB_EI_TOOLS.GetTranslationConfigResp getTranslationConfigSync(PB_EI_TOOLS.GetTranslationConfigReq req);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/user/features/load")
        void getUsedFeaturesAsync(PB_IUserSettings.GetUsedFeaturesReq req, RpcCallback<PB_IUserSettings.GetUsedFeaturesResp> callback);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/user/features/load")
        Observable<PB_IUserSettings.GetUsedFeaturesResp> getUsedFeaturesRxJava(PB_IUserSettings.GetUsedFeaturesReq req);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/user/features/load")
        PB_IUserSettings.GetUsedFeaturesResp getUsedFeaturesSync(PB_IUserSettings.GetUsedFeaturesReq req);

        /**
         * The first equity summary path takes ticket incentive messages, while the v2 and v3 paths
         * below take commerce plus messages. Each path is paired with its own schema, so the
         * versions are not interchangeable.
         */
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/commerce/equity/info")
        void getUserEquitySummaryAsync(PB_TICKET_INCENTIVE.GetUserEquitySummaryReq req, RpcCallback<PB_TICKET_INCENTIVE.GetUserEquitySummaryResp> callback);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/commerce/equity/info")
        Observable<PB_TICKET_INCENTIVE.GetUserEquitySummaryResp> getUserEquitySummaryRxJava(PB_TICKET_INCENTIVE.GetUserEquitySummaryReq req);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/commerce/equity/info")
        PB_TICKET_INCENTIVE.GetUserEquitySummaryResp getUserEquitySummarySync(PB_TICKET_INCENTIVE.GetUserEquitySummaryReq req);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/app_rate/get")
        void getUserAppRateInfoAsync(PB_EI_RATE.GetUserAppRateInfoReq req, RpcCallback<PB_EI_RATE.GetUserAppRateInfoResp> callback);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/app_rate/get")
        Observable<PB_EI_RATE.GetUserAppRateInfoResp> getUserAppRateInfoRxJava(PB_EI_RATE.GetUserAppRateInfoReq req);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/app_rate/get")
        PB_EI_RATE.GetUserAppRateInfoResp getUserAppRateInfoSync(PB_EI_RATE.GetUserAppRateInfoReq req);

        /**
         * Version two of the equity summary, on the path ending in v2, with its own request and
         * response pair.
         */
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/commerce/equity/info/v2")
        void getUserEquitySummaryV2Async(PB_EI_COMMERCE_PLUS.GetUserEquitySummaryV2Req req, RpcCallback<PB_EI_COMMERCE_PLUS.GetUserEquitySummaryV2Resp> callback);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/commerce/equity/info/v2")
        Observable<PB_EI_COMMERCE_PLUS.GetUserEquitySummaryV2Resp> getUserEquitySummaryV2RxJava(PB_EI_COMMERCE_PLUS.GetUserEquitySummaryV2Req req);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/commerce/equity/info/v2")
        PB_EI_COMMERCE_PLUS.GetUserEquitySummaryV2Resp getUserEquitySummaryV2Sync(PB_EI_COMMERCE_PLUS.GetUserEquitySummaryV2Req req);

        /**
         * Version three declares only the callback and Observable forms. A blocking caller has to
         * go through one of these two.
         */
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/commerce/equity/info/v3")
        void getUserEquitySummaryV3Async(PB_EI_COMMERCE_PLUS.GetUserEquitySummaryV3Req req, RpcCallback<PB_EI_COMMERCE_PLUS.GetUserEquitySummaryV3Resp> callback);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/commerce/equity/info/v3")
        Observable<PB_EI_COMMERCE_PLUS.GetUserEquitySummaryV3Resp> getUserEquitySummaryV3RxJava(PB_EI_COMMERCE_PLUS.GetUserEquitySummaryV3Req req);

        /**
         * The method names say "Coupons" while the messages are the coupon list types and the path
         * is user/coupon. Searching by message name will not find these methods.
         */
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/user/coupon")
        void getUserCouponsAsync(PB_EI_COMMERCE_COUPON.GetUserCouponListReq req, RpcCallback<PB_EI_COMMERCE_COUPON.GetUserCouponListResp> callback);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/user/coupon")
        Observable<PB_EI_COMMERCE_COUPON.GetUserCouponListResp> getUserCouponsRxJava(PB_EI_COMMERCE_COUPON.GetUserCouponListReq req);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/user/coupon")
        PB_EI_COMMERCE_COUPON.GetUserCouponListResp getUserCouponsSync(PB_EI_COMMERCE_COUPON.GetUserCouponListReq req);

        /**
         * Only the blocking form is declared for this path. The response is the shared post list
         * message, not a type named after this request.
         */
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/community/post/top")
        PB_H_EI_COMMUNITY.PostListResp getTopPostListSync(PB_H_EI_COMMUNITY.GetTopPostListReq req);

        /**
         * Trial configuration. Its messages come from the commerce activity package.
         */
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/trial/config/get")
        void getTrialConfigAsync(PB_EI_COMMERCE_ACTIVITY.GetTrialConfigReq req, RpcCallback<PB_EI_COMMERCE_ACTIVITY.GetTrialConfigResp> callback);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/trial/config/get")
        Observable<PB_EI_COMMERCE_ACTIVITY.GetTrialConfigResp> getTrialConfigRxJava(PB_EI_COMMERCE_ACTIVITY.GetTrialConfigReq req);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/trial/config/get")
        PB_EI_COMMERCE_ACTIVITY.GetTrialConfigResp getTrialConfigSync(PB_EI_COMMERCE_ACTIVITY.GetTrialConfigReq req);

        /**
         * Current location of the user, read from the server with user package messages.
         */
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/user/current_location")
        void getUserCurrentLocationAsync(PB_User.GetUserCurrentLocationReq req, RpcCallback<PB_User.GetUserCurrentLocationResp> callback);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/user/current_location")
        Observable<PB_User.GetUserCurrentLocationResp> getUserCurrentLocationRxJava(PB_User.GetUserCurrentLocationReq req);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/user/current_location")
        PB_User.GetUserCurrentLocationResp getUserCurrentLocationSync(PB_User.GetUserCurrentLocationReq req);

        /**
         * Reads the user's AB group with user settings messages, the same package used by the
         * features load call.
         */
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/user/ab_group")
        void getUserAbGroupAsync(PB_IUserSettings.GetUserAbGroupReq req, RpcCallback<PB_IUserSettings.GetUserAbGroupResp> callback);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/user/ab_group")
        Observable<PB_IUserSettings.GetUserAbGroupResp> getUserAbGroupRxJava(PB_IUserSettings.GetUserAbGroupReq req);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/user/ab_group")
        PB_IUserSettings.GetUserAbGroupResp getUserAbGroupSync(PB_IUserSettings.GetUserAbGroupReq req);
/**
     * Holder class only. Its sole member is the nested endpoint interface, so callers reach the API as
     * Pb_I_Service.HIServiceApi and never need an instance of this class.
     */
// RPC endpoints; each call comes as a sync, a callback-based async and an RxJava variant.

        /**
         * Each endpoint is declared three times with the same path, PB serialization and flag;
         * only the return style differs. If one variant's annotations are changed and the other
         * two are not, the sync, async and Rx calls for that endpoint stop matching. The "$POST "
         * prefix is part of the annotation string, so keep it when copying a path.
         */
        @RpcMethodName("$POST /ehi/web/resource/video/detail")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        pb_i_web.GetVideoDetailResp getWebVideoDetailSync(pb_i_web.GetVideoDetailReq request);

        /**
         * The async variant returns nothing and delivers the response through the RpcCallback type
         * argument. That argument must be the same type the sync variant returns for this path.
         */
        @RpcMethodName("$POST /ehi/web/resource/video/detail")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void getWebVideoDetailAsync(pb_i_web.GetVideoDetailReq request, RpcCallback<pb_i_web.GetVideoDetailResp> callback);

        /**
         * The Rx variant wraps the same response type in an Observable. The Sync, Async and RxJava
         * suffixes are the only thing that tells the three variants apart, so new endpoints should
         * keep them.
         */
        @RpcMethodName("$POST /ehi/web/resource/video/detail")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<pb_i_web.GetVideoDetailResp> getWebVideoDetailRxJava(pb_i_web.GetVideoDetailReq request);

        /**
         * This path is under /ehi/web/resource/ and takes GetVideoItemListReq. It is separate from
         * /ehi/web/video/list further down, which takes GetVideoListReq, and the two request and
         * response types are not interchangeable.
         */
        @RpcMethodName("$POST /ehi/web/resource/video/list")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        pb_i_web.GetVideoItemListResp getWebVideoPageItemListSync(pb_i_web.GetVideoItemListReq request);

        @RpcMethodName("$POST /ehi/web/resource/video/list")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void getWebVideoPageItemListAsync(pb_i_web.GetVideoItemListReq request, RpcCallback<pb_i_web.GetVideoItemListResp> callback);

        @RpcMethodName("$POST /ehi/web/resource/video/list")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<pb_i_web.GetVideoItemListResp> getWebVideoPageItemListRxJava(pb_i_web.GetVideoItemListReq request);

        /**
         * Within each group the variants appear in no fixed order, here sync, Rx, then async.
         * Declaration order has no effect on which path a method calls, so groups can be
         * reordered.
         */
        @RpcMethodName("$POST /ehi/ai_topic/get_interests")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_EI_Topic.GetUserInterestListResp getUserInterestListSync(PB_EI_Topic.GetUserInterestListReq request);

        @RpcMethodName("$POST /ehi/ai_topic/get_interests")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_EI_Topic.GetUserInterestListResp> getUserInterestListRxJava(PB_EI_Topic.GetUserInterestListReq request);

        @RpcMethodName("$POST /ehi/ai_topic/get_interests")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void getUserInterestListAsync(PB_EI_Topic.GetUserInterestListReq request, RpcCallback<PB_EI_Topic.GetUserInterestListResp> callback);

        @RpcMethodName("$POST /ehi/community/user/info")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_H_EI_COMMUNITY.GetUserInfoByUIDsResp getUserInfoByUIDsSync(PB_H_EI_COMMUNITY.GetUserInfoByUIDsReq request);

        @RpcMethodName("$POST /ehi/community/user/info")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_H_EI_COMMUNITY.GetUserInfoByUIDsResp> getUserInfoByUIDsRxJava(PB_H_EI_COMMUNITY.GetUserInfoByUIDsReq request);

        @RpcMethodName("$POST /ehi/community/user/info")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void getUserInfoByUIDsAsync(PB_H_EI_COMMUNITY.GetUserInfoByUIDsReq request, RpcCallback<PB_H_EI_COMMUNITY.GetUserInfoByUIDsResp> callback);

        @RpcMethodName("$POST /ehi/plus/load")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_EI_COMMERCE_PLUS.GetUserPlusLoadResp> getUserPlusLoadRxJava(PB_EI_COMMERCE_PLUS.GetUserPlusLoadReq request);

        @RpcMethodName("$POST /ehi/plus/load")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_EI_COMMERCE_PLUS.GetUserPlusLoadResp getUserPlusLoadSync(PB_EI_COMMERCE_PLUS.GetUserPlusLoadReq request);

        @RpcMethodName("$POST /ehi/plus/load")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void getUserPlusLoadAsync(PB_EI_COMMERCE_PLUS.GetUserPlusLoadReq request, RpcCallback<PB_EI_COMMERCE_PLUS.GetUserPlusLoadResp> callback);

        /**
         * Unlike every other endpoint here, the equity summary v3 path has only a sync variant. A
         * caller that needs a callback or an Observable has to add those methods with the same
         * three annotations.
         */
        @RpcMethodName("$POST /ehi/commerce/equity/info/v3")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_EI_COMMERCE_PLUS.GetUserEquitySummaryV3Resp getUserEquitySummaryV3Sync(PB_EI_COMMERCE_PLUS.GetUserEquitySummaryV3Req request);

        /**
         * The method name refers to creating a question, but the path ends in has_answer. The path
         * string decides which route is called, so use it, not the method name, when matching
         * server routes.
         */
        @RpcMethodName("$POST /ehi/question/user/has_answer")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_QUESTION.GetUserHasCreateQuestionResp getUserHasCreateQuestionSync(PB_QUESTION.GetUserHasCreateQuestionReq request);

        @RpcMethodName("$POST /ehi/question/user/has_answer")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_QUESTION.GetUserHasCreateQuestionResp> getUserHasCreateQuestionRxJava(PB_QUESTION.GetUserHasCreateQuestionReq request);

        @RpcMethodName("$POST /ehi/question/user/has_answer")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void getUserHasCreateQuestionAsync(PB_QUESTION.GetUserHasCreateQuestionReq request, RpcCallback<PB_QUESTION.GetUserHasCreateQuestionResp> callback);

        @RpcMethodName("$POST /ehi/user/status/get")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_IUserSettings.EICheckUserStatusResp> getUserStatusRxJava(PB_IUserSettings.EICheckUserStatusReq request);

        @RpcMethodName("$POST /ehi/user/status/get")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_IUserSettings.EICheckUserStatusResp getUserStatusSync(PB_IUserSettings.EICheckUserStatusReq request);

        @RpcMethodName("$POST /ehi/user/status/get")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void getUserStatusAsync(PB_IUserSettings.EICheckUserStatusReq request, RpcCallback<PB_IUserSettings.EICheckUserStatusResp> callback);

        @RpcMethodName("$POST /ehi/user/register_guide/qualified")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_IUserSettings.GetUserRegisterGuideQualificationResp> getUserRegisterGuideQualificationRxJava(PB_IUserSettings.GetUserRegisterGuideQualificationReq request);

        @RpcMethodName("$POST /ehi/user/register_guide/qualified")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void getUserRegisterGuideQualificationAsync(PB_IUserSettings.GetUserRegisterGuideQualificationReq request, RpcCallback<PB_IUserSettings.GetUserRegisterGuideQualificationResp> callback);

        @RpcMethodName("$POST /ehi/user/register_guide/qualified")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_IUserSettings.GetUserRegisterGuideQualificationResp getUserRegisterGuideQualificationSync(PB_IUserSettings.GetUserRegisterGuideQualificationReq request);

        /**
         * The world cup info endpoint and the user world cup endpoint below use different paths
         * and different request and response types. Their responses cannot be substituted for each
         * other.
         */
        @RpcMethodName("$POST /ehi/activity/get_world_cup_info")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_EI_Activity.GetWorldCupInfoResp getWorldCupInfoSync(PB_EI_Activity.GetWorldCupInfoReq request);

        @RpcMethodName("$POST /ehi/activity/get_world_cup_info")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_EI_Activity.GetWorldCupInfoResp> getWorldCupInfoRxJava(PB_EI_Activity.GetWorldCupInfoReq request);

        @RpcMethodName("$POST /ehi/activity/get_world_cup_info")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void getWorldCupInfoAsync(PB_EI_Activity.GetWorldCupInfoReq request, RpcCallback<PB_EI_Activity.GetWorldCupInfoResp> callback);

        @RpcMethodName("$POST /ehi/activity/get_user_world_cup")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_EI_Activity.GetUserWorldCupInfoResp getUserWorldCupInfoSync(PB_EI_Activity.GetUserWorldCupInfoReq request);

        @RpcMethodName("$POST /ehi/activity/get_user_world_cup")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_EI_Activity.GetUserWorldCupInfoResp> getUserWorldCupInfoRxJava(PB_EI_Activity.GetUserWorldCupInfoReq request);

        @RpcMethodName("$POST /ehi/activity/get_user_world_cup")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void getUserWorldCupInfoAsync(PB_EI_Activity.GetUserWorldCupInfoReq request, RpcCallback<PB_EI_Activity.GetUserWorldCupInfoResp> callback);

        /**
         * The path is nested under activity/ncaa, which the method name does not show. Search by
         * path rather than by method name when looking for this route.
         */
        @RpcMethodName("$POST /ehi/activity/ncaa/get_user_match_info")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_EI_Activity.GetUserMatchInfoResp getUserMatchInfoSync(PB_EI_Activity.GetUserMatchInfoReq request);

        @RpcMethodName("$POST /ehi/activity/ncaa/get_user_match_info")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_EI_Activity.GetUserMatchInfoResp> getUserMatchInfoRxJava(PB_EI_Activity.GetUserMatchInfoReq request);

        @RpcMethodName("$POST /ehi/activity/ncaa/get_user_match_info")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void getUserMatchInfoAsync(PB_EI_Activity.GetUserMatchInfoReq request, RpcCallback<PB_EI_Activity.GetUserMatchInfoResp> callback);

        @RpcMethodName("$POST /ehi/user/rate_limit")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void getUserRateLimitStatusAsync(PB_User.GetUserRateLimitStatusReq request, RpcCallback<PB_User.GetUserRateLimitStatusResp> callback);

        @RpcMethodName("$POST /ehi/user/rate_limit")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_User.GetUserRateLimitStatusResp getUserRateLimitStatusSync(PB_User.GetUserRateLimitStatusReq request);

        @RpcMethodName("$POST /ehi/user/rate_limit")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_User.GetUserRateLimitStatusResp> getUserRateLimitStatusRxJava(PB_User.GetUserRateLimitStatusReq request);

        /**
         * This is the /ehi/web/video/list endpoint with GetVideoListReq. It is distinct from the
         * resource video list near the top, which uses GetVideoItemListReq.
         */
        @RpcMethodName("$POST /ehi/web/video/list")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        pb_i_web.GetVideoListResp getWebVideoListSync(pb_i_web.GetVideoListReq request);

        @RpcMethodName("$POST /ehi/web/video/list")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void getWebVideoListAsync(pb_i_web.GetVideoListReq request, RpcCallback<pb_i_web.GetVideoListResp> callback);

        @RpcMethodName("$POST /ehi/web/video/list")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<pb_i_web.GetVideoListResp> getWebVideoListRxJava(pb_i_web.GetVideoListReq request);

        /**
         * These methods use the same request and response types as getWebQuestion below, but the
         * path ends in get_m instead of get. Only the path string separates the two, so a slip in
         * this annotation would send one call to the other route without any type error.
         */
        @RpcMethodName("$POST /ehi/web/question/get_m")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        pb_i_web.GetWebQuestionContentResp getWebQuestionMockSync(pb_i_web.GetWebQuestionContentReq request);

        @RpcMethodName("$POST /ehi/web/question/get_m")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void getWebQuestionMockAsync(pb_i_web.GetWebQuestionContentReq request, RpcCallback<pb_i_web.GetWebQuestionContentResp> callback);

        @RpcMethodName("$POST /ehi/web/question/get_m")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<pb_i_web.GetWebQuestionContentResp> getWebQuestionMockRxJava(pb_i_web.GetWebQuestionContentReq request);

        /**
         * This is the plain question content path. The get_m group above shares these request and
         * response types.
         */
        @RpcMethodName("$POST /ehi/web/question/get")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        pb_i_web.GetWebQuestionContentResp getWebQuestionSync(pb_i_web.GetWebQuestionContentReq request);

        @RpcMethodName("$POST /ehi/web/question/get")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<pb_i_web.GetWebQuestionContentResp> getWebQuestionRxJava(pb_i_web.GetWebQuestionContentReq request);

        @RpcMethodName("$POST /ehi/web/question/get")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void getWebQuestionAsync(pb_i_web.GetWebQuestionContentReq request, RpcCallback<pb_i_web.GetWebQuestionContentResp> callback);

        /**
         * The conf path sits beside gauth_ai_add/conf under /ehi/web/question/. Each has its own
         * request and response types, so their results cannot be swapped.
         */
        @RpcMethodName("$POST /ehi/web/question/conf")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        pb_i_web.GetWebQuestionConfResp getWebQuestionConfSync(pb_i_web.GetWebQuestionConfReq request);

        @RpcMethodName("$POST /ehi/web/question/conf")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<pb_i_web.GetWebQuestionConfResp> getWebQuestionConfRxJava(pb_i_web.GetWebQuestionConfReq request);

        @RpcMethodName("$POST /ehi/web/question/conf")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void getWebQuestionConfAsync(pb_i_web.GetWebQuestionConfReq request, RpcCallback<pb_i_web.GetWebQuestionConfResp> callback);

        @RpcMethodName("$POST /ehi/web/question/gauth_ai_add/conf")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        pb_i_web.GetWebGauthAIAddConfResp getWebGauthAIAddConfSync(pb_i_web.GetWebGauthAIAddConfReq request);

        @RpcMethodName("$POST /ehi/web/question/gauth_ai_add/conf")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<pb_i_web.GetWebGauthAIAddConfResp> getWebGauthAIAddConfRxJava(pb_i_web.GetWebGauthAIAddConfReq request);

        @RpcMethodName("$POST /ehi/web/question/gauth_ai_add/conf")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void getWebGauthAIAddConfAsync(pb_i_web.GetWebGauthAIAddConfReq request, RpcCallback<pb_i_web.GetWebGauthAIAddConfResp> callback);

        /**
         * These method names end in V2, but the path is point_sell_list with no version suffix,
         * and the request and response types are unversioned. Do not confuse them with
         * getWebPlusSellListV2, which calls sell_list/v2.
         */
        @RpcMethodName("$POST /ehi/web/plus/point_sell_list")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_EI_COMMERCE_PLUS.GetWebPlusPointSellListResp getWebPlusPointSellListV2Sync(PB_EI_COMMERCE_PLUS.GetWebPlusPointSellListReq request);

        @RpcMethodName("$POST /ehi/web/plus/point_sell_list")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_EI_COMMERCE_PLUS.GetWebPlusPointSellListResp> getWebPlusPointSellListV2RxJava(PB_EI_COMMERCE_PLUS.GetWebPlusPointSellListReq request);

        @RpcMethodName("$POST /ehi/web/plus/point_sell_list")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void getWebPlusPointSellListV2Async(PB_EI_COMMERCE_PLUS.GetWebPlusPointSellListReq request, RpcCallback<PB_EI_COMMERCE_PLUS.GetWebPlusPointSellListResp> callback);

        /**
         * The unversioned sell_list path uses GetWebPlusSellListReq. It stays a separate endpoint
         * from the /v2 path that follows.
         */
        @RpcMethodName("$POST /ehi/web/plus/sell_list")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_EI_COMMERCE_PLUS.GetWebPlusSellListResp getWebPlusSellListSync(PB_EI_COMMERCE_PLUS.GetWebPlusSellListReq request);

        @RpcMethodName("$POST /ehi/web/plus/sell_list")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_EI_COMMERCE_PLUS.GetWebPlusSellListResp> getWebPlusSellListRxJava(PB_EI_COMMERCE_PLUS.GetWebPlusSellListReq request);

        @RpcMethodName("$POST /ehi/web/plus/sell_list")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void getWebPlusSellListAsync(PB_EI_COMMERCE_PLUS.GetWebPlusSellListReq request, RpcCallback<PB_EI_COMMERCE_PLUS.GetWebPlusSellListResp> callback);

        /**
         * Here the version appears both as a /v2 path suffix and in the V2 request and response
         * types. Both parts must stay paired when editing any of the three variants.
         */
        @RpcMethodName("$POST /ehi/web/plus/sell_list/v2")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_EI_COMMERCE_PLUS.GetWebPlusSellListV2Resp getWebPlusSellListV2Sync(PB_EI_COMMERCE_PLUS.GetWebPlusSellListV2Req request);

        @RpcMethodName("$POST /ehi/web/plus/sell_list/v2")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_EI_COMMERCE_PLUS.GetWebPlusSellListV2Resp> getWebPlusSellListV2RxJava(PB_EI_COMMERCE_PLUS.GetWebPlusSellListV2Req request);

        @RpcMethodName("$POST /ehi/web/plus/sell_list/v2")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void getWebPlusSellListV2Async(PB_EI_COMMERCE_PLUS.GetWebPlusSellListV2Req request, RpcCallback<PB_EI_COMMERCE_PLUS.GetWebPlusSellListV2Resp> callback);
/**
     * Holds no state and no methods of its own; it only groups the HIServiceApi declarations so
     * callers reach them as Pb_I_Service.HIServiceApi.
     */
/**
     * Each endpoint appears three times, as an Async, an RxJava and a Sync method. All three carry
     * the same RpcMethodName path, the same RpcFlag value and the same PB serialize type. When a
     * path or a request or response type changes, all three must be changed together, or the three
     * call styles will reach different endpoints.
     */
        /**
         * Callback form. It returns nothing, so the response or the failure reaches the caller
         * only through the RpcCallback, which is typed to the same response class that the Sync
         * form returns.
         */
        @RpcMethodName(
                value = "$POST /ehi/launch"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        void launchAsync(PB_EI_Launch.EILaunchReq param0, RpcCallback<PB_EI_Launch.EILaunchResp> param1);

        /**
         * RxJava form. It uses io.reactivex.Observable, the RxJava 2 package, so callers need
         * RxJava 2 operators and schedulers rather than those of another major version.
         */
        @RpcMethodName(
                value = "$POST /ehi/launch"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        Observable<PB_EI_Launch.EILaunchResp> launchRxJava(PB_EI_Launch.EILaunchReq param0);

        /**
         * Blocking form. It returns the response object directly, so it cannot return before the
         * call has produced a result, and it should not run on a thread that must stay responsive.
         */
        @RpcMethodName(
                value = "$POST /ehi/launch"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        PB_EI_Launch.EILaunchResp launchSync(PB_EI_Launch.EILaunchReq param0);

        /**
         * The v1 highlight endpoint. Its request and response types are separate from the v2 types
         * declared below, so the two endpoints cannot be swapped by changing only the path string.
         */
        @RpcMethodName(
                value = "$POST /ehi/lingo/high_light"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        void highLightLingoAsync(PB_EI_LINGO.HighLightLingoReq param0, RpcCallback<PB_EI_LINGO.HighLightLingoResp> param1);

        @RpcMethodName(
                value = "$POST /ehi/lingo/high_light"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        Observable<PB_EI_LINGO.HighLightLingoResp> highLightLingoRxJava(PB_EI_LINGO.HighLightLingoReq param0);

        @RpcMethodName(
                value = "$POST /ehi/lingo/high_light"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        PB_EI_LINGO.HighLightLingoResp highLightLingoSync(PB_EI_LINGO.HighLightLingoReq param0);

        /**
         * The v2 path is a separate endpoint with its own HighLightLingoV2Req and
         * HighLightLingoV2Resp types. The v1 methods above stay declared alongside it.
         */
        @RpcMethodName(
                value = "$POST /ehi/lingo/high_light_v2"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        void highLightLingoV2Async(PB_EI_LINGO.HighLightLingoV2Req param0, RpcCallback<PB_EI_LINGO.HighLightLingoV2Resp> param1);

        @RpcMethodName(
                value = "$POST /ehi/lingo/high_light_v2"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        Observable<PB_EI_LINGO.HighLightLingoV2Resp> highLightLingoV2RxJava(PB_EI_LINGO.HighLightLingoV2Req param0);

        @RpcMethodName(
                value = "$POST /ehi/lingo/high_light_v2"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        PB_EI_LINGO.HighLightLingoV2Resp highLightLingoV2Sync(PB_EI_LINGO.HighLightLingoV2Req param0);

        @RpcMethodName(
                value = "$POST /ehi/writing/detail"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        void getWritingDetailAsync(PB_EI_WRITING.GetWritingDetailReq param0, RpcCallback<PB_EI_WRITING.GetWritingDetailResp> param1);

        @RpcMethodName(
                value = "$POST /ehi/writing/detail"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        Observable<PB_EI_WRITING.GetWritingDetailResp> getWritingDetailRxJava(PB_EI_WRITING.GetWritingDetailReq param0);

        @RpcMethodName(
                value = "$POST /ehi/writing/detail"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        PB_EI_WRITING.GetWritingDetailResp getWritingDetailSync(PB_EI_WRITING.GetWritingDetailReq param0);

        /**
         * The method names say "List", but the path ends in "writing/history". Search by the path
         * string, not the method name, when tracing this call to the server.
         */
        @RpcMethodName(
                value = "$POST /ehi/writing/history"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        void getWritingListAsync(PB_EI_WRITING.GetWritingListReq param0, RpcCallback<PB_EI_WRITING.GetWritingListResp> param1);

        @RpcMethodName(
                value = "$POST /ehi/writing/history"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        Observable<PB_EI_WRITING.GetWritingListResp> getWritingListRxJava(PB_EI_WRITING.GetWritingListReq param0);

        @RpcMethodName(
                value = "$POST /ehi/writing/history"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        PB_EI_WRITING.GetWritingListResp getWritingListSync(PB_EI_WRITING.GetWritingListReq param0);

        /**
         * The path lies under /ehi/activity/, but the request and response types come from the
         * invitation proto package, not the ei_activity one. Keep these imports and the path as
         * they are, even though grantNewUserAwardActivity below uses the ei_activity types under
         * the same path prefix.
         */
        @RpcMethodName(
                value = "$POST /ehi/activity/grant_reward"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        void grantRewardAsync(PB_Invitation.GrantRewardReq param0, RpcCallback<PB_Invitation.GrantRewardResp> param1);

        @RpcMethodName(
                value = "$POST /ehi/activity/grant_reward"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        Observable<PB_Invitation.GrantRewardResp> grantRewardRxJava(PB_Invitation.GrantRewardReq param0);

        @RpcMethodName(
                value = "$POST /ehi/activity/grant_reward"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        PB_Invitation.GrantRewardResp grantRewardSync(PB_Invitation.GrantRewardReq param0);

        /**
         * From here to the withdraw list methods, every endpoint sits under /ehi/kol/ and uses
         * types from the kol.h5 proto package. New methods for that group should follow the same
         * path prefix and package.
         */
        @RpcMethodName(
                value = "$POST /ehi/kol/invite/list"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        void kolInviteListAsync(PB_KOL_H5.KolGetInviteListReq param0, RpcCallback<PB_KOL_H5.KolGetInviteListResp> param1);

        @RpcMethodName(
                value = "$POST /ehi/kol/invite/list"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        Observable<PB_KOL_H5.KolGetInviteListResp> kolInviteListRxJava(PB_KOL_H5.KolGetInviteListReq param0);

        @RpcMethodName(
                value = "$POST /ehi/kol/invite/list"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        PB_KOL_H5.KolGetInviteListResp kolInviteListSync(PB_KOL_H5.KolGetInviteListReq param0);

        @RpcMethodName(
                value = "$POST /ehi/kol/userinfo"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        void kolUserinfoAsync(PB_KOL_H5.KolGetUserInfoReq param0, RpcCallback<PB_KOL_H5.KolGetUserInfoResp> param1);

        @RpcMethodName(
                value = "$POST /ehi/kol/userinfo"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        Observable<PB_KOL_H5.KolGetUserInfoResp> kolUserinfoRxJava(PB_KOL_H5.KolGetUserInfoReq param0);

        @RpcMethodName(
                value = "$POST /ehi/kol/userinfo"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        PB_KOL_H5.KolGetUserInfoResp kolUserinfoSync(PB_KOL_H5.KolGetUserInfoReq param0);

        @RpcMethodName(
                value = "$POST /ehi/kol/video/list"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        void kolVideoListAsync(PB_KOL_H5.KolGetVideoListReq param0, RpcCallback<PB_KOL_H5.KolGetVideoListResp> param1);

        @RpcMethodName(
                value = "$POST /ehi/kol/video/list"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        Observable<PB_KOL_H5.KolGetVideoListResp> kolVideoListRxJava(PB_KOL_H5.KolGetVideoListReq param0);

        @RpcMethodName(
                value = "$POST /ehi/kol/video/list"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        PB_KOL_H5.KolGetVideoListResp kolVideoListSync(PB_KOL_H5.KolGetVideoListReq param0);

        @RpcMethodName(
                value = "$POST /ehi/kol/config"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        void kolCommonConfigAsync(PB_KOL_H5.KolGetCommonConfigReq param0, RpcCallback<PB_KOL_H5.KolGetCommonConfigResp> param1);

        @RpcMethodName(
                value = "$POST /ehi/kol/config"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        Observable<PB_KOL_H5.KolGetCommonConfigResp> kolCommonConfigRxJava(PB_KOL_H5.KolGetCommonConfigReq param0);

        @RpcMethodName(
                value = "$POST /ehi/kol/config"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        PB_KOL_H5.KolGetCommonConfigResp kolCommonConfigSync(PB_KOL_H5.KolGetCommonConfigReq param0);

        @RpcMethodName(
                value = "$POST /ehi/kol/apply"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        void kolApplyAsync(PB_KOL_H5.KolApplyReq param0, RpcCallback<PB_KOL_H5.KolApplyResp> param1);

        @RpcMethodName(
                value = "$POST /ehi/kol/apply"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        Observable<PB_KOL_H5.KolApplyResp> kolApplyRxJava(PB_KOL_H5.KolApplyReq param0);

        @RpcMethodName(
                value = "$POST /ehi/kol/apply"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        PB_KOL_H5.KolApplyResp kolApplySync(PB_KOL_H5.KolApplyReq param0);

        @RpcMethodName(
                value = "$POST /ehi/kol/video/save"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        void kolVideoSaveAsync(PB_KOL_H5.KolSaveVideoReq param0, RpcCallback<PB_KOL_H5.KolSaveVideoResp> param1);

        @RpcMethodName(
                value = "$POST /ehi/kol/video/save"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        Observable<PB_KOL_H5.KolSaveVideoResp> kolVideoSaveRxJava(PB_KOL_H5.KolSaveVideoReq param0);

        @RpcMethodName(
                value = "$POST /ehi/kol/video/save"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        PB_KOL_H5.KolSaveVideoResp kolVideoSaveSync(PB_KOL_H5.KolSaveVideoReq param0);

        @RpcMethodName(
                value = "$POST /ehi/kol/balance"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        void kolBalanceAsync(PB_KOL_H5.KolGetBalanceReq param0, RpcCallback<PB_KOL_H5.KolGetBalanceResp> param1);

        @RpcMethodName(
                value = "$POST /ehi/kol/balance"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        Observable<PB_KOL_H5.KolGetBalanceResp> kolBalanceRxJava(PB_KOL_H5.KolGetBalanceReq param0);

        @RpcMethodName(
                value = "$POST /ehi/kol/balance"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        PB_KOL_H5.KolGetBalanceResp kolBalanceSync(PB_KOL_H5.KolGetBalanceReq param0);

        @RpcMethodName(
                value = "$POST /ehi/kol/contact"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        void kolContactUsAsync(PB_KOL_H5.KolGetContactUsReq param0, RpcCallback<PB_KOL_H5.KolGetContactUsResp> param1);

        @RpcMethodName(
                value = "$POST /ehi/kol/contact"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        Observable<PB_KOL_H5.KolGetContactUsResp> kolContactUsRxJava(PB_KOL_H5.KolGetContactUsReq param0);

        @RpcMethodName(
                value = "$POST /ehi/kol/contact"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        PB_KOL_H5.KolGetContactUsResp kolContactUsSync(PB_KOL_H5.KolGetContactUsReq param0);

        @RpcMethodName(
                value = "$POST /ehi/kol/payment/manage"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        void kolPaymentManageAsync(PB_KOL_H5.KolPaymentManageReq param0, RpcCallback<PB_KOL_H5.KolPaymentManageResp> param1);

        @RpcMethodName(
                value = "$POST /ehi/kol/payment/manage"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        Observable<PB_KOL_H5.KolPaymentManageResp> kolPaymentManageRxJava(PB_KOL_H5.KolPaymentManageReq param0);

        @RpcMethodName(
                value = "$POST /ehi/kol/payment/manage"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        PB_KOL_H5.KolPaymentManageResp kolPaymentManageSync(PB_KOL_H5.KolPaymentManageReq param0);

        /**
         * "withdraw/do" and "withdraw/list" are two distinct endpoints with distinct request
         * types, KolWithdrawReq and KolGetWithdrawListReq. A mix-up between them in the annotation
         * would not be caught by the compiler as long as the types still match the method
         * signature.
         */
        @RpcMethodName(
                value = "$POST /ehi/kol/withdraw/do"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        void kolWithdrawAsync(PB_KOL_H5.KolWithdrawReq param0, RpcCallback<PB_KOL_H5.KolWithdrawResp> param1);

        @RpcMethodName(
                value = "$POST /ehi/kol/withdraw/do"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        Observable<PB_KOL_H5.KolWithdrawResp> kolWithdrawRxJava(PB_KOL_H5.KolWithdrawReq param0);

        @RpcMethodName(
                value = "$POST /ehi/kol/withdraw/do"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        PB_KOL_H5.KolWithdrawResp kolWithdrawSync(PB_KOL_H5.KolWithdrawReq param0);

        @RpcMethodName(
                value = "$POST /ehi/kol/withdraw/list"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        void kolWithdrawListAsync(PB_KOL_H5.KolGetWithdrawListReq param0, RpcCallback<PB_KOL_H5.KolGetWithdrawListResp> param1);

        @RpcMethodName(
                value = "$POST /ehi/kol/withdraw/list"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        Observable<PB_KOL_H5.KolGetWithdrawListResp> kolWithdrawListRxJava(PB_KOL_H5.KolGetWithdrawListReq param0);

        @RpcMethodName(
                value = "$POST /ehi/kol/withdraw/list"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        PB_KOL_H5.KolGetWithdrawListResp kolWithdrawListSync(PB_KOL_H5.KolGetWithdrawListReq param0);

        /**
         * Uses the ei_activity proto types, unlike grantReward above, even though both paths sit
         * under /ehi/activity/.
         */
        @RpcMethodName(
                value = "$POST /ehi/activity/guess_world_cup"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        void guessWorldCupAsync(PB_EI_Activity.GuessWorldCupReq param0, RpcCallback<PB_EI_Activity.GuessWorldCupResp> param1);

        @RpcMethodName(
                value = "$POST /ehi/activity/guess_world_cup"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        Observable<PB_EI_Activity.GuessWorldCupResp> guessWorldCupRxJava(PB_EI_Activity.GuessWorldCupReq param0);

        @RpcMethodName(
                value = "$POST /ehi/activity/guess_world_cup"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        PB_EI_Activity.GuessWorldCupResp guessWorldCupSync(PB_EI_Activity.GuessWorldCupReq param0);

        /**
         * The callback parameter is wrapped onto a second line here only for length. The signature
         * still follows the same request plus RpcCallback pattern as the other Async methods.
         */
        @RpcMethodName(
                value = "$POST /ehi/activity/grant_new_user_award"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        void grantNewUserAwardActivityAsync(PB_EI_Activity.GrantNewUserAwardActivityReq param0,
                RpcCallback<PB_EI_Activity.GrantNewUserAwardActivityResp> param1);

        @RpcMethodName(
                value = "$POST /ehi/activity/grant_new_user_award"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        Observable<PB_EI_Activity.GrantNewUserAwardActivityResp> grantNewUserAwardActivityRxJava(PB_EI_Activity.GrantNewUserAwardActivityReq param0);

        @RpcMethodName(
                value = "$POST /ehi/activity/grant_new_user_award"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        PB_EI_Activity.GrantNewUserAwardActivityResp grantNewUserAwardActivitySync(PB_EI_Activity.GrantNewUserAwardActivityReq param0);

        /**
         * The path segment "keywords_match" differs from the type names, which say
         * KeywordsCorpusMatch. The annotation value, not the method name, decides which endpoint
         * is called.
         */
        @RpcMethodName(
                value = "$POST /ehi/resource/keywords_match"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        void keywordsCorpusMatchAsync(PB_EI_RESOURCE.KeywordsCorpusMatchReq param0,
                RpcCallback<PB_EI_RESOURCE.KeywordsCorpusMatchResp> param1);

        @RpcMethodName(
                value = "$POST /ehi/resource/keywords_match"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        Observable<PB_EI_RESOURCE.KeywordsCorpusMatchResp> keywordsCorpusMatchRxJava(PB_EI_RESOURCE.KeywordsCorpusMatchReq param0);

        @RpcMethodName(
                value = "$POST /ehi/resource/keywords_match"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        PB_EI_RESOURCE.KeywordsCorpusMatchResp keywordsCorpusMatchSync(PB_EI_RESOURCE.KeywordsCorpusMatchReq param0);

        /**
         * The method names say "hasCreatedPost", while the path ends in "post/exist". The request
         * and response types come from the community proto package under the h.ei prefix, not an
         * ei_ prefix.
         */
        @RpcMethodName(
                value = "$POST /ehi/community/post/exist"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        void hasCreatedPostAsync(PB_H_EI_COMMUNITY.HasCreatedPostReq param0, RpcCallback<PB_H_EI_COMMUNITY.HasCreatedPostResp> param1);

        @RpcMethodName(
                value = "$POST /ehi/community/post/exist"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        Observable<PB_H_EI_COMMUNITY.HasCreatedPostResp> hasCreatedPostRxJava(PB_H_EI_COMMUNITY.HasCreatedPostReq param0);

        @RpcMethodName(
                value = "$POST /ehi/community/post/exist"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        PB_H_EI_COMMUNITY.HasCreatedPostResp hasCreatedPostSync(PB_H_EI_COMMUNITY.HasCreatedPostReq param0);

        @RpcMethodName(
                value = "$POST /ehi/chat/ai_tutor_skill/list"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        PB_EI_CHAT.ListAITutorSkillsResp listAITutorSkillsSync(PB_EI_CHAT.ListAITutorSkillsReq param0);

        /**
         * The last endpoint group, whose types come from the ei_chat proto package. Any new
         * endpoint added after it needs its own three Async, RxJava and Sync declarations with
         * matching annotations.
         */
        @RpcMethodName(
                value = "$POST /ehi/chat/ai_tutor_thread/list"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        void listAITutorThreadsAsync(PB_EI_CHAT.ListAITutorThreadsReq param0,
                RpcCallback<PB_EI_CHAT.ListAITutorThreadsResp> param1);

        @RpcMethodName(
                value = "$POST /ehi/chat/ai_tutor_thread/list"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        Observable<PB_EI_CHAT.ListAITutorThreadsResp> listAITutorThreadsRxJava(PB_EI_CHAT.ListAITutorThreadsReq param0);

        @RpcMethodName(
                value = "$POST /ehi/chat/ai_tutor_thread/list"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        PB_EI_CHAT.ListAITutorThreadsResp listAITutorThreadsSync(PB_EI_CHAT.ListAITutorThreadsReq param0);
/**
     * Holds nothing but the nested HIServiceApi interface, so this class only groups the declarations
     * under one name.
     */
/**
   * Each endpoint is declared up to three times: Async with an RpcCallback, RxJava returning an
   * Observable, and Sync returning the response. The variants of one endpoint must carry the same
   * RpcMethodName, RpcFlag and RpcSerialize values. If one copy is edited alone, the three calls
   * reach different paths or encode the body differently. Every method here uses SerializeType.PB,
   * so request and response types must be protobuf message classes.
   */

    /**
     * The string packs the HTTP verb and the path together as "$POST <path>". Keep the "$" prefix
     * and the single space, because all three variants of an endpoint must use the same string.
     */
    @RpcMethodName("$POST /ehi/commerce/rate/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void loadRateAsync(PB_EI_COMMERCE_VIDEO.LoadRateReq request,
        RpcCallback<PB_EI_COMMERCE_VIDEO.LoadRateResp> callback);

    /**
     * The RxJava form hands back an Observable instead of taking a callback. It shares the path
     * and serialization of the Async and Sync forms above it.
     */
    @RpcMethodName("$POST /ehi/commerce/rate/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_VIDEO.LoadRateResp> loadRateRxJava(
        PB_EI_COMMERCE_VIDEO.LoadRateReq request);

    /**
     * The Sync form returns the decoded response directly, so the calling thread waits for the
     * whole round trip.
     */
    @RpcMethodName("$POST /ehi/commerce/rate/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_VIDEO.LoadRateResp loadRateSync(PB_EI_COMMERCE_VIDEO.LoadRateReq request);

    @RpcMethodName("$POST /ehi/rate/list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void listRateOptionsAsync(PB_EI_RATE.ListRateOptionsReq request,
        RpcCallback<PB_EI_RATE.ListRateOptionsResp> callback);

    @RpcMethodName("$POST /ehi/rate/list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_RATE.ListRateOptionsResp> listRateOptionsRxJava(
        PB_EI_RATE.ListRateOptionsReq request);

    @RpcMethodName("$POST /ehi/rate/list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_RATE.ListRateOptionsResp listRateOptionsSync(PB_EI_RATE.ListRateOptionsReq request);

    /**
     * The request type comes from PB_EI_Activity (ListResourceV2Req) but the response type comes
     * from PB_Bmw. With PB serialization, swapping either type for a look-alike from another
     * package breaks decoding unless its field numbers and types match what /ehi/resource/list
     * expects and returns.
     */
    @RpcMethodName("$POST /ehi/resource/list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void listResourceAsync(PB_EI_Activity.ListResourceV2Req request,
        RpcCallback<PB_Bmw.ListResourceResp> callback);

    @RpcMethodName("$POST /ehi/resource/list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_Bmw.ListResourceResp> listResourceRxJava(PB_EI_Activity.ListResourceV2Req request);

    @RpcMethodName("$POST /ehi/resource/list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_Bmw.ListResourceResp listResourceSync(PB_EI_Activity.ListResourceV2Req request);

    @RpcMethodName("$POST /ehi/study_converter/list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void listGalroTroAsync(PB_EI_STUDY_CONVERTER.ListGalroTroReq request,
        RpcCallback<PB_EI_STUDY_CONVERTER.ListGalroTroResp> callback);

    @RpcMethodName("$POST /ehi/study_converter/list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_STUDY_CONVERTER.ListGalroTroResp> listGalroTroRxJava(
        PB_EI_STUDY_CONVERTER.ListGalroTroReq request);

    @RpcMethodName("$POST /ehi/study_converter/list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_STUDY_CONVERTER.ListGalroTroResp listGalroTroSync(PB_EI_STUDY_CONVERTER.ListGalroTroReq request);

    @RpcMethodName("$POST /ehi/live_tutor/free_trial")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void liveTutorFreeTrialAsync(PB_AI_LIVE_TUTOR.LiveTutorFreeTrialReq request,
        RpcCallback<PB_AI_LIVE_TUTOR.LiveTutorFreeTrialResp> callback);

    @RpcMethodName("$POST /ehi/live_tutor/free_trial")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_AI_LIVE_TUTOR.LiveTutorFreeTrialResp> liveTutorFreeTrialRxJava(
        PB_AI_LIVE_TUTOR.LiveTutorFreeTrialReq request);

    @RpcMethodName("$POST /ehi/live_tutor/free_trial")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_AI_LIVE_TUTOR.LiveTutorFreeTrialResp liveTutorFreeTrialSync(PB_AI_LIVE_TUTOR.LiveTutorFreeTrialReq request);


    @RpcMethodName("$POST /ehi/chat/msg/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void loadChatMessagesAsync(PB_Ichat.LoadMessageReq request,
        RpcCallback<PB_Ichat.LoadMessageResp> callback);

    @RpcMethodName("$POST /ehi/chat/msg/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_Ichat.LoadMessageResp> loadChatMessagesRxJava(
        PB_Ichat.LoadMessageReq request);

    @RpcMethodName("$POST /ehi/chat/msg/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_Ichat.LoadMessageResp loadChatMessagesSync(PB_Ichat.LoadMessageReq request);

    @RpcMethodName("$POST /ehi/config/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void loadCommonConfigAsync(PB_EHI_COMMON.LoadCommonConfigReq request,
        RpcCallback<PB_EHI_COMMON.LoadCommonConfigResp> callback);

    @RpcMethodName("$POST /ehi/config/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EHI_COMMON.LoadCommonConfigResp> loadCommonConfigRxJava(
        PB_EHI_COMMON.LoadCommonConfigReq request);

    @RpcMethodName("$POST /ehi/config/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EHI_COMMON.LoadCommonConfigResp loadCommonConfigSync(PB_EHI_COMMON.LoadCommonConfigReq request);

    /**
     * Both crowd endpoints use PB_crowd types. This one is "/error/load" with MGetCrowdErrorInfo
     * messages, and the QC one is "/qc/load" with MGetQcRejectReasonInfo messages.
     */
    @RpcMethodName("$POST /ehi/crowd/error/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void loadCrowdErrorInfosAsync(PB_crowd.MGetCrowdErrorInfoReq request,
        RpcCallback<PB_crowd.MGetCrowdErrorInfoResp> callback);

    @RpcMethodName("$POST /ehi/crowd/error/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_crowd.MGetCrowdErrorInfoResp> loadCrowdErrorInfosRxJava(
        PB_crowd.MGetCrowdErrorInfoReq request);

    @RpcMethodName("$POST /ehi/crowd/error/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_crowd.MGetCrowdErrorInfoResp loadCrowdErrorInfosSync(PB_crowd.MGetCrowdErrorInfoReq request);

    /**
     * LoadDebugInfo shares the PB_EHI_COMMON outer class with LoadCommonConfig but is a separate
     * route, "/ehi/debug", and not a sub-path of "/ehi/config".
     */
    @RpcMethodName("$POST /ehi/debug")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void loadDebugInfoAsync(PB_EHI_COMMON.LoadDebugInfoReq request,
        RpcCallback<PB_EHI_COMMON.LoadDebugInfoResp> callback);

    @RpcMethodName("$POST /ehi/debug")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EHI_COMMON.LoadDebugInfoResp> loadDebugInfoRxJava(
        PB_EHI_COMMON.LoadDebugInfoReq request);

    @RpcMethodName("$POST /ehi/debug")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EHI_COMMON.LoadDebugInfoResp loadDebugInfoSync(PB_EHI_COMMON.LoadDebugInfoReq request);

    @RpcMethodName("$POST /ehi/user/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void loadUserAsync(PB_User.LoadUserReq request,
        RpcCallback<PB_User.LoadUserResp> callback);

    @RpcMethodName("$POST /ehi/user/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_User.LoadUserResp> loadUserRxJava(
        PB_User.LoadUserReq request);

    @RpcMethodName("$POST /ehi/user/settings/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void loadUserSettingsAsync(PB_IUserSettings.LoadUserSettingsReq request,
        RpcCallback<PB_IUserSettings.LoadUserSettingsResp> callback);

    @RpcMethodName("$POST /ehi/user/settings/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_IUserSettings.LoadUserSettingsResp> loadUserSettingsRxJava(
        PB_IUserSettings.LoadUserSettingsReq request);

    @RpcMethodName("$POST /ehi/user/settings/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_IUserSettings.LoadUserSettingsResp loadUserSettingsSync(PB_IUserSettings.LoadUserSettingsReq request);

    /**
     * This is the Sync variant of /ehi/user/load. It sits apart from its Async and RxJava
     * siblings, so check it too when that path or its types change.
     */
    @RpcMethodName("$POST /ehi/user/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_User.LoadUserResp loadUserSync(PB_User.LoadUserReq request);

    /**
     * The path mixes case styles ("batchCreate" here, "batch_create_web_page" for web pages). Copy
     * each path exactly rather than making them consistent, or the call targets a different route.
     */
    @RpcMethodName("$POST /ehi/resource/batchCreate")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void mCreateResourceAsync(PB_EI_RESOURCE.MCreateResourceReq request,
        RpcCallback<PB_EI_RESOURCE.MCreateResourceResp> callback);

    @RpcMethodName("$POST /ehi/resource/batchCreate")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_RESOURCE.MCreateResourceResp> mCreateResourceRxJava(
        PB_EI_RESOURCE.MCreateResourceReq request);

    @RpcMethodName("$POST /ehi/resource/batchCreate")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_RESOURCE.MCreateResourceResp mCreateResourceSync(PB_EI_RESOURCE.MCreateResourceReq request);

    @RpcMethodName("$POST /ehi/resource/batch_create_web_page")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void mCreateWebPageResourceAsync(PB_EI_RESOURCE.MCreateWebPageResourceReq request,
        RpcCallback<PB_EI_RESOURCE.MCreateWebPageResourceResp> callback);

    @RpcMethodName("$POST /ehi/resource/batch_create_web_page")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_RESOURCE.MCreateWebPageResourceResp> mCreateWebPageResourceRxJava(
        PB_EI_RESOURCE.MCreateWebPageResourceReq request);

    @RpcMethodName("$POST /ehi/resource/batch_create_web_page")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_RESOURCE.MCreateWebPageResourceResp mCreateWebPageResourceSync(PB_EI_RESOURCE.MCreateWebPageResourceReq request);

    /**
     * "mGetAggregationLists" in the path is camelCase and must stay byte-for-byte as the server
     * route.
     */
    @RpcMethodName("$POST /ehi/notice/mGetAggregationLists")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void mGetAggregationListsAsync(PB_H_EI_NOTICE.MGetAggregationListsRequest request,
        RpcCallback<PB_H_EI_NOTICE.MGetAggregationListsResponse> callback);

    @RpcMethodName("$POST /ehi/notice/mGetAggregationLists")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_H_EI_NOTICE.MGetAggregationListsResponse> mGetAggregationListsRxJava(
        PB_H_EI_NOTICE.MGetAggregationListsRequest request);

    @RpcMethodName("$POST /ehi/notice/mGetAggregationLists")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_H_EI_NOTICE.MGetAggregationListsResponse mGetAggregationListsSync(
        PB_H_EI_NOTICE.MGetAggregationListsRequest request);

    @RpcMethodName("$POST /ehi/crowd/qc/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void mGetQcRejectReasonsAsync(PB_crowd.MGetQcRejectReasonInfoReq request,
        RpcCallback<PB_crowd.MGetQcRejectReasonInfoResp> callback);

    @RpcMethodName("$POST /ehi/crowd/qc/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_crowd.MGetQcRejectReasonInfoResp> mGetQcRejectReasonsRxJava(
        PB_crowd.MGetQcRejectReasonInfoReq request);

    @RpcMethodName("$POST /ehi/crowd/qc/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_crowd.MGetQcRejectReasonInfoResp mGetQcRejectReasonsSync(PB_crowd.MGetQcRejectReasonInfoReq request);

    /**
     * "/ehi/resource/get" takes MGetResourceReq, while "/ehi/resource/list" takes
     * ListResourceV2Req. Both are resource reads, but the request shapes are not interchangeable.
     */
    @RpcMethodName("$POST /ehi/resource/get")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void mGetResourceAsync(PB_EI_RESOURCE.MGetResourceReq request,
        RpcCallback<PB_EI_RESOURCE.MGetResourceResp> callback);

    @RpcMethodName("$POST /ehi/resource/get")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_RESOURCE.MGetResourceResp> mGetResourceRxJava(
        PB_EI_RESOURCE.MGetResourceReq request);

    @RpcMethodName("$POST /ehi/resource/get")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_RESOURCE.MGetResourceResp mGetResourceSync(PB_EI_RESOURCE.MGetResourceReq request);

    @RpcMethodName("$POST /ehi/feedback/list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void listFeedbackAsync(PB_EHI_Feedback.ListFeedbackReq request,
        RpcCallback<PB_EHI_Feedback.ListFeedbackResp> callback);

    @RpcMethodName("$POST /ehi/feedback/list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EHI_Feedback.ListFeedbackResp> listFeedbackRxJava(PB_EHI_Feedback.ListFeedbackReq request);

    @RpcMethodName("$POST /ehi/feedback/list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EHI_Feedback.ListFeedbackResp listFeedbackSync(PB_EHI_Feedback.ListFeedbackReq request);

    /**
     * This is the only endpoint in this interface under "/ehi/admin". It follows the same
     * three-variant pattern and annotations as the rest.
     */
    @RpcMethodName("$POST /ehi/admin/live_tutor_replay")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void liveTutorReplayAsync(PB_AI_LIVE_TUTOR.LiveTutorReplayReq request, RpcCallback<PB_AI_LIVE_TUTOR.LiveTutorReplayResp> callback);

    @RpcMethodName("$POST /ehi/admin/live_tutor_replay")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_AI_LIVE_TUTOR.LiveTutorReplayResp> liveTutorReplayRxJava(PB_AI_LIVE_TUTOR.LiveTutorReplayReq request);

    @RpcMethodName("$POST /ehi/admin/live_tutor_replay")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_AI_LIVE_TUTOR.LiveTutorReplayResp liveTutorReplaySync(PB_AI_LIVE_TUTOR.LiveTutorReplayReq request);

    /**
     * The request and response types come from the quizpractice api package rather than the
     * welsato proto packages. They still go through PB serialization like every other method
     * here.
     */
    @RpcMethodName("$POST /ehi/quiz_practice/list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void listQuizPracticeAsync(QuizPracticeApi.ListQuizPracticeRequest request, RpcCallback<QuizPracticeApi.ListQuizPracticeResponse> callback);

    @RpcMethodName("$POST /ehi/quiz_practice/list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<QuizPracticeApi.ListQuizPracticeResponse> listQuizPracticeRxJava(QuizPracticeApi.ListQuizPracticeRequest request);

    @RpcMethodName("$POST /ehi/quiz_practice/list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    QuizPracticeApi.ListQuizPracticeResponse listQuizPracticeSync(QuizPracticeApi.ListQuizPracticeRequest request);

    /**
     * This path and the conf path differ only by the "/conf" segment. A copied annotation easily
     * points the switch call at the conf route or the reverse, and the response then fails to
     * decode as the expected type.
     */
    @RpcMethodName("$POST /ehi/ad/personal/ad/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void loadPersonalAdSwitchAsync(PB_EI_PERSONAL_AD.PersonalAdSwitchReq request,
        RpcCallback<PB_EI_PERSONAL_AD.PersonalAdSwitchResp> callback);

    @RpcMethodName("$POST /ehi/ad/personal/ad/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_PERSONAL_AD.PersonalAdSwitchResp> loadPersonalAdSwitchRxJava(
        PB_EI_PERSONAL_AD.PersonalAdSwitchReq request);

    @RpcMethodName("$POST /ehi/ad/personal/ad/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_PERSONAL_AD.PersonalAdSwitchResp loadPersonalAdSwitchSync(PB_EI_PERSONAL_AD.PersonalAdSwitchReq request);

    /**
     * Returns PersonalAdConfResp from ".../ad/conf/load". Keep it distinct from the switch
     * endpoint even though the request and response classes share the PB_EI_PERSONAL_AD outer
     * type.
     */
    @RpcMethodName("$POST /ehi/ad/personal/ad/conf/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void loadPersonalAdConfAsync(PB_EI_PERSONAL_AD.PersonalAdConfReq request,
        RpcCallback<PB_EI_PERSONAL_AD.PersonalAdConfResp> callback);

    @RpcMethodName("$POST /ehi/ad/personal/ad/conf/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_PERSONAL_AD.PersonalAdConfResp> loadPersonalAdConfRxJava(
        PB_EI_PERSONAL_AD.PersonalAdConfReq request);

    @RpcMethodName("$POST /ehi/ad/personal/ad/conf/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_PERSONAL_AD.PersonalAdConfResp loadPersonalAdConfSync(PB_EI_PERSONAL_AD.PersonalAdConfReq request);
/**
     * Final, so it cannot be subclassed; it serves only as the container for the HIServiceApi
     * interface below.
     */
/**
   * Each endpoint is declared three times with the same request type and the same annotations. The
   * Sync form returns the response directly, the Async form returns void and hands the response to
   * an RpcCallback, and the RxJava form returns an Observable of the response. Keep the three in
   * step: a changed path, verb or serializer on one of them sends that form to a different
   * endpoint than its siblings.
   */
    /**
     * The annotation string is an HTTP verb prefixed with "$", then a space, then the path. The
     * path, not the Java method name, decides which endpoint is called, so renaming the method
     * leaves the call unchanged.
     */
    @RpcMethodName("$POST /ehi/user/post_abnormal_user")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    PB_User.PostAbnormalUserResp postAbnormalUserSync(PB_User.PostAbnormalUserReq request);

    /**
     * Returns nothing itself, so any result or failure can only reach the caller through the
     * callback.
     */
    @RpcMethodName("$POST /ehi/user/post_abnormal_user")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    void postAbnormalUserAsync(PB_User.PostAbnormalUserReq request,
        RpcCallback<PB_User.PostAbnormalUserResp> callback);

    /**
     * Same endpoint and payload as the two methods above, with the response wrapped in an RxJava
     * Observable.
     */
    @RpcMethodName("$POST /ehi/user/post_abnormal_user")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    Observable<PB_User.PostAbnormalUserResp> postAbnormalUserRxJava(PB_User.PostAbnormalUserReq request);

    /**
     * Shares the /ehi/chat prefix with message_change_show further down, but the two use request
     * types from different proto packages, PB_Ichat and PB_EI_CHAT.
     */
    @RpcMethodName("$POST /ehi/chat/ctrl")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    PB_Ichat.ManualCtrlChatResp manualCtrlChatSync(PB_Ichat.ManualCtrlChatReq request);

    @RpcMethodName("$POST /ehi/chat/ctrl")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    void manualCtrlChatAsync(PB_Ichat.ManualCtrlChatReq request,
        RpcCallback<PB_Ichat.ManualCtrlChatResp> callback);

    @RpcMethodName("$POST /ehi/chat/ctrl")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    Observable<PB_Ichat.ManualCtrlChatResp> manualCtrlChatRxJava(PB_Ichat.ManualCtrlChatReq request);

    /**
     * Types come from the commerce activity package. They are not interchangeable with the common
     * activity types used by /ehi/activity/common_activity/participate.
     */
    @RpcMethodName("$POST /ehi/christmas/participate")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    PB_EI_COMMERCE_ACTIVITY.ParticipateChristmasActivityResp participateChristmasActivitySync(
        PB_EI_COMMERCE_ACTIVITY.ParticipateChristmasActivityReq request);

    @RpcMethodName("$POST /ehi/christmas/participate")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    void participateChristmasActivityAsync(
        PB_EI_COMMERCE_ACTIVITY.ParticipateChristmasActivityReq request,
        RpcCallback<PB_EI_COMMERCE_ACTIVITY.ParticipateChristmasActivityResp> callback);

    @RpcMethodName("$POST /ehi/christmas/participate")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    Observable<PB_EI_COMMERCE_ACTIVITY.ParticipateChristmasActivityResp> participateChristmasActivityRxJava(
        PB_EI_COMMERCE_ACTIVITY.ParticipateChristmasActivityReq request);

    /**
     * A separate endpoint from /ehi/christmas/participate and /ehi/team/participate, and each uses
     * its own request and response pair.
     */
    @RpcMethodName("$POST /ehi/activity/common_activity/participate")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    PB_EI_Activity.ParticipateCommonActivityResp participateCommonActivitySync(
        PB_EI_Activity.ParticipateCommonActivityReq request);

    @RpcMethodName("$POST /ehi/activity/common_activity/participate")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    void participateCommonActivityAsync(PB_EI_Activity.ParticipateCommonActivityReq request,
        RpcCallback<PB_EI_Activity.ParticipateCommonActivityResp> callback);

    @RpcMethodName("$POST /ehi/activity/common_activity/participate")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    Observable<PB_EI_Activity.ParticipateCommonActivityResp> participateCommonActivityRxJava(
        PB_EI_Activity.ParticipateCommonActivityReq request);

    /**
     * 参与组队活动
     */
    @RpcMethodName("$POST /ehi/team/participate")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    PB_TEAM_TICKETS_NEEDLESS.ParticipateTeamResp participateTeamSync(
        PB_TEAM_TICKETS_NEEDLESS.ParticipateTeamReq request);

    /**
     * 参与组队活动
     */
    @RpcMethodName("$POST /ehi/team/participate")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    void participateTeamAsync(PB_TEAM_TICKETS_NEEDLESS.ParticipateTeamReq request,
        RpcCallback<PB_TEAM_TICKETS_NEEDLESS.ParticipateTeamResp> callback);

    /**
     * 参与组队活动
     */
    @RpcMethodName("$POST /ehi/team/participate")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    Observable<PB_TEAM_TICKETS_NEEDLESS.ParticipateTeamResp> participateTeamRxJava(
        PB_TEAM_TICKETS_NEEDLESS.ParticipateTeamReq request);

    /**
     * 获取消息
     */
    @RpcMethodName("$POST /ehi/notice/multiGetNotification")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    PB_H_EI_NOTICE.MultiGetNotificationResponse multiGetNotificationSync(
        PB_H_EI_NOTICE.MultiGetNotificationRequest request);

    /**
     * 获取消息
     */
    @RpcMethodName("$POST /ehi/notice/multiGetNotification")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    void multiGetNotificationAsync(PB_H_EI_NOTICE.MultiGetNotificationRequest request,
        RpcCallback<PB_H_EI_NOTICE.MultiGetNotificationResponse> callback);

    /**
     * 获取消息
     */
    @RpcMethodName("$POST /ehi/notice/multiGetNotification")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    Observable<PB_H_EI_NOTICE.MultiGetNotificationResponse> multiGetNotificationRxJava(
        PB_H_EI_NOTICE.MultiGetNotificationRequest request);

    /**
     * 将消息改为已读
     */
    @RpcMethodName("$POST /ehi/notice/markRead")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    PB_H_EI_NOTICE.MarkReadResponse markReadSync(PB_H_EI_NOTICE.MarkReadRequest request);

    /**
     * 将消息改为已读
     */
    @RpcMethodName("$POST /ehi/notice/markRead")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    void markReadAsync(PB_H_EI_NOTICE.MarkReadRequest request,
        RpcCallback<PB_H_EI_NOTICE.MarkReadResponse> callback);

    /**
     * 将消息改为已读
     */
    @RpcMethodName("$POST /ehi/notice/markRead")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    Observable<PB_H_EI_NOTICE.MarkReadResponse> markReadRxJava(
        PB_H_EI_NOTICE.MarkReadRequest request);

    /**
     * All three forms must send PB_EI_CHAT.MessageChangeShowReq. The chat control endpoint above
     * takes a different message type.
     */
    @RpcMethodName("$POST /ehi/chat/message_change_show")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    PB_EI_CHAT.MessageChangeShowResp messageChangeShowSync(
        PB_EI_CHAT.MessageChangeShowReq request);

    @RpcMethodName("$POST /ehi/chat/message_change_show")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    void messageChangeShowAsync(PB_EI_CHAT.MessageChangeShowReq request,
        RpcCallback<PB_EI_CHAT.MessageChangeShowResp> callback);

    @RpcMethodName("$POST /ehi/chat/message_change_show")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    Observable<PB_EI_CHAT.MessageChangeShowResp> messageChangeShowRxJava(
        PB_EI_CHAT.MessageChangeShowReq request);

    /**
     * 商业化订单回调
     */
    @RpcMethodName("$POST /ehi/commerce/order/callback")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    PB_EI_COMMERCE_ORDER.OrderCallbackResp orderCallbackSync(
        PB_EI_COMMERCE_ORDER.OrderCallbackReq request);

    /**
     * 商业化订单回调
     */
    @RpcMethodName("$POST /ehi/commerce/order/callback")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    void orderCallbackAsync(PB_EI_COMMERCE_ORDER.OrderCallbackReq request,
        RpcCallback<PB_EI_COMMERCE_ORDER.OrderCallbackResp> callback);

    /**
     * 商业化订单回调
     */
    @RpcMethodName("$POST /ehi/commerce/order/callback")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    Observable<PB_EI_COMMERCE_ORDER.OrderCallbackResp> orderCallbackRxJava(
        PB_EI_COMMERCE_ORDER.OrderCallbackReq request);

    /**
     * 上报闪卡状态
     */
    @RpcMethodName("$POST /ehi/quiz_prep/put_flashcard_status")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    PB_EI_QUIZ_PREP.PutFlashcardStatusResp putFlashcardStatusSync(
        PB_EI_QUIZ_PREP.PutFlashcardStatusReq request);

    /**
     * 上报闪卡状态
     */
    @RpcMethodName("$POST /ehi/quiz_prep/put_flashcard_status")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    void putFlashcardStatusAsync(PB_EI_QUIZ_PREP.PutFlashcardStatusReq request,
        RpcCallback<PB_EI_QUIZ_PREP.PutFlashcardStatusResp> callback);

    /**
     * 上报闪卡状态
     */
    @RpcMethodName("$POST /ehi/quiz_prep/put_flashcard_status")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    Observable<PB_EI_QUIZ_PREP.PutFlashcardStatusResp> putFlashcardStatusRxJava(
        PB_EI_QUIZ_PREP.PutFlashcardStatusReq request);

    /**
     * The method name says SubmitCrowd, but the path is speed_up_tutor. Callers reach this path
     * whatever the method is called, so a rename should leave the annotation as it is.
     */
    @RpcMethodName("$POST /ehi/question/plus/speed_up_tutor")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    PB_QUESTION.PlusSpeedUpSubmitCrowdResp plusSpeedUpSubmitCrowdSync(
        PB_QUESTION.PlusSpeedUpSubmitCrowdReq request);

    @RpcMethodName("$POST /ehi/question/plus/speed_up_tutor")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    void plusSpeedUpSubmitCrowdAsync(PB_QUESTION.PlusSpeedUpSubmitCrowdReq request,
        RpcCallback<PB_QUESTION.PlusSpeedUpSubmitCrowdResp> callback);

    @RpcMethodName("$POST /ehi/question/plus/speed_up_tutor")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    Observable<PB_QUESTION.PlusSpeedUpSubmitCrowdResp> plusSpeedUpSubmitCrowdRxJava(
        PB_QUESTION.PlusSpeedUpSubmitCrowdReq request);

    /**
     * The path is speed_up_answer, even though the types and method are named GetAnswer. It is a
     * separate endpoint from speed_up_tutor above, though both sit under /ehi/question/plus.
     */
    @RpcMethodName("$POST /ehi/question/plus/speed_up_answer")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    PB_QUESTION.PlusSpeedUpGetAnswerResp plusSpeedUpGetAnswerSync(
        PB_QUESTION.PlusSpeedUpGetAnswerReq request);

    @RpcMethodName("$POST /ehi/question/plus/speed_up_answer")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    void plusSpeedUpGetAnswerAsync(PB_QUESTION.PlusSpeedUpGetAnswerReq request,
        RpcCallback<PB_QUESTION.PlusSpeedUpGetAnswerResp> callback);

    @RpcMethodName("$POST /ehi/question/plus/speed_up_answer")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    Observable<PB_QUESTION.PlusSpeedUpGetAnswerResp> plusSpeedUpGetAnswerRxJava(
        PB_QUESTION.PlusSpeedUpGetAnswerReq request);

    /**
     * Uses the points package and the /ehi/points prefix. The exchange endpoints below use points2
     * types under /ehi/points2, and messages from one package cannot be passed to the other's
     * methods.
     */
    @RpcMethodName("$POST /ehi/points/withdraw")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    PB_EI_COMMERCE_POINTS.PointsWithdrawResp pointsWithdrawSync(
        PB_EI_COMMERCE_POINTS.PointsWithdrawReq request);

    @RpcMethodName("$POST /ehi/points/withdraw")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    void pointsWithdrawAsync(PB_EI_COMMERCE_POINTS.PointsWithdrawReq request,
        RpcCallback<PB_EI_COMMERCE_POINTS.PointsWithdrawResp> callback);

    @RpcMethodName("$POST /ehi/points/withdraw")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    Observable<PB_EI_COMMERCE_POINTS.PointsWithdrawResp> pointsWithdrawRxJava(
        PB_EI_COMMERCE_POINTS.PointsWithdrawReq request);

    /**
     * The path lives under /ehi/question, but the request and response types come from the
     * interactive card package rather than the question package.
     */
    @RpcMethodName("$POST /ehi/question/match_interactive_card")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    PB_EI_INTERACTIVE_CARD.MatchInteractiveCardResp matchInteractiveCardSync(
        PB_EI_INTERACTIVE_CARD.MatchInteractiveCardReq request);

    @RpcMethodName("$POST /ehi/question/match_interactive_card")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    void matchInteractiveCardAsync(PB_EI_INTERACTIVE_CARD.MatchInteractiveCardReq request,
        RpcCallback<PB_EI_INTERACTIVE_CARD.MatchInteractiveCardResp> callback);

    @RpcMethodName("$POST /ehi/question/match_interactive_card")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    Observable<PB_EI_INTERACTIVE_CARD.MatchInteractiveCardResp> matchInteractiveCardRxJava(
        PB_EI_INTERACTIVE_CARD.MatchInteractiveCardReq request);

    /**
     * This is the only group whose types come from com.melsatro.quizpractice.api.v1, and they use the
     * Request and Response suffixes instead of Req and Resp.
     */
    @RpcMethodName("$POST /ehi/quiz_practice/generation/poll")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    QuizPracticeApi.PollQuizGenerationResponse pollQuizGenerationSync(
        QuizPracticeApi.PollQuizGenerationRequest request);

    @RpcMethodName("$POST /ehi/quiz_practice/generation/poll")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    void pollQuizGenerationAsync(QuizPracticeApi.PollQuizGenerationRequest request,
        RpcCallback<QuizPracticeApi.PollQuizGenerationResponse> callback);

    @RpcMethodName("$POST /ehi/quiz_practice/generation/poll")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    Observable<QuizPracticeApi.PollQuizGenerationResponse> pollQuizGenerationRxJava(
        QuizPracticeApi.PollQuizGenerationRequest request);

    /**
     * Takes points2 exchange types. The answer card and ticket exchanges are separate paths, each
     * with its own request and response pair.
     */
    @RpcMethodName("$POST /ehi/points2/exchange_answer_card")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    PB_COMMERCE_POINTS2.PointsExchangeAnswerCardResp pointsExchangeAnswerCardSync(
        PB_COMMERCE_POINTS2.PointsExchangeAnswerCardReq request);

    @RpcMethodName("$POST /ehi/points2/exchange_answer_card")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    void pointsExchangeAnswerCardAsync(PB_COMMERCE_POINTS2.PointsExchangeAnswerCardReq request,
        RpcCallback<PB_COMMERCE_POINTS2.PointsExchangeAnswerCardResp> callback);

    @RpcMethodName("$POST /ehi/points2/exchange_answer_card")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    Observable<PB_COMMERCE_POINTS2.PointsExchangeAnswerCardResp> pointsExchangeAnswerCardRxJava(
        PB_COMMERCE_POINTS2.PointsExchangeAnswerCardReq request);

    @RpcMethodName("$POST /ehi/points2/exchange_ticket")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    PB_COMMERCE_POINTS2.PointsExchangeTicketResp pointsExchangeTicketSync(
        PB_COMMERCE_POINTS2.PointsExchangeTicketReq request);

    @RpcMethodName("$POST /ehi/points2/exchange_ticket")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    void pointsExchangeTicketAsync(PB_COMMERCE_POINTS2.PointsExchangeTicketReq request,
        RpcCallback<PB_COMMERCE_POINTS2.PointsExchangeTicketResp> callback);

    @RpcMethodName("$POST /ehi/points2/exchange_ticket")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    Observable<PB_COMMERCE_POINTS2.PointsExchangeTicketResp> pointsExchangeTicketRxJava(
        PB_COMMERCE_POINTS2.PointsExchangeTicketReq request);

    /**
     * A separate endpoint from the points2 ticket exchange above, using types from the commerce
     * plus package.
     */
    @RpcMethodName("$POST /ehi/plus/postpone/ticket")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    PB_EI_COMMERCE_PLUS.PostponePlusTicketResp postponePlusTicketSync(
        PB_EI_COMMERCE_PLUS.PostponePlusTicketReq request);

    @RpcMethodName("$POST /ehi/plus/postpone/ticket")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    void postponePlusTicketAsync(PB_EI_COMMERCE_PLUS.PostponePlusTicketReq request,
        RpcCallback<PB_EI_COMMERCE_PLUS.PostponePlusTicketResp> callback);

    @RpcMethodName("$POST /ehi/plus/postpone/ticket")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    Observable<PB_EI_COMMERCE_PLUS.PostponePlusTicketResp> postponePlusTicketRxJava(
        PB_EI_COMMERCE_PLUS.PostponePlusTicketReq request);

    /**
     * Takes the popup config report types, and the response type is PopupReportResp in all three
     * forms.
     */
    @RpcMethodName("$POST /ehi/popup/report")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    PB_EI_POPUP_CONFIG.PopupReportResp popupReportSync(PB_EI_POPUP_CONFIG.PopupReportReq request);

    @RpcMethodName("$POST /ehi/popup/report")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    void popupReportAsync(PB_EI_POPUP_CONFIG.PopupReportReq request,
        RpcCallback<PB_EI_POPUP_CONFIG.PopupReportResp> callback);

    @RpcMethodName("$POST /ehi/popup/report")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    Observable<PB_EI_POPUP_CONFIG.PopupReportResp> popupReportRxJava(
        PB_EI_POPUP_CONFIG.PopupReportReq request);

    /**
     * This is the only endpoint declared with GET. The request and response types are the PB_User
     * BindDevice pair, and PB serialization is still declared, as it is for the POST endpoints.
     * Changing the verb, the path or either type in only one of the three forms would split them.
     */
    @RpcMethodName("$GET /ehi/ping")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    PB_User.BindDeviceResp pingSync(PB_User.BindDeviceReq request);

    /**
     * A callback-based variant of ping that returns void, so the BindDevice response only ever
     * reaches the caller through the callback.
     */
    @RpcMethodName("$GET /ehi/ping")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    void pingAsync(PB_User.BindDeviceReq request, RpcCallback<PB_User.BindDeviceResp> callback);

    /**
     * An Observable-based variant of ping. It uses the same GET path and BindDevice types as the
     * two forms above.
     */
    @RpcMethodName("$GET /ehi/ping")
    @RpcSerialize(SerializeType.PB)
    @RpcFlag(true)
    Observable<PB_User.BindDeviceResp> pingRxJava(PB_User.BindDeviceReq request);
/**
     * Final outer class that only scopes HIServiceApi. Callers refer to the interface as
     * Pb_I_Service.HIServiceApi.
     */
/**
   * Every endpoint appears three times, each form handing back the result differently. The Async
   * form passes it to an RpcCallback, the RxJava form emits it from an Observable, and the Sync
   * form returns it. All three share one path, serializer and flag. Edit all three together, or
   * the variants will call different endpoints or encode the body differently.
   */
    /**
     * The method name string is a "$" followed by the HTTP verb and the path. Every endpoint in
     * this interface uses POST with a protobuf body (SerializeType.PB). The request and response
     * must therefore stay the generated PB message classes named in each signature.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/chat/rate_msg")
    @RpcFlag(value = true)
    void rateChatMsgAsync(PB_EI_CHAT.RateChatMsgReq request, RpcCallback<PB_EI_CHAT.RateChatMsgResp> rpcCallback);
    
    /**
     * The same rate_msg call as rateChatMsgAsync, with the response delivered through the returned
     * Observable instead of a callback.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/chat/rate_msg")
    @RpcFlag(value = true)
    Observable<PB_EI_CHAT.RateChatMsgResp> rateChatMsgRxJava(PB_EI_CHAT.RateChatMsgReq request);
    
    /**
     * The same rate_msg call, with the response as the return value. Its path, serializer and flag
     * must stay identical to the two variants above.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/chat/rate_msg")
    @RpcFlag(value = true)
    PB_EI_CHAT.RateChatMsgResp rateChatMsgSync(PB_EI_CHAT.RateChatMsgReq request);
    
    /**
     * /ehi/rate/complex_task takes the PB_EI_RATE request and response pair. Keep it in step with
     * the RxJava and Sync variants below.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/rate/complex_task")
    @RpcFlag(value = true)
    void rateComplexTaskAsync(PB_EI_RATE.RateComplexTaskReq request, RpcCallback<PB_EI_RATE.RateComplexTaskResp> rpcCallback);
    
    /**
     * The same complex_task call, with the response emitted by the Observable.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/rate/complex_task")
    @RpcFlag(value = true)
    Observable<PB_EI_RATE.RateComplexTaskResp> rateComplexTaskRxJava(PB_EI_RATE.RateComplexTaskReq request);
    
    /**
     * The same complex_task call, with the response as the return value.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/rate/complex_task")
    @RpcFlag(value = true)
    PB_EI_RATE.RateComplexTaskResp rateComplexTaskSync(PB_EI_RATE.RateComplexTaskReq request);
    
    /**
     * Despite the name, this path is /ehi/lang_study/rate, not under /ehi/rate/ like complex_task,
     * even though both take PB_EI_RATE messages. When locating the server handler, go by the path,
     * not the proto package.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/lang_study/rate")
    @RpcFlag(value = true)
    void rateLessonAsync(PB_EI_RATE.RateLessonReq request, RpcCallback<PB_EI_RATE.RateLessonResp> rpcCallback);
    
    /**
     * The same lang_study/rate call, with the response emitted by the Observable. The path differs
     * from the name here too.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/lang_study/rate")
    @RpcFlag(value = true)
    Observable<PB_EI_RATE.RateLessonResp> rateLessonRxJava(PB_EI_RATE.RateLessonReq request);
    
    /**
     * The same lang_study/rate call, with the response as the return value.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/lang_study/rate")
    @RpcFlag(value = true)
    PB_EI_RATE.RateLessonResp rateLessonSync(PB_EI_RATE.RateLessonReq request);
    
    /**
     * The /ehi/lingo/rate endpoint, taking the PB_EI_LINGO message pair.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/lingo/rate")
    @RpcFlag(value = true)
    void rateLingoAsync(PB_EI_LINGO.RateLingoReq request, RpcCallback<PB_EI_LINGO.RateLingoResp> rpcCallback);
    
    /**
     * The same lingo/rate call, with the response emitted by the Observable.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/lingo/rate")
    @RpcFlag(value = true)
    Observable<PB_EI_LINGO.RateLingoResp> rateLingoRxJava(PB_EI_LINGO.RateLingoReq request);
    
    /**
     * The same lingo/rate call, with the response as the return value.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/lingo/rate")
    @RpcFlag(value = true)
    PB_EI_LINGO.RateLingoResp rateLingoSync(PB_EI_LINGO.RateLingoReq request);
    
    /**
     * The /ehi/note/rate endpoint, taking the PB_EI_NOTE message pair.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/note/rate")
    @RpcFlag(value = true)
    void rateNoteAsync(PB_EI_NOTE.RateNoteReq request, RpcCallback<PB_EI_NOTE.RateNoteResp> rpcCallback);
    
    /**
     * The same note/rate call, with the response emitted by the Observable.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/note/rate")
    @RpcFlag(value = true)
    Observable<PB_EI_NOTE.RateNoteResp> rateNoteRxJava(PB_EI_NOTE.RateNoteReq request);
    
    /**
     * The same note/rate call, with the response as the return value.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/note/rate")
    @RpcFlag(value = true)
    PB_EI_NOTE.RateNoteResp rateNoteSync(PB_EI_NOTE.RateNoteReq request);
    
    //更新闪卡状态
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/quiz_prep/put_flashcard_status_v2")
    @RpcFlag(value = true)
    void putFlashcardStatusV2Async(PB_EI_QUIZ_PREP.PutFlashcardStatusV2Req request, RpcCallback<PB_EI_QUIZ_PREP.PutFlashcardStatusV2Resp> rpcCallback);
    
    //更新闪卡状态
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/quiz_prep/put_flashcard_status_v2")
    @RpcFlag(value = true)
    Observable<PB_EI_QUIZ_PREP.PutFlashcardStatusV2Resp> putFlashcardStatusV2RxJava(PB_EI_QUIZ_PREP.PutFlashcardStatusV2Req request);
    
    //更新闪卡状态
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/quiz_prep/put_flashcard_status_v2")
    @RpcFlag(value = true)
    PB_EI_QUIZ_PREP.PutFlashcardStatusV2Resp putFlashcardStatusV2Sync(PB_EI_QUIZ_PREP.PutFlashcardStatusV2Req request);
    
    //更新深度链接用户信息
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/quiz_prep/put_deeplink_user")
    @RpcFlag(value = true)
    void putQuizPrepDeeplinkUserAsync(PB_EI_QUIZ_PREP.PutQuizPrepDeeplinkUserReq request, RpcCallback<PB_EI_QUIZ_PREP.PutQuizPrepDeeplinkUserResp> rpcCallback);
    
    //更新深度链接用户信息
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/quiz_prep/put_deeplink_user")
    @RpcFlag(value = true)
    Observable<PB_EI_QUIZ_PREP.PutQuizPrepDeeplinkUserResp> putQuizPrepDeeplinkUserRxJava(PB_EI_QUIZ_PREP.PutQuizPrepDeeplinkUserReq request);
    
    //更新深度链接用户信息
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/quiz_prep/put_deeplink_user")
    @RpcFlag(value = true)
    PB_EI_QUIZ_PREP.PutQuizPrepDeeplinkUserResp putQuizPrepDeeplinkUserSync(PB_EI_QUIZ_PREP.PutQuizPrepDeeplinkUserReq request);
    
    //提交练习答案
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/quiz_prep/put_exercise_answer")
    @RpcFlag(value = true)
    void putQuizPrepExerciseAnswerAsync(PB_EI_QUIZ_PREP.PutQuizPrepExerciseAnswerReq request, RpcCallback<PB_EI_QUIZ_PREP.PutQuizPrepExerciseAnswerResp> rpcCallback);
    
    //提交练习答案
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/quiz_prep/put_exercise_answer")
    @RpcFlag(value = true)
    Observable<PB_EI_QUIZ_PREP.PutQuizPrepExerciseAnswerResp> putQuizPrepExerciseAnswerRxJava(PB_EI_QUIZ_PREP.PutQuizPrepExerciseAnswerReq request);
    
    //提交练习答案
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/quiz_prep/put_exercise_answer")
    @RpcFlag(value = true)
    PB_EI_QUIZ_PREP.PutQuizPrepExerciseAnswerResp putQuizPrepExerciseAnswerSync(PB_EI_QUIZ_PREP.PutQuizPrepExerciseAnswerReq request);
    
    //闪卡重学
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/quiz_prep/flashcard_restart")
    @RpcFlag(value = true)
    void quizPrepFlashcardRestartAsync(PB_EI_QUIZ_PREP.QuizPrepFlashcardRestartReq request, RpcCallback<PB_EI_QUIZ_PREP.QuizPrepFlashcardRestartResp> rpcCallback);
    
    //闪卡重学
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/quiz_prep/flashcard_restart")
    @RpcFlag(value = true)
    Observable<PB_EI_QUIZ_PREP.QuizPrepFlashcardRestartResp> quizPrepFlashcardRestartRxJava(PB_EI_QUIZ_PREP.QuizPrepFlashcardRestartReq request);
    
    //闪卡重学
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/quiz_prep/flashcard_restart")
    @RpcFlag(value = true)
    PB_EI_QUIZ_PREP.QuizPrepFlashcardRestartResp quizPrepFlashcardRestartSync(PB_EI_QUIZ_PREP.QuizPrepFlashcardRestartReq request);
    
    //再次练习
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/quiz_prep/practice_again")
    @RpcFlag(value = true)
    void quizPrepPracticeAgainAsync(PB_EI_QUIZ_PREP.QuizPrepPracticeAgainReq request, RpcCallback<PB_EI_QUIZ_PREP.QuizPrepPracticeAgainResp> rpcCallback);
    
    //再次练习
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/quiz_prep/practice_again")
    @RpcFlag(value = true)
    Observable<PB_EI_QUIZ_PREP.QuizPrepPracticeAgainResp> quizPrepPracticeAgainRxJava(PB_EI_QUIZ_PREP.QuizPrepPracticeAgainReq request);
    
    //再次练习
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/quiz_prep/practice_again")
    @RpcFlag(value = true)
    PB_EI_QUIZ_PREP.QuizPrepPracticeAgainResp quizPrepPracticeAgainSync(PB_EI_QUIZ_PREP.QuizPrepPracticeAgainReq request);
    
    //上报用户对话题回答的评价
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/ai_topic/rate_answer")
    @RpcFlag(value = true)
    void rateAITopicAnswerAsync(PB_EI_Topic.RateAITopicAnswerReq request, RpcCallback<PB_EI_Topic.RateAITopicAnswerResp> rpcCallback);
    
    //上报用户对话题回答的评价
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/ai_topic/rate_answer")
    @RpcFlag(value = true)
    Observable<PB_EI_Topic.RateAITopicAnswerResp> rateAITopicAnswerRxJava(PB_EI_Topic.RateAITopicAnswerReq request);
    
    //上报用户对话题回答的评价
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/ai_topic/rate_answer")
    @RpcFlag(value = true)
    PB_EI_Topic.RateAITopicAnswerResp rateAITopicAnswerSync(PB_EI_Topic.RateAITopicAnswerReq request);
    
    //拉取当前资源工作流的状态接口
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/resource/queryResourceWorkflowStatus")
    @RpcFlag(value = true)
    void queryResourceWorkflowStatusAsync(PB_EI_RESOURCE.QueryResourceWorkflowStatusReq request, RpcCallback<PB_EI_RESOURCE.QueryResourceWorkflowStatusResp> rpcCallback);
    
    //拉取当前资源工作流的状态接口
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/resource/queryResourceWorkflowStatus")
    @RpcFlag(value = true)
    Observable<PB_EI_RESOURCE.QueryResourceWorkflowStatusResp> queryResourceWorkflowStatusRxJava(PB_EI_RESOURCE.QueryResourceWorkflowStatusReq request);
    
    //拉取当前资源工作流的状态接口
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/resource/queryResourceWorkflowStatus")
    @RpcFlag(value = true)
    PB_EI_RESOURCE.QueryResourceWorkflowStatusResp queryResourceWorkflowStatusSync(PB_EI_RESOURCE.QueryResourceWorkflowStatusReq request);
    
    //获取bookmark问题
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/bookmark/question/query")
    @RpcFlag(value = true)
    void queryBookmarkQuestionAsync(PB_EI_Bookmark.QueryBookmarkQuestionReq request, RpcCallback<PB_EI_Bookmark.QueryBookmarkQuestionResp> rpcCallback);
    
    //获取bookmark问题
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/bookmark/question/query")
    @RpcFlag(value = true)
    Observable<PB_EI_Bookmark.QueryBookmarkQuestionResp> queryBookmarkQuestionRxJava(PB_EI_Bookmark.QueryBookmarkQuestionReq request);
    
    //获取bookmark问题
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/bookmark/question/query")
    @RpcFlag(value = true)
    PB_EI_Bookmark.QueryBookmarkQuestionResp queryBookmarkQuestionSync(PB_EI_Bookmark.QueryBookmarkQuestionReq request);
    
    //获取老师图标数据
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/teacher/icons/query")
    @RpcFlag(value = true)
    void queryTeacherIconsAsync(PB_EI_Teacher.EIQueryTeacherIconsReq request, RpcCallback<PB_EI_Teacher.EIQueryTeacherIconsResp> rpcCallback);
    
    //获取老师图标数据
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/teacher/icons/query")
    @RpcFlag(value = true)
    Observable<PB_EI_Teacher.EIQueryTeacherIconsResp> queryTeacherIconsRxJava(PB_EI_Teacher.EIQueryTeacherIconsReq request);
    
    //获取老师图标数据
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/teacher/icons/query")
    @RpcFlag(value = true)
    PB_EI_Teacher.EIQueryTeacherIconsResp queryTeacherIconsSync(PB_EI_Teacher.EIQueryTeacherIconsReq request);
    
    //获取用户默认图标
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/user/icons/query")
    @RpcFlag(value = true)
    void queryUserDefaultIconsAsync(PB_IUserSettings.EIQueryUserDefaultIconsReq request, RpcCallback<PB_IUserSettings.EIQueryUserDefaultIconsResp> rpcCallback);
    
    //获取用户默认图标
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/user/icons/query")
    @RpcFlag(value = true)
    Observable<PB_IUserSettings.EIQueryUserDefaultIconsResp> queryUserDefaultIconsRxJava(PB_IUserSettings.EIQueryUserDefaultIconsReq request);
    
    //获取用户默认图标
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/user/icons/query")
    @RpcFlag(value = true)
    PB_IUserSettings.EIQueryUserDefaultIconsResp queryUserDefaultIconsSync(PB_IUserSettings.EIQueryUserDefaultIconsReq request);
    
    /**
     * Query the user's resources
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/resource/query_user_resource")
    @RpcFlag(value = true)
    void queryUserResourceAsync(PB_EI_RESOURCE.QueryUserResourceReq request, RpcCallback<PB_EI_RESOURCE.QueryUserResourceResp> rpcCallback);
    
    /**
     * Query the user's resources
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/resource/query_user_resource")
    @RpcFlag(value = true)
    Observable<PB_EI_RESOURCE.QueryUserResourceResp> queryUserResourceRxJava(PB_EI_RESOURCE.QueryUserResourceReq request);
    
    /**
     * Query the user's resources
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/resource/query_user_resource")
    @RpcFlag(value = true)
    PB_EI_RESOURCE.QueryUserResourceResp queryUserResourceSync(PB_EI_RESOURCE.QueryUserResourceReq request);
    
    /**
     * The only endpoint under /ehi/question/, and the only one using PB_QUESTION messages rather
     * than an ei_ or user_settings package.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/question/crop")
    @RpcFlag(value = true)
    void questionCropAsync(PB_QUESTION.QuestionCropReq request, RpcCallback<PB_QUESTION.QuestionCropResp> rpcCallback);
    
    /**
     * The same question/crop call, with the response emitted by the Observable.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/question/crop")
    @RpcFlag(value = true)
    Observable<PB_QUESTION.QuestionCropResp> questionCropRxJava(PB_QUESTION.QuestionCropReq request);
    
    /**
     * The same question/crop call, with the response as the return value.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/question/crop")
    @RpcFlag(value = true)
    PB_QUESTION.QuestionCropResp questionCropSync(PB_QUESTION.QuestionCropReq request);
    
    //上报活动用户是否读过
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/activity/ncaa/put_user_read")
    @RpcFlag(value = true)
    void putUserReadAsync(PB_EI_Activity.PutUserReadReq request, RpcCallback<PB_EI_Activity.PutUserReadResp> rpcCallback);
    
    //上报活动用户是否读过
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/activity/ncaa/put_user_read")
    @RpcFlag(value = true)
    Observable<PB_EI_Activity.PutUserReadResp> putUserReadRxJava(PB_EI_Activity.PutUserReadReq request);
    
    //上报活动用户是否读过
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/activity/ncaa/put_user_read")
    @RpcFlag(value = true)
    PB_EI_Activity.PutUserReadResp putUserReadSync(PB_EI_Activity.PutUserReadReq request);
    
    //保存提醒设置
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/user/settings/reminder/save")
    @RpcFlag(value = true)
    void putReminderSettingAsync(PB_IUserSettings.PutReminderSettingReq request, RpcCallback<PB_IUserSettings.PutReminderSettingResp> rpcCallback);
    
    //保存提醒设置
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/user/settings/reminder/save")
    @RpcFlag(value = true)
    Observable<PB_IUserSettings.PutReminderSettingResp> putReminderSettingRxJava(PB_IUserSettings.PutReminderSettingReq request);
    
    //保存提醒设置
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/user/settings/reminder/save")
    @RpcFlag(value = true)
    PB_IUserSettings.PutReminderSettingResp putReminderSettingSync(PB_IUserSettings.PutReminderSettingReq request);
    
    //保存用户使用的功能
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/user/features/save")
    @RpcFlag(value = true)
    void putUsedFeaturesAsync(PB_IUserSettings.PutUsedFeaturesReq request, RpcCallback<PB_IUserSettings.PutUsedFeaturesResp> rpcCallback);
    
    //保存用户使用的功能
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/user/features/save")
    @RpcFlag(value = true)
    Observable<PB_IUserSettings.PutUsedFeaturesResp> putUsedFeaturesRxJava(PB_IUserSettings.PutUsedFeaturesReq request);
    
    //保存用户使用的功能
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/user/features/save")
    @RpcFlag(value = true)
    PB_IUserSettings.PutUsedFeaturesResp putUsedFeaturesSync(PB_IUserSettings.PutUsedFeaturesReq request);
/*
     * HIServiceApi declares the service's RPC endpoints, each in async
     * (callback), RxJava and blocking sync forms.
     */
/**
     * Every method carries the same three annotations, and only the method-name value differs
     * between endpoints. Each form of an endpoint (Async, RxJava and Sync) is annotated
     * separately. If a path is edited in one form, the other two keep calling the old route, so
     * all three must always hold one identical string. Methods are ordered alphabetically by name,
     * which is why an endpoint's three forms are not always next to each other.
     */
        
        /**
         * The value string holds the verb and the path, and every endpoint here uses POST. The
         * Async form returns nothing. The response reaches the caller only through the callback,
         * which is typed to the same message the Sync form returns.
         */
        @RpcMethodName( value = "$POST /ehi/question/rate" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        void rateQuestionAsync( PB_QUESTION.RateQuestionReq request, RpcCallback<PB_QUESTION.RateQuestionResp> callback );
        
        /**
         * The result comes through the returned Observable instead of a callback. The path and
         * request type match the Async and Sync forms of rateQuestion.
         */
        @RpcMethodName( value = "$POST /ehi/question/rate" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        Observable<PB_QUESTION.RateQuestionResp> rateQuestionRxJava( PB_QUESTION.RateQuestionReq request );
        
        /**
         * This form returns the response message directly, so the calling thread waits for the
         * full round trip.
         */
        @RpcMethodName( value = "$POST /ehi/question/rate" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        PB_QUESTION.RateQuestionResp rateQuestionSync( PB_QUESTION.RateQuestionReq request );
        
        /**
         * The RxJava and Sync forms of rateSpark are not next to this one. Alphabetical order puts
         * "rateSparkRecord" between "rateSparkAsync" and "rateSparkRxJava", so those two forms sit
         * after the rateSparkRecord group. rateSpark uses the ai_topic/rate_spark path and
         * PB_EI_Topic messages.
         */
        @RpcMethodName( value = "$POST /ehi/ai_topic/rate_spark" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        void rateSparkAsync( PB_EI_Topic.RateSparkReq request, RpcCallback<PB_EI_Topic.RateSparkResp> callback );
        
        /**
         * rateSparkRecord is a separate endpoint, not a variant of rateSpark. It uses
         * /ehi/spark/rate_record and PB_EI_SPARK messages, so a change to one group does not carry
         * over to the other.
         */
        @RpcMethodName( value = "$POST /ehi/spark/rate_record" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        void rateSparkRecordAsync( PB_EI_SPARK.RateSparkRecordReq request, RpcCallback<PB_EI_SPARK.RateSparkRecordResp> callback );
        
        @RpcMethodName( value = "$POST /ehi/spark/rate_record" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        Observable<PB_EI_SPARK.RateSparkRecordResp> rateSparkRecordRxJava( PB_EI_SPARK.RateSparkRecordReq request );
        
        @RpcMethodName( value = "$POST /ehi/spark/rate_record" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        PB_EI_SPARK.RateSparkRecordResp rateSparkRecordSync( PB_EI_SPARK.RateSparkRecordReq request );
        
        /**
         * This form belongs to rateSpark, so it keeps the ai_topic/rate_spark path of
         * rateSparkAsync. It does not use the spark/rate_record path of the methods just above it.
         */
        @RpcMethodName( value = "$POST /ehi/ai_topic/rate_spark" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        Observable<PB_EI_Topic.RateSparkResp> rateSparkRxJava( PB_EI_Topic.RateSparkReq request );
        
        @RpcMethodName( value = "$POST /ehi/ai_topic/rate_spark" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        PB_EI_Topic.RateSparkResp rateSparkSync( PB_EI_Topic.RateSparkReq request );
        
        /**
         * This is the web counterpart of rateQuestion. Its path adds a /web/ segment and it takes
         * pb_i_web messages, which cannot be passed where PB_QUESTION messages are expected.
         */
        @RpcMethodName( value = "$POST /ehi/web/question/rate" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        void rateWebQuestionAsync( pb_i_web.RateWebQuestionReq request, RpcCallback<pb_i_web.RateWebQuestionResp> callback );
        
        @RpcMethodName( value = "$POST /ehi/web/question/rate" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        Observable<pb_i_web.RateWebQuestionResp> rateWebQuestionRxJava( pb_i_web.RateWebQuestionReq request );
        
        @RpcMethodName( value = "$POST /ehi/web/question/rate" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        pb_i_web.RateWebQuestionResp rateWebQuestionSync( pb_i_web.RateWebQuestionReq request );
        
        /**
         * The path sits under /ehi/question/gauth_ai/. The similarly named web endpoint further
         * down differs only by an added /web/ segment, so the two paths are easy to confuse when
         * copying.
         */
        @RpcMethodName( value = "$POST /ehi/question/gauth_ai/reask" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        void reAskGauthAIAsync( PB_QUESTION.ReAskGauthAIReq request, RpcCallback<PB_QUESTION.ReAskGauthAIResp> callback );
        
        @RpcMethodName( value = "$POST /ehi/question/gauth_ai/reask" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        Observable<PB_QUESTION.ReAskGauthAIResp> reAskGauthAIRxJava( PB_QUESTION.ReAskGauthAIReq request );
        
        @RpcMethodName( value = "$POST /ehi/question/gauth_ai/reask" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        PB_QUESTION.ReAskGauthAIResp reAskGauthAISync( PB_QUESTION.ReAskGauthAIReq request );
        
        /**
         * The path is under /ehi/solution/, not /ehi/question/, even though the request and
         * response messages come from PB_QUESTION.
         */
        @RpcMethodName( value = "$POST /ehi/solution/re_ask" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        void reAskSolutionAsync( PB_QUESTION.ReAskSolutionReq request, RpcCallback<PB_QUESTION.ReAskSolutionResp> callback );
        
        @RpcMethodName( value = "$POST /ehi/solution/re_ask" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        Observable<PB_QUESTION.ReAskSolutionResp> reAskSolutionRxJava( PB_QUESTION.ReAskSolutionReq request );
        
        @RpcMethodName( value = "$POST /ehi/solution/re_ask" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        PB_QUESTION.ReAskSolutionResp reAskSolutionSync( PB_QUESTION.ReAskSolutionReq request );
        
        /**
         * This is the web counterpart of reAskGauthAI. It takes pb_i_web messages and a /web/
         * path, and the two request types are not interchangeable.
         */
        @RpcMethodName( value = "$POST /ehi/web/question/gauth_ai/reask" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        void reAskWebGauthAIAsync( pb_i_web.ReAskWebGauthAIReq request, RpcCallback<pb_i_web.ReAskWebGauthAIResp> callback );
        
        @RpcMethodName( value = "$POST /ehi/web/question/gauth_ai/reask" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        Observable<pb_i_web.ReAskWebGauthAIResp> reAskWebGauthAIRxJava( pb_i_web.ReAskWebGauthAIReq request );
        
        @RpcMethodName( value = "$POST /ehi/web/question/gauth_ai/reask" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        pb_i_web.ReAskWebGauthAIResp reAskWebGauthAISync( pb_i_web.ReAskWebGauthAIReq request );
        
        @RpcMethodName( value = "$POST /ehi/tutor_pro/reassign" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        void reassignTutorProAsync( PB_TUTORPRO.ReassignTutorProReq request, RpcCallback<PB_TUTORPRO.ReassignTutorProResp> callback );
        
        @RpcMethodName( value = "$POST /ehi/tutor_pro/reassign" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        Observable<PB_TUTORPRO.ReassignTutorProResp> reassignTutorProRxJava( PB_TUTORPRO.ReassignTutorProReq request );
        
        @RpcMethodName( value = "$POST /ehi/tutor_pro/reassign" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        PB_TUTORPRO.ReassignTutorProResp reassignTutorProSync( PB_TUTORPRO.ReassignTutorProReq request );
        
        /**
         * The coupon and plus-equity receive endpoints use messages from separate commerce proto
         * packages, even though their names look alike.
         */
        @RpcMethodName( value = "$POST /ehi/coupon/receive" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        void receiveCouponAsync( PB_EI_COMMERCE_COUPON.ReceiveCouponReq request, RpcCallback<PB_EI_COMMERCE_COUPON.ReceiveCouponResp> callback );
        
        @RpcMethodName( value = "$POST /ehi/coupon/receive" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        Observable<PB_EI_COMMERCE_COUPON.ReceiveCouponResp> receiveCouponRxJava( PB_EI_COMMERCE_COUPON.ReceiveCouponReq request );
        
        @RpcMethodName( value = "$POST /ehi/coupon/receive" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        PB_EI_COMMERCE_COUPON.ReceiveCouponResp receiveCouponSync( PB_EI_COMMERCE_COUPON.ReceiveCouponReq request );
        
        @RpcMethodName( value = "$POST /ehi/plus/equity/receive" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        void receivePlusEquityAsync( PB_EI_COMMERCE_PLUS.ReceivePlusEquityReq request, RpcCallback<PB_EI_COMMERCE_PLUS.ReceivePlusEquityResp> callback );
        
        @RpcMethodName( value = "$POST /ehi/plus/equity/receive" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        Observable<PB_EI_COMMERCE_PLUS.ReceivePlusEquityResp> receivePlusEquityRxJava( PB_EI_COMMERCE_PLUS.ReceivePlusEquityReq request );
        
        @RpcMethodName( value = "$POST /ehi/plus/equity/receive" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        PB_EI_COMMERCE_PLUS.ReceivePlusEquityResp receivePlusEquitySync( PB_EI_COMMERCE_PLUS.ReceivePlusEquityReq request );
        
        /**
         * The path carries an extra segment under /activity/ that the method name does not show.
         * Copy it exactly when editing any of the three forms.
         */
        @RpcMethodName( value = "$POST /ehi/activity/ncaa/receive_user_reward" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        void receiveUserRewardAsync( PB_EI_Activity.ReceiveUserRewardReq request, RpcCallback<PB_EI_Activity.ReceiveUserRewardResp> callback );
        
        @RpcMethodName( value = "$POST /ehi/activity/ncaa/receive_user_reward" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        Observable<PB_EI_Activity.ReceiveUserRewardResp> receiveUserRewardRxJava( PB_EI_Activity.ReceiveUserRewardReq request );
        
        @RpcMethodName( value = "$POST /ehi/activity/ncaa/receive_user_reward" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        PB_EI_Activity.ReceiveUserRewardResp receiveUserRewardSync( PB_EI_Activity.ReceiveUserRewardReq request );
        
        /**
         * Unlike the other endpoints, these messages are named Request and Response rather than
         * Req and Resp, and they come from a separate API package.
         */
        @RpcMethodName( value = "$POST /ehi/quiz_practice/regenerate" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        void regenerateQuizAsync( QuizPracticeApi.RegenerateQuizRequest request, RpcCallback<QuizPracticeApi.RegenerateQuizResponse> callback );
        
        @RpcMethodName( value = "$POST /ehi/quiz_practice/regenerate" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        Observable<QuizPracticeApi.RegenerateQuizResponse> regenerateQuizRxJava( QuizPracticeApi.RegenerateQuizRequest request );
        
        @RpcMethodName( value = "$POST /ehi/quiz_practice/regenerate" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        QuizPracticeApi.RegenerateQuizResponse regenerateQuizSync( QuizPracticeApi.RegenerateQuizRequest request );
        
        @RpcMethodName( value = "$POST /ehi/bookmark/question/remove" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        void removeBookmarkQuestionAsync( PB_EI_Bookmark.RemoveBookmarkQuestionReq request, RpcCallback<PB_EI_Bookmark.RemoveBookmarkQuestionResp> callback );
        
        @RpcMethodName( value = "$POST /ehi/bookmark/question/remove" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        Observable<PB_EI_Bookmark.RemoveBookmarkQuestionResp> removeBookmarkQuestionRxJava( PB_EI_Bookmark.RemoveBookmarkQuestionReq request );
        
        @RpcMethodName( value = "$POST /ehi/bookmark/question/remove" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        PB_EI_Bookmark.RemoveBookmarkQuestionResp removeBookmarkQuestionSync( PB_EI_Bookmark.RemoveBookmarkQuestionReq request );
        
        /**
         * removeQuestion and removeQuestionV2 are two separate endpoints with their own paths and
         * message types. A caller chooses between them by method, not by a field in the request.
         */
        @RpcMethodName( value = "$POST /ehi/question/remove" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        void removeQuestionAsync( PB_QUESTION.RemoveQuestionReq request, RpcCallback<PB_QUESTION.RemoveQuestionResp> callback );
        
        @RpcMethodName( value = "$POST /ehi/question/remove" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        Observable<PB_QUESTION.RemoveQuestionResp> removeQuestionRxJava( PB_QUESTION.RemoveQuestionReq request );
        
        @RpcMethodName( value = "$POST /ehi/question/remove" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        PB_QUESTION.RemoveQuestionResp removeQuestionSync( PB_QUESTION.RemoveQuestionReq request );
        
        /**
         * The V2 path ends in remove_v2. Its messages are distinct types from those of
         * removeQuestion, so a request built for one cannot be sent through the other.
         */
        @RpcMethodName( value = "$POST /ehi/question/remove_v2" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        void removeQuestionV2Async( PB_QUESTION.RemoveQuestionV2Req request, RpcCallback<PB_QUESTION.RemoveQuestionV2Resp> callback );
        
        @RpcMethodName( value = "$POST /ehi/question/remove_v2" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        Observable<PB_QUESTION.RemoveQuestionV2Resp> removeQuestionV2RxJava( PB_QUESTION.RemoveQuestionV2Req request );
        
        @RpcMethodName( value = "$POST /ehi/question/remove_v2" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        PB_QUESTION.RemoveQuestionV2Resp removeQuestionV2Sync( PB_QUESTION.RemoveQuestionV2Req request );
        
        /**
         * As with reAskSolution, the path is under /ehi/solution/ while the messages come from
         * PB_QUESTION.
         */
        @RpcMethodName( value = "$POST /ehi/solution/remove" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        void removeSolutionAsync( PB_QUESTION.RemoveSolutionReq request, RpcCallback<PB_QUESTION.RemoveSolutionResp> callback );
        
        @RpcMethodName( value = "$POST /ehi/solution/remove" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        Observable<PB_QUESTION.RemoveSolutionResp> removeSolutionRxJava( PB_QUESTION.RemoveSolutionReq request );
        
        @RpcMethodName( value = "$POST /ehi/solution/remove" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        PB_QUESTION.RemoveSolutionResp removeSolutionSync( PB_QUESTION.RemoveSolutionReq request );
        
        /**
         * The path is community/comment/reply. The report endpoint below uses
         * community/report/comment, so the segment order differs between the two.
         */
        @RpcMethodName( value = "$POST /ehi/community/comment/reply" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        void replyCommentAsync( PB_H_EI_COMMUNITY.ReplyCommentReq request, RpcCallback<PB_H_EI_COMMUNITY.ReplyCommentResp> callback );
        
        @RpcMethodName( value = "$POST /ehi/community/comment/reply" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        Observable<PB_H_EI_COMMUNITY.ReplyCommentResp> replyCommentRxJava( PB_H_EI_COMMUNITY.ReplyCommentReq request );
        
        @RpcMethodName( value = "$POST /ehi/community/comment/reply" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        PB_H_EI_COMMUNITY.ReplyCommentResp replyCommentSync( PB_H_EI_COMMUNITY.ReplyCommentReq request );
        
        /**
         * Feedback replies have their own path and message types, separate from the community
         * comment replies above.
         */
        @RpcMethodName( value = "$POST /ehi/feedback/reply" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        void replyFeedbackAsync( PB_EHI_Feedback.ReplyFeedbackReq request, RpcCallback<PB_EHI_Feedback.ReplyFeedbackResp> callback );
        
        @RpcMethodName( value = "$POST /ehi/feedback/reply" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        Observable<PB_EHI_Feedback.ReplyFeedbackResp> replyFeedbackRxJava( PB_EHI_Feedback.ReplyFeedbackReq request );
        
        @RpcMethodName( value = "$POST /ehi/feedback/reply" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        PB_EHI_Feedback.ReplyFeedbackResp replyFeedbackSync( PB_EHI_Feedback.ReplyFeedbackReq request );
        
        @RpcMethodName( value = "$POST /ehi/app_rate/report_event" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        void reportAppRateEventAsync( PB_EI_RATE.ReportAppRateEventReq request, RpcCallback<PB_EI_RATE.ReportAppRateEventResp> callback );
        
        @RpcMethodName( value = "$POST /ehi/app_rate/report_event" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        Observable<PB_EI_RATE.ReportAppRateEventResp> reportAppRateEventRxJava( PB_EI_RATE.ReportAppRateEventReq request );
        
        @RpcMethodName( value = "$POST /ehi/app_rate/report_event" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        PB_EI_RATE.ReportAppRateEventResp reportAppRateEventSync( PB_EI_RATE.ReportAppRateEventReq request );
        
        @RpcMethodName( value = "$POST /ehi/reading/progress/report" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        void reportBookProgressAsync( PB_EI_READING.ReportBookProgressReq request, RpcCallback<PB_EI_READING.ReportBookProgressResp> callback );
        
        @RpcMethodName( value = "$POST /ehi/reading/progress/report" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        Observable<PB_EI_READING.ReportBookProgressResp> reportBookProgressRxJava( PB_EI_READING.ReportBookProgressReq request );
        
        @RpcMethodName( value = "$POST /ehi/reading/progress/report" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        PB_EI_READING.ReportBookProgressResp reportBookProgressSync( PB_EI_READING.ReportBookProgressReq request );
        
        /**
         * The segments run report/comment here, the reverse of the order used by the reply path.
         */
        @RpcMethodName( value = "$POST /ehi/community/report/comment" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        void reportCommentAsync( PB_H_EI_COMMUNITY.ReportCommentReq request, RpcCallback<PB_H_EI_COMMUNITY.ReportCommentResp> callback );
        
        @RpcMethodName( value = "$POST /ehi/community/report/comment" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        Observable<PB_H_EI_COMMUNITY.ReportCommentResp> reportCommentRxJava( PB_H_EI_COMMUNITY.ReportCommentReq request );
        
        @RpcMethodName( value = "$POST /ehi/community/report/comment" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        PB_H_EI_COMMUNITY.ReportCommentResp reportCommentSync( PB_H_EI_COMMUNITY.ReportCommentReq request );
        
        /**
         * The path is /ehi/resource/event. Neither the method name nor the PB_Bmw message package
         * appears in it, so search by the path string when tracing this endpoint.
         */
        @RpcMethodName( value = "$POST /ehi/resource/event" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        void reportEventAsync( PB_Bmw.ReportEventReq request, RpcCallback<PB_Bmw.ReportEventResp> callback );
        
        @RpcMethodName( value = "$POST /ehi/resource/event" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        Observable<PB_Bmw.ReportEventResp> reportEventRxJava( PB_Bmw.ReportEventReq request );
        
        @RpcMethodName( value = "$POST /ehi/resource/event" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        PB_Bmw.ReportEventResp reportEventSync( PB_Bmw.ReportEventReq request );

        @RpcMethodName( value = "$POST /ehi/feature_guide/report_candidates" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        PB_FeatureGuide.ReportFeatureGuideCandidatesResp reportFeatureGuideCandidatesSync( PB_FeatureGuide.ReportFeatureGuideCandidatesReq request );

        @RpcMethodName( value = "$POST /ehi/feature_guide/report_presented" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        PB_FeatureGuide.ReportFeatureGuidePresentedResp reportFeatureGuidePresentedSync( PB_FeatureGuide.ReportFeatureGuidePresentedReq request );

        @RpcMethodName( value = "$POST /ehi/feature_guide/report_feature_used" )
        @RpcFlag( value = true )
        @RpcSerialize( value = SerializeType.PB )
        PB_FeatureGuide.ReportFeatureUsedResp reportFeatureUsedSync( PB_FeatureGuide.ReportFeatureUsedReq request );
/**
     * The outer class has no fields or methods of its own. It only groups the HIServiceApi interface,
     * which the RPC layer reads through its annotations.
     */
/**
     * Each endpoint is declared in up to three forms: a callback form returning void, an RxJava
     * form returning an Observable, and a blocking form returning the response. The forms of one
     * endpoint carry identical annotations. A route, serializer or flag edited on one copy must be
     * edited on the others, or the forms will reach different endpoints.
     */
        /**
         * The annotation value holds the HTTP verb and the path in one string. Every route in this
         * interface is a POST under /ehi. The path is sent exactly as written, so it must match
         * the server's route character for character.
         */
        @RpcMethodName("$POST /ehi/live_tutor/report_data")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void reportLiveTutorDataAsync(final PB_AI_LIVE_TUTOR.ReportLiveTutorDataReq req, RpcCallback<PB_AI_LIVE_TUTOR.ReportLiveTutorDataResp> callback);

        /**
         * The RxJava form takes the same request and yields the same response type as the callback
         * form above. Only the way the result is delivered differs.
         */
        @RpcMethodName("$POST /ehi/live_tutor/report_data")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_AI_LIVE_TUTOR.ReportLiveTutorDataResp> reportLiveTutorDataRxJava(final PB_AI_LIVE_TUTOR.ReportLiveTutorDataReq req);

        /**
         * The blocking form returns the decoded response directly, so the calling thread waits for
         * the whole round trip.
         */
        @RpcMethodName("$POST /ehi/live_tutor/report_data")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_AI_LIVE_TUTOR.ReportLiveTutorDataResp reportLiveTutorDataSync(final PB_AI_LIVE_TUTOR.ReportLiveTutorDataReq req);

        @RpcMethodName("$POST /ehi/web/popup/event/report")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void reportPopupEventAsync(final pb_i_web.ReportPopupEventReq req, RpcCallback<pb_i_web.ReportPopupEventResp> callback);

        @RpcMethodName("$POST /ehi/web/popup/event/report")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<pb_i_web.ReportPopupEventResp> reportPopupEventRxJava(final pb_i_web.ReportPopupEventReq req);

        @RpcMethodName("$POST /ehi/web/popup/event/report")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        pb_i_web.ReportPopupEventResp reportPopupEventSync(final pb_i_web.ReportPopupEventReq req);

        @RpcMethodName("$POST /ehi/community/report/post")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void reportPostAsync(final PB_H_EI_COMMUNITY.ReportPostReq req, RpcCallback<PB_H_EI_COMMUNITY.ReportPostResp> callback);

        @RpcMethodName("$POST /ehi/community/report/post")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_H_EI_COMMUNITY.ReportPostResp> reportPostRxJava(final PB_H_EI_COMMUNITY.ReportPostReq req);

        @RpcMethodName("$POST /ehi/community/report/post")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_H_EI_COMMUNITY.ReportPostResp reportPostSync(final PB_H_EI_COMMUNITY.ReportPostReq req);

        /**
         * The question event route and the scan routes share the /ehi/question prefix but are
         * separate endpoints with unrelated message types.
         */
        @RpcMethodName("$POST /ehi/question/event")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void reportQuestionEventAsync(final PB_QUESTION.ReportQuestionEventReq req, RpcCallback<PB_QUESTION.ReportQuestionEventResp> callback);

        @RpcMethodName("$POST /ehi/question/event")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_QUESTION.ReportQuestionEventResp> reportQuestionEventRxJava(final PB_QUESTION.ReportQuestionEventReq req);

        @RpcMethodName("$POST /ehi/question/event")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_QUESTION.ReportQuestionEventResp reportQuestionEventSync(final PB_QUESTION.ReportQuestionEventReq req);

        /**
         * These message types come from a separate API package and are named Request/Response
         * rather than Req/Resp. They are still encoded as PB like every other endpoint here.
         */
        @RpcMethodName("$POST /ehi/quiz_practice/progress/report")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void reportQuizPracticeProgressAsync(final QuizPracticeApi.ReportQuizPracticeProgressRequest req, RpcCallback<QuizPracticeApi.ReportQuizPracticeProgressResponse> callback);

        @RpcMethodName("$POST /ehi/quiz_practice/progress/report")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<QuizPracticeApi.ReportQuizPracticeProgressResponse> reportQuizPracticeProgressRxJava(final QuizPracticeApi.ReportQuizPracticeProgressRequest req);

        @RpcMethodName("$POST /ehi/quiz_practice/progress/report")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        QuizPracticeApi.ReportQuizPracticeProgressResponse reportQuizPracticeProgressSync(final QuizPracticeApi.ReportQuizPracticeProgressRequest req);

        @RpcMethodName("$POST /ehi/reading/event/report")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void reportReadingEventAsync(final PB_EI_READING.ReportReadingEventReq req, RpcCallback<PB_EI_READING.ReportReadingEventResp> callback);

        @RpcMethodName("$POST /ehi/reading/event/report")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_EI_READING.ReportReadingEventResp> reportReadingEventRxJava(final PB_EI_READING.ReportReadingEventReq req);

        @RpcMethodName("$POST /ehi/reading/event/report")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_EI_READING.ReportReadingEventResp reportReadingEventSync(final PB_EI_READING.ReportReadingEventReq req);

        /**
         * The route path uses "resource" while the message types come from the Bmw package. The
         * path and the types are bound only by these annotations.
         */
        @RpcMethodName("$POST /ehi/resource/user_info/report")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void reportResourceUserInfoAsync(final PB_Bmw.ReportResourceUserInfoReq req, RpcCallback<PB_Bmw.ReportResourceUserInfoResp> callback);

        @RpcMethodName("$POST /ehi/resource/user_info/report")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_Bmw.ReportResourceUserInfoResp> reportResourceUserInfoRxJava(final PB_Bmw.ReportResourceUserInfoReq req);

        @RpcMethodName("$POST /ehi/resource/user_info/report")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_Bmw.ReportResourceUserInfoResp reportResourceUserInfoSync(final PB_Bmw.ReportResourceUserInfoReq req);

        /**
         * The spark route and the spark_video route below are separate paths with separate message
         * types.
         */
        @RpcMethodName("$POST /ehi/spark/report")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void reportSparkEventAsync(final PB_EI_SPARK.ReportSparkEventReq req, RpcCallback<PB_EI_SPARK.ReportSparkEventResp> callback);

        @RpcMethodName("$POST /ehi/spark/report")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_EI_SPARK.ReportSparkEventResp> reportSparkEventRxJava(final PB_EI_SPARK.ReportSparkEventReq req);

        @RpcMethodName("$POST /ehi/spark/report")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_EI_SPARK.ReportSparkEventResp reportSparkEventSync(final PB_EI_SPARK.ReportSparkEventReq req);

        @RpcMethodName("$POST /ehi/spark_video/report")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void reportSparkVideoEventAsync(final PB_EI_SPARK_VIDEO.ReportSparkVideoEventReq req, RpcCallback<PB_EI_SPARK_VIDEO.ReportSparkVideoEventResp> callback);

        @RpcMethodName("$POST /ehi/spark_video/report")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_EI_SPARK_VIDEO.ReportSparkVideoEventResp> reportSparkVideoEventRxJava(final PB_EI_SPARK_VIDEO.ReportSparkVideoEventReq req);

        @RpcMethodName("$POST /ehi/spark_video/report")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_EI_SPARK_VIDEO.ReportSparkVideoEventResp reportSparkVideoEventSync(final PB_EI_SPARK_VIDEO.ReportSparkVideoEventReq req);

        /**
         * The user event route sits under /ehi/user, beside the register-guide event route, but
         * the two take different request types from different packages.
         */
        @RpcMethodName("$POST /ehi/user/report_event")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void reportUserEventAsync(final PB_User.ReportUserEventReq req, RpcCallback<PB_User.ReportUserEventResp> callback);

        @RpcMethodName("$POST /ehi/user/report_event")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_User.ReportUserEventResp> reportUserEventRxJava(final PB_User.ReportUserEventReq req);

        @RpcMethodName("$POST /ehi/user/report_event")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_User.ReportUserEventResp reportUserEventSync(final PB_User.ReportUserEventReq req);

        /**
         * The register-guide event types come from the user settings package even though the path
         * sits under /ehi/user/register_guide.
         */
        @RpcMethodName("$POST /ehi/user/register_guide/event_report")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void reportUserRegisterGuideEventAsync(final PB_IUserSettings.ReportUserRegisterGuideEventReq req, RpcCallback<PB_IUserSettings.ReportUserRegisterGuideEventResp> callback);

        @RpcMethodName("$POST /ehi/user/register_guide/event_report")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_IUserSettings.ReportUserRegisterGuideEventResp> reportUserRegisterGuideEventRxJava(final PB_IUserSettings.ReportUserRegisterGuideEventReq req);

        @RpcMethodName("$POST /ehi/user/register_guide/event_report")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_IUserSettings.ReportUserRegisterGuideEventResp reportUserRegisterGuideEventSync(final PB_IUserSettings.ReportUserRegisterGuideEventReq req);

        /**
         * The v2 suffix is part of both the path and the message type names. The route and the
         * types must change together.
         */
        @RpcMethodName("$POST /ehi/quiz_prep/restart_flashcard_v2")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void restartFlashcardV2Async(final PB_EI_QUIZ_PREP.RestartFlashcardV2Req req, RpcCallback<PB_EI_QUIZ_PREP.RestartFlashcardV2Resp> callback);

        @RpcMethodName("$POST /ehi/quiz_prep/restart_flashcard_v2")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_EI_QUIZ_PREP.RestartFlashcardV2Resp> restartFlashcardV2RxJava(final PB_EI_QUIZ_PREP.RestartFlashcardV2Req req);

        @RpcMethodName("$POST /ehi/quiz_prep/restart_flashcard_v2")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_EI_QUIZ_PREP.RestartFlashcardV2Resp restartFlashcardV2Sync(final PB_EI_QUIZ_PREP.RestartFlashcardV2Req req);

        /**
         * Revoking the Google authorization goes through the same PB-over-POST path as every other
         * call here. No form of it carries different annotations.
         */
        @RpcMethodName("$POST /ehi/auth/revoke_google_auth")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void revokeGoogleAuthAsync(final PB_Auth.RevokeGoogleAuthReq req, RpcCallback<PB_Auth.RevokeGoogleAuthResp> callback);

        @RpcMethodName("$POST /ehi/auth/revoke_google_auth")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_Auth.RevokeGoogleAuthResp> revokeGoogleAuthRxJava(final PB_Auth.RevokeGoogleAuthReq req);

        @RpcMethodName("$POST /ehi/auth/revoke_google_auth")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_Auth.RevokeGoogleAuthResp revokeGoogleAuthSync(final PB_Auth.RevokeGoogleAuthReq req);

        /**
         * The age endpoint posts under /ehi/user while its message types come from the personal-ad
         * package. The route and the types are set independently and must each stay as the server
         * expects.
         */
        @RpcMethodName("$POST /ehi/user/age/save")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void saveAgeAsync(final PB_EI_PERSONAL_AD.SaveAgeReq req, RpcCallback<PB_EI_PERSONAL_AD.SaveAgeResp> callback);

        @RpcMethodName("$POST /ehi/user/age/save")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_EI_PERSONAL_AD.SaveAgeResp> saveAgeRxJava(final PB_EI_PERSONAL_AD.SaveAgeReq req);

        @RpcMethodName("$POST /ehi/user/age/save")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_EI_PERSONAL_AD.SaveAgeResp saveAgeSync(final PB_EI_PERSONAL_AD.SaveAgeReq req);

        /**
         * The FAQ setting route is separate from the general user settings route, though both take
         * message types from the same settings package.
         */
        @RpcMethodName("$POST /ehi/faq/setting/save")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void saveFaqSettingAsync(final PB_IUserSettings.SaveFaqSettingReq req, RpcCallback<PB_IUserSettings.SaveFaqSettingResp> callback);

        @RpcMethodName("$POST /ehi/faq/setting/save")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_IUserSettings.SaveFaqSettingResp> saveFaqSettingRxJava(final PB_IUserSettings.SaveFaqSettingReq req);

        @RpcMethodName("$POST /ehi/faq/setting/save")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_IUserSettings.SaveFaqSettingResp saveFaqSettingSync(final PB_IUserSettings.SaveFaqSettingReq req);

        /**
         * The path repeats "ad" twice. It is kept exactly as written because the route string is
         * matched literally.
         */
        @RpcMethodName("$POST /ehi/ad/personal/ad/save")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void savePersonalAdSwitchAsync(final PB_EI_PERSONAL_AD.SavePersonalAdSwitchReq req, RpcCallback<PB_EI_PERSONAL_AD.SavePersonalAdSwitchResp> callback);

        @RpcMethodName("$POST /ehi/ad/personal/ad/save")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_EI_PERSONAL_AD.SavePersonalAdSwitchResp> savePersonalAdSwitchRxJava(final PB_EI_PERSONAL_AD.SavePersonalAdSwitchReq req);

        @RpcMethodName("$POST /ehi/ad/personal/ad/save")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_EI_PERSONAL_AD.SavePersonalAdSwitchResp savePersonalAdSwitchSync(final PB_EI_PERSONAL_AD.SavePersonalAdSwitchReq req);

        /**
         * The rate endpoint posts to a commerce path using message types from the commerce video
         * package.
         */
        @RpcMethodName("$POST /ehi/commerce/rate/save")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void saveRateAsync(final PB_EI_COMMERCE_VIDEO.SaveRateReq req, RpcCallback<PB_EI_COMMERCE_VIDEO.SaveRateResp> callback);

        @RpcMethodName("$POST /ehi/commerce/rate/save")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_EI_COMMERCE_VIDEO.SaveRateResp> saveRateRxJava(final PB_EI_COMMERCE_VIDEO.SaveRateReq req);

        @RpcMethodName("$POST /ehi/commerce/rate/save")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_EI_COMMERCE_VIDEO.SaveRateResp saveRateSync(final PB_EI_COMMERCE_VIDEO.SaveRateReq req);

        /**
         * The callback form of the user save route. Its RxJava form follows, and the blocking form
         * is declared further down.
         */
        @RpcMethodName("$POST /ehi/user/save")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void saveUserAsync(final PB_User.SaveUserReq req, RpcCallback<PB_User.SaveUserResp> callback);

        @RpcMethodName("$POST /ehi/user/save")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_User.SaveUserResp> saveUserRxJava(final PB_User.SaveUserReq req);

        /**
         * The settings route is a separate path from the user save route just above and takes
         * different message types. The two are not interchangeable despite the shared prefix.
         */
        @RpcMethodName("$POST /ehi/user/settings/save")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void saveUserSettingsAsync(final PB_IUserSettings.SaveUserSettingsReq req, RpcCallback<PB_IUserSettings.SaveUserSettingsResp> callback);

        @RpcMethodName("$POST /ehi/user/settings/save")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_IUserSettings.SaveUserSettingsResp> saveUserSettingsRxJava(final PB_IUserSettings.SaveUserSettingsReq req);

        @RpcMethodName("$POST /ehi/user/settings/save")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_IUserSettings.SaveUserSettingsResp saveUserSettingsSync(final PB_IUserSettings.SaveUserSettingsReq req);

        /**
         * This blocking save call sits apart from its Async and RxJava siblings but uses the same
         * route and message types. Any change to the route or types must be made here as well as
         * in those two.
         */
        @RpcMethodName("$POST /ehi/user/save")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_User.SaveUserResp saveUserSync(final PB_User.SaveUserReq req);

        /**
         * The v1 scan route takes ScanQuestionsReq and returns ScanQuestionsResp. Its v2 and v3
         * counterparts use different types, so a request built for one version cannot be sent to
         * another.
         */
        @RpcMethodName("$POST /ehi/question/scan")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void scanQuestionAsync(final PB_QUESTION.ScanQuestionsReq req, RpcCallback<PB_QUESTION.ScanQuestionsResp> callback);

        @RpcMethodName("$POST /ehi/question/scan")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_QUESTION.ScanQuestionsResp> scanQuestionRxJava(final PB_QUESTION.ScanQuestionsReq req);

        @RpcMethodName("$POST /ehi/question/scan")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_QUESTION.ScanQuestionsResp scanQuestionSync(final PB_QUESTION.ScanQuestionsReq req);

        /**
         * The v2 scan uses its own path and its own V2 message types, and all three forms are
         * declared for it.
         */
        @RpcMethodName("$POST /ehi/question/scan_v2")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void scanQuestionV2Async(final PB_QUESTION.ScanQuestionsV2Req req, RpcCallback<PB_QUESTION.ScanQuestionsV2Resp> callback);

        @RpcMethodName("$POST /ehi/question/scan_v2")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_QUESTION.ScanQuestionsV2Resp> scanQuestionV2RxJava(final PB_QUESTION.ScanQuestionsV2Req req);

        @RpcMethodName("$POST /ehi/question/scan_v2")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_QUESTION.ScanQuestionsV2Resp scanQuestionV2Sync(final PB_QUESTION.ScanQuestionsV2Req req);

        /**
         * scan_v3 is declared only in the callback form. Code that needs an Observable or a
         * blocking call for this route has no method on this interface and cannot reuse the v1 or
         * v2 methods, because each version posts to its own path with its own request and response
         * types.
         */
        @RpcMethodName("$POST /ehi/question/scan_v3")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void scanQuestionV3Async(final PB_QUESTION.ScanQuestionsV3Req req, RpcCallback<PB_QUESTION.ScanQuestionsV3Resp> callback);
/**
     * Holds the nested HIServiceApi interface, which declares the RPC endpoints
     * as sync, async and Rx-style methods.
     */
/**
     * Each endpoint is declared in up to three forms (Sync, Async with an RpcCallback, and RxJava
     * Observable) that share one path string. The three annotations on each form must stay
     * identical. If the path, flag or serializer changes on one form only, that form will call a
     * different endpoint or encode the body differently from its siblings.
     */
        /**
         * The Sync form returns the decoded response directly, so it holds the calling thread for
         * the whole round trip. Keep it off the Android main thread.
         */
        @RpcMethodName("$POST /ehi/audio/transcribe")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_AUDIO.SpeechToTextResp speechToTextSync(PB_EI_AUDIO.SpeechToTextReq pb_ei_audio$SpeechToTextReq);

        /**
         * The Async form returns nothing and hands the response to rpcCallback. Callers must not
         * read a result from the return value.
         */
        @RpcMethodName("$POST /ehi/audio/transcribe")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void speechToTextAsync(PB_EI_AUDIO.SpeechToTextReq pb_ei_audio$SpeechToTextReq, RpcCallback<PB_EI_AUDIO.SpeechToTextResp> rpcCallback);

        /**
         * The Rx form returns an Observable typed to the same response message as the other two
         * forms. The request and response classes must match across all three, or the forms decode
         * different messages from one path.
         */
        @RpcMethodName("$POST /ehi/audio/transcribe")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_AUDIO.SpeechToTextResp> speechToTextRxJava(PB_EI_AUDIO.SpeechToTextReq pb_ei_audio$SpeechToTextReq);

        /**
         * Only the Rx and Sync forms are declared for scan_v3. A callback-style caller has to
         * subscribe to the Observable instead. Any new form must use the same V3 request and
         * response types.
         */
        @RpcMethodName("$POST /ehi/question/scan_v3")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_QUESTION.ScanQuestionsV3Resp> scanQuestionV3RxJava(PB_QUESTION.ScanQuestionsV3Req scanQuestionsV3Req);

        @RpcMethodName("$POST /ehi/question/scan_v3")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_QUESTION.ScanQuestionsV3Resp scanQuestionV3Sync(PB_QUESTION.ScanQuestionsV3Req scanQuestionsV3Req);

        /**
         * Start and search share the /ehi/quiz_practice prefix but are separate paths with their
         * own request and response types. Do not swap a start request into a search method.
         */
        @RpcMethodName("$POST /ehi/quiz_practice/start")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<QuizPracticeApi.StartQuizPracticeResponse> startQuizPracticeRxJava(QuizPracticeApi.StartQuizPracticeRequest quizPracticeApi$StartQuizPracticeRequest);

        @RpcMethodName("$POST /ehi/quiz_practice/start")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        QuizPracticeApi.StartQuizPracticeResponse startQuizPracticeSync(QuizPracticeApi.StartQuizPracticeRequest quizPracticeApi$StartQuizPracticeRequest);

        @RpcMethodName("$POST /ehi/quiz_practice/start")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void startQuizPracticeAsync(QuizPracticeApi.StartQuizPracticeRequest quizPracticeApi$StartQuizPracticeRequest, RpcCallback<QuizPracticeApi.StartQuizPracticeResponse> rpcCallback);

        @RpcMethodName("$POST /ehi/quiz_practice/search")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<QuizPracticeApi.SearchQuizPracticeResponse> searchQuizPracticeRxJava(QuizPracticeApi.SearchQuizPracticeRequest quizPracticeApi$SearchQuizPracticeRequest);

        @RpcMethodName("$POST /ehi/quiz_practice/search")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        QuizPracticeApi.SearchQuizPracticeResponse searchQuizPracticeSync(QuizPracticeApi.SearchQuizPracticeRequest quizPracticeApi$SearchQuizPracticeRequest);

        @RpcMethodName("$POST /ehi/quiz_practice/search")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void searchQuizPracticeAsync(QuizPracticeApi.SearchQuizPracticeRequest quizPracticeApi$SearchQuizPracticeRequest, RpcCallback<QuizPracticeApi.SearchQuizPracticeResponse> rpcCallback);

        /**
         * This search posts under /ehi/web/question, not /ehi/question. Its pb_i_web message types
         * differ from the PB_QUESTION types used by the non-web paths below.
         */
        @RpcMethodName("$POST /ehi/web/question/search")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<pb_i_web.SearchQuestionResp> searchQuestionRxJava(pb_i_web.SearchQuestionReq pb_i_web_searchquestionreq);

        @RpcMethodName("$POST /ehi/web/question/search")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        pb_i_web.SearchQuestionResp searchQuestionSync(pb_i_web.SearchQuestionReq pb_i_web_searchquestionreq);

        @RpcMethodName("$POST /ehi/web/question/search")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void searchQuestionAsync(pb_i_web.SearchQuestionReq pb_i_web_searchquestionreq, RpcCallback<pb_i_web.SearchQuestionResp> rpcCallback);

        /**
         * The path uses the singular ai_tutor_thread while the methods and messages use
         * SearchAITutorThreads. Search by path when matching server routes.
         */
        @RpcMethodName("$POST /ehi/chat/ai_tutor_thread/search")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_CHAT.SearchAITutorThreadsResp> searchAITutorThreadsRxJava(PB_EI_CHAT.SearchAITutorThreadsReq pb_ei_chat$SearchAITutorThreadsReq);

        @RpcMethodName("$POST /ehi/chat/ai_tutor_thread/search")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_CHAT.SearchAITutorThreadsResp searchAITutorThreadsSync(PB_EI_CHAT.SearchAITutorThreadsReq pb_ei_chat$SearchAITutorThreadsReq);

        @RpcMethodName("$POST /ehi/chat/ai_tutor_thread/search")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void searchAITutorThreadsAsync(PB_EI_CHAT.SearchAITutorThreadsReq pb_ei_chat$SearchAITutorThreadsReq, RpcCallback<PB_EI_CHAT.SearchAITutorThreadsResp> rpcCallback);

        /**
         * The scan here posts to /ehi/ticket/record/scan and takes an invitation-package request.
         * It is separate from the question scan at scan_v3.
         */
        @RpcMethodName("$POST /ehi/ticket/record/scan")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_Invitation.ScanTicketRecordResp> scanTicketRecordRxJava(PB_Invitation.ScanTicketRecordReq pb_invitation$ScanTicketRecordReq);

        @RpcMethodName("$POST /ehi/ticket/record/scan")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_Invitation.ScanTicketRecordResp scanTicketRecordSync(PB_Invitation.ScanTicketRecordReq pb_invitation$ScanTicketRecordReq);

        @RpcMethodName("$POST /ehi/ticket/record/scan")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void scanTicketRecordAsync(PB_Invitation.ScanTicketRecordReq pb_invitation$ScanTicketRecordReq, RpcCallback<PB_Invitation.ScanTicketRecordResp> rpcCallback);

        /**
         * Feedback declares its Sync form first. Declaration order inside a group is not tied to
         * the path, so grouping is by path string only.
         */
        @RpcMethodName("$POST /ehi/feedback/submit")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EHI_Feedback.SubmitFeedbackResp submitFeedbackSync(PB_EHI_Feedback.SubmitFeedbackReq pb_ehi_feedback$SubmitFeedbackReq);

        @RpcMethodName("$POST /ehi/feedback/submit")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void submitFeedbackAsync(PB_EHI_Feedback.SubmitFeedbackReq pb_ehi_feedback$SubmitFeedbackReq, RpcCallback<PB_EHI_Feedback.SubmitFeedbackResp> rpcCallback);

        @RpcMethodName("$POST /ehi/feedback/submit")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EHI_Feedback.SubmitFeedbackResp> submitFeedbackRxJava(PB_EHI_Feedback.SubmitFeedbackReq pb_ehi_feedback$SubmitFeedbackReq);

        /**
         * Although named showDemo, this is a POST with a request body, like every other endpoint
         * in this interface.
         */
        @RpcMethodName("$POST /ehi/guide/demo")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void showDemoAsync(PB_Guide.ShowDemoReq pb_guide$ShowDemoReq, RpcCallback<PB_Guide.ShowDemoResp> rpcCallback);

        @RpcMethodName("$POST /ehi/guide/demo")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_Guide.ShowDemoResp showDemoSync(PB_Guide.ShowDemoReq pb_guide$ShowDemoReq);

        @RpcMethodName("$POST /ehi/guide/demo")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_Guide.ShowDemoResp> showDemoRxJava(PB_Guide.ShowDemoReq pb_guide$ShowDemoReq);

        /**
         * The path segment ncaa appears only in the path, not in the method or message names. Keep
         * it exactly as written when editing.
         */
        @RpcMethodName("$POST /ehi/activity/ncaa/set_user_guess")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_Activity.SetUserGuessResp> setUserGuessRxJava(PB_EI_Activity.SetUserGuessReq pb_ei_activity$SetUserGuessReq);

        @RpcMethodName("$POST /ehi/activity/ncaa/set_user_guess")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_Activity.SetUserGuessResp setUserGuessSync(PB_EI_Activity.SetUserGuessReq pb_ei_activity$SetUserGuessReq);

        @RpcMethodName("$POST /ehi/activity/ncaa/set_user_guess")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void setUserGuessAsync(PB_EI_Activity.SetUserGuessReq pb_ei_activity$SetUserGuessReq, RpcCallback<PB_EI_Activity.SetUserGuessResp> rpcCallback);

        /**
         * Selecting a best answer posts to /ehi/community/answer/select. The method name and the
         * path share no common word, so match them through the annotation.
         */
        @RpcMethodName("$POST /ehi/community/answer/select")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_H_EI_COMMUNITY.SelectBestAnswerResp> selectBestAnswerRxJava(PB_H_EI_COMMUNITY.SelectBestAnswerReq pb_h_ei_community$SelectBestAnswerReq);

        @RpcMethodName("$POST /ehi/community/answer/select")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_H_EI_COMMUNITY.SelectBestAnswerResp selectBestAnswerSync(PB_H_EI_COMMUNITY.SelectBestAnswerReq pb_h_ei_community$SelectBestAnswerReq);

        @RpcMethodName("$POST /ehi/community/answer/select")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void selectBestAnswerAsync(PB_H_EI_COMMUNITY.SelectBestAnswerReq pb_h_ei_community$SelectBestAnswerReq, RpcCallback<PB_H_EI_COMMUNITY.SelectBestAnswerResp> rpcCallback);

        /**
         * A POST with a request message, despite the show prefix in the name. The response type is
         * specific to the rate package.
         */
        @RpcMethodName("$POST /ehi/rate/show_thumbs_popup")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_RATE.ShowThumbsPopupResp> showThumbsPopupRxJava(PB_EI_RATE.ShowThumbsPopupReq pb_ei_rate$ShowThumbsPopupReq);

        @RpcMethodName("$POST /ehi/rate/show_thumbs_popup")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_RATE.ShowThumbsPopupResp showThumbsPopupSync(PB_EI_RATE.ShowThumbsPopupReq pb_ei_rate$ShowThumbsPopupReq);

        @RpcMethodName("$POST /ehi/rate/show_thumbs_popup")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void showThumbsPopupAsync(PB_EI_RATE.ShowThumbsPopupReq pb_ei_rate$ShowThumbsPopupReq, RpcCallback<PB_EI_RATE.ShowThumbsPopupResp> rpcCallback);

        /**
         * Methods here are spelled speedUpTutor, while the ticket variant below uses
         * speedupTutorByTicket. Callers must use each spelling as it stands. The two take
         * different request types and post to different paths.
         */
        @RpcMethodName("$POST /ehi/tutor/speedup")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_QUESTION.SpeedupForTutorResp> speedUpTutorRxJava(PB_QUESTION.SpeedupForTutorReq pb_question$SpeedupForTutorReq);

        @RpcMethodName("$POST /ehi/tutor/speedup")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_QUESTION.SpeedupForTutorResp speedUpTutorSync(PB_QUESTION.SpeedupForTutorReq pb_question$SpeedupForTutorReq);

        @RpcMethodName("$POST /ehi/tutor/speedup")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void speedUpTutorAsync(PB_QUESTION.SpeedupForTutorReq pb_question$SpeedupForTutorReq, RpcCallback<PB_QUESTION.SpeedupForTutorResp> rpcCallback);

        /**
         * The ticket variant posts to its own speedup_by_ticket path. Its messages live in
         * PB_QUESTION alongside the plain speedup messages, so pick the matching Req/Resp pair.
         */
        @RpcMethodName("$POST /ehi/tutor/speedup_by_ticket")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_QUESTION.SpeedupTutorByTicketResp> speedupTutorByTicketRxJava(PB_QUESTION.SpeedupTutorByTicketReq pb_question$SpeedupTutorByTicketReq);

        @RpcMethodName("$POST /ehi/tutor/speedup_by_ticket")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_QUESTION.SpeedupTutorByTicketResp speedupTutorByTicketSync(PB_QUESTION.SpeedupTutorByTicketReq pb_question$SpeedupTutorByTicketReq);

        @RpcMethodName("$POST /ehi/tutor/speedup_by_ticket")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void speedupTutorByTicketAsync(PB_QUESTION.SpeedupTutorByTicketReq pb_question$SpeedupTutorByTicketReq, RpcCallback<PB_QUESTION.SpeedupTutorByTicketResp> rpcCallback);

        /**
         * setReadRefIDByNotice posts to /ehi/notice/reader. The path does not mention ref IDs, so
         * search by the annotation string, not the method name.
         */
        @RpcMethodName("$POST /ehi/notice/reader")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_H_EI_NOTICE.SetReadRefIDByNoticeResp> setReadRefIDByNoticeRxJava(PB_H_EI_NOTICE.SetReadRefIDByNoticeReq pb_h_ei_notice$SetReadRefIDByNoticeReq);

        @RpcMethodName("$POST /ehi/notice/reader")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_H_EI_NOTICE.SetReadRefIDByNoticeResp setReadRefIDByNoticeSync(PB_H_EI_NOTICE.SetReadRefIDByNoticeReq pb_h_ei_notice$SetReadRefIDByNoticeReq);

        @RpcMethodName("$POST /ehi/notice/reader")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void setReadRefIDByNoticeAsync(PB_H_EI_NOTICE.SetReadRefIDByNoticeReq pb_h_ei_notice$SetReadRefIDByNoticeReq, RpcCallback<PB_H_EI_NOTICE.SetReadRefIDByNoticeResp> rpcCallback);

        /**
         * submitQuestionByFold posts to /ehi/crowd/task/submit. The method name and path differ,
         * and the message types come from the crowd package.
         */
        @RpcMethodName("$POST /ehi/crowd/task/submit")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_crowd.SubmitQuestionByFoldResp> submitQuestionByFoldRxJava(PB_crowd.SubmitQuestionByFoldReq pb_crowd$SubmitQuestionByFoldReq);

        @RpcMethodName("$POST /ehi/crowd/task/submit")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_crowd.SubmitQuestionByFoldResp submitQuestionByFoldSync(PB_crowd.SubmitQuestionByFoldReq pb_crowd$SubmitQuestionByFoldReq);

        @RpcMethodName("$POST /ehi/crowd/task/submit")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void submitQuestionByFoldAsync(PB_crowd.SubmitQuestionByFoldReq pb_crowd$SubmitQuestionByFoldReq, RpcCallback<PB_crowd.SubmitQuestionByFoldResp> rpcCallback);

        /**
         * Reading book search has all three forms on one path, with messages from the reading
         * package.
         */
        @RpcMethodName("$POST /ehi/reading/book/search")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_READING.SearchReadingBookResp> searchReadingBookRxJava(PB_EI_READING.SearchReadingBookReq pb_ei_reading$SearchReadingBookReq);

        @RpcMethodName("$POST /ehi/reading/book/search")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_READING.SearchReadingBookResp searchReadingBookSync(PB_EI_READING.SearchReadingBookReq pb_ei_reading$SearchReadingBookReq);

        @RpcMethodName("$POST /ehi/reading/book/search")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void searchReadingBookAsync(PB_EI_READING.SearchReadingBookReq pb_ei_reading$SearchReadingBookReq, RpcCallback<PB_EI_READING.SearchReadingBookResp> rpcCallback);

        /**
         * Web Gauth AI start posts under /ehi/web/question/gauth_ai/start. The PB_QUESTION
         * StartGauthAI group further down uses /ehi/question/gauth_ai/start, without web. The two
         * take different request classes and must not be interchanged.
         */
        @RpcMethodName("$POST /ehi/web/question/gauth_ai/start")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<pb_i_web.StartWebGauthAIResp> startWebGauthAIRxJava(pb_i_web.StartWebGauthAIReq pb_i_web_startgauthairequest);

        @RpcMethodName("$POST /ehi/web/question/gauth_ai/start")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void startWebGauthAIAsync(pb_i_web.StartWebGauthAIReq pb_i_web_startgauthairequest, RpcCallback<pb_i_web.StartWebGauthAIResp> rpcCallback);

        @RpcMethodName("$POST /ehi/web/question/gauth_ai/start")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        pb_i_web.StartWebGauthAIResp startWebGauthAISync(pb_i_web.StartWebGauthAIReq pb_i_web_startgauthairequest);

        /**
         * The gauth_ai_add path is distinct from gauth_ai and takes its own StartWebGauthAIAdd
         * messages.
         */
        @RpcMethodName("$POST /ehi/web/question/gauth_ai_add/start")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<pb_i_web.StartWebGauthAIAddResp> startWebGauthAIAddRxJava(pb_i_web.StartWebGauthAIAddReq pb_i_web_startgauthaiaddrequest);

        @RpcMethodName("$POST /ehi/web/question/gauth_ai_add/start")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        pb_i_web.StartWebGauthAIAddResp startWebGauthAIAddSync(pb_i_web.StartWebGauthAIAddReq pb_i_web_startgauthaiaddrequest);

        @RpcMethodName("$POST /ehi/web/question/gauth_ai_add/start")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void startWebGauthAIAddAsync(pb_i_web.StartWebGauthAIAddReq pb_i_web_startgauthaiaddrequest, RpcCallback<pb_i_web.StartWebGauthAIAddResp> rpcCallback);

        /**
         * The non-web Gauth AI start uses PB_QUESTION messages. It is not the same route as the
         * web variant above, even though the method names differ only by the Web segment.
         */
        @RpcMethodName("$POST /ehi/question/gauth_ai/start")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_QUESTION.StartGauthAIResp> startGauthAIRxJava(PB_QUESTION.StartGauthAIReq pb_question$StartGauthAIReq);

        @RpcMethodName("$POST /ehi/question/gauth_ai/start")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_QUESTION.StartGauthAIResp startGauthAISync(PB_QUESTION.StartGauthAIReq pb_question$StartGauthAIReq);

        @RpcMethodName("$POST /ehi/question/gauth_ai/start")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void startGauthAIAsync(PB_QUESTION.StartGauthAIReq pb_question$StartGauthAIReq, RpcCallback<PB_QUESTION.StartGauthAIResp> rpcCallback);

        /**
         * Live tutor call start has all three forms, with messages from the ai_live_tutor package.
         */
        @RpcMethodName("$POST /ehi/live_tutor/start_call")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void startLiveTutorCallAsync(PB_AI_LIVE_TUTOR.StartLiveTutorCallReq pb_ai_live_tutor$StartLiveTutorCallReq, RpcCallback<PB_AI_LIVE_TUTOR.StartLiveTutorCallResp> rpcCallback);

        @RpcMethodName("$POST /ehi/live_tutor/start_call")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_AI_LIVE_TUTOR.StartLiveTutorCallResp startLiveTutorCallSync(PB_AI_LIVE_TUTOR.StartLiveTutorCallReq pb_ai_live_tutor$StartLiveTutorCallReq);

        @RpcMethodName("$POST /ehi/live_tutor/start_call")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_AI_LIVE_TUTOR.StartLiveTutorCallResp> startLiveTutorCallRxJava(PB_AI_LIVE_TUTOR.StartLiveTutorCallReq pb_ai_live_tutor$StartLiveTutorCallReq);

        /**
         * Only Async and Rx forms are declared for this path. There is no blocking call, so a
         * caller that needs the response inline must wait on the Observable itself. The path sits
         * under /ehi/question, but the messages come from PB_STUDY.
         */
        @RpcMethodName("$POST /ehi/question/submit_study_quiz_answer")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void submitStudyQuizAnswerAsync(PB_STUDY.SubmitStudyQuizAnswerReq pb_study$SubmitStudyQuizAnswerReq, RpcCallback<PB_STUDY.SubmitStudyQuizAnswerResp> rpcCallback);

        @RpcMethodName("$POST /ehi/question/submit_study_quiz_answer")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_STUDY.SubmitStudyQuizAnswerResp> submitStudyQuizAnswerRxJava(PB_STUDY.SubmitStudyQuizAnswerReq pb_study$SubmitStudyQuizAnswerReq);
/**
     * Holder class for the service interface below. It has no fields or methods of its own, so it is
     * only ever used as a namespace.
     */
/**
     * Each endpoint is declared in up to three forms: Sync returns the response, Async hands it to
     * an RpcCallback, and RxJava wraps it in an Observable. All forms of one endpoint carry the
     * same route string, RpcFlag and protobuf serialization. When you change one form, change its
     * siblings too, or the forms will reach different routes or encode differently. The
     * annotations are the only place in this file where the route and the encoding are stated.
     */

        /**
         * Only a Sync form exists for this endpoint. Callers that need a callback or an Observable
         * have no matching method here, so one would have to be added with the same three
         * annotations.
         */
        @RpcMethodName("$POST /ehi/question/submit_study_quiz_answer")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_STUDY.SubmitStudyQuizAnswerResp submitStudyQuizAnswerSync(PB_STUDY.SubmitStudyQuizAnswerReq req);

        /**
         * The Sync form returns the response object itself, so the calling thread cannot continue
         * until that object exists. Keep Sync calls away from threads that must not wait on the
         * network.
         */
        @RpcMethodName("$POST /ehi/web/question/vote")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        pb_i_web.SubmitWebQuestionVoteResp submitWebQuestionVoteSync(pb_i_web.SubmitWebQuestionVoteReq req);

        /**
         * The response type is given only by the callback's type parameter. It must match the
         * return type of the Sync and RxJava forms of the same route.
         */
        @RpcMethodName("$POST /ehi/web/question/vote")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void submitWebQuestionVoteAsync(pb_i_web.SubmitWebQuestionVoteReq req, RpcCallback<pb_i_web.SubmitWebQuestionVoteResp> callback);

        /**
         * The Observable's element type is the same response type that the Sync form returns for
         * this route.
         */
        @RpcMethodName("$POST /ehi/web/question/vote")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<pb_i_web.SubmitWebQuestionVoteResp> submitWebQuestionVoteRxJava(pb_i_web.SubmitWebQuestionVoteReq req);

        /**
         * The request and response types come from a different package and use the
         * Request/Response suffix, not Req/Resp. The route is still under the same /ehi prefix and
         * uses the same annotations.
         */
        @RpcMethodName("$POST /ehi/quiz_practice/search/suggest")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        QuizPracticeApi.SuggestQuizPracticeSearchResponse suggestQuizPracticeSearchSync(QuizPracticeApi.SuggestQuizPracticeSearchRequest req);

        @RpcMethodName("$POST /ehi/quiz_practice/search/suggest")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void suggestQuizPracticeSearchAsync(QuizPracticeApi.SuggestQuizPracticeSearchRequest req, RpcCallback<QuizPracticeApi.SuggestQuizPracticeSearchResponse> callback);

        @RpcMethodName("$POST /ehi/quiz_practice/search/suggest")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<QuizPracticeApi.SuggestQuizPracticeSearchResponse> suggestQuizPracticeSearchRxJava(QuizPracticeApi.SuggestQuizPracticeSearchRequest req);

        /**
         * All three forms share one request type. Adding a field to SyncDriveFileReq affects every
         * caller of this route.
         */
        @RpcMethodName("$POST /ehi/resource/sync_drive_file")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_RESOURCE.SyncDriveFileResp syncDriveFileSync(PB_EI_RESOURCE.SyncDriveFileReq req);

        @RpcMethodName("$POST /ehi/resource/sync_drive_file")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void syncDriveFileAsync(PB_EI_RESOURCE.SyncDriveFileReq req, RpcCallback<PB_EI_RESOURCE.SyncDriveFileResp> callback);

        @RpcMethodName("$POST /ehi/resource/sync_drive_file")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_RESOURCE.SyncDriveFileResp> syncDriveFileRxJava(PB_EI_RESOURCE.SyncDriveFileReq req);

        /**
         * The route uses terminate_message, while the Java methods and types use the shorter
         * TerminateMsg. Search by the route string when matching this to server code.
         */
        @RpcMethodName("$POST /ehi/chat/terminate_message")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_CHAT.TerminateMsgResp terminateMsgSync(PB_EI_CHAT.TerminateMsgReq req);

        @RpcMethodName("$POST /ehi/chat/terminate_message")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void terminateMsgAsync(PB_EI_CHAT.TerminateMsgReq req, RpcCallback<PB_EI_CHAT.TerminateMsgResp> callback);

        @RpcMethodName("$POST /ehi/chat/terminate_message")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_CHAT.TerminateMsgResp> terminateMsgRxJava(PB_EI_CHAT.TerminateMsgReq req);

        /**
         * The "can get" check is mapped to refund/got, not refund/get. These two ticket routes
         * differ by one letter, and each is tied to its own request and response types. Do not
         * merge them or swap their paths.
         */
        @RpcMethodName("$POST /ehi/ticket/refund/got")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_Ticket.EITicketRefundCanGetResp ticketRefundCanGetSync(PB_EI_Ticket.EITicketRefundCanGetReq req);

        @RpcMethodName("$POST /ehi/ticket/refund/got")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void ticketRefundCanGetAsync(PB_EI_Ticket.EITicketRefundCanGetReq req, RpcCallback<PB_EI_Ticket.EITicketRefundCanGetResp> callback);

        @RpcMethodName("$POST /ehi/ticket/refund/got")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_Ticket.EITicketRefundCanGetResp> ticketRefundCanGetRxJava(PB_EI_Ticket.EITicketRefundCanGetReq req);

        /**
         * This is the actual refund/get route. Its request and response types differ from those of
         * the refund/got route above.
         */
        @RpcMethodName("$POST /ehi/ticket/refund/get")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_Ticket.EITicketRefundGetResp ticketRefundGetSync(PB_EI_Ticket.EITicketRefundGetReq req);

        @RpcMethodName("$POST /ehi/ticket/refund/get")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void ticketRefundGetAsync(PB_EI_Ticket.EITicketRefundGetReq req, RpcCallback<PB_EI_Ticket.EITicketRefundGetResp> callback);

        @RpcMethodName("$POST /ehi/ticket/refund/get")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_Ticket.EITicketRefundGetResp> ticketRefundGetRxJava(PB_EI_Ticket.EITicketRefundGetReq req);

        /**
         * Ping has the same three-form layout as every other route. Nothing here makes it lighter
         * or treats it differently from the update calls.
         */
        @RpcMethodName("$POST /ehi/tutor_pro/ping")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_TUTORPRO.TutorProPingResp tutorProPingSync(PB_TUTORPRO.TutorProPingReq req);

        @RpcMethodName("$POST /ehi/tutor_pro/ping")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void tutorProPingAsync(PB_TUTORPRO.TutorProPingReq req, RpcCallback<PB_TUTORPRO.TutorProPingResp> callback);

        @RpcMethodName("$POST /ehi/tutor_pro/ping")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_TUTORPRO.TutorProPingResp> tutorProPingRxJava(PB_TUTORPRO.TutorProPingReq req);

        /**
         * The route spells unblock in lower case, while the Java names use UnBlock. Only the
         * string in RpcMethodName decides which path is called.
         */
        @RpcMethodName("$POST /ehi/community/unblock/user")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_H_EI_COMMUNITY.UnBlockUserResp unBlockUserSync(PB_H_EI_COMMUNITY.UnBlockUserReq req);

        @RpcMethodName("$POST /ehi/community/unblock/user")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void unBlockUserAsync(PB_H_EI_COMMUNITY.UnBlockUserReq req, RpcCallback<PB_H_EI_COMMUNITY.UnBlockUserResp> callback);

        @RpcMethodName("$POST /ehi/community/unblock/user")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_H_EI_COMMUNITY.UnBlockUserResp> unBlockUserRxJava(PB_H_EI_COMMUNITY.UnBlockUserReq req);

        /**
         * Unlocking an answer goes through the question route group, not the ticket or community
         * groups.
         */
        @RpcMethodName("$POST /ehi/question/unlock_answer")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_QUESTION.UnlockQuestionAnswerResp unlockQuestionAnswerSync(PB_QUESTION.UnlockQuestionAnswerReq req);

        @RpcMethodName("$POST /ehi/question/unlock_answer")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void unlockQuestionAnswerAsync(PB_QUESTION.UnlockQuestionAnswerReq req, RpcCallback<PB_QUESTION.UnlockQuestionAnswerResp> callback);

        @RpcMethodName("$POST /ehi/question/unlock_answer")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_QUESTION.UnlockQuestionAnswerResp> unlockQuestionAnswerRxJava(PB_QUESTION.UnlockQuestionAnswerReq req);

        /**
         * This is the only route in the interface declared with $GET; every other route uses
         * $POST. It still declares protobuf serialization for its request. Changing the verb
         * prefix changes the route string itself.
         */
        @RpcMethodName("$GET /ehi/user/settings/reminder/unsubscribe")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_IUserSettings.UnsubscribeReminderResp unsubscribeReminderSync(PB_IUserSettings.UnsubscribeReminderReq req);

        @RpcMethodName("$GET /ehi/user/settings/reminder/unsubscribe")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void unsubscribeReminderAsync(PB_IUserSettings.UnsubscribeReminderReq req, RpcCallback<PB_IUserSettings.UnsubscribeReminderResp> callback);

        @RpcMethodName("$GET /ehi/user/settings/reminder/unsubscribe")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_IUserSettings.UnsubscribeReminderResp> unsubscribeReminderRxJava(PB_IUserSettings.UnsubscribeReminderReq req);

        /**
         * The path names edit_tag, but the types are named UpdateBookmarkQuestion. The route
         * string and the type names do not follow each other.
         */
        @RpcMethodName("$POST /ehi/bookmark/question/edit_tag")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_Bookmark.UpdateBookmarkQuestionResp updateBookmarkQuestionSync(PB_EI_Bookmark.UpdateBookmarkQuestionReq req);

        @RpcMethodName("$POST /ehi/bookmark/question/edit_tag")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void updateBookmarkQuestionAsync(PB_EI_Bookmark.UpdateBookmarkQuestionReq req, RpcCallback<PB_EI_Bookmark.UpdateBookmarkQuestionResp> callback);

        @RpcMethodName("$POST /ehi/bookmark/question/edit_tag")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_Bookmark.UpdateBookmarkQuestionResp> updateBookmarkQuestionRxJava(PB_EI_Bookmark.UpdateBookmarkQuestionReq req);

        @RpcMethodName("$POST /ehi/note/update")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_NOTE.UpdateNoteResp updateNoteSync(PB_EI_NOTE.UpdateNoteReq req);

        @RpcMethodName("$POST /ehi/note/update")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void updateNoteAsync(PB_EI_NOTE.UpdateNoteReq req, RpcCallback<PB_EI_NOTE.UpdateNoteResp> callback);

        @RpcMethodName("$POST /ehi/note/update")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_NOTE.UpdateNoteResp> updateNoteRxJava(PB_EI_NOTE.UpdateNoteReq req);

        /**
         * This route and the question/update route below share the question prefix but use
         * separate request types. OCR text is not updated through UpdateQuestionReq.
         */
        @RpcMethodName("$POST /ehi/question/update_ocr_text")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_QUESTION.UpdateOcrTextResp updateOcrTextSync(PB_QUESTION.UpdateOcrTextReq req);

        @RpcMethodName("$POST /ehi/question/update_ocr_text")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void updateOcrTextAsync(PB_QUESTION.UpdateOcrTextReq req, RpcCallback<PB_QUESTION.UpdateOcrTextResp> callback);

        @RpcMethodName("$POST /ehi/question/update_ocr_text")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_QUESTION.UpdateOcrTextResp> updateOcrTextRxJava(PB_QUESTION.UpdateOcrTextReq req);

        @RpcMethodName("$POST /ehi/community/post/update")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_H_EI_COMMUNITY.UpdatePostResp updatePostSync(PB_H_EI_COMMUNITY.UpdatePostReq req);

        @RpcMethodName("$POST /ehi/community/post/update")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void updatePostAsync(PB_H_EI_COMMUNITY.UpdatePostReq req, RpcCallback<PB_H_EI_COMMUNITY.UpdatePostResp> callback);

        @RpcMethodName("$POST /ehi/community/post/update")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_H_EI_COMMUNITY.UpdatePostResp> updatePostRxJava(PB_H_EI_COMMUNITY.UpdatePostReq req);

        /**
         * The path is the generic question/update. Edits to the OCR text use their own
         * update_ocr_text route above.
         */
        @RpcMethodName("$POST /ehi/question/update")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_QUESTION.UpdateQuestionResp updateQuestionSync(PB_QUESTION.UpdateQuestionReq req);

        @RpcMethodName("$POST /ehi/question/update")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void updateQuestionAsync(PB_QUESTION.UpdateQuestionReq req, RpcCallback<PB_QUESTION.UpdateQuestionResp> callback);

        @RpcMethodName("$POST /ehi/question/update")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_QUESTION.UpdateQuestionResp> updateQuestionRxJava(PB_QUESTION.UpdateQuestionReq req);

        @RpcMethodName("$POST /ehi/user/update_grade")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_User.UpdateUserGradeResp updateUserGradeSync(PB_User.UpdateUserGradeReq req);

        @RpcMethodName("$POST /ehi/user/update_grade")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void updateUserGradeAsync(PB_User.UpdateUserGradeReq req, RpcCallback<PB_User.UpdateUserGradeResp> callback);

        @RpcMethodName("$POST /ehi/user/update_grade")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_User.UpdateUserGradeResp> updateUserGradeRxJava(PB_User.UpdateUserGradeReq req);

        /**
         * The path segment is ai_topic, while the types come from the ei_topic package.
         */
        @RpcMethodName("$POST /ehi/ai_topic/update_interests")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_Topic.UpdateUserInterestResp updateUserInterestSync(PB_EI_Topic.UpdateUserInterestReq req);

        @RpcMethodName("$POST /ehi/ai_topic/update_interests")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void updateUserInterestAsync(PB_EI_Topic.UpdateUserInterestReq req, RpcCallback<PB_EI_Topic.UpdateUserInterestResp> callback);

        @RpcMethodName("$POST /ehi/ai_topic/update_interests")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_Topic.UpdateUserInterestResp> updateUserInterestRxJava(PB_EI_Topic.UpdateUserInterestReq req);

        /**
         * For this route and the auth routes below, the forms are listed in the order Async,
         * RxJava, Sync. Order inside an interface has no effect; only the annotations and
         * signatures matter.
         */
        @RpcMethodName("$POST /ehi/spark/update_conf")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void updateUserSparkConfAsync(PB_EI_SPARK.UpdateUserSparkConfReq req, RpcCallback<PB_EI_SPARK.UpdateUserSparkConfResp> callback);

        @RpcMethodName("$POST /ehi/spark/update_conf")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_SPARK.UpdateUserSparkConfResp> updateUserSparkConfRxJava(PB_EI_SPARK.UpdateUserSparkConfReq req);

        @RpcMethodName("$POST /ehi/spark/update_conf")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_SPARK.UpdateUserSparkConfResp updateUserSparkConfSync(PB_EI_SPARK.UpdateUserSparkConfReq req);

        /**
         * Version one of upload auth uses the auth package's AuthReq/AuthResp. The later versions
         * use the common image-upload types instead.
         */
        @RpcMethodName("$POST /ehi/auth/upload")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void uploadAuthAsync(PB_Auth.AuthReq req, RpcCallback<PB_Auth.AuthResp> callback);

        @RpcMethodName("$POST /ehi/auth/upload")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_Auth.AuthResp> uploadAuthRxJava(PB_Auth.AuthReq req);

        @RpcMethodName("$POST /ehi/auth/upload")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_Auth.AuthResp uploadAuthSync(PB_Auth.AuthReq req);

        /**
         * upload_v2 and upload_v3 both take ImageUploadAuthReq. A change to that request type
         * reaches both routes at once.
         */
        @RpcMethodName("$POST /ehi/auth/upload_v2")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EHI_COMMON.ImageUploadAuthResp uploadAuthV2Sync(PB_EHI_COMMON.ImageUploadAuthReq req);

        @RpcMethodName("$POST /ehi/auth/upload_v2")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void uploadAuthV2Async(PB_EHI_COMMON.ImageUploadAuthReq req, RpcCallback<PB_EHI_COMMON.ImageUploadAuthResp> callback);

        @RpcMethodName("$POST /ehi/auth/upload_v2")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EHI_COMMON.ImageUploadAuthResp> uploadAuthV2RxJava(PB_EHI_COMMON.ImageUploadAuthReq req);

        /**
         * Same request type as upload_v2, but the response is EncryptedImageUploadAuthResp. Code
         * moving from v2 to v3 must switch to the other response type, not only change the route.
         */
        @RpcMethodName("$POST /ehi/auth/upload_v3")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EHI_COMMON.EncryptedImageUploadAuthResp uploadAuthV3Sync(PB_EHI_COMMON.ImageUploadAuthReq req);

        @RpcMethodName("$POST /ehi/auth/upload_v3")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void uploadAuthV3Async(PB_EHI_COMMON.ImageUploadAuthReq req, RpcCallback<PB_EHI_COMMON.EncryptedImageUploadAuthResp> callback);

        @RpcMethodName("$POST /ehi/auth/upload_v3")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EHI_COMMON.EncryptedImageUploadAuthResp> uploadAuthV3RxJava(PB_EHI_COMMON.ImageUploadAuthReq req);
/**
     * This final class holds no fields or methods of its own. It serves only as the enclosing name for
     * the HIServiceApi interface.
     */
/**
   * Every endpoint in this interface is declared three times. The Async form returns nothing and
   * reports only through its RpcCallback. The RxJava form returns an Observable. The Sync form
   * returns the response itself. All three must carry the same method name, flag and serialize
   * annotations. If one copy is edited alone, callers using that style reach a different path or
   * decode a different body from callers using the other two.
   */

    /**
     * The annotation string is "$POST", a space, then the path. Every method here uses POST. The
     * path is written out in full rather than taken from the Java method name, as the mismatched
     * pairs further down show. Renaming a Java method therefore leaves the path as it is, and
     * changing the path means changing this string on all three variants.
     */
    @RpcMethodName( "$POST /ehi/auth/upload_google_auth")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void uploadGoogleAuthAsync(
        PB_Auth.UploadGoogleAuthReq request,
        RpcCallback<PB_Auth.UploadGoogleAuthResp> callback
    );

    @RpcMethodName( "$POST /ehi/auth/upload_google_auth")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_Auth.UploadGoogleAuthResp> uploadGoogleAuthRxJava(
        PB_Auth.UploadGoogleAuthReq request
    );

    @RpcMethodName( "$POST /ehi/auth/upload_google_auth")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_Auth.UploadGoogleAuthResp uploadGoogleAuthSync(
        PB_Auth.UploadGoogleAuthReq request
    );

    /**
     * The method name reads useTicket while the path reads ticket/use. The request class carries
     * an EI prefix that the method name does not.
     */
    @RpcMethodName( "$POST /ehi/ticket/use")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void useTicketAsync(
        PB_EI_Ticket.EIUseTicketReq request,
        RpcCallback<PB_EI_Ticket.EIUseTicketResp> callback
    );

    @RpcMethodName( "$POST /ehi/ticket/use")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_Ticket.EIUseTicketResp> useTicketRxJava(
        PB_EI_Ticket.EIUseTicketReq request
    );

    @RpcMethodName( "$POST /ehi/ticket/use")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_Ticket.EIUseTicketResp useTicketSync(
        PB_EI_Ticket.EIUseTicketReq request
    );

    /**
     * The path is under /ehi/user/, next to check_in and check_out, but the message types come
     * from the user settings proto rather than the user proto.
     */
    @RpcMethodName( "$POST /ehi/user/feature/used")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void usedFeatureAsync(
        PB_IUserSettings.UsedFeatureReq request,
        RpcCallback<PB_IUserSettings.UsedFeatureResp> callback
    );

    @RpcMethodName( "$POST /ehi/user/feature/used")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_IUserSettings.UsedFeatureResp> usedFeatureRxJava(
        PB_IUserSettings.UsedFeatureReq request
    );

    @RpcMethodName( "$POST /ehi/user/feature/used")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_IUserSettings.UsedFeatureResp usedFeatureSync(
        PB_IUserSettings.UsedFeatureReq request
    );

    @RpcMethodName( "$POST /ehi/user/check_in")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void userCheckInAsync(
        PB_User.UserCheckInReq request,
        RpcCallback<PB_User.UserCheckInResp> callback
    );

    @RpcMethodName( "$POST /ehi/user/check_in")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_User.UserCheckInResp> userCheckInRxJava(
        PB_User.UserCheckInReq request
    );

    @RpcMethodName( "$POST /ehi/user/check_in")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_User.UserCheckInResp userCheckInSync(
        PB_User.UserCheckInReq request
    );

    @RpcMethodName( "$POST /ehi/user/check_out")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void userCheckOutAsync(
        PB_User.UserCheckOutReq request,
        RpcCallback<PB_User.UserCheckOutResp> callback
    );

    @RpcMethodName( "$POST /ehi/user/check_out")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_User.UserCheckOutResp> userCheckOutRxJava(
        PB_User.UserCheckOutReq request
    );

    @RpcMethodName( "$POST /ehi/user/check_out")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_User.UserCheckOutResp userCheckOutSync(
        PB_User.UserCheckOutReq request
    );

    @RpcMethodName( "$POST /ehi/team/create")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void userCreateTeamAsync(
        PB_TEAM_TICKETS_NEEDLESS.UserCreateTeamReq request,
        RpcCallback<PB_TEAM_TICKETS_NEEDLESS.UserCreateTeamResp> callback
    );

    @RpcMethodName( "$POST /ehi/team/create")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_TEAM_TICKETS_NEEDLESS.UserCreateTeamResp> userCreateTeamRxJava(
        PB_TEAM_TICKETS_NEEDLESS.UserCreateTeamReq request
    );

    @RpcMethodName( "$POST /ehi/team/create")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_TEAM_TICKETS_NEEDLESS.UserCreateTeamResp userCreateTeamSync(
        PB_TEAM_TICKETS_NEEDLESS.UserCreateTeamReq request
    );

    @RpcMethodName( "$POST /ehi/team/join")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void userJoinTeamAsync(
        PB_TEAM_TICKETS_NEEDLESS.UserJoinTeamReq request,
        RpcCallback<PB_TEAM_TICKETS_NEEDLESS.UserJoinTeamResp> callback
    );

    @RpcMethodName( "$POST /ehi/team/join")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_TEAM_TICKETS_NEEDLESS.UserJoinTeamResp> userJoinTeamRxJava(
        PB_TEAM_TICKETS_NEEDLESS.UserJoinTeamReq request
    );

    @RpcMethodName( "$POST /ehi/team/join")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_TEAM_TICKETS_NEEDLESS.UserJoinTeamResp userJoinTeamSync(
        PB_TEAM_TICKETS_NEEDLESS.UserJoinTeamReq request
    );

    /**
     * The path /ehi/team/help does not spell out the method name userJoinTeamToHelp. It sits
     * beside /ehi/team/create and /ehi/team/join, and all three take message types from the same
     * TEAM_TICKETS_NEEDLESS proto.
     */
    @RpcMethodName( "$POST /ehi/team/help")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void userJoinTeamToHelpAsync(
        PB_TEAM_TICKETS_NEEDLESS.UserJoinTeamToHelpReq request,
        RpcCallback<PB_TEAM_TICKETS_NEEDLESS.UserJoinTeamToHelpResp> callback
    );

    @RpcMethodName( "$POST /ehi/team/help")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_TEAM_TICKETS_NEEDLESS.UserJoinTeamToHelpResp> userJoinTeamToHelpRxJava(
        PB_TEAM_TICKETS_NEEDLESS.UserJoinTeamToHelpReq request
    );

    @RpcMethodName( "$POST /ehi/team/help")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_TEAM_TICKETS_NEEDLESS.UserJoinTeamToHelpResp userJoinTeamToHelpSync(
        PB_TEAM_TICKETS_NEEDLESS.UserJoinTeamToHelpReq request
    );

    @RpcMethodName( "$POST /ehi/spark/user_records")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void userSparkRecordsAsync(
        PB_EI_SPARK.UserSparkRecordsReq request,
        RpcCallback<PB_EI_SPARK.UserSparkRecordsResp> callback
    );

    @RpcMethodName( "$POST /ehi/spark/user_records")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_SPARK.UserSparkRecordsResp> userSparkRecordsRxJava(
        PB_EI_SPARK.UserSparkRecordsReq request
    );

    @RpcMethodName( "$POST /ehi/spark/user_records")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_SPARK.UserSparkRecordsResp userSparkRecordsSync(
        PB_EI_SPARK.UserSparkRecordsReq request
    );

    @RpcMethodName( "$POST /ehi/school_email/verify")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void verifySchoolEmailAsync(
        PB_Invitation.VerifySchoolEmailReq request,
        RpcCallback<PB_Invitation.VerifySchoolEmailResp> callback
    );

    @RpcMethodName( "$POST /ehi/school_email/verify")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_Invitation.VerifySchoolEmailResp> verifySchoolEmailRxJava(
        PB_Invitation.VerifySchoolEmailReq request
    );

    @RpcMethodName( "$POST /ehi/school_email/verify")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_Invitation.VerifySchoolEmailResp verifySchoolEmailSync(
        PB_Invitation.VerifySchoolEmailReq request
    );

    @RpcMethodName( "$POST /ehi/commerce/video/detail")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void videoDetailAsync(
        PB_EI_COMMERCE_VIDEO.VideoDetailReq request,
        RpcCallback<PB_EI_COMMERCE_VIDEO.VideoDetailResp> callback
    );

    @RpcMethodName( "$POST /ehi/commerce/video/detail")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_VIDEO.VideoDetailResp> videoDetailRxJava(
        PB_EI_COMMERCE_VIDEO.VideoDetailReq request
    );

    @RpcMethodName( "$POST /ehi/commerce/video/detail")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_VIDEO.VideoDetailResp videoDetailSync(
        PB_EI_COMMERCE_VIDEO.VideoDetailReq request
    );

    @RpcMethodName( "$POST /ehi/community/comment/vote")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void voteCommentAsync(
        PB_H_EI_COMMUNITY.VoteCommentReq request,
        RpcCallback<PB_H_EI_COMMUNITY.VoteCommentResp> callback
    );

    @RpcMethodName( "$POST /ehi/community/comment/vote")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_H_EI_COMMUNITY.VoteCommentResp> voteCommentRxJava(
        PB_H_EI_COMMUNITY.VoteCommentReq request
    );

    @RpcMethodName( "$POST /ehi/community/comment/vote")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_H_EI_COMMUNITY.VoteCommentResp voteCommentSync(
        PB_H_EI_COMMUNITY.VoteCommentReq request
    );

    /**
     * The two trade-initiation endpoints differ only in the path segment and message types:
     * init_aggregate_trade here, init_iap_trade below. Keep each request class paired with its own
     * path.
     */
    @RpcMethodName( "$POST /ehi/web/commerce/init_aggregate_trade")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void webAggregateInitTradeAsync(
        PB_EI_COMMERCE_ORDER.WebAggregateInitTradeReq request,
        RpcCallback<PB_EI_COMMERCE_ORDER.WebAggregateInitTradeResp> callback
    );

    @RpcMethodName( "$POST /ehi/web/commerce/init_aggregate_trade")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_ORDER.WebAggregateInitTradeResp> webAggregateInitTradeRxJava(
        PB_EI_COMMERCE_ORDER.WebAggregateInitTradeReq request
    );

    @RpcMethodName( "$POST /ehi/web/commerce/init_aggregate_trade")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_ORDER.WebAggregateInitTradeResp webAggregateInitTradeSync(
        PB_EI_COMMERCE_ORDER.WebAggregateInitTradeReq request
    );

    /**
     * This path sits directly under /ehi/web/, without the commerce segment used by
     * init_aggregate_trade and init_iap_trade. Its request class ends in Request where every other
     * request class here ends in Req.
     */
    @RpcMethodName( "$POST /ehi/web/create_order")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void webCreateOrderAsync(
        PB_EI_COMMERCE_ORDER.WebCreateOrderRequest request,
        RpcCallback<PB_EI_COMMERCE_ORDER.WebCreateOrderResp> callback
    );

    @RpcMethodName( "$POST /ehi/web/create_order")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_ORDER.WebCreateOrderResp> webCreateOrderRxJava(
        PB_EI_COMMERCE_ORDER.WebCreateOrderRequest request
    );

    @RpcMethodName( "$POST /ehi/web/create_order")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_ORDER.WebCreateOrderResp webCreateOrderSync(
        PB_EI_COMMERCE_ORDER.WebCreateOrderRequest request
    );

    /**
     * The path is get_nonce while the method name is webGenDropInSdkNonce. Match this call to
     * server routes by the path string, not by the method name.
     */
    @RpcMethodName( "$POST /ehi/web/get_nonce")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void webGenDropInSdkNonceAsync(
        PB_EI_COMMERCE_ORDER.WebGenDropInSdkNonceReq request,
        RpcCallback<PB_EI_COMMERCE_ORDER.WebGenDropInSdkNonceResp> callback
    );

    @RpcMethodName( "$POST /ehi/web/get_nonce")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_ORDER.WebGenDropInSdkNonceResp> webGenDropInSdkNonceRxJava(
        PB_EI_COMMERCE_ORDER.WebGenDropInSdkNonceReq request
    );

    @RpcMethodName( "$POST /ehi/web/get_nonce")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_ORDER.WebGenDropInSdkNonceResp webGenDropInSdkNonceSync(
        PB_EI_COMMERCE_ORDER.WebGenDropInSdkNonceReq request
    );

    /**
     * The order result path is nested one level deeper, under /ehi/web/order/, than create_order,
     * which sits directly under /ehi/web/.
     */
    @RpcMethodName( "$POST /ehi/web/order/result")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void webGetOrderResultAsync(
        PB_EI_COMMERCE_ORDER.WebGetOrderResultReq request,
        RpcCallback<PB_EI_COMMERCE_ORDER.WebGetOrderResultResp> callback
    );

    @RpcMethodName( "$POST /ehi/web/order/result")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_ORDER.WebGetOrderResultResp> webGetOrderResultRxJava(
        PB_EI_COMMERCE_ORDER.WebGetOrderResultReq request
    );

    @RpcMethodName( "$POST /ehi/web/order/result")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_ORDER.WebGetOrderResultResp webGetOrderResultSync(
        PB_EI_COMMERCE_ORDER.WebGetOrderResultReq request
    );

    @RpcMethodName( "$POST /ehi/web/commerce/init_iap_trade")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void webIapInitTradeAsync(
        PB_EI_COMMERCE_ORDER.WebIapInitTradeReq request,
        RpcCallback<PB_EI_COMMERCE_ORDER.WebIapInitTradeResp> callback
    );

    @RpcMethodName( "$POST /ehi/web/commerce/init_iap_trade")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_ORDER.WebIapInitTradeResp> webIapInitTradeRxJava(
        PB_EI_COMMERCE_ORDER.WebIapInitTradeReq request
    );

    @RpcMethodName( "$POST /ehi/web/commerce/init_iap_trade")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_ORDER.WebIapInitTradeResp webIapInitTradeSync(
        PB_EI_COMMERCE_ORDER.WebIapInitTradeReq request
    );

    /**
     * Cancel and reactivate share the /ehi/web/plus/ prefix and take message types from the same
     * commerce order proto as the other web order calls.
     */
    @RpcMethodName( "$POST /ehi/web/plus/cancel_subs")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void webSubscriptionCancelAsync(
        PB_EI_COMMERCE_ORDER.WebSubscriptionCancelReq request,
        RpcCallback<PB_EI_COMMERCE_ORDER.WebSubscriptionCancelResp> callback
    );

    @RpcMethodName( "$POST /ehi/web/plus/cancel_subs")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_ORDER.WebSubscriptionCancelResp> webSubscriptionCancelRxJava(
        PB_EI_COMMERCE_ORDER.WebSubscriptionCancelReq request
    );

    @RpcMethodName( "$POST /ehi/web/plus/cancel_subs")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_ORDER.WebSubscriptionCancelResp webSubscriptionCancelSync(
        PB_EI_COMMERCE_ORDER.WebSubscriptionCancelReq request
    );

    /**
     * The path spells reactive_subs in lower case, while the method and message names spell
     * ReActive. The two spellings are independent, so searching for one will not find the other.
     */
    @RpcMethodName( "$POST /ehi/web/plus/reactive_subs")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void webSubscriptionReActiveAsync(
        PB_EI_COMMERCE_ORDER.WebSubscriptionReActiveReq request,
        RpcCallback<PB_EI_COMMERCE_ORDER.WebSubscriptionReActiveResp> callback
    );

    @RpcMethodName( "$POST /ehi/web/plus/reactive_subs")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_ORDER.WebSubscriptionReActiveResp> webSubscriptionReActiveRxJava(
        PB_EI_COMMERCE_ORDER.WebSubscriptionReActiveReq request
    );

    @RpcMethodName( "$POST /ehi/web/plus/reactive_subs")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_ORDER.WebSubscriptionReActiveResp webSubscriptionReActiveSync(
        PB_EI_COMMERCE_ORDER.WebSubscriptionReActiveReq request
    );
    }
}
