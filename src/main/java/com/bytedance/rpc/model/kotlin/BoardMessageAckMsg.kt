/*
 * Serializable class with no fields; an instance carries only its type.
 */
package com.bytedance.rpc.model.kotlin

import com.bytedance.rpc.annotation.RpcKeep
import java.io.Serializable

@RpcKeep
class BoardMessageAckMsg : Serializable
