/*
 * Sets the title by replacing the shared reference's value on every call.
 */
package com.evritia.gcmpmermaid.core.timeline

import kotlin.jvm.internal.Ref

internal class TitleSetter2(private val title: Ref.ObjectRef<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        title.element = value
    }
}
