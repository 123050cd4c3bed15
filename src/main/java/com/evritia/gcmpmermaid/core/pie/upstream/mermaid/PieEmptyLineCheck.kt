/*
 * Reports true only for a zero-length string; whitespace-only lines count as non-empty.
 */
package com.evritia.gcmpmermaid.core.pie.upstream.mermaid

object PieEmptyLineCheck : (String) -> Boolean {
    override fun invoke(text: String): Boolean = text.isEmpty()
}
