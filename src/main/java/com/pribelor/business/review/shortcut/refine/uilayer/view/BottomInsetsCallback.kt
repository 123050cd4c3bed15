/*
 * Keeps the bottom padding of the panel's root layout in step with the bottom system-bar and
 * keyboard insets on each frame of an inset animation. The layout adds an 8dp gap on top of the
 * inset. The owning view's viewFlag is read on every frame, so once stopListenKeyBoard is true,
 * the padding is no longer changed.
 */
package com.pribelor.business.review.shortcut.refine.uilayer.view

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import com.bytedance.common.utility.UIUtils
import com.ss.android.common.utility.context.BaseApplication

// Keeps the panel above the system bars and keyboard while the insets animate
class BottomInsetsCallback(
    private val owner: RefineShortcutView,
    private val root: ConstraintLayout
) : WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) {
    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        // Combining both inset types takes the larger bottom edge, so the keyboard height is used
        // while it is shown.
        insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()).bottom.let { bottom ->
            if (owner.viewFlag.stopListenKeyBoard.not()) {
                // Example: at density 2 with a bottom inset of 300px, the padding is 16 + 300 =
                // 316px.
                val padding = UIUtils.dpToPx(BaseApplication.appContext, 8).toInt() + bottom
                root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, padding)
            }
        }
        // Insets are returned unconsumed, so later listeners still see them.
        return insets
    }
}
