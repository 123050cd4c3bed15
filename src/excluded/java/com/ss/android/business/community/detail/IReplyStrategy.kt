/*
 * Lets the reply screen plug in one kind of reply: post id, hint, draft cache, intent handling and
 * submit listener.
 */
package com.ss.android.business.community.detail

import android.content.Intent
import com.ss.android.service.model.TosImage

interface IReplyStrategy {

    fun setPostId(postId: Long)

    fun getPostClickListener(): suspend (TosImage?, String) -> Boolean

    fun getHint(): String
    fun getCachedHandler(): ReplyKeyboardFragment.ICacheHandler?

    fun handleIntent(intent: Intent)
}
