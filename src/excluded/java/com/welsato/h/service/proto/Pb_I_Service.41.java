package com.welsato.h.service.proto;

import com.bytedance.rpc.serialize.SerializeType;
import com.welsato.h.auth.proto.PB_Auth$UploadGoogleAuthReq;
import com.welsato.h.auth.proto.PB_Auth$UploadGoogleAuthResp;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$VoteCommentReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$VoteCommentResp;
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
import com.welsato.h.ei_ticket.proto.PB_EI_Ticket$EIUseTicketReq;
import com.welsato.h.ei_ticket.proto.PB_EI_Ticket$EIUseTicketResp;
import com.welsato.h.invitation.proto.PB_Invitation$VerifySchoolEmailReq;
import com.welsato.h.invitation.proto.PB_Invitation$VerifySchoolEmailResp;
import com.welsato.h.team.tickets.needless.proto.PB_TEAM_TICKETS_NEEDLESS$UserCreateTeamReq;
import com.welsato.h.team.tickets.needless.proto.PB_TEAM_TICKETS_NEEDLESS$UserCreateTeamResp;
import com.welsato.h.team.tickets.needless.proto.PB_TEAM_TICKETS_NEEDLESS$UserJoinTeamReq;
import com.welsato.h.team.tickets.needless.proto.PB_TEAM_TICKETS_NEEDLESS$UserJoinTeamResp;
import com.welsato.h.team.tickets.needless.proto.PB_TEAM_TICKETS_NEEDLESS$UserJoinTeamToHelpReq;
import com.welsato.h.team.tickets.needless.proto.PB_TEAM_TICKETS_NEEDLESS$UserJoinTeamToHelpResp;
import com.welsato.h.user.proto.PB_User$UserCheckInReq;
import com.welsato.h.user.proto.PB_User$UserCheckInResp;
import com.welsato.h.user.proto.PB_User$UserCheckOutReq;
import com.welsato.h.user.proto.PB_User$UserCheckOutResp;
import com.welsato.h.user_settings.proto.PB_IUserSettings$UsedFeatureReq;
import com.welsato.h.user_settings.proto.PB_IUserSettings$UsedFeatureResp;

import io.reactivex.Observable;

import annotations.RpcMethodName;
import annotations.RpcFlag;
import annotations.RpcSerialize;

import callback.RpcCallback;

/**
 * This final class holds no fields or methods of its own. It serves only as the enclosing name for
 * the HIServiceApi interface.
 */
public final class Pb_I_Service {
  /**
   * Every endpoint in this interface is declared three times. The Async form returns nothing and
   * reports only through its RpcCallback. The RxJava form returns an Observable. The Sync form
   * returns the response itself. All three must carry the same method name, flag and serialize
   * annotations. If one copy is edited alone, callers using that style reach a different path or
   * decode a different body from callers using the other two.
   */
  public interface HIServiceApi {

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
        PB_Auth$UploadGoogleAuthReq request,
        RpcCallback<PB_Auth$UploadGoogleAuthResp> callback
    );

    @RpcMethodName( "$POST /ehi/auth/upload_google_auth")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_Auth$UploadGoogleAuthResp> uploadGoogleAuthRxJava(
        PB_Auth$UploadGoogleAuthReq request
    );

    @RpcMethodName( "$POST /ehi/auth/upload_google_auth")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_Auth$UploadGoogleAuthResp uploadGoogleAuthSync(
        PB_Auth$UploadGoogleAuthReq request
    );

    /**
     * The method name reads useTicket while the path reads ticket/use. The request class carries
     * an EI prefix that the method name does not.
     */
    @RpcMethodName( "$POST /ehi/ticket/use")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void useTicketAsync(
        PB_EI_Ticket$EIUseTicketReq request,
        RpcCallback<PB_EI_Ticket$EIUseTicketResp> callback
    );

    @RpcMethodName( "$POST /ehi/ticket/use")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_Ticket$EIUseTicketResp> useTicketRxJava(
        PB_EI_Ticket$EIUseTicketReq request
    );

    @RpcMethodName( "$POST /ehi/ticket/use")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_Ticket$EIUseTicketResp useTicketSync(
        PB_EI_Ticket$EIUseTicketReq request
    );

