/*
 * Binds one row of a history list, which can hold a question wrapper, a writing summary or a
 * GalroTroItem. bindWithPayloads fills the shared cl_answer FrameLayout with content for the
 * item's kind. Each branch then calls bindTime, bindSwipeMenu and bindDeleteMode, which set the
 * date header, the swipe action padding and the delete-mode offsets and click listener. Views are
 * found through a per-holder cache keyed by view id. For question items, bindStatus reads the
 * visibility of tv_use_restored, so that label must be set first. onShow re-runs bindStatus so a
 * countdown status is rebuilt from the current clock.
 */
package com.pribelor.commonbusiness.history

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.m0_2
import androidx.core.view.updateLayoutParams

import colorsupport.ContextSupport
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.utils.TextStyle
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.pribelor.common.business.utility.tosimage.TosImage
import com.pribelor.commonbusiness.history.HistoryQuestionWrapper.QuestionType
import com.pribelor.commonbusiness.history.writing.WritingContentWidget
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.h.model_question.proto.MODEL_QUESTION
import com.welsato.h.question.proto.PB_QUESTION.HistoryItemType
import com.ss.android.common.imageloader.image.FrescoUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.appContext
import com.ss.android.common.utility.extension.drawable
import com.ss.android.common.utility.extension.gone
import com.ss.android.common.utility.extension.invisible
import com.ss.android.common.utility.extension.isShowing
import com.ss.android.common.utility.extension.resColor
import com.ss.android.common.utility.extension.resString
import com.ss.android.common.utility.extension.setShown
import com.ss.android.common.utility.extension.spannableString
import com.ss.android.common.utility.extension.visible
import com.ss.android.common.utility.utils.TimeUtils
import com.ss.android.common.utility.utils.getScreenWidth
import com.ss.android.infrastructure.storage.CommonSP
import com.ss.android.ui_standard.standardColor
import com.yanzhenjie.recyclerview.SwipeMenuLayout
import feed.list.ExposableHolder
import fontsupport.FontLoader
import logging.AppLog
import history.item.GalroTroContentView
import history.item.GalroTroItem
import feed.holder.BaseViewHolder
import writing.summary.WritingSummaryItem

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.json.JSONObject

/**
 * Recycled holder for history rows; it also takes part in exposure tracking through
 * ExposableHolder, exposing its whole itemView and reporting statusType 15 as a countdown.
 */
