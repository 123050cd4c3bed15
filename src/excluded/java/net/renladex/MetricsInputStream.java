/*
 * Wraps a response body stream so that each read is bracketed by calls on the request's
 * RetrofitMetrics, and the stream shuts itself down at end of data. Every read variant calls
 * metrics.metrics.y() before reading and metrics.metrics.x() in a finally block, so the second
 * call runs even when the read throws. When a read returns -1, close() closes the source and
 * cancels the Call. Other InputStream methods forward to the source and fall back to InputStream's
 * defaults when the source is null.
 */
package net.renladex;

import java.io.IOException;
import java.io.InputStream;

import network.Call;

public final class MetricsInputStream extends InputStream {

    /**
     * Cancelled on close, so the network call ends together with the body stream; may be null.
     */
    public final Call call;
    /**
     * Its metrics field may be null, and then reads run without the timing calls.
     */
    public final RetrofitRequestImpl metrics;
    public final InputStream source;

    public MetricsInputStream(InputStream raw, Call call, RetrofitRequestImpl metrics) {
        this.source = raw;
        this.call = call;
        this.metrics = metrics;
    }

    @Override
    public int available() throws IOException {
        InputStream inputStream = this.source;
        if (inputStream != null) {
            return inputStream.available();
        }
        return super.available();
    }

    @Override
    public void close() {
        try {
            if (source != null) source.close();
            if (this.call != null) this.call.cancel();

        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                super.close();
            } catch (IOException e) {
                throw sneakyThrow(e);
            }
        }
    }

    @Override
    public synchronized void mark(int readlimit) {
        InputStream inputStream = this.source;
        if (inputStream != null) {
            inputStream.mark(readlimit);
        } else {
            super.mark(readlimit);
        }

    }

    @Override
    public boolean markSupported() {
        InputStream inputStream = this.source;
        if (inputStream != null) {
            return inputStream.markSupported();
        }
        return super.markSupported();
    }

    @Override
    public int read() {
        // Stays -1 when the source is null, which then counts as end of stream and triggers
        // close().
        int result = -1;

        try {
            if (metrics.metrics != null) metrics.metrics.y();
            try {
                if (source != null) {
                    result = source.read();
                }
            } catch (Exception e) {
                throw e;
            } finally {
                if (metrics.metrics != null) metrics.metrics.x();
            }

            // End of data closes the stream at once, so a caller that stops at -1 without closing
            // still releases the source and the call.
            if (result == -1) {
                close();
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }

        return result;
    }

    @Override
    public int read(byte[] data) {
        int result = -1;

        try {
            if (metrics.metrics != null) metrics.metrics.y();
            try {
                if (source != null) {
                    result = source.read(data);
                } else {
                    // With no source, InputStream's default dispatches back into this class's
                    // three-argument read, so the timing calls run again inside this one.
                    result = super.read(data);
                }

            } catch (Exception e) {
                throw e;
            } finally {
                if (metrics.metrics != null) metrics.metrics.x();
            }

            if (result == -1) {
                close();
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }

        return result;
    }

    @Override
    public int read(byte[] data, int offset, int length) {
        int result = -1;

        try {
            if (metrics.metrics != null) metrics.metrics.y();
            try {
                if (source != null) {
                    result = source.read(data, offset, length);
                } else {
                    result = super.read(data, offset, length);
                }

            } catch (Exception e) {
                throw e;
            } finally {
                if (metrics.metrics != null) metrics.metrics.x();
            }

            if (result == -1) {
                close();
            }
        } catch (IOException e) {
            // The checked IOException is rethrown unchanged, although this method declares none.
            throw sneakyThrow(e);
        }

        return result;
    }

    @Override
    public synchronized void reset() throws IOException {
        InputStream inputStream = this.source;
        if (inputStream != null) {
            inputStream.reset();
        } else {
            super.reset();
        }
    }

    @Override
    public long skip(long count) throws IOException {
        InputStream inputStream = this.source;
        if (inputStream != null) {
            return inputStream.skip(count);
        }
        return super.skip(count);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
        throw (E) throwable;
    }
}
