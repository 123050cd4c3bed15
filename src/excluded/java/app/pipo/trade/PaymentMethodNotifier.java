/*
 * Delivers a chosen payment method to each registered observer and then to the payment listener
 * from the IAP configuration. The observer list is read when the task runs, not when it is built,
 * and a null list skips only the observer step.
 */
package app.pipo.trade;

import com.bytedance.pipo.iap.model.IapPaymentMethod;

import app.services.AppServices;
import observer.IapObserver;
import components.AbilityConfig;
import config.IapConfiguration;

import java.util.List;

public final class PaymentMethodNotifier implements Runnable {

    public final OrderValidator observers;
    public final IapPaymentMethod paymentMethod;

    public PaymentMethodNotifier(OrderValidator observers, IapPaymentMethod paymentMethod) {
        this.observers = observers;
        this.paymentMethod = paymentMethod;
    }

    @Override
    public final void run() {
        List<IapObserver> observerList = observers.observerList;
        if (observerList != null) {
            for (IapObserver observer : observerList) {
                observer.onPaymentMethod(paymentMethod);
            }
        }

        // A missing configuration or listener ends the run after the observers have been told.
        IapConfiguration config = ((AbilityConfig) AppServices.getInstance().getDeviceInfo()).iapConfig;
        if (config != null && config.paymentListener != null) {
            config.paymentListener.onPaymentMethod(paymentMethod);
        }
    }
}
