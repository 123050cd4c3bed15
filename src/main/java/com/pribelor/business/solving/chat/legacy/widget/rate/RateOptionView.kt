/*
 * A LinearLayout that collects a rating's reasons: a list of options from RatingOptionProvider
 * shown through one of two adapters, plus an optional free-text reason field that only some
 * accounts can edit. The typed reason is kept as a per-answer draft in the feedback table, with
 * separate positive and negative slots. show reloads the draft, save happens on detach, and submit
 * deletes it. initData must run first, because it sets the lateinit edit views and the cache key
 * that every database path checks. While attached, a keyboard listener shifts the enclosing bottom
 * sheet above the soft keyboard and shrinks the scroller when the sheet would not fit.
 */
package com.pribelor.business.solving.chat.legacy.widget.rate

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.RecyclerView
import logging.AppLogger
import app.base.common.motion.interpolator.bezier.BezierInterpolator
import app.base.common.ui.view.utils.ViewUtils
import app.base.common.widget.anim.CollapseAnimation
import app.base.common.widget.anim.ExpandAnimation
import app.module.solving.chat.legacy.rate.adapter.AlternateRateOptionAdapter
import app.module.solving.chat.legacy.rate.adapter.BaseRateOptionAdapter
import app.module.solving.chat.legacy.rate.adapter.DefaultRateOptionAdapter
import app.module.solving.chat.legacy.rate.adapter.RatingOptionProvider
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.web.utils.KeyboardStateListener
import com.ss.android.business.web.utils.SoftHideKeyBoardUtil
import com.ss.android.ui_standard.textview.FlatButton
import com.ss.android.ui_standard.textview.PasteEditText
import com.ss.android.ui_standard.widgets.MaxHeightScrollView
import com.ss.common.ehiaccount.provider.AccountProvider
import com.ss.android.common.utility.utils.ScreenUtils
import data.feedback.FeedBack
import database.DBUtils
import database.entity.Type
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * The edit views are lateinit and set only in initData, so reading mOtherReasonContent or clicking
 * submit before that throws UninitializedPropertyAccessException.
 */
class RateOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Makes initData run once, so listeners are not bound twice and the adapter is not rebuilt.
     */
    private var initialized = false
    private lateinit var mEtOtherReason: PasteEditText
    private lateinit var mTvOtherReasonTips: TextView

    private var adapter: BaseRateOptionAdapter<*>? = null
    /**
     * Chooses which draft slot is read and written, and keeps the submit button enabled even with
     * no option selected.
     */
    var isPositive: Boolean = false
    private var scrollView: MaxHeightScrollView? = null
    private var softKeyBoardUtil: SoftHideKeyBoardUtil? = null
    /**
     * Last row loaded in show; it is assigned from a background coroutine.
     */
    var feedBack: FeedBack? = null
    /**
     * Lets only the first keyboard-show per keyboard session queue a scroll to the bottom; the
     * hide handler resets it.
     */
    var hasScrollerBottom = false
    /**
     * Touch-down coordinates on the option list, compared on ACTION_UP to detect a tap that moved
     * at most 5 px.
     */
    var xPoint = 0
    var yPoint = 0
    /**
     * Captured once at construction; all the keyboard height math below uses this value.
     */
    private val screenHeight = ScreenUtils.getAppScreenHeight()
    /**
     * Id and description pairs in provider order; only the descriptions go to the adapter, and
     * submit maps the selected descriptions back to these pairs.
     */
    private var options: List<Pair<Int, String>> = emptyList()
    /**
     * String concatenation of solutionId and questionId, so 12 and 34 give "1234"; while it is
     * empty, show skips the restore, submit skips the delete and saveOtherReason skips the write.
     */
    var mCacheKey: String = ""
    /**
     * Lazy, so the account setting is read once per view, on first use.
     */
    private val supportEditOtherReasonLazy = lazy { AccountProvider.isOtherReasonEditEnabled() }

    val mOtherReasonContent: String
        get() = mEtOtherReason.text.toString()

    fun isSupportEditOtherReason(): Boolean {
        return supportEditOtherReasonLazy.value
    }

    // Lifts the bottom sheet above the soft keyboard and shrinks the scroller when it would not fit.
    class KeyboardStateHandler(val rateOptionView: RateOptionView, val bottomSheet: View?) :
        KeyboardStateListener {

        /**
         * A zero height is ignored, and if the scroll view has not been found yet the safe call
         * posts nothing.
         */
        override fun onSoftKeyboardShow(softBoardHeight: Int) {
            if (softBoardHeight == 0) {
                return
            }
            rateOptionView.scrollView?.post(KeyboardShowRunnable(this, softBoardHeight))
        }

        override fun onSoftKeyboardHide(softBoardHeight: Int) {
            rateOptionView.hasScrollerBottom = false
            // Posted on this view rather than on the scroller, so the reset runs even when no
            // scroll view was found.
            rateOptionView.post(KeyboardHideRunnable(this, softBoardHeight))
        }

        class KeyboardHideRunnable(
            val keyboardStateHandler: KeyboardStateHandler,
            val softBoardHeight: Int
        ) :
            Runnable {
            /**
             * Both the translation reset and the WRAP_CONTENT restore happen only when a bottom
             * sheet was found.
             */
            override fun run() {
                keyboardStateHandler.bottomSheet?.let {
                    it.translationY = 0f
                    keyboardStateHandler.rateOptionView.scrollView?.run {
                        val params = layoutParams
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        layoutParams = params
                    }
                }
                AppLogger.d(
                    getLogTag(),
                    "onSoftKeyboardHide =$softBoardHeight "
                )
            }
        }

        class KeyboardShowRunnable(
            val keyboardStateHandler: KeyboardStateHandler,
            val softBoardHeight: Int
        ) :
            Runnable {
            /**
             * Example: with screenHeight 2000, sheet height 1200 and keyboard 900, 2000-1200-900
             * is -100, so the scroller is set to 2000-900-dp2px(120), and the sheet is then moved
             * up by 900. abs treats a negative reported height the same as a positive one.
             */
            override fun run() {
                keyboardStateHandler.bottomSheet?.let { view ->

                    if (keyboardStateHandler.rateOptionView.screenHeight - view.height - abs(
                            softBoardHeight
                        ) < 0
                    ) {
                        keyboardStateHandler.rateOptionView.scrollView?.run {
                            val params = layoutParams
                            val scrollerHeight =
                                keyboardStateHandler.rateOptionView.screenHeight - abs(
                                    softBoardHeight
                                ) - ViewUtils.dp2px(120f).toInt()
                            params.height = scrollerHeight
                            layoutParams = params
                        }
                    }
                    // The sheet is translated whether or not the scroller was shrunk.
                    view.translationY = -abs(softBoardHeight) * 1.0f
                }
                // The scroll is posted again on the scroller so it runs after the new layout
                // params have been measured.
                if (!keyboardStateHandler.rateOptionView.hasScrollerBottom) {
                    keyboardStateHandler.rateOptionView.hasScrollerBottom = true
                    keyboardStateHandler.rateOptionView.scrollView?.post(
                        ScrollToBottomRunnable(
                            this
                        )
                    )
                }
                AppLogger.d(
                    getLogTag(),
                    "onSoftKeyboardShow =$softBoardHeight decorH= ${keyboardStateHandler.rateOptionView.screenHeight}  " +
                            " scrollerHeight =" + (keyboardStateHandler.rateOptionView.screenHeight - abs(
                        softBoardHeight
                    ) - ViewUtils.dp2px(
                        120f
                    ).toInt())
                )
            }

            class ScrollToBottomRunnable(val keyboardShowRunnable: KeyboardShowRunnable) :
                Runnable {
                /**
                 * Offset is the content height minus the viewport height; for example 1500 and 740
                 * scroll to 760, and an offset of zero or less means the content already fits, so
                 * nothing moves.
                 */
                override fun run() {
                    val scrollView = keyboardShowRunnable.keyboardStateHandler.rateOptionView.scrollView
                    val child = scrollView?.getChildAt(0)
                    val childHeight = child?.measuredHeight ?: 0
                    val scrollerHeight = scrollView?.measuredHeight ?: 0
                    val offset = childHeight - scrollerHeight
                    AppLogger.d("kdm", "scroller offset =$offset")
                    if (offset > 0) {
                        scrollView?.smoothScrollTo(0, offset)
                    }
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Without a host activity, softKeyBoardUtil stays null and no keyboard listener is
        // registered.
        softKeyBoardUtil = ViewUtils.getActivity(this)?.let {
            SoftHideKeyBoardUtil
                .attach(it)
        }
        // The scroll view lookup is deferred to a later message. The bottom sheet lookup below
        // runs at once, and if it returns null the runnables skip the translation.
        post {
            scrollView = ViewUtils.findViewInParents(this, this, R.id.ui_standard_solve_scroller_view) as? MaxHeightScrollView
        }
        val bottomSheet = ViewUtils.findViewInParents(this, this, com.google.android.material.R.id.design_bottom_sheet)
        softKeyBoardUtil?.setKeyboardStateListener(KeyboardStateHandler(this, bottomSheet))
    }

    override fun onDetachedFromWindow() {
        // The draft is saved in GlobalScope, so the write is not tied to this view's lifetime.
        SoftHideKeyBoardUtil.hideKeyboard(this)
        super.onDetachedFromWindow()
        GlobalScope.launch {
            saveOtherReason()
        }
    }

    fun setSubmitText(resId: Int) {
        findViewById<FlatButton>(R.id.rating_submit)?.setText(resId)
    }

    /**
     * The click hides the keyboard, builds the reason list, calls handler, and then resets the
     * field and the stored draft.
     */
    fun setSubmitHandler(handler: (View, List<Pair<Int, String>>) -> Unit) {
        findViewById<FlatButton>(R.id.rating_submit)?.run {
            ViewUtils.setOnClick(this) {
                SoftHideKeyBoardUtil.hideKeyboard(it)
                // A positive rating always submits an empty list, whatever is selected.
                val options = if (isPositive) {
                    emptyList()
                } else {
                    val text = mEtOtherReason.text
                    // The typed text is appended as one more pair, numbered 6, only when editing
                    // is supported and the field is not empty.
                    val positiveOptions =
                        if (isSupportEditOtherReason() && text != null && text.isNotEmpty()) {
                            //单独处理其他原因
                            val newOption = kotlin.collections.ArrayList<Pair<Int, String>>()
                            newOption.addAll(this@RateOptionView.options)
                            newOption.add(6 to mEtOtherReason.text.toString())
                            newOption
                        } else {
                            this@RateOptionView.options
                        }

                    // Keeps, in options order, each pair whose description appears among the
                    // adapter's selected descriptions; with no adapter, the result is empty.
                    val selectOptions = adapter?.getSelectedOptions() ?: emptyList()
                    val positiveOptionsFilter = ArrayList<Pair<Int, String>>()
                    positiveOptions.forEach {
                        if (selectOptions.contains(it.second)) {
                            positiveOptionsFilter.add(it)
                        }
                    }
                    positiveOptionsFilter
                }
                handler.invoke(it, options)
                //恢复默认态
                mEtOtherReason.setText("")
                // A row holding only the key is passed to deleteFeedBack in a background
                // coroutine, so the stored draft for this answer is dropped after submit.
                if (mCacheKey.isNotEmpty()) {
                    GlobalScope.launch {
                        DBUtils.getDatabase().feedBackDao().deleteFeedBack(
                            FeedBack(mCacheKey, "", "")
                        )
                    }
                }
            }
        }
    }

    /**
     * Only the current slot is overwritten, and the other slot is copied from the stored row. For
     * example, stored ("good", "") followed by a negative save of "slow" gives ("good", "slow").
     */
    suspend fun saveOtherReason() {
        val text = findViewById<EditText>(R.id.et_solving_other_reason)
        val content = text?.text.toString()
        // Empty text returns early only when no draft is stored; otherwise the current side is cleared.
        if (content.isEmpty() && DBUtils.getDatabase().feedBackDao().findFeedBackItem(mCacheKey) == null) return
        // An empty key skips the write even when the early-return check above did not return.
        if (mCacheKey.isNotEmpty()) {
            val optionType = (if (isPositive) Type.POSITIVE else Type.NEGATIVE).ordinal
            val curKey = mCacheKey
            val negativeContent = if (optionType == Type.NEGATIVE.ordinal) content else ""
            val positiveContent = if (optionType == Type.NEGATIVE.ordinal) "" else content
            val db = DBUtils.getDatabase().feedBackDao()

            val item = db.findFeedBackItem(curKey)
            if (item == null) {
                //直接保存
                db.saveFeedBack(FeedBack(curKey, positiveContent, negativeContent))
            } else {
                //存在更新某一项目即可
                if (optionType == Type.NEGATIVE.ordinal) {
                    db.updateFeedBack(FeedBack(curKey, item.positiveContent, negativeContent))
                } else {
                    db.updateFeedBack(FeedBack(curKey, positiveContent, item.negativeContent))
                }
            }
            AppLogger.d(
                "FeedBackUtils",
                "recordFeedBackContent content =$content  id=$curKey type=$optionType"
            )
        }
    }

    /**
     * True when the text wraps past maxLines, meaning the field needs to scroll itself.
     */
    private fun isTextOverflowing(text: EditText): Boolean {
        val lineCount: Int = text.lineCount
        return lineCount > text.maxLines
    }


    /**
     * Submit is re-enabled from the text only when nothing is selected (a null adapter counts as
     * nothing). At 300 or more characters, the tip and the error background are shown.
     */
    private fun updateEditState(text: Editable?) {
        text?.let {
            if (adapter?.getSelectedOptions()?.isEmpty() != false) {
                findViewById<FlatButton>(R.id.rating_submit)?.run {
                    isEnabled = it.isNotEmpty() || isPositive
                }
            }
            if (it.length >= 300) {
                ViewUtils.show(mTvOtherReasonTips)
                mEtOtherReason.background =
                    ContextCompat.getDrawable(context, R.drawable.ui_standard_solving_edit_unnormal_bg)
            } else {
                ViewUtils.hide(mTvOtherReasonTips)
                mEtOtherReason.background =
                    ContextCompat.getDrawable(context, R.drawable.ui_standard_solving_edit_normal_bg)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged", "ClickableViewAccessibility")
    fun initData(type: Int, isGuest: Boolean, solutionId: Long, questionId: Long) {
        if (initialized) return
        // Set before the restore and save paths can use it, since those skip database work while
        // it is empty.
        mCacheKey = solutionId.toString() + questionId
        AppLogger.d(getLogTag(), "initData solutionId=$solutionId questionId= $questionId")
        mEtOtherReason = findViewById<PasteEditText>(R.id.et_solving_other_reason)
        mTvOtherReasonTips = findViewById<TextView>(R.id.tv_solving_edit_reason_tips)
        if (isSupportEditOtherReason()) {
            mEtOtherReason.onPasteCallBack = object : PasteEditText.OnPasteListener {
                override fun onPaste(editable: Editable?) = updateEditState(editable)
            }
            ViewUtils.show(mEtOtherReason)
            // While the text overflows, the parent is stopped from intercepting touches so the
            // field can scroll. An ACTION_SCROLL event releases the parent and is consumed. Any
            // other event makes the field focusable and removes this listener, so it usually lasts
            // for a single touch.
            mEtOtherReason.setOnTouchListener { v, event ->
                if (isTextOverflowing(mEtOtherReason)) {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_SCROLL) {
                        v.parent.requestDisallowInterceptTouchEvent(false)
                        return@setOnTouchListener true
                    }
                }
                v.setFocusable(true)
                v.setFocusableInTouchMode(true)
                v.setOnTouchListener(null)
                return@setOnTouchListener false
            }
            mEtOtherReason.addTextChangedListener {
                updateEditState(it)
            }
        }
        // The options are stored before the adapter is built, because submit later maps selected
        // descriptions back through this.options.
        var options = RatingOptionProvider.getRatingOptions(type, isGuest)
        initialized = true
        this.options = options
        val descriptions = options.map {
            it.second
        }

        // Type 2 uses the alternate adapter. Both adapters report whether anything is selected,
        // and that result, combined with isPositive, toggles submit.
        adapter = if (type == 2) {
            AlternateRateOptionAdapter(descriptions) { enable ->
                findViewById<FlatButton>(R.id.rating_submit)?.run {
                    isEnabled = enable || isPositive
                }
            }
        } else {
            DefaultRateOptionAdapter(descriptions) { enable ->
                findViewById<FlatButton>(R.id.rating_submit)?.run {
                    isEnabled = enable || isPositive
                }
            }
        }
        val rating = findViewById<RecyclerView>(R.id.rating_option)
        // The adapter is attached only when the list exists in the inflated layout.
        if (rating != null) {
            adapter?.notifyDataSetChanged()
            rating.adapter = adapter
        }
        // Returns false so the RecyclerView still handles every event; a down followed by an up
        // within 5 px on both axes counts as a tap and hides the keyboard.
        findViewById<RecyclerView>(R.id.rating_option).setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    xPoint = event.x.toInt()
                    yPoint = event.y.toInt()
                }
                MotionEvent.ACTION_UP -> {
                    if (v.id != 0) {
                        if (abs(xPoint - event.x) <= 5 && abs(yPoint - event.y) <= 5) {
                            SoftHideKeyBoardUtil.hideKeyboard(v)
                        }
                    }
                }
            }
            false
        }
    }

    /**
     * Reloads the stored draft for the current slot, then optionally animates the view or the
     * option list into the state for the chosen rating.
     */
    fun show(positive: Boolean, anim: Boolean) {
        this.isPositive = positive
        if (mCacheKey.isNotEmpty()) {
            GlobalScope.launch {
                val item = DBUtils.getDatabase().feedBackDao().findFeedBackItem(mCacheKey)
                AppLogger
                    .d(
                        "FeedBackUtils",
                        "restoreFeedBackContent id=$mCacheKey negative" + item?.negativeContent + " positive" + item?.positiveContent + " "
                    )
                feedBack = item
                // The slot is chosen from isPositive at the time the coroutine runs; a missing row
                // or slot gives "".
                val str =
                    if (this@RateOptionView.isPositive) this@RateOptionView.feedBack?.positiveContent ?: "" else this@RateOptionView.feedBack?.negativeContent
                        ?: ""
                // setText is posted so it runs on the view's thread, with the cursor placed at the
                // end of the restored text.
                this@RateOptionView.post {
                    mEtOtherReason.setText(str)
                    mEtOtherReason.setSelection(str.length)
                }
            }
        }
        if (anim) {
            // Positive: a hidden view has its list hidden first, then is measured at the parent's
            // width with unbounded height and expanded from 1 px over 200 ms. A visible view only
            // collapses the list if it is shown.
            if (positive) {
                if (!ViewUtils.isVisible(this)) {
                    findViewById<RecyclerView>(R.id.rating_option)?.also { ViewUtils.hide(it) }
                    measure(
                        View.MeasureSpec.makeMeasureSpec(
                            (parent as View).width,
                            View.MeasureSpec.EXACTLY
                        ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    val initialHeight = measuredHeight
                    layoutParams.height = 1
                    visibility = View.VISIBLE
                    val a = ExpandAnimation(this, initialHeight)
                    a.interpolator = BezierInterpolator(0.5f, 0.0f, 1.0f, 1.0f)
                    a.duration = 200L
                    startAnimation(a)
                } else {
                    findViewById<RecyclerView>(R.id.rating_option)?.takeIf {
                        ViewUtils.isVisible(it)
                    }?.also {
                        val initialHeight = it.measuredHeight
                        val va = CollapseAnimation(it, initialHeight)
                        va.interpolator = BezierInterpolator(0.5f, 0.0f, 1.0f, 1.0f)
                        va.duration = 200L
                        it.startAnimation(va)
                    }
                }
            } else {
                // Negative: a hidden view expands as a whole, a visible view expands only a hidden
                // list, and the list is then forced visible in both cases.
                if (!ViewUtils.isVisible(this)) {
                    measure(
                        MeasureSpec.makeMeasureSpec(
                            (parent as View).width,
                            MeasureSpec.EXACTLY
                        ),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    )
                    val initialHeight = measuredHeight
                    layoutParams.height = 1
                    visibility = View.VISIBLE
                    val a = ExpandAnimation(this, initialHeight)
                    a.interpolator = BezierInterpolator(0.5f, 0.0f, 1.0f, 1.0f)
                    a.duration = 200L
                    startAnimation(a)
                } else {
                    findViewById<RecyclerView>(R.id.rating_option)?.takeIf {
                        !ViewUtils.isVisible(it)
                    }?.also {
                        it.measure(
                            MeasureSpec.makeMeasureSpec(
                                (it.parent as View).width,
                                MeasureSpec.EXACTLY
                            ),
                            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                        )
                        val initialHeight = it.measuredHeight
                        it.layoutParams.height = 1
                        it.visibility = View.VISIBLE
                        val va = ExpandAnimation(it, initialHeight)
                        va.interpolator = BezierInterpolator(0.5f, 0.0f, 1.0f, 1.0f)
                        va.duration = 200L
                        it.startAnimation(va)
                    }
                }
                findViewById<RecyclerView>(R.id.rating_option)?.also {
                    ViewUtils.show(it)
                }
            }
        }

        // Runs even when anim is false: positive always enables submit, and negative needs at
        // least one selected option.
        findViewById<FlatButton>(R.id.rating_submit)?.run {
            isEnabled = if (!positive) {
                adapter?.getSelectedOptions()?.isNotEmpty() == true
            } else {
                true
            }
        }
    }

    companion object {
        /**
         * Shared log tag, also used by the nested runnables.
         */
        fun getLogTag(): String {
            return "RateOptionView"
        }
    }
}
