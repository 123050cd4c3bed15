/*
 * Records the outcome of the device-info report with its reporter, and does nothing else. Any
 * response counts as success whatever its content, while a transport failure is recorded as a
 * failure.
 */
package app.pipo.trade;

import app.iap.event.NetworkRequestReporter;
import app.pay.pipo.PayResult;
import callback.RawResponseCallback;
import com.bytedance.pipo.iap.model.AbsResult;

public final class ReportDeviceCallback implements RawResponseCallback {

    public final NetworkRequestReporter reporter;

    public ReportDeviceCallback(NetworkRequestReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public final void onResponse(String rawResponse) {
        this.reporter.reportResult(null, true);
    }

    @Override
    public final void onFailed(AbsResult error) {
        // A null error is recorded as a null result.
        PayResult payResult = error == null ? null : PayResult.of(error);
        this.reporter.reportResult(payResult, false);
    }
}
