/*
 * Wraps a parent Zstd decompressing input stream, passing every read, skip, query and close
 * straight to it. The setters are re-declared so they return this subclass type, which keeps call
 * chains typed to it. Its own addition is a flag that decides whether finalize closes the stream.
 */
package com.bytedance.zoin.zstd;

import java.io.IOException;
import java.io.InputStream;

import dictionary.AbTestSetting;

public class ZstdInputStream extends com.bytedance.compression.zstd.ZstdInputStream {
    /**
     * Defaults to true, so finalization closes the stream unless setFinalize(false) is called
     * first.
     */
    private boolean finalize = true;

    public ZstdInputStream(InputStream inputStream) throws IOException {
        super(inputStream);
    }

    @Override
    public int available() throws IOException {
        return super.available();
    }

    @Override
    public void close() throws IOException {
        super.close();
    }

    @Override
    public void finalize() throws IOException {
        // When the flag is false, finalization does nothing, and the caller must call close
        // itself.
        if (finalize) {
            close();
        }
    }

    @Override
    public boolean getContinuous() {
        return super.getContinuous();
    }

    @Override
    public boolean markSupported() {
        return super.markSupported();
    }

    @Override
    public int read() throws IOException {
        return super.read();
    }

    @Override
    public int read(byte[] data, int offset, int len) throws IOException {
        return super.read(data, offset, len);
    }

    @Override
    public ZstdInputStream setContinuous(boolean continuous) {
        super.setContinuous(continuous);
        // Returning this lets setContinuous and setDict calls be chained.
        return this;
    }

    public ZstdInputStream setDict(AbTestSetting abTestSetting) throws IOException {
        super.setDict(abTestSetting);
        return this;
    }

    @Override
    public ZstdInputStream setDict(byte[] bytes) throws IOException {
        super.setDict(bytes);
        return this;
    }

    public void setFinalize(boolean finalize) {
        this.finalize = finalize;
    }

    @Override
    public long skip(long n) throws IOException {
        return super.skip(n);
    }
}
