/*
 * An SDK exception that also carries the name of the offending argument.
 */
package cyvidor

class InvalidArgumentException(
    val argumentName: String,
    message: String
) : SdkException(message)
