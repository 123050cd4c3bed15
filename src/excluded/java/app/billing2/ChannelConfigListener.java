/*
 * Bridges the billing client's channel-config answer to GetChannelConfigCallback. billingResult is
 * converted with BillingResultConverter, then passed through IapManager.mapResult. A non-null
 * channelConfig is wrapped in GooglePlayChannelConfig, and the status and config are sent to the
 * callback together.
 */
package app.billing2;

import com.android.billingclient.api.g_2;
import com.android.billingclient.api.h_2;
import com.android.billingclient.api.o_2;
import com.bytedance.pipo.service.manager.iap.GetChannelConfigCallback;

import app.iap.util.BillingResultConverter;

import app.pay.pipo.PayResult;

import iap.google.GooglePlayChannelConfig;

public final class ChannelConfigListener implements h_2 {
    public final IapManager handler;
    public final GetChannelConfigCallback callback;


    public ChannelConfigListener(IapManager handler, GetChannelConfigCallback callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void a(o_2 billingResult, g_2 channelConfig) {
        handler.getClass();
        PayResult statusCode = IapManager.mapResult(BillingResultConverter.toPayResult(billingResult));
        // With a null channelConfig the callback gets a null config, so it must accept null
        // alongside the mapped status.
        GooglePlayChannelConfig config = channelConfig == null ? null : new GooglePlayChannelConfig(channelConfig);
        callback.onResponse(statusCode, config);
    }
}
