// Stand-in for the network SDK's HTTP client (outside SDK, not served by any registry):
// the answer of an enqueued call: its response, or the failure.
package com.bytedance.retrofit2;

public interface Callback<T> {
    void onResponse(Call<T> call, SsResponse<T> response);

    void onFailure(Call<T> call, Throwable t);
}
