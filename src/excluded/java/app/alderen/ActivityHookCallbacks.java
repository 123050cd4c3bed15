package app.alderen;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.view.Choreographer;
import android.view.View;

import app.reflect.UnsafeUtils;

/**
 * Class that has callbacks for the hooks established
 */
public final class ActivityHookCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // hookFlags is a bit mask. The -1 default sets every bit, so this passes unless bit 1 was
        // cleared.
        if (1 == (HookInstaller.hookFlags & 1)
                && ActivityFields.activityClass != null
                && ActivityFields.handlerField != null) {
            Handler handler = null;
            try {
                // Any reflection failure leaves handler null, which skips the hook.
                handler = (Handler) ActivityFields.handlerField.get(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (handler != null) {
                // The proxy uses the original handler's looper, so forwarded messages run on the
                // same thread.
                ProxyHandler proxyHandler = new ProxyHandler(handler.getLooper());
                long handlerOffset = UnsafeUtils.objectFieldOffset(ActivityFields.handlerField);
                // Bind first, so the proxy has a target before it becomes visible in the field.
                proxyHandler.bind("ACT_H_", handler);
                // The write uses a raw field offset, bypassing access checks and final modifiers.
                UnsafeUtils.putObject(handlerOffset, activity, proxyHandler);
            }
        }
    }

    @Override
    public final void onActivityStarted(final Activity activity) {
        if (4 == (HookInstaller.hookFlags & 4)) {
            // Choreographer instances are per looper, so this gets the calling thread's instance.
            Choreographer choreographer = Choreographer.getInstance();
            if (ChoreographerHook.choreographerHandlerField != null && choreographer != null) {
                // The hook is installed only the first time any activity starts.
                if (ChoreographerHook.installedHandler == null) {
                    Handler handler = null;
                    try {
                        // Only IllegalAccessException is caught here; other exceptions propagate.
                        handler = (Handler) ChoreographerHook.choreographerHandlerField.get(choreographer);
                    } catch (IllegalAccessException e) {
                        //Ignore
                    }
                    if (handler != null) {
                        ChoreographerHook.installedHandler = new ProxyHandler(handler.getLooper());
                        long handlerOffset = UnsafeUtils.objectFieldOffset(ChoreographerHook.choreographerHandlerField);
                        ChoreographerHook.installedHandler.bind("CH_H_", handler);
                        UnsafeUtils.putObject(handlerOffset, choreographer, ChoreographerHook.installedHandler);
                    }
                }
            }
        }
    }

    @Override
    public final void onActivityResumed(final Activity activity) {
        // Reached on every resume, and each call registers another attach listener.
        View decorView = activity.getWindow().getDecorView();
        if (decorView != null) {
            // Bit 2 controls the ViewRootImpl hook, which needs an attached window.
            if (2 == (HookInstaller.hookFlags & 2)) {
                decorView.addOnAttachStateChangeListener(new DecorViewAttachListener(activity));
            }
        }
    }

    @Override
    public final void onActivityPaused(final Activity activity) {
    }

    @Override
    public final void onActivityStopped(final Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(final Activity activity, final Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
