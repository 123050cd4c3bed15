/*
 * A BillingTask whose outcome goes to the static IapServiceProvider.dispatchInitResult. run sends
 * a fresh PayResult with code 0, and onError sends the error it receives. The provider field is
 * only cast, so it must be a NoOpServiceCallback, or the cast throws ClassCastException before
 * anything is dispatched.
 */
package app.billing2;

import com.bytedance.pipo.iap.service.provider.IapServiceProvider;
import com.bytedance.pipo.iap.service.provider.NoOpServiceCallback;

import app.iap.task.BillingTask;

import app.pay.pipo.PayResult;

import iap.listener.ServiceInitListener;

/**
 * Forwards the outcome of the billing task to {@link IapServiceProvider}.
 */
public final class ServiceErrorHandler implements BillingTask {
    public final ServiceInitListener provider;

    public ServiceErrorHandler(ServiceInitListener provider) {
        this.provider = provider;
    }

    @Override
    public final void onError(PayResult error) {
        ((NoOpServiceCallback) provider).getClass();
        IapServiceProvider.dispatchInitResult(error);
    }

    @Override
    public final void run() {
        // Only the code is set on this PayResult; its other fields keep their defaults.
        PayResult payResult = new PayResult();
        payResult.setCode(0);
        ((NoOpServiceCallback) provider).getClass();
        IapServiceProvider.dispatchInitResult(payResult);
    }
}
