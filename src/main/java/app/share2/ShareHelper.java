/*
 * Helpers for the share flow: attaching a share token to content URLs, deciding whether content
 * can be shared as a link, turning local paths into content URIs, saving and dispatching token
 * images, and reporting the storage-permission popup. They read shared singletons, such as the
 * share controller's top activity and the SDK manager's context, instead of taking them as
 * arguments, so those must be set up first. Analytics go through ShareEventLogger, with parameters
 * merged and completed by ShareClickReporter.
 */
package app.share2;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.ss.android.share.base.api.entity.PermissionType;
import com.ss.android.share.base.api.entity.ShareContent;
import com.ss.android.share.base.api.entity.ShareContentType;
import com.ss.android.share.base.api.entity.ShareStrategy;
import com.ss.android.share.base.api.panel.ShareChannelType;
import com.ss.android.share.base.impl.manager.ShareSdkManager;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import app.reporting.ShareClickReporter;
import app.share.ShareChannelDispatcher;
import app.share.media.ShareImageHelper;
import androidx.core.content.FileProvider;
import share.ShareController;
import share.panel.SharePanelCallback;

public final class ShareHelper {
    /**
     * Both the target and copy URLs get the token as a share_token query parameter, replacing any
     * old one; an empty token leaves the URLs unchanged but is still stored.
     */
    public static void applyShareToken(ShareContent shareContent, String str) {
        shareContent.setTargetUrl(ShareUrlUtils.appendShareToken(shareContent.getTargetUrl(), str));
        shareContent.setCopyUrl(ShareUrlUtils.appendShareToken(shareContent.getCopyUrl(), str));
        shareContent.setShareToken(str);
    }

    /**
     * Null content is never shareable and H5 content always is. ALL content qualifies only on a
     * channel other than long image or image share, and only with both a target URL and a title;
     * every other content type yields false.
     */
    public static boolean canShareContent(ShareContent shareContent) {
        boolean z = false;
        if (shareContent == null) {
            return false;
        }
        if (shareContent.getShareContentType() == ShareContentType.H5) {
            return true;
        }
        if (shareContent.getShareContentType() == ShareContentType.ALL) {
            if (shareContent.getShareChanelType() == ShareChannelType.LONG_IMAGE) {
                return false;
            }
            if (shareContent.getShareChanelType() == ShareChannelType.IMAGE_SHARE) {
                return false;
            }
            if (!TextUtils.isEmpty(shareContent.getTargetUrl()) && !TextUtils.isEmpty(shareContent.getTitle())) {
                z = true;
            }
        }
        return z;
    }

    /**
     * Empty paths give null. The SDK-specific authority <package>.ug.sdk.share.fileprovider is
     * tried first. If that throws, for example when the file lies outside the provider's
     * configured paths, the generic <package>.fileprovider is tried, and a second failure is
     * logged and yields null.
     */
    public static Uri getFileUri(String str) {
        String packageName;
        Uri uri = null;
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        Context context = ShareSdkManager.InstanceHolder.INSTANCE.context;
        File file = new File(str);
        try {
            packageName = context.getPackageName() + ".ug.sdk.share.fileprovider";
            uri = FileProvider.getUriForFile(context, packageName, file);
        } catch (Throwable unused) {
            // Fall back to the app's generic file provider authority.
            try {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            } catch (Throwable th) {
                ShareLogger.logError(th.toString());
            }
        }
        return uri;
    }

    /**
     * The image token dialog's save and share: the token image is saved in the share directory,
     * then the content goes to its channel from the top activity. False when there is no image, it
     * cannot be saved, or no activity or channel takes it.
     */
    public static boolean handleTokenSubmit(ShareContent shareContent) {
        if (shareContent == null || shareContent.getImage() == null) {
            return false;
        }
        // An empty returned path counts as a failed save, so nothing is dispatched.
        if (TextUtils.isEmpty(ShareImageHelper.saveBitmapWithUuid(shareContent.getImage()))) {
            return false;
        }
        return ShareChannelDispatcher.dispatch(ShareController.InstanceHolder.INSTANCE.getTopActivity(), shareContent);
    }

    /**
     * Sends an authorize-popup request event (had_authorize 0) only for non-null content. If a top
     * activity exists, it then sends a show event with the same fields except had_authorize, and
     * finally reports cancel to the content's event callback. With no top activity it stops after
     * the request event.
     */
    public static void showAuthorizePopup(ShareContent shareContent) {
        ShareController shareController = ShareController.InstanceHolder.INSTANCE;
        if (shareContent != null) {
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put("panel_type", shareContent.getFrom());
                jSONObject.put("channel_type", ShareChannelType.getShareItemTypeName(shareContent.getShareChanelType()));
                jSONObject.put("share_type", ShareStrategy.getStrategyStr(shareContent.getShareStrategy()));
                jSONObject.put("had_authorize", "0");
                jSONObject.put("panel_id", shareContent.getPanelId());
                jSONObject.put("resource_id", shareContent.getResourceId());
                ShareClickReporter.mergeLogParams(jSONObject, shareContent.getLogEventParams());
            } catch (JSONException e) {
                // A failed put leaves a partial object, which is still completed with common
                // parameters and sent.
                e.printStackTrace();
            }
            ShareClickReporter.addCommonParams(jSONObject);
            ShareEventLogger.sendEvent("ug_sdk_share_authorize_popup_request", jSONObject);
        }
        Activity topActivity = shareController.getTopActivity();
        if (topActivity == null) {
            return;
        }
        String[] strArr = {"android.permission.WRITE_EXTERNAL_STORAGE"};
        ShareContent shareContent2 = shareContent;
        JSONObject jSONObject2 = new JSONObject();
        if (shareContent2 != null) {
            try {
                jSONObject2.put("panel_type", shareContent2.getFrom());
                jSONObject2.put("channel_type", ShareChannelType.getShareItemTypeName(shareContent2.getShareChanelType()));
                jSONObject2.put("share_type", ShareStrategy.getStrategyStr(shareContent2.getShareStrategy()));
                jSONObject2.put("panel_id", shareContent2.getPanelId());
                jSONObject2.put("resource_id", shareContent2.getResourceId());
                ShareClickReporter.mergeLogParams(jSONObject2, shareContent2.getLogEventParams());
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
        // For null content the show event carries only the common parameters.
        ShareClickReporter.addCommonParams(jSONObject2);
        ShareEventLogger.sendEvent("ug_sdk_share_authorize_popup_show", jSONObject2);
        if (shareContent != null && shareContent.getEventCallBack() != null) {
            SharePanelCallback eventCallBack = shareContent.getEventCallBack();
            PermissionType permissionType = PermissionType.SHOW;
            eventCallBack.onCancel();
        }
    }
}
