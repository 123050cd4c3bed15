/*
 * Names three primitive shapes: rectangle, rounded rectangle and oval.
 */
package com.evritia.gcmpmermaid.compose

enum class PrimitiveCanvasShape {
  Rectangle,
  RoundedRectangle,
  Oval,
}