    /**
     * The path is under /ehi/user/, next to check_in and check_out, but the message types come
     * from the user settings proto rather than the user proto.
     */
    @RpcMethodName( "$POST /ehi/user/feature/used")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void usedFeatureAsync(
        PB_IUserSettings$UsedFeatureReq request,
        RpcCallback<PB_IUserSettings$UsedFeatureResp> callback
    );

    @RpcMethodName( "$POST /ehi/user/feature/used")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_IUserSettings$UsedFeatureResp> usedFeatureRxJava(
        PB_IUserSettings$UsedFeatureReq request
    );

    @RpcMethodName( "$POST /ehi/user/feature/used")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_IUserSettings$UsedFeatureResp usedFeatureSync(
        PB_IUserSettings$UsedFeatureReq request
    );

    @RpcMethodName( "$POST /ehi/user/check_in")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void userCheckInAsync(
        PB_User$UserCheckInReq request,
        RpcCallback<PB_User$UserCheckInResp> callback
    );

    @RpcMethodName( "$POST /ehi/user/check_in")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_User$UserCheckInResp> userCheckInRxJava(
        PB_User$UserCheckInReq request
    );

    @RpcMethodName( "$POST /ehi/user/check_in")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_User$UserCheckInResp userCheckInSync(
        PB_User$UserCheckInReq request
    );

    @RpcMethodName( "$POST /ehi/user/check_out")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void userCheckOutAsync(
        PB_User$UserCheckOutReq request,
        RpcCallback<PB_User$UserCheckOutResp> callback
    );

    @RpcMethodName( "$POST /ehi/user/check_out")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_User$UserCheckOutResp> userCheckOutRxJava(
        PB_User$UserCheckOutReq request
    );

    @RpcMethodName( "$POST /ehi/user/check_out")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_User$UserCheckOutResp userCheckOutSync(
        PB_User$UserCheckOutReq request
    );

    @RpcMethodName( "$POST /ehi/team/create")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void userCreateTeamAsync(
        PB_TEAM_TICKETS_NEEDLESS$UserCreateTeamReq request,
        RpcCallback<PB_TEAM_TICKETS_NEEDLESS$UserCreateTeamResp> callback
    );

    @RpcMethodName( "$POST /ehi/team/create")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_TEAM_TICKETS_NEEDLESS$UserCreateTeamResp> userCreateTeamRxJava(
        PB_TEAM_TICKETS_NEEDLESS$UserCreateTeamReq request
    );

    @RpcMethodName( "$POST /ehi/team/create")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_TEAM_TICKETS_NEEDLESS$UserCreateTeamResp userCreateTeamSync(
        PB_TEAM_TICKETS_NEEDLESS$UserCreateTeamReq request
    );

    @RpcMethodName( "$POST /ehi/team/join")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void userJoinTeamAsync(
        PB_TEAM_TICKETS_NEEDLESS$UserJoinTeamReq request,
        RpcCallback<PB_TEAM_TICKETS_NEEDLESS$UserJoinTeamResp> callback
    );

    @RpcMethodName( "$POST /ehi/team/join")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_TEAM_TICKETS_NEEDLESS$UserJoinTeamResp> userJoinTeamRxJava(
        PB_TEAM_TICKETS_NEEDLESS$UserJoinTeamReq request
    );

    @RpcMethodName( "$POST /ehi/team/join")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_TEAM_TICKETS_NEEDLESS$UserJoinTeamResp userJoinTeamSync(
        PB_TEAM_TICKETS_NEEDLESS$UserJoinTeamReq request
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
        PB_TEAM_TICKETS_NEEDLESS$UserJoinTeamToHelpReq request,
        RpcCallback<PB_TEAM_TICKETS_NEEDLESS$UserJoinTeamToHelpResp> callback
    );

    @RpcMethodName( "$POST /ehi/team/help")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_TEAM_TICKETS_NEEDLESS$UserJoinTeamToHelpResp> userJoinTeamToHelpRxJava(
        PB_TEAM_TICKETS_NEEDLESS$UserJoinTeamToHelpReq request
    );

    @RpcMethodName( "$POST /ehi/team/help")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_TEAM_TICKETS_NEEDLESS$UserJoinTeamToHelpResp userJoinTeamToHelpSync(
        PB_TEAM_TICKETS_NEEDLESS$UserJoinTeamToHelpReq request
    );

    @RpcMethodName( "$POST /ehi/spark/user_records")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void userSparkRecordsAsync(
        PB_EI_SPARK$UserSparkRecordsReq request,
        RpcCallback<PB_EI_SPARK$UserSparkRecordsResp> callback
    );

