// Stand-in for the network SDK's HTTP client (outside SDK, not served by any registry):
// the raw response of a request: its URL, status, headers and body.
package http;

import java.util.ArrayList;
import java.util.List;

import httpbody.ResponseBody;

public final class Response {
    private final String url;
    private final List<Header> headers;
    private final ResponseBody body;
    private final int status;

    public Response(String url, List<Header> headers) {
        this(url, headers, null);
    }

    public Response(String url, List<Header> headers, ResponseBody body) {
        this(url, headers, body, 200);
    }

    public Response(String url, List<Header> headers, ResponseBody body, int status) {
        this.url = url;
        this.headers = new ArrayList<>(headers);
        this.body = body;
        this.status = status;
    }

    public Response(String url, int status, String reason, List<Header> headers, ResponseBody body) {
        this(url, headers, body, status);
        withReason(reason);
    }

    public List<Header> getHeaders() {
        return headers;
    }

    /** The body as a stream, or null (a response built without one). */
    /** The HTTP status code. */
    public int getStatus() {
        return status;
    }

    /** Whether the status is 2xx. */
    public boolean isSuccessful() {
        return status >= 200 && status < 300;
    }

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

    private String reason;

    /** Sets the server's reason phrase ("OK", "Not Found", ...); returns this response. */
    public Response withReason(String reason) {
        this.reason = reason == null || reason.isEmpty() ? null : reason;
        return this;
    }

    /** The reason phrase; null when the server gave none (HTTP/2 gives none). */
    public String getReason() {
        return reason;
    }
}
