package cyvidor

/**
 * SDK exception carrying a message.
 */
internal class ConfigMessageException(message: String) : SdkException(message)
