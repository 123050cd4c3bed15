/*
 * Shows a centered, dimmed panel of lesson share channels in a horizontal list, scaled down so it
 * fits the visible window height. A tap is routed by channel: WhatsApp and Instagram get a share
 * panel from ShareManger, save image reuses or builds a poster bitmap in a main-thread coroutine
 * and saves it to the gallery, and copy link and more go to LessonShareLauncher. Every outcome
 * path shown sets shareHandled before calling ShareListener and then dismisses the dialog. Because
 * of that flag, a dismissal with no reported outcome cancels any poster job and reports onCancel
 * instead.
 */
package com.pribelor.business.lesson.player

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.CommonEventTracker
import com.welsato.common.track.LogParams
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.safeRun
import com.ss.android.share.ShareManger
import com.ss.android.share.base.impl.ui.panel.ISharePanel

import kotlin.math.roundToInt

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import app.lesson.track.LessonTrackingHelper

/**
 * initialPosterBitmap is shown as the preview and also seeds the poster cache, and showAllChannels
 * picks which enabled rules the channel list is built with.
 */
class LessonSharePanelDialog(
    private val activity: Activity,
    private val payload: LessonSharePayload,
    private val shareLinkResult: LessonShareLinkResult,
    private val openContext: LessonPlayerOpenContext,
    private val showAllChannels: Boolean,
    private val initialPosterBitmap: Bitmap?,
    val listener: ShareListener
) : Dialog(activity) {
    /**
     * SupervisorJob keeps one failed child from cancelling the scope, and Dispatchers.Main keeps
     * listener calls and dismissal on the UI thread; the scope is cancelled when the window
     * detaches.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Reused by obtainPosterBitmap unless recycled, and put back to its earlier value when a save
     * job is cancelled.
     */
    private var cachedPoster: Bitmap? = initialPosterBitmap
    private var posterJob: Job? = null
    /**
     * Once true, dismiss stops cancelling the poster job and the dismiss listener stops reporting
     * onCancel, so each dialog reports one outcome.
     */
    var shareHandled = false

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCanceledOnTouchOutside(true)
        // Runs after any dismissal, including a touch outside or back; it reports cancel only if
        // no success or failure was reported first.
        setOnDismissListener {
            if (!shareHandled) {
                posterJob?.cancel()
                listener.onCancel()
            }
        }
    }

    override fun dismiss() {
        // Cancelling here, before super.dismiss, stops a pending save when the user closes the
        // dialog; a handled share keeps its job running.
        if (!shareHandled) {
            posterJob?.cancel()
        }
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lesson_dialog_share_panel)
        window?.apply {
            attributes = attributes.apply {
                gravity = Gravity.CENTER
                width = WindowManager.LayoutParams.WRAP_CONTENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setDimAmount(0.7f)
            // setBackgroundBlurRadius exists only from API 31, so older devices get the dim alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                setBackgroundBlurRadius(UIUtils.dip2Px(BaseApplication.instance, 50f).toInt())
            }
            // A transparent window background lets the layout draw its own shape instead of the
            // default dialog frame.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        val root = findViewById<View>(R.id.lessonSharePanelContainer)
        if (root != null) {
            val contentRoot = findViewById<View>(R.id.lessonSharePanelRoot)
            if (contentRoot != null) {
                // The visible frame excludes system bars; if it is empty, the full display height
                // is used instead.
                val displayFrame = Rect().also { activity.window.decorView.getWindowVisibleDisplayFrame(it) }
                val availableHeight = displayFrame.height().takeIf { it > 0 } ?: activity.resources.displayMetrics.heightPixels
                // Though named for width, this 32dp total is taken off the available height before
                // scaling.
                val horizontalPadding = UIUtils.dip2Px(BaseApplication.instance, 16f).toInt() * 2
                // Shrink the panel so it fits the visible height, never enlarge it
                val scale = (availableHeight - horizontalPadding).coerceAtLeast(1).toFloat() /
                    UIUtils.dip2Px(BaseApplication.instance, 351f).toInt()
                // Example at density 1: available height 300 gives (300-32)/351 ≈ 0.764, so the
                // container becomes 336 by 268; coerceAtLeast(1) keeps the scale above zero when
                // the height is tiny.
                val scaleFactor = minOf(scale, 1f)
                // The outer container is resized to the scaled size, with params created at the
                // full 440 by 351dp if the view has none.
                root.layoutParams = (root.layoutParams ?: ViewGroup.LayoutParams(
                    UIUtils.dip2Px(BaseApplication.instance, 440f).toInt(),
                    UIUtils.dip2Px(BaseApplication.instance, 351f).toInt()
                )).apply {
                    width = (UIUtils.dip2Px(BaseApplication.instance, 440f).toInt() * scaleFactor).roundToInt()
                    height = (UIUtils.dip2Px(BaseApplication.instance, 351f).toInt() * scaleFactor).roundToInt()
                }
                // The inner content is 32dp smaller than the container each way; its pivot is at
                // its own center, so scaleX and scaleY shrink it toward the middle without a new
                // layout pass.
                contentRoot.pivotX = UIUtils.dip2Px(BaseApplication.instance, 408f).toInt() / 2f
                contentRoot.pivotY = UIUtils.dip2Px(BaseApplication.instance, 319f).toInt() / 2f
                contentRoot.scaleX = scaleFactor
                contentRoot.scaleY = scaleFactor
            }
        }

        // A show event is logged on each onCreate with the open context and payload.
        CommonEventTracker.logItemShow(extra = LessonTrackingHelper.buildLessonOpenParams(openContext, payload))

        // The preview shows only the bitmap passed in; a poster generated later for saving is not
        // put back here.
        findViewById<ImageView>(R.id.ivLessonSharePoster)?.setImageBitmap(initialPosterBitmap)
        findViewById<RecyclerView>(R.id.rvLessonShareChannels)?.apply {
            // With showAllChannels, save and more are enabled unconditionally; otherwise more is
            // disabled while the activity is finishing and save keeps the provider's own rule.
            val channelItems = if (showAllChannels) {
                LessonShareChannelProvider.buildItems(
                    isSaveEnabled = { true },
                    isMoreEnabled = { true }
                )
            } else {
                LessonShareChannelProvider.buildItems(
                    isMoreEnabled = { !activity.isFinishing }
                )
            }
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = ChannelAdapter(channelItems)
            itemAnimator = null
            // Existing decorations are removed first so a repeated onCreate does not stack spacing
            // on the same list.
            while (itemDecorationCount > 0) {
                removeItemDecorationAt(0)
            }
            addItemDecoration(ChannelSpacingDecoration(channelItems))
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelling the scope stops a running poster job once the window goes away.
        scope.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Any failure here, an unavailable route, an exception while building, or a null panel, is
     * reported as share_action_failed and the dialog is dismissed.
     */
    private fun shareToChannel(channel: LessonShareChannel) {
        val shareRoute = channel.shareRoute
        if (!LessonShareChannelProvider.isRouteAvailable(shareRoute)) {
            reportShareFailure(channel, "share_action_failed", "share channel unavailable")
            return
        }
        val panel: ISharePanel?
        try {
            val text = LessonSharePosterGenerator.buildShareText(payload, shareLinkResult)
            panel = ShareManger.createChannelSharePanel(
                channel = shareRoute,
                title = text,
                shareText = text,
                shareImageUrl = payload.imageUrl,
                shareUrl = null,
                params = LogParams()
                    .put("lesson_id", payload.lessonId)
                    .put("channel", channel.resultValue),
                shareScene = ShareManger.ShareScene.Normal,
                listener = ChannelShareCallback()
            )
        } catch (e: Exception) {
            // The exception message is preferred, with the class name used when the message is
            // null.
            reportShareFailure(channel, "share_action_failed", e.message ?: e.javaClass.simpleName)
            return
        }
        if (panel == null) {
            reportShareFailure(channel, "share_action_failed", "share channel unavailable")
            return
        }
        // Success is reported as soon as the panel exists, since ChannelShareCallback ignores
        // later share events; the flag is set first so the dismiss listener does not also report
        // cancel.
        shareHandled = true
        listener.onShareSucceeded(channel)
        dismissSafely()
    }

    /**
     * The isShowing check turns repeated calls from the several outcome paths into no-ops.
     */
    fun dismissSafely() {
        safeRun({
            if (isShowing) {
                dismiss()
            }
        }, null)
    }

    private fun reportShareFailure(channel: LessonShareChannel, errorCode: String, errorMessage: String) {
        // Setting the flag before dismissing keeps this failure from also being reported as a
        // cancel.
        shareHandled = true
        listener.onShareFailed(channel, errorCode, errorMessage)
        dismissSafely()
    }

    /**
     * Times obtainPosterBitmap and tracks success or failure with the elapsed milliseconds, then
     * rethrows so the caller's runCatching sees the error; a CancellationException is an Exception
     * too, so it is tracked as a failure first.
     */
    private suspend fun generatePosterBitmap(channel: LessonShareChannel): Bitmap {
        val startTime = System.currentTimeMillis()
        try {
            val bitmap = obtainPosterBitmap()
            LessonPlayerTechTracker.trackSharePoster(
                true,
                payload.lessonId,
                channel.resultValue,
                null,
                null,
                System.currentTimeMillis() - startTime
            )
            return bitmap
        } catch (e: Exception) {
            LessonPlayerTechTracker.trackSharePoster(
                false,
                payload.lessonId,
                channel.resultValue,
                "poster_generate_failed",
                e.message ?: e.javaClass.simpleName,
                System.currentTimeMillis() - startTime
            )
            throw e
        }
    }

    private suspend fun obtainPosterBitmap(): Bitmap {
        // Example: if the bitmap passed in is still valid, it is returned with no generation; once
        // recycled, a new poster is generated and cached for later taps.
        return cachedPoster?.takeIf { !it.isRecycled }
            ?: LessonSharePosterGenerator.generate(activity, payload).also {
                cachedPoster = it
            }
    }

    /**
     * Only one of these is called per dialog in the paths shown, guarded by shareHandled.
     */
    interface ShareListener {
        fun onShareSucceeded(channel: LessonShareChannel)
        fun onShareFailed(channel: LessonShareChannel?, errorCode: String, errorMessage: String)
        fun onCancel()
    }

    /**
     * Every callback is empty, so the result of the external share is never observed here.
     */
    private class ChannelShareCallback : ShareManger.ShareActionListener {
        override fun onShareStart() {}
        override fun onShareClosed(data: String?) {}
        override fun onShareSuccess() {}
        override fun onImageShare() {}
    }

    private inner class ChannelAdapter(
        private val items: List<LessonShareChannelItem>
    ) : RecyclerView.Adapter<ChannelViewHolder>() {
        /**
         * Item views are built in code: a vertical LinearLayout filled by ChannelViewHolder.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
            return ChannelViewHolder(LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
            })
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
            val item = items[position]
            // Save image is 66dp wide and the others are 64dp; ChannelSpacingDecoration repeats
            // these widths, so the two must change together.
            holder.container.layoutParams = RecyclerView.LayoutParams(
                UIUtils.dip2Px(
                    BaseApplication.instance,
                    when (item.channel) {
                        LessonShareChannel.SAVE_IMAGE -> 66
                        else -> 64
                    }.toFloat()
                ).toInt(),
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Disabled items are dimmed to 35% and lose their click listener.
            holder.container.isEnabled = item.isEnabled
            holder.container.isClickable = item.isEnabled
            holder.container.alpha = if (item.isEnabled) 1f else 0.35f
            // This when has no else, so a new channel value must get a branch here; 0 clears the
            // background for WhatsApp and Instagram.
            holder.iconView.setBackgroundResource(
                when (item.channel) {
                    LessonShareChannel.SAVE_IMAGE,
                    LessonShareChannel.MORE,
                    LessonShareChannel.COPY_LINK -> R.drawable.lesson_bg_share_channel_icon
                    LessonShareChannel.WHATSAPP,
                    LessonShareChannel.INSTAGRAM -> 0
                }
            )
            holder.iconView.setImageResource(item.channel.iconRes)
            holder.titleView.setText(item.channel.titleRes)
            // Passing null also clears a listener left on a recycled holder from an enabled item.
            holder.container.setOnClickListener(if (item.isEnabled) ShareClickListener(item) else null)
        }
    }

    private inner class ChannelViewHolder(
        val container: LinearLayout
    ) : RecyclerView.ViewHolder(container) {
        /**
         * A 48dp square icon, centered horizontally in the item.
         */
        val iconView = ImageView(container.context).apply {
            layoutParams = LinearLayout.LayoutParams(
                UIUtils.dip2Px(BaseApplication.instance, 48f).toInt(),
                UIUtils.dip2Px(BaseApplication.instance, 48f).toInt()
            ).apply {
                gravity = Gravity.CENTER_HORIZONTAL
            }
        }
        /**
         * Single-line title ending in an ellipsis, 8dp below the icon.
         */
        val titleView = TextView(container.context).apply {
            gravity = Gravity.CENTER
            includeFontPadding = false
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            setTextColor(ContextCompat.getColor(context, R.color.lesson_color_share_channel_text))
            textSize = 12f
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = UIUtils.dip2Px(BaseApplication.instance, 8f).toInt()
            }
        }

        init {
            // Added in this order so the icon sits above the title.
            container.addView(iconView)
            container.addView(titleView)
        }
    }

    private inner class ChannelSpacingDecoration(private val items: List<LessonShareChannelItem>) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // The first item gets no offset, and a position below zero returns early too; one item
            // alone needs no gap.
            if (parent.getChildAdapterPosition(view) <= 0 || items.size <= 1) return
            // If the list is not yet measured, 350dp is assumed as the width.
            val availableWidth = (parent.width - parent.paddingStart - parent.paddingEnd)
                .takeIf { it > 0 } ?: UIUtils.dip2Px(BaseApplication.instance, 350f).toInt()
            val totalItemWidth = items.sumOf { item ->
                UIUtils.dip2Px(
                    BaseApplication.instance,
                    when (item.channel) {
                        LessonShareChannel.SAVE_IMAGE -> 66
                        else -> 64
                    }.toFloat()
                ).toInt()
            }
            // Spread the remaining width evenly between the channel items
            outRect.left = (availableWidth - totalItemWidth).div(items.size - 1).coerceAtLeast(0)
        }
    }

    private inner class ShareClickListener(private val item: LessonShareChannelItem) : View.OnClickListener {
        override fun onClick(v: View) {
            when (item.channel) {
                LessonShareChannel.WHATSAPP,
                LessonShareChannel.INSTAGRAM -> shareToChannel(item.channel)
                // Save image runs in the scope because poster generation suspends; a second tap
                // cancels the first job before launching a new one.
                LessonShareChannel.SAVE_IMAGE -> {
                    // Captured before launching so a cancelled run can put the cache back as it
                    // was.
                    val previousPoster = cachedPoster
                    posterJob?.cancel()
                    posterJob = scope.launch {
                        runCatching {
                            generatePosterBitmap(item.channel)
                        }.onSuccess {
                            // savePosterToGallery returns a Result, and either outcome sets the
                            // flag, reports and dismisses.
                            LessonSharePosterSaver.savePosterToGallery(activity, it).fold(
                                onSuccess = {
                                    shareHandled = true
                                    listener.onShareSucceeded(item.channel)
                                    dismissSafely()
                                },
                                onFailure = {
                                    shareHandled = true
                                    listener.onShareFailed(item.channel, "save_image_failed", it.message ?: it.javaClass.simpleName)
                                    dismissSafely()
                                }
                            )
                        }.onFailure {
                            // On cancellation no outcome is reported; the dialog is dismissed only
                            // if this job is still the current posterJob, so a job replaced by a
                            // newer tap leaves the dialog to the newer one.
                            if (it is CancellationException) {
                                cachedPoster = previousPoster
                                if (posterJob === coroutineContext[Job]) {
                                    dismissSafely()
                                }
                                return@onFailure
                            }
                            shareHandled = true
                            listener.onShareFailed(item.channel, "save_image_failed", it.message ?: it.javaClass.simpleName)
                            dismissSafely()
                        }
                    }
                }
                LessonShareChannel.COPY_LINK -> {
                    // The flag is set whether or not the copy worked, and the result decides which
                    // listener call is made.
                    val copied = LessonShareLauncher.copyLessonLink(activity, shareLinkResult.sharePageUrl)
                    shareHandled = true
                    if (copied) {
                        listener.onShareSucceeded(item.channel)
                    } else {
                        listener.onShareFailed(item.channel, "copy_link_failed", "copy link failed")
                    }
                    // UNDISPATCHED starts the block at once on the clicking thread instead of
                    // posting it, so dismissal follows the report right away.
                    scope.launch(start = CoroutineStart.UNDISPATCHED) {
                        dismissSafely()
                    }
                }
                LessonShareChannel.MORE -> {
                    // Success is reported before the system share sheet is launched, since what
                    // the user does there is not tracked.
                    val text = LessonSharePosterGenerator.buildShareText(payload, shareLinkResult)
                    shareHandled = true
                    listener.onShareSucceeded(item.channel)
                    LessonShareLauncher.triggerSystemShare(activity, item.channel.resultValue, text)
                    scope.launch(start = CoroutineStart.UNDISPATCHED) {
                        dismissSafely()
                    }
                }
            }
        }
    }
}
