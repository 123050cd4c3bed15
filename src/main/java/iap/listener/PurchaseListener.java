/*
 * Listener that extends QueryUnAckOrderListener and also receives a PayResult together with its
 * list of channel order data.
 */
package iap.listener;

import com.bytedance.pipo.iap.model.AbsIapChannelOrderData;

import java.util.List;

import app.pay.pipo.PayResult;
import listener.QueryUnAckOrderListener;

public interface PurchaseListener extends QueryUnAckOrderListener {
    void onPurchasesUpdated(PayResult payResult, List<AbsIapChannelOrderData> orders);
}
