package com.bytedance.rpc.model.kotlin

import com.bytedance.rpc.annotation.RpcKeep
import java.io.Serializable

/**
 * Signal payload with no fields: the signal type alone carries the meaning. Written from
 * SignalMessage's field, as OpenKeyboardMsg is.
 */
@RpcKeep
class CloseKeyboardMsg : Serializable
