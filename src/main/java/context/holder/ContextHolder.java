/*
 * Static weak reference to the app Context. It starts empty, so get() returns null until the
 * reference is replaced.
 */
package context.holder;

import android.content.Context;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

public final class ContextHolder {

    @NotNull
    public static WeakReference<Context> appContext = new WeakReference<>(null);
}
