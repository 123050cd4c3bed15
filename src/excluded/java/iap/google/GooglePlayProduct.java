package iap.google;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.billingclient.api.a0_2;
import com.bytedance.pipo.iap.model.AbsIapProduct;
import com.bytedance.pipo.iap.model.IapChannelUserData;
import com.bytedance.pipo.iap.model.IapPaymentMethod;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import app.services.AppServices;
import debuglog.DebugLogger;

public final class GooglePlayProduct extends AbsIapProduct {

    public final a0_2 productDetails;
    public a0_2.b_2 oneTimeOffer;
    public List<a0_2.e_2> subscriptionOffers;

    public GooglePlayProduct(a0_2 details) {
        ((DebugLogger)((AppServices) AppServices.getInstance()).getTrackingConfig()).getClass();
        try {
            // Cuts the JSON from the details' text: "jsonString='{"id":1}', parsedJson=..." yields
            // {"id":1}. The lazy match ends at the first ', parsedJson= and never crosses a line
            // break; otherwise mOriginalJson is empty.
            String jsonString = details.toString();
            String jsonStr = null;
            Matcher matcher = Pattern.compile("jsonString='(.*?)', parsedJson=").matcher(jsonString);
            if (matcher.find()) {
                jsonStr = matcher.group(1);
            }
            if (jsonStr != null) {
                mOriginalJson = jsonStr;
            } else {
                mOriginalJson = "";
            }
        } catch(Exception e){
            mOriginalJson = "";
        }

        productDetails = details;
        mIsSubscription = details.d.equals("subs");
        mProductId = details.c;
        mProductType = details.d;
        mTitle = details.e;
        mDescription = details.f;

        if (mIsSubscription) {
            // gp支持同一个商品多个订阅offer, 这里数据我们只用一个offer的数据
            subscriptionOffers = details.i;
            a0_2.e_2 skuOffer = null;
            if (subscriptionOffers != null && !subscriptionOffers.isEmpty()) {
                skuOffer = subscriptionOffers.get(0);
            }
            a0_2.c_2 phasePrice = null;
            // Price fields come from the last element of the first offer's list; a failed read or
            // cast leaves them unset.
            if (skuOffer != null && !skuOffer.d.a.isEmpty()) {
                try {
                    phasePrice = (a0_2.c_2) skuOffer.d.a.get(skuOffer.d.a.size() - 1);
                } catch (Exception e) {
                    // leave the price phase unset
                }
            }

            if (phasePrice != null) {
                mSubscriptionPeriod = phasePrice.d;
                mPrice = phasePrice.a;
                mPriceAmountMicros = phasePrice.b;
                mPriceCurrencyCode = phasePrice.c;
            }
        } else {
            // One-time products get an empty period; without a one-time offer the price fields
            // stay unset.
            mSubscriptionPeriod = "";
            oneTimeOffer = details.a();
            a0_2.b_2 offerDetail = details.a();
            if (offerDetail != null) {
                mPrice = offerDetail.a;
                mPriceAmountMicros = offerDetail.b;
                mPriceCurrencyCode = offerDetail.c;
            }
        }

        mChannelUserData = new IapChannelUserData(IapPaymentMethod.GOOGLE, "", "");
    }

    @Override
    public String getGpSkuDetailsToken() {
        try {
            // A missing skuDetailsToken gives an empty string; only text that does not parse as a
            // JSON object falls back to the parent.
            return new JSONObject(mOriginalJson).optString("skuDetailsToken");
        } catch (JSONException e) {
            return super.getGpSkuDetailsToken();
        }
    }

    @Override
    public String getGpOfferIdToken() {
        // A one-time offer takes precedence; for subscriptions the token comes from the last
        // offer, not the first used for pricing.
        if (oneTimeOffer != null) {
            return oneTimeOffer.d;
        } else if (subscriptionOffers != null) {
            return subscriptionOffers.get(subscriptionOffers.size() - 1).c;
        }
        return super.getGpOfferIdToken();
    }

    @NonNull
    @Override
    public String toString() {
        if (TextUtils.isEmpty(mOriginalJson)) {
            return "";
        }
        return mOriginalJson;
    }
}
