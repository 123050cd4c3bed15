/*
 * A ForwardingSource that adds each read's byte count to bytesRead and then calls the owning
 * ProgressResponseBody's listener.
 */
package api;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;

public final class CountingSource extends ForwardingSource {
    public long bytesRead;

    public final ProgressResponseBody responseBody;

    public CountingSource(ProgressResponseBody responseBody, BufferedSource source) {
        super(source);
        this.responseBody = responseBody;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long bytesRead = super.read(sink, byteCount);
        // At end of stream, read returns -1, which is counted as 0, so the total stays equal to
        // the bytes actually read.
        this.bytesRead += bytesRead != -1 ? bytesRead : 0;

        responseBody.delegate.contentLength();
        // Runs after every read, including the final -1 read.
        responseBody.listener.notifyDone();

        return bytesRead;
    }
}
