package com.ss.android.business.main

import com.ss.commonbusiness.context.BaseFragment
import lesson.tab.LessonTabHelper

object LessonTabFragmentFactory : () -> BaseFragment? {
    /**
     * Whether the instance is reused depends entirely on LessonTabHelper.getLessonTab.
     */
    override fun invoke(): BaseFragment? {
        return LessonTabHelper.getLessonTab()
    }
}
