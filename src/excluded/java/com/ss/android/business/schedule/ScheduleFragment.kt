package com.ss.android.business.schedule

import android.view.View
import android.widget.FrameLayout
import com.ss.commonbusiness.context.BaseFragment

/**
 * The personal agent's schedule tab. Its page content (a Lynx page) is not in the app, so the tab
 * shows an empty page.
 */
class ScheduleFragment : BaseFragment() {
    override fun fragmentLayoutId(): Int = 0

    override fun overrideContentView(): View = FrameLayout(requireContext())
}
