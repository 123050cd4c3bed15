/*
 * Sends one Signal to SignalRegistry under both the CAMERA and AUDIO permissions whenever the
 * process moves to the background or foreground. It works through a single shared instance, and
 * the app-level background and foreground callbacks do nothing.
 */
package app.signal;

import com.bytedance.helios.sdk.signal.Signal;
import com.bytedance.helios.sdk.signal.SignalPermission;
import com.bytedance.helios.sdk.signal.SignalType;

import app.lifecycle.AppLifecycle;

import org.jetbrains.annotations.NotNull;

import signals.SignalRegistry;

/**
 * Sends camera and audio signals when the process moves between foreground and background.
 */
public final class AppStateSignaler implements AppLifecycle.LifecycleListener {

    @NotNull
    public static final AppStateSignaler instance = new AppStateSignaler();

    @Override
    public final void onAppBackground() {

    }

    @Override
    public final void onAppForeground() {

    }

    @Override
    public final void onProcessBackground() {
        // The same Signal object goes to both dispatches, so both permission channels receive the
        // identical instance.
        Signal signal = new Signal("background");
        SignalRegistry.dispatch(SignalType.APP, SignalPermission.CAMERA, signal);
        SignalRegistry.dispatch(SignalType.APP, SignalPermission.AUDIO, signal);
    }

    @Override
    public final void onProcessForeground() {
        Signal signal = new Signal("foreground");
        SignalRegistry.dispatch(SignalType.APP, SignalPermission.CAMERA, signal);
        SignalRegistry.dispatch(SignalType.APP, SignalPermission.AUDIO, signal);
    }
}
