// Stand-in for the network SDK's HTTP client (outside SDK, not served by any registry):
// the raw response of a request: its URL and headers.
package http;

import java.util.ArrayList;
import java.util.List;

public final class Response {
    private final String url;
    private final List<Header> headers;

    public Response(String url, List<Header> headers) {
        this.url = url;
        this.headers = new ArrayList<>(headers);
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
