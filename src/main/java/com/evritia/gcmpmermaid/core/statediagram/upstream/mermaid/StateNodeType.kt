/*
 * Classifies each state diagram node as one of seven kinds.
 */
package com.evritia.gcmpmermaid.core.statediagram.upstream.mermaid

internal enum class StateNodeType {
    Default,
    Fork,
    Join,
    Choice,
    Divider,
    Start,
    End
}
