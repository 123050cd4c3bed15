// Stand-in for the prefetch SDK's logger holder (outside SDK, no registry serves it): the logger the
// SDK writes to, set by the app.
package com.bytedance.ies.tools.prefetch;

public final class PrefetchLoggerHolder {
    public static PrefetchLogger logger;

    private PrefetchLoggerHolder() {
    }
}
