/*
 * Registers one logging handler under each of two lifecycle method names when the class loads.
 * Each intercepted call reads the method name, writes a debug log entry and returns null.
 */
package app.hook2;

import app.hook.core.MethodHandler;
import app.hook.core.ProxyHook;

import com.bytedance.platform.godzilla.common.Logger;

import java.lang.reflect.Method;

/**
 * The static block runs when the class is first loaded, so the two registrations happen once per
 * class loader.
 */
public final class ActivityLifecycleHook extends ProxyHook {
    public static final class ActivityHookHandler extends MethodHandler {
        @Override
        public final Object invoke(Object proxy, Method method, Object[] args) {
            method.getName();
            Logger.debug();
            return null;
        }
    }

    static {
        ProxyHook.register("activityDestroyed", new ActivityHookHandler());
        ProxyHook.register("activitySlept", new ActivityHookHandler());
    }
}
