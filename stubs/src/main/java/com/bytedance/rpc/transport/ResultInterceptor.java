// Stand-in for the RPC SDK's result interceptor (outside SDK, not served by any registry): told of
// each call's result, on the calling thread.
package com.bytedance.rpc.transport;

public interface ResultInterceptor {
    void onResult(TransportResult result, TransportRequest request);
}
