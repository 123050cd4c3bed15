/*
 * Launches an external program link through the billing client. The ExternalProgramType is mapped
 * with IapManager.toBillingProgram, then a params object is built from the program, the parsed url
 * and two fields set to 1. billingClient.e receives the activity, those params and a
 * LaunchFlowArgs carrying startTime and url. An unmapped type is reported with pay code "5", and a
 * throwable during setup or launch with pay code "6". Both go through
 * IapEventReporter.reportExternalProgramLaunch with the url and the time since startTime.
 */
package app.billing2;

import android.app.Activity;
import android.net.Uri;

import com.android.billingclient.api.e_2;
import com.android.billingclient.api.x_2;
import com.bytedance.pipo.iap.common.ability.external.ExternalProgramType;

import app.iap.event.IapEventReporter;
import app.iap.task.BillingTask;

import app.pay.pipo.PayResult;

public final class LaunchPurchaseTask implements BillingTask {
    public final IapManager handler;
    public final ExternalProgramType programType;
    public final long startTime;
    public final String url;
    public final Activity activity;

    public LaunchPurchaseTask(
            IapManager handler,
            ExternalProgramType programType,
            long startTime,
            String url,
            Activity activity) {
        this.handler = handler;
        this.programType = programType;
        this.startTime = startTime;
        this.url = url;
        this.activity = activity;
    }

    /**
     * The error is reported with the url and the time elapsed since startTime.
     */
    @Override
    public final void onError(PayResult error) {
        long duration = System.currentTimeMillis() - startTime;
        IapEventReporter.reportExternalProgramLaunch(
                error, url, duration);
        throw null;
    }

    @Override
    public final void run() {
        final Integer billingProgram = IapManager.toBillingProgram(programType);
        // A type with no billing program is reported before any builder or client call is made.
        if (billingProgram == null) {
            final String payCode = "5";
            final String message = "Unsupported ExternalProgramType: " + programType;
            final PayResult response =
                    new PayResult(1,
                            payCode,
                            message);
            long duration = System.currentTimeMillis() - startTime;
            IapEventReporter.reportExternalProgramLaunch(
                    response, url, duration);
            throw null;
        }

        try {
            // Exceptions from building params or from billingClient.e, including a bad url, are
            // caught below and reported with code "6" and the throwable's message.
            final x_2.a_2 builder = new x_2.a_2();
            builder.d = billingProgram;
            builder.a = Uri.parse(url);
            builder.c = 1;
            builder.b = 1;
            final x_2 params = builder.a();

            e_2 billingClient = handler.billingClient;
            billingClient.e(
                    activity,
                    params,
                    new LaunchFlowArgs(startTime, url));
            return;
        } catch (Throwable t) {
            final String payCode = "6";
            final String message = t.getMessage();
            final PayResult response =
                    new PayResult(1,
                            payCode,
                            message);
            long duration = System.currentTimeMillis() - startTime;
            IapEventReporter.reportExternalProgramLaunch(
                    response, url, duration);
            throw null;
        }
    }
}
