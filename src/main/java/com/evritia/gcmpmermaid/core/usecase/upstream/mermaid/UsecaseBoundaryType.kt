/*
 * A use-case boundary is drawn either as a Rectangle or as a Package.
 */
package com.evritia.gcmpmermaid.core.usecase.upstream.mermaid

internal enum class UsecaseBoundaryType {
    Rectangle,
    Package,
}
