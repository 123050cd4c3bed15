/*
 * Two animation speeds for use-case diagrams, Fast and Slow, with no unanimated value.
 */
package com.evritia.gcmpmermaid.core.usecase.upstream.mermaid

internal enum class UsecaseAnimation {
    Fast,
    Slow,
}
