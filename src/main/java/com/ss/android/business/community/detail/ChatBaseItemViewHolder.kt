/*
 * Shared binding helpers for chat row view holders, which call them to fill the reply preview, the
 * reaction chips, the author header and the long-press handler from a ChatItem. Taps and long
 * presses are forwarded to the item's bindCallback. Image and profile taps open routes through
 * Router. The reply, reaction, author and long-press helpers set both the shown and the hidden
 * state, so a recycled holder keeps nothing from its previous row.
 */
package com.ss.android.business.community.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import feed.holder.BaseViewHolder as PresenterViewHolder
import router.Router
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.flexbox.FlexboxLayout
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.community.chat.ChatItem
import com.ss.android.business.community.utils.UserCallback
import com.ss.android.business.community.widget.IReaction
import com.ss.android.business.community.widget.ReactionLayout
import com.ss.android.business.community.widget.ReplyLayout
import com.ss.android.im.reply.ReplyInfo
import com.ss.android.service.account.IAccountService
import com.ss.android.service.im.IMImageData
import app.common.ui.setOnClick as setOnClickAction
import com.ss.android.ui_standard.textview.CommonTextView
import com.ss.common.ehiaccount.provider.UserInfo

open class ChatBaseItemViewHolder<T : ChatItem>(view: View) : PresenterViewHolder<T>(view) {

    /**
     * Opens the image preview with a one-item list holding only the original URL. A null data or a
     * null originUrl does nothing.
     */
    fun showImagePreview(data: IMImageData?) {
        data?.run {
            val urls = arrayListOf<String>()
            originUrl?.let {
                urls.add(it)
                Router.buildRoute(context, "pribelor://image_preview_page").apply {
                    intent.putExtra("imageList", urls)
                }.open()
            }
        }
    }

    /**
     * Returns whether a reply preview is shown. It returns false and hides the layout when reply
     * is null, and otherwise returns true even if layout itself is null. Tapping the preview
     * passes the reply to the item's callback.
     */
    fun showReplyLayout(layout: ReplyLayout?, reply: ReplyInfo?, model: ChatItem): Boolean {
        if (reply == null) {
            layout?.let { ViewStateHelper.gone(it) }
            return false
        }
        layout?.let { ViewStateHelper.visible(it) }
        layout?.apply {
            bindReply(reply)
            setOnClickAction {
                model.bindCallback?.showReplyMessage(reply)
            }
        }
        return true
    }

    /**
     * Rebuilds the reaction chips into group and returns false only when both the emoji map and
     * emojiList are empty. Best-answer chips come first, in BEST_ANSWER_REACTIONS order, and every
     * other emoji-map key follows in the map's order. For example, a map of the vote key to users
     * 5 and 7 and key x to user 7, viewed by user 7, gives a vote chip showing 2 and checked, then
     * an x chip showing 1 and checked.
     */
    fun showReactionLayout(group: ViewGroup?, model: T, backgroundRes: Int = 0): Boolean {
        // Clears the chips from a previous bind so a recycled holder does not stack them.
        group?.removeAllViews()
        val emojis = model.emojiList
        if (model.chatContentInfo?.emojiMap.isNullOrEmpty() && emojis.isNullOrEmpty()) {
            group?.let { ViewStateHelper.gone(it) }
            return false
        }
        val account = ClaymoreServiceLoader.loadFirst(IAccountService::class.java)
        val currentUserId = account.userInfo?.userId
        group?.let { ViewStateHelper.visible(it) }
        BEST_ANSWER_REACTIONS.forEach { (key, emoji) ->
            val users = model.chatContentInfo?.emojiMap?.get(key)
            // A best-answer key with no users gets no chip.
            if (users.isNullOrEmpty()) return@forEach
            val count = users.size
            val hadReaction = users.contains(currentUserId)
            val view = BEST_ANSWER_REACTIONS[key]?.let { res ->
                LayoutInflater.from(context).inflate(res, group, false).apply {
                    // Best-answer chips use their own height and never shrink in the flex row.
                    layoutParams = FlexboxLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        this@ChatBaseItemViewHolder.context.resources.getDimensionPixelOffset(R.dimen.community_reaction_layout_height_best)
                    ).apply {
                        flexShrink = 0f
                    }
                    // Only layouts implementing IReaction receive the count and the checked state.
                    if (this is IReaction) {
                        setNumber(count)
                        setChecked(hadReaction)
                    }
                }
            }
            view?.run {
                group?.addView(view)
            }
        }

