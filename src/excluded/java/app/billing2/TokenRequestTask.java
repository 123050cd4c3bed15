/*
 * Requests a token for an external program type from the billing client. The type is mapped with
 * IapManager.toBillingProgram, and params are built from the program. billingClient.l is then
 * called with two callables that share a TokenResultListener carrying startTime, and that listener
 * receives the answer. An unmapped type is reported with pay code "5", and any throwable during
 * setup or dispatch with pay code "6". Each is reported with a null token through
 * IapEventReporter.reportExternalProgramTokenCreate, timed from startTime.
 */
package app.billing2;

import com.android.billingclient.api.e_2;
import com.android.billingclient.api.n_2;
import com.android.billingclient.api.r0_2;
import com.android.billingclient.api.s0_2;
import com.bytedance.pipo.iap.common.ability.external.ExternalProgramTokenResult;
import com.bytedance.pipo.iap.common.ability.external.ExternalProgramType;
import com.google.android.gms.internal.play_billing.zzjd;

import app.iap.event.IapEventReporter;
import app.iap.task.BillingTask;

import app.pay.pipo.PayResult;

public final class TokenRequestTask implements BillingTask {
    public final IapManager handler;
    public final ExternalProgramType programType;
    public final long startTime;

    public TokenRequestTask(
            IapManager handler,
            ExternalProgramType programType,
            long startTime) {
        this.handler = handler;
        this.programType = programType;
        this.startTime = startTime;
    }

    /**
     * The error is reported with a null token and the elapsed time.
     */
    @Override
    public final void onError(PayResult error) {
        final ExternalProgramTokenResult externalProgramTokenResult =
                new ExternalProgramTokenResult(null);
        IapEventReporter.reportExternalProgramTokenCreate(
                error, externalProgramTokenResult, System.currentTimeMillis() - startTime);
        throw null;
    }

    @Override
    public final void run() {
        final Integer billingProgram = IapManager.toBillingProgram(programType);
        // A type with no billing program is reported before any params or client calls are made.
        if (billingProgram == null) {
            final ExternalProgramTokenResult externalProgramTokenResult =
                    new ExternalProgramTokenResult(null);
            final String payCode = "5";
            final String message = "Unsupported ExternalProgramType: " + programType;
            final PayResult response =
                    new PayResult(1,
                            payCode, message);
            IapEventReporter.reportExternalProgramTokenCreate(
                    response, externalProgramTokenResult, System.currentTimeMillis() - startTime);
            throw null;
        }

        try {
            final n_2.a_2 builder = new n_2.a_2();
            // A mapped program of 0 is rejected here. The outer catch then reports it with code
            // "6" and the message "Billing program is not specified.".
            if ((builder.a = billingProgram.intValue()) == 0) {
                throw new IllegalArgumentException("Billing program is not specified.");
            }
            final n_2 params = new n_2(builder);
            e_2 billingClient = handler.billingClient;
            TokenResultListener listener = new TokenResultListener(startTime);
            billingClient.getClass();
            // If billingClient.l throws, billingClient.n receives the listener,
            // zzjd.MISSING_RESULT_FROM_EXECUTE_ASYNC and the caught exception.
            try {
                billingClient.l(new r0_2(billingClient, listener, params), new s0_2(billingClient, listener),
                        billingClient.r());
                return;
            } catch (Exception e) {
                billingClient.n(listener, billingClient.u(), zzjd.MISSING_RESULT_FROM_EXECUTE_ASYNC, e);
                throw null;
            }
        } catch (Throwable t) {
            final ExternalProgramTokenResult externalProgramTokenResult =
                    new ExternalProgramTokenResult(null);
            final String payCode = "6";
            final String message = t.getMessage();
            final PayResult response =
                    new PayResult(1,
                            payCode, message);
            IapEventReporter.reportExternalProgramTokenCreate(
                    response, externalProgramTokenResult, System.currentTimeMillis() - startTime);
            throw null;
        }
    }
}
