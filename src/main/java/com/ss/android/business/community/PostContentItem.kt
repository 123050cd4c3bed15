/*
 * Wraps a possibly null PostInfo as a feed item for the community post list, carrying the
 * callback, user-info helper, log id and preloaded comments the view needs. The companion creator
 * tells the feed framework to bind items with PostContentItemViewHolder on the
 * community_post_content_item layout. Getters derive display values from postInfo and fall back to
 * 0, null or false when it is missing. User clicks flow through a listener installed by
 * setUserClickListener.
 */
package com.ss.android.business.community

import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep

import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.PostInfo
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.PreLoadCommentList
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import com.ss.android.business.community.utils.UserInfoUtils
import com.ss.android.service.account.IAccountService
import com.ss.android.service.model.TosImage

import com.renvenia.android.h.intelligence.R
import feed.holder.BaseViewHolder
import feed.list.FeedItem as BaseItem

class PostContentItem(
    val postInfo: PostInfo?,
    val callback: PostContentItemCallback,
    val userInfoUtils: UserInfoUtils,
    val top: Boolean = false,
    val logId: String,
    val preLoadList: PreLoadCommentList?,
    index: Int = 0,
    val feedType: Int?
) : BaseItem() {
    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR: AllPresenterCreator<PostContentItem> =
            object : AllPresenterCreator<PostContentItem> {
                // Each call builds a new holder for the given view.
                override fun create(view: View): BaseViewHolder<PostContentItem> {
                    return PostContentItemViewHolder(view)
                }

                override fun customInflateView(parentViewGroup: ViewGroup): View? {
                    return null
                }

                override fun layoutId(): Int {
                    return R.layout.community_post_content_item
                }
            }
    }

    private var userClickListener: ((Long) -> Unit)? = null

    /**
     * Replaces any previously set listener; only one is kept.
     */
    fun setUserClickListener(listener: (Long) -> Unit) {
        this.userClickListener = listener
    }

    /**
     * Does nothing until setUserClickListener has been called.
     */
    fun notifyUserClick(clickUserId: Long) {
        userClickListener?.invoke(clickUserId)
    }

    /**
     * A null postInfo or a null commentCount both yield 0.
     */
    fun getCommentCount(): Long {
        return postInfo?.commentCount?.toLong() ?: 0
    }

    /**
     * Only the first image string is used; a null or empty first entry, or an empty list, gives
     * null, and the image is built with width and height 0.
     */
    fun getCoverImage(): TosImage? {
        var image: TosImage? = null

        postInfo ?: return null

        postInfo.images?.takeIf {
            it.isNotEmpty()
        }?.let {
            it[0]?.run {
                if (isNotEmpty()) {
                    image = TosImage(it[0] ?: "", 0, 0)
                }
            }
        }

        return image
    }

    /**
     * 帖子是否处于关闭状态
     */
    fun isStateClosed(): Boolean {
        return postInfo?.state == 2
    }

    /**
     * 可见性
     */
    fun isPublic(): Boolean {
        return postInfo?.postVisibilityStatus == 1
    }

    /**
     * 当前用户是否是发帖者
     */
    fun isCurrentUserAuthor(): Boolean {
        // The account service is looked up on every call.
        val currentUserId = ClaymoreServiceLoader
            .loadFirst(IAccountService::class.java).userInfo?.userId
        return currentUserId == postInfo?.postUserID
    }

    /**
     * Always false, so this item never reports the same content as another item.
     */
    override fun contentSameWith(o: Any?): Boolean {
        return false
    }
}
