package rpc

import com.bytedance.rpc.callback.RpcCallback

/** The request callers' name for [RpcCallback]. */
typealias ResponseCallback<T> = RpcCallback<T>
