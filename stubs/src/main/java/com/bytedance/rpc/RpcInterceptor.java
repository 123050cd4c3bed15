// Stand-in for the RPC SDK's request interceptor (outside SDK, not served by any registry): sees
// each request before it is sent and may add headers to it.
package com.bytedance.rpc;

import com.bytedance.rpc.transport.TransportRequest;

public interface RpcInterceptor {
    void intercept(TransportRequest request);
}
