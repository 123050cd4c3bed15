/*
 * Interception contract. intercept receives a Chain, whose proceed maps a Request to an SsResponse
 * and which also exposes the current request and call.
 */
package network.intercept;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.SsResponse;

import http.Request;

public interface Interceptor {
    SsResponse<?> intercept(Chain chain);

    public interface Chain {
        SsResponse<?> proceed(Request request);

        Request request();

        Call<?> call();
    }
}
