/*
 * Drives a ViewPager2 with one fragment page per answer of the solutions published by the view
 * model. updateItems flattens each Solution into SolutionItems, one per answerExt or a single one
 * when there are none, and gives each a stable Long id. FragmentStateAdapter keeps a page's
 * fragment while its id survives and creates a new one when the id goes away. createFragment picks
 * the fragment class from the solution type, status and scene, and onDataSetChanged runs after
 * every accepted change.
 */
package com.pribelor.business.solving.machine.widgets

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import com.pribelor.business.solving.data.getMockAgentSolution
import com.pribelor.business.solving.machine.MachineSolvingViewModel
import com.pribelor.business.solving.machine.SolvingScene
import com.pribelor.business.solving.machine.answers.AiAnswerFragment
import com.pribelor.business.solving.machine.answers.AnswerLoadingFragment
import com.pribelor.business.solving.machine.answers.AnswerMockFragment
import com.pribelor.business.solving.machine.answers.AnswerRefreshFragment
import com.pribelor.business.solving.machine.answers.BookmarkTutorAnswerFragment
import com.pribelor.business.solving.machine.answers.PaperTutorAnswerFragment
import com.pribelor.business.solving.machine.answers.SearchAnswerFragment
import com.pribelor.business.solving.machine.answers.agent.AgentBasicAnswerFragment
import com.pribelor.business.solving.machine.answers.agent.AgentProAnswerFragment
import com.pribelor.business.solving.machine.viewmodel.AnswerParam
import com.pribelor.business.solving.machine.viewmodel.SolutionTextHelper
import com.welsato.h.question.proto.PB_QUESTION.AnswerExt
import com.welsato.h.question.proto.PB_QUESTION.Solution
import com.ss.android.common.utility.extension.setArgs
import com.ss.android.eventgenerator.monitor.EventGeneratorMonitor
import java.lang.ref.WeakReference
import logging.AppLogger

