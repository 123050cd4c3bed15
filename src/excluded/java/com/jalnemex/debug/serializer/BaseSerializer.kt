/*
 * Converts SDK requests to and from a JSON record string for one channel. serialize has a subclass
 * turn the payload into a test payload, encodes it as JSON and nests that text in a
 * ServerRecordPayload with the description and metadata. deserialize reverses this through
 * ServerRecordPayload.fromJson and stringToTestPayload. Subclasses supply the channel and both
 * payload conversions.
 */
package com.jalnemex.debug.serializer

import com.jalnemex.debug.logD
import com.jalnemex.debug.logW
import com.jalnemex.debug.toJson
import ttp.orbu.sdk.ITTPOrbuRequest
import ttp.orbu.sdk.ITTPOrbuRequestPayload

/**
 * S : sandbox payload, T : test payload
 */
abstract class BaseSerializer<S : ITTPOrbuRequestPayload, T : S> : ISerializer {

    override fun serialize(request: ITTPOrbuRequest<out ITTPOrbuRequestPayload>): String? {
        // A null result here makes serialize log a warning and return null instead of producing a
        // record.
        val sandboxPayload = request.payload() as? S

        if (sandboxPayload == null) {
            logW("serialize", "sandbox payload is null : ${request.payload()}")
            return null
        }

        val testPayload = sandboxPayloadToTestPayload(sandboxPayload)
        // The payload is encoded to a JSON string first and then stored as a string field, so it
        // appears escaped inside the outer JSON.
        val serverRecordPayload = ServerRecordPayload(request.description(), request.metadata(), testPayload.toJson())
        return serverRecordPayload.toJson()
    }

    override fun deserialize(jsonString: String): ITTPOrbuRequest<ITTPOrbuRequestPayload>? {
        val serverRecordPayload = ServerRecordPayload.fromJson(jsonString)

        if (null == serverRecordPayload) {
            logW("deserialize", "serverRecordPayload is null")
            return null
        }

        val payloadHolder = stringToTestPayload(serverRecordPayload.payload)

        // success
        payloadHolder?.let {
            // The rebuilt request takes its channel from this serializer, since the record stores
            // no channel.
            val request = object : ITTPOrbuRequest<T> {
                override fun channel() = targetChannel()

                override fun description() = serverRecordPayload.description

                override fun metadata() = serverRecordPayload.metadata

                override fun payload(): T = it
            }

            logD("deserialize", "success! " +
                    "origin text:$jsonString \n" +
                    " deserialize result: " +
                    "channel=${request.channel()}  description=${request.description()}  metadata=${request.metadata()} payload=$it")
            @Suppress("UNCHECKED_CAST")
            return request as ITTPOrbuRequest<ITTPOrbuRequestPayload>
        }

        logW("deserialize", "payloadHolder is null")
        return null
    }

    abstract fun sandboxPayloadToTestPayload(sandboxPayload: S): T

    abstract fun stringToTestPayload(string: String): T?
}
