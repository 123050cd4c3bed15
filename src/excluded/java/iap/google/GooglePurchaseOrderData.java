/*
 * Adapts a billing Purchase into the IAP layer's order data. The constructor copies the purchase
 * time, signature, order id, token, first product id, acknowledgement flag and raw JSON into the
 * inherited fields, and the getters return them. When order.a() is non-null, its two fields become
 * the account and profile, and the order-data parser is searched by order id for a merchant user
 * id. An order with neither an account nor a profile is flagged as coming from another system. The
 * order state is read again from the raw purchase on every call.
 */
package iap.google;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.billingclient.api.Purchase;
import com.bytedance.pipo.iap.model.AbsIapChannelOrderData;
import com.bytedance.pipo.iap.model.IapPaymentMethod;

import app.pay.pipo.DefaultServiceProvider;
import app.pay.pipo.PayRequestInfo;

public final class GooglePurchaseOrderData extends AbsIapChannelOrderData {

    public final boolean orderFromOtherSystem;
    public final String channelToken;

    public GooglePurchaseOrderData(Purchase order, boolean isSubscription) {
        mIsSubscription = isSubscription;
        rawChannelOrderData = order;
        mPurchaseTime = order.c.optLong("purchaseTime");
        mSignature = order.b;
        mChannelOrderId = order.b();

        if (order.a() != null) {
            mObAccount = order.a().a;
            mObProfile = order.a().b;
            PayRequestInfo requestInfo = ((DefaultServiceProvider)DefaultServiceProvider.getInstance()).getOrderDataParser().findByOrderId(mChannelOrderId);
            // The merchant user id is set only when a stored request matches this order id and
            // carries a non-empty uid.
            if (requestInfo != null && !TextUtils.isEmpty(requestInfo.uid)) {
                mMerchantUserId = requestInfo.uid;
            }
        }
        // True when both the account and the profile are null or empty; if order.a() was null,
        // this constructor leaves both of them unset.
        orderFromOtherSystem = TextUtils.isEmpty(mObAccount) && TextUtils.isEmpty(mObProfile);
        channelToken = order.d();
        // Only the first product id of the purchase is kept.
        mProductId = order.c().get(0);
        // A missing acknowledged key counts as acknowledged.
        mIsAckEd = order.c.optBoolean("acknowledged", true);
        mOriginalJson = order.a;
    }

    @NonNull
    @Override
    public String getSignature() {
        return mSignature;
    }

    @NonNull
    @Override
    public String getOriginalJson() {
        return mOriginalJson;
    }

    @NonNull
    @Override
    public IapPaymentMethod getPaymentMethod() {
        return IapPaymentMethod.GOOGLE;
    }

    @NonNull
    @Override
    public String getChannelToken() {
        return channelToken;
    }

    @Override
    @NonNull
    public String getChannelUserId() {
        return "";
    }

    @Override
    public boolean isOrderFromOtherSystem() {
        return orderFromOtherSystem;
    }

    /**
     * Success means state 1, which covers every purchaseState other than 4, including a missing
     * one, because a missing one defaults to 1.
     */
    @Override
    public boolean isOrderStateSuccess() {
        return getOrderState() == 1;
    }

    @Override
    public int getOrderState() {
        // purchaseState 4 maps to 2; any other state maps to 1
        return ((Purchase) rawChannelOrderData).c.optInt("purchaseState", 1) == 4 ? 2 : 1;
    }

    /**
     * Equality compares only the raw JSON and the signature, not the order id or the token.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GooglePurchaseOrderData)) {
            return false;
        }
        GooglePurchaseOrderData objData = (GooglePurchaseOrderData) o;
        return TextUtils.equals(mOriginalJson, objData.mOriginalJson) && TextUtils.equals(mSignature, objData.mSignature);
    }

    @NonNull
    @Override
    public String toString() {
        return mOriginalJson;
    }
}
