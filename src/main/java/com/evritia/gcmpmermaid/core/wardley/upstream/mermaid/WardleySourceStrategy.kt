/*
 * Four Wardley sourcing strategies: Build, Buy, Outsource or Market.
 */
package com.evritia.gcmpmermaid.core.wardley.upstream.mermaid

internal enum class WardleySourceStrategy {
    Build,
    Buy,
    Outsource,
    Market,
}
