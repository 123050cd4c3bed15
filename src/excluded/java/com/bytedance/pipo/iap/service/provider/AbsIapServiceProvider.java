/*
 * Restores and validates in-app purchase orders outside the normal pay flow.
 * restoreOrderByValidateReceipt takes a channel order and either reuses cached OrderData with the
 * same channel order id, when settings allow, or builds new OrderData from account, merchant
 * config and channel fields. It then marks the order as EXTRA and passes it to
 * extraValidateReceipt. That method attaches a monitor, adds the order to the shared
 * mPayingRequests list, reports to the pay callback and starts an ExtraValidateReceiptState.
 */
package com.bytedance.pipo.iap.service.provider;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;

import config.AbilityConfig;

import core.ServiceConfig;

import app.billing.OrderFinishedListener;

import app.servicelocator.ServiceLocator;

import monitor.IapPayMonitor;

import app.pay.pipo.PayRequestInfo;
import app.pay.pipo.PayResult;
import pay.Service;

import app.iap.receipt2.ExtraValidateReceiptState;

import com.bytedance.pipo.iap.common.ability.model.DecryptResult;
import com.bytedance.pipo.iap.common.ability.model.OrderData;
import com.bytedance.pipo.iap.common.ability.model.PIPOContextHelper;
import com.bytedance.pipo.iap.common.ability.model.enums.PayType;
import com.bytedance.pipo.iap.enums.ExtraScene;
import com.bytedance.pipo.iap.model.AbsIapChannelOrderData;
import com.bytedance.pipo.iap.model.IapPaymentMethod;
import com.ss.android.service.account.IAccountService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public abstract class AbsIapServiceProvider {

    private final String TAG = AbsIapServiceProvider.class.getSimpleName();

    protected AtomicBoolean mInitEd = new AtomicBoolean(false);

    protected WeakReference<Activity> mActivity = new WeakReference<>(null);

    /**
     * Orders passed to extraValidateReceipt are appended here; the synchronized wrapper serializes
     * single calls, but iterating still requires holding the list's lock.
     */
    protected List<OrderData> mPayingRequests = Collections.synchronizedList(new ArrayList<>());

    /**
     * Attaches a pay monitor to the order, reports it and starts validating its receipt.
     *
     * @param data order to validate
     */
    public void extraValidateReceipt(OrderData data) {
        OrderData iData = data;
        // The monitor is set first because the start report below reads it back through
        // getIapPayMonitor and its orderData.
        iData.setIapPayMonitor(new IapPayMonitor(iData));
        mPayingRequests.add(iData);
        if (iData.getIapPayMonitor() != null) {
            IapPayMonitor monitor = iData.getIapPayMonitor();
            monitor.startTime = SystemClock.uptimeMillis();
            Service.getInstance().getPayCallback().reportPayStart(monitor.orderData);
        }
        // A PayResult built with 0 is reported right away, before the receipt validation below
        // begins.
        Service.getInstance().getPayCallback().reportPayResult(new PayResult(0), iData);
        // Each call creates its own state, bound to the listener the subclass returns.
        ExtraValidateReceiptState state = new ExtraValidateReceiptState(getIapInternalService());
        state.start(iData);
    }

    /**
     * Restores a channel order by validating its receipt, reusing cached order data when allowed.
     *
     * @param iapPaymentMethod payment method of the order
     * @param channelOrderData order data from the channel
     * @param extraPayload extra payload, kept as is when null
     * @param extraScene scene of the restore
     */
    public void restoreOrderByValidateReceipt(IapPaymentMethod iapPaymentMethod, AbsIapChannelOrderData channelOrderData,
                                              String extraPayload, ExtraScene extraScene) {
        // A null channel order is ignored, with no report or validation.
        if (channelOrderData == null) {
            return;
        }
        // Whether cached order data may be reused; enabled by default
        boolean useCacheData = true;
        // A missing settings JSON and a missing key both keep the default true, so reuse is off
        // only when restore_use_cache_info is explicitly false.
        JSONObject configJson = ServiceConfig.getInstance().getNetworkConfig().getSettings().getSettingsJson();
        if (configJson != null) {
            useCacheData = configJson.optBoolean("restore_use_cache_info", true);
        }

        OrderData restoreData = null;
        if (useCacheData){
            restoreData = Service.getInstance().getOrderDataParser().findByChannelOrderId(channelOrderData.getChannelOrderId());
        }

        // Reached when caching is off or nothing matched; each pass draws a new random traceId, so
        // repeated restores of one purchase get different trace ids.
        if (restoreData == null) {
            PIPOContextHelper.PIPOContext context = new PIPOContextHelper.PIPOContext();
            context.MerchantUserId = ServiceLocator.loadFirst(IAccountService.class,
                    "com/ss/android/service/account/IAccountService").getOdinId();
            context.MerchantId = ((AbilityConfig) ServiceConfig.getInstance().getDeviceInfo()).params.merchantInfo.merchantId;
            context.ChannelSkuId = channelOrderData.getProductId();
            // For example, a channel order whose isSubscription() returns true is sent as
            // AUTO_RENEW, and any other order as ONE_OFF.
            context.TradeProduct = channelOrderData.isSubscription() ? "AUTO_RENEW" : "ONE_OFF";
            context.GP_obfuscatedAccountId = channelOrderData.getObAccount();
            context.GP_obfuscatedProfileId = channelOrderData.getObProfile();
            context.traceId = UUID.randomUUID().toString();
            PayRequestInfo.PayContextBuilder builder = new PayRequestInfo.PayContextBuilder();
            String contextJson = PIPOContextHelper.toJson(context);
            builder.applyDecryptResult(new DecryptResult(contextJson, ""));
            builder.payRequestInfo.startPayTimeStamp = SystemClock.uptimeMillis();
            PayRequestInfo payRequestInfo = builder.payRequestInfo;

            // No cached order: build one from the channel order
            restoreData = new OrderData(iapPaymentMethod, payRequestInfo, PayType.EXTRA);
        }
        // This also applies to cached orders, so a reused order is relabelled EXTRA whatever type
        // it was stored with.
        restoreData.setPayType(PayType.EXTRA);
        // A null payload keeps the order's existing payload, while any non-null value replaces it.
        if (extraPayload != null) {
            restoreData.extraPayload = extraPayload;
        }
        restoreData.setExtraScene(extraScene);
        // Channel values overwrite cached ones, so product, user and origin come from the current
        // channel order.
        restoreData.setAbsIapChannelOrderData(channelOrderData);
        restoreData.productId = channelOrderData.getProductId();
        restoreData.setOrderFromOtherSystem(channelOrderData.isOrderFromOtherSystem());
        restoreData.setChannelUserId(channelOrderData.getChannelUserId());

        // Orders whose merchantId is null or empty stop here silently, with no monitor, no reports
        // and no validation.
        if (TextUtils.isEmpty(restoreData.merchantId)) {
            return;
        }
        extraValidateReceipt(restoreData);
    }

    public abstract OrderFinishedListener getIapInternalService();
}
