package app.reporting;

import app.share2.ShareEventLogger;
import com.ss.android.share.base.api.entity.ShareContent;
import com.ss.android.share.base.api.entity.TokenInfoBean;
import com.ss.android.share.base.api.panel.ShareChannelType;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds the parameters of the share events. */
public final class ShareClickReporter {
    private ShareClickReporter() {
    }

    /** Copies each of the content's log parameters into the event. */
    public static void mergeLogParams(JSONObject target, JSONObject params) throws JSONException {
        if (params == null) {
            return;
        }
        for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
            String key = keys.next();
            target.put(key, params.opt(key));
        }
    }

    /** Sends the click on a share channel; [canShare] says whether the channel takes the content. */
    public static void reportClick(ShareContent content, boolean canShare) {
        JSONObject params = new JSONObject();
        try {
            params.put("channel_type", ShareChannelType.getShareItemTypeName(content.getShareChanelType()));
            params.put("can_share", canShare ? 1 : 0);
            mergeLogParams(params, content.getLogEventParams());
        } catch (JSONException ignored) {
        }
        addCommonParams(params);
        ShareEventLogger.sendEvent("ug_sdk_share_channel_click", params);
    }

    /** Sends a click in the share's token popup; [clickType] is the button: "submit" or "cancel". */
    public static void reportClick(ShareContent content, String clickType) {
        JSONObject params = new JSONObject();
        try {
            params.put("channel_type", ShareChannelType.getShareItemTypeName(content.getShareChanelType()));
            params.put("popup_type", "go_share");
            params.put("click_result", clickType);
            mergeLogParams(params, content.getLogEventParams());
        } catch (JSONException ignored) {
        }
        addCommonParams(params);
        ShareEventLogger.sendEvent("ug_sdk_share_popup_click", params);
    }

    /** Sends a click in the dialog of a recognized share token: "submit", "close", "cancel" or "other". */
    public static void reportClick(TokenInfoBean tokenInfo, String clickType) {
        JSONObject params = new JSONObject();
        try {
            params.put("click_result", clickType);
        } catch (JSONException ignored) {
        }
        addCommonParams(params);
        ShareEventLogger.sendEvent("ug_sdk_share_popup_click", params);
    }

    /** Adds the parameters every share event carries. */
    public static void addCommonParams(JSONObject params) {
        try {
            params.put("sdk_name", "share_sdk");
        } catch (JSONException ignored) {
        }
    }
}
