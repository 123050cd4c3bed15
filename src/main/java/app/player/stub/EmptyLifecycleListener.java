/*
 * LifecycleListener whose onStart and onStop do nothing, exposed as a shared INSTANCE for places
 * where a listener is required but start and stop should have no effect.
 */
package app.player.stub;

import org.jetbrains.annotations.NotNull;

import app.player.api.LifecycleListener;

public final class EmptyLifecycleListener implements LifecycleListener {

    @NotNull
    public static final EmptyLifecycleListener INSTANCE = new EmptyLifecycleListener();

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
