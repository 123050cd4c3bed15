package com.welsato.h.service.proto;

import com.bytedance.rpc.serialize.SerializeType;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$VoteCommentReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$VoteCommentResp;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$ActivityAddTicketsReq;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$ActivityAddTicketsResp;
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
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ORDER$WebAggregateInitTradeReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ORDER$WebAggregateInitTradeResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ORDER$WebCreateOrderRequest;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ORDER$WebCreateOrderResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ORDER$WebGenDropInSdkNonceReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ORDER$WebGenDropInSdkNonceResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ORDER$WebGetOrderResultReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ORDER$WebGetOrderResultResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ORDER$WebIapInitTradeReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ORDER$WebIapInitTradeResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ORDER$WebSubscriptionCancelReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ORDER$WebSubscriptionCancelResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ORDER$WebSubscriptionReActiveReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ORDER$WebSubscriptionReActiveResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO$VideoDetailReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO$VideoDetailResp;
import com.welsato.h.ei_spark.proto.PB_EI_SPARK$UserSparkRecordsReq;
import com.welsato.h.ei_spark.proto.PB_EI_SPARK$UserSparkRecordsResp;
import com.welsato.h.invitation.proto.PB_Invitation$AcquireInvitationCodeReq;
import com.welsato.h.invitation.proto.PB_Invitation$AcquireInvitationCodeResp;
import com.welsato.h.invitation.proto.PB_Invitation$VerifySchoolEmailReq;
import com.welsato.h.invitation.proto.PB_Invitation$VerifySchoolEmailResp;
import com.welsato.h.team.tickets.needless.proto.PB_TEAM_TICKETS_NEEDLESS$UserCreateTeamReq;
import com.welsato.h.team.tickets.needless.proto.PB_TEAM_TICKETS_NEEDLESS$UserCreateTeamResp;
import com.welsato.h.team.tickets.needless.proto.PB_TEAM_TICKETS_NEEDLESS$UserJoinTeamReq;
import com.welsato.h.team.tickets.needless.proto.PB_TEAM_TICKETS_NEEDLESS$UserJoinTeamResp;
import com.welsato.h.team.tickets.needless.proto.PB_TEAM_TICKETS_NEEDLESS$UserJoinTeamToHelpReq;
import com.welsato.h.team.tickets.needless.proto.PB_TEAM_TICKETS_NEEDLESS$UserJoinTeamToHelpResp;

import annotations.RpcFlag;
import annotations.RpcMethodName;
import annotations.RpcSerialize;

import io.reactivex.Observable;

import callbacks.RpcCallback;

/**
 * Static facade over getApi(). Every method forwards its argument unchanged and returns whatever
 * the delegate returns. It adds no null check, retry or thread switch, so a null request reaches
 * the delegate as-is. The class is final and all members are static, so it is used without an
 * instance.
 */
public final class Pb_I_Service {

    /**
     * Callback form. The result arrives through the callback rather than a return value, and this
     * method returns as soon as the delegate call returns.
     */
    public static void userCreateTeamAsync(PB_TEAM_TICKETS_NEEDLESS$UserCreateTeamReq req, RpcCallback<PB_TEAM_TICKETS_NEEDLESS$UserCreateTeamResp> callback) {
        getApi().userCreateTeamAsync(req, callback);
    }

    /**
     * Observable form. The wrapper returns the delegate's Observable directly and does not
     * subscribe, so what happens before subscription is up to that Observable.
     */
    public static Observable<PB_TEAM_TICKETS_NEEDLESS$UserCreateTeamResp> userCreateTeamRxJava(PB_TEAM_TICKETS_NEEDLESS$UserCreateTeamReq req) {
        return getApi().userCreateTeamRxJava(req);
    }

    /**
     * Blocking form. It returns the response itself, so it holds the calling thread until the
     * delegate produces a result or throws, and any exception propagates to the caller unchanged.
     */
    public static PB_TEAM_TICKETS_NEEDLESS$UserCreateTeamResp userCreateTeamSync(PB_TEAM_TICKETS_NEEDLESS$UserCreateTeamReq req) {
        return getApi().userCreateTeamSync(req);
    }

    public static void userJoinTeamAsync(PB_TEAM_TICKETS_NEEDLESS$UserJoinTeamReq req, RpcCallback<PB_TEAM_TICKETS_NEEDLESS$UserJoinTeamResp> callback) {
        getApi().userJoinTeamAsync(req, callback);
    }

