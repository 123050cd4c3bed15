/*
 * Accepts only nodes that have a label and are not lanes.
 */
package com.evritia.gcmpmermaid.core.swimlane.upstream

private object LabelDimensionsFilter : (Node) -> Boolean {
  override fun invoke(node: Node): Boolean = !node.isLane && node.hasLabel
}
