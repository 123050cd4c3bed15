package com.ss.android.business.community.draft

/**
 * A draft of a post, answer or comment: its text, the uploaded image's url and the image's json.
 */
data class PostDraft(
    var content: String? = "",
    var imageUrl: String? = "",
    var imageJson: String? = "",
)
