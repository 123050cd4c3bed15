/*
 * Four baseline options for xy chart text, visible only inside this file.
 */
package com.evritia.gcmpmermaid.core.xychart

private enum class XyTextBaseline {
    Middle,
    TextBeforeEdge,
    Hanging,
    Auto,
}
