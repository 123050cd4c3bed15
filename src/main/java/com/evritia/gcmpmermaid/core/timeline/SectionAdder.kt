/*
 * Opens a section: the name becomes the current section and is appended to the list, so repeating
 * a name appends it again.
 */
package com.evritia.gcmpmermaid.core.timeline

import kotlin.jvm.internal.Ref

internal class SectionAdder(
    private val currentSection: Ref.ObjectRef<String>,
    private val sections: MutableList<String>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        currentSection.element = value
        sections.add(value)
    }
}
