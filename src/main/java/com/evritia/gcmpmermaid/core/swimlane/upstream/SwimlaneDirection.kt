/*
 * Four layout directions; isHorizontal is true only for LR and RL.
 */
package com.evritia.gcmpmermaid.core.swimlane.upstream

enum class SwimlaneDirection {
  TB,
  LR,
  BT,
  RL,
  ;

  fun isHorizontal(): Boolean = this == LR || this == RL

  companion object
}
