// Stand-in for the share SDK's panel request (the share SDK is not served): the activity, the
// content to share, the panel id and resource, the panel listener and an optional single-channel panel.
package com.ss.android.share.base.api.panel;

import android.app.Activity;

import com.ss.android.share.base.api.callback.PanelItemsCallback;
import com.ss.android.share.base.api.entity.ShareContent;

import share.panel.SharePanelListener;
import sharepanel.ChannelPanel;
import com.ss.android.share.base.impl.ui.panel.ISharePanel;

public class PanelContent {
    public Activity mActivity;
    public ShareContent mShareContent;
    public String mPanelId;
    public String mResourceId;
    public SharePanelListener mOnPanelActionCallback;
    public ChannelPanel mPanel;
    /** The app's own panel view to show the channels in; unset, the SDK picks the panel. */
    public ISharePanel mPanelView;
    /** The cancel label of the SDK's own panel; empty keeps the layout's. */
    public String mCancelText;
    /** May change the channel rows before the panel shows them. */
    public PanelItemsCallback mPanelItemsCallback;

    public Activity getActivity() { return mActivity; }

    public ShareContent getShareContent() { return mShareContent; }

    public String getCancelText() { return mCancelText; }

    public static class Builder {
        public final PanelContent panelContent = new PanelContent();

        public Builder(Activity activity) {
            panelContent.mActivity = activity;
        }
    }
}
