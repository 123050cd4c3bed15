/*
 * Delivers an order failure with its PayResult to each observer in the list via onOrderFailed,
 * then to the order's own observer if set. The list is read when the task runs, and a null list
 * skips both steps.
 */
package app.pipo.trade;

import com.bytedance.pipo.iap.common.ability.model.OrderData;

import app.pay.pipo.PayResult;
import observer.IapObserver;

import java.util.List;

public final class FailedNotifier implements Runnable {
    public final OrderValidator observers;
    public final OrderData order;
    public final PayResult error;

    public FailedNotifier(PayResult error, OrderData order, OrderValidator observers) {
        this.observers = observers;
        this.order = order;
        this.error = error;
    }

    @Override
    public final void run() {
        List<IapObserver> observerList = observers.observerList;
        if (observerList != null) {
            for (IapObserver observer : observerList) {
                observer.onOrderFailed(error, order);
            }
            if (order.getIapObserver() != null) {
                order.getIapObserver().onOrderFailed(error, order);
            }
        }
    }
}
