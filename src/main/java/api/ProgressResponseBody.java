/*
 * Wraps another ResponseBody and passes its content type and length straight through. Its source
 * is a buffered CountingSource over the delegate's source, so reading the body counts bytes and
 * reports each read to the listener.
 */
package api;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

public final class ProgressResponseBody extends ResponseBody {
    public BufferedSource bufferedSource;

    public final ProgressListener listener;
    public final ResponseBody delegate;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener listener) {
        this.delegate = responseBody;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public BufferedSource source() {
        // The source is built lazily on the first call and cached, so later calls share one stream
        // and one byte count.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new CountingSource(this, delegate.source()));
        }

        return bufferedSource;
    }
}
