package com.welsato.h.service.proto;

import com.bytedance.rpc.serialize.SerializeType;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ORDER$GetOrderParamsReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ORDER$GetOrderParamsResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ORDER$GetOrderStatusReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ORDER$GetOrderStatusResp;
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
import com.welsato.h.ei_points.proto.PB_EI_COMMERCE_POINTS$GetPointsAccountReq;
import com.welsato.h.ei_points.proto.PB_EI_COMMERCE_POINTS$GetPointsAccountResp;

import io.reactivex.Observable;

import annotations.RpcMethodName;
import annotations.RpcFlag;
import annotations.RpcSerialize;

import callback.RpcCallback;

/**
 * This class holds no fields or methods of its own. It only scopes the nested interface, and
 * nothing in it needs an instance.
 */
public final class Pb_I_Service {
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
  public static interface HIServiceApi {
    /**
     * Order params has a blocking form and an Observable form but no callback form, unlike the
     * endpoints that follow it.
     */
    @RpcMethodName("$POST /ehi/commerce/order/params")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_ORDER$GetOrderParamsResp getOrderParamsSync(PB_EI_COMMERCE_ORDER$GetOrderParamsReq req);

    @RpcMethodName("$POST /ehi/commerce/order/params")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_ORDER$GetOrderParamsResp> getOrderParamsRxJava(PB_EI_COMMERCE_ORDER$GetOrderParamsReq req);

    /**
     * Order status is the first endpoint here with all three call forms on one path.
     */
    @RpcMethodName("$POST /ehi/commerce/order/status")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_ORDER$GetOrderStatusResp getOrderStatusSync(PB_EI_COMMERCE_ORDER$GetOrderStatusReq req);

    @RpcMethodName("$POST /ehi/commerce/order/status")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getOrderStatusAsync(PB_EI_COMMERCE_ORDER$GetOrderStatusReq req,
        RpcCallback<PB_EI_COMMERCE_ORDER$GetOrderStatusResp> callback);

    @RpcMethodName("$POST /ehi/commerce/order/status")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_ORDER$GetOrderStatusResp> getOrderStatusRxJava(PB_EI_COMMERCE_ORDER$GetOrderStatusReq req);

    /**
     * The play token is served under the courses path, while its messages come from the VIDEO
     * proto class. Changing one does not change the other.
     */
    @RpcMethodName("$POST /ehi/commerce/courses/token")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_VIDEO$GetPlayTokenResp getPlayTokenSync(PB_EI_COMMERCE_VIDEO$GetPlayTokenReq req);

    @RpcMethodName("$POST /ehi/commerce/courses/token")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getPlayTokenAsync(PB_EI_COMMERCE_VIDEO$GetPlayTokenReq req,
        RpcCallback<PB_EI_COMMERCE_VIDEO$GetPlayTokenResp> callback);

    @RpcMethodName("$POST /ehi/commerce/courses/token")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_VIDEO$GetPlayTokenResp> getPlayTokenRxJava(PB_EI_COMMERCE_VIDEO$GetPlayTokenReq req);

    /**
     * The plus conf endpoint and its v2 at the next group use different paths and different
     * message types. A caller selects the version by which request message it builds, and one
     * response type is never returned for the other request.
     */
    @RpcMethodName("$POST /ehi/plus/conf")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_PLUS$GetPlusConfResp getPlusConfSync(PB_EI_COMMERCE_PLUS$GetPlusConfReq req);

    @RpcMethodName("$POST /ehi/plus/conf")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getPlusConfAsync(PB_EI_COMMERCE_PLUS$GetPlusConfReq req,
        RpcCallback<PB_EI_COMMERCE_PLUS$GetPlusConfResp> callback);

    @RpcMethodName("$POST /ehi/plus/conf")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_PLUS$GetPlusConfResp> getPlusConfRxJava(PB_EI_COMMERCE_PLUS$GetPlusConfReq req);

