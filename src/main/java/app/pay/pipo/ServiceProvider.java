/*
 * Supplies the billing store, the event listener and the order data parser used for payments.
 */
package app.pay.pipo;

import app.billing.IapBillingAbility;
import app.billing.IapEventListener;

/**
 * 支付相关服务的提供者
 */
public interface ServiceProvider {
    IapBillingAbility getStore();
    IapEventListener getService();
    OrderDataParser getOrderDataParser();
}
