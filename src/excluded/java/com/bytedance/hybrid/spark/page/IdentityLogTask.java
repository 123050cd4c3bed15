/*
 * Runnable that, when run, reads the page identity from the SparkContext given at construction. It
 * logs that identity under the RomaSDK tag and passes the context to the logger.
 */
package com.bytedance.hybrid.spark.page;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.util.SparkLogger;

public final class IdentityLogTask implements Runnable {
    public final SparkContext context;

    @Override
    public final void run() {
        com.bytedance.lynx.hybrid.param.PageIdentity identity = context.getIdentity();
        SparkLogger.log("RomaSDK", "identity=" + identity, context);
    }

    public IdentityLogTask(SparkContext context2) {
        super();
        this.context = context2;
    }
}
