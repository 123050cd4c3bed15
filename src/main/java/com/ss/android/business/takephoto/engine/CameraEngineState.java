/*
 * Mutable engine fields for frame count, processing flag and orientation, plus a dedicated lock
 * object that callers can synchronize on.
 */
package com.ss.android.business.takephoto.engine;

import org.jetbrains.annotations.NotNull;

public final class CameraEngineState {
    @NotNull
    public final Object lock = new Object();
    public int frameCount;
    public boolean isProcessing;
    public int orientation;

    public static final class EngineMarker {
    }
}
