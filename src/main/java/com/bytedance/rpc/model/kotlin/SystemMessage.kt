package com.bytedance.rpc.model.kotlin

import app.binding3.NameAlias
import com.bytedance.rpc.annotation.RpcKeep
import java.io.Serializable

/**
 *系统命令消息
 */
@RpcKeep
data class SystemMessage(
    @NameAlias("type") var type: SystemMessageType,
    @NameAlias("connect_request") var connectRequest: ConnectRequest? = null,
    @NameAlias("connect_response") var connectResponse: ConnectResponse? = null,
    @NameAlias("event_req") var eventReq: EventReq? = null,
    @NameAlias("event_resp") var eventResp: EventResp? = null,
) : Serializable
