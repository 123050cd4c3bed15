/*
 * Tab bar key: visibility plus tab keys, compared in list order.
 */
package com.pribelor.business.fullpage.query

internal data class QuestionTabsRenderKey(
    val shouldShow: Boolean,
    val tabs: List<QuestionTabItemRenderKey>,
)
