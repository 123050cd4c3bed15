package com.jalnemex.core.adapter

import android.net.Uri
import com.jalnemex.core.TTKOrbu
import com.jalnemex.core.api.ITTKOrbuRequest
import com.jalnemex.core.api.ITTKOrbuRequestPayload
import ttp.orbu.sdk.Channel
import ttp.orbu.sdk.ITTPOrbuNetworkRequestPayload

/**
 * A network request on the NETWORK channel; [trackerExtraData] is its metadata and carries the
 * dataflow id ("x-tt-dataflow-id").
 */
class TTKNetworkRequest(
    val url: String?,
    val method: String?,
    val headers: Map<String, List<String>>?,
    val body: ByteArray?,
    val trackerExtraData: Map<String, String> = emptyMap(),
) : ITTKOrbuRequest<TTKNetworkRequest.Payload> {

    /** The kind of the url's domain, as the installed identifier names it. */
    val domainType: String?
        get() = TTKOrbu.domainTypeIdentifier?.identify(url?.let { Uri.parse(it).host })

    class Payload(private val request: TTKNetworkRequest) : ITTKOrbuRequestPayload, ITTPOrbuNetworkRequestPayload {
        override fun url(): String? = request.url

        override fun method(): String? = request.method

        override fun data(): ByteArray? = request.body

        override fun headers(): Map<String, List<String>>? = request.headers

        override fun toString(): String = "${request.method} ${request.url}"
    }

    override fun payload(): Payload = Payload(this)

    override fun description(): String? = "network request"

    override fun channel(): Channel = Channel.NETWORK

    override fun metadata(): Map<String, String> = trackerExtraData
}
