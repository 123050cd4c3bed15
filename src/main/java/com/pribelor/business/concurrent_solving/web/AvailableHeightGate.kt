package com.pribelor.business.concurrent_solving.web

/**
 * Holds the first measured height. pendingReady defers onReady until that height arrives.
 */
class AvailableHeightGate constructor(
  val onReady: () -> Unit
) {
  companion object {
    /** Lower bound applied to the top offset. */
    const val ZERO_HEIGHT = 0
  }

  var ready: Boolean = false

  var pendingReady: Boolean = false

  var availableHeight: Int? = null
}
