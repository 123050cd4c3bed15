package com.pribelor.business.solving.machine

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.distinctUntilChanged
import com.pribelor.business.solving.machine.widgets.SolvingLoadingView
import com.renvenia.android.h.intelligence.R
import com.ss.commonbusiness.context.BaseActivity

/**
 * The machine solving page: loads the question of the "question_id" extra through the page's
 * [MachineSolvingViewModel] (polling while it is being solved) and shows the answer of its current
 * solution. The page's answer, loading and tips views read [questionId], [machineTraceID] (the
 * "trace_id" extra) and [viewModel] from it; an answer that finishes calls [onAnswerFinished].
 */
class MachineSolvingActivity : BaseActivity() {

    val viewModel: MachineSolvingViewModel by viewModels()

    val questionId: Long by lazy { intent.getLongExtra("question_id", 0L) }

    val machineTraceID: String? by lazy { intent.getStringExtra("trace_id") }

    override fun getLayoutResId(): Int = R.layout.activity_machine_solving

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val statusView = findViewById<TextView>(R.id.machine_solving_status)
        val answerView = findViewById<TextView>(R.id.machine_solving_answer)
        val loadingView = findViewById<SolvingLoadingView>(R.id.machine_solving_loading)
        // A new tracker each time, so the view model never holds a destroyed page.
        viewModel.tracker = MachineSolvingTracker(this, machineTraceID).also { it.questionId = questionId.toString() }
        // Each poll sets the status again: the page acts on changes only, so the loading view shows once.
        viewModel.solvingStatusHelper.questionStatus.distinctUntilChanged().observe(this) { status ->
            // The loading view shows while the question is solving and fades out once it ends.
            if (status == LoadingStatus.LOADING) loadingView.show() else loadingView.startHideAnimation()
            statusView.text = when (status) {
                LoadingStatus.LOADING -> getString(R.string.machine_solving_loading)
                LoadingStatus.ERROR -> getString(R.string.machine_solving_error)
                LoadingStatus.FINISHED_WITHOUT_ANSWER -> getString(R.string.machine_solving_no_answer)
                else -> ""
            }
        }
        // The current solution is the one the load picked (the first that isn't a tutor's).
        viewModel.solutionsLiveData.observe(this) { solutions ->
            solutions?.firstOrNull { it.solutionID == viewModel.currentSolutionId }?.let {
                viewModel.currentSolution = it
                viewModel.solutionLiveData.value = it
            }
        }
        viewModel.currentAnswer.observe(this) { answer ->
            answerView.text = answer?.answer?.answerText?.takeIf { it.isNotBlank() }
                ?: answer?.subQuestionAnswers.orEmpty().joinToString("\n")
        }
        if (viewModel.questionLoader == null) {
            viewModel.questionId = questionId
            viewModel.questionLoader = QuestionLoader(questionId, viewModel.solvingStatusHelper, LoadQuestionCallback(viewModel))
            viewModel.loadQuestion()
        }
    }

    /** An answer finished streaming: the question is loaded again for its final state. */
    fun onAnswerFinished() {
        viewModel.loadQuestion(forceLoad = true)
    }
}
