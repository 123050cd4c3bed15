// Stand-in for the network SDK's HTTP client (outside SDK, not served by any registry):
// the raw response of a request: its URL, headers and body.
package http;

import java.util.ArrayList;
import java.util.List;

import httpbody.ResponseBody;

public final class Response {
    private final String url;
    private final List<Header> headers;
    private final ResponseBody body;

    public Response(String url, List<Header> headers) {
        this(url, headers, null);
    }

    public Response(String url, List<Header> headers, ResponseBody body) {
        this.url = url;
        this.headers = new ArrayList<>(headers);
        this.body = body;
    }

    public List<Header> getHeaders() {
        return headers;
    }

    /** The body as a stream, or null (a response built without one). */
    public ResponseBody getBody() {
        return body;
    }

    public String getUrl() {
        return url;
    }

    /** The first header of that name (names compare exactly), or null. */
    public Header header(String name) {
        for (Header header : headers) {
            if (header.getName().equals(name)) {
                return header;
            }
        }
        return null;
    }
}
