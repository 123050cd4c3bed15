package common.base.feature.config

import com.ss.commonbusiness.context.BaseActivity

/**
 * How a page shows the tutor session's floating window: whether at all, whether it starts
 * collapsed to the edge, and how far above the bottom it stays (px).
 */
data class FloatWindowConfig(
    val enable: Boolean = true,
    val autoCollapse: Boolean = false,
    val bottomOffset: Int = 0
)

/** Pages show the floating window as it comes. */
fun BaseActivity.floatWindowConfig(): FloatWindowConfig = FloatWindowConfig()
