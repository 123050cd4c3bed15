/*
 * Handles the response to the error-map query by parsing the raw body. A successful or idempotent
 * result goes to the listener and is recorded as a success; any other result is signalled to the
 * listener as PayResult(1). A null body returns at once, so neither the reporter nor the listener
 * hears of it.
 */
package app.pipo.trade;

import app.iap.event.NetworkRequestReporter;
import app.pay.pipo.PayResult;
import analytics.params.DynamicErrorsListener;
import callback.RawResponseCallback;
import callback.TradeCallback;
import com.bytedance.pipo.iap.common.ability.model.api.entity.BaseResponse;
import com.bytedance.pipo.iap.common.ability.model.api.entity.DynamicErrorsData;
import com.bytedance.pipo.iap.model.AbsResult;

import org.json.JSONException;

public final class DynamicErrorsCallback implements RawResponseCallback {

    public final TradeCallback callback;
    public final NetworkRequestReporter reporter;

    public DynamicErrorsCallback(NetworkRequestReporter reporter, DynamicErrorsListener callback) {
        this.callback = callback;
        this.reporter = reporter;
    }

    @Override
    public final void onResponse(String rawResponse) throws JSONException {
        if (rawResponse == null) return;
        BaseResponse<DynamicErrorsData> apiResult = BaseResponse.parseDynamicErrorsResponse(rawResponse);
        // An idempotent response counts as success. On this path the listener is called before the
        // reporter, the reverse of the failure paths.
        if (apiResult.isSuccess() || apiResult.isIdempotentRequest()) {
            callback.onSuccess(apiResult);
            this.reporter.reportResult(null, true);
        } else {
            // A server-side failure is passed only to the listener; the reporter records nothing
            // on this path.
            callback.onFailed(new PayResult(1));
        }
    }

    @Override
    public final void onFailed(AbsResult error) {
        // A transport failure is reported and the callback is told. A null error is reported
        // as a null result.
        PayResult payResult = error == null ? null : PayResult.of(error);
        this.reporter.reportResult(payResult, false);
        callback.onFailed(payResult);
    }
}
