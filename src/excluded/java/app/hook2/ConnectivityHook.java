/*
 * Registers a handler under each of four connectivity query names when the class loads. Every
 * intercepted query returns null without inspecting its arguments.
 */
package app.hook2;

import app.hook.core.MethodHandler;
import app.hook.core.ProxyHook;

import java.lang.reflect.Method;

public final class ConnectivityHook extends ProxyHook {
    public static final class NetworkHookHandler extends MethodHandler {

        @Override
        public final Object invoke(Object proxy, Method method, Object[] args) {
            return null;
        }
    }

    static {
        // Each name gets its own handler instance, although every instance behaves the same.
        ProxyHook.register("getNetworkCapabilities", new NetworkHookHandler());
        ProxyHook.register("getAllNetworks", new NetworkHookHandler());
        ProxyHook.register("getLinkProperties", new NetworkHookHandler());
        ProxyHook.register("getActiveNetworkInfo", new NetworkHookHandler());
    }
}
