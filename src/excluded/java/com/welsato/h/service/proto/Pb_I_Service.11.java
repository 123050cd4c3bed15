package com.welsato.h.service.proto;

import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$GetUserInfoByUIDsReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$GetUserInfoByUIDsResp;
import com.welsato.h.ei.notice.proto.PB_H_EI_NOTICE$GetUnreadCountsV2Request;
import com.welsato.h.ei.notice.proto.PB_H_EI_NOTICE$GetUnreadCountsV2Response;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$GetUserMatchInfoReq;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$GetUserMatchInfoResp;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$GetUserWorldCupInfoReq;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$GetUserWorldCupInfoResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetUserEquitySummaryV2Req;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetUserEquitySummaryV2Resp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetUserEquitySummaryV3Req;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetUserEquitySummaryV3Resp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetUserPlusLoadReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetUserPlusLoadResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetWebPlusPointSellListReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetWebPlusPointSellListResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetWebPlusSellListReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetWebPlusSellListResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetWebPlusSellListV2Req;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetWebPlusSellListV2Resp;
import com.welsato.h.ei_coupon.proto.PB_EI_COMMERCE_COUPON$GetUserCouponListReq;
import com.welsato.h.ei_coupon.proto.PB_EI_COMMERCE_COUPON$GetUserCouponListResp;
import com.welsato.h.ei_rate.proto.PB_EI_RATE$GetUserAppRateInfoReq;
import com.welsato.h.ei_rate.proto.PB_EI_RATE$GetUserAppRateInfoResp;
import com.welsato.h.ei_topic.proto.PB_EI_Topic$GetUserInterestListReq;
import com.welsato.h.ei_topic.proto.PB_EI_Topic$GetUserInterestListResp;
import com.welsato.h.misc.proto.PB_Misc$GetUserCompanyEntityForWebReq;
import com.welsato.h.misc.proto.PB_Misc$GetUserCompanyEntityForWebResp;
import com.welsato.h.pb_i_web.proto.pb_i_web$GetWebGauthAIAddConfReq;
import com.welsato.h.pb_i_web.proto.pb_i_web$GetWebGauthAIAddConfResp;
import com.welsato.h.pb_i_web.proto.pb_i_web$GetWebQuestionContentReq;
import com.welsato.h.pb_i_web.proto.pb_i_web$GetWebQuestionContentResp;
import com.welsato.h.question.proto.PB_QUESTION$GetUserHasCreateQuestionReq;
import com.welsato.h.question.proto.PB_QUESTION$GetUserHasCreateQuestionResp;
import com.welsato.h.ticket_incentive.proto.PB_TICKET_INCENTIVE$GetUserEquitySummaryReq;
import com.welsato.h.ticket_incentive.proto.PB_TICKET_INCENTIVE$GetUserEquitySummaryResp;
import com.welsato.h.user.proto.PB_User$GetUserCurrentLocationReq;
import com.welsato.h.user.proto.PB_User$GetUserCurrentLocationResp;
import com.welsato.h.user.proto.PB_User$GetUserRateLimitStatusReq;
import com.welsato.h.user.proto.PB_User$GetUserRateLimitStatusResp;
import com.welsato.h.user_settings.proto.PB_IUserSettings$EICheckUserStatusReq;
import com.welsato.h.user_settings.proto.PB_IUserSettings$EICheckUserStatusResp;
import com.welsato.h.user_settings.proto.PB_IUserSettings$GetUsedFeaturesReq;
import com.welsato.h.user_settings.proto.PB_IUserSettings$GetUsedFeaturesResp;
import com.welsato.h.user_settings.proto.PB_IUserSettings$GetUserAbGroupReq;
import com.welsato.h.user_settings.proto.PB_IUserSettings$GetUserAbGroupResp;
import com.welsato.h.user_settings.proto.PB_IUserSettings$GetUserRegisterGuideQualificationReq;
import com.welsato.h.user_settings.proto.PB_IUserSettings$GetUserRegisterGuideQualificationResp;

