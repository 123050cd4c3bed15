/*
 * Serializable data class wrapping one Boolean status, aliased as vad_status.
 */
package com.bytedance.rpc.model.kotlin

import app.binding3.NameAlias
import com.bytedance.rpc.annotation.RpcKeep
import java.io.Serializable

@RpcKeep
data class VADChangeData(
    @NameAlias("vad_status")
    var vadStatus: Boolean
): Serializable
