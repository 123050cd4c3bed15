/*
 * Holds one response page of lesson modules, along with the base response, a flag saying whether
 * more pages exist, and the cursor for the next page.
 */
package com.pribelor.business.lesson.tab.model

import com.welsato.h.comm_base.proto.PB_Base

public data class LessonListJsonResponse(
    val baseResp: PB_Base.BaseResp? = null,
    val modules: List<LessonListJsonModule> = emptyList(),
    val hasMore: Boolean = false,
    val nextCursor: String? = null,
)
