package com.bytedance.pipo.iap.model;

import androidx.annotation.NonNull;

import com.bytedance.pipo.iap.enums.ExtraScene;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Abstract ChannelOrderData, belonging to entity class
 *
 */
public abstract class AbsIapChannelOrderData {

    protected String mChannelOrderId;

    protected String mProductId;

    protected String mOriginalJson;

    protected String mSignature;

    protected String mSelfOrderId;

    /**
     * Stays 0 until a subclass or setPurchaseTime assigns it.
     */
    protected long mPurchaseTime;

    protected String mObProfile;

    protected String mObAccount;

    protected String mMerchantUserId;

    protected boolean mIsSubscription;

    protected boolean mIsAckEd;

    protected Object rawChannelOrderData;

    /**
     * Scene attached to this order, {@link ExtraScene#Unknown} by default.
     */
    private ExtraScene extraScene = ExtraScene.Unknown;

    @NonNull
    public String getChannelOrderId() {
        return mChannelOrderId;
    }

    @NonNull
    public String getProductId() {
        return mProductId;
    }

    @NonNull
    public Object getRawChannelOrderData() {
        return rawChannelOrderData;
    }

    @NonNull
    public ExtraScene getExtraScene() {
        return extraScene;
    }

    public String getSelfOrderId() {
        return mSelfOrderId;
    }

    public long getPurchaseTime() {
        return mPurchaseTime;
    }

    public String getObProfile() {
        return mObProfile;
    }

    public void setObProfile(String obProfile) {
        mObProfile = obProfile;
    }

    public String getObAccount() {
        return mObAccount;
    }

    public void setObAccount(String obAccount) {
        mObAccount = obAccount;
    }

    public String getMerchantUserId() {
        return mMerchantUserId;
    }

    public boolean isSubscription() {
        return mIsSubscription;
    }

    public boolean isAcknowledged() {
        return mIsAckEd;
    }

    public void setPurchaseTime(long purchaseTime) {
        this.mPurchaseTime = purchaseTime;
    }

    /**
     * Sets the extra scene of this order.
     *
     * @param extraScene {@link ExtraScene}
     * @return this order
     */
    public AbsIapChannelOrderData withExtraScene(ExtraScene extraScene){
        // Stores the argument as given, including null. Returns this so calls can be chained.
        this.extraScene = extraScene;
        return this;
    }

    /**
     * @return channel user id bound to this order
     */
    @NonNull
    public abstract String getChannelUserId();

    /**
     * @return channel token of this order
     */
    @NonNull
    public abstract String getChannelToken();

    /**
     * @return payment method of this order
     */
    @NonNull
    public abstract IapPaymentMethod getPaymentMethod();

    /**
     * @return original JSON of the purchase
     */
    @NonNull
    public abstract String getOriginalJson();

    /**
     * @return signature of the purchase
     */
    @NonNull
    public abstract String getSignature();

    /**
     * @return channel order state, see {@link OrderState}
     */
    public abstract int getOrderState();

    /**
     * @return whether the order state is successful
     */
    public abstract boolean isOrderStateSuccess();

    /**
     * @return whether this order comes from another system
     */
    public abstract boolean isOrderFromOtherSystem();

    /**
     * SOURCE retention: the annotation is dropped when compiled and only serves source checks on
     * the int from getOrderState.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OrderState {
    }
}
