/*
 * Runnable that tears down a background runtime attached to a SparkContext, and acts only when the
 * context holds a LynxBackgroundRuntime dependency. In that case, if a kit view with a Lynx render
 * exists, it first releases the context manager's implementation. It then calls a() on the
 * runtime, removes both the runtime and the PrefetchConfig from the context, and reports a
 * runtimeForceDestroy event with the context's bid, url and extra.
 */
package com.bytedance.hybrid.spark.prefetch;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.lynx.hybrid.utils.HybridEventCenter;
import com.zenlafen.tasm.LynxBackgroundRuntime;

import app.common.HybridKitView;

import manager.ContextManager;
import manager.ContextManagerImpl;

public final class PrefetchDestroyTask implements Runnable {
    public final SparkContext context;

    @Override
    public final void run() {
        // With no runtime registered the task returns at once; because the first run removes the
        // dependency, a second run does nothing.
        if (context.getDependency(LynxBackgroundRuntime.class) != null) {
            HybridKitView kitView = context.getKitView();
            if (kitView != null) {
                if (kitView.getLynxRender() != null) {
                    ContextManager contextManager = context.getDependency(ContextManager.class);
                    if (contextManager != null) {
                        ContextManagerImpl contextManagerImpl2 = contextManager.impl;
                        if (contextManagerImpl2 != null) {
                            contextManagerImpl2.release();
                        }
                    }
                }
            }

            LynxBackgroundRuntime runtime = context.getDependency(LynxBackgroundRuntime.class);
            if (runtime != null) {
                runtime.a();
            }

            context.removeDependency(LynxBackgroundRuntime.class);
            context.removeDependency(PrefetchConfig.class);
            HybridEventCenter.reportEvent(context.bid, "lynx_prefetch_v2", "runtimeForceDestroy", null, context.url, context.extra, null, null, 200);
        }
    }

    public PrefetchDestroyTask(SparkContext context2) {
        super();
        this.context = context2;
    }
}
