package cyvidor

/**
 * SDK exception carrying a message.
 */
class ConfigMessageException(message: String) : SdkException(message)
