// Stand-in for the prefetch SDK's runtime (outside SDK, no registry serves it): the worker, config
// and reporter a business runs with, and its debug tag.
package com.bytedance.ies.tools.prefetch;

import java.util.concurrent.Executor;

public final class PrefetchRuntime {
    public final Executor workerExecutor;
    public final Object configProvider;
    public final PrefetchReporter reporter;
    public String businessTag;
    public boolean debugEnabled;

    public PrefetchRuntime(Executor workerExecutor, Object configProvider, PrefetchReporter reporter) {
        this.workerExecutor = workerExecutor;
        this.configProvider = configProvider;
        this.reporter = reporter;
    }
}
