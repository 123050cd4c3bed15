/*
 * Shows a message in a full-width popup at the top of an activity's window and hides it after
 * three seconds. The constructor inflates the float-dialog layout, sizes its spacer from the
 * window's position and closes the popup when the activity is destroyed. The factories set the
 * background and text, then call show. show waits 50 ms, checks that the activity can still host
 * the popup, displays it and schedules dismissRunnable on the main-looper handler.
 */
package com.ss.android.ui_standard.floattoast

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.utils.MainThreadHandler.post as dispatchToMain
import com.ss.android.common.utility.utils.ViewContextUtils.findLifecycleOwner
import com.ss.android.common.utility.utils.MainThreadHandler.runOnMainThread as runOnMain
import com.ss.android.common.utility.utils.ScreenUtils

import kotlin.math.max

class EHIToastPopup(private val activity: Activity) : PopupWindow() {
    /**
     * Main-looper handler shared by the show delay and the auto-dismiss timer, so removeCallbacks
     * on destroy can cancel a pending dismiss.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Kept as one instance so the same reference can be both posted and removed.
     */
    private val dismissRunnable = Runnable {
        dispatchToMain {
            dismiss()
        }
    }

    init {
        setAnimationStyle(R.style.ui_standard_toast_anim)

        contentView = LayoutInflater.from(activity)
            .inflate(R.layout.ui_standard_layout_float_dialog, null)

        // Registered only when a lifecycle owner is found for the activity. On destroy, the popup
        // closes and any queued auto-dismiss is dropped.
        findLifecycleOwner(activity)?.run { lifecycle }?.also {
            it.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    dispatchToMain {
                        dismiss()
                        handler.removeCallbacks(dismissRunnable)
                    }
                }
            })
        }

        // The spacer is sized once, from the decor view's position at construction time. For
        // example, a 2400 px screen with the top at y=0 gives a 2400 px spacer, and negative
        // results clamp to 0.
        val location = IntArray(2)
        activity.window?.decorView?.getLocationOnScreen(location)
        val screenHeight =
            ScreenUtils.getScreenHeight(activity.applicationContext)
        val topEdgePosition = location[1]
        val blankHeight = max(screenHeight - topEdgePosition, 0)
        contentView.findViewById<View?>(R.id.space)?.also {
            it.layoutParams?.run {
                height = blankHeight
            }
            it.requestLayout()
        }
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        // Not focusable, so the activity keeps input focus. With clipping off, the popup can
        // extend beyond the screen edges.
        isFocusable = false
        isClippingEnabled = false
    }

    fun show(): PopupWindow {
        // After 50 ms, the popup shows only if the decor view has a window token and the activity
        // is neither finishing nor destroyed. Otherwise the request is dropped without a retry.
        handler.postDelayed(object : Runnable {
            override fun run() {
                if (activity.window.decorView.windowToken != null) {
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        runOnMain {
                            // Stops repeated show calls from displaying again or posting a second
                            // dismiss timer.
                            if (isShowing) return@runOnMain
                            showAtLocation(activity.window.decorView, Gravity.START or Gravity.TOP, 0, 0)
                            handler.postDelayed(dismissRunnable, 3000)
                        }
                    }
                }
            }
        }, 50)
        // Returns at once, before the popup is on screen.
        return this
    }

    companion object Companion {
        /**
         * The three factories differ only in the background drawable. Each one shows the popup
         * before returning it, so callers need not call show again.
         */
        fun createGrayToast(activity: Activity, message: String): EHIToastPopup {
            val popup = EHIToastPopup(activity)
            popup.contentView.findViewById<View?>(R.id.mLayoutBg)?.also {
                it.setBackgroundResource(R.drawable.ui_standard_float_dialog_gray_bg)
            }
            popup.contentView.findViewById<TextView>(R.id.tvTip).apply {
                text = message
            }
            popup.show()
            return popup
        }

        fun createBrandToast(activity: Activity, message: String): EHIToastPopup {
            val popup = EHIToastPopup(activity)
            popup.contentView.findViewById<View?>(R.id.mLayoutBg)?.also {
                it.setBackgroundResource(R.drawable.ui_standard_float_dialog_brand_bg)
            }
            popup.contentView.findViewById<TextView>(R.id.tvTip).apply {
                text = message
            }
            popup.show()
            return popup
        }

        fun createGreenToast(activity: Activity, message: String): EHIToastPopup {
            val popup = EHIToastPopup(activity)
            popup.contentView.findViewById<View?>(R.id.mLayoutBg)?.also {
                it.setBackgroundResource(R.drawable.ui_standard_float_dialog_green_bg)
            }
            popup.contentView.findViewById<TextView>(R.id.tvTip).apply {
                text = message
            }
            popup.show()
            return popup
        }
    }
}
