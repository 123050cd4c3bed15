/*
 * Callback that receives the order data when an in-app purchase order finishes.
 */
package app.billing;

import com.bytedance.pipo.iap.common.ability.model.OrderData;

public interface OrderFinishedListener {
    void onIapOrderFinished(OrderData orderData);
}
