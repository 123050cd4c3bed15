// Stand-in for the network SDK's HTTP client (outside SDK, not served by any registry):
// a call that an interceptor chain runs.
package com.bytedance.retrofit2;

public interface Call<T> {
}
