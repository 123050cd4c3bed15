package com.ss.android.business.main

import com.ss.android.business.schedule.ScheduleFragment
import com.ss.commonbusiness.context.BaseFragment

object ScheduleTabFragmentFactory : () -> BaseFragment {
    /**
     * Every call builds a fresh ScheduleFragment for the schedule tab.
     */
    override fun invoke(): BaseFragment {
        return ScheduleFragment()
    }

}
