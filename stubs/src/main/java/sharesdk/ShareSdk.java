// Stand-in for the share SDK's entry point (the share SDK is not served): instead of the SDK's own
// channel panel, the content's title, text and link go to the system share sheet; a single-channel
// panel clicks its channel and, unless the listener takes the click, shares through ShareDispatcher2.
package sharesdk;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.ss.android.share.base.api.entity.ShareContent;
import com.ss.android.share.base.api.panel.PanelContent;
import com.ss.android.share.base.api.panel.ShareChannelType;
import com.ss.android.share.base.impl.manager.ShareSdkManager;
import com.ss.android.share.base.impl.ui.panel.ISharePanel;

import app.share.ShareDispatcher2;
import share.panel.SharePanelListener;

public final class ShareSdk {
    private ShareSdk() {
    }

    /** Returns null when there is no activity or no content to share. */
    public static ISharePanel showPanel(PanelContent panelContent) {
        Activity activity = panelContent.mActivity;
        ShareContent content = panelContent.getShareContent();
        if (activity == null || content == null) {
            return null;
        }
        SharePanelListener listener = panelContent.mOnPanelActionCallback;
        if (listener != null) {
            listener.onPanelShow();
        }
        if (panelContent.mPanel != null) {
            ShareChannelType type = ShareChannelType.fromChannelName(panelContent.mPanel.channel);
            content.setShareChanelType(type);
            if (type != null && (listener == null
                    || !listener.interceptPanelClick(new ShareSdkManager.ChannelItem(type), content))) {
                ShareDispatcher2.shareWithStrategies(activity, content);
            }
            if (listener != null) {
                listener.onDismiss();
            }
            return new ISharePanel() {
            };
        }
        StringBuilder text = new StringBuilder();
        for (String part : new String[] {content.getTitle(), content.getText(), content.getTargetUrl()}) {
            if (!TextUtils.isEmpty(part)) {
                text.append(text.length() == 0 ? "" : "\n").append(part);
            }
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text.toString());
        activity.startActivity(Intent.createChooser(send, content.getTitle()));
        // The system sheet takes over, so the panel is gone at once.
        if (listener != null) {
            listener.onDismiss();
        }
        return new ISharePanel() {
        };
    }
}
