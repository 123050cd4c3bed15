/*
 * Groups the local images created for a question with its history images. Either list may be null.
 */
package app.cyrotor.action

import com.pribelor.common.business.utility.tosimage.TosImage
import com.ss.android.service.ppl.LocalImageData

data class CyroTorQuestionImages(
    val localCreateImageList: List<LocalImageData>? = null,
    val localHistoryImage: List<TosImage>? = null
) {
    /**
     * Only true when at least one list is non-null and non-empty. Two nulls, or two empty lists,
     * give false.
     */
    val hasImages: Boolean
        get() = !localCreateImageList.isNullOrEmpty() ||
            !localHistoryImage.isNullOrEmpty()
}
