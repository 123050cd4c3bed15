/*
 * Serializable class with no fields, so only its type carries meaning.
 */
package com.bytedance.rpc.model.kotlin

import com.bytedance.rpc.annotation.RpcKeep
import java.io.Serializable

@RpcKeep
class WaitNoMsg: Serializable
