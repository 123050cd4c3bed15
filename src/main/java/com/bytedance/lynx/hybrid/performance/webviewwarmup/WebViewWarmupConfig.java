/*
 * Value object holding two warmup flags, runInIdle and checkGlobalStatus, both true in the
 * no-argument constructor. equals, hashCode and toString all use both flags.
 */
package com.bytedance.lynx.hybrid.performance.webviewwarmup;

import org.jetbrains.annotations.NotNull;

public final class WebViewWarmupConfig {
    public final boolean checkGlobalStatus;

    public final boolean runInIdle;

    public WebViewWarmupConfig() {
        this(true, true);
    }

    /**
     * Argument order is runInIdle first, then checkGlobalStatus.
     */
    public WebViewWarmupConfig(boolean runInIdle, boolean checkGlobalStatus) {
        this.runInIdle = runInIdle;
        this.checkGlobalStatus = checkGlobalStatus;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebViewWarmupConfig)) {
            return false;
        }
        WebViewWarmupConfig webViewWarmupConfig = (WebViewWarmupConfig) obj;
        return this.runInIdle == webViewWarmupConfig.runInIdle && this.checkGlobalStatus == webViewWarmupConfig.checkGlobalStatus;
    }

    @Override
    public final int hashCode() {
        int runInIdleHash = this.runInIdle ? 1 : 0;
        // Each flag counts as 1 or 0, so the hash is runInIdle*31 plus checkGlobalStatus: both
        // true gives 32, runInIdle alone gives 31, and checkGlobalStatus alone gives 1.
        int result = (runInIdleHash != 0 ? 1 : runInIdleHash) * 31;
        int checkGlobalStatusHash = this.checkGlobalStatus ? 1 : 0;
        return result + (checkGlobalStatusHash == 0 ? checkGlobalStatusHash : 1);
    }

    @Override
    @NotNull
    public final String toString() {
        // The label printed for checkGlobalStatus is checkGlobalWebViewWarmupStatus rather than
        // the field name.
        return "WebViewWarmupConfig(runInIdle=" + this.runInIdle + ", checkGlobalWebViewWarmupStatus=" + this.checkGlobalStatus + ")";
    }
}
