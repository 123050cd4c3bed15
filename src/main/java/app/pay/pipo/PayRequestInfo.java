/*
 * Holds the fields of a payment request, filled from a parsed PIPO context string either through
 * setPipoContext or through PayContextBuilder.applyDecryptResult, which also stores the decrypt
 * error message. The instance initializer gives several string fields empty defaults and sets the
 * proration mode to a sentinel value, so readers of those fields see empty values rather than
 * null. The Google Play token getters parse GpSkuTokenInfo as JSON again on each call.
 */
package app.pay.pipo;

import android.text.TextUtils;

import com.bytedance.pipo.iap.common.ability.model.DecryptResult;
import com.bytedance.pipo.iap.common.ability.model.PIPOContextHelper;
import com.bytedance.pipo.iap.common.ability.model.api.entity.GoogleProrationMode;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 解析后的支付请求
 */
public class PayRequestInfo {
    //pipo 上下文
    public String pipoContext;
    //GP sku token 信息，JSON 格式
    public String GpSkuTokenInfo;
    //渠道商品 id
    public String productId;
    //商户号
    public String merchantId;
    //当前用户 id
    public String uid;
    //业务订单 id
    public String orderId;
    public String requestHost;
    public String sign;
    public String gpChangeType;
    //是否为订阅商品
    public boolean isSubscription;
    //订阅替换模式，对应 GP Api 里的 setReplaceSkusProrationMode
    public int replaceSkusProrationMode;
    //旧的订阅凭据，对应 GP Api 里的 setOldSkuPurchaseToken
    public String oldSubSubscribeToken;
    //唯一标识用户的 id，对应 GP Api 里的 setObfuscatedAccountId
    public String obfuscatedAccountId;
    //唯一标识用户的 id，对应 GP Api 里的 setObfuscatedProfileId
    public String obfuscatedProfileId;
    public String extraPayload;

    //开始支付的时间戳
    public long startPayTimeStamp;

    public String countryOrRegion;
    public String traceId;
    public String channelOfferId;
    public String GP_useDeveloperDeterminedOffers;

    //额外的支付请求参数
    public Map<String, String> payRequestParams;
    //Pipo Context 解析异常消息
    public String pipoContextDecryptErrorMessage;

    {
        // Stays at the SERVER_ERROR value unless the context carries a GP_changeType.
        replaceSkusProrationMode = GoogleProrationMode.SERVER_ERROR.getValue();
        gpChangeType = "";
        GpSkuTokenInfo = "";
        traceId = "";
        channelOfferId = "";
        GP_useDeveloperDeterminedOffers = "";
        // payRequestParams starts as an empty map, not null, so entries can be added to it
        // directly.
        payRequestParams = new HashMap<>();
        pipoContextDecryptErrorMessage = "";
    }

    /**
     * Returns null for an empty string or for text that is not valid JSON; the getters turn that
     * null into an empty token.
     */
    private JSONObject parseGpSkuTokenInfo() {
        if(TextUtils.isEmpty(GpSkuTokenInfo)) {
            return null;
        }
        JSONObject ret = null;
        try {
            ret = new JSONObject(GpSkuTokenInfo);
        } catch (Exception e) {
            // 非法 JSON 时返回 null
        }
        return ret;
    }

    public String getGpOfferIdToken() {
        JSONObject obj = parseGpSkuTokenInfo();
        if(null == obj) {
            return "";
        }
        // optString yields an empty string when the key is absent.
        return obj.optString("OfferIdToken");
    }

    public String getGpSkuDetailsToken() {
        JSONObject obj = parseGpSkuTokenInfo();
        if(null == obj) {
            return "";
        }
        return obj.optString("SkuDetailsToken");
    }

    /**
     * Both conditions must hold: the request is a subscription and the field is exactly the
     * lowercase "true"; "TRUE" or null gives false.
     */
    public boolean isDeveloperDeterminedOfferFromServer() {
        return isSubscription && TextUtils.equals("true", GP_useDeveloperDeterminedOffers);
    }

