/*
 * Callback that writes each string it receives into a shared reference, so only the last value
 * passed remains.
 */
package com.evritia.gcmpmermaid.core.timeline

import kotlin.jvm.internal.Ref

internal class AccessibilityDescriptionSetter(private val accessibilityDescription: Ref.ObjectRef<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        accessibilityDescription.element = value
    }
}
