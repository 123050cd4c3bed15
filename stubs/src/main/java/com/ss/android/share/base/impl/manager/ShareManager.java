// Stand-in for the share SDK's static configuration (the share SDK is not served): the default
// download dialog factory and the video watermark configuration, both unset until the app sets
// them.
package com.ss.android.share.base.impl.manager;

import share.config.DownloadDialogFactory;
import share.config.VideoWatermarkConfig;

public final class ShareManager {
    public static VideoWatermarkConfig videoWatermarkConfig;
    public static DownloadDialogFactory downloadDialogFactory;

    private ShareManager() {}

    public static DownloadDialogFactory getDownloadDialogFactory() {
        return downloadDialogFactory;
    }
}
