// Stand-in for the RPC SDK's network-library response stream (outside SDK, not served by any
// registry): a response body stream that StringUtils reads to text. Its callers catch no
// IOException from read, so a read failure comes out unchecked.
package com.bytedance.rpc.transport.ttnet;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public class TtNetInputStream extends FilterInputStream {
    public TtNetInputStream(InputStream in) {
        super(in);
    }

    @Override
    public int read(byte[] buffer) {
        try {
            return super.read(buffer);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
