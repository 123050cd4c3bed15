/*
 * Abstract zoom state with three ratios and a linear zoom value. from() copies a wrapped object's
 * four values into an immutable ZoomStateImpl.
 */
package camera;

import androidx.annotation.NonNull;
import androidx.camera.camera2.internal.g5_2;
import androidx.camera.core.k2_2;

public abstract class ZoomState implements k2_2 {

    @NonNull
    public static ZoomStateImpl from(@NonNull g5_2 wrap) {
        // The fields go, in order, to zoom ratio, maximum, minimum and linear zoom.
        return new ZoomStateImpl(wrap.a, wrap.b, wrap.c, wrap.d);
    }

    // Maximum zoom ratio
    @Override
    public abstract float a();

    // Minimum zoom ratio
    @Override
    public abstract float b();

    // Current zoom ratio
    @Override
    public abstract float c();

    public abstract float getLinearZoom();
}
