/*
 * Opens a popup window over the activity's decor view, zero wide and full height. It uses
 * SOFT_INPUT_ADJUST_RESIZE and INPUT_METHOD_NEEDED, so the soft keyboard can resize it. Each
 * global layout of its content view goes to a PopupKeyboardLayoutListener that holds this
 * instance. The popup is dismissed when the activity is destroyed or when setup throws.
 */
package com.ss.android.ui_standard

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.ss.android.common.utility.extension.runOnUi
import monitor.ErrorReporter

class PopupWindowKeyboardChangeUtils(
    val activity: FragmentActivity,
    val listener: OnSelectionChangedListener,
) {
    var popupContentView: View? = null
    var keyboardHeight = 0

    var popupWindow: PopupWindow? = null

    init {
        val keyboardLayoutListener = PopupKeyboardLayoutListener(this)
        // Nothing is created for a finishing or destroyed activity, and popupWindow then stays
        // null.
        if (!activity.isFinishing && !activity.isDestroyed) {
            try {
                popupContentView = View(activity)
                val mPopWindow = PopupWindow(popupContentView, 0, ViewGroup.LayoutParams.MATCH_PARENT)
                mPopWindow.run {
                    softInputMode = SOFT_INPUT_ADJUST_RESIZE
                    inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
                    width = 0//空窗口，宽度为0，高度全屏
                    height = ViewGroup.LayoutParams.MATCH_PARENT

                    // 监听软键盘变化的改变
                    contentView.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)
                    showAtLocation(activity.window.decorView, Gravity.NO_GRAVITY, 0, 0)
                }
                // Registered only after the popup is shown; ON_DESTROY dismisses it so it does not
                // outlive the activity.
                activity.lifecycle.addObserver(object : LifecycleObserver {
                    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                    fun onDestroy() {
                        removePopupWindow()
                    }
                })

                popupWindow = mPopWindow
            } catch (e: Exception) {
                ErrorReporter.report(e)
                removePopupWindow()
            }
        }
    }

    fun removePopupWindow() {
        // Dismissal goes through runOnUi; clearing popupWindow makes later calls no-ops.
        runOnUi({
            popupWindow?.dismiss()
            popupWindow = null
        }, null)
    }
}
