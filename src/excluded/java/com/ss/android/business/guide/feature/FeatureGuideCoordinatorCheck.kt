/*
 * Returns true only when the coordinator has a state whose id matches and whose status is active.
 */
package com.ss.android.business.guide.feature

internal class FeatureGuideCoordinatorCheck(
  private val coordinator: FeatureGuideCoordinator,
  private val id: Long
) : () -> Boolean {
  override fun invoke(): Boolean {
    val state = coordinator.state ?: return false
    return state.id == id && state.status?.active == true
  }
}
