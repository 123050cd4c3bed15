/*
 * Turns the raw response of a close-trade request into either success or a PayResult failure. It
 * records the outcome with the request's reporter before telling the trade callback. Every failure
 * path uses error code 20000: a null body, a server error parsed from the body, and a transport
 * failure passed to onFailed.
 */
package app.pipo.trade;

import app.iap.event.NetworkRequestReporter;
import app.pay.pipo.PayResult;
import app.services.AppServices;
import callback.RawResponseCallback;
import callback.TradeCallback;
import com.bytedance.pipo.iap.common.ability.model.api.entity.BaseResponse;
import com.bytedance.pipo.iap.common.ability.model.api.entity.CloseTradeData;
import com.bytedance.pipo.iap.model.AbsResult;

/**
 * 关闭订单请求回调
 */
public final class CloseTradeCallback implements RawResponseCallback {

    public final NetworkRequestReporter reporter;
    public final TradeCallback callback;
    public final TradeApiClient client;

    public CloseTradeCallback(NetworkRequestReporter reporter, TradeApiClient client,
            TradeCallback callback) {
        this.client = client;
        this.reporter = reporter;
        this.callback = callback;
    }

    @Override
    public final void onResponse(String rawResponse) {
        PayResult payResult;
        // A null body is treated as a network error, with sub-code 2021 and a fixed message.
        if (rawResponse == null) {
            payResult = new PayResult(20000, 2021, "network error but rawResponse is null");
            reporter.reportResult(payResult, false);
            callback.onFailed(payResult);
            return;
        }
        CloseTradeData apiResult = BaseResponse.parseCloseTradeResponse(rawResponse);
        if (apiResult.isSuccess()) {
            reporter.reportResult(null, true);
            AppServices.getInstance().getTrackingConfig();
            callback.onSuccess(apiResult);
        }
        else {
            String code = apiResult.getErrorCode();
            String message = apiResult.getErrorMessage();
            AppServices.getInstance().getTrackingConfig();
            // A missing server error code becomes an empty string. For example, code null with
            // message "closed" gives PayResult(20000, "", "closed").
            payResult = new PayResult(20000, code == null ? "" : code, message);
            reporter.reportResult(payResult, false);
            callback.onFailed(payResult);
        }
    }

    @Override
    public final void onFailed(AbsResult errorResult) {
        // The incoming result is changed in place to carry 20000 before it is wrapped, so the
        // caller's object keeps that code afterwards.
        errorResult.withErrorCode(20000);
        PayResult payResult = PayResult.of(errorResult);
        this.reporter.reportResult(payResult, false);
        callback.onFailed(payResult);
    }
}
