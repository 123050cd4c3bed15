// Stand-in for the share SDK's manager (the share SDK is not served): the application context the
// app hands it at start, its initialised flag, and the event callback of the share in progress.
package com.ss.android.share.base.impl.manager;

import android.content.Context;

import share.panel.SharePanelCallback;

public final class ShareSdkManager {
    public boolean initialized;
    public Context context;
    public SharePanelCallback shareEventCallback;

    /** The SDK's own panel and channel set-up is not rebuilt. */
    public void initialize() {
    }

    public static final class InstanceHolder {
        public static final ShareSdkManager INSTANCE = new ShareSdkManager();
    }
}
