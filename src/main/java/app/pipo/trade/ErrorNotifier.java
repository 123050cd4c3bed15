/*
 * Sends an order error with its PayResult to each observer in the list through onOrderError, then
 * to the order's own observer. The order's observer is called only when the list is non-null.
 */
package app.pipo.trade;

import com.bytedance.pipo.iap.common.ability.model.OrderData;

import app.pay.pipo.PayResult;
import observer.IapObserver;

import java.util.List;

public final class ErrorNotifier implements Runnable {
    public final OrderValidator observers;
    public final OrderData order;
    public final PayResult error;

    /**
     * Arguments come error first and observers last, unlike CanceledNotifier or PaidNotifier,
     * which take the observers first.
     */
    public ErrorNotifier(PayResult error, OrderData order, OrderValidator observers) {
        this.observers = observers;
        this.order = order;
        this.error = error;
    }

    @Override
    public final void run() {
        List<IapObserver> observerList = observers.observerList;
        if (observerList != null) {
            for (IapObserver observer : observerList) {
                observer.onOrderError(error, order);
            }
            if (order.getIapObserver() != null) {
                order.getIapObserver().onOrderError(error, order);
            }
        }
    }
}
