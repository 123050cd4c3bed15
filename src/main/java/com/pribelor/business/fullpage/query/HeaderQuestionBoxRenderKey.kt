/*
 * Describes one header question box: its id, its index, its source bounds and whether it is
 * selected.
 */
package com.pribelor.business.fullpage.query

import com.pribelor.business.fullpage.query.view.fullpage.HeaderSourceBounds

data class HeaderQuestionBoxRenderKey(
    val questionId: String,
    val index: Int,
    val sourceBounds: HeaderSourceBounds,
    val isSelected: Boolean,
)
