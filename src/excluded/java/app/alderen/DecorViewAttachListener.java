package app.alderen;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import app.reflect.UnsafeUtils;

import java.lang.reflect.Method;

/**
 * Replaces the ViewRootImpl handler with a proxy once the decor view is attached
 */
public final class DecorViewAttachListener implements View.OnAttachStateChangeListener {
    public final Activity activity;

    public DecorViewAttachListener(final Activity activity) {
        this.activity = activity;
    }


    @Override
    public final void onViewAttachedToWindow(View view) {
        // Uses the activity's decor view, not the view passed in.
        View decorView = activity.getWindow().getDecorView();
        Method getViewRootImplMethod = ViewRootFields.viewRootImplMethod;
        // All three are set together by install only when flag 2 is on.
        if (getViewRootImplMethod != null && ViewRootFields.viewRootImplClass != null && ViewRootFields.viewRootHandlerField != null) {
            Handler handler = null;
            Object viewRootImpl = null;
            try {
                viewRootImpl = getViewRootImplMethod.invoke(decorView);
                // If no ViewRootImpl exists yet, the view is left untouched.
                if (viewRootImpl == null) {
                    return;
                }
                // On an exception, handler stays null and the swap is skipped.
                handler = (Handler) ViewRootFields.viewRootHandlerField.get(viewRootImpl);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (handler != null) {
                ProxyHandler proxyHandler = new ProxyHandler(handler.getLooper());
                long handlerOffset = UnsafeUtils.objectFieldOffset(ViewRootFields.viewRootHandlerField);
                // Bind before the swap, so messages reaching the proxy always have a target.
                proxyHandler.bind("VRI_H_", handler);
                // Raw offset write into the ViewRootImpl instance, bypassing field access checks.
                UnsafeUtils.putObject(handlerOffset, viewRootImpl, proxyHandler);
            }
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
    }
}
