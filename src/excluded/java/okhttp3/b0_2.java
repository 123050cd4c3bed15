/*
 * Immutable holder whose three overrides return the content type, content length and source given
 * to the constructor.
 */
package okhttp3;

import org.jetbrains.annotations.NotNull;

import okio.Buffer;
import okio.BufferedSource;

public final class b0_2 extends a0_2 {
    public final BufferedSource c;
    public final t_2 d;
    public final long e;

    public b0_2(t_2 contentType, long contentLength, Buffer source) {
        this.c = source;
        this.d = contentType;
        this.e = contentLength;
    }

    @Override
    public final long k() {
        return e;
    }

    @Override
    public final t_2 m() {
        return d;
    }

    @Override
    @NotNull
    public final BufferedSource v() {
        return c;
    }
}
