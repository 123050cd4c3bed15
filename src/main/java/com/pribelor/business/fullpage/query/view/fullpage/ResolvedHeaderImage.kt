/*
 * Describes the resolved header image: its source kind, an optional server image or pre image, an
 * optional display aspect ratio, and optional area source width and height.
 */
package com.pribelor.business.fullpage.query.view.fullpage

import com.pribelor.common.business.utility.tosimage.TosImage
import preimage.PreImage

internal data class ResolvedHeaderImage(
    val source: HeaderImageSource,
    val serverImage: TosImage?,
    val preImage: PreImage?,
    val displayAspectRatio: Float?,
    val areaSourceImageWidth: Int?,
    val areaSourceImageHeight: Int?
) {
    internal companion object ResolvedHeaderImageDefaults {
        @JvmField
        val EMPTY: ResolvedHeaderImage = ResolvedHeaderImage(
            source = HeaderImageSource.NONE,
            serverImage = null,
            preImage = null,
            displayAspectRatio = null,
            areaSourceImageWidth = null,
            areaSourceImageHeight = null
        )
    }
}
