/*
 * Starts a multi-line description: each call replaces the shared builder with a new one seeded
 * from the given text and records the line number fixed at construction.
 */
package com.evritia.gcmpmermaid.core.timeline

import kotlin.jvm.internal.Ref

internal class MultilineDescriptionStarter(
    private val multilineDescription: Ref.ObjectRef<StringBuilder>,
    private val multilineDescriptionLine: Ref.IntRef,
    private val line: Int,
) : (String) -> Unit {
    override fun invoke(initial: String) {
        multilineDescription.element = StringBuilder(initial)
        multilineDescriptionLine.element = line
    }
}
