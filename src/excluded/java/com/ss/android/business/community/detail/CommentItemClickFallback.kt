/*
 * Fallback callback that passes the bound comment to the activity's comment click handler with no
 * extra data, then returns false.
 */
package com.ss.android.business.community.detail

import app.core.common.feature.comment.CommentItem

class CommentItemClickFallback(private val itemData: CommentItem, private val binding: BestAnswerBinding) : () -> Boolean {
    override fun invoke(): Boolean {
        // Action code 6 for the comment click handler
        binding.owner.activity.commentItemClickListener(itemData.comment, 6, null)
        return false
    }
}
