/*
 * Click callback that asks the owning detail activity to open the image attached to the bound
 * comment.
 */
package com.ss.android.business.community.detail

import android.view.View
import app.core.common.feature.comment.CommentItem

class CommentImageClickListener(
    private val itemData: CommentItem, private val binding: BestAnswerBinding
) : (View) -> Unit {
    override fun invoke(it: View) {
        CommunityDetailActivity2.openCommentImageFor(binding.owner.activity, itemData.comment)
    }
}
