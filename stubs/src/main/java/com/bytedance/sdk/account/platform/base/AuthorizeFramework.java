// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// the third-party authorization services by interface, and the platform initers started at init.
package com.bytedance.sdk.account.platform.base;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AuthorizeFramework {
    private static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    /** Starts one platform (Google, Facebook) and registers its service. */
    public interface ServiceIniter {
        void init(Context context);
    }

    private AuthorizeFramework() {
    }

    public static <T> void registerService(Class<T> clazz, T service) {
        services.put(clazz, service);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        return (T) services.get(clazz);
    }

    public static void init(Context context, ServiceIniter... initers) {
        for (ServiceIniter initer : initers) {
            initer.init(context);
        }
    }
}