    public static Observable<PB_TEAM_TICKETS_NEEDLESS$UserJoinTeamResp> userJoinTeamRxJava(PB_TEAM_TICKETS_NEEDLESS$UserJoinTeamReq req) {
        return getApi().userJoinTeamRxJava(req);
    }

    public static PB_TEAM_TICKETS_NEEDLESS$UserJoinTeamResp userJoinTeamSync(PB_TEAM_TICKETS_NEEDLESS$UserJoinTeamReq req) {
        return getApi().userJoinTeamSync(req);
    }

    /**
     * This is a separate call from userJoinTeam, with its own request and response types. One
     * message cannot be passed to the other method.
     */
    public static void userJoinTeamToHelpAsync(PB_TEAM_TICKETS_NEEDLESS$UserJoinTeamToHelpReq req, RpcCallback<PB_TEAM_TICKETS_NEEDLESS$UserJoinTeamToHelpResp> callback) {
        getApi().userJoinTeamToHelpAsync(req, callback);
    }

    public static Observable<PB_TEAM_TICKETS_NEEDLESS$UserJoinTeamToHelpResp> userJoinTeamToHelpRxJava(PB_TEAM_TICKETS_NEEDLESS$UserJoinTeamToHelpReq req) {
        return getApi().userJoinTeamToHelpRxJava(req);
    }

    public static PB_TEAM_TICKETS_NEEDLESS$UserJoinTeamToHelpResp userJoinTeamToHelpSync(PB_TEAM_TICKETS_NEEDLESS$UserJoinTeamToHelpReq req) {
        return getApi().userJoinTeamToHelpSync(req);
    }

    /**
     * Spark record lookups use the PB_EI_SPARK messages. Like every wrapper here, the three forms
     * differ only in how the result is delivered, not in what is sent.
     */
    public static void userSparkRecordsAsync(PB_EI_SPARK$UserSparkRecordsReq req, RpcCallback<PB_EI_SPARK$UserSparkRecordsResp> callback) {
        getApi().userSparkRecordsAsync(req, callback);
    }

    public static Observable<PB_EI_SPARK$UserSparkRecordsResp> userSparkRecordsRxJava(PB_EI_SPARK$UserSparkRecordsReq req) {
        return getApi().userSparkRecordsRxJava(req);
    }

    public static PB_EI_SPARK$UserSparkRecordsResp userSparkRecordsSync(PB_EI_SPARK$UserSparkRecordsReq req) {
        return getApi().userSparkRecordsSync(req);
    }

    /**
     * This uses the same PB_Invitation message set as acquireInvitationCode in the interface
     * below.
     */
    public static void verifySchoolEmailAsync(PB_Invitation$VerifySchoolEmailReq req, RpcCallback<PB_Invitation$VerifySchoolEmailResp> callback) {
        getApi().verifySchoolEmailAsync(req, callback);
    }

    public static Observable<PB_Invitation$VerifySchoolEmailResp> verifySchoolEmailRxJava(PB_Invitation$VerifySchoolEmailReq req) {
        return getApi().verifySchoolEmailRxJava(req);
    }

    public static PB_Invitation$VerifySchoolEmailResp verifySchoolEmailSync(PB_Invitation$VerifySchoolEmailReq req) {
        return getApi().verifySchoolEmailSync(req);
    }

