package com.ss.android.business.main

import com.pribelor.business.exerciescontainer.uilayer.ExerciseContainerFragment
import com.ss.commonbusiness.context.BaseFragment

object TestPrepTabFragmentFactory : () -> BaseFragment {
    /**
     * Every call creates a new ExercisesFragment for the test prep tab.
     */
    override fun invoke(): BaseFragment {
        return ExerciseContainerFragment()
    }

}
