/*
 * Reads the session event's body buffer into a byte array of bodySize bytes and decodes it as
 * UTF-8, returning null when there is no body or the read throws.
 */
package com.bytedance.helios.network.session

internal class BodyStringReader(
    private val session: NetworkEventSession,
) : () -> String? {

    override fun invoke(): String? {
        with(session.event) {
            return body?.let { byteBuffer ->
                kotlin.runCatching {
                    val byteArray = ByteArray(bodySize)
                    byteBuffer.get(byteArray)
                    String(byteArray)
                }.getOrNull()
            }
        }
    }
}
