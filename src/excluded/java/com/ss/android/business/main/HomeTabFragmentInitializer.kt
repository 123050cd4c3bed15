package com.ss.android.business.main

import android.os.Bundle
import com.welsato.common.track.PageInfo
import com.ss.android.business.pop.initPopTasks
import lesson.tab.LessonTabHelper
import com.ss.android.service.homepage.HomeMode
import com.ss.commonbusiness.context.BaseFragment
import com.ss.commonbusiness.context.track.PageTrackable

/**
 * Initializes the home tab fragment with required arguments and pop‑up setup.
 *
 * @property activity The host main activity.
 */
internal class HomeTabFragmentInitializer(
    private val activity: MainActivity
) : Function1<BaseFragment, Unit> {

    override fun invoke(homeFragment: BaseFragment) {
        val showTabId = MainActivity.parseHomeTabId(activity.intent)
        // Arguments are set only before the fragment is added; existing arguments are kept and
        // only homeTabId is added or replaced.
        if (showTabId != null && !homeFragment.isAdded) {
            homeFragment.arguments = (homeFragment.arguments ?: Bundle()).apply {
                putString("homeTabId", showTabId)
            }
        }
        // Uses the same config check as HomeTabFragmentFactory, so the mode matches the fragment
        // type created.
        activity.initPopTasks(
            homeFragment,
            if (MainActivity.isHomePageConfigEnabled()) HomeMode.PORTAL else HomeMode.NORMAL,
            LessonTabHelper.getLessonTabEnable()
        )
        // Propagate analytics source information.
        if (homeFragment is PageTrackable) {
            // A missing from_page extra sets a null page info.
            homeFragment.setFromPageInfo(activity.intent.getStringExtra("from_page")?.let { PageInfo.create(it) })
        }
    }
}
