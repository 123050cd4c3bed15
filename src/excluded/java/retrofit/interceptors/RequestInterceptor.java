/*
 * Hooks around a request: a rewrite that by default returns the request unchanged, a prepare step,
 * an asynchronous execution attempt on a given executor that returns a boolean, and a release
 * step.
 */
package retrofit.interceptors;

import com.bytedance.retrofit2.SsHttpCall;

import java.util.concurrent.Executor;

import requests.Request3;

public interface RequestInterceptor {

    default Request3 interceptRequest(Request3 request3) {
        return request3;
    }

    void prepare(Request3 request3);

    boolean tryExecuteAsync(Request3 request3, Executor executor, SsHttpCall.AsyncCallback callback);

    void release(Request3 request3);
}
