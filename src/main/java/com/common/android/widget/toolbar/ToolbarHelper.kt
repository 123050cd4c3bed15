package com.common.android.widget.toolbar

import com.google.android.material.appbar.AppBarLayout
import com.ss.android.ui_standard.toolbar.CommonToolBar
import kotlin.math.abs

/**
 * Shows [titleStr] in the toolbar once the page's big scrolling title has gone up under it (the
 * app bar collapsed past its middle), or always when [useText].
 */
class ToolbarHelper(
    private val toolbar: CommonToolBar?,
    private var titleStr: String,
    @Suppress("UNUSED_PARAMETER") offset: Int = 0,
    private val useText: Boolean = false
) : AppBarLayout.OnOffsetChangedListener {

    init {
        toolbar?.setTitle(titleStr)
        toolbar?.setTitleVisible(useText)
    }

    fun setTitle(title: String) {
        titleStr = title
        toolbar?.setTitle(title)
        toolbar?.setTitleVisible(useText || collapsed)
    }

    fun updateTitle(title: String) = setTitle(title)

    private var collapsed = false

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        collapsed = appBarLayout.totalScrollRange > 0 && abs(verticalOffset) * 2 >= appBarLayout.totalScrollRange
        toolbar?.setTitleVisible(useText || collapsed)
    }
}
