/*
 * An unchecked error type that carries only a message and no cause.
 */
package com.bytedance.pumbaa.core.event.errors

internal class KeyAlreadyExistsException(message: String) : RuntimeException(message)
