/*
 * share takes the top activity from ShareController. With a hidden image URL, it shows progress
 * and loads the bitmap asynchronously; ShareImageCallback later sets the image and calls
 * showImageTokenDialog. With an image already set, share calls showImageTokenDialog directly. That
 * method finds a dialog, shows it while the activity is alive, logs a popup event and notifies the
 * content's event callback.
 */
package share.image.token;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import com.ss.android.share.base.api.entity.DialogEventType;
import com.ss.android.share.base.api.entity.DialogType;
import com.ss.android.share.base.api.entity.ShareContent;
import com.ss.android.share.base.api.entity.ShareStrategy;
import com.ss.android.share.base.api.panel.ShareChannelType;
import com.ss.android.share.base.impl.manager.ShareManager;
import com.ss.android.share.base.impl.model.ShareTokenType;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import share.ShareController;
import share.config.DownloadDialogFactory;
import share.dialog.ShareUiContainer;
import app.share2.ShareEventLogger;
import app.share2.ShareProgressHelper;
import app.reporting.ShareClickReporter;
import share.panel.SharePanelCallback;

import share.token.TokenShareController;

public final class ShareDialogHelper {

    public static volatile ShareDialogHelper instance;

    /**
     * 触发的图片口令弹窗功能
     *
     * @return true : 口令弹窗成功触发
     */
    public static boolean showImageTokenDialog(Activity activity, ShareContent content) {
        // Dialog sources are tried in order: the content's own, the ShareController factory, then
        // ShareManager's factory. false is returned only when content or its image is null, or
        // when all three sources give nothing.
        if (content != null && content.getImage() != null) {
            ShareUiContainer dialog = content.getImageTokenDialog();
            if (dialog == null) {
                DownloadDialogFactory dialogFactory = ShareController.InstanceHolder.INSTANCE.downloadDialogFactory;
                if (dialogFactory != null) {
                    dialog = dialogFactory.getImageTokenDialog(activity);
                }
                if (dialog == null) {
                    DownloadDialogFactory commonDialogFactory = ShareManager.getDialogFactory();
                    if (commonDialogFactory != null) {
                        dialog = commonDialogFactory.getImageTokenDialog(activity);
                    }
                }
                if (dialog == null) {
                    return false;
                }
            }
            TokenShareController controller = new TokenShareController(activity, content, dialog);
            Activity dialogActivity = controller.activityRef.get();
            // The activity is read back from the controller's weak reference. The ShareUiContainer
            // is cast to Dialog, so an implementation that is not a Dialog throws
            // ClassCastException.
            if (dialogActivity != null && !dialogActivity.isFinishing()) {
                ((Dialog) dialog).show();
                JSONObject params = new JSONObject();
                // A JSONException stops filling the remaining keys, but the partly filled params
                // still get the common params and are sent.
                try {
                    params.put("panel_type", content.getFrom());
                    params.put("channel_type", ShareChannelType.getShareItemTypeName(content.getShareChanelType()));
                    params.put("share_type", ShareStrategy.getStrategyStr(content.getShareStrategy()));
                    params.put("popup_type", "go_share");
                    params.put("panel_id", content.getPanelId());
                    params.put("resource_id", content.getResourceId());
                    ShareClickReporter.mergeLogParams(params, content.getLogEventParams());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ShareClickReporter.addCommonParams(params);
                ShareEventLogger.sendEvent("ug_sdk_share_popup_show", params);
                if (controller.shareContent.getEventCallBack() != null) {
                    SharePanelCallback eventCallBack = controller.shareContent.getEventCallBack();
                    DialogType dialogType = DialogType.TOKEN_NORMAL;
                    DialogEventType eventType = DialogEventType.SHOW;
                    ShareTokenType tokenType = ShareTokenType.IMAGE;
                    eventCallBack.onTokenDialogEvent();
                }
            }
            // true means a dialog was found, even when the activity was finishing and nothing was
            // shown.
            return true;
        }
        return false;
    }

    /**
     * Returns false when either argument is null or there is no top activity. On the hidden-URL
     * path, true only means the download started.
     */
    public boolean share(ShareContent shareContent, ShareChannelType channelType) {
        if (shareContent != null && channelType != null) {
            ShareController shareController = ShareController.InstanceHolder.INSTANCE;
            Activity topActivity = shareController.getTopActivity();
            if (topActivity != null) {
                // 弹窗口令流程
                if (!TextUtils.isEmpty(shareContent.getHiddenImageUrl())) {
                    String imageUrl = shareContent.getHiddenImageUrl();
                    // 显示 loading 框
                    ShareProgressHelper.showProgress(shareContent);
                    // The weak reference lets the activity be collected while the image loads; the
                    // callback then drops the result.
                    WeakReference<Activity> activityRef = new WeakReference<>(topActivity);
                    // 去下载图片
                    shareController.loadBitmap(imageUrl, new ShareImageCallback(this, activityRef, shareContent));
                    return true;
                }

                // A hidden image URL takes precedence over an image already set on the content.
                if (shareContent.getImage() != null) {
                    // 触发的图片口令弹窗功能
                    return showImageTokenDialog(topActivity, shareContent);
                }
            }
        }
        return false;
    }
}
