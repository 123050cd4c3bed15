/*
 * Builds a detail map that records only the exception's class simple name under error.
 */
package com.ss.android.business.guide.feature

private class FeatureGuideErrorDetails(private val error: Exception) : () -> Map<String, Any> {
  override fun invoke(): Map<String, Any> = mapOf("error" to error.javaClass.simpleName)
}
