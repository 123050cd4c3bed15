/*
 * Trims a Wardley accessibility value, then replaces every match of
 * MERMAID_ESCAPED_ACCESSIBILITY_NEWLINE with one space, so the result stays on a single line.
 */
package com.evritia.gcmpmermaid.core.wardley.upstream.mermaid

private object AccessibilityValueCleaner : (String) -> String {
    override fun invoke(value: String): String = MERMAID_ESCAPED_ACCESSIBILITY_NEWLINE
        .replace(value.trim(), " ")
}
