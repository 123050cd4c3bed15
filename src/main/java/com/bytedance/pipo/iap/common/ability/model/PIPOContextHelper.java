/*
 * Converts the pipo context between a JSON string and the PIPOContext field holder, and flattens
 * any JSON object string into a string map. parse and toJson use the same key names. Several of
 * those keys differ from the Java field names, such as GP_skuTokenInfo, trace_id and
 * ChannelOfferId. Failures do not throw: parse returns null, toJson returns an empty string, and
 * toMap returns an empty map.
 */
package com.bytedance.pipo.iap.common.ability.model;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PIPOContextHelper {

    /**
     * A plain holder with public fields. GpSkuTokenInfo starts as an empty string and every other
     * field starts as null.
     */
    public static class PIPOContext {
        public String ChannelSkuId;
        public String MerchantId;
        public String MerchantUserId;
        public String PipoTradeOrderId;
        public String TradeProduct;
        public String requestHost;
        public String requestSign;
        public String GP_oldSubSubscribeToken;
        public String GP_obfuscatedAccountId;
        public String CountryOrRegion;
        public String GP_obfuscatedProfileId;
        public String GP_changeType;
        public String GpSkuTokenInfo = "";
        public String traceId;
        public String channelOfferId;
        public String GP_useDeveloperDeterminedOffers;
    }

    /**
     * Null or empty input returns null, and so does any exception while parsing. Keys missing from
     * the JSON become "" through optString.
     */
    public static PIPOContext parse(String source) {
        if (TextUtils.isEmpty(source)) {
            return null;
        }

        try {
            JSONObject jsonObject = new JSONObject(source);
            PIPOContext pipoContext = new PIPOContext();
            pipoContext.ChannelSkuId = jsonObject.optString("ChannelSkuId");
            pipoContext.MerchantId = jsonObject.optString("MerchantId");
            pipoContext.MerchantUserId = jsonObject.optString("MerchantUserId");
            pipoContext.PipoTradeOrderId = jsonObject.optString("PipoTradeOrderId");
            pipoContext.TradeProduct = jsonObject.optString("TradeProduct");
            pipoContext.requestHost = jsonObject.optString("requestHost");
            pipoContext.requestSign = jsonObject.optString("requestSign");
            // The null fallback keeps a missing change type as null, unlike the other fields. For
            // example, {"MerchantId":"m"} gives GP_changeType null but ChannelSkuId "".
            pipoContext.GP_changeType = jsonObject.optString("GP_changeType", null);
            pipoContext.GP_oldSubSubscribeToken = jsonObject.optString("GP_oldSubSubscribeToken");
            pipoContext.GP_obfuscatedAccountId = jsonObject.optString("GP_obfuscatedAccountId");
            pipoContext.GP_obfuscatedProfileId = jsonObject.optString("GP_obfuscatedProfileId");
            pipoContext.CountryOrRegion = jsonObject.optString("CountryOrRegion");
            pipoContext.GpSkuTokenInfo = jsonObject.optString("GP_skuTokenInfo");
            pipoContext.traceId = jsonObject.optString("trace_id");
            pipoContext.channelOfferId = jsonObject.optString("ChannelOfferId");
            pipoContext.GP_useDeveloperDeterminedOffers = jsonObject.optString("GP_useDeveloperDeterminedOffers");
            return pipoContext;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A null holder gives "". Null fields are left out of the output, because put with a null
     * value removes the key, and parse then reads them back as "".
     */
    public static String toJson(PIPOContext pipoContext) {
        if (pipoContext == null) {
            return "";
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ChannelSkuId", pipoContext.ChannelSkuId);
            jsonObject.put("MerchantId", pipoContext.MerchantId);
            jsonObject.put("MerchantUserId", pipoContext.MerchantUserId);
            jsonObject.put("PipoTradeOrderId", pipoContext.PipoTradeOrderId);
            jsonObject.put("TradeProduct", pipoContext.TradeProduct);
            jsonObject.put("requestHost", pipoContext.requestHost);
            jsonObject.put("requestSign", pipoContext.requestSign);
            jsonObject.put("GP_changeType", pipoContext.GP_changeType);
            jsonObject.put("GP_oldSubSubscribeToken", pipoContext.GP_oldSubSubscribeToken);
            jsonObject.put("GP_obfuscatedAccountId", pipoContext.GP_obfuscatedAccountId);
            jsonObject.put("GP_obfuscatedProfileId", pipoContext.GP_obfuscatedProfileId);
            jsonObject.put("CountryOrRegion", pipoContext.CountryOrRegion);
            jsonObject.put("GP_skuTokenInfo", pipoContext.GpSkuTokenInfo);
            jsonObject.put("trace_id", pipoContext.traceId);
            jsonObject.put("ChannelOfferId", pipoContext.channelOfferId);
            jsonObject.put("GP_useDeveloperDeterminedOffers", pipoContext.GP_useDeveloperDeterminedOffers);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * A null argument returns an empty map, and so does text that fails to parse, because the
     * JSONObject constructor throws before any key is read. Every value is read as a string, so a
     * nested object is stored as its JSON text.
     */
    public static Map<String, String> toMap(String pipoConfig) {
        Map<String, String> params = new HashMap<>();

        if (pipoConfig == null) {
            return params;
        }

        try {
            JSONObject jsonObject = new JSONObject(pipoConfig);
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = jsonObject.optString(key);
                // Empty values are skipped. For example, {"a":"x","b":""} gives only a=x.
                if (!TextUtils.isEmpty(value)) {
                    params.put(key, value);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }
}
