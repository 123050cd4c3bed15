/*
 * Declares no properties, so an instance holds no data beyond its type.
 */
package com.bytedance.rpc.model.kotlin

import com.bytedance.rpc.annotation.RpcKeep
import java.io.Serializable

@RpcKeep
class EnterPhotoPageMsg : Serializable
