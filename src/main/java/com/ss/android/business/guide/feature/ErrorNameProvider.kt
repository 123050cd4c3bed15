/*
 * Gives a one-entry map with the exception's simple class name under error.
 */
package com.ss.android.business.guide.feature

internal class ErrorNameProvider(private val error: Exception) : () -> Map<String, Any> {
    override fun invoke(): Map<String, Any> = mapOf("error" to error::class.java.simpleName)
}
