package com.bytedance.ies.tools.prefetch;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Public fields only; maxSize defaults to 32, and enabled starts false like any unset boolean.
 */
public abstract class PrefetchConfig {
    public List<? extends PrefetchOption> options;
    public KeyProvider keyProvider;
    public PrefetchLogger logger;
    public Executor executor;
    public PrefetchStorage storage;
    public PrefetchReporter reporter;
    public boolean enabled;
    public int maxSize = 32;
    public PrefetchJsbHandler jsbHandler;
}
