/*
 * Wraps another object and forwards a(), b() and getTimestamp() to it unchanged, so their results
 * and exceptions are the wrapped object's. c() ignores the wrapped object.
 */
package camera;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.e2_2;
import androidx.camera.core.impl.o_2;
import androidx.camera.core.impl.utils.ExifData;
import androidx.camera.core.u0_2;

public final class CameraInfoWrapper implements u0_2 {

    public final o_2 wrapped;

    public CameraInfoWrapper(@NonNull o_2 wrapped) {
        this.wrapped = wrapped;
    }

    @NonNull
    @Override
    public e2_2 a() {
        return wrapped.a();
    }

    @Override
    public void b(@NonNull ExifData.b_2 outputBuilder) {
        wrapped.b(outputBuilder);
    }

    // Rotation is always reported as 0
    @Override
    public int c() {
        return 0;
    }

    @Override
    public long getTimestamp() {
        return wrapped.getTimestamp();
    }
}
