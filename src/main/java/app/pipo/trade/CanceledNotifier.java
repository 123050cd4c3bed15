/*
 * Tells each observer in the list that an order was canceled, then tells the order's own observer
 * if it has one. Both steps run only when the observer list is non-null. A null order still
 * reaches the list observers but skips the order's observer.
 */
package app.pipo.trade;

import com.bytedance.pipo.iap.common.ability.model.OrderData;

import observer.IapObserver;

import java.util.List;

public final class CanceledNotifier implements Runnable {

    public final OrderValidator observers;
    public final OrderData order;

    public CanceledNotifier(OrderValidator observers, OrderData order) {
        this.observers = observers;
        this.order = order;
    }

    @Override
    public final void run() {
        List<IapObserver> observerList = observers.observerList;
        if (observerList != null) {
            for (IapObserver observer : observerList) {
                observer.onOrderCanceled(order);
            }
            if (order != null && order.getIapObserver() != null) {
                order.getIapObserver().onOrderCanceled(order);
            }
        }
    }
}
