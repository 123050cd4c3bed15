// Stand-in for the network SDK's HTTP client (outside SDK, not served by any registry):
// a call that an interceptor chain runs; enqueue sends it, cancel stops it.
package com.bytedance.retrofit2;

public interface Call<T> {
    void enqueue(Callback<T> callback);

    /** Sends the request on the caller's thread; the body is converted when the call has a converter. */
    SsResponse<T> execute() throws java.io.IOException;

    void cancel();
}
