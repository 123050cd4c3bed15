/*
 * Builds and dispatches the trade-subscription server requests: the error-map query, the
 * device-info report, receipt validation and trade closing. Each call pairs a
 * NetworkRequestReporter named by the request path with a response callback class. That class
 * parses the body, records the outcome and then informs the caller's callback. The host comes from
 * getChannel unless a non-empty url is passed to validateReceipt or closeTrade.
 */
package app.pipo.trade;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import analytics.params.DynamicErrorsListener;
import app.billing.IapBillingAbility;
import app.iap.event.NetworkRequestReporter;
import app.iap.receipt.ValidateResultCallback;
import app.pay.pipo.PayResult;
import app.services.AppServices;
import com.bytedance.pipo.iap.common.ability.model.api.entity.CloseTradeRequest;
import callback.TradeCallback;
import com.bytedance.pipo.iap.common.ability.model.api.entity.DynamicErrorsRequest;
import com.bytedance.pipo.iap.common.ability.model.api.entity.ValidateReceiptRequest;

import java.util.HashMap;

/**
 * 封装服务器端的调用逻辑.
 */
public final class TradeApiClient extends IapBillingAbility {

    /**
     * 日志记录 TAG.
     */
    public final String tag = TradeApiClient.class.getSimpleName();

    @Override
    public final void notifyOrder(String channel, @NonNull DynamicErrorsListener callback) {
        // The host comes from getChannel; unlike the other requests, reporter.count (its start time) is not set
        // here.
        String url = getChannel() + "/pipo/trade/subscription/v3/query_errors_map";
        // The reporter carries only the path, with no order or sku identifiers.
        NetworkRequestReporter reporter = new NetworkRequestReporter("/pipo/trade/subscription/v3/query_errors_map");

        dispatchEvent(url, new DynamicErrorsRequest(channel).toParams(), new DynamicErrorsCallback(reporter, callback));
    }

    @Override
    public final void consumePurchase(@NonNull String app_id, @NonNull String did) {
        String url = getChannel() + "/pipo/trade/subscription/v3/report_device_info";
        NetworkRequestReporter reporter = new NetworkRequestReporter("/pipo/trade/subscription/v3/report_device_info");

        HashMap<String, String> params = new HashMap<>();
        params.put("app_id", app_id);
        params.put("did", did);

        reporter.count = SystemClock.uptimeMillis();
        // Responses are only recorded by the reporter; there is no caller callback for this
        // request.
        dispatchEvent(url, params, new ReportDeviceCallback(reporter));
    }


    /**
     * 1. 封装服务器端调用逻辑
     * 2. 统计调用流程时间，并建立请求标识
     * 3. 请求结果结合调用信息输出到回调方法中.
     *
     * @param url      服务器地址
     * @param request  请求参数
     * @param callback 请求回调
     */
    @Override
    public final void validateReceipt(String url, @NonNull ValidateReceiptRequest request, @NonNull ValidateResultCallback callback) {

        // The order id and channel sku id identify this request in the reporter.
        String pipoTradeOrderId = request.getInfo().getPipoTradeOrderId();
        String skuId = request.getInfo().getChannelSkuId();
        NetworkRequestReporter reporter = new NetworkRequestReporter("/pipo/trade/subscription/v3/validate_receipt", pipoTradeOrderId, skuId);

        String target;
        // A null or empty url falls back to the channel host. Any other url is used as the prefix
        // exactly as given, with no trimming.
        if (TextUtils.isEmpty(url)) {
            target = getChannel() + "/pipo/trade/subscription/v3/validate_receipt";
        } else {
            target = url + "/pipo/trade/subscription/v3/validate_receipt";
        }

        // 没有主机时地址只剩下路径
        if (target != null && target.startsWith("/pipo")) {
            // The request is refused locally with code 214 and sub-code 1. This happens before the
            // start time is set or anything is dispatched, so the reporter is never called.
            callback.onFailed(new PayResult(214, 1, "host is empty"));
            return;
        }

        AppServices.getInstance().getTrackingConfig();
        request.getBizContent();
        // The start time is taken last, after the host check and parameter building, just before
        // dispatch.
        reporter.count = SystemClock.uptimeMillis();
        dispatchEvent(target, request.toParams(), new ValidateReceiptCallback(reporter, this, callback));
    }


    @Override
    public final void closeTrade(String url, @NonNull CloseTradeRequest request, @NonNull String did, @NonNull TradeCallback callback) {
        // 先跟踪流程（无论成功还是失败）
        String pipoTradeOrderId = request.getInfo().getPipoTradeOrderId();
        // Unlike validateReceipt, this reporter is keyed by the order id and the device id rather
        // than the sku.
        NetworkRequestReporter reporter = new NetworkRequestReporter("/pipo/trade/subscription/v3/close_trade", pipoTradeOrderId, did);
        // 请求服务器接口
        String target;
        // The host is chosen the same way as in validateReceipt, but the target is dispatched
        // without the empty-host check.
        if (TextUtils.isEmpty(url)) {
            target = getChannel() + "/pipo/trade/subscription/v3/close_trade";
        } else {
            target = url + "/pipo/trade/subscription/v3/close_trade";
        }
        AppServices.getInstance().getTrackingConfig();
        request.getBizContent();

        reporter.count = SystemClock.uptimeMillis();
        // CloseTradeCallback records the response and maps every failure to code 20000.
        dispatchEvent(target, request.toParams(), new CloseTradeCallback(reporter, this, callback));
    }


}
