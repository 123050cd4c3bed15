/*
 * A LinearLayout that shows selectable rating reasons and a free-text "other reason" field, keeps
 * a draft for each answer, and wires up a submit button. One of the initData overloads must run
 * first. It finds the child views, builds the option adapter from the positive or negative reason
 * list, and restores any draft from FeedbackCache or the database. Selection changes and typing
 * call refreshSubmitState to enable or disable the button. A click passes the chosen reasons to
 * the handler and then drops the draft; if no submit happened, detaching saves the draft through
 * saveData.
 */
package com.ss.commonbusiness.feedback.rate.feedback.answer.rate

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import com.bytedance.android.ehi.ui.view.widget.PasteAwareEditText
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.gone
import com.ss.android.common.utility.extension.launchSafely
import com.ss.android.common.utility.extension.visible
import com.ss.android.common.utility.keyboard.SoftHideKeyBoardUtil
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.infrastructure.storage.CommonSP
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.FeedbackCache
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.FeedbackOptionsHelper
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.MultiSelectOptionAdapter
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.SelectableOptionAdapter
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.SingleSelectOptionAdapter
import database.DBUtils
import entity.FeedbackEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Scope is delegated to MainScope, so launch and launchSafely coroutines start on the main thread
 * unless they switch context.
 */
