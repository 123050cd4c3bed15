package com.ss.android.business.guide.feature

import com.ss.android.service.guide.GuideCandidate

internal class FeatureGuideReasonCheck(
  private val isValid: () -> Boolean,
  private val registry: GuideRegistry,
  private val definitions: List<GuideCandidate>
) : () -> Boolean {
  override fun invoke(): Boolean {
    // Fails fast, so the cached state is never read for invalid checks.
    if (!isValid()) return false
    // Without a tutor_skills definition the registry is not consulted.
    val state = FeatureGuideStore.cachedState
    // A selected tutor skills guide also needs the registry to report it available.
    return definitions.none { it.id() == "tutor_skills" } ||
      registry.isAvailable("tutor_skills", state)
  }
}
