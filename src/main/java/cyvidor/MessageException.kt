/*
 * Exception that carries only a message, which it passes straight to SdkException.
 */
package cyvidor

class MessageException(message: String) : SdkException(message)
