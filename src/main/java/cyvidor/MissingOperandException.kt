/*
 * Message-only exception, thrown when an instruction reads no operand.
 */
package cyvidor

public open class MissingOperandException(message: String) : Exception(message)
