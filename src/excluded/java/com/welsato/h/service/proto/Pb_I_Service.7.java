package com.welsato.h.service.proto;

import com.welsato.h.ei.notice.proto.PB_H_EI_NOTICE$GetNoticeListV2Request;
import com.welsato.h.ei.notice.proto.PB_H_EI_NOTICE$GetNoticeListV2Response;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$GetOpenSchoolPromotionConfigReq;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$GetOpenSchoolPromotionConfigResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ORDER$GetOrderParamsReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ORDER$GetOrderParamsResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ORDER$GetOrderStatusReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ORDER$GetOrderStatusResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetOpenPageConfigReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetOpenPageConfigResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetPlusConfReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetPlusConfResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetPlusConfV2Req;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetPlusConfV2Resp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetPlusInfoRequest;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetPlusInfoResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetPlusPlanReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetPlusPlanResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetPlusPointSellInfoReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetPlusPointSellInfoResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigV2Req;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigV2Resp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigV3Req;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigV3Resp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetPlusShareConfigReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetPlusShareConfigResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetPlusTicketPackageReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetPlusTicketPackageResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetPlusTicketPackageV2Req;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetPlusTicketPackageV2Resp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetPlusTrialConfigV2Req;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetPlusTrialConfigV2Resp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetPlusTrialConfigV3Req;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetPlusTrialConfigV3Resp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetPlusTrialPlanReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetPlusTrialPlanResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetPlusWeekReportReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetPlusWeekReportResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO$GetPlayTokenReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO$GetPlayTokenResp;

import io.reactivex.Observable;

import js.RpcCallback;

/*
 * Static forwarding wrappers for the notice, activity, order, video and plus
 * service calls. Each operation is offered as an async callback form, an RxJava
 * Observable form and a sync form, all delegating to the shared service API
 * returned by getApi().
 */
public final class Pb_I_Service {

    /**
     * No argument checks happen here. The request and callback go to getApi() unchanged. getApi()
     * is also called afresh on every call rather than held in a field, so each call reaches
     * whatever API it returns at that moment. Every method in this class works the same way.
     */
    public static void getNoticeListV2Async(PB_H_EI_NOTICE$GetNoticeListV2Request request, RpcCallback<PB_H_EI_NOTICE$GetNoticeListV2Response> callback) {
        getApi().getNoticeListV2Async(request, callback);
    }

    /**
     * The Observable comes straight from the API. This class adds no scheduler, retry or error
     * mapping, so subscribers must handle threading and failures themselves.
     */
    public static Observable<PB_H_EI_NOTICE$GetNoticeListV2Response> getNoticeListV2RxJava(PB_H_EI_NOTICE$GetNoticeListV2Request request) {
        return getApi().getNoticeListV2RxJava(request);
    }

    /**
     * The sync form hands back the response itself, so it cannot return before the call has
     * finished. The calling thread waits for the whole round trip, so keep it off threads that
     * must stay responsive.
     */
    public static PB_H_EI_NOTICE$GetNoticeListV2Response getNoticeListV2Sync(PB_H_EI_NOTICE$GetNoticeListV2Request request) {
        return getApi().getNoticeListV2Sync(request);
    }

