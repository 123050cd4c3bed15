/*
 * Five use-case links: association, include, extend, generalization, and attaching a note.
 */
package com.evritia.gcmpmermaid.core.usecase.upstream.mermaid

internal enum class UsecaseRelationshipType {
    Association,
    Include,
    Extend,
    Generalization,
    Note,
}
