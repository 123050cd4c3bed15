/*
 * Adapts a billing ProductDetails into the IAP product model. The constructor recovers the raw
 * JSON from details.toString(), copies the id, type, title and description, and takes the price
 * fields from either the last pricing phase of the first subscription offer or from the one-time
 * offer. Both offer sources are kept in fields so getGpOfferIdToken can pick a token later, and
 * getGpSkuDetailsToken parses the recovered JSON again.
 */
package iap.google;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.billingclient.api.ProductDetails;
import com.bytedance.pipo.iap.model.AbsIapProduct;
import com.bytedance.pipo.iap.model.IapChannelUserData;
import com.bytedance.pipo.iap.model.IapPaymentMethod;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import app.services.AppServices;
import contracts.LogSink;

public final class GooglePlayProduct extends AbsIapProduct {

    public final ProductDetails productDetails;
    public ProductDetails.OneTimePurchaseOfferDetails oneTimeOffer;
    public List<ProductDetails.SubscriptionOfferDetails> subscriptionOffers;

    public GooglePlayProduct(ProductDetails details) {
        ((LogSink)((AppServices) AppServices.getInstance()).getTrackingConfig()).getClass();
        try {
            String jsonString = details.toString();
            String jsonStr = null;
            // The lazy group stops at the first following marker, e.g.
            // "jsonString='{"productId":"x"}', parsedJson=..." yields {"productId":"x"}. No match
            // or any exception leaves an empty string.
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
        mIsSubscription = details.getProductType().equals("subs");
        mProductId = details.getProductId();
        mProductType = details.getProductType();
        mTitle = details.getTitle();
        mDescription = details.getDescription();

        if (mIsSubscription) {
            // gp支持同一个商品多个订阅offer, 这里数据我们只用一个offer的数据
            subscriptionOffers = details.getSubscriptionOfferDetails();
            ProductDetails.SubscriptionOfferDetails skuOffer = null;
            if (subscriptionOffers != null && !subscriptionOffers.isEmpty()) {
                skuOffer = subscriptionOffers.get(0);
            }
            ProductDetails.PricingPhase phasePrice = null;
            if (skuOffer != null && !skuOffer.getPricingPhases().getPricingPhaseList().isEmpty()) {
                try {
                    // The last phase is used, e.g. with three phases, index 2 supplies the period
                    // and the price.
                    phasePrice = skuOffer.getPricingPhases().getPricingPhaseList().get(skuOffer.getPricingPhases().getPricingPhaseList().size() - 1);
                } catch (Exception e) {
                    // leave the price phase unset
                }
            }

            // With no offer or no phase, the period and price fields keep their prior values.
            if (phasePrice != null) {
                mSubscriptionPeriod = phasePrice.getBillingPeriod();
                mPrice = phasePrice.getFormattedPrice();
                mPriceAmountMicros = phasePrice.getPriceAmountMicros();
                mPriceCurrencyCode = phasePrice.getPriceCurrencyCode();
            }
        } else {
            // One-time products get an empty period, and their price stays unset when the offer is
            // null.
            mSubscriptionPeriod = "";
            oneTimeOffer = details.getOneTimePurchaseOfferDetails();
            ProductDetails.OneTimePurchaseOfferDetails offerDetail = details.getOneTimePurchaseOfferDetails();
            if (offerDetail != null) {
                mPrice = offerDetail.getFormattedPrice();
                mPriceAmountMicros = offerDetail.getPriceAmountMicros();
                mPriceCurrencyCode = offerDetail.getPriceCurrencyCode();
            }
        }

        mChannelUserData = new IapChannelUserData(IapPaymentMethod.GOOGLE, "", "");
    }

    @Override
    public String getGpSkuDetailsToken() {
        try {
            // An empty string makes JSONObject throw, so the superclass value is returned; a
            // parsed object without the key yields "".
            return new JSONObject(mOriginalJson).optString("skuDetailsToken");
        } catch (JSONException e) {
            return super.getGpSkuDetailsToken();
        }
    }

    @Override
    public String getGpOfferIdToken() {
        // A one-time offer wins; otherwise the token comes from the last subscription offer, while
        // the prices came from the first one.
        if (oneTimeOffer != null) {
            return oneTimeOffer.getOfferToken();
        } else if (subscriptionOffers != null) {
            return subscriptionOffers.get(subscriptionOffers.size() - 1).getOfferToken();
        }
        return super.getGpOfferIdToken();
    }

    @NonNull
    @Override
    public String toString() {
        // Null or empty JSON gives "", so toString never returns null.
        if (TextUtils.isEmpty(mOriginalJson)) {
            return "";
        }
        return mOriginalJson;
    }
}
