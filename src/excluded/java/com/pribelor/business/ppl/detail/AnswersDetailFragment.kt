/*
 * Shows a set of solutions as swipeable pages with linked tabs, opening on the page for a given
 * answer or solution id. The three launch values come from a parcelled Param in the fragment
 * arguments, and `isTutor` picks which list on the shared QuestionViewModel is observed and how it
 * is filtered. Each list update replaces the adapter's data, jumps to the target page and shows
 * tabs only when there are at least two pages. Page selection is written into an
 * AnswerDetailViewModel scoped to the parent fragment, so the parent and sibling fragments can
 * read the current position and item.
 */
package com.pribelor.business.ppl.detail

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.iterator
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.common.core.utils.CommonUtils
import app.feature.business.question.detail.AnswerDetailViewModel
import app.feature.business.question.detail.AnswerPageCallback
import app.feature.business.question.detail.EventHistoryObserver
import app.feature.business.question.detail.SolutionPageAdapter
import app.feature.business.question.detail.SolvingObserver
import app.feature.business.question.detail.TabConfigurator
import app.feature.business.question.solution.SolutionItem
import app.kit.common.view.ViewUtils
import logging.Logger
import app.platform.base.ui.fragment.param.FragmentParam
import app.platform.base.util.collection.CollectionUtils
import app.platform.fragment.BaseFragment
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.question.QuestionFragment
import com.pribelor.business.ppl.question.QuestionViewModel
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.reflect.KFunction
import kotlinx.android.synthetic.main.fragment_all_solutions.*

