/*
 * Stores a ChannelInAppMessageCallback and a start time for the billing client; the class declares
 * no methods of its own.
 */
package app.billing2;

import com.android.billingclient.api.u_2;
import com.bytedance.pipo.service.manager.iap.ChannelInAppMessageCallback;

public final class InAppMessageListener implements u_2 {
    public final ChannelInAppMessageCallback callback;
    public final long startTime;


    public InAppMessageListener(ChannelInAppMessageCallback callback, long startTime) {
        this.callback = callback;
        this.startTime = startTime;
    }
}
