/*
 * Enumerates four architecture directions named L, R, T and B.
 */
package com.evritia.gcmpmermaid.core.architecture.upstream.mermaid

internal enum class ArchitectureDirection { L, R, T, B }
