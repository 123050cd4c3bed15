package com.ss.android.business.community.db

/**
 * A question-post draft as [PostDatabase] stores it: one row per post id ([uid]) in table PostDraft.
 */
data class PostDraft(
    var uid: Long = 0,
    var content: String = "",
    var isPrivate: Boolean = false,
    var photoSource: String = "",
    var sessionSource: String = "",
    var questionId: String? = null,
    var localUrl: String = "",
    var tosKey: String = "",
    var width: Int = 0,
    var height: Int = 0,
)
