/*
 * Carries a status report as a Serializable data class whose properties use snake_case NameAlias
 * keys.
 */
package com.bytedance.rpc.model.kotlin

import app.binding3.NameAlias
import com.bytedance.rpc.annotation.RpcKeep
import java.io.Serializable

/**
 * No property is nullable or has a default, so every constructor call must pass all six values,
 * including an extra map even when it is empty.
 */
@RpcKeep
data class StatusInfo(

    @field:NameAlias( "status_code")
    var statusCode: Int,

    @field:NameAlias( "status_msg")
    var statusMsg: String,

    @field:NameAlias( "toast_msg")
    var toastMsg: String,

    @field:NameAlias( "err_tips")
    var errTips: String,

    @field:NameAlias( "server_time")
    var serverTime: Long,

    @field:NameAlias( "extra")
    var extra: Map<String,String>,
):Serializable
