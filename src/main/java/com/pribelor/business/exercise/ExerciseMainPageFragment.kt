package com.pribelor.business.exercise

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * One page of the exercise container, for the subject tab given by [newInstance] (1 SAT, 2 ACT).
 * Plainest form: the page's content is not in the first commit.
 */
class ExerciseMainPageFragment : Fragment() {

    val tabId: Int
        get() = arguments?.getInt(KEY_TAB_ID, 1) ?: 1

    companion object {
        private const val KEY_TAB_ID = "tab_id"

        fun newInstance(tabId: Int): ExerciseMainPageFragment =
            ExerciseMainPageFragment().apply { arguments = Bundle().apply { putInt(KEY_TAB_ID, tabId) } }
    }
}
