/*
 * Four ways a use-case actor can be drawn: Normal, Hollow, Awesome or Icon.
 */
package com.evritia.gcmpmermaid.core.usecase.upstream.mermaid

internal enum class UsecaseActorType {
    Normal,
    Hollow,
    Awesome,
    Icon,
}
