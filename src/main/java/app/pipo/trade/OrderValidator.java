package app.pipo.trade;

import app.billing.IapEventListener;
import app.pay.pipo.PayResult;

import com.bytedance.pipo.iap.common.ability.model.OrderData;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import observer.IapObserver;

/**
 * The pay flow's order event hub (DefaultServiceProvider's service): it tells each observer in
 * observerList, and the order's own observer, what happened to an order.
 */
public final class OrderValidator implements IapEventListener {

    public final List<IapObserver> observerList = new CopyOnWriteArrayList<>();

    /** A result that ended a payment; the order may be null when the payment never got one. */
    public void handleResult(PayResult result, OrderData order) {
        new ErrorResultNotifier(result, order, this).run();
    }
}
