/*
 * Defines a config error that hands its message to MissingOperandException.
 */
package cyvidor

class ConfigException(
    message: String
) : MissingOperandException(message)
