/*
 * Maps an image URL to a preview image built from that URL in both arguments.
 */
package com.ss.android.business.web.bridge

import app.core.base.ui.image.PreviewImage

internal object ImageWrapFactory : (String) -> PreviewImage {
    override fun invoke(it: String): PreviewImage {
        return PreviewImage(it, it)
    }
}
