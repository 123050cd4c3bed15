package cyvidor

/**
 * Base64 codec exposed as extension functions on byte arrays and strings.
 */
object TextCodec : ByteCodec {
    override fun ByteArray.encode(): String = encodeBase64(this)
    override fun String.decode(): ByteArray = decodeBase64(this)
}
