/*
 * Holds what a full-page preview hands back: the page id, the final selection, the changed points
 * of each question keyed by question id, and a resolve flag.
 */
package com.pribelor.business.fullpage.query.view.fullpage.preview

import com.pribelor.business.fullpage.query.view.fullpage.HeaderSourcePoint

data class FullPagePreviewResult(
    val pageId: Long?,
    val selectedQuestionId: String?,
    val changedQuestions: Map<String, List<HeaderSourcePoint>>,
    val shouldResolve: Boolean,
)
