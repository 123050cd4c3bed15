/*
 * Reports a payment result, with its order, its PayResult and a success flag, to each observer in
 * the list via onPayResult. It then reports to the order's own observer if it has one. The order's
 * observer is reached only when the list is non-null, and the flag is passed through unchanged.
 */
package app.pipo.trade;

import com.bytedance.pipo.iap.common.ability.model.OrderData;

import app.pay.pipo.PayResult;
import observer.IapObserver;

import java.util.List;

public final class ResultNotifier implements Runnable {
    public final OrderValidator observers;
    public final OrderData order;
    public final PayResult error;
    public final boolean success;

    public ResultNotifier(OrderValidator observers, OrderData order, PayResult error, boolean success) {
        this.observers = observers;
        this.order = order;
        this.error = error;
        this.success = success;
    }

    @Override
    public final void run() {
        List<IapObserver> observerList = observers.observerList;
        if (observerList != null) {
            for (IapObserver observer : observerList) {
                observer.onPayResult(order, error, success);
            }
            if (order.getIapObserver() != null) {
                order.getIapObserver().onPayResult(order, error, success);
            }
        }
    }
}
