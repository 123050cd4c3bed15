/*
 * Installs reflective hooks into framework services from a plugin's apply step. First it runs a
 * connectivity binder handler that exposes a proxy binder, converts it with
 * IConnectivityManager.Stub.asInterface, and records the resulting interface on the
 * ConnectivityHook. Then, only on API level 29, it registers an AttachInfoHook for activity
 * lifecycle events once View.mAttachInfo is found. It also replaces the service held in
 * ActivityTaskManager's singleton with a dynamic proxy driven by ActivityLifecycleHook. Each stage
 * catches its own failures, so apply never throws and a failed stage does not stop the later ones.
 */
package plugins;

import android.app.Application;
import android.os.Build;
import android.os.IBinder;
import android.view.View;

import com.bytedance.platform.godzilla.common.Logger;
import com.bytedance.platform.godzilla.plugin.PluginState;
import com.ss.android.common.utility.context.BaseApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import app.crash.ReflectionUtil;
import app.hook2.ActivityLifecycleHook;
import app.hook2.AttachInfoHook;
import app.hook2.ConnectivityHook;
import binder.ConnectivityBinderHandler;
import hooks.ProxyHook;
import plugin.Plugin;
import reflection.FieldLookup;
import reflection.MethodLookup;
import reflection.PreconditionUtils;
import reflection.ProxyUtils;

/**
 * 处理系统进程挂掉后抛出的 DeadSystemException。
 */
public final class DeadSystemExceptionPlugin extends Plugin {
    /**
     * Set once by the constructor; apply uses it only to register the attach-info lifecycle
     * callbacks.
     */
    public final Application application;

    public DeadSystemExceptionPlugin(BaseApplication baseApplication) {
        this.application = baseApplication;
    }

    @Override
    public String getName() {
        return "DeadSystemExceptionPlugin";
    }

    @Override
    public void apply() {
        PluginState pluginState = PluginState.INITIALIZED;

        // Hook the connectivity service through a proxied binder.
        ConnectivityHook connectivityHook = new ConnectivityHook();
        try {
            // The handler is built around the hook, and install() is called before its proxyBinder
            // field is read on the next lines.
            ConnectivityBinderHandler binderHandler = new ConnectivityBinderHandler(connectivityHook);
            binderHandler.install();

            Method asInterface =
                MethodLookup.findMethod(Class.forName("android.net.IConnectivityManager$Stub"), "asInterface", IBinder.class);
            // asInterface is static, so the receiver is null; it returns the connectivity
            // interface backed by the proxy binder.
            Object connectivity = asInterface.invoke(null, binderHandler.proxyBinder);
            // These are set only after asInterface succeeds; any earlier exception leaves the hook
            // unflagged and without a target.
            connectivityHook.hooked = true;
            connectivityHook.target = connectivity;
            Logger.a();
        } catch (Exception e11) {
            Logger.a();
            e11.printStackTrace();
        }

        // The remaining hooks run only when the device reports exactly API level 29.
        if (Build.VERSION.SDK_INT == 29) {
            AttachInfoHook callbacks = new AttachInfoHook();
            Application application = this.application;
            try {
                // The looked-up field is stored on the callbacks before the null check; if it is
                // null, no callbacks are registered.
                Field attachInfoField = ReflectionUtil.findField(View.class, "mAttachInfo");
                callbacks.attachInfoField = attachInfoField;
                if (attachInfoField != null) {
                    attachInfoField.setAccessible(true);
                    application.registerActivityLifecycleCallbacks(callbacks);
                    Logger.a();
                }
            } catch (Throwable ignored) {
            }

            // Replace the ActivityTaskManager singleton instance with a proxy.
            ProxyHook hook = new ActivityLifecycleHook();
            if (Build.VERSION.SDK_INT < 29) {
                Logger.a();
            } else {
                try {
                    Class<?> atmClass = Class.forName("android.app.ActivityTaskManager");
                    // The field is static, so readField gets a null receiver; if the field is
                    // missing, obj stays null and the isInstance check below fails.
                    Field mField = FieldLookup.findField(atmClass, "IActivityTaskManagerSingleton");
                    Object obj = null;
                    if (mField != null) {
                        obj = FieldLookup.readField(null, mField);
                    }
                    Class<?> singletonClass = Class.forName("android.util.Singleton");
                    if (singletonClass.isInstance(obj)) {
                        Object activityTaskManagerService = null;
                        PreconditionUtils.checkNotNull(obj, "target object must not be null");
                        // mInstance is read first; when it is missing or still null, the
                        // singleton's get() method is invoked instead.
                        Field mInstanceField = FieldLookup.findField(obj.getClass(), "mInstance");
                        if (mInstanceField != null) {
                            activityTaskManagerService = FieldLookup.readField(obj, mInstanceField);
                        }
                        if (activityTaskManagerService == null) {
                            activityTaskManagerService = MethodLookup.findMethod(obj.getClass(), "get").invoke(obj);
                        }
                        // An object that is already a dynamic proxy is left alone, so a second
                        // apply does not wrap one proxy inside another.
                        if (activityTaskManagerService != null &&
                            !Proxy.isProxyClass(activityTaskManagerService.getClass())) {
                            hook.hooked = true;
                            hook.target = activityTaskManagerService;
                            // The hook keeps the original service as its target, and the new proxy
                            // routes calls through that hook.
                            Object dynamicProxy =
                                ProxyUtils.newProxy(activityTaskManagerService, hook);

                            Field mInstanceField2 = FieldLookup.findField(obj.getClass(), "mInstance");
                            if (mInstanceField2 != null) {
                                // mInstance is not public, so it must be made accessible before
                                // the proxy can be written into the singleton.
                                if (!mInstanceField2.isAccessible()) {
                                    mInstanceField2.setAccessible(true);
                                }
                                mInstanceField2.set(obj, dynamicProxy);
                            }
                            Logger.a();
                        }
                    }
                } catch (Throwable e) {
                    Logger.a();
                    e.printStackTrace();
                }
            }
        }
    }
}