        model.chatContentInfo?.emojiMap?.let {
            it.forEach { (key, users) ->
                val count = users.size
                val hadReaction = users.contains(currentUserId)
                // Keys in BEST_ANSWER_REACTIONS were drawn in the first pass and yield null here,
                // so they are not added twice.
                val view = when (BEST_ANSWER_REACTIONS[key]) {
                    null -> {
                        (LayoutInflater.from(context).inflate(R.layout.community_reaction_item, group, false) as ReactionLayout)
                        .apply {
                            layoutParams = FlexboxLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                this@ChatBaseItemViewHolder.context.resources.getDimensionPixelOffset(R.dimen.community_reaction_layout_height)
                            ).apply {
                                flexShrink = 0f
                            }
                            setNumber(count)
                            setEmoji(key)
                            setChecked(hadReaction)
                        }
                    }
                    else -> {
                        null
                    }
                }
                view?.let { ele ->
                    if (backgroundRes != 0) {
                        ele.setBackgroundResource(backgroundRes)
                    }
                    group?.addView(ele)
                }
            }
        }
        return true
    }

    /**
     * Hides the author header when showAuthor is false. Otherwise it shows the header and shows
     * the author tag only when the callback returns true, so a null callback hides the tag. It
     * then fills the name, grade and avatar once the user info loads.
     */
    fun bindAuthorLayout(model: ChatItem, showAuthor: Boolean) {
        if (showAuthor.not()) {
            itemView.findViewById<ConstraintLayout>(R.id.author_layout)?.let { ViewStateHelper.gone(it) }
            return
        }
        itemView.findViewById<ConstraintLayout>(R.id.author_layout)?.let { ViewStateHelper.visible(it) }
        if (model.bindCallback?.checkIsAuthor(model) == true) {
            itemView.findViewById<CommonTextView>(R.id.author_tag)?.let { ViewStateHelper.visible(it) }
        } else {
            itemView.findViewById<CommonTextView>(R.id.author_tag)?.let { ViewStateHelper.gone(it) }
        }
        model.userInfoUtils.loadUserInfo(
            itemView.findViewById<ConstraintLayout>(R.id.author_layout),
            model.chatContentInfo?.senderUid ?: 0L,
            object : UserCallback {
                override fun onUserGet(info: UserInfo) {
                    itemView.findViewById<CommonTextView>(R.id.author_name)?.text = info?.nickName
                    val gradeStr = info?.gradeString()
                    // An empty grade hides the grade view rather than leaving the previous row's
                    // text in it.
                    if (gradeStr.isNullOrEmpty()) {
                        itemView.findViewById<CommonTextView>(R.id.author_grade)?.let { ViewStateHelper.gone(it) }
                    } else {
                        itemView.findViewById<CommonTextView>(R.id.author_grade)?.text =
                            context.getString(R.string.community_author_grade, gradeStr)
                        itemView.findViewById<CommonTextView>(R.id.author_grade)?.let { ViewStateHelper.visible(it) }
                    }
                    val avatarView = itemView.findViewById<SimpleDraweeView>(R.id.author_avatar)
                    val avatar = info?.avatar ?: ""
                    avatarView?.setImageURI(avatar)
                }

                override fun onUsersGet(users: List<UserInfo>) {
                }
            }
        )
        // Opens the sender's profile, reading the id from the item that was bound when this
        // listener was set.
        itemView.findViewById<SimpleDraweeView>(R.id.author_avatar)?.setOnClickAction {
            Router.buildRoute(context, "pribelor://community_profile")
                .apply {
                    intent.putExtra("key_user_id", model.chatContentInfo?.senderUid)
                }.open()
        }
    }

    /**
     * The first system message gets no long-press action. Clearing the listener keeps a recycled
     * view from reusing an older one.
     */
    fun bindLongClickListener(model: ChatItem, view: View?) {
        if (model.chatContentInfo?.isFirstSystemMessage == true) {
            view?.setOnLongClickListener(null)
        } else {
            view?.setOnLongClickListener(LongClickListener(model))
        }
    }

    /**
     * Passes long presses to the item's callback and always returns true, consuming the event even
     * when no callback is set.
     */
    class LongClickListener(private val item: ChatItem) : View.OnLongClickListener {

        override fun onLongClick(v: View): Boolean {
            item.bindCallback?.onLongClick(item, v)
            return true
        }
    }

    companion object {
        /**
         * Maps best-answer reaction keys to their chip layouts. Its iteration order sets the order
         * of those chips, and JvmField exposes it as a static field.
         */
        @JvmField
        val BEST_ANSWER_REACTIONS = mapOf(
            "[ehi_best_answer_select]" to R.layout.community_reaction_best_select,
            "[ehi_best_answer_vote]" to R.layout.community_reaction_item_best
        )
    }
}
