/*
 * Checks whether an external program type is available through the billing client and reports the
 * answer to the caller. The type is first mapped with IapManager.toBillingProgram. An unmapped
 * type gets an immediate "not available" result with pay code "5", and a throwable during dispatch
 * gets one with pay code "6". Otherwise the answer arrives later through
 * ExternalAvailabilityListener. Each path reports through IapEventReporter with the time elapsed
 * since startTime, and each casts the callback to AvailabilityDelegate, so the callback must be of
 * that type.
 */
package app.billing2;

import com.android.billingclient.api.e_2;
import com.android.billingclient.api.o0_2;
import com.android.billingclient.api.p0_2;
import com.bytedance.pipo.iap.common.ability.external.ExternalProgramAvailability;
import com.bytedance.pipo.iap.common.ability.external.ExternalProgramType;
import com.bytedance.pipo.iap.service.provider.AvailabilityDelegate;
import com.google.android.gms.internal.play_billing.zzjd;

import app.iap.event.IapEventReporter;
import external.ExternalProgramAvailabilityCallback;
import app.iap.task.BillingTask;

import app.pay.pipo.PayResult;

public final class AvailabilityCheckTask implements BillingTask {
    public final IapManager handler;
    public final ExternalProgramType programType;

    /**
     * This is the base for every duration that gets reported, including the one reported later by
     * ExternalAvailabilityListener.
     */
    public final long startTime;
    public final ExternalProgramAvailabilityCallback callback;


    public AvailabilityCheckTask(
            IapManager handler,
            ExternalProgramType programType,
            long startTime,
            ExternalProgramAvailabilityCallback callback) {
        this.handler = handler;
        this.programType = programType;
        this.startTime = startTime;
        this.callback = callback;
    }

    /**
     * The error is reported and forwarded together with an availability of false.
     */
    @Override
    public final void onError(PayResult error) {
        final ExternalProgramAvailability externalProgramAvailability =
                new ExternalProgramAvailability(false);
        IapEventReporter.reportExternalProgramAvailability(
                error, externalProgramAvailability, System.currentTimeMillis() - startTime);
        ((AvailabilityDelegate) callback).onAvailabilityResult(error, externalProgramAvailability);
    }

    @Override
    public final void run() {
        final Integer billingProgram = IapManager.toBillingProgram(programType);
        // A null mapping means the type has no billing program. The caller is told right away, and
        // the billing client is never called.
        if (billingProgram == null) {
            final ExternalProgramAvailability externalProgramAvailability =
                    new ExternalProgramAvailability(false);
            final String payCode = "5";
            final String message = "Unsupported ExternalProgramType: " + programType;
            final PayResult response =
                    new PayResult(1,
                            payCode, message);
            IapEventReporter.reportExternalProgramAvailability(
                    response, externalProgramAvailability, System.currentTimeMillis() - startTime);
            ((AvailabilityDelegate) callback).onAvailabilityResult(response, externalProgramAvailability);
            return;
        }

        try {
            e_2 billingClient = handler.billingClient;
            // Unboxing here is safe, because the null case has already returned.
            int program = billingProgram;
            // The listener takes startTime and callback directly and does not use this task.
            // Asynchronous results are therefore timed from the same start.
            ExternalAvailabilityListener listener = new ExternalAvailabilityListener(startTime, callback);
            billingClient.getClass();
            // e_2.i gets two callables built from the same client, listener and program, plus the
            // 30000L argument. When it returns null, billingClient.m is given that listener and
            // program with zzjd.MISSING_RESULT_FROM_EXECUTE_ASYNC.
            if (e_2.i(new o0_2(billingClient, listener, program), 30000L,
                    new p0_2(billingClient, listener, program), billingClient.r(), billingClient.h()) == null) {
                billingClient.m(listener, program, billingClient.u(), zzjd.MISSING_RESULT_FROM_EXECUTE_ASYNC, null);
            }
        } catch (Throwable t) {
            final ExternalProgramAvailability externalProgramAvailability =
                    new ExternalProgramAvailability(false);
            final String payCode = "6";
            final String message = t.getMessage();
            final PayResult response =
                    new PayResult(1,
                            payCode, message);
            IapEventReporter.reportExternalProgramAvailability(
                    response, externalProgramAvailability, System.currentTimeMillis() - startTime);
            ((AvailabilityDelegate) callback).onAvailabilityResult(response, externalProgramAvailability);
        }
    }
}
