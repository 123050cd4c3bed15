/*
 * Returns true when the coordinator state carries the stored id; only then is the host validity
 * check asked.
 */
package com.ss.android.business.guide.feature

internal class FeatureGuideIsValidCheck(
  private val coordinator: FeatureGuideCoordinator,
  private val id: Long,
  private val isHostValid: () -> Boolean
) : () -> Boolean {
  override fun invoke(): Boolean {
    val state = coordinator.state ?: return false
    return state.id == id && isHostValid()
  }
}
