/*
 * Binds one community post to a list row: status tags, the author's name and avatar, a cover image
 * sized within bounds, the text and a video cover. bind stores the item in currentItem, and every
 * click handler reads that field when it fires. Handlers set up once in init, or shared through
 * clickListener, therefore always act on the latest bound post, and do nothing before the first
 * bind. The author part is loaded asynchronously by updateAuthorUserInfo. bind runs it, and so
 * does userInfoUpdateListener when it receives the post author's id.
 */
package com.ss.android.business.community

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.common.core.helper.view.corner.RoundCornerHelper
import com.ss.android.common.utility.utils.DateTimeUtils
import app.common.core.ui.base.view.ViewUtils
import com.renvenia.android.h.intelligence.R
import ui.click.DebouncedClickListener
import feed.holder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.android.business.community.utils.PostInfoUtils
import com.ss.android.business.community.utils.UserCallback
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.service.model.TosImage
import com.ss.android.ui_standard.textview.CommonTextView
import com.ss.common.ehiaccount.provider.UserInfo
import com.ss.commonbusiness.context.BaseActivity

class PostContentItemViewHolder(view: View) : BaseViewHolder<PostContentItem>(view) {

    /**
     * Set only by bind, and only when the item has postInfo. While it is null every click handler
     * here returns without calling back.
     */
    var currentItem: PostContentItem? = null

    private val authorName: TextView by lazy {
        itemView.findViewById(R.id.author_name)
    }
    private val authorPlus: ImageView by lazy {
        itemView.findViewById(R.id.author_plus)

    }
    private val topTag: View by lazy {
        itemView.findViewById(R.id.ll_top_tag)

    }
    private val authorAvatar: ImageView by lazy {
        itemView.findViewById(R.id.author_avatar)
    }
    private val privateTag: View by lazy {
        itemView.findViewById(R.id.community_post_content_private)
    }
    private val postImage: SimpleDraweeView by lazy {
        itemView.findViewById(R.id.image)
    }
    private val postContent: TextView by lazy {
        itemView.findViewById(R.id.content)
    }
    private val itemContainer: ConstraintLayout by lazy {
        itemView.findViewById(R.id.item_container)
    }
    private val videoImage: SimpleDraweeView by lazy {
        itemView.findViewById(R.id.video_image)
    }
    private val videoPlay: View by lazy {
        itemView.findViewById(R.id.video_play)
    }
    private val videoDuration: TextView by lazy {
        itemView.findViewById(R.id.video_duration)
    }
    private val videoLayout: View by lazy {
        itemView.findViewById(R.id.post_video_view)
    }

    /**
     * Receives a user id and refreshes the author views only when the id equals the bound post's
     * postUserID. Other ids, and calls before any bind, are ignored.
     */
    private val userInfoUpdateListener: (userId: Long) -> Unit = {
        currentItem?.postInfo?.let { postInfo ->
            if (it == postInfo.postUserID) {
                updateAuthorUserInfo()
            }
        }
    }

    /**
     * One debounced handler shared by the content text, the whole container and the video cover.
     * Each of them reports the click through callback.onItemClicked with the row's itemView.
     */
    private val clickListener = DebouncedClickListener(View.OnClickListener {
        currentItem?.run {
            callback.onItemClicked(this, itemView)
        }
    })

    /**
     * Registered once per holder rather than in bind. This works because the lambdas look up
     * currentItem at click time, so they follow each rebind.
     */
    init {
        itemView.findViewById<View>(R.id.best_answer).setOnClickListener(DebouncedClickListener(View.OnClickListener {
            currentItem?.let { item ->
                item.callback.onBestAnswerClick(item, itemView)
            }
        }))

        itemView.findViewById<View>(R.id.more).setOnClickListener(DebouncedClickListener(View.OnClickListener {
            currentItem?.let { item ->
                item.callback.onMoreClick(item, itemView)
            }
        }))
    }

