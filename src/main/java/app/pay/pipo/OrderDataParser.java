/*
 * Looks up an OrderData by key in a JSON object stored in the network config. parse returns null
 * for an empty key, an empty config string, a missing or empty value, or malformed JSON; for
 * malformed JSON it also prints the stack trace.
 */
package app.pay.pipo;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import components.ConfigManager;
import app.services.AppServices;

import com.bytedance.pipo.iap.common.ability.model.OrderData;

import org.json.JSONException;
import org.json.JSONObject;

public final class OrderDataParser {
    // 根据 odPath 从配置的映射中取出 OrderData
    @Nullable
    public final OrderData parse(@Nullable String odPath) {
        if (TextUtils.isEmpty(odPath)) {
            return null;
        }
        String orderDataJson = ((ConfigManager) AppServices.getInstance().getNetworkConfig()).getConfig().getOrderDataJson();
        if (TextUtils.isEmpty(orderDataJson)) {
            return null;
        }
        try {
            JSONObject odPathMapping = new JSONObject(orderDataJson);
            // optString gives an empty string for an absent key, and that case falls through to
            // null.
            String od = odPathMapping.optString(odPath);
            if (!TextUtils.isEmpty(od)) {
                return new OrderData(od);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
