// Stand-in for the network SDK's HTTP client (outside SDK, not served by any registry):
// a response body, read as a stream, with its mime type.
package httpbody;

import java.io.InputStream;

public class ResponseBody {
    private final String mimeType;
    private final InputStream stream;

    public ResponseBody(String mimeType, InputStream stream) {
        this.mimeType = mimeType;
        this.stream = stream;
    }

    public String mimeType() {
        return mimeType;
    }

    public InputStream inputStream() {
        return stream;
    }

    /** The body as a stream (the name the SDK's typed input gives it). */
    public InputStream in() {
        return stream;
    }
}
