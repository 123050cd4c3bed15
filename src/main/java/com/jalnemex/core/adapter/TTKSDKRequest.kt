package com.jalnemex.core.adapter

import com.jalnemex.core.api.ITTKOrbuRequest
import com.jalnemex.core.api.ITTKOrbuRequestPayload
import ttp.orbu.sdk.Channel
import ttp.orbu.sdk.ITTPOrbuSDKRequestPayload

/** A third-party SDK call on the SDK channel; [extra] is its metadata (the dataflow id). */
class TTKSDKRequest(
    val sdkName: String,
    val methodName: String,
    val params: Map<String, Any?>?,
    val extra: Map<String, String>,
) : ITTKOrbuRequest<TTKSDKRequest.Payload> {

    class Payload(private val request: TTKSDKRequest) : ITTKOrbuRequestPayload, ITTPOrbuSDKRequestPayload {
        override fun sdkDescriptor(): String = request.sdkName

        override fun methodName(): String = request.methodName

        override fun params(): Map<String, Any?>? = request.params

        override fun toString(): String = "${request.sdkName}.${request.methodName}"
    }

    override fun payload(): Payload = Payload(this)

    override fun description(): String? = "sdk request"

    override fun channel(): Channel = Channel.SDK

    override fun metadata(): Map<String, String> = extra
}
