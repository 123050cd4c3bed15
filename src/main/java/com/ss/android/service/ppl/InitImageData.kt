/*
 * Holds a local image and an optional server image, with equality that compares the server image
 * only by its screen URL.
 */
package com.ss.android.service.ppl

import android.os.Parcelable
import androidx.annotation.Keep
import com.pribelor.common.business.utility.tosimage.TosImage
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class InitImageData(
    val localImageData: LocalImageData?,
    val serverImage: TosImage? = null
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        return other is InitImageData && other.localImageData == this.localImageData && (other.serverImage?.let {
            TosImage.getScreenImageUrl(it)
        } == this.serverImage?.let {
            TosImage.getScreenImageUrl(it)
        })
    }

    /**
     * Matches equals: 31 times the local hash plus the URL hash, where a null side hashes to 0, so
     * both null gives 0.
     */
    override fun hashCode(): Int {
        var result = this.localImageData.hashCode()
        result = 31 * result + this.serverImage?.let { TosImage.getScreenImageUrl(it) }.hashCode()
        return result
    }
}
