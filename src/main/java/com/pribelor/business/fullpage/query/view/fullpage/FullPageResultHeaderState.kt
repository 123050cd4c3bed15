/*
 * Holds what the result header needs to draw: server and local page images, image size, question
 * boxes, the selected id and the chosen image source. The image source's flag decides whether
 * areas can be drawn.
 */
package com.pribelor.business.fullpage.query.view.fullpage

import com.pribelor.common.business.utility.tosimage.TosImage
import preimage.PreImage

data class FullPageResultHeaderState(
    val pageImage: TosImage?,
    val pagePreImage: PreImage?,
    val localPagePreImage: PreImage?,
    val pageId: Long?,
    val processedPageImage: TosImage?,
    val imageWidth: Int,
    val imageHeight: Int,
    val questions: List<HeaderQuestionBox>,
    val selectedQuestionId: String?,
    val imageSource: HeaderImageSource,
    val displayAspectRatio: Float?
) {
    fun canDrawAreas(): Boolean = imageSource.canDrawAreas

    fun selectedQuestionIndex(): Int {
        // Falls back to 0 when no question matches the selected id, including when the list is
        // empty.
        return questions.indexOfFirst { question -> question.questionId == selectedQuestionId }.takeIf { index -> index >= 0 } ?: 0
    }

    fun isDrawable(): Boolean {
        // Drawing also needs a positive image width and height, beyond what the image source
        // allows.
        return canDrawAreas() && imageWidth > 0 && imageHeight > 0
    }
}
