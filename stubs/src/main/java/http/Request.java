// Stand-in for the network SDK's HTTP client (outside SDK, not served by any registry):
// a request: method, URL and headers; the Builder copies one to change its headers.
package http;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.bytedance.retrofit2.mime.ByteArrayBody;

public final class Request {
    private final String method;
    private final String url;
    private final List<Header> headers;
    private final ByteArrayBody body;

    public Request(String method, String url, List<Header> headers) {
        this(method, url, headers, null);
    }

    /** A request with the body it sends (null: none). */
    public Request(String method, String url, List<Header> headers, ByteArrayBody body) {
        this.method = method;
        this.url = url;
        this.headers = Collections.unmodifiableList(new ArrayList<>(headers));
        this.body = body;
    }

    public ByteArrayBody getBody() {
        return body;
    }

    /** What the request is tagged with, by type; this client tags none. */
    public Map<Class<?>, Object> getTags() {
        return null;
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
        private final ByteArrayBody body;
        private config.CommonParamsContext stats;

        public Builder(Request request) {
            this.method = request.method;
            this.url = request.url;
            this.headers = request.headers;
            this.body = request.body;
        }

        /** The per-request settings the request goes with. */
        public config.CommonParamsContext getStats() {
            return stats;
        }

        public void setStats(config.CommonParamsContext stats) {
            this.stats = stats;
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
            return new Request(method, url, headers, body);
        }
    }
}
