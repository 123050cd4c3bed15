/*
 * Produces a detail map whose page_ids entry lists each page's id, in list order.
 */
package com.ss.android.business.guide.feature

import com.ss.android.service.guide.GuidePage

private class FeatureGuidePageIds(
  private val pages: List<GuidePage>
) : () -> Map<String, Any> {
  override fun invoke(): Map<String, Any> = mapOf("page_ids" to pages.map(GuidePage::id))
}
