/*
 * Wraps a response body stream so that closing it also tells NetworkEngine the request is
 * finished. Every read, skip, mark, reset and available call passes straight to the source stream.
 */
package app.network2;

import java.io.IOException;
import java.io.InputStream;

public final class OwnedInputStream extends InputStream {
    /**
     * Set on the first close, so repeated close calls report the request to finishRequest only
     * once.
     */
    public boolean closed;
    public final NetworkEngine engine;

    public final InputStream source;
    public final NetworkEngine.RequestMeta meta;

    @Override
    public final int available() throws IOException {
        return source.available();
    }

    @Override
    public final void close() throws IOException {
        try {
            source.close();
        } finally {
            if (!this.closed) {
                this.closed = true;
                NetworkEngine.finishRequest(this.meta, null);
            }
        }
    }

    @Override
    public final synchronized void mark(int readLimit) {
        source.mark(readLimit);
    }

    @Override
    public final boolean markSupported() {
        return source.markSupported();
    }

    @Override
    public final int read() throws IOException {
        return source.read();
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        return source.read(buffer);
    }

    @Override
    public final synchronized void reset() throws IOException {
        source.reset();
    }

    @Override
    public final long skip(long n) throws IOException {
        return source.skip(n);
    }

    public OwnedInputStream(NetworkEngine networkEngine, InputStream inputStream, NetworkEngine.RequestMeta requestMeta) {
        this.engine = networkEngine;
        this.source = inputStream;
        this.meta = requestMeta;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        return source.read(buffer, offset, length);
    }
}