import io.reactivex.Observable;

import js.RpcCallback;

/**
 * Static facade over the object returned by getApi(). Every method calls getApi() again on each
 * use and passes its arguments straight through, and the class keeps no state of its own. Nothing
 * here checks for a null request or callback, so such input reaches the delegate unchanged. Most
 * calls come in three forms with matching names: Async reports through an RpcCallback and returns
 * nothing, RxJava returns an Observable, and Sync returns the response object to the caller.
 */
public final class Pb_I_Service {
    /**
     * Only a synchronous form of this call exists in this class; there is no Async or RxJava
     * variant to switch to.
     */
    public static PB_H_EI_NOTICE$GetUnreadCountsV2Response getUnreadCountsV2Sync(PB_H_EI_NOTICE$GetUnreadCountsV2Request request) {
        return getApi().getUnreadCountsV2Sync(request);
    }

    /**
     * The callback goes to the delegate as is; this class neither wraps it nor invokes it, so
     * every result or error path is decided by the delegate.
     */
    public static void getUsedFeaturesAsync(PB_IUserSettings$GetUsedFeaturesReq req, RpcCallback<PB_IUserSettings$GetUsedFeaturesResp> rpcCallback) {
        getApi().getUsedFeaturesAsync(req, rpcCallback);
    }

    /**
     * The Observable comes straight from the delegate. When the request is sent and on which
     * scheduler results arrive is decided there, not in this class.
     */
    public static Observable<PB_IUserSettings$GetUsedFeaturesResp> getUsedFeaturesRxJava(PB_IUserSettings$GetUsedFeaturesReq req) {
        return getApi().getUsedFeaturesRxJava(req);
    }

    public static PB_IUserSettings$GetUsedFeaturesResp getUsedFeaturesSync(PB_IUserSettings$GetUsedFeaturesReq req) {
        return getApi().getUsedFeaturesSync(req);
    }

    public static void getUserAbGroupAsync(PB_IUserSettings$GetUserAbGroupReq req, RpcCallback<PB_IUserSettings$GetUserAbGroupResp> rpcCallback) {
        getApi().getUserAbGroupAsync(req, rpcCallback);
    }

    public static Observable<PB_IUserSettings$GetUserAbGroupResp> getUserAbGroupRxJava(PB_IUserSettings$GetUserAbGroupReq req) {
        return getApi().getUserAbGroupRxJava(req);
    }

    public static PB_IUserSettings$GetUserAbGroupResp getUserAbGroupSync(PB_IUserSettings$GetUserAbGroupReq req) {
        return getApi().getUserAbGroupSync(req);
    }

    public static void getUserAppRateInfoAsync(PB_EI_RATE$GetUserAppRateInfoReq req, RpcCallback<PB_EI_RATE$GetUserAppRateInfoResp> rpcCallback) {
        getApi().getUserAppRateInfoAsync(req, rpcCallback);
    }

    public static Observable<PB_EI_RATE$GetUserAppRateInfoResp> getUserAppRateInfoRxJava(PB_EI_RATE$GetUserAppRateInfoReq req) {
        return getApi().getUserAppRateInfoRxJava(req);
    }

    public static PB_EI_RATE$GetUserAppRateInfoResp getUserAppRateInfoSync(PB_EI_RATE$GetUserAppRateInfoReq req) {
        return getApi().getUserAppRateInfoSync(req);
    }

    public static void getUserCompanyEntityForWebAsync(PB_Misc$GetUserCompanyEntityForWebReq req, RpcCallback<PB_Misc$GetUserCompanyEntityForWebResp> rpcCallback) {
        getApi().getUserCompanyEntityForWebAsync(req, rpcCallback);
    }

    public static Observable<PB_Misc$GetUserCompanyEntityForWebResp> getUserCompanyEntityForWebRxJava(PB_Misc$GetUserCompanyEntityForWebReq req) {
        return getApi().getUserCompanyEntityForWebRxJava(req);
    }

