// Stand-in for the network SDK's HTTP client (outside SDK, not served by any registry):
// a call that an interceptor chain runs; enqueue sends it, cancel stops it.
package com.bytedance.retrofit2;

public interface Call<T> {
    void enqueue(Callback<T> callback);

    void cancel();
}
