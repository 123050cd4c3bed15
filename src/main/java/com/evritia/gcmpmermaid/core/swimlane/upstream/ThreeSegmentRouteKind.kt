/*
 * Two three-segment route kinds, HVH and VHV, with no attached behaviour.
 */
package com.evritia.gcmpmermaid.core.swimlane.upstream

enum class ThreeSegmentRouteKind {
  HVH,
  VHV,
}
