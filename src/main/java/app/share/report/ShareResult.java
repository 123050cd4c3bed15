/*
 * Wraps a share error code and delivers it to the callback attached to the share content, then
 * clears the event callback held by the share SDK manager singleton.
 */
package app.share.report;

import com.ss.android.share.base.api.entity.ShareContent;
import com.ss.android.share.base.impl.manager.ShareSdkManager;

import app.share2.ShareLogger;

import share.panel.SharePanelCallback;

public final class ShareResult {
    public final int errorCode;

    public ShareResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public static void dispatchShareResult(int errorCode, ShareContent shareContent) {
        // When the content or its callback is null, nothing runs, including the clearing below.
        if (shareContent != null && shareContent.getEventCallBack() != null) {
            ShareLogger.logInfo("ShareResult", "share error code : " + errorCode);
            shareContent.getShareChanelType();
            shareContent.getEventCallBack().onResult(new ShareResult(errorCode));
            // Error code 10000 also triggers onStart, after onResult has already been delivered.
            if (errorCode == 10000) {
                SharePanelCallback eventCallBack = shareContent.getEventCallBack();
                shareContent.getShareChanelType();
                eventCallBack.onStart();
            }
            // Clears the singleton's stored callback after every dispatch that reaches this point.
            ShareSdkManager.InstanceHolder.INSTANCE.shareEventCallback = null;
        }
    }
}
