/*
 * Holds a Surface and its SurfaceTexture and releases the surface first, then the texture, when
 * called with a surface request result.
 */
package camera;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest;

public final class SurfaceReleaser implements androidx.core.util.a_2 {

    public final Surface surface;

    public final SurfaceTexture texture;

    public SurfaceReleaser(Surface surface, SurfaceTexture texture) {
        this.surface = surface;
        this.texture = texture;
    }

    // Releases the surface and its texture once the request reports a result
    @Override
    public void accept(Object o) {
        // Any argument of another type throws ClassCastException here, before anything is
        // released.
        SurfaceRequest.b_2 result = (SurfaceRequest.b_2) o;
        surface.release();
        texture.release();
    }
}
