/*
 * Comment panel of the rating dialog: bindDialog looks up its child views, attaches a text
 * watcher, limits input to 1000 characters and wires the close and submit buttons to the dialog.
 * Submitting posts the text plus the chosen star to a feedback path on the debug service's host,
 * records the rating and dismisses the dialog without waiting for the reply. As a keyboard state
 * listener it lifts the bottom bar above the soft keyboard and scrolls the editor back to the top
 * when the keyboard closes. setStarCount stores a zero-based star index and repaints the star row.
 */
package com.ss.android.business.appscore.layout

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.ScrollView
import com.renvenia.android.h.intelligence.R
import app.base.common.business.score.TrackerHolder
import app.base.common.business.score.layout.CommentTextWatcher
import app.base.common.business.score.layout.StoreScoreLayoutBinder
import com.renvenia.android.h.intelligence.R as UtilityR
import app.base.common.view.ViewUtils
import app.net.rpc.RpcLoader
import app.net.rpc.service.RpcService
import com.bytedance.common.utility.UIUtils
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback
import com.ss.android.business.appscore.StoreScoreGuideDialog
import com.ss.android.business.appscore.util.SoftKeyboardStateHelper
import com.ss.android.business.appscore.view.StarsView
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.service.debug.IDebugService

public class StoreScoreCommentLayout public constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : RelativeLayout(context, attrs, defStyleAttr),
    StoreScoreLayoutBinder,
    SoftKeyboardStateHelper.SoftKeyboardStateListener {

    private var submitView: View? = null

    private var commentEdit: EditText? = null

    private var commentCloseView: View? = null

    private var scrollView: ScrollView? = null

    private var bottomLayout: ViewGroup? = null

    private var limitedTipView: View? = null

    private var starLayout: ViewGroup? = null

    /**
     * Zero-based index of the selected star: setStarCount highlights children 0 through starCount
     * and postFeedback reports starCount + 1.
     */
    private var starCount = 0

    private var commentWatcher: CommentTextWatcher? = null

    /**
     * Inflated into this layout at construction, so every lookup in bindDialog goes through it.
     */
    private val rootView = View.inflate(context, R.layout.store_score_comment_layout, this)

    private val feedbackPath = "/feedback/2/post_message/?appkey=APP_KEY_PLACEHOLDER"

    @JvmOverloads
    public constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    init {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    public override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
        bottomLayout?.let {
            // A bar that has not been laid out yet reports 0, so it is measured unconstrained
            // first; the bottom margin then becomes keyboard height minus bar height, e.g. 800 -
            // 120 = 680 px, and goes negative if the bar is taller than the keyboard.
            if (it.measuredHeight == 0) {
                it.measure(0, 0)
            }
            ViewUtils.setMarginBottom(it, keyboardHeightInPx - it.measuredHeight)
        }
    }

    public override fun onSoftKeyboardClosed() {
        // Posting runs the scroll-to-top after this method returns, so it follows the margin reset
        // below.
        scrollView?.post(object: Runnable {
            override fun run() {
                scrollView?.smoothScrollTo(0, 0)
            }
        })
        bottomLayout?.let {
            ViewUtils.setMarginBottom(it, 0)
        }
    }

    public override fun bindDialog(dialog: StoreScoreGuideDialog?) {
        rootView.findViewById<View>(R.id.tvStarClose)

        val closeView = rootView.findViewById<View>(R.id.tvCommentClose)
        commentCloseView = closeView

        commentEdit = rootView.findViewById(R.id.editComment)
        scrollView = rootView.findViewById(R.id.scrollEditComment)
        bottomLayout = rootView.findViewById(R.id.bottomLayout)

        val submitCommentView = rootView.findViewById<View>(R.id.tvCommentSubmit)
        submitView = submitCommentView

        limitedTipView = rootView.findViewById(R.id.tvLimitedTip)
        starLayout = rootView.findViewById(R.id.layoutCommentStar)

        // Removing the previous watcher first keeps repeated binds, one per dialog show, from
        // stacking watchers on the same field.
        commentWatcher?.let { commentEdit?.removeTextChangedListener(it) }
        commentWatcher = CommentTextWatcher(this).also { commentEdit?.addTextChangedListener(it) }

        // If the value UIUtils.b returns for this context is below 720 dp in pixels (2160.5 at
        // density 3), the comment scroll view's height is fixed at 96 dp, 288 px at density 3.
        if (UIUtils.b(getContext()) < BaseApplication.instance.resources.displayMetrics.density * 720 + 0.5f) {
            scrollView?.let {
                it.layoutParams?.let {
                    it.height = (BaseApplication.instance.resources.displayMetrics.density * 96 + 0.5f).toInt()
                }
            }
        }
        commentEdit?.filters = arrayOf(InputFilter.LengthFilter(1000))

        closeView?.setOnClickListener(DismissClickListener(dialog))
        submitView?.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                // ignore repeated clicks within 500 ms
                var isRepeatedClick = false
                if (v != null) {
                    // The last click time lives in a view tag and is 0 when absent, so the first
                    // click passes; the tag is updated even on ignored clicks, so taps every 400
                    // ms stay ignored until a gap of 500 ms or more.
                    val lastClickTime = v.getTag(UtilityR.id.utility_check_double_time) as? Long ?: 0L
                    val currentTimeMillis = System.currentTimeMillis()
                    v.setTag(UtilityR.id.utility_check_double_time, currentTimeMillis)
                    val interval = currentTimeMillis - lastClickTime
                    if (0L < interval && interval < 500) {
                        isRepeatedClick = true
                    }
                }
                if (isRepeatedClick) {
                    return
                }
                // The post is only started here; the dialog is dismissed right after and
                // FeedbackRpcCallback receives the outcome later.
                submitComment(this@StoreScoreCommentLayout)
                TrackerHolder.Rating.submit()
                dialog?.dismiss()
            }
        })
    }

    private fun postFeedback() {
        val params = HashMap<String, String>()
        // With starCount 2 and text "slow" the content is "[review]·3 star·slow"; if commentEdit
        // is null the text part becomes the string "null".
        val content = StringBuilder("[review]·").append(starCount + 1).append(" star·")
            .append(commentEdit?.text.toString()).toString()
        params["content"] = content
        val url = getFeedBackUrl()
        val callback = FeedbackRpcCallback()
        RpcLoader.getService(RpcService::class.java).post(url, params, callback)
    }

    fun setStarCount(count: Int) {
        starCount = count

        val total = starLayout?.childCount
        // Until bindDialog has found the star row, only the count is stored; every child of the
        // row must be a StarsView or the cast throws.
        total?.let {
            (0 until it).forEach {
                val starView = starLayout?.getChildAt(it) as StarsView
                // Children up to and including count are selected, so count 0 lights one star.
                if (it <= count) {
                    starView.setStarState(StoreScoreStarLayout.selectedState())
                } else {
                    starView.setStarState(StoreScoreStarLayout.normalState())
                }
            }
        }
    }

    private class DismissClickListener(private val dialog: StoreScoreGuideDialog?): OnClickListener {
        override fun onClick(v: View) {
            dialog?.dismiss()
        }

    }

    private class FeedbackRpcCallback: RpcCallback {
        override fun onSuccess(result: Any?) {
            result?.let {
                val resultStr = it as Map<*, *>
            }
        }

        override fun onFailure(e: RpcException) {
        }

    }

    private fun getFeedBackUrl(): String {
        // The host comes from the IDebugService obtained through ClaymoreServiceLoader.b, and
        // feedbackPath is appended directly, so a trailing slash on the host would double up.
        val debugService = ClaymoreServiceLoader.b(IDebugService::class.java)
        val host = debugService.getServerHost()
        return "$host$feedbackPath"
    }

    public companion object {
        @JvmStatic
        fun submitComment(layout: StoreScoreCommentLayout) {
            layout.postFeedback()
        }

    }

}
