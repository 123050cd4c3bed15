/*
 * Shows a rating-feedback panel with a list of selectable reason options, an optional free-text
 * reason field and a submit button, and keeps an unsubmitted draft per solution and question.
 * initData must run first: it binds the views, builds the adapter from RateOptionProvider and
 * restores any cached draft on the main scope. The option adapter callback and text changes both
 * feed updateSubmitButton. Detaching saves the draft unless setSubmitHandler's click has already
 * marked it submitted, and a submit removes the cached draft. setOptionsVisible animates the panel
 * and option list open or closed depending on whether the rating is positive.
 */
package com.pribelor.business.solving.widgets.rate

import app.common.ui.ListUtils
import app.feature.solving.rate.data.BaseRateOptionAdapter
import app.feature.solving.rate.data.DefaultRateOptionAdapter
import app.feature.solving.rate.data.RateFeedbackCache
import app.feature.solving.rate.data.RateOptionProvider
import app.feature.solving.rate.data.SubjectRateOptionAdapter
import app.platform.base.anim.view.AnimationEndListener
import app.platform.base.anim.view.CollapseAnimation
import app.platform.base.anim.view.ViewAnimator
import logging.Logger
import app.platform.base.ui.input.keyboard.KeyboardUtils
import app.platform.base.widget.interpolator.bezier.CubicBezierInterpolator

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.ui_standard.textview.FlatButton
import com.ss.android.ui_standard.textview.PasteEditText
import com.ss.common.ehiaccount.provider.AccountProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements CoroutineScope through MainScope, so every launch here starts on the main thread
 * unless a dispatcher is passed.
 */
class RateOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle), CoroutineScope by MainScope() {

    /**
     * Read once, on first use, and kept for the life of the view.
     */
    private val supportEditOtherReason by lazy {
        AccountProvider.isEditOtherReasonEnabled()
    }

    /**
     * When true, the submit button is always enabled and a submit passes an empty option list.
     */
    var positive = false

    /**
     * Makes initData run only once per view instance.
     */
    private var initialized = false

    private var adapter: BaseRateOptionAdapter<*>? = null

    private var options: List<Pair<Int, String>> = emptyList()

    /**
     * An empty key disables draft loading, saving and removal.
     */
    private var solutionKey: String = ""

    /**
     * Reset on attach and set after a submit click, so detaching after a submit does not store the
     * draft again.
     */
    private var submitted = false

    private lateinit var mEtOtherReason: PasteEditText

    private lateinit var mTvOtherReasonTips: TextView

    /**
     * Coordinates of the last ACTION_DOWN on the option list, compared on ACTION_UP to tell a tap
     * from a drag.
     */
    var xPoint = 0

    var yPoint = 0

    /**
     * Reads mEtOtherReason, so it throws if accessed before initData has bound that field.
     */
    val mOtherReasonContent: String
        get() = mEtOtherReason.text.toString()