class AnswersDetailFragment : BaseFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    // All three fields default to false or 0, and an `answerId` of 0 makes the page lookup use
    // `solutionId` instead.
    class Param(
        val isTutor: Boolean = false,
        val answerId: Long = 0L,
        val solutionId: Long = 0L,
    ) : FragmentParam<AnswersDetailFragment> {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The flag goes out as an int so `createFromParcel` can read it back with `readInt()
            // != 0`.
            out.writeInt(if (isTutor) 1 else 0)
            out.writeLong(answerId)
            out.writeLong(solutionId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Param> = ParamCreator()
        }

        class ParamCreator : Parcelable.Creator<Param> {
            override fun createFromParcel(parcel: Parcel): Param {
                // Kotlin evaluates arguments left to right, so the first `readLong` fills
                // `answerId` and the second fills `solutionId`, matching the write order.
                return Param(parcel.readInt() != 0, parcel.readLong(), parcel.readLong())
            }

            override fun newArray(size: Int): Array<Param?> {
                return arrayOfNulls(size)
            }
        }
    }

    // If there are no arguments or no Param in them, a Param is built with its no-argument
    // constructor, so the value falls back to its default; `answerId` and `solutionId` below
    // resolve the same way.
    private val isTutor by CollectionUtils.lazyValue {
        val args = arguments
        val param = if (args != null) CommonUtils.readParam(Param::class.java, args) as FragmentParam<*>? else null
        ((param ?: (CommonUtils.paramConstructor(Param::class.java) as KFunction<*>).callBy(emptyMap()) as FragmentParam<*>) as Param).isTutor
    }

    val answerId by CollectionUtils.lazyValue {
        val args = arguments
        val param = if (args != null) CommonUtils.readParam(Param::class.java, args) as FragmentParam<*>? else null
        ((param ?: (CommonUtils.paramConstructor(Param::class.java) as KFunction<*>).callBy(emptyMap()) as FragmentParam<*>) as Param).answerId
    }

    val solutionId by CollectionUtils.lazyValue {
        val args = arguments
        val param = if (args != null) CommonUtils.readParam(Param::class.java, args) as FragmentParam<*>? else null
        ((param ?: (CommonUtils.paramConstructor(Param::class.java) as KFunction<*>).callBy(emptyMap()) as FragmentParam<*>) as Param).solutionId
    }

    // Scoping to the nearest QuestionFragment ancestor lets this page share its answer lists;
    // without such an ancestor the model is scoped to this fragment alone.
    val solvingViewModel by viewModels<QuestionViewModel>({
        ViewUtils.findParentFragment(this, QuestionFragment::class) ?: this
    })
    // `requireParentFragment` throws if this fragment is not hosted inside another fragment.
    private val detailViewModel by viewModels<AnswerDetailViewModel>({ requireParentFragment() })

    // One lazily created adapter is shared by the observers, the pager and the page callback, so
    // `solutions` read on page selection is the list last set here.
    val solutionPageAdapter by CollectionUtils.lazyValue {
        SolutionPageAdapter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isTutor) {
            solvingViewModel.answerList.observe(viewLifecycleOwner, EventHistoryObserver { answers ->
                val filtered: List<SolutionItem> = answers.filter { (it.solution.eventHistoryList?.isNotEmpty() ?: false) }
                solutionPageAdapter.solutions = filtered
                solutionPageAdapter.notifyDataSetChanged()
                // A nonzero `answerId` wins: for example answerId 0 and solutionId 42 opens the
                // page holding solution 42.
                pager.setCurrentItem(if (answerId != 0L) {
                    solutionPageAdapter.indexOfAnswerId(answerId)
                } else {
                    solutionPageAdapter.indexOfSolutionId(solutionId)
                }, false)
                ViewUtils.setVisible(tabs, (filtered.size) > 1)
            })
        } else {
            solvingViewModel.answers.observe(viewLifecycleOwner, SolvingObserver { answers ->
                val filtered: List<SolutionItem> = answers.filter { it.answerId != solvingViewModel.selectedAnswer.value?.answerId }
                solutionPageAdapter.solutions = filtered
                solutionPageAdapter.notifyDataSetChanged()
                pager.setCurrentItem(if (answerId != 0L) {
                    solutionPageAdapter.indexOfAnswerId(answerId)
                } else {
                    solutionPageAdapter.indexOfSolutionId(solutionId)
                }, false)
                ViewUtils.setVisible(tabs, (filtered.size) > 1)
            })
        }
        // Observers are registered first, but LiveData only delivers once the view lifecycle is
        // started, which is after this adapter is attached.
        pager?.adapter = solutionPageAdapter
        tabs.apply {
            // A null indicator removes the underline drawn under the selected tab.
            setSelectedTabIndicator(null)
        }

        // Links the tabs to the pager pages
        TabLayoutMediator(tabs, pager, TabConfigurator(this))
            .attach()

        pager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // `getOrNull` yields null for a position past the list, and that null is then
                // stored as the selected item.
                val solution = solutionPageAdapter.solutions.getOrNull(position)
                Logger.d("context-BaseFragment", "onPageSelected, position: $position,  answerId: ${solution?.answerId}")
                detailViewModel.position = position
                ViewUtils.updateValue(detailViewModel.selectedItem, solution)
                // This passes the fragment's own launch ids, not the ids of the page just
                // selected.
                solvingViewModel.reportQuestionEvent(solutionId, answerId)
            }
        })

        // Turns off nested scrolling and overscroll on the pager's inner RecyclerView
        pager
            .children
            .firstOrNull { it is RecyclerView }?.let {
                val mRecyclerView = (it as RecyclerView)
                mRecyclerView.isNestedScrollingEnabled = false
                mRecyclerView.overScrollMode = View.OVER_SCROLL_NEVER
            }

        // Registered after the logging callback above, so both run on each page change.
        pager.registerOnPageChangeCallback(AnswerPageCallback(this))
    }

    // Walks the tree depth first and stops at the first NestedScrollView on each branch without
    // descending into it. For example, a NestedScrollView nested inside another keeps its own
    // setting, and non-ViewGroup leaves are ignored.
    fun setNestedScrollingRecursive(view: View, currentView: Boolean) {
        if (view is ViewGroup) {
            if (view is NestedScrollView) {
                Logger.d("context-BaseFragment", "findFirstScrollChild, isCurrentView: $currentView")
                view.isNestedScrollingEnabled = currentView
                return
            }

            // The androidx `iterator` extension is what lets a ViewGroup be used in a for loop.
            for (childView in view) {
                setNestedScrollingRecursive(childView, currentView)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // This layout supplies the `pager` and `tabs` views used through synthetic properties.
    override fun fragmentLayoutId(): Int = R.layout.fragment_all_solutions
}
