package cyvidor

/**
 * Base64 codec for byte arrays and strings.
 */
object TextCodec : ByteCodec {
    override fun encode(data: ByteArray): String = data.encodeToBase64String()
    override fun decode(data: String): ByteArray = data.decodeFromBase64()
}
