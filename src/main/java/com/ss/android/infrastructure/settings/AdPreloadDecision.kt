/*
 * Holds one ad preload verdict with value equality over all four fields, so two decisions with the
 * same fields count as equal.
 */
package com.ss.android.infrastructure.settings

class AdPreloadDecision(
  val placementId: String,
  val adType: Int,
  val reason: String,
  val preload: Boolean
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is AdPreloadDecision) {
      return false
    }
    return preload == other.preload &&
      placementId == other.placementId &&
      adType == other.adType &&
      reason == other.reason
  }

  override fun hashCode(): Int {
    val preloadHash = if (preload) 1 else 0
    // Folds preload in as 1 or 0, then each other field, multiplying by 31 at each step.
    return ((preloadHash * 31 + placementId.hashCode()) * 31 + adType.hashCode()) * 31 + reason.hashCode()
  }

  override fun toString(): String {
    return "AdPreloadDecision(preload=$preload, placementId=$placementId, adType=$adType, reason=$reason)"
  }
}