    @SuppressLint("NotifyDataSetChanged", "ClickableViewAccessibility")
    fun initData(
        subject: Int,
        pictureSolve: Boolean,
        solutionId: Long,
        questionId: Long
    ) {
        // A second call is ignored, so a new subject or solution cannot be applied to the same
        // view.
        if (initialized) return
        // The two ids are concatenated with no separator, for example 12 and 345 give "12345".
        solutionKey = "$solutionId$questionId"
        Logger.d(TAG, "initData solutionId=$solutionId questionId= $questionId")

        mEtOtherReason = findViewById(R.id.et_solving_other_reason)
        mTvOtherReasonTips = findViewById(R.id.tv_solving_edit_reason_tips)
        // When the feature is off, the text field gets no listeners here and is not shown by this
        // code.
        if (isSupportEditOtherReason()) {
            mEtOtherReason.setOnPasteCallBack {
                Logger.d("et_solving_other_reason", "onPastePlainText")
            }
            ListUtils.show(mEtOtherReason)
            // While the text has more lines than maxLines, a move stops the parent from taking the
            // gesture, so the field scrolls instead of its container, and lifting the finger
            // releases that again.
            mEtOtherReason.setOnTouchListener { v, event ->
                if (v.id == R.id.et_solving_other_reason) {
                    val action = event.action
                    when (action and MotionEvent.ACTION_MASK) {
                        MotionEvent.ACTION_MOVE -> {
                            if (canVerticalScroll(mEtOtherReason)) {
                                v.parent.requestDisallowInterceptTouchEvent(true)
                            }
                        }
                        MotionEvent.ACTION_UP -> {
                            v.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
                // Returning false leaves the EditText to handle the touch normally.
                return@setOnTouchListener false
            }
            mEtOtherReason.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    onOtherReasonChanged(editable)
                }
            })
        }

        // Each option is an id paired with its display text, and only the texts go to the adapter.
        options = RateOptionProvider.getOptions(subject, pictureSolve)
        initialized = true

        // Subjects 2, 9 and 11 use their own option adapter
        val createAdapter: (List<String>, (Boolean) -> Unit) -> BaseRateOptionAdapter<*> = when (subject) {
            2,
            9,
            11 -> ::SubjectRateOptionAdapter
            else -> ::DefaultRateOptionAdapter
        }

        // The adapter calls back on selection changes so the submit button state follows the
        // selection.
        adapter = createAdapter(options.map { it.second }) {
            updateSubmitButton()
        }
        findViewById<RecyclerView>(R.id.rating_option)?.also { recyclerView ->
            recyclerView.adapter = adapter?.also { it.notifyDataSetChanged() }
        }
        if (solutionKey.isNotEmpty()) {
            launch {
                val cache = withContext(Dispatchers.IO) {
                    RateFeedbackCache.load(solutionKey)
                }
                // A cached draft restores the typed text with the cursor at its end, then marks
                // each model whose index string is among the pieces of the stored selector.
                if (cache != null) {
                    mEtOtherReason.setText(cache.content)
                    mEtOtherReason.setSelection(cache.content.length)
                    val indexSet = cache.negativeSelector.split("").toSet()
                    adapter?.also {
                        it.getModels().forEachIndexed { index, modal ->
                            if (indexSet.contains(index.toString())) {
                                modal.selected = true
                            }
                        }
                        it.notifyDataSetChanged()
                        updateSubmitButton()
                    }
                }
            }
        }
        // findViewById is not null-checked here, unlike the earlier lookup of the same list.
        findViewById<RecyclerView>(R.id.rating_option).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, motionevent: MotionEvent): Boolean {
                return when (motionevent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        xPoint = motionevent.x.toInt()
                        yPoint = motionevent.y.toInt()
                        false
                    }
                    MotionEvent.ACTION_UP -> {
                        // A movement of at most 5 pixels on both axes counts as a tap. Returning
                        // false in every branch lets the list keep scrolling and handling clicks.
                        if (v.id != 0) {
                            val offsetX = Math.abs(xPoint.toFloat() - motionevent.x)
                            val offsetY = Math.abs(yPoint.toFloat() - motionevent.y)
                            // A tap (not a drag) on the options closes the keyboard
                            if (offsetX <= 5.0f && offsetY <= 5.0f) {
                                KeyboardUtils.hideKeyboard(v)
                            }
                        }
                        false
                    }
                    else -> {
                        false
                    }
                }
            }
        })
    }

    /**
     * True only when the text wraps past maxLines, which is when the field has content to scroll.
     */
    fun canVerticalScroll(editText: EditText): Boolean {
        return editText.lineCount > editText.maxLines
    }

    /**
     * Re-evaluates the submit button on each edit, then switches the tip and background at the
     * 300-character threshold, so 299 characters show the normal background.
     */
    fun onOtherReasonChanged(editable: Editable?) {
        if (editable != null) {
            updateSubmitButton()
            // Past 300 characters the tip is shown and the input is marked
            if (editable.length >= 300) {
                ListUtils.show(mTvOtherReasonTips)
                mEtOtherReason.background =
                    ContextCompat.getDrawable(context, R.drawable.ui_standard_solving_edit_unnormal_bg)
            } else {
                ListUtils.gone(mTvOtherReasonTips)
                mEtOtherReason.background =
                    ContextCompat.getDrawable(context, R.drawable.ui_standard_solving_edit_normal_bg)
            }
        }
    }

    private fun isSupportEditOtherReason(): Boolean {
        return supportEditOtherReason
    }

    /**
     * Enabled if the rating is positive, otherwise if at least one option is selected, otherwise
     * only if the text field is non-empty; a missing adapter counts as -1 and falls through to the
     * text check.
     */
    private fun updateSubmitButton() {
        if (positive) {
            findViewById<FlatButton>(R.id.rating_submit)?.isEnabled = true
            return
        }
        if ((adapter?.getSelectedCount() ?: -1) > 0) {
            findViewById<FlatButton>(R.id.rating_submit)?.isEnabled = true
            return
        }
        findViewById<FlatButton>(R.id.rating_submit)?.isEnabled = !mEtOtherReason.text?.toString().isNullOrEmpty()
    }

    /**
     * Clearing submitted lets a reattached view save its draft again on detach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        submitted = false

        // Posted so it runs after the attach pass: a visible panel is hidden, otherwise only the
        // option list is hidden.
        post {
            if (ListUtils.isVisible(this)) {
                ListUtils.gone(this)
            } else {
                findViewById<RecyclerView>(R.id.rating_option)?.also {
                    ListUtils.gone(it)
                }
            }
        }
    }

    /**
     * Stores the text and the indexes of selected models joined by commas, for example models 0
     * and 2 selected give "0,2", and does the write on the IO dispatcher.
     */
    suspend fun saveData() {
        if (solutionKey.isEmpty()) return
        val content: String = findViewById<EditText>(R.id.et_solving_other_reason)
            ?.text
            ?.toString()
            .orEmpty()
        val selected: String = adapter?.getModels()?.mapIndexed { index, tutorSelectModel -> index to tutorSelectModel.selected }
            ?.filter { it.second }
            ?.map { it.first }
            ?.joinToString(",") ?: ""

        withContext(Dispatchers.IO) {
            RateFeedbackCache.save(solutionKey, content, selected)
        }
    }

    /**
     * Starts a save on the main scope without waiting for it to finish.
     */
    fun forceSaveData() {
        launch {
            saveData()
        }
    }

    /**
     * The keyboard is hidden before the detach so it does not outlive the view.
     */
    override fun onDetachedFromWindow() {
        KeyboardUtils.hideKeyboard(this)

        // The save is launched but not awaited, so it may still be running after detach finishes.
        if (!submitted) {
            launch {
                saveData()
            }
        }

        super.onDetachedFromWindow()
    }

    /**
     * Clicks go through ListUtils.throttleClick, and the handler receives the selected options as
     * id and text pairs.
     */
    fun setSubmitHandler(handler: (View, List<Pair<Int, String>>) -> Unit) {
        findViewById<FlatButton>(R.id.rating_submit)?.let { button ->
            ListUtils.throttleClick(button, listener = { view ->
                VibratorUtils.vibrate()
                KeyboardUtils.hideKeyboard(view)

                if (positive) {
                    handler(view, emptyList())
                } else {
                    val text = mEtOtherReason.text
                    // A typed reason is submitted as option 6
                    val realOptions = if (isSupportEditOtherReason() && (text?.isNotEmpty() == true)) {
                        // Added to a copy, so the options list itself keeps only the provider
                        // entries.
                        options.toMutableList().apply { add(6 to text.toString()) }
                    } else {
                        options
                    }
                    val resultList = adapter?.getModels() ?: emptyList()
                    // Options are matched to models by text, so an option is submitted when some
                    // selected model has the same text.
                    val submitList: MutableList<Pair<Int, String>> = realOptions.filterTo(mutableListOf()) {
                        resultList.any { item -> item.text == it.second && item.selected }
                    }
                    handler(view, submitList)
                }
                mEtOtherReason.setText("")

                if (solutionKey.isNotEmpty()) {
                    // The cache removal runs on the IO dispatcher, and the text field is cleared
                    // before it starts.
                    launch(Dispatchers.IO) {
                        RateFeedbackCache.remove(solutionKey)
                    }
                }
                submitted = true
            })
        }
    }

    /**
     * The positive value is stored before any branch, so updateSubmitButton at the end uses the
     * new value even when showOption is false.
     */
    fun setOptionsVisible(positive: Boolean, showOption: Boolean, onAnimEnd: () -> Unit) {
        this.positive = positive
        if (showOption) {
            if (positive) {
                if (!ListUtils.isVisible(this)) {
                    findViewById<RecyclerView>(R.id.rating_option)?.apply {
                        ListUtils.gone(this)
                    }
                    ViewAnimator.expand(this, onEnd = onAnimEnd)
                } else {
                    // For a positive rating on a visible panel, only a visible option list is
                    // collapsed from its measured height over 200 ms, and onAnimEnd runs when that
                    // animation ends.
                    findViewById<RecyclerView>(R.id.rating_option)?.takeIf {
                        ListUtils.isVisible(it)
                    }?.let {
                        val originHeight = it.measuredHeight
                        val animation: Animation = CollapseAnimation(it, originHeight)
                        animation.setAnimationListener(AnimationEndListener(onAnimEnd))
                        animation.interpolator = CubicBezierInterpolator(0.5f, 0.0f, 1.0f, 1.0f)
                        animation.duration = 200
                        it.startAnimation(animation)
                    }
                }
            } else {
                if (!ListUtils.isVisible(this)) {
                    ViewAnimator.expand(this, onEnd = onAnimEnd)
                } else {
                    // For a negative rating on a visible panel, the option list is expanded only
                    // if it is currently hidden, so onAnimEnd is not called when it is already
                    // showing.
                    findViewById<RecyclerView>(R.id.rating_option)?.takeUnless {
                        ListUtils.isVisible(it)
                    }?.let {
                        ViewAnimator.expand(it, onEnd = onAnimEnd)
                    }
                }

                // After a negative rating the option list is shown whichever branch ran above.
                findViewById<RecyclerView>(R.id.rating_option)?.also { rv ->
                    ListUtils.show(rv)
                }
            }
        }
        updateSubmitButton()
    }

    companion object {
        val TAG = "RateOptionView"
    }
}
