package com.ss.android.business.community.draft

/**
 * A draft of a post, answer or comment: its text, the uploaded image's url and the image's json.
 */
data class PostDraft(
    var content: String? = "",
    var imageUrl: String? = "",
    var imageJson: String? = "",
) {
    /** What is drafted (1 a question); not stored. */
    var postType: Int = 0

    fun copyFrom(other: PostDraft) {
        content = other.content
        imageUrl = other.imageUrl
        imageJson = other.imageJson
    }
}
