/*
 * Holds one question's region for preview editing: its id, label, original polygon, original and
 * current source rects, and whether it is editable.
 */
package com.pribelor.business.fullpage.query.view.fullpage.preview

import android.graphics.RectF
import com.pribelor.business.fullpage.query.view.fullpage.HeaderSourcePoint

data class FullPageEditableQuestionArea(
    val questionId: String,
    val label: String,
    val originalPolygon: List<HeaderSourcePoint>,
    val originalSourceRect: RectF,
    val currentSourceRect: RectF,
    val editable: Boolean,
)
