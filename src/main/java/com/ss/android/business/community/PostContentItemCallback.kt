/*
 * Declares the actions a post item's view reports to its owner, adding plus, more, best-answer and
 * avatar clicks to generic item clicks.
 */
package com.ss.android.business.community

import android.view.View

import com.fenrozo.commonbusiness.feed.allfeed.OnItemClickListener

interface PostContentItemCallback : OnItemClickListener<PostContentItem> {
    fun onPlusClick(item: PostContentItem, view: View)
    fun onMoreClick(item: PostContentItem, view: View)
    fun onBestAnswerClick(item: PostContentItem, view: View)
    fun onAvatarClick(item: PostContentItem, clickUserId: Long)
}
