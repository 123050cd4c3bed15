// Stand-in for the network SDK's HTTP client (outside SDK, not served by any registry):
// a request: method, URL and headers; the Builder copies one to change its headers.
package http;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Request {
    private final String method;
    private final String url;
    private final List<Header> headers;

    public Request(String method, String url, List<Header> headers) {
        this.method = method;
        this.url = url;
        this.headers = Collections.unmodifiableList(new ArrayList<>(headers));
    }

    public String getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public List<Header> getHeaders() {
        return headers;
    }

    public String host() {
        return Uri.parse(url).getHost();
    }

    public String path() {
        return Uri.parse(url).getPath();
    }

    public static final class Builder {
        private final String method;
        private String url;
        private List<Header> headers;

        public Builder(Request request) {
            this.method = request.method;
            this.url = request.url;
            this.headers = request.headers;
        }

        public List<Header> getHeaders() {
            return headers;
        }

        public void setHeaders(List<Header> headers) {
            this.headers = headers;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder headers(List<Header> headers) {
            this.headers = headers;
            return this;
        }

        public Request build() {
            return new Request(method, url, headers);
        }
    }
}
