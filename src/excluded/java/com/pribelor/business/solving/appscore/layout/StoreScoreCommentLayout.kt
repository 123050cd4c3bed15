/*
 * Shows the comment step of an in-app rating dialog: a row of star views, a text field and close
 * and submit buttons, all inflated from one layout. bindViews must run after construction to look
 * up the child views and wire the listeners. setStarRating then colours the stars and stores the
 * rating that submitFeedback later folds into the posted text. Submitting posts the rating and
 * comment to a feedback URL, marks the app as rated and dismisses the dialog. The soft-keyboard
 * callbacks shift the bottom bar when the keyboard opens and reset the scroll position when it
 * closes.
 */
package com.pribelor.business.solving.appscore.layout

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
import com.appscore.res.R
import com.bytedance.common.utility.UIUtils
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback
import com.pribelor.business.solving.appscore.StoreScoreGuideDialog
import com.pribelor.business.solving.appscore.StoreScoreManager
import com.pribelor.business.solving.appscore.util.SoftKeyboardStateHelper
import com.pribelor.business.solving.appscore.view.StarsView
import com.network.rpc.RpcServiceManager
import com.network.rpc.service.CommonRequestApi
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.service.debug.IDebugService
import com.ui.common.view.ViewUtils

class StoreScoreCommentLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(
    context, attrs, defStyleAttr
), ThemeAwareLayout, SoftKeyboardStateHelper.SoftKeyboardStateListener {
    /**
     * Holds the view returned by inflate, which is this layout itself because the content is
     * attached to it; every lookup in bindViews goes through it.
     */
    private lateinit var rootView: View

    private val feedbackPath = "/feedback/2/post_message/?appkey=YOUR_APP_KEY"
    /**
     * Rebuilt on every read from the serverHost of the service obtained through
     * ClaymoreServiceLoader.b, with feedbackPath appended.
     */
    private val feedBackUrl: String
        get() = ClaymoreServiceLoader.b(IDebugService::class.java)
            .serverHost + feedbackPath

    /**
     * Zero-based index of the last lit star, as set by setStarRating; submitFeedback adds one, so
     * a value of 2 is sent as "3 star".
     */
    private var starRating = 0
    private var closeView: View? = null

    private var submitView: View? = null

    private var commentInput: EditText? = null
    private var scrollView: ScrollView? = null

    private var limitTipView: View? = null

    private var starLayout: ViewGroup? = null
    private var bottomLayout: ViewGroup? = null

    init {
        rootView = inflate(context, R.layout.store_score_comment_layout, this)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun submitFeedback() {
        val params = HashMap<String, Any>()
        val comment = "[review]·${starRating + 1} star·${commentInput?.text}"
        params["content"] = comment
        // The result is not used, and the submit click marks the app rated and dismisses without
        // waiting for it.
        val callback = object : RpcCallback<Map<String, Any>> {
            override fun onSuccess(result: Map<String, Any>?) {
            }

            override fun onFailure(error: RpcException) {
            }
        }
        RpcServiceManager.getService(CommonRequestApi::class.java).post(feedBackUrl, params, callback)
    }

    override fun bindViews(dialog: StoreScoreGuideDialog?) {
        rootView.findViewById<View>(R.id.tvStarClose)

        rootView.findViewById<View>(R.id.tvCommentClose)?.apply {
            closeView = this
        }

        rootView.findViewById<EditText>(R.id.editComment)?.apply {
            commentInput = this
        }

        rootView.findViewById<ScrollView>(R.id.scrollEditComment)?.apply {
            scrollView = this
        }

        rootView.findViewById<ViewGroup>(R.id.bottomLayout)?.apply {
            bottomLayout = this
        }

        rootView.findViewById<View>(R.id.tvCommentSubmit)?.apply {
            submitView = this
            // Order matters here: submitFeedback reads the comment text and rating before the
            // dialog is dismissed.
            ViewUtils.setClickListener(this) {
                submitFeedback()
                StoreScoreManager.markAppRated()
                dialog?.dismiss()
            }
        }

        rootView.findViewById<View>(R.id.tvLimitedTip)?.apply {
            limitTipView = this
        }

        rootView.findViewById<ViewGroup>(R.id.layoutCommentStar)?.apply {
            starLayout = this
        }

        commentInput?.addTextChangedListener(CommentLengthWatcher(this))

        // On short screens the comment area is shrunk to 96dp
        val screenWidth = UIUtils.b(context)
        // 720 dp converted to pixels and rounded by adding 0.5 before truncation; at density 2.0
        // this is 1440.5, so a value of 1080 from UIUtils.b takes the shrink branch.
        val minWidth: Float =
            720 * BaseApplication.instance.resources.displayMetrics.density + 0.5f
        if (screenWidth.toFloat() < minWidth) {
            scrollView?.layoutParams?.also {
                it.height = (96 * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()
            }
        }

        // Caps the comment at 1000 characters, and longer pasted text is cut when it is entered.
        commentInput?.filters = arrayOf(InputFilter.LengthFilter(1000))
        closeView?.setOnClickListener(DismissClickListener(dialog))
    }

    fun setStarRating(rating: Int) {
        this.starRating = rating
        starLayout?.apply {
            val childCount = this.childCount
            for (index in 0 until childCount) {
                // Every child of the star row must be a StarsView, or this cast throws.
                val starView = this.getChildAt(index) as StarsView
                // A star is lit when its index is at most the rating, so rating 0 lights one star
                // and a rating at or past the last index lights them all.
                if (index <= rating) {
                    starView.setColor(StoreScoreStarLayout.selectedStarColor())
                } else {
                    starView.setColor(StoreScoreStarLayout.unselectedStarColor())
                }
            }
        }
    }

    override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
        //key board show
        bottomLayout?.also {
            // A bar that has not been laid out yet reports 0, so it is first measured without
            // constraints to get a height to subtract.
            if (it.measuredHeight == 0) {
                it.measure(
                    MeasureSpec.UNSPECIFIED,
                    MeasureSpec.UNSPECIFIED
                )
            }
            // Example: an 800 px keyboard and a 120 px bar give an offset of 680.
            ViewUtils.setBottomOffset(it, keyboardHeightInPx - it.measuredHeight)
        }
    }

    override fun onSoftKeyboardClosed() {
        //key board hide
        scrollView?.apply {
            //reset the scroll view to top
            this.post {
                // Posting defers the scroll to a later main-thread pass, after this callback
                // returns.
                scrollView?.apply {
                    smoothScrollTo(0, 0)
                }
            }
        }
        bottomLayout?.also {
            // Undoes the offset applied in onSoftKeyboardOpened.
            ViewUtils.setBottomOffset(it, 0)
        }
    }

    class DismissClickListener(private val dialog: StoreScoreGuideDialog?) : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog?.dismiss()
        }
    }


}
