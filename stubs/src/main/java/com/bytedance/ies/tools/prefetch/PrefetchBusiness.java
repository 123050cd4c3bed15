// Stand-in for the prefetch SDK's business (outside SDK, no registry serves it): one named set of an
// engine and its runtime, with the builder the app fills before making one.
package com.bytedance.ies.tools.prefetch;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class PrefetchBusiness {
    public static PrefetchBusiness defaultBusiness;

    public final String name;
    public final PrefetchEngine engine;
    public final PrefetchRuntime runtime;

    public PrefetchBusiness(String name, PrefetchEngine engine, PrefetchRuntime runtime) {
        this.name = name;
        this.engine = engine;
        this.runtime = runtime;
    }

    public static final class Builder {
        public int cacheCapacity;
        public boolean debug;
        public PrefetchStorage storage;
        public Object configProvider;
        public PrefetchJsbHandler networkExecutor;
        public Executor workerExecutor;
        public PrefetchLogger logger;
        public List<Object> urlAdapterList = Collections.emptyList();
        public PrefetchReporter eventListener;
    }
}
