/*
 * Carries the start time and URL, and is passed as the third argument to billingClient.e by
 * LaunchPurchaseTask.
 */
package app.billing2;

import com.android.billingclient.api.y_2;

public final class LaunchFlowArgs implements y_2 {
    public final String url;
    public final long startTime;

    public LaunchFlowArgs(
            long startTime,
            String url) {
        this.startTime = startTime;
        this.url = url;
    }
}
