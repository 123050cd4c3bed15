/*
 * Interprets the response to a receipt-validation request. A parsed success is recorded and passed
 * to the caller's callback. Every failure becomes a PayResult with code 214, which is recorded
 * with the reporter before the callback is told.
 */
package app.pipo.trade;

import app.iap.event.NetworkRequestReporter;
import app.iap.receipt.ValidateResultCallback;
import app.pay.pipo.PayResult;
import app.services.AppServices;
import callback.RawResponseCallback;
import callback.TradeCallback;
import com.bytedance.pipo.iap.common.ability.model.api.entity.BaseResponse;
import com.bytedance.pipo.iap.common.ability.model.api.entity.ValidateReceiptData;
import com.bytedance.pipo.iap.model.AbsResult;

import org.json.JSONException;

public final class ValidateReceiptCallback implements RawResponseCallback {

    public final NetworkRequestReporter reporter;
    public final TradeCallback callback;
    public final TradeApiClient client;

    public ValidateReceiptCallback(NetworkRequestReporter reporter, TradeApiClient client, ValidateResultCallback callback) {
        this.reporter = reporter;
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final void onResponse(String rawResponse) throws JSONException {
        if (rawResponse == null) {
            // A null body means the transport returned nothing. It uses sub-code 2021, the same as
            // the close-trade handler.
            PayResult payResult = new PayResult(214, 2021,
                    "network error and rawResponse is null");
            reporter.reportResult(payResult, false);
            callback.onFailed(payResult);
            return;
        }
        BaseResponse<ValidateReceiptData> apiResult = BaseResponse.parseValidateReceiptResponse(rawResponse);
        if (apiResult.isSuccess()) {
            // 上报成功事件.
            reporter.reportResult(null, true);
            AppServices.getInstance().getTrackingConfig();
            callback.onSuccess(apiResult);
        } else {
            // 上报失败事件，记录错误码和失败信息.
            Integer code = apiResult.getErrorCode();
            String message = apiResult.getMessage();
            AppServices.getInstance().getTrackingConfig();
            // A missing server code becomes 1. For example, code null with message "bad receipt"
            // gives PayResult(214, 1, "bad receipt").
            PayResult payResult = new PayResult(214,
                    code == null ? 1 : code,
                    message);
            reporter.reportResult(payResult, false);
            callback.onFailed(payResult);
        }
    }

    @Override
    public final void onFailed(AbsResult error) {
        // The given result is modified in place to carry 214, so the caller's object loses its
        // earlier code.
        error.withErrorCode(214);
        PayResult payResult = PayResult.of(error);
        this.reporter.reportResult(payResult, false);
        callback.onFailed(payResult);
    }
}
