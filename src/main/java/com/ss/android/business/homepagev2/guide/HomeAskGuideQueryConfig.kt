/*
 * One raw guide query entry, from remote or local sources, before it is filtered, sorted and its
 * text resolved.
 */
package com.ss.android.business.homepagev2.guide

data class HomeAskGuideQueryConfig(
    val sortIndex: Int,
    val guideQueryKey: String,
    val text: String?,
    val textKey: String?,
    val iconUrl: String?,
    val visible: Boolean
)