class AnswersPagerAdapter(
    private val viewModel: MachineSolvingViewModel,
    fragment: Fragment,
    private val onDataSetChanged: () -> Unit
) : FragmentStateAdapter(fragment) {

    /**
     * One pager page; solution and answerExt are null on placeholder pages. It is not a data
     * class, so two items are equal only when they are the same instance.
     */
    class SolutionItem(val solution: Solution?, val answerExt: AnswerExt?, val id: Long)

    companion object {
        private const val TAG = "AnswersPagerAdapter"
    }

    private val fragmentRefs = mutableMapOf<Int, WeakReference<Fragment>>()

    /**
     * Two loading pages shown while there are no solutions. Reusing the same instances lets an
     * empty update compare equal to the current list, so it causes no refresh.
     */
    private val emptyItems = listOf(SolutionItem(null, null, 1L), SolutionItem(null, null, 2L))

    private var items = emptyItems

    init {
        // items already holds emptyItems, so this call only emits the monitor log and notifies
        // nothing.
        updateItems(null)
        // viewLifecycleOwner needs the fragment's view to exist, so the adapter must be built
        // after the view is created.
        viewModel.solutionsLiveData.observe(fragment.viewLifecycleOwner) {
            updateItems(it)
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return items[position].id
    }

    override fun containsItemId(itemId: Long): Boolean {
        return items.any { it.id == itemId }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(newSolutions: List<Solution>?) {
        val newItems = newSolutions?.flatMap { data ->
            val answers = data.answerExts
            if (answers == null || answers.isEmpty()) {
                // Applies only to solutions without answers. A statusType of -1 gives solutionID *
                // 2, so leaving that state changes the id and replaces the refresh page. Otherwise
                // types 3, 6 and 7 use solutionID and the rest use -solutionID. For example, type
                // 1 with id 5 maps to -5, or to 10 while its statusType is -1.
                val id = if (data.statusFormat?.statusType == -1) {
                    data.solutionID * 2
                } else {
                    val stableIdForPubSolution = when (data.solutionType) {
                        3, 6, 7 -> data.solutionID
                        else -> -data.solutionID
                    }
                    stableIdForPubSolution
                }
                listOf(SolutionItem(data, null, id))
            } else {
                answers.map { answerExt ->
                    val stableIdForPubAnswer = when (data.solutionType) {
                        3, 6, 7 -> data.solutionID
                        else -> {
                            answerExt?.answerID ?: -data.solutionID
                        }
                    }
                    SolutionItem(data, answerExt, stableIdForPubAnswer)
                }
            }
        }
        // Builds e.g. "1:2,3:0," from type:status pairs. substringBeforeLast drops the trailing
        // comma and leaves an empty string unchanged.
        val status = newItems?.joinToString("") {
            "${it.solution?.solutionType}:${it.solution?.solutionStatus},"
        } ?: ""

        val solutionDescribe = newItems?.firstOrNull()?.solution?.let { solution ->
            SolutionTextHelper.describe(solution, false)
        } ?: ""

        EventGeneratorMonitor.logv(
            msg = "get newItems success, type:status={${status.substringBeforeLast(",")}}",
            attr = solutionDescribe
        )

        val filteredItems = if (newItems.isNullOrEmpty()) {
            emptyItems
        } else {
            newItems
        }
        // Since SolutionItem compares by identity, every non-empty update builds new instances and
        // always counts as a change.
        if (items != filteredItems) {
            items = filteredItems
            for (item in items) {
                AppLogger.d(
                    TAG,
                    "solutionType: ${item.solution?.solutionType}, solutionId:${item.solution?.solutionID}, answerId: ${item.answerExt?.answerID}"
                )
            }
            // The pager is notified first, so onDataSetChanged already sees the new items.
            notifyDataSetChanged()
            onDataSetChanged()
        }
    }

    /**
     * Forwards to the two-argument bind, so payloads are not passed on, then stops the page
     * container from clipping its children.
     */
    override fun onBindViewHolder(holder: FragmentViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position)
        holder.itemView.let {
            // disable clip children
            if (it is ViewGroup) it.clipChildren = false
        }
    }

    override fun createFragment(position: Int): Fragment {
        val item = items[position]
        // Type 3 needs a non-empty event history, types 6 and 7 always qualify, and other types
        // need the mock agent type or an answerExt. Pages that fail this show loading or refresh.
        val showAnswer = when (item.solution?.solutionType) {
            3 -> {
                item.solution?.eventHistoryList?.isNotEmpty() == true
            }
            6, 7 -> true
            else -> item.solution?.solutionType == getMockAgentSolution().solutionType || item.answerExt != null
        }
        val fragment = when (showAnswer) {
            true -> {
                val solution = item.solution!!
                val answerExt = item.answerExt
                // answerID falls back to 0 when the page has no answerExt.
                val param = AnswerParam(solution.solutionID, answerExt?.answerID ?: 0)
                // Branches are tried in order, so the mock branch is reached only when its type is
                // not 1, 2, 3 or 6.
                when (solution.solutionType) {
                    1 -> {
                        AiAnswerFragment().apply {
                            setArgs(param)
                            AppLogger.d(TAG, "show as ai answer #${answerExt?.answerID}")
                        }
                    }
                    2 -> {
                        SearchAnswerFragment().apply {
                            setArgs(param)
                            AppLogger.d(TAG, "show as search answer #${answerExt?.answerID}")
                        }
                    }
                    3 -> {
                        if (viewModel.scene == SolvingScene.BOOKMARK) {
                            BookmarkTutorAnswerFragment().apply {
                                setArgs(param)
                                AppLogger.d(TAG, "show as crowd answer #${answerExt?.answerID} in bookmark page")
                            }
                        } else {
                            PaperTutorAnswerFragment().apply {
                                setArgs(param)
                                AppLogger.d(
                                    TAG,
                                    "show as crowd answer #${answerExt?.answerID} in solving page, lastEvent: ${solution.eventHistoryList?.lastOrNull()?.event}"
                                )
                            }
                        }
                    }
                    6 -> {
                        AgentBasicAnswerFragment().apply {
                            setArgs(param)
                            AppLogger.d(logTag, "show as agent answer #${solution.solutionID}")
                        }
                    }
                    getMockAgentSolution().solutionType -> {
                        AnswerMockFragment().apply {
                            setArgs(param)
                            AppLogger.d(TAG, "show as mock answer #${solution.solutionID}")
                        }
                    }
                    7 -> {
                        AgentProAnswerFragment().apply {
                            setArgs(param)
                            AppLogger.d(logTag, "show as agent pro answer #${solution.solutionID}")
                        }
                    }
                    else -> AnswerLoadingFragment()
                }
            }
            else -> {
                val solution = item.solution
                // Matches the doubled id that updateItems gives to answerless solutions with
                // statusType -1.
                val fragment = if (solution?.statusFormat?.statusType == -1) {
                    AppLogger.d(TAG, "show refresh for solution #${solution.solutionID}")
                    AnswerRefreshFragment()
                } else {
                    AppLogger.d(TAG, "show loading for solution #${solution?.solutionID}")
                    AnswerLoadingFragment()
                }
                fragment
            }
        }
        // Keyed by position and overwritten when that position is recreated. The weak reference
        // does not keep the fragment alive.
        fragmentRefs[position] = WeakReference(fragment)
        return fragment
    }

}