    @RpcMethodName("$POST /ehi/plus/conf/v2")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_PLUS$GetPlusConfV2Resp getPlusConfV2Sync(PB_EI_COMMERCE_PLUS$GetPlusConfV2Req req);

    @RpcMethodName("$POST /ehi/plus/conf/v2")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getPlusConfV2Async(PB_EI_COMMERCE_PLUS$GetPlusConfV2Req req,
        RpcCallback<PB_EI_COMMERCE_PLUS$GetPlusConfV2Resp> callback);

    @RpcMethodName("$POST /ehi/plus/conf/v2")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_PLUS$GetPlusConfV2Resp> getPlusConfV2RxJava(PB_EI_COMMERCE_PLUS$GetPlusConfV2Req req);

    /**
     * The request type here ends in "Request", not "Req" like its siblings. Declarations and
     * imports must use this exact name.
     */
    @RpcMethodName("$POST /ehi/plus/info")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_PLUS$GetPlusInfoResp getPlusInfoSync(PB_EI_COMMERCE_PLUS$GetPlusInfoRequest req);

    @RpcMethodName("$POST /ehi/plus/info")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getPlusInfoAsync(PB_EI_COMMERCE_PLUS$GetPlusInfoRequest req,
        RpcCallback<PB_EI_COMMERCE_PLUS$GetPlusInfoResp> callback);

    @RpcMethodName("$POST /ehi/plus/info")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_PLUS$GetPlusInfoResp> getPlusInfoRxJava(PB_EI_COMMERCE_PLUS$GetPlusInfoRequest req);

    @RpcMethodName("$POST /ehi/plus/plan")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_PLUS$GetPlusPlanResp getPlusPlanSync(PB_EI_COMMERCE_PLUS$GetPlusPlanReq req);

    @RpcMethodName("$POST /ehi/plus/plan")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getPlusPlanAsync(PB_EI_COMMERCE_PLUS$GetPlusPlanReq req,
        RpcCallback<PB_EI_COMMERCE_PLUS$GetPlusPlanResp> callback);

    @RpcMethodName("$POST /ehi/plus/plan")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_PLUS$GetPlusPlanResp> getPlusPlanRxJava(PB_EI_COMMERCE_PLUS$GetPlusPlanReq req);

    /**
     * Some paths end in "/get" and others do not, and some use underscores. The strings are not
     * derived from the method names, so they must be copied exactly.
     */
    @RpcMethodName("$POST /ehi/plus/point_sell_info/get")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_PLUS$GetPlusPointSellInfoResp getPlusPointSellInfoSync(
        PB_EI_COMMERCE_PLUS$GetPlusPointSellInfoReq req);

    @RpcMethodName("$POST /ehi/plus/point_sell_info/get")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getPlusPointSellInfoAsync(PB_EI_COMMERCE_PLUS$GetPlusPointSellInfoReq req,
        RpcCallback<PB_EI_COMMERCE_PLUS$GetPlusPointSellInfoResp> callback);

    @RpcMethodName("$POST /ehi/plus/point_sell_info/get")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_PLUS$GetPlusPointSellInfoResp> getPlusPointSellInfoRxJava(
        PB_EI_COMMERCE_PLUS$GetPlusPointSellInfoReq req);

    /**
     * Purchase config exists at three paths: unversioned, v2 and v3. Each has its own Req/Resp
     * pair, and the three groups must each keep their own version in path and types.
     */
    @RpcMethodName("$POST /ehi/plus/purchase/config")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigResp getPlusPurchaseConfigSync(
        PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigReq req);

    @RpcMethodName("$POST /ehi/plus/purchase/config")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getPlusPurchaseConfigAsync(PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigReq req,
        RpcCallback<PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigResp> callback);

    @RpcMethodName("$POST /ehi/plus/purchase/config")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigResp> getPlusPurchaseConfigRxJava(
        PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigReq req);

