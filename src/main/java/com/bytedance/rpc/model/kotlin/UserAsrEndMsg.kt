/*
 * Serializable data class pairing an Int round with a text string under alias keys.
 */
package com.bytedance.rpc.model.kotlin

import app.binding3.NameAlias
import com.bytedance.rpc.annotation.RpcKeep
import java.io.Serializable

@RpcKeep
data class UserAsrEndMsg(
    @NameAlias("round")
    var round: Int,

    @NameAlias("text")
    var text: String
):Serializable
