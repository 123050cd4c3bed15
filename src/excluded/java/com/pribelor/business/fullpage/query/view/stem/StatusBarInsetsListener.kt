/*
 * Window-insets listener that keeps the stem clear of the system bars: it gives the stem container
 * a top padding of the top system-bar inset plus 10dp and sizes the status-bar background view to
 * exactly that inset, returning the insets as received.
 */
package com.pribelor.business.fullpage.query.view.stem

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.bytedance.common.utility.UIUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.ui.PaddingUtils

internal class StatusBarInsetsListener(private val stemView: QuestionStemView) :
    androidx.core.view.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val topMargin = statusBarInsets.top
        // The target is the top inset plus 10dp; for example, a 72px inset at density 3 gives 72 +
        // 30 = 102px, and the margin reads as 0 when the params are not margin params.
        if (((stemView.binding.stemContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) != topMargin + UIUtils.dip2Px(
                BaseApplication.getInstance(),
                10f
            ).toInt()
        ) {
            PaddingUtils.setTopPaddingCompat(
                topMargin + UIUtils.dip2Px(
                    BaseApplication.getInstance(),
                    10f
                ).toInt(),
                stemView.binding.stemContainer
            )
        }

        // 状态栏背景高度与系统栏 inset 保持一致
        with(stemView.binding) {
            if (statusBarBg.height != topMargin) {
                val lp = statusBarBg.layoutParams
                // Reassigning layoutParams requests a new layout, so it is done only when the
                // height actually changes.
                lp.height = topMargin
                statusBarBg.layoutParams = lp
            }
        }
        return insets
    }
}
