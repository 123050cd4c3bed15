// Stand-in for the network SDK's HTTP client (outside SDK, not served by any registry):
// the global interceptors that every client of the app runs its requests through.
package com.bytedance.ttnet.utils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import network.intercept.Interceptor;

public final class RetrofitUtils {
    private static final List<Interceptor> interceptors = new CopyOnWriteArrayList<>();

    private RetrofitUtils() {
    }

    public static void addInterceptor(Interceptor interceptor) {
        if (interceptor != null && !interceptors.contains(interceptor)) {
            interceptors.add(interceptor);
        }
    }

    public static List<Interceptor> getInterceptors() {
        return interceptors;
    }
}
