// Stand-in for the RPC SDK's callback (outside SDK, not served by any registry): receives the
// answer of an Async call. Callers override onFailure or, in older code, onError; the runtime
// calls onFailure, which hands on to onError unless overridden.
package com.bytedance.rpc.callback;

import com.bytedance.rpc.RpcException;

public interface RpcCallback<T> {

    void onSuccess(T response);

    default void onFailure(RpcException error) {
        onError(error);
    }

    default void onError(RpcException error) {
    }
}
