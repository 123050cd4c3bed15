/*
 * Delivers an order result to each observer in the list, and then to the order's own observer,
 * through onOrderResult. For orders of PayType.NORMAL, the observers receive a new PayResult built
 * from the error rather than the stored one. For other pay types, or a null order, they receive
 * the stored instance.
 */
package app.pipo.trade;

import com.bytedance.pipo.iap.common.ability.model.OrderData;
import com.bytedance.pipo.iap.common.ability.model.enums.PayType;

import app.pay.pipo.PayResult;
import observer.IapObserver;

import java.util.List;

public final class ResultCopyNotifier implements Runnable {

    public final OrderValidator observers;
    public final OrderData order;
    public final PayResult error;

    public ResultCopyNotifier(PayResult error, OrderData order, OrderValidator observers) {
        this.observers = observers;
        this.error = error;
        this.order = order;
    }

    @Override
    public final void run() {
        // 普通支付时通知结果的副本
        PayResult lastError = error;
        if (order != null && order.getPayType() == PayType.NORMAL) {
            lastError = new PayResult(error);
        }
        // All observers receive one and the same instance; no separate result is built for each
        // observer.
        List<IapObserver> observerList = observers.observerList;
        if (observerList != null) {
            for (IapObserver observer : observerList) {
                observer.onOrderResult(lastError, order);
            }
            if (order != null && order.getIapObserver() != null) {
                order.getIapObserver().onOrderResult(lastError, order);
            }
        }
    }
}
