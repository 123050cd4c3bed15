/*
 * An Exception subtype that carries just a message, without a cause.
 */
package cyvidor

class ValidationException(message: String) : Exception(message)