class HistoryItemViewHolder(val rootView: View) :
    BaseViewHolder<HistoryListItem<*>>(rootView), ExposableHolder {

    /**
     * Localized month entries, indexed by Calendar.MONTH (0 to 11) in bindTime and used there as
     * format strings that take the day of month.
     */
    val monthNames: Array<String>

    /**
     * Cache from view id to the view found under itemView, filled lazily by findItemView and kept
     * for the holder's lifetime.
     */
    private val itemViews = mutableMapOf<Int, View?>()

    init {
        monthNames = appContext.resources.getStringArray(R.array.infrastructure_months) ?: emptyArray()
    }

    /**
     * Looks up a view by id, first in the cache and then in itemView. Only a non-null result is
     * stored, so a missing id is searched again on every call. The cast to T is unchecked and
     * falls back to null through as?.
     */
    private fun <T : View> findItemView(viewId: Int): T? {
        val view = itemViews[viewId]

        if (view == null) {
            return itemView.findViewById<T>(viewId)?.apply {
                itemViews[viewId] = this
            }
        }

        return view as? T
    }

    /**
     * Dispatches on the item's runtime kind. A null item leaves the row unchanged, and payloads
     * are not read, so a partial update redraws the same fields as a full bind.
     */
    override fun bindWithPayloads(data: HistoryListItem<*>?, payloads: MutableList<Any>) {
        val historyListItem = data ?: return

        when (val item: HistoryItem = historyListItem.data) {
            is HistoryQuestionWrapper -> {
                // The question layout is inflated only when the container is empty, so a recycled
                // holder that already has content reuses the inflated views instead of stacking a
                // second copy.
                if (findItemView<FrameLayout>(R.id.cl_answer)?.childCount == 0) {
                    val inflateView = LayoutInflater.from(this.context).inflate(R.layout.history_list_question_content, null)
                    findItemView<FrameLayout>(R.id.cl_answer)?.addView(inflateView)
                }
                bindTime(historyListItem)
                // A text stem shows the text block and hides the image card; an image stem does
                // the reverse and sizes the image from the cover's dimensions.
                when (val stem: HistoryQuestionWrapper.Stem = item.stem) {
                    is HistoryQuestionWrapper.Stem.TextStem -> {
                        findItemView<CardView>(R.id.cv_answer)!!.gone()
                        findItemView<LinearLayout>(R.id.textAnswer)!!.visible()
                        findItemView<GTextView>(R.id.textAnswerContent)!!.text =
                            stem.text
                    }
                    is HistoryQuestionWrapper.Stem.ImageStem -> {
                        findItemView<CardView>(R.id.cv_answer)!!.visible()
                        findItemView<LinearLayout>(R.id.textAnswer)!!.gone()

                        val coverImage: Model_Common.Image? = item.coverImage

                        // With no cover image the view is given an empty URI so a recycled holder
                        // does not keep the previous row's picture.
                        if (coverImage == null) {
                            findItemView<SimpleDraweeView>(R.id.sdv_answer)!!.setImageURI("")
                        } else {
                            this.context?.apply {
                                findItemView<SimpleDraweeView>(R.id.sdv_answer)?.layoutParams?.let { layoutParams ->
                                    var imageInfoWidth = coverImage.width
                                    var imageInfoHeight = coverImage.height
                                    // The container width is the screen width minus 52dp. The
                                    // container height is that width divided by 2.625. With a
                                    // 1080px screen at density 3, the width is 1080 - 156.5 =
                                    // 923.5, stored as 923, and the height is 923 / 2.625 = 351.
                                    val screenWidth = getScreenWidth(this)
                                    // Screen width minus 52dp of horizontal spacing
                                    var screenSmallEdge =
                                        (screenWidth - (resources.displayMetrics.density * 52.0f + 0.5f)).toInt()
                                    var screenLargeEdge = (screenSmallEdge / 2.625).toInt()
                                    AppLog.d("tosImage_HistoryItemViewHolder", "coverImage = $imageInfoWidth * $imageInfoHeight ,container = $screenSmallEdge * $screenLargeEdge ")
                                    // Missing or non-positive image dimensions are replaced with
                                    // the container size, so the two aspect ratios match and the
                                    // container size is used unchanged.
                                    if (imageInfoWidth <= 0 || imageInfoHeight <= 0) {
                                        AppLog.d("tosImage_HistoryItemViewHolder", "imageInfoWidth  <= 0 ||  imageInfoHeight <= 0")
                                        imageInfoWidth = screenSmallEdge
                                        imageInfoHeight = screenLargeEdge
                                    }
                                    // The image is fitted into the container: a wider image keeps
                                    // the full width and shrinks the height, and a taller image
                                    // keeps the full height and shrinks the width. With the 923 x
                                    // 351 container, a 2000 x 500 image (ratio 4) becomes 923 x
                                    // 230, and a 600 x 800 image (ratio 0.75) becomes 263 x 351.
                                    val ratio = screenSmallEdge.toFloat() / screenLargeEdge
                                    val imageRatio = imageInfoWidth.toFloat() / imageInfoHeight
                                    if (imageRatio > ratio) {
                                        screenLargeEdge = (screenSmallEdge / imageRatio).toInt()
                                        AppLog.d("tosImage_HistoryItemViewHolder", "case 1 : $screenSmallEdge * $screenLargeEdge")
                                    } else if (!(imageRatio < ratio)) {
                                        AppLog.d("tosImage_HistoryItemViewHolder", "case 3")
                                    } else {
                                        screenSmallEdge = (screenLargeEdge * imageRatio).toInt()
                                        AppLog.d("tosImage_HistoryItemViewHolder", "case 2 : $screenSmallEdge * $screenLargeEdge")
                                    }
                                    // screenLargeEdge ends up as the height and screenSmallEdge as
                                    // the width.
                                    layoutParams.height = screenLargeEdge
                                    layoutParams.width = screenSmallEdge
                                    val imageWidth: Int = layoutParams.width
                                    val imageHeight: Int = layoutParams.height
                                    // A query parameter is_sensitive equal to "1" on the item's
                                    // jump URL makes the foreground image load blurred like the
                                    // background.
                                    val isSensitive = android.net.Uri.parse(item.jumpUrl)
                                        .getQueryParameter("is_sensitive") == "1"
                                    // The image is requested at the computed view size with the
                                    // cover's URL list and templates. Nothing below runs when the
                                    // cover has no uri.
                                    coverImage.uri?.let {
                                        TosImage(
                                            it,
                                            width = imageWidth,
                                            height = imageHeight,
                                            urls = coverImage.urlList ?: emptyList(),
                                            templates = coverImage.templates ?: emptyMap(),
                                            tosMode = "ScaleV1"
                                        )
                                    }?.let {
                                        // A blurred copy of the same image fills the background
                                        // view, with a semi-transparent white layer at 20% alpha.
                                        findItemView<SimpleDraweeView>(R.id.sdv_answer_bg_white)!!.alpha =
                                            0.2f
                                        FrescoUtils.loadBlurImage(
                                            findItemView<SimpleDraweeView>(R.id.sdv_answer_bg)!!,
                                            it.getAspectRatio(imageWidth),
                                            20,
                                            1
                                        )
                                        if (isSensitive) {
                                            FrescoUtils.loadBlurImage(
                                                findItemView<SimpleDraweeView>(R.id.sdv_answer)!!,
                                                it.getAspectRatio(imageWidth),
                                                20,
                                                1
                                            )
                                        } else {
                                            findItemView<SimpleDraweeView>(R.id.sdv_answer)!!.setImageURI(
                                                it.getAspectRatio(imageWidth)
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Group membership is read once from the stored configuration. It hides the
                // restored-use label's companion icons below and decides whether the refund icon
                // for points or equity packages is shown.
                val isUserRealTutorGroupV1 = isRealTutorGroupV1(CommonSP.getAbConfig())
                findItemView<GTextView>(R.id.tv_use_restored)!!.isGone =
                    !item.shouldShowRestoredUseLabel(isUserRealTutorGroupV1)
                // With no status format, only the restored label can occupy the top bar, so the
                // bar's visibility copies that label's.
                val statusFormat = item.statusFormat
                if (statusFormat == null) {
                    findItemView<GTextView>(R.id.tv_status)!!.gone()
                    findItemView<ImageView>(R.id.iv_refund)!!.gone()
                    findItemView<RelativeLayout>(R.id.item_top_layout)!!.isGone =
                        findItemView<GTextView>(R.id.tv_use_restored)!!.isGone
                } else {
                    // The eight corner radii are x/y pairs for top-left, top-right, bottom-right
                    // and bottom-left, so only the bottom-right corner is rounded by 12dp.
                    val bg = GradientDrawable()
                    bg.cornerRadii = floatArrayOf(
                        0.0f,
                        0.0f,
                        0.0f,
                        0.0f,
                        UIUtils.dp2px(BaseApplication.getApp(), 12f),
                        UIUtils.dp2px(BaseApplication.getApp(), 12f),
                        0.0f,
                        0.0f
                    )
                    // A color string that fails to parse, including a null one, makes parseColor
                    // throw. runCatching turns that into null, so the standard green is used
                    // instead.
                    bg.setColor(
                        runCatching { Color.parseColor(statusFormat.backgroundColor) }.getOrNull() ?: standardColor(
                            R.color.ui_standard_color_00C494
                        )
                    )
                    findItemView<GTextView>(R.id.tv_status)!!.background = bg

                    // The same fallback applies to the text color, which defaults to white.
                    val textColor = runCatching { Color.parseColor(statusFormat.textColor) }.getOrNull() ?: standardColor(
                        R.color.ui_standard_color_white)
                    findItemView<GTextView>(R.id.tv_status)!!.setTextColor(textColor)

                    // The status type picks the tip text stored on the list item for deletion.
                    // Types not listed fall to the connection-unstable string. The item's
                    // deletable flag is stored with it, and bindDeleteMode reads it as
                    // canDelStatus.
                    when (statusFormat.statusType) {
                        2 -> context.getString(R.string.flutter_del_tips_inviting)
                        3 -> context.getString(R.string.flutter_del_tips_solving)
                        8 -> context.getString(R.string.flutter_del_tips_reviewing)
                        15 -> R.string.remove_question_failed.resString()
                        else ->
                            context.getString(R.string.gauth_tutor_connection_unstable)
                    }.also {
                        historyListItem.delTips = it
                        historyListItem.canDelStatus = item.deletable
                    }

                    // bindStatus must run after tv_use_restored's visibility is set above, because
                    // it hides the status whenever that label is shown.
                    item.statusFormat?.let { bindStatus(it) }

                    // The refund icon depends on the list item's refund type. The point and
                    // equity-package icon is hidden for users in the v1 group, while the ticket
                    // icon is always shown.
                    when (historyListItem.refundType) {
                        RefundType.POINT,
                        RefundType.EQUITY_PKG -> {
                            findItemView<ImageView>(R.id.iv_refund)!!.setImageResource(R.drawable.history_refund_point_icon)
                            findItemView<ImageView>(R.id.iv_refund)!!.run {
                                if (!isUserRealTutorGroupV1) {
                                    visible()
                                } else {
                                    gone()
                                }
                            }
                        }
                        RefundType.TICKET -> {
                            findItemView<ImageView>(R.id.iv_refund)!!.setImageResource(R.drawable.history_refund_ticket_icon)
                            findItemView<ImageView>(R.id.iv_refund)!!.visible()
                        }
                        else -> {
                            findItemView<ImageView>(R.id.iv_refund)!!.gone()
                        }
                    }

                    // Checked after bindStatus and the refund step, since both can hide their
                    // views. The top bar is shown if any one of its three children is visible.
                    if (findItemView<ImageView>(R.id.iv_refund)!!.isGone &&
                        findItemView<GTextView>(R.id.tv_status)!!.isGone &&
                        findItemView<GTextView>(R.id.tv_use_restored)!!.isGone
                    ) {
                        findItemView<RelativeLayout>(R.id.item_top_layout)!!.gone()
                    } else {
                        findItemView<RelativeLayout>(R.id.item_top_layout)!!.visible()
                    }
                }

                // The bottom bar shows a service label. Its tag icon and disabled text color
                // depend on whether the solution types include the crowd-solution type.
                if (!historyListItem.isShowBottomBar) {
                    findItemView<LinearLayout>(R.id.rl_history_bottom)!!.gone()
                } else {
                    findItemView<LinearLayout>(R.id.rl_history_bottom)!!.visible()
                    val containSolutionTypeList = item.containSolutionTypeList
                    if (!containSolutionTypeList.isNullOrEmpty() && containSolutionTypeList.contains(
                            HistoryItemType.HISTORY_ITEM_TYPE_CROWD_SOLUTION.value
                        )
                    ) {
                        // For crowd solutions the VIP icon is visible only outside the v1 group.
                        findItemView<ImageView>(R.id.icon_vip_service_tag)!!.isGone =
                            isRealTutorGroupV1(CommonSP.getAbConfig())
                        findItemView<GTextView>(R.id.tv_service_tag)?.run {
                            setDisableTextColor(
                                ContextSupport.ColorLoader.getColor(
                                    this@HistoryItemViewHolder.rootView.context,
                                    R.color.ehi_ui_color_plus4
                                )
                            )
                        }
                    } else {
                        findItemView<ImageView>(R.id.icon_vip_service_tag)!!.isGone = true
                        findItemView<GTextView>(R.id.tv_service_tag)?.run {
                            setDisableTextColor(
                                ContextSupport.ColorLoader.getColor(
                                    this@HistoryItemViewHolder.rootView.context,
                                    R.color.ui_standard_color_grey_text6
                                )
                            )
                        }
                    }
                    findItemView<TextView>(R.id.tv_service_tag)?.apply {
                        val typeList: List<Int>? = item.containSolutionTypeList
                        // For a QUESTION item the label is built from the type list in order. Each
                        // crowd-solution entry appends the expert text, joined by " & ". A
                        // question entry replaces everything gathered so far with the
                        // solving-status text. So [crowd, question] yields only the solving text,
                        // while [question, crowd] yields "solving & expert".
                        val questionTypeText = when (item.questionType) {
                            QuestionType.QUESTION -> {
                                var questionTypeText = ""
                                if (!typeList.isNullOrEmpty()) {
                                    typeList.forEach {
                                        when {
                                            it == HistoryItemType.HISTORY_ITEM_TYPE_CROWD_SOLUTION.value -> {
                                                if (questionTypeText.isNotEmpty()) {
                                                    questionTypeText += " & "
                                                }
                                                questionTypeText += R.string.history_expert_service.resString()
                                            }
                                            it == HistoryItemType.HISTORY_ITEM_TYPE_QUESTION.value -> {
                                                questionTypeText =
                                                    R.string.History_solving_status_2.resString()
                                            }
                                        }
                                    }
                                    // A non-empty list with no matching types still gets the
                                    // solving text, while a null or empty list leaves the label
                                    // empty.
                                    if (questionTypeText.isEmpty()) {
                                        questionTypeText = R.string.History_solving_status_2.resString()
                                    }
                                }
                                questionTypeText
                            }
                            QuestionType.SEARCH -> {
                                R.string.common_search_result.resString()
                            }
                            QuestionType.REVIEW -> {
                                R.string.Study.resString()
                            }
                        }
                        text = questionTypeText
                    }
                }

                if (historyListItem.isUnread) {
                    findItemView<ImageView>(R.id.iv_unRead)?.visible()
                } else {
                    findItemView<ImageView>(R.id.iv_unRead)?.gone()
                }
                // Swipe setup runs after bindTime so that it sees the time header's current
                // visibility when choosing the action padding.
                bindSwipeMenu(item)
                // Only the feedback history page shows the selection checkbox and a selected or
                // unselected card background; other pages show the load-more arrow in its place.
                if (historyListItem.fromPage != HistoryListItemScene.FeedbackHistoryPage) {
                    findItemView<ImageView>(R.id.iv_checked)!!.invisible()
                    findItemView<ImageView>(R.id.icon_load_more)!!.visible()
                } else {
                    findItemView<ImageView>(R.id.iv_checked)!!.visible()
                    findItemView<ImageView>(R.id.icon_load_more)!!.invisible()
                    if (historyListItem.isSelectedInFeedback) {
                        findItemView<FrameLayout>(R.id.cl_answer)!!.background =
                            context.drawable(R.drawable.history_item_select_bg)
                        findItemView<ImageView>(R.id.iv_checked)!!.setImageResource(R.drawable.history_item_checkbox_checked_feedback)
                    } else {
                        findItemView<FrameLayout>(R.id.cl_answer)!!.background =
                            context.drawable(R.drawable.history_item_bg)
                        findItemView<ImageView>(R.id.iv_checked)!!.setImageResource(R.drawable.history_item_checkbox_unchecked_feedback)
                    }

                }
                // Runs last because it sets the root click listener and shifts views that the
                // branches above have just laid out.
                bindDeleteMode(historyListItem, item)
            }
            is WritingSummaryItem -> {
                // The writing widget is created once for an empty container. Otherwise the result
                // of m0_2.a on the container is cast, and a failed cast leaves contentView null so
                // the content step is skipped.
                val contentView = if (findItemView<FrameLayout>(R.id.cl_answer)?.childCount == 0) {
                    val widget = WritingContentWidget(context)
                    findItemView<FrameLayout>(R.id.cl_answer)?.addView(widget)
                    widget
                } else {
                    findItemView<FrameLayout>(R.id.cl_answer)?.let { m0_2.a(it) } as? WritingContentWidget
                }
                if (contentView != null) {
                    val summary = item.summary

                    // The usage icon and name are only updated when a usage is present, so a
                    // recycled widget keeps the previous values otherwise.
                    if (summary != null) {
                        val usage = summary.usage
                        if (usage != null) {
                            contentView.usageIcon.setImageURI(usage.usageIcon)
                            contentView.usageName.text = usage.usageName
                        }
                    }

                    // Text is hidden when the summary or its text is null or empty.
                    contentView.content.text = summary?.text ?: ""
                    contentView.content.setShown(!summary?.text.isNullOrEmpty())
                    // Only the first resource of the summary is shown; with none, the resource row
                    // is hidden.
                    val resource = summary?.resources?.firstOrNull()
                    if (resource != null) {
                        contentView.resourceLayout.visible()
                        if (resource.resourceType == 1) {
                            contentView.resourceSdv.setImageURI(resource.resourceUrl)

                            val hierarchy = contentView.resourceSdv.hierarchy
                            val roundingParams =
                                RoundingParams.fromCornersRadius(UIUtils.dp2px(BaseApplication.getApp(), 6f))
                            val borderColor = R.color.ui_standard_color_grey_text1_A10.resColor()
                            roundingParams.d(UIUtils.dp2px(BaseApplication.getApp(), 1f), borderColor)

                            hierarchy.t(roundingParams)
                            contentView.resourceTitle.text = R.string.writing_history_writing_resource_image.resString()
                        } else {
                            contentView.resourceSdv.setImageURI(Uri.parse("res://${BaseApplication.getApp().packageName}/${R.drawable.writing_draft_card_icon}").toString())
                            contentView.resourceSdv.hierarchy.t(null)
                            contentView.resourceTitle.text = resource.resourceName
                        }
                    } else {
                        contentView.resourceLayout.gone()
                    }
                }

                bindTime(historyListItem)
                bindSwipeMenu(item)
                bindDeleteMode(historyListItem, item)
                // Writing and GalroTro rows never show the feedback checkbox.
                findItemView<ImageView>(R.id.iv_checked)?.invisible()
            }
            is GalroTroItem -> {
                // Same reuse rule as the writing branch: create the content view for an empty
                // container, otherwise cast the existing one and skip when the cast fails.
                val converterView: GalroTroContentView? = if (findItemView<FrameLayout>(R.id.cl_answer)?.childCount == 0) {
                    val contentView = GalroTroContentView(context)
                    findItemView<FrameLayout>(R.id.cl_answer)?.addView(contentView)
                    contentView
                } else {
                    findItemView<FrameLayout>(R.id.cl_answer)?.let { m0_2.a(it) } as? GalroTroContentView
                }

                converterView?.let {
                    item.converter?.let {
                        converterView.thumbnail.setImageURI(it.converImgURL)
                        converterView.title.text = it.title

                        val timeString = run {
                            // createTimestamp is multiplied by 1000 before use as Date
                            // milliseconds.
                            val millis = it.createTimestamp * 1000

                            // The creation time and now are reduced to (year, day of year) pairs,
                            // so the comparison below works on calendar days in the default time
                            // zone.
                            val createTime = Calendar.getInstance().run {
                                time = Date(millis)
                                get(Calendar.YEAR) to get(Calendar.DAY_OF_YEAR)
                            }

                            val now = Calendar.getInstance().run {
                                time = Date(TimeUtils.currentMillis())
                                get(Calendar.YEAR) to get(Calendar.DAY_OF_YEAR)
                            }

                            // The China locale is swapped for the US locale when formatting, and
                            // any other default locale is used as is.
                            val locale = if (Locale.getDefault() == Locale.CHINA) Locale.US else Locale.getDefault()

                            // A different year gives the full date and time, the same year but a
                            // different day gives month, day and time, and the same day gives only
                            // the time.
                            when {
                                now.first != createTime.first -> {
                                    SimpleDateFormat("yyyy.MM.dd HH:mm", locale).format(Date(millis))
                                }
                                now.second != createTime.second -> {
                                    SimpleDateFormat("MM.dd HH:mm", locale).format(Date(millis))
                                }
                                else -> {
                                    SimpleDateFormat("HH:mm", locale).format(Date(millis))
                                }
                            }
                        }

                        converterView.date.text = timeString
                    }
                }

                bindTime(historyListItem)
                bindSwipeMenu(item)
                bindDeleteMode(historyListItem, item)
                findItemView<ImageView>(R.id.iv_checked)?.invisible()
            }
        }
    }

    /**
     * Shows or hides the date header from isShowTime. A zero updateTime shows "-" instead of a
     * date.
     */
    fun bindTime(historyListItem: HistoryListItem<*>) {
        if (historyListItem.isShowTime) {
            findItemView<LinearLayout>(R.id.ll_time)!!.isVisible = true
            val updateTime: Long = historyListItem.data.updateTime
            if (updateTime == 0L) {
                findItemView<GTextView>(R.id.tv_time_month)!!.text = "-"
            } else {
                val calNow = Calendar.getInstance()
                val calCreatedAt = Calendar.getInstance()
                // updateTime is divided by 1,000,000 before being set as the calendar's
                // milliseconds.
                calCreatedAt.timeInMillis = updateTime / 1000000
                val year: Int = calCreatedAt[Calendar.YEAR]
                val month: Int = calCreatedAt[Calendar.MONTH]
                val createdMonth: String = monthNames[month]
                val createdDay: Int = calCreatedAt[Calendar.DATE]
                // The month entry is the format string and the day is its argument. The day digits
                // are then styled with a grey color and the bold font through spannableString.
                val timeText: String = String.format(createdMonth, createdDay)
                val contentString: SpannableString = timeText.spannableString(
                    createdDay.toString(),
                    R.color.ui_standard_color_grey_text4,
                    true,
                    FontLoader.getFont(context, R.font.ehi_ui_roboto_bold)
                )
                findItemView<GTextView>(R.id.tv_time_month)!!.text = contentString
                // Prefix the year when it is not the current one
                if (calNow[Calendar.YEAR] != year) {
                    findItemView<GTextView>(R.id.tv_time_month)!!.text = TextUtils.concat("$year.", contentString)
                }
            }
        } else {
            findItemView<LinearLayout>(R.id.ll_time)!!.isGone = true
        }
    }

    /**
     * Fills tv_status either with a live countdown or with the status's exampleTag. Nothing is
     * shown while the restored-use label is visible.
     */
    fun bindStatus(statusFormat: MODEL_QUESTION.StatusFormat) {
        val restoredLabelVisible = !findItemView<GTextView>(R.id.tv_use_restored)!!.isGone
        if (restoredLabelVisible) {
            findItemView<GTextView>(R.id.tv_status)!!.gone()
            return
        }
        // The countdown branch needs statusType 15 and at least one second left before
        // statusEndTime, both measured in seconds.
        if ((statusFormat.statusType == 15) && statusFormat.statusEndTime - TimeUtils.currentSeconds() >= 1L) {
            // Formats seconds as mm, nn and ss, where mm = seconds / 3600, nn = minutes within the
            // hour and ss = seconds within the minute. mm is left out when zero. For 3725 seconds
            // this gives "01:02:05", and for 125 seconds it gives "02:05".
            val countBackText = { timeInSec: Long ->
                val ss = timeInSec % 60
                val mm = timeInSec / 60 / 60
                val nn = timeInSec / 60 % 60
                val countBackStringBuilder = StringBuilder()
                if (mm >= 10) countBackStringBuilder.append("$mm:")
                else if (mm > 0) countBackStringBuilder.append("0$mm:")
                if (nn >= 10) countBackStringBuilder.append("$nn:")
                else if (nn >= 0) countBackStringBuilder.append("0$nn:") else countBackStringBuilder.append("00:")
                if (ss >= 10) {
                    countBackStringBuilder.append(ss.toString())
                } else if (ss >= 0) {
                    countBackStringBuilder.append("0$ss")
                } else {
                    countBackStringBuilder.append("00")
                }
                countBackStringBuilder.toString()
            }
            findItemView<GTextView>(R.id.tv_status)?.let { view ->
                view.visible()
                view.setTextStyle(TextStyle.P2_regular)
                view.gravity = Gravity.CENTER_HORIZONTAL
                val cdStartTime = TimeUtils.currentSeconds()
                val cdEndTime = statusFormat.statusEndTime
                val view2: GTextView = findItemView(R.id.tv_status)!!
                val intervalTime = cdEndTime - cdStartTime // total second
                // 具有实时性的支持时间字符串
                val dynamicContent = countBackText(if (intervalTime > 0) intervalTime else 0)

                // 静态字符串
                val statusText = R.string.reask_reupload_in_time.resString()
                // The dynamic text replaces the first "%s" of the template, and the span below
                // makes just that part bold. The bounds checks skip the span when the template has
                // no "%s".
                val staticContentStartIndex = statusText.indexOf("%s")
                val timerText = statusText.replace("%s", dynamicContent)
                val contentString = SpannableString(timerText)
                if ((staticContentStartIndex >= 0) &&
                    (staticContentStartIndex < timerText.length)
                ) {
                    if ((staticContentStartIndex + dynamicContent.length) <= timerText.length) {
                        contentString.setSpan(
                            StyleSpan(Typeface.BOLD),
                            staticContentStartIndex,
                            staticContentStartIndex + dynamicContent.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }

                // Size the view for the widest text the countdown can show
                val maxCharBackString = statusText.replace(
                    "%s",
                    if (intervalTime > 3599L) "00:00:00" else "00:00"
                )
                val maxCharWidth = view2.paint.measureText(maxCharBackString).toInt()
                // The width is the measured text plus 10dp on each side. The horizontal padding is
                // set to zero because that space is already inside the fixed width, and the text
                // is centred.
                val statusWidth = maxCharWidth + UIUtils.dp2px(BaseApplication.getApp(), 10f).toInt() * 2
                view2.maxLines = 1
                view2.setPadding(0, view2.paddingTop, 0, view2.paddingBottom)
                view2.updateLayoutParams { width = statusWidth }
                view.text = contentString
            }
        } else {
            // The non-countdown branch undoes the countdown's fixed width, centring and zero
            // padding, since the same view may have shown a countdown before recycling.
            val tipContent = statusFormat.exampleTag ?: ""
            findItemView<GTextView>(R.id.tv_status)?.let { view ->
                view.updateLayoutParams { width = ViewGroup.LayoutParams.WRAP_CONTENT }
                view.gravity = Gravity.NO_GRAVITY
                val horizontalPadding = UIUtils.dp2px(BaseApplication.getApp(), 10f).toInt()
                view.setPadding(horizontalPadding, view.paddingTop, horizontalPadding, view.paddingBottom)
                view.setTextStyle(TextStyle.P2_semi_bold)
                if (tipContent.isEmpty()) {
                    view.gone()
                } else {
                    view.visible()
                    view.text = tipContent
                }
            }
        }
    }

    /**
     * Adjusts the swipe menu that wraps this row. This only applies when the root view's
     * grandparent is a SwipeMenuLayout; otherwise the method returns at once.
     */
    fun bindSwipeMenu(historyItem: HistoryItem) {
        var swipeActionTopPadding = 0
        val swipeLayout = rootView.parent?.parent as? SwipeMenuLayout ?: return

        val swipeActionContainer = swipeLayout.findViewById<ViewGroup>(R.id.swipe_right)
        if (swipeActionContainer != null) {

            // The right-side action container is padded down 34dp while the time header is shown,
            // so the actions start below the header rather than level with it.
            swipeActionTopPadding =
                if (findItemView<LinearLayout>(R.id.ll_time)?.isShowing() == true) {
                    UIUtils.dp2px(BaseApplication.getApp(), 34f).toInt()
                } else {
                    0
                }
            swipeActionContainer.setPadding(0, swipeActionTopPadding, 0, 0)
        }

        // The delete button is expected as the first child of the container's first child. Any
        // other structure leaves it null and its layout params untouched.
        val deleteButton = swipeActionContainer
            ?.getChildAt(0)
            ?.let { it as? ViewGroup }
            ?.getChildAt(0)
            ?.let { it as? ImageView }

        // The cast to LinearLayout.LayoutParams throws if the button's parent is another layout.
        // Reassigning the params afterwards triggers a new layout pass.
        if (deleteButton != null) {
            (deleteButton.layoutParams as LinearLayout.LayoutParams).apply {
                gravity = Gravity.NO_GRAVITY
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }.also {
                deleteButton.layoutParams = it
            }
        }

        // A new scroll listener bound to this item is set on every bind, replacing the one from
        // the previously bound item.
        swipeLayout.setOnScrollChangeListener(HistorySwipeScrollListener(historyItem))
    }

    /**
     * Rebuilds only the status, so a countdown reflects the current clock each time the row is
     * shown.
     */
    override fun onShow() {
        val historyListItem = item ?: return
        val questionWrapper = historyListItem.data ?: return
        questionWrapper.statusFormat?.let {
            bindStatus(it)
        }
    }

    override fun getExposableView(): View = itemView

    /**
     * Only statusType 15 is reported as a countdown, whether or not time remains.
     */
    override fun isCountdown(): Boolean {
        val historyListItem = item ?: return false
        val questionWrapper = historyListItem.data ?: return false
        return (questionWrapper.statusFormat?.statusType == 15)
    }
    /**
     * Switches the row between normal and multi-delete layout. It also installs the root click
     * listener that matches the current mode.
     */
    fun bindDeleteMode(historyItem: HistoryListItem<*>, data: HistoryItem) {
        val rootLp: ViewGroup.MarginLayoutParams? =
            rootView.layoutParams as? ViewGroup.MarginLayoutParams
        if (rootLp != null) {
            rootLp.width = ViewGroup.LayoutParams.MATCH_PARENT
            // In delete mode the left margin is 20dp and the right margin is zero; otherwise both
            // sides get 15dp.
            if (historyItem.isDeleting) {
                rootLp.setMargins(UIUtils.dp2px(BaseApplication.getApp(), 20f).toInt(), 0, 0, 0)
            } else {
                rootLp.setMargins(
                    UIUtils.dp2px(BaseApplication.getApp(), 15f).toInt(),
                    0,
                    UIUtils.dp2px(BaseApplication.getApp(), 15f).toInt(),
                    0
                )
            }
        }
        rootView.layoutParams = rootLp

        if (historyItem.isDeleting) {
            // Content, time header and disable overlay are shifted 40dp to the right to make room
            // for the checkbox inside rl_del_root.
            findItemView<FrameLayout>(R.id.cl_answer)!!.x = UIUtils.dp2px(BaseApplication.getApp(), 40f).toInt().toFloat()
            findItemView<LinearLayout>(R.id.ll_time)!!.x = UIUtils.dp2px(BaseApplication.getApp(), 40f).toInt().toFloat()
            findItemView<View>(R.id.v_history_item_disable_del)!!.x = UIUtils.dp2px(BaseApplication.getApp(), 40f).toInt().toFloat()
            val rlDelRoot = findItemView<RelativeLayout>(R.id.rl_del_root)!!
            rlDelRoot.visible()
            // Deletable rows show a checked or unchecked box from isChecked. Non-deletable rows
            // show a disabled box and the overlay, from canDelStatus set during the question bind.
            if (historyItem.canDelStatus) {
                findItemView<View>(R.id.v_history_item_disable_del)!!.gone()
                if (historyItem.isChecked) {
                    findItemView<ImageView>(R.id.iv_del_icon)!!.setImageResource(R.drawable.history_item_checkbox_checked)
                } else {
                    findItemView<ImageView>(R.id.iv_del_icon)!!.setImageResource(R.drawable.history_item_checkbox_uncheck)
                }
            } else {
                findItemView<View>(R.id.v_history_item_disable_del)!!.visible()
                findItemView<ImageView>(R.id.iv_del_icon)!!.setImageResource(R.drawable.history_item_checkbox_uncheck_disable)
            }

            rootView.setOnClickListener(HistoryDeleteClickListener(this, historyItem, data))
        } else {
            // Leaving delete mode moves the content and time header back to x = 0 and hides the
            // checkbox area and overlay.
            findItemView<FrameLayout>(R.id.cl_answer)!!.x = 0f
            findItemView<LinearLayout>(R.id.ll_time)!!.x = 0f
            findItemView<RelativeLayout>(R.id.rl_del_root)!!.gone()
            findItemView<View>(R.id.v_history_item_disable_del)!!.gone()
            rootView.setOnClickListener(HistoryItemClickListener(this, historyItem, data))
        }
    }

    companion object {
        @JvmStatic
        fun isRealTutorGroupV1(abConfig: String?): Boolean {
            return runCatching {
                val realTutorABTest = JSONObject(abConfig).optString("home_real_tutor_abtest")
                val jsonObjectReal = JSONObject(realTutorABTest)
                    .optJSONObject("home_real_tutor_abtest")

                jsonObjectReal?.optString("group_name") == "v1"
            }.getOrDefault(false)
        }
    }
}
