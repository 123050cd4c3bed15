// Stand-in for the network SDK's client request (outside SDK, not served by any registry): the
// method, URL and body of one request, made by its Builder; newCall sends it through the SDK
// stand-in's call (SsHttpCall, on OkHttp) without the global interceptors. The answer's size limit
// (maxLength) is not enforced.
package httpclient;

import com.bytedance.retrofit2.SsHttpCall;
import com.bytedance.retrofit2.mime.b_2;

import java.io.IOException;
import java.util.Collections;

import http.Request;
import http.Response;
import okhttp3.OkHttpClient;

public final class HttpRequest {
    private static final OkHttpClient client = new OkHttpClient();

    private final String method;
    private final String url;
    private final b_2 body;

    private HttpRequest(Builder builder) {
        this.method = builder.method;
        this.url = builder.url;
        this.body = builder.body;
    }

    /** The call that sends this request on the caller's thread. */
    public Call newCall() {
        return new Call(this);
    }

    /** One sending of a request; execute answers with the raw response, its body open for the reader. */
    public static final class Call {
        private final HttpRequest request;

        Call(HttpRequest request) {
            this.request = request;
        }

        public Response execute() throws IOException {
            return new SsHttpCall<>(client, new Request(request.method, request.url, Collections.emptyList()),
                    request.body == null ? null : request.body.toRequestBody(), Collections.emptyList(), null)
                    .execute().getRaw();
        }
    }

    public static final class Builder {
        public int maxLength;
        public String method = "GET";
        public b_2 body;
        private String url;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(this);
        }
    }
}
