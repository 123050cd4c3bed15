/*
 * Gathers every input of the full-page header into one data class, so two keys are equal only when
 * all fields, including the list of question boxes, match.
 */
package com.pribelor.business.fullpage.query

import com.pribelor.business.fullpage.query.view.fullpage.HeaderImageSource

data class FullPageHeaderRenderKey(
    val pageImage: HeaderImageRenderKey?,
    val pagePreImage: PreImageRenderKey?,
    val localPagePreImage: PreImageRenderKey?,
    val pageId: Long?,
    val processedPageImage: HeaderImageRenderKey?,
    val imageWidth: Int,
    val imageHeight: Int,
    val selectedQuestionId: String?,
    val imageSource: HeaderImageSource,
    val displayAspectRatio: Float?,
    val questions: List<HeaderQuestionBoxRenderKey>,
)