    @RpcMethodName( "$POST /ehi/spark/user_records")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_SPARK$UserSparkRecordsResp> userSparkRecordsRxJava(
        PB_EI_SPARK$UserSparkRecordsReq request
    );

    @RpcMethodName( "$POST /ehi/spark/user_records")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_SPARK$UserSparkRecordsResp userSparkRecordsSync(
        PB_EI_SPARK$UserSparkRecordsReq request
    );

    @RpcMethodName( "$POST /ehi/school_email/verify")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void verifySchoolEmailAsync(
        PB_Invitation$VerifySchoolEmailReq request,
        RpcCallback<PB_Invitation$VerifySchoolEmailResp> callback
    );

    @RpcMethodName( "$POST /ehi/school_email/verify")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_Invitation$VerifySchoolEmailResp> verifySchoolEmailRxJava(
        PB_Invitation$VerifySchoolEmailReq request
    );

    @RpcMethodName( "$POST /ehi/school_email/verify")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_Invitation$VerifySchoolEmailResp verifySchoolEmailSync(
        PB_Invitation$VerifySchoolEmailReq request
    );

    @RpcMethodName( "$POST /ehi/commerce/video/detail")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void videoDetailAsync(
        PB_EI_COMMERCE_VIDEO$VideoDetailReq request,
        RpcCallback<PB_EI_COMMERCE_VIDEO$VideoDetailResp> callback
    );

    @RpcMethodName( "$POST /ehi/commerce/video/detail")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_VIDEO$VideoDetailResp> videoDetailRxJava(
        PB_EI_COMMERCE_VIDEO$VideoDetailReq request
    );

    @RpcMethodName( "$POST /ehi/commerce/video/detail")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_VIDEO$VideoDetailResp videoDetailSync(
        PB_EI_COMMERCE_VIDEO$VideoDetailReq request
    );

    @RpcMethodName( "$POST /ehi/community/comment/vote")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void voteCommentAsync(
        PB_H_EI_COMMUNITY$VoteCommentReq request,
        RpcCallback<PB_H_EI_COMMUNITY$VoteCommentResp> callback
    );

    @RpcMethodName( "$POST /ehi/community/comment/vote")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_H_EI_COMMUNITY$VoteCommentResp> voteCommentRxJava(
        PB_H_EI_COMMUNITY$VoteCommentReq request
    );

    @RpcMethodName( "$POST /ehi/community/comment/vote")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_H_EI_COMMUNITY$VoteCommentResp voteCommentSync(
        PB_H_EI_COMMUNITY$VoteCommentReq request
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
        PB_EI_COMMERCE_ORDER$WebAggregateInitTradeReq request,
        RpcCallback<PB_EI_COMMERCE_ORDER$WebAggregateInitTradeResp> callback
    );

    @RpcMethodName( "$POST /ehi/web/commerce/init_aggregate_trade")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_ORDER$WebAggregateInitTradeResp> webAggregateInitTradeRxJava(
        PB_EI_COMMERCE_ORDER$WebAggregateInitTradeReq request
    );

    @RpcMethodName( "$POST /ehi/web/commerce/init_aggregate_trade")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_ORDER$WebAggregateInitTradeResp webAggregateInitTradeSync(
        PB_EI_COMMERCE_ORDER$WebAggregateInitTradeReq request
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
        PB_EI_COMMERCE_ORDER$WebCreateOrderRequest request,
        RpcCallback<PB_EI_COMMERCE_ORDER$WebCreateOrderResp> callback
    );

    @RpcMethodName( "$POST /ehi/web/create_order")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_ORDER$WebCreateOrderResp> webCreateOrderRxJava(
        PB_EI_COMMERCE_ORDER$WebCreateOrderRequest request
    );

    @RpcMethodName( "$POST /ehi/web/create_order")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_ORDER$WebCreateOrderResp webCreateOrderSync(
        PB_EI_COMMERCE_ORDER$WebCreateOrderRequest request
    );

    /**
     * The path is get_nonce while the method name is webGenDropInSdkNonce. Match this call to
     * server routes by the path string, not by the method name.
     */
    @RpcMethodName( "$POST /ehi/web/get_nonce")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void webGenDropInSdkNonceAsync(
        PB_EI_COMMERCE_ORDER$WebGenDropInSdkNonceReq request,
        RpcCallback<PB_EI_COMMERCE_ORDER$WebGenDropInSdkNonceResp> callback
    );

