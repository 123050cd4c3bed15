/*
 * Suspends while LegacyTutorImagePreviewResolver rewrites the image list, then passes the resolved
 * list to showPreview.
 */
package com.ss.android.business.web.bridge

import preimage.PreImage

internal suspend fun resolveAndShowRemoteImages(
    showPreview: (List<PreImage>) -> Unit,
    imageWrap: List<PreImage>,
) {
    showPreview(LegacyTutorImagePreviewResolver.resolve(imageWrap))
}
