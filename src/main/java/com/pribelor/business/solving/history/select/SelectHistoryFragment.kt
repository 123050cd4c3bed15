package com.pribelor.business.solving.history.select

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pribelor.commonbusiness.history.HistoryQuestionWrapper
import com.ss.android.ui_standard.loading.RefreshContainer
import com.ss.commonbusiness.context.load.CommonLoadState

/**
 * The history questions in SelectHistoryActivity's sheet, one row each, as SelectHistoryViewModel
 * pages them in; the first page loads when the list first opens, a pull reloads it and a push at
 * the end loads the next.
 */
class SelectHistoryFragment : Fragment() {

    /** Set by the refresh and load-more listeners: whether the next page replaces the list. */
    var isRefresh = false

    private val model: SelectHistoryViewModel by viewModels()

    fun getViewModel(): SelectHistoryViewModel = model

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RefreshContainer(inflater.context).apply {
            addView(RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val refresher = view as RefreshContainer
        val adapter = QuestionAdapter()
        (refresher.getChildAt(0) as RecyclerView).adapter = adapter
        refresher.setOnRefreshListener(FragmentRefreshListener(this))
        refresher.setOnLoadMoreListener(FragmentLoadMoreListener(this))
        model.questionsLiveData.observe(viewLifecycleOwner) { adapter.submit(it) }
        // A finished page ends the pull that asked for it; load-more stays on while pages remain.
        model.loadStateLiveData.observe(viewLifecycleOwner) { state ->
            if (state == CommonLoadState.Loading) return@observe
            if (isRefresh) refresher.finishRefresh() else refresher.finishLoadMore()
            refresher.setEnableLoadMore(model.hasMore)
        }
        if (model.questions.isEmpty()) {
            isRefresh = true
            model.loadQuestions()
        }
    }

    private class QuestionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var questions: List<HistoryQuestionWrapper> = emptyList()

        fun submit(list: List<HistoryQuestionWrapper>) {
            questions = ArrayList(list)
            notifyDataSetChanged()
        }

        override fun getItemCount() = questions.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(48, 32, 48, 32) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val question = questions[position]
            (holder.itemView as TextView).text = question.stemText.ifEmpty { question.statusText() }
        }
    }
}
