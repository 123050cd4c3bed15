/*
 * A BillingTask that runs the unacknowledged-order query through handler.queryUnAckOrders with the
 * stored listener and ExtraScene. If the task fails, onError sends the listener status 1, the
 * error's code and message, and an empty list.
 */
package app.billing2;

import com.bytedance.pipo.iap.enums.ExtraScene;
import com.bytedance.pipo.iap.model.IapPaymentMethod;

import app.iap.task.BillingTask;

import app.pay.pipo.PayResult;

import listener.QueryUnAckOrderListener;

import java.util.Collections;

public final class QueryFailureTask implements BillingTask {
    public final IapManager handler;
    public final QueryUnAckOrderListener listener;

    public final ExtraScene extraScene;

    public QueryFailureTask(
            IapManager handler, QueryUnAckOrderListener listener,
            ExtraScene extraScene) {
        this.handler = handler;
        this.listener = listener;
        this.extraScene = extraScene;
    }

    @Override
    public final void onError(PayResult error) {
        // With a null listener the error is dropped without any report.
        if (listener != null) {
            listener.onQueryFinished(
                    IapPaymentMethod.GOOGLE,
                    new PayResult(
                            1,
                            error.getCode(),
                            error.getMessage()),
                    Collections.emptyList());
        }
    }

    @Override
    public final void run() {
        handler.queryUnAckOrders(listener, extraScene);
    }
}
