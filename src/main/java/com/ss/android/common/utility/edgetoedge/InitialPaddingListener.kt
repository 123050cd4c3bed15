/*
 * Pads a view by its stored initial padding plus the display-cutout and system-bar insets. Left
 * and right insets are always added, while top and bottom are optional. The result optionally
 * consumes the insets.
 */
package com.ss.android.common.utility.edgetoedge

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * 自定义 InitialPadding 处理逻辑
 *
 * @param initialPadding 初始的 Padding
 * @param applyTopInset 是否应用状态栏 Top 边距
 * @param applyBottomInset 是否应用导航栏 Bottom 边距
 * @param consumeInsets 是否消费掉 Insets
 */
class InitialPaddingListener(
    val initialPadding: InitialPadding,
    val applyTopInset: Boolean,
    val applyBottomInset: Boolean,
    val consumeInsets: Boolean,
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val initialPadding = initialPadding
        // The union mask takes, per side, the larger of the cutout and system-bar insets.
        val typeMask = WindowInsetsCompat.Type.displayCutout() or
                WindowInsetsCompat.Type.systemBars()
        val innerPadding = insets.getInsets(typeMask)

        // Starting from the stored initial padding, not the view's current padding, keeps repeated
        // dispatches from accumulating; initial top 16 plus inset 48 gives 64 every time.
        view.setPadding(
            initialPadding.left + innerPadding.left,
            initialPadding.top + if (applyTopInset) innerPadding.top else 0,
            initialPadding.right + innerPadding.right,
            initialPadding.bottom + if (applyBottomInset) innerPadding.bottom else 0
        )

        // Returning CONSUMED keeps descendants from receiving these insets.
        return if (consumeInsets) WindowInsetsCompat.CONSUMED else insets

    }
}