    /**
     * From here on every operation comes as the same trio of Async, RxJava and Sync methods, each
     * named after the API method it calls. Adding, renaming or retyping an operation means
     * changing all three here and the matching API methods together.
     */
    public static void getOpenPageConfigAsync(PB_EI_COMMERCE_PLUS$GetOpenPageConfigReq req, RpcCallback<PB_EI_COMMERCE_PLUS$GetOpenPageConfigResp> callback) {
        getApi().getOpenPageConfigAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS$GetOpenPageConfigResp> getOpenPageConfigRxJava(PB_EI_COMMERCE_PLUS$GetOpenPageConfigReq req) {
        return getApi().getOpenPageConfigRxJava(req);
    }

    public static PB_EI_COMMERCE_PLUS$GetOpenPageConfigResp getOpenPageConfigSync(PB_EI_COMMERCE_PLUS$GetOpenPageConfigReq req) {
        return getApi().getOpenPageConfigSync(req);
    }

    /**
     * This belongs to the activity messages rather than the commerce ones, but it is forwarded
     * exactly like the others.
     */
    public static void getOpenSchoolPromotionConfigAsync(PB_EI_Activity$GetOpenSchoolPromotionConfigReq req, RpcCallback<PB_EI_Activity$GetOpenSchoolPromotionConfigResp> callback) {
        getApi().getOpenSchoolPromotionConfigAsync(req, callback);
    }

    public static Observable<PB_EI_Activity$GetOpenSchoolPromotionConfigResp> getOpenSchoolPromotionConfigRxJava(PB_EI_Activity$GetOpenSchoolPromotionConfigReq req) {
        return getApi().getOpenSchoolPromotionConfigRxJava(req);
    }

    public static PB_EI_Activity$GetOpenSchoolPromotionConfigResp getOpenSchoolPromotionConfigSync(PB_EI_Activity$GetOpenSchoolPromotionConfigReq req) {
        return getApi().getOpenSchoolPromotionConfigSync(req);
    }

    /**
     * Order params and order status use separate request and response types. Nothing here links
     * the two calls or orders them; any sequencing belongs to the caller.
     */
    public static void getOrderParamsAsync(PB_EI_COMMERCE_ORDER$GetOrderParamsReq req, RpcCallback<PB_EI_COMMERCE_ORDER$GetOrderParamsResp> callback) {
        getApi().getOrderParamsAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_ORDER$GetOrderParamsResp> getOrderParamsRxJava(PB_EI_COMMERCE_ORDER$GetOrderParamsReq req) {
        return getApi().getOrderParamsRxJava(req);
    }

    public static PB_EI_COMMERCE_ORDER$GetOrderParamsResp getOrderParamsSync(PB_EI_COMMERCE_ORDER$GetOrderParamsReq req) {
        return getApi().getOrderParamsSync(req);
    }

    public static void getOrderStatusAsync(PB_EI_COMMERCE_ORDER$GetOrderStatusReq req, RpcCallback<PB_EI_COMMERCE_ORDER$GetOrderStatusResp> callback) {
        getApi().getOrderStatusAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_ORDER$GetOrderStatusResp> getOrderStatusRxJava(PB_EI_COMMERCE_ORDER$GetOrderStatusReq req) {
        return getApi().getOrderStatusRxJava(req);
    }

    public static PB_EI_COMMERCE_ORDER$GetOrderStatusResp getOrderStatusSync(PB_EI_COMMERCE_ORDER$GetOrderStatusReq req) {
        return getApi().getOrderStatusSync(req);
    }

    /**
     * The play token call belongs to the video messages and is forwarded like the rest, with no
     * caching of the returned token in this class.
     */
    public static void getPlayTokenAsync(PB_EI_COMMERCE_VIDEO$GetPlayTokenReq req, RpcCallback<PB_EI_COMMERCE_VIDEO$GetPlayTokenResp> callback) {
        getApi().getPlayTokenAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_VIDEO$GetPlayTokenResp> getPlayTokenRxJava(PB_EI_COMMERCE_VIDEO$GetPlayTokenReq req) {
        return getApi().getPlayTokenRxJava(req);
    }

    public static PB_EI_COMMERCE_VIDEO$GetPlayTokenResp getPlayTokenSync(PB_EI_COMMERCE_VIDEO$GetPlayTokenReq req) {
        return getApi().getPlayTokenSync(req);
    }

    public static void getPlusConfAsync(PB_EI_COMMERCE_PLUS$GetPlusConfReq req, RpcCallback<PB_EI_COMMERCE_PLUS$GetPlusConfResp> callback) {
        getApi().getPlusConfAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS$GetPlusConfResp> getPlusConfRxJava(PB_EI_COMMERCE_PLUS$GetPlusConfReq req) {
        return getApi().getPlusConfRxJava(req);
    }

    public static PB_EI_COMMERCE_PLUS$GetPlusConfResp getPlusConfSync(PB_EI_COMMERCE_PLUS$GetPlusConfReq req) {
        return getApi().getPlusConfSync(req);
    }

    /**
     * The V2 call has its own request and response types, distinct from the unversioned
     * getPlusConf pair. Both versions stay available side by side, and a message built for one
     * cannot be passed to the other.
     */
    public static void getPlusConfV2Async(PB_EI_COMMERCE_PLUS$GetPlusConfV2Req req, RpcCallback<PB_EI_COMMERCE_PLUS$GetPlusConfV2Resp> callback) {
        getApi().getPlusConfV2Async(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS$GetPlusConfV2Resp> getPlusConfV2RxJava(PB_EI_COMMERCE_PLUS$GetPlusConfV2Req req) {
        return getApi().getPlusConfV2RxJava(req);
    }

    public static PB_EI_COMMERCE_PLUS$GetPlusConfV2Resp getPlusConfV2Sync(PB_EI_COMMERCE_PLUS$GetPlusConfV2Req req) {
        return getApi().getPlusConfV2Sync(req);
    }

    /**
     * The request type here ends in Request while the response ends in Resp. The names are used
     * exactly as the message classes declare them.
     */
    public static void getPlusInfoAsync(PB_EI_COMMERCE_PLUS$GetPlusInfoRequest request, RpcCallback<PB_EI_COMMERCE_PLUS$GetPlusInfoResp> callback) {
        getApi().getPlusInfoAsync(request, callback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS$GetPlusInfoResp> getPlusInfoRxJava(PB_EI_COMMERCE_PLUS$GetPlusInfoRequest request) {
        return getApi().getPlusInfoRxJava(request);
    }

    public static PB_EI_COMMERCE_PLUS$GetPlusInfoResp getPlusInfoSync(PB_EI_COMMERCE_PLUS$GetPlusInfoRequest request) {
        return getApi().getPlusInfoSync(request);
    }

    public static void getPlusPlanAsync(PB_EI_COMMERCE_PLUS$GetPlusPlanReq req, RpcCallback<PB_EI_COMMERCE_PLUS$GetPlusPlanResp> callback) {
        getApi().getPlusPlanAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS$GetPlusPlanResp> getPlusPlanRxJava(PB_EI_COMMERCE_PLUS$GetPlusPlanReq req) {
        return getApi().getPlusPlanRxJava(req);
    }

    public static PB_EI_COMMERCE_PLUS$GetPlusPlanResp getPlusPlanSync(PB_EI_COMMERCE_PLUS$GetPlusPlanReq req) {
        return getApi().getPlusPlanSync(req);
    }

    public static void getPlusPointSellInfoAsync(PB_EI_COMMERCE_PLUS$GetPlusPointSellInfoReq req, RpcCallback<PB_EI_COMMERCE_PLUS$GetPlusPointSellInfoResp> callback) {
        getApi().getPlusPointSellInfoAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS$GetPlusPointSellInfoResp> getPlusPointSellInfoRxJava(PB_EI_COMMERCE_PLUS$GetPlusPointSellInfoReq req) {
        return getApi().getPlusPointSellInfoRxJava(req);
    }

    public static PB_EI_COMMERCE_PLUS$GetPlusPointSellInfoResp getPlusPointSellInfoSync(PB_EI_COMMERCE_PLUS$GetPlusPointSellInfoReq req) {
        return getApi().getPlusPointSellInfoSync(req);
    }

    /**
     * The three purchase config versions below each take their own message pair. Callers pick a
     * version by the message types they build, and removing one version here does not affect the
     * others.
     */
    public static void getPlusPurchaseConfigAsync(PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigReq req, RpcCallback<PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigResp> callback) {
        getApi().getPlusPurchaseConfigAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigResp> getPlusPurchaseConfigRxJava(PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigReq req) {
        return getApi().getPlusPurchaseConfigRxJava(req);
    }

    public static PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigResp getPlusPurchaseConfigSync(PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigReq req) {
        return getApi().getPlusPurchaseConfigSync(req);
    }

    /**
     * The V2 purchase config is the second of the three purchase config versions, with its own
     * message pair.
     */
    public static void getPlusPurchaseConfigV2Async(PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigV2Req req, RpcCallback<PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigV2Resp> callback) {
        getApi().getPlusPurchaseConfigV2Async(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigV2Resp> getPlusPurchaseConfigV2RxJava(PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigV2Req req) {
        return getApi().getPlusPurchaseConfigV2RxJava(req);
    }

    public static PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigV2Resp getPlusPurchaseConfigV2Sync(PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigV2Req req) {
        return getApi().getPlusPurchaseConfigV2Sync(req);
    }

    /**
     * The V3 purchase config is the third version, again with its own message pair.
     */
    public static void getPlusPurchaseConfigV3Async(PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigV3Req req, RpcCallback<PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigV3Resp> callback) {
        getApi().getPlusPurchaseConfigV3Async(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigV3Resp> getPlusPurchaseConfigV3RxJava(PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigV3Req req) {
        return getApi().getPlusPurchaseConfigV3RxJava(req);
    }

    public static PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigV3Resp getPlusPurchaseConfigV3Sync(PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigV3Req req) {
        return getApi().getPlusPurchaseConfigV3Sync(req);
    }

    public static void getPlusShareConfigAsync(PB_EI_COMMERCE_PLUS$GetPlusShareConfigReq req, RpcCallback<PB_EI_COMMERCE_PLUS$GetPlusShareConfigResp> callback) {
        getApi().getPlusShareConfigAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS$GetPlusShareConfigResp> getPlusShareConfigRxJava(PB_EI_COMMERCE_PLUS$GetPlusShareConfigReq req) {
        return getApi().getPlusShareConfigRxJava(req);
    }

    public static PB_EI_COMMERCE_PLUS$GetPlusShareConfigResp getPlusShareConfigSync(PB_EI_COMMERCE_PLUS$GetPlusShareConfigReq req) {
        return getApi().getPlusShareConfigSync(req);
    }

    /**
     * The unversioned ticket package call uses the original message pair. The V2 call below uses
     * separate types.
     */
    public static void getPlusTicketPackageAsync(PB_EI_COMMERCE_PLUS$GetPlusTicketPackageReq req, RpcCallback<PB_EI_COMMERCE_PLUS$GetPlusTicketPackageResp> callback) {
        getApi().getPlusTicketPackageAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS$GetPlusTicketPackageResp> getPlusTicketPackageRxJava(PB_EI_COMMERCE_PLUS$GetPlusTicketPackageReq req) {
        return getApi().getPlusTicketPackageRxJava(req);
    }

    public static PB_EI_COMMERCE_PLUS$GetPlusTicketPackageResp getPlusTicketPackageSync(PB_EI_COMMERCE_PLUS$GetPlusTicketPackageReq req) {
        return getApi().getPlusTicketPackageSync(req);
    }

    /**
     * The V2 ticket package call is kept alongside the unversioned one, and each has its own
     * request and response types.
     */
    public static void getPlusTicketPackageV2Async(PB_EI_COMMERCE_PLUS$GetPlusTicketPackageV2Req req, RpcCallback<PB_EI_COMMERCE_PLUS$GetPlusTicketPackageV2Resp> callback) {
        getApi().getPlusTicketPackageV2Async(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS$GetPlusTicketPackageV2Resp> getPlusTicketPackageV2RxJava(PB_EI_COMMERCE_PLUS$GetPlusTicketPackageV2Req req) {
        return getApi().getPlusTicketPackageV2RxJava(req);
    }

    public static PB_EI_COMMERCE_PLUS$GetPlusTicketPackageV2Resp getPlusTicketPackageV2Sync(PB_EI_COMMERCE_PLUS$GetPlusTicketPackageV2Req req) {
        return getApi().getPlusTicketPackageV2Sync(req);
    }

    /**
     * The method name carries no version, yet it takes and returns the GetPlusTrialConfigV2
     * messages. The V3 messages go through the getPlusTrialConfigV3 methods below. The names here
     * mirror the API methods they call, so renaming one side without the other breaks the
     * forwarding.
     */
    public static void getPlusTrialConfigAsync(PB_EI_COMMERCE_PLUS$GetPlusTrialConfigV2Req req, RpcCallback<PB_EI_COMMERCE_PLUS$GetPlusTrialConfigV2Resp> callback) {
        getApi().getPlusTrialConfigAsync(req, callback);
    }

    /**
     * This form uses the same V2 message types as the async form above, despite the unversioned
     * name.
     */
    public static Observable<PB_EI_COMMERCE_PLUS$GetPlusTrialConfigV2Resp> getPlusTrialConfigRxJava(PB_EI_COMMERCE_PLUS$GetPlusTrialConfigV2Req req) {
        return getApi().getPlusTrialConfigRxJava(req);
    }

    /**
     * This form also uses the V2 message types despite the unversioned name.
     */
    public static PB_EI_COMMERCE_PLUS$GetPlusTrialConfigV2Resp getPlusTrialConfigSync(PB_EI_COMMERCE_PLUS$GetPlusTrialConfigV2Req req) {
        return getApi().getPlusTrialConfigSync(req);
    }

    /**
     * V3 trial config has a message pair distinct from the V2 types used by the unversioned trial
     * config methods above.
     */
    public static void getPlusTrialConfigV3Async(PB_EI_COMMERCE_PLUS$GetPlusTrialConfigV3Req req, RpcCallback<PB_EI_COMMERCE_PLUS$GetPlusTrialConfigV3Resp> callback) {
        getApi().getPlusTrialConfigV3Async(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS$GetPlusTrialConfigV3Resp> getPlusTrialConfigV3RxJava(PB_EI_COMMERCE_PLUS$GetPlusTrialConfigV3Req req) {
        return getApi().getPlusTrialConfigV3RxJava(req);
    }

    public static PB_EI_COMMERCE_PLUS$GetPlusTrialConfigV3Resp getPlusTrialConfigV3Sync(PB_EI_COMMERCE_PLUS$GetPlusTrialConfigV3Req req) {
        return getApi().getPlusTrialConfigV3Sync(req);
    }

    /**
     * Trial plan is a separate operation from trial config and has its own message pair. The two
     * are not interchangeable.
     */
    public static void getPlusTrialPlanAsync(PB_EI_COMMERCE_PLUS$GetPlusTrialPlanReq req, RpcCallback<PB_EI_COMMERCE_PLUS$GetPlusTrialPlanResp> callback) {
        getApi().getPlusTrialPlanAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS$GetPlusTrialPlanResp> getPlusTrialPlanRxJava(PB_EI_COMMERCE_PLUS$GetPlusTrialPlanReq req) {
        return getApi().getPlusTrialPlanRxJava(req);
    }

    public static PB_EI_COMMERCE_PLUS$GetPlusTrialPlanResp getPlusTrialPlanSync(PB_EI_COMMERCE_PLUS$GetPlusTrialPlanReq req) {
        return getApi().getPlusTrialPlanSync(req);
    }

    /**
     * The week report call follows the same pattern as every operation above.
     */
    public static void getPlusWeekReportAsync(PB_EI_COMMERCE_PLUS$GetPlusWeekReportReq req, RpcCallback<PB_EI_COMMERCE_PLUS$GetPlusWeekReportResp> callback) {
        getApi().getPlusWeekReportAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS$GetPlusWeekReportResp> getPlusWeekReportRxJava(PB_EI_COMMERCE_PLUS$GetPlusWeekReportReq req) {
        return getApi().getPlusWeekReportRxJava(req);
    }

    public static PB_EI_COMMERCE_PLUS$GetPlusWeekReportResp getPlusWeekReportSync(PB_EI_COMMERCE_PLUS$GetPlusWeekReportReq req) {
        return getApi().getPlusWeekReportSync(req);
    }
}
