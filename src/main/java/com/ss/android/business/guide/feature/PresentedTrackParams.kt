/*
 * Builds a diagnostic details map holding the current value of the shared presented flag.
 */
package com.ss.android.business.guide.feature

import kotlin.jvm.internal.Ref

private class PresentedTrackParams(
    private val presented: Ref.BooleanRef
) : () -> Map<String, Any?> {
    override fun invoke(): Map<String, Any?> = mapOf("presented" to presented.element)
}