    @RpcMethodName("$POST /ehi/plus/purchase/config/v2")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigV2Resp getPlusPurchaseConfigV2Sync(
        PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigV2Req req);

    @RpcMethodName("$POST /ehi/plus/purchase/config/v2")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getPlusPurchaseConfigV2Async(PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigV2Req req,
        RpcCallback<PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigV2Resp> callback);

    @RpcMethodName("$POST /ehi/plus/purchase/config/v2")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigV2Resp> getPlusPurchaseConfigV2RxJava(
        PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigV2Req req);

    @RpcMethodName("$POST /ehi/plus/purchase/config/v3")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigV3Resp getPlusPurchaseConfigV3Sync(
        PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigV3Req req);

    @RpcMethodName("$POST /ehi/plus/purchase/config/v3")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getPlusPurchaseConfigV3Async(PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigV3Req req,
        RpcCallback<PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigV3Resp> callback);

    @RpcMethodName("$POST /ehi/plus/purchase/config/v3")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigV3Resp> getPlusPurchaseConfigV3RxJava(
        PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigV3Req req);

    @RpcMethodName("$POST /ehi/plus/share_config/get")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_PLUS$GetPlusShareConfigResp getPlusShareConfigSync(
        PB_EI_COMMERCE_PLUS$GetPlusShareConfigReq req);

    @RpcMethodName("$POST /ehi/plus/share_config/get")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getPlusShareConfigAsync(PB_EI_COMMERCE_PLUS$GetPlusShareConfigReq req,
        RpcCallback<PB_EI_COMMERCE_PLUS$GetPlusShareConfigResp> callback);

    @RpcMethodName("$POST /ehi/plus/share_config/get")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_PLUS$GetPlusShareConfigResp> getPlusShareConfigRxJava(
        PB_EI_COMMERCE_PLUS$GetPlusShareConfigReq req);

    /**
     * The ticket package endpoint and its v2 are separate endpoints with distinct message pairs.
     * The same rule applies: keep path and types matched within each group.
     */
    @RpcMethodName("$POST /ehi/plus/ticket/package")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_PLUS$GetPlusTicketPackageResp getPlusTicketPackageSync(
        PB_EI_COMMERCE_PLUS$GetPlusTicketPackageReq req);

    @RpcMethodName("$POST /ehi/plus/ticket/package")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getPlusTicketPackageAsync(PB_EI_COMMERCE_PLUS$GetPlusTicketPackageReq req,
        RpcCallback<PB_EI_COMMERCE_PLUS$GetPlusTicketPackageResp> callback);

    @RpcMethodName("$POST /ehi/plus/ticket/package")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_PLUS$GetPlusTicketPackageResp> getPlusTicketPackageRxJava(
        PB_EI_COMMERCE_PLUS$GetPlusTicketPackageReq req);

    @RpcMethodName("$POST /ehi/plus/ticket/package/v2")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_PLUS$GetPlusTicketPackageV2Resp getPlusTicketPackageV2Sync(
        PB_EI_COMMERCE_PLUS$GetPlusTicketPackageV2Req req);

    @RpcMethodName("$POST /ehi/plus/ticket/package/v2")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getPlusTicketPackageV2Async(PB_EI_COMMERCE_PLUS$GetPlusTicketPackageV2Req req,
        RpcCallback<PB_EI_COMMERCE_PLUS$GetPlusTicketPackageV2Resp> callback);

    @RpcMethodName("$POST /ehi/plus/ticket/package/v2")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_PLUS$GetPlusTicketPackageV2Resp> getPlusTicketPackageV2RxJava(
        PB_EI_COMMERCE_PLUS$GetPlusTicketPackageV2Req req);

    /**
     * The request and response here are the V2 message types, but neither the path nor the method
     * names carry a version. The endpoint at trial_config_v3 below takes its own V3 pair, so
     * messages built for one cannot be passed to the other.
     */
    @RpcMethodName("$POST /ehi/plus/trial_config/get")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_PLUS$GetPlusTrialConfigV2Resp getPlusTrialConfigSync(
        PB_EI_COMMERCE_PLUS$GetPlusTrialConfigV2Req req);

