/*
 * Adapts a two-argument presentation callback into a suspend function that takes a coroutine
 * scope. It forwards the stored feature ids and presentation time.
 */
package com.ss.android.business.guide.feature

import kotlinx.coroutines.CoroutineScope

internal class FeatureGuideOnPresentedSuspend(
  private val onPresented: suspend (List<String>, Long) -> Unit,
  private val featureIds: List<String>,
  private val presentedAt: Long
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(exitScope: CoroutineScope) {
    onPresented(featureIds, presentedAt)
  }
}
