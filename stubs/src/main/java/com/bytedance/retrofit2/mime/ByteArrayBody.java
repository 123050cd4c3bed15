// Stand-in for the network SDK's HTTP client (outside SDK, not served by any registry): a request
// body sent as the bytes given, of the given type (null: the request's Content-Type header).
package com.bytedance.retrofit2.mime;

public final class ByteArrayBody {
    private final String mimeType;
    private final byte[] bytes;

    public ByteArrayBody(String mimeType, byte[] bytes) {
        this(mimeType, bytes, new String[0]);
    }

    public ByteArrayBody(String mimeType, byte[] bytes, String[] parts) {
        this.mimeType = mimeType;
        this.bytes = bytes;
    }

    public String mimeType() {
        return mimeType;
    }

    public byte[] bytes() {
        return bytes;
    }

    public void writeTo(java.io.OutputStream out) throws java.io.IOException {
        out.write(bytes);
    }
}