    /**
     * Empty data is ignored and leaves every field as it was. If the context cannot be parsed,
     * only pipoContext changes. Unlike applyDecryptResult, this path does not copy gpChangeType or
     * GpSkuTokenInfo.
     */
    public void setPipoContext(String data) {
        if(TextUtils.isEmpty(data)) {
            return;
        }
        this.pipoContext = data;
        PIPOContextHelper.PIPOContext context = PIPOContextHelper.parse(data);
        if(context != null) {
            this.productId = context.ChannelSkuId;
            this.merchantId = context.MerchantId;
            this.uid = context.MerchantUserId;
            this.orderId = context.PipoTradeOrderId;
            // Any TradeProduct other than ONE_OFF, null included, marks the request as a
            // subscription.
            this.isSubscription = !TextUtils.equals(context.TradeProduct, "ONE_OFF");
            this.requestHost = context.requestHost;
            this.sign = context.requestSign;
            if(context.GP_changeType != null) {
                this.replaceSkusProrationMode = GoogleProrationMode.parseGoogleChangeType(context);
            }
            this.oldSubSubscribeToken = context.GP_oldSubSubscribeToken;
            this.obfuscatedAccountId = context.GP_obfuscatedAccountId;
            this.obfuscatedProfileId = context.GP_obfuscatedProfileId;
            this.countryOrRegion = context.CountryOrRegion;
            this.traceId = context.traceId;
            this.channelOfferId = context.channelOfferId;
            this.GP_useDeveloperDeterminedOffers = context.GP_useDeveloperDeterminedOffers;

        }
    }

    /**
     * Creates a fresh PayRequestInfo with its defaults; fill it through applyDecryptResult and
     * then read the result from payContext.
     */
    public static final class PayContextBuilder {
        public final PayRequestInfo payContext;
        public PayContextBuilder() {
            this.payContext = new PayRequestInfo();
        }
        /**
         * pipoContext and the error message are stored even when decryption produced an empty
         * context; the other fields are copied only when that text is non-empty and parses to a
         * context.
         */
        public final void applyDecryptResult(DecryptResult decryptResult) {
            String ctx = decryptResult.getDecryptedPipoContext();
            payContext.pipoContext = ctx;
            payContext.pipoContextDecryptErrorMessage = decryptResult.getErrMsg();
            if (!TextUtils.isEmpty(payContext.pipoContext)) {
                PIPOContextHelper.PIPOContext context = PIPOContextHelper.parse(ctx);
                if(context != null) {
                    payContext.productId = context.ChannelSkuId;
                    payContext.merchantId = context.MerchantId;
                    payContext.uid = context.MerchantUserId;
                    payContext.orderId = context.PipoTradeOrderId;
                    payContext.isSubscription = !TextUtils.equals(context.TradeProduct, "ONE_OFF");
                    payContext.requestHost = context.requestHost;
                    payContext.sign = context.requestSign;
                    if(context.GP_changeType != null) {
                        // gpChangeType keeps its empty default when the context has no change
                        // type.
                        payContext.gpChangeType = context.GP_changeType;
                        payContext.replaceSkusProrationMode = GoogleProrationMode.parseGoogleChangeType(context);
                    }
                    payContext.oldSubSubscribeToken = context.GP_oldSubSubscribeToken;
                    payContext.obfuscatedAccountId = context.GP_obfuscatedAccountId;
                    payContext.obfuscatedProfileId = context.GP_obfuscatedProfileId;
                    payContext.countryOrRegion = context.CountryOrRegion;
                    payContext.GpSkuTokenInfo = context.GpSkuTokenInfo;
                    payContext.traceId = context.traceId;
                    payContext.channelOfferId = context.channelOfferId;
                    payContext.GP_useDeveloperDeterminedOffers = context.GP_useDeveloperDeterminedOffers;
                }
            }
        }

    }
}
