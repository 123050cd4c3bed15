/*
 * Builds a detail map that pairs the ids of the requested candidates with the ids of the resolved
 * pages. Both lists keep their input order and are not matched to each other.
 */
package com.ss.android.business.guide.feature

import com.ss.android.service.guide.GuideCandidate
import com.ss.android.service.guide.GuidePage

private class FeatureGuideRequestedPages(
  private val definitions: List<GuideCandidate>,
  private val pages: List<GuidePage>
) : () -> Map<String, Any> {
  override fun invoke(): Map<String, Any> = mapOf(
    "requested_pages" to definitions.map { it.id() },
    "resolved_pages" to pages.map(GuidePage::id)
  )
}
