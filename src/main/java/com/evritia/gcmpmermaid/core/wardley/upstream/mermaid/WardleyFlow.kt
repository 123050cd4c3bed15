/*
 * A Wardley flow points Forward, Backward or in both directions.
 */
package com.evritia.gcmpmermaid.core.wardley.upstream.mermaid

internal enum class WardleyFlow {
    Forward,
    Backward,
    Bidirectional,
}
