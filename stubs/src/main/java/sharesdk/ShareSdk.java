// Stand-in for the share SDK's entry point (the share SDK is not served): instead of the SDK's own
// channel panel, the content's title, text and link go to the system share sheet.
package sharesdk;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.ss.android.share.base.api.entity.ShareContent;
import com.ss.android.share.base.api.panel.PanelContent;
import com.ss.android.share.base.impl.ui.panel.ISharePanel;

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
