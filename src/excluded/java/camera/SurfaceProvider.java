/*
 * Answers a surface request with a Surface backed by a new SurfaceTexture whose buffer matches the
 * request's resolution. It also passes a SurfaceReleaser, which frees both objects once the
 * request reports a result.
 */
package camera;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.m1_2;

public final class SurfaceProvider implements m1_2.c_2 {

    @Override
    public void a(SurfaceRequest request) {
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(request.b.getWidth(), request.b.getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        request.a(surface, androidx.camera.core.impl.utils.executor.a_2.a(), new SurfaceReleaser(surface, surfaceTexture));
    }
}