    public static PB_Misc$GetUserCompanyEntityForWebResp getUserCompanyEntityForWebSync(PB_Misc$GetUserCompanyEntityForWebReq req) {
        return getApi().getUserCompanyEntityForWebSync(req);
    }

    /**
     * The method name says coupons, while the messages are the GetUserCouponList types.
     */
    public static void getUserCouponsAsync(PB_EI_COMMERCE_COUPON$GetUserCouponListReq req, RpcCallback<PB_EI_COMMERCE_COUPON$GetUserCouponListResp> rpcCallback) {
        getApi().getUserCouponsAsync(req, rpcCallback);
    }

    public static Observable<PB_EI_COMMERCE_COUPON$GetUserCouponListResp> getUserCouponsRxJava(PB_EI_COMMERCE_COUPON$GetUserCouponListReq req) {
        return getApi().getUserCouponsRxJava(req);
    }

    public static PB_EI_COMMERCE_COUPON$GetUserCouponListResp getUserCouponsSync(PB_EI_COMMERCE_COUPON$GetUserCouponListReq req) {
        return getApi().getUserCouponsSync(req);
    }

    public static void getUserCurrentLocationAsync(PB_User$GetUserCurrentLocationReq req, RpcCallback<PB_User$GetUserCurrentLocationResp> rpcCallback) {
        getApi().getUserCurrentLocationAsync(req, rpcCallback);
    }

    public static Observable<PB_User$GetUserCurrentLocationResp> getUserCurrentLocationRxJava(PB_User$GetUserCurrentLocationReq req) {
        return getApi().getUserCurrentLocationRxJava(req);
    }

    public static PB_User$GetUserCurrentLocationResp getUserCurrentLocationSync(PB_User$GetUserCurrentLocationReq req) {
        return getApi().getUserCurrentLocationSync(req);
    }

    /**
     * This unversioned equity summary uses the ticket incentive message types, while the V2 and V3
     * methods below use the commerce plus types. They are separate calls that share a name, not
     * versions of one message, so a change to one does not carry over to the others.
     */
    public static void getUserEquitySummaryAsync(PB_TICKET_INCENTIVE$GetUserEquitySummaryReq req, RpcCallback<PB_TICKET_INCENTIVE$GetUserEquitySummaryResp> rpcCallback) {
        getApi().getUserEquitySummaryAsync(req, rpcCallback);
    }

    public static Observable<PB_TICKET_INCENTIVE$GetUserEquitySummaryResp> getUserEquitySummaryRxJava(PB_TICKET_INCENTIVE$GetUserEquitySummaryReq req) {
        return getApi().getUserEquitySummaryRxJava(req);
    }

    public static PB_TICKET_INCENTIVE$GetUserEquitySummaryResp getUserEquitySummarySync(PB_TICKET_INCENTIVE$GetUserEquitySummaryReq req) {
        return getApi().getUserEquitySummarySync(req);
    }

