package com.pribelor.business.exercise

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode
import com.pribelor.business.exercise.uilayer.view.ExerciseBottomItem
import feed.list.FeedAdapter

/**
 * One page of the exercise container, for the subject tab given by [newInstance] (1 SAT, 2 ACT):
 * a feed that ends with the subject's bottom notice. The chapters above it are not in the first
 * commit.
 */
class ExerciseMainPageFragment : Fragment() {

    val tabId: Int
        get() = arguments?.getInt(KEY_TAB_ID, 1) ?: 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = FeedAdapter().apply { updateItems(listOf(ExerciseBottomItem(isSat = tabId == 1)), UpdateDataMode.FullUpdate) }
        }

    companion object {
        private const val KEY_TAB_ID = "tab_id"

        fun newInstance(tabId: Int): ExerciseMainPageFragment =
            ExerciseMainPageFragment().apply { arguments = Bundle().apply { putInt(KEY_TAB_ID, tabId) } }
    }
}
