// Stand-in for the share SDK's share strategies (the share SDK is not served): how a channel is
// reached, and its name in the share events.
package com.ss.android.share.base.api.entity;

public enum ShareStrategy {
    NORMAL, SHARE_WITH_TOKEN, SHARE_WITH_IMAGE_TOKEN, SHARE_WITH_VIDEO;

    public static String getStrategyStr(ShareStrategy strategy) {
        return strategy == null ? "" : strategy.name().toLowerCase(java.util.Locale.ROOT);
    }
}
