/*
 * Connection details in which every field is nullable and defaults to null, so callers set only
 * what they have.
 */
package com.ss.common.wschannel.ws_cronet.client

data class WsInfo(
    val connTime: Long? = null,
    val isBackground: Boolean? = null,
    val traceId: String? = null,

    val logId: String? = null,
    val code: String? = null,
    val errorCodeMessage: String? = null,
)
