/*
 * Carries one required reason string, aliased as reason, with no default value.
 */
package com.bytedance.rpc.model.kotlin

import app.binding3.NameAlias
import com.bytedance.rpc.annotation.RpcKeep
import java.io.Serializable

@RpcKeep
data class EndCallMsg(
    @NameAlias("reason")
    var reason: String
): Serializable
