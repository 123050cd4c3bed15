package com.bytedance.pipo.iap.model;

/**
 * A store product as the IAP layer hands it on; each channel's product fills these fields.
 */
public abstract class AbsIapProduct {
    protected String mOriginalJson;
    protected boolean mIsSubscription;
    protected String mProductId;
    protected String mProductType;
    protected String mTitle;
    protected String mDescription;
    protected String mPrice;
    protected long mPriceAmountMicros;
    protected String mPriceCurrencyCode;
    protected String mSubscriptionPeriod;
    protected IapChannelUserData mChannelUserData;

    public String getOriginalJson() {
        return mOriginalJson;
    }

    public String getProductId() {
        return mProductId;
    }

    public String getPrice() {
        return mPrice;
    }

    public long getPriceAmountMicros() {
        return mPriceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return mPriceCurrencyCode;
    }

    /** The store's token for these details; a channel without one gives an empty string. */
    public String getGpSkuDetailsToken() {
        return "";
    }

    public String getGpOfferIdToken() {
        return "";
    }
}
