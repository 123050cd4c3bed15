package com.ss.android.socialbase.downloader.segment;

import java.io.IOException;

/**
 * Thrown to a thread waiting on a block pool once the pool is closed.
 */
public class StreamClosedException extends IOException {
    public StreamClosedException(String message) {
        super(message);
    }
}
