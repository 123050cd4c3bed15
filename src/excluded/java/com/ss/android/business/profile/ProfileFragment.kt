package com.ss.android.business.profile

import android.view.View
import android.widget.FrameLayout
import com.ss.commonbusiness.context.BaseFragment

/**
 * The profile tab. Its page (header, items and the Lynx parts in this package) is not in the app
 * yet, so the tab shows an empty page.
 */
class ProfileFragment : BaseFragment() {
    override fun fragmentLayoutId(): Int = 0

    override fun overrideContentView(): View = FrameLayout(requireContext())
}
