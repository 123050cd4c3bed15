/*
 * Process-wide lifecycle owner whose single registry is created during class initialization and
 * moved straight to RESUMED. Observers attached to it are brought up to that state as soon as they
 * are added.
 */
package com.ss.android.business.init;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.jetbrains.annotations.NotNull;

public final class AppLifecycleOwner implements LifecycleOwner {
    @NotNull
    public static final AppLifecycleOwner instance = new AppLifecycleOwner();
    @NotNull
    public static final LifecycleRegistry registry;

    @Override
    @NotNull
    public final Lifecycle getLifecycle() {
        return registry;
    }

    static {
        // Static initializers run in text order, so instance is already assigned here and the
        // registry gets a non-null owner.
        registry = new LifecycleRegistry(instance);
        registry.setCurrentState(Lifecycle.State.RESUMED);
    }
}
