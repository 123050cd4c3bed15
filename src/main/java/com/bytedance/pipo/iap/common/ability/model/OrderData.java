/*
 * Holds one in-app purchase order. It carries the request fields inherited from PayRequestInfo
 * plus channel data, product data, state flags, counters and timing data gathered while the
 * purchase runs. An order is built in one of three ways: by copying a PayRequestInfo for a new
 * payment, by restoring a string written by toCacheString, or from a JSON object carrying only
 * user, order and host. toCacheString and the String constructor round-trip a subset of the
 * fields, while toJson emits a shorter summary under other key names. The validated, canceled and
 * finished flags are volatile, so a write on one thread is visible to readers on other threads.
 */
package com.bytedance.pipo.iap.common.ability.model;

import event.CardDisplayType;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.pay.pipo.PayRequestInfo;

import app.services.AppServices;

import components.ConfigManager;

import observer.IapObserver;

import com.bytedance.pipo.iap.common.ability.enums.PayState;
import com.bytedance.pipo.iap.common.ability.model.api.entity.GoogleProrationMode;
import com.bytedance.pipo.iap.common.ability.model.enums.PayType;
import com.bytedance.pipo.iap.enums.ExtraScene;
import com.bytedance.pipo.iap.model.AbsIapChannelOrderData;
import com.bytedance.pipo.iap.model.AbsIapProduct;
import com.bytedance.pipo.iap.model.IapPaymentMethod;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderData extends PayRequestInfo {
    private IapObserver iapObserver;
    private CardDisplayType iapPayMonitor;
    /**
     * getExtraScene returns this value only while payType is EXTRA.
     */
    private ExtraScene extraScene = ExtraScene.Unknown;

    private IapPaymentMethod iapPaymentMethod;
    private PayState payState;
    private PayType payType = PayType.NORMAL;

    /**
     * Set from the shared pay config by the copy constructor and the cache-string constructor. It
     * stays false for the other two constructors.
     */
    private boolean isValidateAsync = false;
    private boolean orderFromOtherSystem;
    /**
     * Both isValidated and isSuccess return this flag.
     */
    private volatile boolean mValidated;
    private volatile boolean mCanceled;
    private volatile boolean mFinished;

    private int iapOrderState;
    private int validateCount;

    private AbsIapChannelOrderData absIapChannelOrderData;
    private AbsIapProduct absIapProduct;
    private String channelUserId;//渠道userId
    private boolean useDeveloperDeterminedOffer;

    /**
     * One holder per order, filled by the useLaunchFlowRetry, useSkuLocalMock and useSkuQueryRetry
     * methods.
     */
    private final PsrOptimizeFlag psrOptimizeFlag = new PsrOptimizeFlag();

    public OrderData() {
    }

    /**
     * Copies the request fields one by one. When payRequestInfo is null, nothing is copied and the
     * config is not read, but the method and the type are still assigned from the arguments, even
     * if they are null.
     */
    public OrderData(IapPaymentMethod iapPaymentMethod, PayRequestInfo payRequestInfo, PayType payType) {
        if (payRequestInfo != null) {
            this.pipoContext = payRequestInfo.pipoContext;
            this.productId = payRequestInfo.productId;
            this.orderId = payRequestInfo.orderId;
            this.isSubscription = payRequestInfo.isSubscription;
            this.oldSubSubscribeToken = payRequestInfo.oldSubSubscribeToken;
            this.replaceSkusProrationMode = payRequestInfo.replaceSkusProrationMode;
            this.obfuscatedAccountId = payRequestInfo.obfuscatedAccountId;
            this.obfuscatedProfileId = payRequestInfo.obfuscatedProfileId;
            this.extraPayload = payRequestInfo.extraPayload;
            this.sign = payRequestInfo.sign;
            this.merchantId = payRequestInfo.merchantId;
            this.requestHost = payRequestInfo.requestHost;
            this.countryOrRegion = payRequestInfo.countryOrRegion;
            // Copies the entries into a new HashMap, so later puts on this order leave the source
            // request's map unchanged. A null map becomes an empty one.
            this.payRequestParams = payRequestInfo.payRequestParams != null
                    ? new HashMap<>(payRequestInfo.payRequestParams)
                    : new HashMap<>();
            this.startPayTimeStamp = payRequestInfo.startPayTimeStamp;
            this.uid = payRequestInfo.uid;
            this.GpSkuTokenInfo = payRequestInfo.GpSkuTokenInfo;
            this.traceId = payRequestInfo.traceId;
            this.channelOfferId = payRequestInfo.channelOfferId;
            this.GP_useDeveloperDeterminedOffers = payRequestInfo.GP_useDeveloperDeterminedOffers;
            // Reads the async-validation switch from the network config held by AppServices, cast
            // to ConfigManager.
            isValidateAsync = ((ConfigManager) AppServices.getInstance().getNetworkConfig()).getPayConfig().isValidateAsync();
            // Only a NORMAL payment with a non-empty host writes that host into the shared host
            // config.
            if (!TextUtils.isEmpty(payRequestInfo.requestHost) && payType == PayType.NORMAL) {
                ((ConfigManager) AppServices.getInstance().getNetworkConfig()).getHostConfig().setRequestHost(payRequestInfo.requestHost);
            }
        }
        this.iapPaymentMethod = iapPaymentMethod;
        this.payType = payType;
    }

    /**
     * Restores an order from toCacheString output. Null or empty input leaves a default object. On
     * malformed JSON the exception is printed, and fields set before the failure keep their
     * values.
     */
    public OrderData(String input) {
        if (TextUtils.isEmpty(input)) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(input);

            // These keys mirror toCacheString. Because put with a null value drops the key, a null
            // string field comes back here as "" through optString.
            this.setPipoContext(jsonObject.optString("pipo_context"));
            this.channelUserId = jsonObject.optString("channelUserId");
            this.merchantId = jsonObject.optString("merchant_id");
            this.uid = jsonObject.optString("merchant_user_id");
            this.requestHost = jsonObject.optString("host");
            this.countryOrRegion = jsonObject.optString("countryOrRegion");
            this.orderFromOtherSystem = jsonObject.optBoolean("orderFromOtherSystem");
            this.mValidated = jsonObject.optBoolean("mValidated", false);
            this.traceId = jsonObject.optString("trace_id");
            this.channelOfferId = jsonObject.optString("channelOfferId");
            this.useDeveloperDeterminedOffer = jsonObject.optBoolean("useDeveloperDeterminedOffer", false);

            // getString is used so that a missing key gives null instead of "". A null
            // extraPayload, which is dropped on write, therefore survives the round trip as null.
            try {
                this.extraPayload = jsonObject.getString("extraPayload");
            } catch (JSONException ignore) {
                this.extraPayload = null;
            }

            String iapPaymentMethod = jsonObject.optString("iapPaymentMethod");
            // A missing or empty method name falls back to GOOGLE.
            this.iapPaymentMethod = !TextUtils.isEmpty(iapPaymentMethod) ?
                    IapPaymentMethod.parse(iapPaymentMethod) : IapPaymentMethod.GOOGLE;
            // Reads the ordinal written by toCacheString. A missing key yields 0, which is then
            // passed to fromOrdinal.
            this.payState = PayState.fromOrdinal(jsonObject.optInt("order_state"));
            isValidateAsync = ((ConfigManager) AppServices.getInstance().getNetworkConfig()).getPayConfig().isValidateAsync();

            // toCacheString stores the params as a JSON string nested inside this JSON. Each entry
            // is read back with its value as a string and merged into payRequestParams.
            String requestParam = jsonObject.optString("request_param");
            if (!TextUtils.isEmpty(requestParam)) {
                if (payRequestParams == null) {
                    payRequestParams = new HashMap<>();
                }
                JSONObject requestParamJSonObject = new JSONObject(requestParam);
                Iterator<String> iterator = requestParamJSonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String value = requestParamJSonObject.optString(key);
                    payRequestParams.put(key, value);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a minimal order holding only user id, order id and host. The payment method, pay
     * state and async flag stay at their defaults.
     */
    public OrderData(JSONObject jsonObject) {
        this.uid = jsonObject.optString("user_id");
        this.orderId = jsonObject.optString("order_id");
        this.requestHost = jsonObject.optString("host");
    }

    public void didUseDeveloperDeterminedOffer() {
        useDeveloperDeterminedOffer = true;
    }

    public void finish() {
        mFinished = true;
    }

    public AbsIapChannelOrderData getAbsIapChannelOrderData() {
        return absIapChannelOrderData;
    }

    public AbsIapProduct getAbsIapProduct() {
        return absIapProduct;
    }

    public long getChannelPayDuration() {
        return channelPayDuration;
    }

    public String getChannelUserId() {
        return channelUserId;
    }

    public long getConsumeDuration() {
        return consumeDuration;
    }

    /**
     * Both timestamps come from the record methods. For example, a start at 1000 and an end at
     * 1350 give 350 ms. The result is 0 if neither was recorded.
     */
    public long getEventPurchaseCallDuration() {
        return eventPurchaseCallEndTimestamp - eventPurchaseCallStartTimestamp;
    }

    /**
     * Measured at call time, so it is only meaningful after recordEventQuerySkuEnd has run.
     */
    public long getEventPurchaseStartDuration() {
        return System.currentTimeMillis() - eventQuerySkuEndTimestamp;
    }

    public long getEventQuerySkuDuration() {
        return eventQuerySkuEndTimestamp - eventQuerySkuStartTimestamp;
    }

    /**
     * Outside EXTRA payments, any scene set through setExtraScene is hidden, and Unknown is
     * returned.
     */
    @NonNull
    public ExtraScene getExtraScene() {
        if (this.payType == PayType.EXTRA) {
            return extraScene;
        }
        return ExtraScene.Unknown;
    }

    public IapObserver getIapObserver() {
        return iapObserver;
    }

    public int getIapOrderState() {
        return iapOrderState;
    }

    public CardDisplayType getIapPayMonitor() {
        return iapPayMonitor;
    }

    @NonNull
    public IapPaymentMethod getIapPaymentMethod() {
        return iapPaymentMethod;
    }

    @NonNull
    public PayState getPayState() {
        return payState;
    }

    @NonNull
    public PayType getPayType() {
        return payType;
    }

    public PsrOptimizeFlag getPsrOptimizeFlag() {
        return psrOptimizeFlag;
    }

    public long getTotalDuration() {
        return totalDuration;
    }

    public int getValidateCount() {
        return validateCount;
    }

    public long getValidateDuration() {
        return validateDuration;
    }

    public boolean isCanceled() {
        return mCanceled;
    }

    /**
     * Compares the change-type string with the enum constant's name. Any exception thrown during
     * the check yields false.
     */
    public boolean isDeferredChangeType() {
        try {
            return GoogleProrationMode.DEFERRED.name().equals(gpChangeType);
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isFinished() {
        return mFinished;
    }

    public boolean isOrderFromOtherSystem() {
        return TextUtils.isEmpty(obfuscatedAccountId) && TextUtils.isEmpty(obfuscatedProfileId);
    }

    public boolean isSuccess() {
        return mValidated;
    }

    public boolean isUseDeveloperDeterminedOffer() {
        return useDeveloperDeterminedOffer;
    }

    public boolean isValidateAsync() {
        return isValidateAsync;
    }

    public boolean isValidated() {
        return mValidated;
    }

    public void recordEventPurchaseCallEnd() {
        this.eventPurchaseCallEndTimestamp = System.currentTimeMillis();
    }

    public void recordEventPurchaseCallStart() {
        this.eventPurchaseCallStartTimestamp = System.currentTimeMillis();
    }

    public void recordEventQuerySkuEnd() {
        this.eventQuerySkuEndTimestamp = System.currentTimeMillis();
    }

    public void recordEventQuerySkuStart() {
        this.eventQuerySkuStartTimestamp = System.currentTimeMillis();
    }

    public void setAbsIapChannelOrderData(AbsIapChannelOrderData absIapChannelOrderData) {
        this.absIapChannelOrderData = absIapChannelOrderData;
    }

    public void setAbsIapProduct(AbsIapProduct absIapProduct) {
        this.absIapProduct = absIapProduct;
    }

    public void setCanceled(boolean canceled) {
        mCanceled = canceled;
    }

    public void setChannelPayDuration(long channelPayDuration) {
        this.channelPayDuration = channelPayDuration;
    }

    public void setChannelUserId(String channelUserId) {
        this.channelUserId = channelUserId;
    }

    public void setConsumeDuration(long consumeDuration) {
        this.consumeDuration = consumeDuration;
    }

    public void setExtraScene(ExtraScene extraScene) {
        this.extraScene = extraScene;
    }

    public void setIapObserver(IapObserver iapObserver) {
        this.iapObserver = iapObserver;
    }

    public void setIapOrderState(int iapOrderState) {
        this.iapOrderState = iapOrderState;
    }

    public void setIapPayMonitor(CardDisplayType iapPayMonitor) {
        this.iapPayMonitor = iapPayMonitor;
    }

    public void setIapPaymentMethod(IapPaymentMethod iapPaymentMethod) {
        this.iapPaymentMethod = iapPaymentMethod;
    }

    public void setOrderFromOtherSystem(boolean orderFromOtherSystem) {
        this.orderFromOtherSystem = orderFromOtherSystem;
    }

    public void setPayState(PayState payState) {
        this.payState = payState;
    }

    public void setPayType(PayType payType) {
        this.payType = payType;
    }

    public void setTotalDuration(long totalDuration) {
        this.totalDuration = totalDuration;
    }

    public void setValidateCount(int validateCount) {
        this.validateCount = validateCount;
    }

    public void setValidateDuration(long validateDuration) {
        this.validateDuration = validateDuration;
    }

    public void setValidated(boolean validated) {
        mValidated = validated;
    }

    /**
     * Serializes the fields needed to restore the order through the String constructor.
     * iapPaymentMethod and payState must be non-null, because both are dereferenced here. A
     * JSONException yields "".
     */
    public String toCacheString() {

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("pipo_context", pipoContext);
            jsonObject.put("channelUserId", channelUserId);
            jsonObject.put("merchant_id", merchantId);
            jsonObject.put("merchant_user_id", uid);
            jsonObject.put("host", requestHost);
            jsonObject.put("orderFromOtherSystem", orderFromOtherSystem);
            jsonObject.put("iapPaymentMethod", iapPaymentMethod.channelName);
            jsonObject.put("order_state", payState.ordinal());
            jsonObject.put("mValidated", mValidated);
            jsonObject.put("extraPayload", extraPayload);
            jsonObject.put("countryOrRegion", countryOrRegion);
            jsonObject.put("trace_id", traceId);
            jsonObject.put("channelOfferId", channelOfferId);
            jsonObject.put("useDeveloperDeterminedOffer", useDeveloperDeterminedOffer);
            // An empty or null params map writes no request_param key. The restored order then
            // keeps whatever map it already had.
            if (payRequestParams != null && !payRequestParams.isEmpty()) {
                JSONObject requestParamJsonObject = new JSONObject();
                for (String key : payRequestParams.keySet()) {
                    requestParamJsonObject.put(key, payRequestParams.get(key));
                }
                jsonObject.put("request_param", requestParamJsonObject.toString());
            }
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * A summary for callers, using key names that differ from those in the cache string. On a
     * JSONException the keys put before the failure are still returned.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("productId", productId);
            jsonObject.put("orderId", orderId);
            jsonObject.put("userId", uid);
            jsonObject.put("extraPayload", extraPayload);
            jsonObject.put("paymentMethod", iapPaymentMethod.channelName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Marks on the shared flag holder that a launch-flow retry happened, storing the numeric error
     * code as a string.
     */
    public void useLaunchFlowRetry(int errorCode, String scene) {
        psrOptimizeFlag.setLaunchFlowRetry(true);
        psrOptimizeFlag.setLaunchFlowRetryErrorCode(String.valueOf(errorCode));
        psrOptimizeFlag.setLaunchFlowRetryScene(scene);
    }

    public void useSkuLocalMock(String errorCode) {
        psrOptimizeFlag.setSkuLocalMock(true);
        psrOptimizeFlag.setSkuLocalMockErrorCode(errorCode);
    }

    public void useSkuQueryRetry(String errorCode) {
        psrOptimizeFlag.setSkuQueryRetry(true);
        psrOptimizeFlag.setSkuQueryRetryErrorCode(errorCode);
    }

    private long channelPayDuration;
    private long consumeDuration;
    /**
     * These timestamps are wall-clock milliseconds set by the record methods. The durations above
     * are stored exactly as callers pass them.
     */
    private long eventPurchaseCallEndTimestamp;
    private long eventPurchaseCallStartTimestamp;
    private long eventQuerySkuEndTimestamp;
    private long eventQuerySkuStartTimestamp;
    private long totalDuration;
    private long validateDuration;
}
