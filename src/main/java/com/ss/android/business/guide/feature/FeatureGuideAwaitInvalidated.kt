/*
 * Binds an id to a suspending wait, so invoking this awaits invalidation for that id.
 */
package com.ss.android.business.guide.feature

internal class FeatureGuideAwaitInvalidated(
  private val awaitInvalidated: suspend (Long) -> Unit,
  private val id: Long
) : suspend () -> Unit {
  override suspend fun invoke() {
    awaitInvalidated(id)
  }
}
