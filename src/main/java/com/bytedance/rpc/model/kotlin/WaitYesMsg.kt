/*
 * Stateless Serializable class; as a plain class, instances compare by identity.
 */
package com.bytedance.rpc.model.kotlin

import com.bytedance.rpc.annotation.RpcKeep
import java.io.Serializable

@RpcKeep
class WaitYesMsg: Serializable
