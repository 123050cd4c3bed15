/*
 * Runnable that logs that the page was blocked by roma, then closes the page through the context's
 * PageCloser. It skips the close when the context has no closer.
 */
package com.bytedance.hybrid.spark.roma;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.api.PageCloser;
import com.bytedance.lynx.hybrid.utils.HybridLogger;

public final class RomaBlockedTask implements Runnable {
    public final SparkContext context;

    @Override
    public final void run() {
        HybridLogger.log(HybridLogger.INSTANCE, "The page is blocked by roma!", null, "RomaSDK", 2);
        PageCloser pageCloser = context.getPageCloser();
        if (pageCloser != null) {
            pageCloser.close();
        }

    }

    public RomaBlockedTask(SparkContext context2) {
        super();
        this.context = context2;
    }
}
