/*
 * Holds one question's outline on a page as source points, with its page id and version.
 */
package com.pribelor.business.fullpage.query.view.fullpage

data class FullPageQuestionArea(
    val questionId: String,
    val pageId: Long?,
    val areaPosition: List<HeaderSourcePoint>,
    val version: Long
) {
    fun isValid(): Boolean {
        // Valid only with at least two points whose bounding box has positive width and height;
        // two points sharing an x coordinate fail.
        if (areaPosition.size < 2) {
            return false
        }
        val bounds = FullPagePointBounds.computeBounds(areaPosition)
        return bounds.width() > 0f && bounds.height() > 0f
    }
}
