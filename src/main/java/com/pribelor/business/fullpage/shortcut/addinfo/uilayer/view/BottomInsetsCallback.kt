/*
 * Keeps the sheet's root layout above the keyboard and system bars while their insets animate. On
 * each frame it pads the layout with the combined bottom inset plus 8 dp, unless the view's
 * viewFlag has paused tracking.
 */
package com.pribelor.business.fullpage.shortcut.addinfo.uilayer.view

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

import com.bytedance.common.utility.UIUtils
import com.ss.android.common.utility.context.BaseApplication

class BottomInsetsCallback(
  private val view: AddInfoShortcutView,
  private val rootLayout: ConstraintLayout,
) :
  WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) {
  override fun onProgress(
    insets: WindowInsetsCompat,
    runningAnimations: List<WindowInsetsAnimationCompat>,
  ): WindowInsetsCompat {
    // For example, a 900 px bottom inset with 8 dp equal to 24 px gives 924 px of padding.
    val bottomInset = insets.getInsets(
      WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()
    ).bottom

    if (!view.viewFlag.stopListenKeyBoard) {
      rootLayout.updatePadding(
        bottom = bottomInset + UIUtils.dpToPx(BaseApplication.instance, 8).toInt()
      )
    }
    return insets
  }
}
