/*
 * Bundles everything a full-page preview needs in order to open: the page id, the image with its
 * pixel size and source, the editable question areas, the current selection, and whether editing
 * is allowed, with a reason when it is not.
 */
package com.pribelor.business.fullpage.query.view.fullpage.preview

import com.pribelor.business.fullpage.query.view.fullpage.HeaderImageSource
import preimage.PreImage

data class FullPagePreviewInput(
    val pageId: Long?,
    val imageUri: String,
    val imagePreImage: PreImage,
    val imageWidth: Int,
    val imageHeight: Int,
    val imageSource: HeaderImageSource,
    val questions: List<FullPageEditableQuestionArea>,
    val selectedQuestionId: String?,
    val editEnabled: Boolean,
    val editDisabledReason: FullPagePreviewEditDisabledReason?,
) {
    companion object {
        const val INITIAL_INDEX: Int = 0
    }
}
