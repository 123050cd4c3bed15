/*
 * Names three alignment cases: vertical, horizontal and bend.
 */
package com.evritia.gcmpmermaid.core.architecture.upstream.mermaid

internal enum class ArchitectureAlignment { Vertical, Horizontal, Bend }