    /**
     * Needs currentItem with non-null postInfo, otherwise it returns. It may run again for the
     * same post from userInfoUpdateListener, and its click handlers are replaced on each run.
     */
    private fun updateAuthorUserInfo() {
        val item = currentItem ?: return
        item.postInfo?.let { postInfo ->
            val userId = postInfo.postUserID
            // Shows the default nickname until the user loads, so a recycled row does not keep the
            // previous author's name while loading.
            authorName.text = ViewUtils.getString(R.string.account_default_nickname)
            currentItem?.userInfoUtils?.loadUserInfo(
                itemView.findViewById<CommonTextView>(R.id.author_name),
                userId,
                object : UserCallback {
                    override fun onUserGet(user: UserInfo) {
                        if (user != null) {
                            authorName.text = user.nickName
                            // Waits for a layout pass so that the text layout exists. The first
                            // line's width is then copied onto author_name_delegate, whose click
                            // opens the author. If the layout is still null, the delegate width is
                            // left unchanged.
                            authorName.post {
                                authorName.layout?.run {
                                    val width = getLineWidth(0).toInt()
                                    itemView.findViewById<View>(R.id.author_name_delegate)
                                        .layoutParams?.width = width
                                }
                            }
                            itemView.findViewById<SimpleDraweeView>(R.id.author_avatar).setImageURI(user.avatar)
                            // The plus icon is shown only for VIP users and hidden otherwise.
                            ViewUtils.setVisible(authorPlus, user.isVip)
                        }
                    }

                    override fun onUsersGet(users: List<UserInfo>) {
                    }
                })

            // These handlers capture item and userId from this call, so each refresh re-registers
            // them for the current post.
            ViewUtils.setClickListener(authorPlus) {
                item.callback.onPlusClick(item, it)
            }

            itemView.findViewById<View>(R.id.author_name_delegate).setOnClickListener {
                item.callback.onAvatarClick(item, userId)
            }
        }
    }

