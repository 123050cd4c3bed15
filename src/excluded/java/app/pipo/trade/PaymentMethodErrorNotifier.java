/*
 * Reports a payment-method error to every observer in the observer list held by the
 * OrderValidator, and then to the payment listener in the app's IAP configuration. It is a
 * Runnable, so the caller decides when and on which thread it runs. The configured listener is
 * reached even when the observer list is null, because the two steps do not depend on each other.
 */
package app.pipo.trade;

import com.bytedance.pipo.iap.model.IapPaymentMethod;

import app.pay.pipo.PayResult;
import app.services.AppServices;
import observer.IapObserver;
import components.AbilityConfig;
import config.IapConfiguration;

import java.util.List;

public final class PaymentMethodErrorNotifier implements Runnable {

    public final OrderValidator observers;
    public final IapPaymentMethod paymentMethod;
    public final PayResult error;

    public PaymentMethodErrorNotifier(OrderValidator observers, IapPaymentMethod paymentMethod, PayResult error) {
        this.observers = observers;
        this.paymentMethod = paymentMethod;
        this.error = error;
    }

    @Override
    public final void run() {
        List<IapObserver> observerList = observers.observerList;
        if (observerList != null) {
            for (IapObserver observer : observerList) {
                observer.onPaymentMethodError(paymentMethod, error);
            }
        }

        // The device info must be an AbilityConfig, or this cast throws before the configured
        // listener is called.
        IapConfiguration config = ((AbilityConfig) AppServices.getInstance().getDeviceInfo()).iapConfig;
        if (config != null && config.paymentListener != null) {
            config.paymentListener.onPaymentMethodError(paymentMethod, error);
        }
    }
}
