// Stand-in for the share SDK's manager (the share SDK is not served): the application context the
// app hands it at start, its initialised flag, the panels the app configures, and the event
// callback of the share in progress.
package com.ss.android.share.base.impl.manager;

import android.content.Context;

import com.ss.android.share.base.impl.network.model.PanelInfo;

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

    public static final class InstanceHolder {
        public static final ShareSdkManager INSTANCE = new ShareSdkManager();
    }
}