    /**
     * A null item, or an item without postInfo, leaves every view as it was.
     */
    override fun bind(item: PostContentItem?) {
        item?.run {
            if (postInfo == null) return@run

            currentItem = this

            // 用于更新用户信息
            setUserClickListener(userInfoUpdateListener)

            val postInfo = postInfo

            val isTop = top
            val isPublic = isPublic()
            val isClosed = isStateClosed()
            val commentCount = getCommentCount()

            val bestAnswerCoins = postInfo.bestAnswerCoins

            val isVideo = ViewUtils.isVideo(postInfo)
            // type 只有视频的时候用到
            val type = feedType ?: -1

            ViewUtils.setVisible(topTag, isTop)

            // privateTag is shown exactly when isPublic() returns true.
            ViewUtils.setVisible(privateTag, isPublic)

            // Example: a closed post that is neither top nor public shows this label. If it is a
            // video with feedType 1 or 4, it does not.
            ViewUtils.setVisible(
                itemView.findViewById<CommonTextView>(R.id.post_closed),
                !isTop && !isPublic && isClosed && !(isVideo && (type == 1 || type == 4))
            )

            // Shown only for an open post with exactly one comment. With zero or two comments it
            // stays hidden.
            ViewUtils.setVisible(
                itemView.findViewById<CommonTextView>(R.id.post_one_answer),
                !isTop && !isPublic && !isClosed && commentCount == 1L
            )

            // The coin text is set even when the label is hidden, so it is ready if a later bind
            // shows it.
            itemView.findViewById<CommonTextView>(R.id.post_active_point).apply {
                ViewUtils.setVisible(this, !isTop && !isPublic && !isClosed)
                text = this@PostContentItemViewHolder.context.resources
                    .getString(R.string.community_post_open_coin, bestAnswerCoins)
            }

            updateAuthorUserInfo()

            // Only the first of the four radius values is non-zero.
            RoundCornerHelper.of(authorName, itemView).setCornerRadius(12f, 0f, 0f, 0f)

            ViewUtils.setClickListener(authorAvatar) {
                callback.onAvatarClick(this, postInfo.postUserID)
            }

            val coverImage = getCoverImage()
            if (coverImage != null) {
                ViewUtils.show(postImage)
                // 80 dp converted to pixels, where adding 0.5 before truncating rounds to the
                // nearest pixel. At density 3 this gives 240 px.
                val defaultHeight =
                    (80 * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()
                // The width is the container's measured width minus 100 dp. It is therefore only
                // meaningful after the container has been measured.
                if (PostInfoUtils.isRestricted(postInfo)) {
                    // 问题禁止查看的图
                    postImage.setActualImageResource(R.drawable.community_error_imag)
                    postImage.layoutParams?.height = defaultHeight

                    // 宽度给一个固定值，多减100
                    postImage.layoutParams?.width =
                        (itemContainer.measuredWidth - (100 * BaseApplication.instance.resources.displayMetrics.density + 0.5f)).toInt()
                } else {
                    // The image size in dp becomes pixels here. The clamping below runs only when
                    // the row is attached to a RecyclerView; otherwise the layout params keep
                    // their previous size.
                    postImage.setImageURI(coverImage.getImageUrl())

                    // 固定的宽度
                    val width =
                        (coverImage.imageWidth * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()
                    // 固定的高度
                    val height =
                        (coverImage.imageHeight * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()
                    (itemView.parent as? RecyclerView)?.run {
                        // If height is 0 the ratio is Infinity. The wide branch is then taken,
                        // realHeight comes out as 0 and is raised to minDefaultHeight.
                        val ratio = width.toFloat() / height
                        // 两边缩进
                        val doubleTwenty =
                            resources.getDimensionPixelOffset(R.dimen.community_content_image_margin)
                        val tagWidth = resources.getDimensionPixelOffset(R.dimen.community_240)
                        // maxDefaultHeight 是规定最大的高度
                        val maxDefaultHeight =
                            resources.getDimensionPixelOffset(R.dimen.community_340)
                        // minDefaultHeight 是规定最小的高度
                        val minDefaultHeight =
                            resources.getDimensionPixelOffset(R.dimen.community_60)
                        // 宽高比大于 1 优先用宽度 适配
                        // maxDefaultWidth 指的是最大的宽度
                        val maxDefaultWidth = measuredWidth - doubleTwenty - doubleTwenty
                        // minDefaultWidth 指的是最小的宽度
                        val minDefaultWidth = measuredWidth - doubleTwenty - tagWidth
                        // Wide image: the width is clamped first and the height follows from the
                        // ratio. Example at density 3 with a 1080 px list, 60 px margin, 720 px
                        // tag width and 180 to 1020 px height bounds: the width range is 300 to
                        // 960. A 300x150 dp image is 900x450 px with ratio 2, so fit = 900 and the
                        // height is 450.
                        if (ratio > 1) {
                            // 按照宽度适配
                            val fit = if (width > maxDefaultWidth) {
                                // 超出就不要去适配了
                                maxDefaultWidth
                            } else {
                                if (width >= minDefaultWidth) {
                                    width
                                } else {
                                    minDefaultWidth
                                }
                            }
                            val realHeight = (fit / ratio).toInt()
                            val fith = if (realHeight < maxDefaultHeight) {
                                if (realHeight >= minDefaultHeight) {
                                    realHeight
                                } else {
                                    minDefaultHeight
                                }
                            } else {
                                // 超出就不用适配了
                                maxDefaultHeight
                            }
                            postImage.layoutParams?.width = fit
                            postImage.layoutParams?.height = fith
                        } else {
                            // 按照高度适配
                            val fith = if (height < maxDefaultHeight) {
                                if (height >= minDefaultHeight) {
                                    height
                                } else {
                                    minDefaultHeight
                                }
                            } else {
                                // 不要去超过固定高度
                                maxDefaultHeight
                            }
                            var fit = (fith * ratio).toInt()
                            if (fit > maxDefaultWidth) {
                                // 超出就不要去适配了
                                fit = maxDefaultWidth
                            } else if (fit < minDefaultWidth) {
                                fit = minDefaultWidth
                            }
                            postImage.layoutParams?.width = fit
                            postImage.layoutParams?.height = fith
                        }
                    }
                }
                // R.id.image is the same view as postImage. Setting its params back through the
                // setter makes the view take up the mutated width and height.
                postImage.layoutParams = itemView.findViewById<SimpleDraweeView>(R.id.image)?.layoutParams

            } else {
                ViewUtils.hide(postImage)
            }

            val content = postInfo.content
            // Null or empty content hides the text view. Otherwise the text also forwards clicks
            // to onItemClicked.
            if (content.isNullOrEmpty()) {
                ViewUtils.hide(postContent)
            } else {
                postContent.apply {
                    ViewUtils.show(this)
                    ViewUtils.setDebouncedClickListener(this, clickListener)
                    text = postInfo.content
                }
            }

            ViewUtils.setDebouncedClickListener(itemContainer, clickListener)

            if (ViewUtils.isVideo(postInfo)) {
                // The video part is filled only when the holder's context is a BaseActivity.
                // Otherwise the video views keep the state from the previous bind.
                if (this@PostContentItemViewHolder.context is BaseActivity) {
                    postInfo.postVideo?.run {
                        if (!coverURL.isNullOrEmpty()) {
                            // The cover URL is requested at videoImage's current pixel size, which
                            // is 0 before that view has been laid out.
                            val image = TosImage(coverURL, videoImage.width, videoImage.height)
                            videoImage.setImageURI(image.getImageUrl())
                        }
                        // Without a vid the whole video block is hidden, even if a cover URL was
                        // set just above.
                        if (vid.isNullOrEmpty()) {
                            ViewUtils.hide(videoLayout)
                        } else {
                            ViewUtils.show(videoLayout)
                            videoDuration.text = DateTimeUtils.formatDuration(duration)
                            ViewUtils.setDebouncedClickListener(videoImage, clickListener)
                            ViewUtils.show(videoPlay)
                        }
                    } ?: let {
                        ViewUtils.hide(videoLayout)
                    }
                }
            } else {
                ViewUtils.hide(videoLayout)
            }
        }
    }
}
