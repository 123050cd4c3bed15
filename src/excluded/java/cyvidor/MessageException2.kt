package cyvidor

/**
 * An SdkException that carries only a message.
 */
internal class MessageException(message: String) : SdkException(message)
