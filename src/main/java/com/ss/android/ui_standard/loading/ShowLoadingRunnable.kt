/*
 * Builds and shows the global loading popup on the main thread, posted there by
 * GlobalLoadingHelper.showLoading. It runs only while the activity's decor view has a window token
 * and the activity is neither destroyed nor finishing; otherwise it does nothing and logs nothing.
 * Any earlier popup is dismissed first, so loadingPopup holds only the new one.
 */
package com.ss.android.ui_standard.loading

import android.animation.ValueAnimator
import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieAnimationView
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.ExtensionUtils

internal class ShowLoadingRunnable(
    private val activity: Activity,
    private val anchorView: View?,
    private val targetView: View?,
    private val dismissListener: PopupWindow.OnDismissListener?,
    private val overlay: Boolean,
    private val touchable: Boolean,
    private val focusable: Boolean
) : Runnable {
    override fun run() {
        activity.window?.decorView?.windowToken?.takeIf {
            !activity.isDestroyed && !activity.isFinishing
        }?.let {
            ExtensionUtils.runSafely {
                GlobalLoadingHelper.dismissInternal()
            }
            val view: View = LayoutInflater.from(activity).inflate(
                R.layout.ui_standard_global_loading,
                null,
                false
            )
            val popupWindow = PopupWindow(view).apply {
                if (overlay) {
                    // 上面盖无敌
                    windowLayoutType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                }
            }
            GlobalLoadingHelper.loadingPopup = popupWindow
            popupWindow.apply {
                isTouchable = touchable
                isFocusable = focusable
                isOutsideTouchable = !isTouchable
                // Without an anchor the popup matches its parent in both directions, while an
                // anchor measured at 0 gives a zero-size popup.
                width = anchorView?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
                height = anchorView?.height ?: ViewGroup.LayoutParams.MATCH_PARENT
                // DismissChainListener unregisters the lifecycle observer before forwarding to the
                // caller's listener.
                setOnDismissListener(
                    DismissChainListener(
                        this,
                        dismissListener
                    )
                )
                try {
                    contentView.findViewById<LottieAnimationView>(R.id.lottie_view)?.apply {
                        imageAssetsFolder = "global_loading/images"
                        setAnimation("global_loading/global_loading.json")
                        repeatCount = ValueAnimator.INFINITE
                        playAnimation()
                    }
                    // Shown at offset 0,0 from the top-start of targetView's window, or of the
                    // decor view's.
                    val currentDecorView = targetView ?: activity.window.decorView
                    showAtLocation(currentDecorView, Gravity.TOP or Gravity.START, 0, 0)
                    // Success is logged and the observer added only after showAtLocation returns;
                    // an exception skips both and logs a failure instead.
                    GlobalLoadingHelper.logResult(null, true)
                    (activity as? LifecycleOwner)?.lifecycle?.addObserver(GlobalLoadingHelper)
                } catch (e: Exception) {
                    GlobalLoadingHelper.logResult("exception ${e.message}", false)
                }
            }
        }
    }
}
