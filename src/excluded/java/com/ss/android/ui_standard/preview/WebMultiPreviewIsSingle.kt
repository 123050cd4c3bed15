/*
 * Treats a preview as single when both its link URL and its media URL are empty.
 */
package com.ss.android.ui_standard.preview

import shared.app.core.common.media.model.PreviewUrl

object WebMultiPreviewIsSingle : (PreviewUrl) -> Boolean {
  override fun invoke(image: PreviewUrl): Boolean = image.linkUrl.isEmpty() && image.mediaUrl.isEmpty()
}