    /**
     * V2 and V3 have distinct request and response types, so a V2 request cannot be passed to a V3
     * method. Callers choose the version through the message type they build.
     */
    public static void getUserEquitySummaryV2Async(PB_EI_COMMERCE_PLUS$GetUserEquitySummaryV2Req req, RpcCallback<PB_EI_COMMERCE_PLUS$GetUserEquitySummaryV2Resp> rpcCallback) {
        getApi().getUserEquitySummaryV2Async(req, rpcCallback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS$GetUserEquitySummaryV2Resp> getUserEquitySummaryV2RxJava(PB_EI_COMMERCE_PLUS$GetUserEquitySummaryV2Req req) {
        return getApi().getUserEquitySummaryV2RxJava(req);
    }

    public static PB_EI_COMMERCE_PLUS$GetUserEquitySummaryV2Resp getUserEquitySummaryV2Sync(PB_EI_COMMERCE_PLUS$GetUserEquitySummaryV2Req req) {
        return getApi().getUserEquitySummaryV2Sync(req);
    }

    public static void getUserEquitySummaryV3Async(PB_EI_COMMERCE_PLUS$GetUserEquitySummaryV3Req req, RpcCallback<PB_EI_COMMERCE_PLUS$GetUserEquitySummaryV3Resp> rpcCallback) {
        getApi().getUserEquitySummaryV3Async(req, rpcCallback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS$GetUserEquitySummaryV3Resp> getUserEquitySummaryV3RxJava(PB_EI_COMMERCE_PLUS$GetUserEquitySummaryV3Req req) {
        return getApi().getUserEquitySummaryV3RxJava(req);
    }

    public static PB_EI_COMMERCE_PLUS$GetUserEquitySummaryV3Resp getUserEquitySummaryV3Sync(PB_EI_COMMERCE_PLUS$GetUserEquitySummaryV3Req req) {
        return getApi().getUserEquitySummaryV3Sync(req);
    }

    public static void getUserHasCreateQuestionAsync(PB_QUESTION$GetUserHasCreateQuestionReq req, RpcCallback<PB_QUESTION$GetUserHasCreateQuestionResp> rpcCallback) {
        getApi().getUserHasCreateQuestionAsync(req, rpcCallback);
    }

    public static Observable<PB_QUESTION$GetUserHasCreateQuestionResp> getUserHasCreateQuestionRxJava(PB_QUESTION$GetUserHasCreateQuestionReq req) {
        return getApi().getUserHasCreateQuestionRxJava(req);
    }

    public static PB_QUESTION$GetUserHasCreateQuestionResp getUserHasCreateQuestionSync(PB_QUESTION$GetUserHasCreateQuestionReq req) {
        return getApi().getUserHasCreateQuestionSync(req);
    }

    public static void getUserInfoByUIDsAsync(PB_H_EI_COMMUNITY$GetUserInfoByUIDsReq req, RpcCallback<PB_H_EI_COMMUNITY$GetUserInfoByUIDsResp> rpcCallback) {
        getApi().getUserInfoByUIDsAsync(req, rpcCallback);
    }

    public static Observable<PB_H_EI_COMMUNITY$GetUserInfoByUIDsResp> getUserInfoByUIDsRxJava(PB_H_EI_COMMUNITY$GetUserInfoByUIDsReq req) {
        return getApi().getUserInfoByUIDsRxJava(req);
    }

    public static PB_H_EI_COMMUNITY$GetUserInfoByUIDsResp getUserInfoByUIDsSync(PB_H_EI_COMMUNITY$GetUserInfoByUIDsReq req) {
        return getApi().getUserInfoByUIDsSync(req);
    }

    public static void getUserInterestListAsync(PB_EI_Topic$GetUserInterestListReq req, RpcCallback<PB_EI_Topic$GetUserInterestListResp> rpcCallback) {
        getApi().getUserInterestListAsync(req, rpcCallback);
    }

    public static Observable<PB_EI_Topic$GetUserInterestListResp> getUserInterestListRxJava(PB_EI_Topic$GetUserInterestListReq req) {
        return getApi().getUserInterestListRxJava(req);
    }

    public static PB_EI_Topic$GetUserInterestListResp getUserInterestListSync(PB_EI_Topic$GetUserInterestListReq req) {
        return getApi().getUserInterestListSync(req);
    }

    public static void getUserMatchInfoAsync(PB_EI_Activity$GetUserMatchInfoReq req, RpcCallback<PB_EI_Activity$GetUserMatchInfoResp> rpcCallback) {
        getApi().getUserMatchInfoAsync(req, rpcCallback);
    }

    public static Observable<PB_EI_Activity$GetUserMatchInfoResp> getUserMatchInfoRxJava(PB_EI_Activity$GetUserMatchInfoReq req) {
        return getApi().getUserMatchInfoRxJava(req);
    }

    public static PB_EI_Activity$GetUserMatchInfoResp getUserMatchInfoSync(PB_EI_Activity$GetUserMatchInfoReq req) {
        return getApi().getUserMatchInfoSync(req);
    }

    public static void getUserPlusLoadAsync(PB_EI_COMMERCE_PLUS$GetUserPlusLoadReq req, RpcCallback<PB_EI_COMMERCE_PLUS$GetUserPlusLoadResp> rpcCallback) {
        getApi().getUserPlusLoadAsync(req, rpcCallback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS$GetUserPlusLoadResp> getUserPlusLoadRxJava(PB_EI_COMMERCE_PLUS$GetUserPlusLoadReq req) {
        return getApi().getUserPlusLoadRxJava(req);
    }

    public static PB_EI_COMMERCE_PLUS$GetUserPlusLoadResp getUserPlusLoadSync(PB_EI_COMMERCE_PLUS$GetUserPlusLoadReq req) {
        return getApi().getUserPlusLoadSync(req);
    }

    public static void getUserRateLimitStatusAsync(PB_User$GetUserRateLimitStatusReq req, RpcCallback<PB_User$GetUserRateLimitStatusResp> rpcCallback) {
        getApi().getUserRateLimitStatusAsync(req, rpcCallback);
    }

    public static Observable<PB_User$GetUserRateLimitStatusResp> getUserRateLimitStatusRxJava(PB_User$GetUserRateLimitStatusReq req) {
        return getApi().getUserRateLimitStatusRxJava(req);
    }

    public static PB_User$GetUserRateLimitStatusResp getUserRateLimitStatusSync(PB_User$GetUserRateLimitStatusReq req) {
        return getApi().getUserRateLimitStatusSync(req);
    }

    public static void getUserRegisterGuideQualificationAsync(PB_IUserSettings$GetUserRegisterGuideQualificationReq req, RpcCallback<PB_IUserSettings$GetUserRegisterGuideQualificationResp> rpcCallback) {
        getApi().getUserRegisterGuideQualificationAsync(req, rpcCallback);
    }

    public static Observable<PB_IUserSettings$GetUserRegisterGuideQualificationResp> getUserRegisterGuideQualificationRxJava(PB_IUserSettings$GetUserRegisterGuideQualificationReq req) {
        return getApi().getUserRegisterGuideQualificationRxJava(req);
    }

    public static PB_IUserSettings$GetUserRegisterGuideQualificationResp getUserRegisterGuideQualificationSync(PB_IUserSettings$GetUserRegisterGuideQualificationReq req) {
        return getApi().getUserRegisterGuideQualificationSync(req);
    }

    /**
     * The method name says status, but the messages are the EICheckUserStatus types. Search by
     * message type when tracing these three methods.
     */
    public static void getUserStatusAsync(PB_IUserSettings$EICheckUserStatusReq req, RpcCallback<PB_IUserSettings$EICheckUserStatusResp> rpcCallback) {
        getApi().getUserStatusAsync(req, rpcCallback);
    }

    public static Observable<PB_IUserSettings$EICheckUserStatusResp> getUserStatusRxJava(PB_IUserSettings$EICheckUserStatusReq req) {
        return getApi().getUserStatusRxJava(req);
    }

    public static PB_IUserSettings$EICheckUserStatusResp getUserStatusSync(PB_IUserSettings$EICheckUserStatusReq req) {
        return getApi().getUserStatusSync(req);
    }

    public static void getUserWorldCupInfoAsync(PB_EI_Activity$GetUserWorldCupInfoReq req, RpcCallback<PB_EI_Activity$GetUserWorldCupInfoResp> rpcCallback) {
        getApi().getUserWorldCupInfoAsync(req, rpcCallback);
    }

    public static Observable<PB_EI_Activity$GetUserWorldCupInfoResp> getUserWorldCupInfoRxJava(PB_EI_Activity$GetUserWorldCupInfoReq req) {
        return getApi().getUserWorldCupInfoRxJava(req);
    }

    public static PB_EI_Activity$GetUserWorldCupInfoResp getUserWorldCupInfoSync(PB_EI_Activity$GetUserWorldCupInfoReq req) {
        return getApi().getUserWorldCupInfoSync(req);
    }

    public static void getWebGauthAIAddConfAsync(pb_i_web$GetWebGauthAIAddConfReq req, RpcCallback<pb_i_web$GetWebGauthAIAddConfResp> rpcCallback) {
        getApi().getWebGauthAIAddConfAsync(req, rpcCallback);
    }

    public static Observable<pb_i_web$GetWebGauthAIAddConfResp> getWebGauthAIAddConfRxJava(pb_i_web$GetWebGauthAIAddConfReq req) {
        return getApi().getWebGauthAIAddConfRxJava(req);
    }

    public static pb_i_web$GetWebGauthAIAddConfResp getWebGauthAIAddConfSync(pb_i_web$GetWebGauthAIAddConfReq req) {
        return getApi().getWebGauthAIAddConfSync(req);
    }

    /**
     * The V2 suffix exists only in these method names; they take and return the unversioned
     * GetWebPlusPointSellList messages. Do not confuse them with getWebPlusSellListV2, which has
     * its own V2 request and response types.
     */
    public static void getWebPlusPointSellListV2Async(PB_EI_COMMERCE_PLUS$GetWebPlusPointSellListReq req, RpcCallback<PB_EI_COMMERCE_PLUS$GetWebPlusPointSellListResp> rpcCallback) {
        getApi().getWebPlusPointSellListV2Async(req, rpcCallback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS$GetWebPlusPointSellListResp> getWebPlusPointSellListV2RxJava(PB_EI_COMMERCE_PLUS$GetWebPlusPointSellListReq req) {
        return getApi().getWebPlusPointSellListV2RxJava(req);
    }

    public static PB_EI_COMMERCE_PLUS$GetWebPlusPointSellListResp getWebPlusPointSellListV2Sync(PB_EI_COMMERCE_PLUS$GetWebPlusPointSellListReq req) {
        return getApi().getWebPlusPointSellListV2Sync(req);
    }

    public static void getWebPlusSellListAsync(PB_EI_COMMERCE_PLUS$GetWebPlusSellListReq req, RpcCallback<PB_EI_COMMERCE_PLUS$GetWebPlusSellListResp> rpcCallback) {
        getApi().getWebPlusSellListAsync(req, rpcCallback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS$GetWebPlusSellListResp> getWebPlusSellListRxJava(PB_EI_COMMERCE_PLUS$GetWebPlusSellListReq req) {
        return getApi().getWebPlusSellListRxJava(req);
    }

    public static PB_EI_COMMERCE_PLUS$GetWebPlusSellListResp getWebPlusSellListSync(PB_EI_COMMERCE_PLUS$GetWebPlusSellListReq req) {
        return getApi().getWebPlusSellListSync(req);
    }

    public static void getWebPlusSellListV2Async(PB_EI_COMMERCE_PLUS$GetWebPlusSellListV2Req req, RpcCallback<PB_EI_COMMERCE_PLUS$GetWebPlusSellListV2Resp> rpcCallback) {
        getApi().getWebPlusSellListV2Async(req, rpcCallback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS$GetWebPlusSellListV2Resp> getWebPlusSellListV2RxJava(PB_EI_COMMERCE_PLUS$GetWebPlusSellListV2Req req) {
        return getApi().getWebPlusSellListV2RxJava(req);
    }

    public static PB_EI_COMMERCE_PLUS$GetWebPlusSellListV2Resp getWebPlusSellListV2Sync(PB_EI_COMMERCE_PLUS$GetWebPlusSellListV2Req req) {
        return getApi().getWebPlusSellListV2Sync(req);
    }

    /**
     * Only the callback form of this call exists here. The method name leaves out the Content part
     * of the GetWebQuestionContent message names.
     */
    public static void getWebQuestionAsync(pb_i_web$GetWebQuestionContentReq req, RpcCallback<pb_i_web$GetWebQuestionContentResp> rpcCallback) {
        getApi().getWebQuestionAsync(req, rpcCallback);
    }
}