class RateOptionView(context: Context, attrs: AttributeSet?) :
        LinearLayout(context, attrs, 0), CoroutineScope by MainScope() {

    /**
     * positive and otherReasonRequired must already be set, because they pick the adapter type and
     * the reason list. The lateinit views are assigned here, so mEtOtherReason cannot be used
     * before this call.
     */
    fun initData(feedbackId: String) {
        this.feedbackId = feedbackId
        mTvOtherReasonTips = findViewById(R.id.tv_other_reason_required)
        mEtOtherReason = findViewById(R.id.et_solving_other_reason)
        mEtOtherReason.doAfterTextChanged { onOtherReasonTextChanged(it) }
        mEtOtherReason.setOnTouchListener(OtherReasonTouchListener(this))
        findViewById<View>(R.id.rating_option)?.setOnTouchListener(RateOptionTapListener(this))
        button = findViewById(R.id.btn_close_submit)
        // Only a non-positive answer with otherReasonRequired gets single selection; the other two
        // cases both use multi-select.
        val adapterClass = when {
            positive -> ::MultiSelectOptionAdapter
            otherReasonRequired -> ::SingleSelectOptionAdapter
            else -> ::MultiSelectOptionAdapter
        }
        val reasons = if (positive) positiveReasons else negativeReasons
        // The adapter gets only the reason texts; the ids stay in the pair lists and are matched
        // back by text on submit.
        answerAdapter = adapterClass(reasons.map { it.second }) { refreshSubmitState() }
        launch {
            // Restore the cached draft, first from memory, then from the database
            val feedBackEnhanceItem = withContext(Dispatchers.IO) {
                val id = this@RateOptionView.feedbackId
                // Memory cache first; a database hit is copied into the cache so later reads skip
                // the database. If no entry exists, the coroutine ends and nothing is restored.
                FeedbackCache.cache[id] ?: DBUtils.db.getFeedBackDao().findById(id)?.also {
                    FeedbackCache.cache[id] = it
                }
            } ?: return@launch
            mEtOtherReason.setText(feedBackEnhanceItem.content)
            mEtOtherReason.setSelection(feedBackEnhanceItem.content.length)
            // The draft stores selected indexes as comma-joined text, e.g. "0,2" marks items 0 and
            // 2; an empty string splits into one empty element that matches no index.
            val selectedIndexes = feedBackEnhanceItem.negativeSelector.split(",").toSet()
            answerAdapter?.let { adapter ->
                adapter.items.forEachIndexed { index, model ->
                    if (selectedIndexes.contains(index.toString())) {
                        model.selected = true
                    }
                }
                adapter.notifyDataSetChanged()
                refreshSubmitState()
            }
        }
    }

    /**
     * Fills both sides' reasons from the fetched rate options (a side without options gets none)
     * and binds the draft of this answer.
     */
    fun initData(
        hasPositiveOptions: Boolean,
        neutralMode: Boolean,
        questionType: Int,
        solutionId: Long,
        questionId: Long,
        scene: String,
        optionType: Int,
        allowOtherReason: Boolean,
        useAlternateOptions: Boolean
    ) {
        this.hasPositiveOptions = hasPositiveOptions
        this.scene = scene
        otherReasonRequired = allowOtherReason
        negativeReasons = FeedbackOptionsHelper.getOptionPairs(questionType, useAlternateOptions)
        positiveReasons = if (hasPositiveOptions) FeedbackOptionsHelper.getOptionPairs(optionType, useAlternateOptions) else emptyList()
        // initData(String) reassigns button from findViewById, which gives null when this layout
        // has no btn_close_submit; in that case the button set earlier is put back.
        val submitButton = button
        // The draft key joins both ids, e.g. questionId 12 and solutionId 34 give "12_34".
        initData("${questionId}_$solutionId")
        button = button ?: submitButton
    }

    /** The submit button lives outside this view: it gets the handler and starts enabled or not. */
    fun setSubmitHandler(submitButton: View?, onClick: (View, List<Pair<Long, String>>) -> Unit, enable: Boolean) {
        button = submitButton
        submitButton?.isEnabled = enable
        setSubmitHandler(onClick)
    }

    fun setSubmitHandler(
        handler: (View, List<Pair<Long, String>>) -> Unit,
        clearTextAfterCommit: Boolean = false
    ) {
        button?.setOnClickListener {
            VibratorUtils.vibrateIfPermitted()
            SoftHideKeyBoardUtil.hideKeyboard(it)
            // Candidate reason pairs for the side currently shown.
            var enableSelectedReasons = if (positive) {
                positiveReasons
            } else {
                negativeReasons
            }
            // The positive side without a required other reason always submits an empty list,
            // whatever is selected.
            if (positive && !otherReasonRequired) {
                handler.invoke(it, emptyList())
            } else {
                if (isSupportEditOtherReason
                    && !mEtOtherReason.text.isNullOrEmpty()
                ) {
                    val list = ArrayList<Pair<Long, String>>()
                    list.addAll(enableSelectedReasons)
                    // The typed text is added with id 6 to the list that the filter below runs
                    // over.
                    list.add(6L to mEtOtherReason.text.toString())
                    enableSelectedReasons = list
                }
                val selectedIds = answerAdapter?.items ?: emptyList()
                // Keeps each pair whose text equals the text of a selected adapter item; with no
                // adapter, nothing passes.
                handler.invoke(it, enableSelectedReasons.filter { (_, content) ->
                    selectedIds.any { model -> model.text == content && model.selected }
                })
            }
            // 清空当前的文本框
            if (clearTextAfterCommit) {
                // setText fires the text watcher, which refreshes the button state.
                mEtOtherReason.setText("")
            }
            // The submitted draft is removed from the cache and the database on IO, so reopening
            // starts empty.
            if (feedbackId.isNotEmpty()) {
                launchSafely(Dispatchers.IO) {
                    val id = feedbackId
                    FeedbackCache.cache.remove(id)
                    DBUtils.db.getFeedBackDao().delete(FeedbackEntry(id, "", ""))
                }
            }
            FeedbackCache.selectedOptions.clear()
            FeedbackCache.selectedReasons.clear()
            // Stops onDetachedFromWindow from saving the draft again; onAttachedToWindow resets it
            // to false.
            submitted = true
        }
    }

    /**
     * Starts saveData in this view's scope without waiting for it to finish.
     */
    fun forceSaveData() {
        launchSafely {
            saveData()
        }
    }

    fun show(onShow: () -> Unit = {}) {
        visible()
        onShow()
    }

    lateinit var mEtOtherReason: PasteAwareEditText
    lateinit var mTvOtherReasonTips: TextView
    private var button: View? = null
    var positive: Boolean = false
    var hasPositiveOptions: Boolean = false
    /**
     * Set after layout in onAttachedToWindow; 0 until then.
     */
    var xPoint: Int = 0
    var yPoint: Int = 0
    private var disabled: Boolean = false
    //处理不满意选项
    var negativeReasons: List<Pair<Long, String>> = listOf()
    var otherReasonRequired = false
    /**
     * Starts as the empty list; the nine-argument initData refills it.
     */
    var positiveReasons: List<Pair<Long, String>> = negativeReasons
    var answerAdapter: SelectableOptionAdapter? = null
    /**
     * When true, refreshSubmitState keeps the button enabled regardless of input.
     */
    var locked = false
    /**
     * The preference is read once, on first use, and kept for this view's lifetime.
     */
    private val isSupportEditOtherReason by lazy {
        CommonSP.showRateOtherReasons
    }

    var scene:String = ""

    fun onOtherReasonTextChanged(editable: Editable?) {
        editable?.let {
            refreshSubmitState()
            // Threshold example: 299 characters keep the normal background, while 300 show the tip
            // and the error background.
            if (it.length >= 300) {
                mTvOtherReasonTips.visible()
                mEtOtherReason.background = ContextCompat.getDrawable(context, R.drawable.ui_standard_solving_edit_unnormal_bg)
            } else {
                mTvOtherReasonTips.gone()
                mEtOtherReason.background = ContextCompat.getDrawable(context, R.drawable.ui_standard_solving_edit_normal_bg)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reset so that a view reattached after a submit saves its draft again on detach.
        submitted = false
        // post runs after layout, so the visible rect and width are already measured.
        post {
            val rect = Rect()
            getGlobalVisibleRect(rect)
            // Example: a visible height of 400 px at density 2.0 gives 400 + 100 = 500.
            yPoint = rect.height() + (50 * resources.displayMetrics.density).toInt()
            xPoint = width / 2
        }
    }

    fun refreshSubmitState() {
        if (positive || locked) {
            button?.isEnabled = true
            return
        }
        // A missing adapter yields -1, which counts as nothing selected.
        val hasCensured = (answerAdapter?.selectedCount() ?: -1) > 0
        if (hasCensured) {
            button?.isEnabled = true
            return
        }

        // With no selection, the button is enabled only by non-empty other-reason text.
        button?.isEnabled = !this@RateOptionView.mEtOtherReason.text?.toString().isNullOrEmpty()
    }

    override fun onDetachedFromWindow() {
        SoftHideKeyBoardUtil.hideKeyboard(this)
        // The draft is saved on detach unless it was submitted, so reopening restores it.
        if (!submitted) {
            launchSafely {
                saveData()
            }
        }
        super.onDetachedFromWindow()
    }

    private var feedbackId = ""

    private var submitted = false

    suspend fun saveData() {
        // No draft is saved for an empty id or for the scenes live_tutor, language_study and
        // ai_lesson.
        if (feedbackId.isNotEmpty() && scene != "live_tutor" && scene != "language_study" && scene != "ai_lesson") {
            val content = findViewById<EditText>(R.id.et_solving_other_reason)?.text?.toString() ?: ""
            // Indexes of the selected options, joined by commas
            val negativeSelector = answerAdapter?.items?.asSequence()
                ?.mapIndexed { index, tutorSelectModel -> index to tutorSelectModel.selected }
                ?.filter { pair -> pair.second }?.map { it.first }?.joinToString(",") ?: ""
            withContext(Dispatchers.IO) {
                val id = feedbackId
                // The cache is updated before the database write. The database row is inserted the
                // first time and updated afterwards, keyed by the same id.
                FeedbackCache.cache[id] = FeedbackEntry(id, content, negativeSelector)
                val dao = DBUtils.db.getFeedBackDao()
                if (dao.findById(id) == null) {
                    dao.insert(FeedbackEntry(id, content, negativeSelector))
                } else {
                    dao.update(FeedbackEntry(id, content, negativeSelector))
                }
            }
        }
    }

    /**
     * The current other-reason text; it needs initData first because the view is lateinit.
     */
    val mOtherReasonContent: String get() = mEtOtherReason.text.toString()

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
