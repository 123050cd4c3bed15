/*
 * Enumerates block diagram entry kinds: shapes such as Square, Circle and Cylinder, plus non-shape
 * entries for column settings, edges, spaces, groups, classes and styles.
 */
package com.evritia.gcmpmermaid.core.block.upstream.mermaid

internal enum class BlockType {
    Na,
    ColumnSetting,
    Edge,
    Round,
    BlockArrow,
    Space,
    Square,
    Diamond,
    Hexagon,
    Odd,
    LeanRight,
    LeanLeft,
    Trapezoid,
    InverseTrapezoid,
    RectangleLeftInverseArrow,
    Circle,
    Ellipse,
    Stadium,
    Subroutine,
    Cylinder,
    Group,
    DoubleCircle,
    ClassDefinition,
    ApplyClass,
    ApplyStyles,
    Composite,
}
