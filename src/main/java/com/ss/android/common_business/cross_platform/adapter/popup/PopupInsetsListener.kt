/*
 * Window insets listener for a popup: it pads the content view so it clears the system bars, and
 * while the controller is monitoring it derives keyboard visibility and height from the IME
 * insets. It writes these into the controller and asks it to report. The controller skips
 * unchanged values, so repeated inset passes with the same keyboard state send nothing.
 */
package com.ss.android.common_business.cross_platform.adapter.popup

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.bytedance.hybrid.spark.page.SparkPopup
import com.bytedance.lynx.spark.schema.model.AbsModel.AbsSparkPopupSchemaParam
import util.MathUtils

class PopupInsetsListener(
    private val popup: SparkPopup,
    private val topInset: Int,
    private val contentView: View,
    private val leftPadding: Int,
    private val rightPadding: Int,
    private val bottomPadding: Int,
    private val controller: PopupKeyboardController,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val param: AbsSparkPopupSchemaParam? = popup.z
        contentView.setPadding(
            leftPadding,
            topInset + (
                if (topInset != 0 || param?.transStatusBar == true) {
                    0
                } else {
                    systemBarsInsets.top
                }
                ),
            rightPadding,
            bottomPadding + (
                if (param?.transNavigationBar == true) {
                    0
                } else {
                    systemBarsInsets.bottom
                }
                ),
        )
        if (controller.monitoring) {
            val navigationBarsInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            val isKeyboardVisible: Boolean = insets.isVisible(WindowInsetsCompat.Type.ime())
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            // 键盘可用高度（扣除导航条）
            var visibleHeightPx: Int = imeInsets.bottom - navigationBarsInsets.bottom
            // The difference is negative when the IME inset is smaller than the navigation bar,
            // e.g. a hidden keyboard gives 0 - 126, so it is clamped to 0.
            if (!isKeyboardVisible || visibleHeightPx < 0) {
                visibleHeightPx = 0
            }
            controller.keyboardVisible = isKeyboardVisible && visibleHeightPx > 0
            controller.keyboardHeight = if (controller.keyboardVisible) {
                // The pixels are divided by density before conversion: 774 px at density 3.0 gives
                // 258.0, which is passed to MathUtils.toDp.
                MathUtils.toDp(visibleHeightPx / contentView.resources.displayMetrics.density)
            } else {
                0
            }
            controller.notifyKeyboardStatus(false)
        }
        return insets
    }
}
