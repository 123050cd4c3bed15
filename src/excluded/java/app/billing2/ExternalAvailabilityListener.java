/*
 * Receives the asynchronous availability answer that AvailabilityCheckTask asks for. Availability
 * is true only when billingResult.a is 0. The converted PayResult is reported with the time since
 * startTime and then passed to the callback cast as AvailabilityDelegate.
 */
package app.billing2;

import com.android.billingclient.api.k_2;
import com.android.billingclient.api.o_2;
import com.bytedance.pipo.iap.common.ability.external.ExternalProgramAvailability;
import com.bytedance.pipo.iap.service.provider.AvailabilityDelegate;

import app.iap.event.IapEventReporter;
import external.ExternalProgramAvailabilityCallback;
import app.iap.util.BillingResultConverter;

import app.pay.pipo.PayResult;

public final class ExternalAvailabilityListener implements k_2 {
    public final long startTime;
    public final ExternalProgramAvailabilityCallback callback;

    public ExternalAvailabilityListener(long startTime, ExternalProgramAvailabilityCallback callback) {
        this.startTime = startTime;
        this.callback = callback;
    }

    @Override
    public final void a(o_2 billingResult) {
        // For example, billingResult.a of 0 yields available true, and any other value, such as 3,
        // yields false. The status still carries the converted code.
        final boolean available = billingResult.a == 0;
        final ExternalProgramAvailability externalProgramAvailability =
                new ExternalProgramAvailability(available);
        final PayResult response = BillingResultConverter.toPayResult(billingResult);
        IapEventReporter.reportExternalProgramAvailability(
                response, externalProgramAvailability, System.currentTimeMillis() - startTime);
        ((AvailabilityDelegate) callback).onAvailabilityResult(response, externalProgramAvailability);
    }
}
