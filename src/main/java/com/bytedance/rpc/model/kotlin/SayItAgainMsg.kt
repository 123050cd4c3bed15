/*
 * Serializable message with no fields, so its class alone tells it apart.
 */
package com.bytedance.rpc.model.kotlin

import com.bytedance.rpc.annotation.RpcKeep
import java.io.Serializable

@RpcKeep
class SayItAgainMsg : Serializable
