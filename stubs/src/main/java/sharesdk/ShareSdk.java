// Stand-in for the share SDK's entry point (the share SDK is not served): a panel share asks the UI
// config the app handed in (ShareController.uiConfig) for its panel and shows it with the configured
// panel's channels; a chosen item goes to the panel listener, which may take the click, else the
// item shares (a channel through ShareChannelDispatcher). With no panel from the config, the SDK's own panel
// opens (its long-image panel for content with an image); with no configured channels, the content's
// title, text and link go to the system share sheet. A single-channel panel clicks its channel at once.
package sharesdk;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.ss.android.share.base.api.entity.ShareContent;
import com.ss.android.share.base.api.panel.IPanelItem;
import com.ss.android.share.base.api.panel.PanelContent;
import com.ss.android.share.base.api.panel.ShareChannelType;
import com.ss.android.share.base.impl.manager.ShareSdkManager;
import com.ss.android.share.base.impl.ui.panel.ISharePanel;
import com.ss.android.share.impl.UIConfigImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.share.ShareChannelDispatcher;
import share.ShareController;
import share.panel.SharePanelListener;
import share.panel2.LongImageSharePanel;
import share.panel2.SharePanelDialog;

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
                ShareChannelDispatcher.shareWithStrategies(activity, content);
            }
            if (listener != null) {
                listener.onDismiss();
            }
            return new ISharePanel() {
            };
        }
        Object uiConfig = ShareController.InstanceHolder.INSTANCE.uiConfig;
        ISharePanel panel = panelContent.mPanelView != null ? panelContent.mPanelView
                : uiConfig instanceof UIConfigImpl ? ((UIConfigImpl) uiConfig).getSharePanel(activity) : null;
        if (panel == null) {
            panel = content.getImage() != null ? new LongImageSharePanel(activity) : new SharePanelDialog(activity);
        }
        List<IPanelItem> items = ShareSdkManager.InstanceHolder.INSTANCE.getPanelItems(panelContent.mPanelId);
        if (panel != null && !items.isEmpty()) {
            List<List<IPanelItem>> rows = new ArrayList<>(Collections.singletonList(items));
            if (panelContent.mPanelItemsCallback != null) {
                panelContent.mPanelItemsCallback.resetPanelItem(panel, rows);
            }
            panel.initSharePanel(panelContent, rows, new PanelCallback(panel, panelContent));
            panel.show();
            return panel;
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

    /** What the SDK does with a panel's events: a click picks the item's channel, then the panel closes. */
    private static final class PanelCallback implements ISharePanel.ISharePanelCallback {
        private final ISharePanel panel;
        private final PanelContent panelContent;
        private boolean clicked;

        PanelCallback(ISharePanel panel, PanelContent panelContent) {
            this.panel = panel;
            this.panelContent = panelContent;
        }

        @Override
        public void onClick(View view, boolean isClickedPanelItem, IPanelItem item) {
            clicked = true;
            ShareContent content = panelContent.getShareContent();
            content.setShareChanelType(item != null && item.getItemType() instanceof ShareChannelType
                    ? (ShareChannelType) item.getItemType() : null);
            SharePanelListener listener = panelContent.mOnPanelActionCallback;
            if (item != null && (listener == null || !listener.interceptPanelClick(item, content))) {
                item.onItemClick(panelContent.mActivity, view, content);
            }
            panel.dismiss();
        }

        @Override
        public void onDismiss() {
            SharePanelListener listener = panelContent.mOnPanelActionCallback;
            if (listener != null) {
                listener.setDismissable(clicked);
                listener.onDismiss();
            }
        }
    }
}
