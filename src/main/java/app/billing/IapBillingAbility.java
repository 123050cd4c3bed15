/*
 * Declares the billing operations subclasses implement: closing a trade, consuming a purchase,
 * notifying an order and validating a receipt. All but consumption report through a listener or
 * callback. Two static helpers read the AppServices singleton: one resolves the channel string and
 * the other queues an event request.
 */
package app.billing;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import ability.RequestTask;

import analytics.params.DynamicErrorsListener;

import app.iap.receipt.ValidateResultCallback;
import app.services.AppServices;

import com.bytedance.pipo.iap.common.ability.model.api.entity.CloseTradeRequest;
import com.bytedance.pipo.iap.common.ability.model.api.entity.ValidateReceiptRequest;

import callback.RawResponseCallback;
import callback.TradeCallback;

import components.AbilityConfig;
import components.ConfigManager;
import components.EventStorage;
import components.SessionManager;

import java.util.Map;

import netconfig.NetworkConfig;

public abstract class IapBillingAbility {

    public abstract void closeTrade(String str, @NonNull CloseTradeRequest closeTradeRequest, @NonNull String str2, @NonNull TradeCallback callback);
    public abstract void consumePurchase(@NonNull String purchaseToken, @NonNull String purchaseTag);
    public abstract void notifyOrder(String str, @NonNull DynamicErrorsListener serviceConnectionListener);
    public abstract void validateReceipt(String str, @NonNull ValidateReceiptRequest request, @NonNull ValidateResultCallback callback);

    /**
     * Resolution order: a non-empty channel from the device options' network config wins. Next
     * comes the host config's request host. Last is the configured default channel, or else the
     * session manager's answer. With the network channel empty and the request host non-empty,
     * that host is returned.
     */
    public static String getChannel() {
        NetworkConfig networkConfig = ((AbilityConfig) ((AppServices) AppServices.getInstance()).getDeviceInfo()).options.networkConfig;
        if (networkConfig != null && !TextUtils.isEmpty(networkConfig.channel)) {
            return networkConfig.channel;
        }

        // TextUtils.isEmpty treats both null and an empty string as absent, so either falls
        // through to the next source.
        String channel = ((ConfigManager) ((AppServices) AppServices.getInstance()).getNetworkConfig()).getHostConfig().getRequestHost();
        if (!TextUtils.isEmpty(channel)) {
            ((AppServices) AppServices.getInstance()).getTrackingConfig();
            return channel;
        }
        ((AppServices) AppServices.getInstance()).getTrackingConfig();

        SessionManager sessionManager = (SessionManager) ((AppServices) AppServices.getInstance()).getSessionManager();
        if (!((AbilityConfig) ((AppServices) AppServices.getInstance()).getDeviceInfo()).options.networkConfig.hasDefaultChannel) {
            sessionManager.resolveChannel();
        }
        SessionManager sessionManager2 = (SessionManager) ((AppServices) AppServices.getInstance()).getSessionManager();
        // Without a configured default, the session manager supplies the channel.
        NetworkConfig networkConfig2 = ((AbilityConfig) ((AppServices) AppServices.getInstance()).getDeviceInfo()).options.networkConfig;
        return networkConfig2.hasDefaultChannel ? networkConfig2.defaultChannel : sessionManager2.resolveChannel();
    }

    /**
     * Wraps the name, data and callback in a RequestTask and hands it to the event storage's
     * executor. When it runs, and on which thread, depends on that executor.
     */
    public static void dispatchEvent(String eventName, Map eventData, RawResponseCallback callback) {
        ((AppServices) AppServices.getInstance()).getSessionManager();
        ((EventStorage) ((AppServices) AppServices.getInstance()).getEventStorage()).executor.execute(new RequestTask(eventData, eventName, callback));
    }
}
