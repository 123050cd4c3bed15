/*
 * Passes an error result and its order to each observer in the list through onOrderErrorResult. It
 * then passes them to the order's own observer when the order and that observer are both non-null.
 * Nothing at all is delivered when the list is null.
 */
package app.pipo.trade;

import com.bytedance.pipo.iap.common.ability.model.OrderData;

import app.pay.pipo.PayResult;
import observer.IapObserver;

import java.util.List;

public final class ErrorResultNotifier implements Runnable {
    public final OrderValidator observers;
    public final OrderData order;
    public final PayResult error;

    public ErrorResultNotifier(PayResult error, OrderData order, OrderValidator observers) {
        this.observers = observers;
        this.order = order;
        this.error = error;
    }

    @Override
    public final void run() {
        List<IapObserver> observerList = observers.observerList;
        if (observerList != null) {
            for (IapObserver observer : observerList) {
                observer.onOrderErrorResult(error, order);
            }
            if (order != null && order.getIapObserver() != null) {
                order.getIapObserver().onOrderErrorResult(error, order);
            }
        }
    }
}