    @RpcMethodName( "$POST /ehi/web/get_nonce")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_ORDER$WebGenDropInSdkNonceResp> webGenDropInSdkNonceRxJava(
        PB_EI_COMMERCE_ORDER$WebGenDropInSdkNonceReq request
    );

    @RpcMethodName( "$POST /ehi/web/get_nonce")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_ORDER$WebGenDropInSdkNonceResp webGenDropInSdkNonceSync(
        PB_EI_COMMERCE_ORDER$WebGenDropInSdkNonceReq request
    );

    /**
     * The order result path is nested one level deeper, under /ehi/web/order/, than create_order,
     * which sits directly under /ehi/web/.
     */
    @RpcMethodName( "$POST /ehi/web/order/result")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void webGetOrderResultAsync(
        PB_EI_COMMERCE_ORDER$WebGetOrderResultReq request,
        RpcCallback<PB_EI_COMMERCE_ORDER$WebGetOrderResultResp> callback
    );

    @RpcMethodName( "$POST /ehi/web/order/result")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_ORDER$WebGetOrderResultResp> webGetOrderResultRxJava(
        PB_EI_COMMERCE_ORDER$WebGetOrderResultReq request
    );

    @RpcMethodName( "$POST /ehi/web/order/result")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_ORDER$WebGetOrderResultResp webGetOrderResultSync(
        PB_EI_COMMERCE_ORDER$WebGetOrderResultReq request
    );

    @RpcMethodName( "$POST /ehi/web/commerce/init_iap_trade")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void webIapInitTradeAsync(
        PB_EI_COMMERCE_ORDER$WebIapInitTradeReq request,
        RpcCallback<PB_EI_COMMERCE_ORDER$WebIapInitTradeResp> callback
    );

    @RpcMethodName( "$POST /ehi/web/commerce/init_iap_trade")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_ORDER$WebIapInitTradeResp> webIapInitTradeRxJava(
        PB_EI_COMMERCE_ORDER$WebIapInitTradeReq request
    );

    @RpcMethodName( "$POST /ehi/web/commerce/init_iap_trade")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_ORDER$WebIapInitTradeResp webIapInitTradeSync(
        PB_EI_COMMERCE_ORDER$WebIapInitTradeReq request
    );

    /**
     * Cancel and reactivate share the /ehi/web/plus/ prefix and take message types from the same
     * commerce order proto as the other web order calls.
     */
    @RpcMethodName( "$POST /ehi/web/plus/cancel_subs")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void webSubscriptionCancelAsync(
        PB_EI_COMMERCE_ORDER$WebSubscriptionCancelReq request,
        RpcCallback<PB_EI_COMMERCE_ORDER$WebSubscriptionCancelResp> callback
    );

    @RpcMethodName( "$POST /ehi/web/plus/cancel_subs")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_ORDER$WebSubscriptionCancelResp> webSubscriptionCancelRxJava(
        PB_EI_COMMERCE_ORDER$WebSubscriptionCancelReq request
    );

    @RpcMethodName( "$POST /ehi/web/plus/cancel_subs")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_ORDER$WebSubscriptionCancelResp webSubscriptionCancelSync(
        PB_EI_COMMERCE_ORDER$WebSubscriptionCancelReq request
    );

    /**
     * The path spells reactive_subs in lower case, while the method and message names spell
     * ReActive. The two spellings are independent, so searching for one will not find the other.
     */
    @RpcMethodName( "$POST /ehi/web/plus/reactive_subs")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void webSubscriptionReActiveAsync(
        PB_EI_COMMERCE_ORDER$WebSubscriptionReActiveReq request,
        RpcCallback<PB_EI_COMMERCE_ORDER$WebSubscriptionReActiveResp> callback
    );

    @RpcMethodName( "$POST /ehi/web/plus/reactive_subs")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_ORDER$WebSubscriptionReActiveResp> webSubscriptionReActiveRxJava(
        PB_EI_COMMERCE_ORDER$WebSubscriptionReActiveReq request
    );

    @RpcMethodName( "$POST /ehi/web/plus/reactive_subs")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_ORDER$WebSubscriptionReActiveResp webSubscriptionReActiveSync(
        PB_EI_COMMERCE_ORDER$WebSubscriptionReActiveReq request
    );
  }
}
