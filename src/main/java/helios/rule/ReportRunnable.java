/*
 * Runnable holding a PDPResult; run converts the result's context and the result itself to strings
 * without keeping them.
 */
package helios.rule;

import java.util.Objects;

import pdp.request.PDPResult;

public final class ReportRunnable implements Runnable {
    public final PDPResult report;
    public ReportRunnable(boolean isBackgroundProcessName, PDPResult report) {
        this.report = report;
    }
    @Override
    public final void run() {
        PDPResult result = this.report;
        // Objects.toString accepts a null context, but a null report fails here with a
        // NullPointerException.
        Objects.toString(result.getContext());
        result.toString();
    }
}
