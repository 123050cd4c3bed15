/*
 * A use case is drawn as either an Ellipse or a Rectangle.
 */
package com.evritia.gcmpmermaid.core.usecase.upstream.mermaid

internal enum class UsecaseShape {
    Ellipse,
    Rectangle,
}
