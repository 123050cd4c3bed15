/*
 * SignalContext.checkDefinition throws this when a field definition is missing or mismatched.
 */
package com.bytedance.pumbaa.core.event.errors

internal class FieldDefineNotMatchException(message: String) : Exception(message)
