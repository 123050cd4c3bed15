/*
 * Announces a refunded order, first to each observer in the list and then to the order's own
 * observer if it has one. A null list at run time skips both steps.
 */
package app.pipo.trade;

import com.bytedance.pipo.iap.common.ability.model.OrderData;

import observer.IapObserver;

import java.util.List;

public final class RefundNotifier implements Runnable {
    public final OrderValidator observers;
    public final OrderData order;

    public RefundNotifier(OrderValidator observers, OrderData order) {
        this.observers = observers;
        this.order = order;
    }

    @Override
    public final void run() {
        List<IapObserver> observerList = observers.observerList;
        if (observerList != null) {
            for (IapObserver observer : observerList) {
                observer.onOrderRefund(order);
            }
            if (order.getIapObserver() != null) {
                order.getIapObserver().onOrderRefund(order);
            }
        }
    }
}
