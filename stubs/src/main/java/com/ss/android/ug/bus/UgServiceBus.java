// Stand-in for the UG service bus (outside SDK, not served by any registry): the services by the
// interface they are registered under.
package com.ss.android.ug.bus;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class UgServiceBus {
    public static final Map<Class<?>, IUgService> services = new ConcurrentHashMap<>();

    private UgServiceBus() {
    }
}
