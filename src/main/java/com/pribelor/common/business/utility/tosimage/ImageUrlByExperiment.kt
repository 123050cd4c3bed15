/*
 * Rewrites an image URL for an experiment group chosen by optGroup, swapping a trailing
 * IMAGE_SUFFIX for another suffix. A null or empty url, a url without that suffix, or any group
 * other than 2, 3 or 4 comes back unchanged.
 */
package com.pribelor.common.business.utility.tosimage

internal class ImageUrlByExperiment(
    private val optGroup: Int,
    private val url: String?,
    private val width: Int
) : () -> String? {

    companion object {
        private const val IMAGE_SUFFIX = "~tplv-6e3a8cj6on-10.image"
        private const val WEBP_SUFFIX = "~tplv-6e3a8cj6on-scale-v1:"
        private val JPEG_SUFFIX = "~tplv-6e3a8cj6on-jpeg.jpeg"
        private const val JPEG_SCALE_SUFFIX = "~tplv-6e3a8cj6on-scale-v1:"
    }

    override fun invoke(): String? {
        var targetUrl = url
        when (optGroup) {
            2 -> {
                if (targetUrl.isNullOrEmpty() || !targetUrl.endsWith(IMAGE_SUFFIX)) {
                    return targetUrl
                }
                // Group 2 puts the requested width itself into the suffix. For example, with width
                // 500, "a" + IMAGE_SUFFIX becomes "a" + WEBP_SUFFIX + "500:0.jpeg".
                targetUrl = targetUrl.dropLast(IMAGE_SUFFIX.length) +
                    WEBP_SUFFIX + width + ":0.jpeg"
            }

            3 -> {
                if (targetUrl.isNullOrEmpty() || !targetUrl.endsWith(IMAGE_SUFFIX)) {
                    return targetUrl
                }
                // Pick the first preset size not smaller than the requested width
                val url = targetUrl.dropLast(IMAGE_SUFFIX.length) + JPEG_SCALE_SUFFIX +
                    (TosImageExperimentUtils.IMAGE_SIZES.firstOrNull {
                        it >= width
                    } ?: TosImageExperimentUtils.IMAGE_SIZES[2]) +
                    ":0.jpeg"
                // If no preset reaches width, the entry at index 2 of IMAGE_SIZES is used, so that
                // list needs at least three entries.
                return url
            }

            4 -> {
                if (targetUrl.isNullOrEmpty() || !targetUrl.endsWith(IMAGE_SUFFIX)) {
                    return targetUrl
                }
                // Group 4 ignores width and only swaps the suffix.
                targetUrl = targetUrl.dropLast(IMAGE_SUFFIX.length) + JPEG_SUFFIX
            }
        }
        return targetUrl
    }
}
