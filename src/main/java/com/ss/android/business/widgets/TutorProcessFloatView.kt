package com.ss.android.business.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.common.base.widget.tutor.TutorProgressProvider
import app.edu.biz.home.widget.TutorFloatProvider
import app.edu.framework.context.event.TutorFloatStateChangeEvent
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.progressbar.TutorServiceProgressBar
import com.welsato.h.question.proto.PB_QUESTION.QuestionAggregation
import org.greenrobot.eventbus.EventBus

/**
 * The float card of the questions that are with a tutor: the latest one's picture and matching
 * progress, and (expanded by a tap) how many are in progress and how many are answered.
 */
class TutorProcessFloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private val layoutPagerTutorFloat by lazy(TutorProcessFloatViewLayoutPagerTutorFloat(this))
    private val tvTitle by lazy(TutorProcessFloatViewTvTitle(this))
    private val ivQuestionPic by lazy(TutorProcessFloatViewIvQuestionPic(this))
    private val pbMatching by lazy(TutorProcessFloatViewPbMatching(this))
    private val tvAnswerTip by lazy(TutorProcessFloatViewTvAnswerTip(this))
    private val llQuestionNum by lazy(TutorProcessFloatViewLlQuestionNum(this))
    private val tvQuestionNum by lazy(TutorProcessFloatViewTvQuestionNum(this))
    private val llSolvedNum by lazy(TutorProcessFloatViewLlSolvedNum(this))
    private val tvSolvedNum by lazy(TutorProcessFloatViewTvSolvedNum(this))

    private var provider: TutorProgressProvider? = null
    private var floatProvider: TutorFloatProvider? = null
    private var expanded = false
    private var bubbleShown = true
    private var state = ProgressState(0, 0, null, null)

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_tutor_process_float_view, this, true)
        visibility = View.GONE
        layoutPagerTutorFloat.setOnClickListener {
            expanded = !expanded
            setState(state, false)
            EventBus.getDefault().post(TutorFloatStateChangeEvent())
        }
    }

    fun setProvider(provider: TutorProgressProvider) {
        this.provider = provider
    }

    /** The take-photo page's form of the host. */
    fun setProvider(provider: TutorFloatProvider) {
        floatProvider = provider
    }

    fun isExpanded(): Boolean = expanded

    /** Shows [state]; nothing in progress or answered hides the view, as does a hidden page. */
    fun setState(state: ProgressState, animate: Boolean) {
        this.state = state
        val hasQuestions = state.questionNum + state.solvedNum > 0
        val pageVisible = provider?.isPageVisible() ?: true
        visibility = if (hasQuestions && bubbleShown && pageVisible) View.VISIBLE else View.GONE
        if (!hasQuestions) return
        tvTitle.text = resources.getString(R.string.tutor_process_float_title, state.questionNum + state.solvedNum)
        ivQuestionPic.setImageURI(state.latest?.coverImage?.urlList?.firstOrNull())
        state.progress?.let { pbMatching.setProgress(it) }
        pbMatching.visibility = if (state.progress != null) View.VISIBLE else View.GONE
        tvAnswerTip.visibility = if (state.solvedNum > 0) View.VISIBLE else View.GONE
        tvQuestionNum.text = resources.getString(R.string.tutor_process_float_question_num, state.questionNum)
        tvSolvedNum.text = resources.getString(R.string.tutor_process_float_solved_num, state.solvedNum)
        llQuestionNum.visibility = if (expanded && state.questionNum > 0) View.VISIBLE else View.GONE
        llSolvedNum.visibility = if (expanded && state.solvedNum > 0) View.VISIBLE else View.GONE
        if (animate && visibility == View.VISIBLE) startAnim(true)
    }

    /** Brings the float back (when it has questions) after [hideWithBubble]. */
    fun showWithBubble(animate: Boolean) {
        bubbleShown = true
        setState(state, animate)
    }

    fun hideWithBubble() {
        bubbleShown = false
        stopAnim()
        visibility = View.GONE
    }

    fun startAnim(restart: Boolean) {
        if (restart) animate().cancel()
        alpha = 0.5f
        animate().alpha(1f).setDuration(300L).start()
    }

    fun stopAnim() {
        animate().cancel()
        alpha = 1f
    }

    /** The questions with a tutor: [questionNum] still in progress, [solvedNum] answered and unread. */
    class ProgressState(
        val questionNum: Int,
        val solvedNum: Int,
        val latest: QuestionAggregation?,
        val progress: TutorServiceProgressBar.Progress?,
    )

    companion object {
        /** Created, inviting, waiting and grouping questions still look for a tutor. */
        private val INVITING_TYPES = setOf(1, 2, 10, 13)
        /** Solving and reviewing questions have one. */
        private val SOLVING_TYPES = setOf(3, 8)
        /** Unread and updated questions are answered. */
        private val SOLVED_TYPES = setOf(4, 5)

        fun buildProgressState(list: List<QuestionAggregation>?): ProgressState {
            val questions = list.orEmpty()
            val inProgress = questions.filter { it.statusFormat?.statusType in INVITING_TYPES + SOLVING_TYPES }
            val solved = questions.filter { it.statusFormat?.statusType in SOLVED_TYPES }
            val latest = inProgress.firstOrNull() ?: solved.firstOrNull()
            val progress = when (latest?.statusFormat?.statusType) {
                in INVITING_TYPES -> TutorServiceProgressBar.Progress.INVITING
                in SOLVING_TYPES -> TutorServiceProgressBar.Progress.SOLVING
                in SOLVED_TYPES -> TutorServiceProgressBar.Progress.FINISH
                else -> null
            }
            return ProgressState(inProgress.size, solved.size, latest, progress)
        }
    }
}