    public static void videoDetailAsync(PB_EI_COMMERCE_VIDEO$VideoDetailReq req, RpcCallback<PB_EI_COMMERCE_VIDEO$VideoDetailResp> callback) {
        getApi().videoDetailAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_VIDEO$VideoDetailResp> videoDetailRxJava(PB_EI_COMMERCE_VIDEO$VideoDetailReq req) {
        return getApi().videoDetailRxJava(req);
    }

    public static PB_EI_COMMERCE_VIDEO$VideoDetailResp videoDetailSync(PB_EI_COMMERCE_VIDEO$VideoDetailReq req) {
        return getApi().videoDetailSync(req);
    }

    public static void voteCommentAsync(PB_H_EI_COMMUNITY$VoteCommentReq req, RpcCallback<PB_H_EI_COMMUNITY$VoteCommentResp> callback) {
        getApi().voteCommentAsync(req, callback);
    }

    public static Observable<PB_H_EI_COMMUNITY$VoteCommentResp> voteCommentRxJava(PB_H_EI_COMMUNITY$VoteCommentReq req) {
        return getApi().voteCommentRxJava(req);
    }

    public static PB_H_EI_COMMUNITY$VoteCommentResp voteCommentSync(PB_H_EI_COMMUNITY$VoteCommentReq req) {
        return getApi().voteCommentSync(req);
    }

    /**
     * The web order calls from here to webSubscriptionReActive share the PB_EI_COMMERCE_ORDER
     * message set, and each repeats the same Async, RxJava and Sync triple.
     */
    public static void webAggregateInitTradeAsync(PB_EI_COMMERCE_ORDER$WebAggregateInitTradeReq req, RpcCallback<PB_EI_COMMERCE_ORDER$WebAggregateInitTradeResp> callback) {
        getApi().webAggregateInitTradeAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_ORDER$WebAggregateInitTradeResp> webAggregateInitTradeRxJava(PB_EI_COMMERCE_ORDER$WebAggregateInitTradeReq req) {
        return getApi().webAggregateInitTradeRxJava(req);
    }

    public static PB_EI_COMMERCE_ORDER$WebAggregateInitTradeResp webAggregateInitTradeSync(PB_EI_COMMERCE_ORDER$WebAggregateInitTradeReq req) {
        return getApi().webAggregateInitTradeSync(req);
    }

    /**
     * This RPC takes WebCreateOrderRequest, not a ...Req type like its neighbours, and the
     * parameter is named request. Callers must build that exact class.
     */
    public static void webCreateOrderAsync(PB_EI_COMMERCE_ORDER$WebCreateOrderRequest request, RpcCallback<PB_EI_COMMERCE_ORDER$WebCreateOrderResp> callback) {
        getApi().webCreateOrderAsync(request, callback);
    }

    public static Observable<PB_EI_COMMERCE_ORDER$WebCreateOrderResp> webCreateOrderRxJava(PB_EI_COMMERCE_ORDER$WebCreateOrderRequest request) {
        return getApi().webCreateOrderRxJava(request);
    }

    public static PB_EI_COMMERCE_ORDER$WebCreateOrderResp webCreateOrderSync(PB_EI_COMMERCE_ORDER$WebCreateOrderRequest request) {
        return getApi().webCreateOrderSync(request);
    }

    public static void webGenDropInSdkNonceAsync(PB_EI_COMMERCE_ORDER$WebGenDropInSdkNonceReq req, RpcCallback<PB_EI_COMMERCE_ORDER$WebGenDropInSdkNonceResp> callback) {
        getApi().webGenDropInSdkNonceAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_ORDER$WebGenDropInSdkNonceResp> webGenDropInSdkNonceRxJava(PB_EI_COMMERCE_ORDER$WebGenDropInSdkNonceReq req) {
        return getApi().webGenDropInSdkNonceRxJava(req);
    }

    public static PB_EI_COMMERCE_ORDER$WebGenDropInSdkNonceResp webGenDropInSdkNonceSync(PB_EI_COMMERCE_ORDER$WebGenDropInSdkNonceReq req) {
        return getApi().webGenDropInSdkNonceSync(req);
    }

    public static void webGetOrderResultAsync(PB_EI_COMMERCE_ORDER$WebGetOrderResultReq req, RpcCallback<PB_EI_COMMERCE_ORDER$WebGetOrderResultResp> callback) {
        getApi().webGetOrderResultAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_ORDER$WebGetOrderResultResp> webGetOrderResultRxJava(PB_EI_COMMERCE_ORDER$WebGetOrderResultReq req) {
        return getApi().webGetOrderResultRxJava(req);
    }

    public static PB_EI_COMMERCE_ORDER$WebGetOrderResultResp webGetOrderResultSync(PB_EI_COMMERCE_ORDER$WebGetOrderResultReq req) {
        return getApi().webGetOrderResultSync(req);
    }

    public static void webIapInitTradeAsync(PB_EI_COMMERCE_ORDER$WebIapInitTradeReq req, RpcCallback<PB_EI_COMMERCE_ORDER$WebIapInitTradeResp> callback) {
        getApi().webIapInitTradeAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_ORDER$WebIapInitTradeResp> webIapInitTradeRxJava(PB_EI_COMMERCE_ORDER$WebIapInitTradeReq req) {
        return getApi().webIapInitTradeRxJava(req);
    }

    public static PB_EI_COMMERCE_ORDER$WebIapInitTradeResp webIapInitTradeSync(PB_EI_COMMERCE_ORDER$WebIapInitTradeReq req) {
        return getApi().webIapInitTradeSync(req);
    }

    public static void webSubscriptionCancelAsync(PB_EI_COMMERCE_ORDER$WebSubscriptionCancelReq req, RpcCallback<PB_EI_COMMERCE_ORDER$WebSubscriptionCancelResp> callback) {
        getApi().webSubscriptionCancelAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_ORDER$WebSubscriptionCancelResp> webSubscriptionCancelRxJava(PB_EI_COMMERCE_ORDER$WebSubscriptionCancelReq req) {
        return getApi().webSubscriptionCancelRxJava(req);
    }

    public static PB_EI_COMMERCE_ORDER$WebSubscriptionCancelResp webSubscriptionCancelSync(PB_EI_COMMERCE_ORDER$WebSubscriptionCancelReq req) {
        return getApi().webSubscriptionCancelSync(req);
    }

    /**
     * "ReActive" is kept exactly as in the request and response type names, so the wrapper names
     * match the generated messages.
     */
    public static void webSubscriptionReActiveAsync(PB_EI_COMMERCE_ORDER$WebSubscriptionReActiveReq req, RpcCallback<PB_EI_COMMERCE_ORDER$WebSubscriptionReActiveResp> callback) {
        getApi().webSubscriptionReActiveAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_ORDER$WebSubscriptionReActiveResp> webSubscriptionReActiveRxJava(PB_EI_COMMERCE_ORDER$WebSubscriptionReActiveReq req) {
        return getApi().webSubscriptionReActiveRxJava(req);
    }

    public static PB_EI_COMMERCE_ORDER$WebSubscriptionReActiveResp webSubscriptionReActiveSync(PB_EI_COMMERCE_ORDER$WebSubscriptionReActiveReq req) {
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
        void aDCashAsync(PB_EI_COMMERCE_AD$ADCashReq req, RpcCallback<PB_EI_COMMERCE_AD$ADCashResp> callback);

        @RpcFlag(
            true
        )
        @RpcMethodName("$POST /ehi/ad/cash")
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_COMMERCE_AD$ADCashResp> aDCashRxJava(PB_EI_COMMERCE_AD$ADCashReq req);

        @RpcFlag(
            true
        )
        @RpcMethodName("$POST /ehi/ad/cash")
        @RpcSerialize(SerializeType.PB)
        PB_EI_COMMERCE_AD$ADCashResp aDCashSync(PB_EI_COMMERCE_AD$ADCashReq req);

        @RpcFlag(
            true
        )
        @RpcMethodName("$POST /ehi/ad/config")
        @RpcSerialize(SerializeType.PB)
        void aDConfigAsync(PB_EI_COMMERCE_AD$ADConfigReq req, RpcCallback<PB_EI_COMMERCE_AD$ADConfigResp> callback);

        @RpcFlag(
            true
        )
        @RpcMethodName("$POST /ehi/ad/config")
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_COMMERCE_AD$ADConfigResp> aDConfigRxJava(PB_EI_COMMERCE_AD$ADConfigReq req);

        @RpcFlag(
            true
        )
        @RpcMethodName("$POST /ehi/ad/config")
        @RpcSerialize(SerializeType.PB)
        PB_EI_COMMERCE_AD$ADConfigResp aDConfigSync(PB_EI_COMMERCE_AD$ADConfigReq req);

        @RpcFlag(
            true
        )
        @RpcMethodName("$POST /ehi/ad/finish_watch")
        @RpcSerialize(SerializeType.PB)
        void aDFinishWatchAsync(PB_EI_COMMERCE_AD$ADFinishWatchReq req, RpcCallback<PB_EI_COMMERCE_AD$ADFinishWatchResp> callback);

        @RpcFlag(
            true
        )
        @RpcMethodName("$POST /ehi/ad/finish_watch")
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_COMMERCE_AD$ADFinishWatchResp> aDFinishWatchRxJava(PB_EI_COMMERCE_AD$ADFinishWatchReq req);

        @RpcFlag(
            true
        )
        @RpcMethodName("$POST /ehi/ad/finish_watch")
        @RpcSerialize(SerializeType.PB)
        PB_EI_COMMERCE_AD$ADFinishWatchResp aDFinishWatchSync(PB_EI_COMMERCE_AD$ADFinishWatchReq req);

        @RpcFlag(
            true
        )
        @RpcMethodName("$POST /ehi/ad/point_migration")
        @RpcSerialize(SerializeType.PB)
        void aDPointMigrationAsync(PB_EI_COMMERCE_AD$ADPointMigrationReq req, RpcCallback<PB_EI_COMMERCE_AD$ADPointMigrationResp> callback);

        @RpcFlag(
            true
        )
        @RpcMethodName("$POST /ehi/ad/point_migration")
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_COMMERCE_AD$ADPointMigrationResp> aDPointMigrationRxJava(PB_EI_COMMERCE_AD$ADPointMigrationReq req);

        @RpcFlag(
            true
        )
        @RpcMethodName("$POST /ehi/ad/point_migration")
        @RpcSerialize(SerializeType.PB)
        PB_EI_COMMERCE_AD$ADPointMigrationResp aDPointMigrationSync(PB_EI_COMMERCE_AD$ADPointMigrationReq req);

        @RpcFlag(
            true
        )
        @RpcMethodName("$POST /ehi/ad/unlock_answer")
        @RpcSerialize(SerializeType.PB)
        void aDUnlockAnswerAsync(PB_EI_COMMERCE_AD$ADUnlockAnswerReq req, RpcCallback<PB_EI_COMMERCE_AD$ADUnlockAnswerResp> callback);

        @RpcFlag(
            true
        )
        @RpcMethodName("$POST /ehi/ad/unlock_answer")
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_COMMERCE_AD$ADUnlockAnswerResp> aDUnlockAnswerRxJava(PB_EI_COMMERCE_AD$ADUnlockAnswerReq req);

        @RpcFlag(
            true
        )
        @RpcMethodName("$POST /ehi/ad/unlock_answer")
        @RpcSerialize(SerializeType.PB)
        PB_EI_COMMERCE_AD$ADUnlockAnswerResp aDUnlockAnswerSync(PB_EI_COMMERCE_AD$ADUnlockAnswerReq req);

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
        void aDWatchProgressAsync(PB_EI_COMMERCE_AD$ADWatchProgressReq req, RpcCallback<PB_EI_COMMERCE_AD$ADWatchProgressResp> callback);

        @RpcFlag(
            true
        )
        @RpcMethodName("$POST /ehi/ad/watch_process")
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_COMMERCE_AD$ADWatchProgressResp> aDWatchProgressRxJava(PB_EI_COMMERCE_AD$ADWatchProgressReq req);

        @RpcFlag(
            true
        )
        @RpcMethodName("$POST /ehi/ad/watch_process")
        @RpcSerialize(SerializeType.PB)
        PB_EI_COMMERCE_AD$ADWatchProgressResp aDWatchProgressSync(PB_EI_COMMERCE_AD$ADWatchProgressReq req);

        /**
         * The invitation route sits under /ehi/invitation rather than /ehi/ad. Only the path
         * string decides which server handler is reached, not the Java method name.
         */
        @RpcFlag(
            true
        )
        @RpcMethodName("$POST /ehi/invitation/code/acquire")
        @RpcSerialize(SerializeType.PB)
        void acquireInvitationCodeAsync(PB_Invitation$AcquireInvitationCodeReq req, RpcCallback<PB_Invitation$AcquireInvitationCodeResp> callback);

        @RpcFlag(
            true
        )
        @RpcMethodName("$POST /ehi/invitation/code/acquire")
        @RpcSerialize(SerializeType.PB)
        Observable<PB_Invitation$AcquireInvitationCodeResp> acquireInvitationCodeRxJava(PB_Invitation$AcquireInvitationCodeReq req);

        @RpcFlag(
            true
        )
        @RpcMethodName("$POST /ehi/invitation/code/acquire")
        @RpcSerialize(SerializeType.PB)
        PB_Invitation$AcquireInvitationCodeResp acquireInvitationCodeSync(PB_Invitation$AcquireInvitationCodeReq req);

        /**
         * Only the callback form of this RPC is declared in the interface. No RxJava or blocking
         * variant exists here to keep in step.
         */
        @RpcFlag(
            true
        )
        @RpcMethodName("$POST /ehi/activity/tickets/add")
        @RpcSerialize(SerializeType.PB)
        void activityAddTicketsAsync(PB_EI_Activity$ActivityAddTicketsReq req, RpcCallback<PB_EI_Activity$ActivityAddTicketsResp> callback);
    }
}
