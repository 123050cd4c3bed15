// Stand-in for the RPC SDK's transport result (outside SDK, not served by any registry): the HTTP
// status of one call and its decoded answer (null when the call failed).
package com.bytedance.rpc.transport;

public final class TransportResult {
    public final int statusCode;
    public final Object responseData;

    public TransportResult(int statusCode, Object responseData) {
        this.statusCode = statusCode;
        this.responseData = responseData;
    }
}
