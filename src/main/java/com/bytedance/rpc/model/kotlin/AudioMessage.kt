/*
 * Serializable data class pairing a seqId and a byte payload with its AudioExtra metadata.
 */
package com.bytedance.rpc.model.kotlin

import app.binding3.NameAlias
import com.bytedance.rpc.annotation.RpcKeep
import java.io.Serializable

/**
 * Data class equality compares data by array reference, not contents.
 */
@RpcKeep
data class AudioMessage(
    @field:NameAlias("seq_id") var seqId: Long,
    @field:NameAlias("data_size") var dataSize: Int,
    @field:NameAlias("data") var data: ByteArray,
    @field:NameAlias("extra") var extra: AudioExtra
) : Serializable
