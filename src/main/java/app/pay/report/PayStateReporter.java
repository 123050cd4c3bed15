/*
 * Records how long the payment channel step took and the order state, then passes the result and
 * order data to the service provider's listener. The end time is stamped on the first report only.
 * The duration stays 0 when no start time was ever set.
 */
package app.pay.report;

import android.os.SystemClock;

import app.billing.IapEventListener;
import app.pay.pipo.DefaultServiceProvider;
import app.pay.pipo.PayResult;
import report.BaseValidationTask;
import app.pipo.trade.OrderValidator;

import com.bytedance.pipo.iap.common.ability.model.OrderData;

public final class PayStateReporter extends BaseValidationTask {
    public final OrderData orderData;
    public long channelStartTime;
    /**
     * Stays 0 until the first report, which stamps it; later reports reuse that first value.
     */
    public long channelEndTime;

    public final void reportPayState(int state, PayResult payResult) {
        OrderData data = this.orderData;

        if (this.channelEndTime == 0L) {
            this.channelEndTime = SystemClock.uptimeMillis();
        }

        long startTime = this.channelStartTime;
        long time = 0L;

        // Example: start 1000 and end 1500 give 500; a start of 0 gives 0 whatever the end time
        // is.
        if (startTime > 0L) {
            time = this.channelEndTime - startTime;
        }

        data.setChannelPayDuration(time);
        this.orderData.setIapOrderState(state);
        // The listener returned by the provider is expected to be an OrderValidator, since it is
        // cast to that type to receive the result.
        IapEventListener eventListener = ((DefaultServiceProvider) DefaultServiceProvider.getInstance()).getService();
        ((OrderValidator) eventListener).onPayResult(payResult, this.orderData);
    }

    public PayStateReporter(OrderData orderData) {
        this.orderData = orderData;
    }
}
