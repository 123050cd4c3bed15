// Stand-in for the share SDK's static configuration (the share SDK is not served): the default
// download dialog factory and the video watermark configuration, both unset until the app sets
// them, and the channel factories, made from the implementation classes ShareChannelRegistry names.
// Its common dialog factory gives the SDK's own image token dialog and no download or progress dialog.
package com.ss.android.share.base.impl.manager;

import android.app.Activity;
import android.content.Context;

import app.share.dialog.TokenImageShareDialog;

import app.share.ShareChannel;
import app.share4.ShareChannelRegistry;

import com.ss.android.share.base.api.panel.ShareChannelType;

import share.config.DownloadDialogFactory;
import share.dialog.CancellableDialog;
import share.dialog.ProgressView;
import share.dialog.ShareUiContainer;
import share.config.VideoWatermarkConfig;

public final class ShareManager {
    public static VideoWatermarkConfig videoWatermarkConfig;
    public static DownloadDialogFactory downloadDialogFactory;

    private ShareManager() {}

    public static DownloadDialogFactory getDownloadDialogFactory() {
        return downloadDialogFactory;
    }

    public static DownloadDialogFactory getDialogFactory() {
        return COMMON_DIALOG_FACTORY;
    }

    private static final DownloadDialogFactory COMMON_DIALOG_FACTORY = new DownloadDialogFactory() {
        @Override
        public CancellableDialog getDownloadProgressDialog(Activity activity) {
            return null;
        }

        @Override
        public ProgressView getShareProgressView(Activity activity) {
            return null;
        }

        @Override
        public ShareUiContainer getImageTokenDialog(Activity activity) {
            return new TokenImageShareDialog(activity);
        }
    };

    /** The factory of the channel's registered class, built on the SDK's context; null when none loads. */
    public static ShareChannel getChannelFactory(ShareChannelType type) {
        String className = ShareChannelRegistry.channelImpls.get(type);
        if (className == null) return null;
        try {
            return (ShareChannel) Class.forName(className).getConstructor(Context.class)
                    .newInstance(ShareSdkManager.InstanceHolder.INSTANCE.context);
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }
}