    @RpcMethodName("$POST /ehi/plus/trial_config/get")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getPlusTrialConfigAsync(PB_EI_COMMERCE_PLUS$GetPlusTrialConfigV2Req req,
        RpcCallback<PB_EI_COMMERCE_PLUS$GetPlusTrialConfigV2Resp> callback);

    @RpcMethodName("$POST /ehi/plus/trial_config/get")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_PLUS$GetPlusTrialConfigV2Resp> getPlusTrialConfigRxJava(
        PB_EI_COMMERCE_PLUS$GetPlusTrialConfigV2Req req);

    @RpcMethodName("$POST /ehi/plus/trial_config_v3/get")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_PLUS$GetPlusTrialConfigV3Resp getPlusTrialConfigV3Sync(
        PB_EI_COMMERCE_PLUS$GetPlusTrialConfigV3Req req);

    @RpcMethodName("$POST /ehi/plus/trial_config_v3/get")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getPlusTrialConfigV3Async(PB_EI_COMMERCE_PLUS$GetPlusTrialConfigV3Req req,
        RpcCallback<PB_EI_COMMERCE_PLUS$GetPlusTrialConfigV3Resp> callback);

    @RpcMethodName("$POST /ehi/plus/trial_config_v3/get")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_PLUS$GetPlusTrialConfigV3Resp> getPlusTrialConfigV3RxJava(
        PB_EI_COMMERCE_PLUS$GetPlusTrialConfigV3Req req);

    /**
     * Trial plan is a separate endpoint from plan above, with its own message pair, and is not a
     * variant of it.
     */
    @RpcMethodName("$POST /ehi/plus/trial_plan")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_PLUS$GetPlusTrialPlanResp getPlusTrialPlanSync(
        PB_EI_COMMERCE_PLUS$GetPlusTrialPlanReq req);

    @RpcMethodName("$POST /ehi/plus/trial_plan")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getPlusTrialPlanAsync(PB_EI_COMMERCE_PLUS$GetPlusTrialPlanReq req,
        RpcCallback<PB_EI_COMMERCE_PLUS$GetPlusTrialPlanResp> callback);

    @RpcMethodName("$POST /ehi/plus/trial_plan")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_PLUS$GetPlusTrialPlanResp> getPlusTrialPlanRxJava(
        PB_EI_COMMERCE_PLUS$GetPlusTrialPlanReq req);

    /**
     * The week report follows the "/get" path pattern and offers all three call forms.
     */
    @RpcMethodName("$POST /ehi/plus/week_report/get")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_PLUS$GetPlusWeekReportResp getPlusWeekReportSync(
        PB_EI_COMMERCE_PLUS$GetPlusWeekReportReq req);

    @RpcMethodName("$POST /ehi/plus/week_report/get")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getPlusWeekReportAsync(PB_EI_COMMERCE_PLUS$GetPlusWeekReportReq req,
        RpcCallback<PB_EI_COMMERCE_PLUS$GetPlusWeekReportResp> callback);

    @RpcMethodName("$POST /ehi/plus/week_report/get")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_PLUS$GetPlusWeekReportResp> getPlusWeekReportRxJava(
        PB_EI_COMMERCE_PLUS$GetPlusWeekReportReq req);

    /**
     * The points account is declared only in callback form, with no blocking or Observable
     * variant. Callers must take the result through RpcCallback, and the message types come from
     * the ei_points package, not ei_commerce.
     */
    @RpcMethodName("$POST /ehi/points/account_info")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getPointsAccountAsync(PB_EI_COMMERCE_POINTS$GetPointsAccountReq req,
        RpcCallback<PB_EI_COMMERCE_POINTS$GetPointsAccountResp> callback);
  }
}
