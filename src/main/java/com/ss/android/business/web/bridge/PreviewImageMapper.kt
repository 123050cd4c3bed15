/*
 * Turns an image URL into a PreImage that uses the URL for both of its first two values, plus an
 * aspect ratio looked up in an optional size map.
 */
package com.ss.android.business.web.bridge

import preimage.PreImage

class PreviewImageMapper(
    private val imgSizeMap: Map<String, List<Int>>?
) : (String) -> PreImage {
    override fun invoke(url: String): PreImage {
        val sizes = imgSizeMap?.get(url)
        val width = sizes?.getOrNull(0)
        val height = sizes?.getOrNull(1)
        // The ratio is width over height, so [300, 200] gives 1.5. A missing entry, fewer than two
        // sizes, or a non-positive side gives -1.
        val ratio =
            if (width != null && height != null && width > 0 && height > 0) {
                width.toFloat() / height
            } else {
                -1f
            }
        return PreImage(url, url, ratio)
    }
}
