/*
 * Keeps the root's bottom padding equal to the combined system-bar and keyboard bottom inset plus
 * 8 dp on every insets animation frame. It skips this while viewFlag.stopListenKeyBoard is true,
 * and always returns the insets unchanged. Dispatch mode 0 is DISPATCH_MODE_STOP, so the animation
 * is not passed on to child views.
 */
package com.pribelor.business.ppl.shortcut.addinfo.uilayer.view

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import com.bytedance.common.utility.UIUtils
import com.ss.android.common.utility.context.BaseApplication

class InsetsPaddingCallback(
    val view: AddInfoShortcutView,
    val root: ConstraintLayout
) : WindowInsetsAnimationCompat.Callback(0) {
    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: List<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        // Example: a frame with a 300 px keyboard inset gives a bottom padding of 300 px plus 8 dp
        // in pixels.
        insets.getInsets(
            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()
        ).bottom
            .also { bottom ->
                if (!view.viewFlag.stopListenKeyBoard) {
                    root.setPadding(
                        root.paddingLeft,
                        root.paddingTop,
                        root.paddingRight,
                        bottom + UIUtils.dp2px(BaseApplication.appContext, 8).toInt()
                    )
                }
            }
        return insets
    }
}
