package com.ss.android.business.main

import com.ss.commonbusiness.context.BaseFragment
import lesson.MainTabProvider

object LessonTabFragmentFactory : () -> BaseFragment {
    /**
     * Whether the instance is reused depends entirely on MainTabProvider.getLessonTab.
     */
    override fun invoke(): BaseFragment {
        return MainTabProvider.getLessonTab()
    }
}
