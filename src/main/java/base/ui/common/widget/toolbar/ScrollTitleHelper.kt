package base.ui.common.widget.toolbar

import com.common.android.widget.toolbar.ToolbarHelper

/** The toolbar title helper under the name the pending page gives it. */
typealias ScrollTitleHelper = ToolbarHelper
