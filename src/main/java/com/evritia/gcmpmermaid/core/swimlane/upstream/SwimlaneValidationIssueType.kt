/*
 * Two validation issue kinds: an edge overlapping a node, and two edges crossing.
 */
package com.evritia.gcmpmermaid.core.swimlane.upstream

enum class SwimlaneValidationIssueType {
  EdgeNodeOverlap,
  EdgeEdgeCrossing,
}
