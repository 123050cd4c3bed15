// Stand-in for the share SDK's manager (the share SDK is not served): the application context the
// app hands it at start, its initialised flag, the panels the app configures, and the event
// callback of the share in progress; a panel's items are its channels, each sharing through its type.
package com.ss.android.share.base.impl.manager;

import android.content.Context;
import android.view.View;

import com.ss.android.share.base.api.entity.ShareContent;
import com.ss.android.share.base.api.panel.IPanelItem;
import com.ss.android.share.base.api.panel.ShareChannelType;

import com.ss.android.share.base.impl.network.model.PanelInfo;

import app.share.ShareChannelDispatcher;

import java.util.ArrayList;
import java.util.List;

import share.panel.SharePanelCallback;

public final class ShareSdkManager {
    public boolean initialized;
    public Context context;
    public SharePanelCallback shareEventCallback;
    /** The panels the app configures, with the flags set once they are in place. */
    public List<PanelInfo> panelList;
    public boolean isPanelListLoaded;
    public boolean isReady;

    /** The SDK's own panel and channel set-up is not rebuilt. */
    public void initialize() {
    }

    /** The items of the panel configured under panelId: its channels less the filtered ones, in order. */
    public List<IPanelItem> getPanelItems(String panelId) {
        List<IPanelItem> items = new ArrayList<>();
        if (panelList == null) return items;
        for (PanelInfo panel : panelList) {
            if (panelId == null || !panelId.equals(panel.getPanelId()) || panel.getChannelList() == null) continue;
            List<String> filtered = panel.getFilteredChannelList();
            for (String channel : panel.getChannelList()) {
                ShareChannelType type = ShareChannelType.fromChannelName(channel);
                if (type != null && (filtered == null || !filtered.contains(channel))) items.add(new ChannelItem(type));
            }
        }
        return items;
    }

    /** A panel entry for one channel: a click shares the content through it. */
    public static final class ChannelItem implements IPanelItem {
        private final ShareChannelType type;

        public ChannelItem(ShareChannelType type) {
            this.type = type;
        }

        @Override public ShareChannelType getItemType() { return type; }
        @Override public int getIconId() { return 0; }
        @Override public String getIconUrl() { return null; }
        @Override public int getTextId() { return 0; }
        @Override public String getTextStr() { return ShareChannelType.getShareItemTypeName(type); }
        @Override public void onItemClick(Context context, View view, ShareContent shareContent) {
            shareContent.setShareChanelType(type);
            ShareChannelDispatcher.shareWithStrategies(context, shareContent);
        }
    }

    public static final class InstanceHolder {
        public static final ShareSdkManager INSTANCE = new ShareSdkManager();
    }
}
