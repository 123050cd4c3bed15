/*
 * Two kinds a draft element can take: an actor or a use case.
 */
package com.evritia.gcmpmermaid.core.usecase.upstream.mermaid

internal enum class DraftElementKind {
    Actor,
    Usecase,
}
