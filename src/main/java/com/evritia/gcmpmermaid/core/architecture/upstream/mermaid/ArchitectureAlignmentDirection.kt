/*
 * Names the two alignment directions, row and column.
 */
package com.evritia.gcmpmermaid.core.architecture.upstream.mermaid

internal enum class ArchitectureAlignmentDirection {
    Row,
    Column,
}
