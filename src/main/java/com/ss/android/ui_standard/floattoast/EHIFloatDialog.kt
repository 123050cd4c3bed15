/*
 * Shows a message as a full-width dialog pinned to the top of the screen, lets touches pass
 * through and closes itself after three seconds. The style picks a background drawable through
 * backgroundByStyle, and onCreate puts the message in the text view. After the first layout pass,
 * a one-shot listener calls fitSpaceToScreen to size a spacer from the window's on-screen
 * position. show starts an auto-dismiss coroutine, and dismiss cancels it so a manual close leaves
 * no pending timer.
 */
package com.ss.android.ui_standard.floattoast

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import com.ss.android.ui_standard.dialog.BaseDialog

import com.renvenia.android.h.intelligence.R

import java.lang.ref.WeakReference

import kotlin.coroutines.CoroutineContext
import kotlin.math.max

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import com.ss.android.common.utility.utils.ScreenUtils

class EHIFloatDialog(context: Context, val message: String, private val style: DialogStyle) :
    BaseDialog(context, R.style.ui_standard_toast_dialog), CoroutineScope {
    /**
     * Main-thread scope behind coroutineContext, so the launch in show runs its timer on the main
     * thread.
     */
    private val scope = MainScope()
    /**
     * Refers to the dialog only weakly, so the view tree observer that holds this listener does
     * not keep the dialog reachable.
     */
    private val layoutListener = WeakLayoutListener(this)

    /**
     * Auto-dismiss coroutine from the latest show call, or null before the first show.
     */
    private var job: Job? = null

    init {
        // Must run before any content is added to the window, which is why it sits in init ahead
        // of setContentView in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        windowFlags = 1
    }

    override fun dismiss() {
        super.dismiss()
        job?.cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ui_standard_layout_float_dialog)
        setCanceledOnTouchOutside(true)
        window?.also { w ->
            w.attributes.apply {
                gravity = Gravity.TOP
                width = w.context.resources.displayMetrics.widthPixels
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            w.setWindowAnimations(R.style.ui_standard_toast_anim)
            w.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Not-touchable plus not-touch-modal lets taps reach whatever lies beneath, and the
            // two layout flags let the window extend past the screen's usual bounds.
            w.addFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                        or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                        or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
            w.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            setCanceledOnTouchOutside(false)
        }

        backgroundByStyle[style]?.let { bgResId ->
            findViewById<View?>(R.id.mLayoutBg)?.also {
                it.setBackgroundResource(bgResId)
            }
        }
        findViewById<TextView?>(R.id.tvTip)?.also {
            it.text = message
        }

        window?.decorView?.run { viewTreeObserver }?.addOnGlobalLayoutListener(layoutListener)

    }

    class WeakLayoutListener(dialog: EHIFloatDialog) : ViewTreeObserver.OnGlobalLayoutListener {
        var dialogRef: WeakReference<EHIFloatDialog>? = WeakReference(dialog)
        override fun onGlobalLayout() {
            // Unregisters itself after sizing the spacer, so the sizing runs once; if the dialog
            // has already been collected, the call does nothing.
            dialogRef?.get()?.also { dialog ->
                fitSpaceToScreen(dialog)
                dialog.window?.decorView?.run { viewTreeObserver }
                    ?.removeOnGlobalLayoutListener(this)
            }
        }
    }

    override fun show() {
        super.show()
        // Auto-dismiss after three seconds
        job = launch {
            delay(3 * 1000L)
            // The dialog may already be closed by an earlier dismiss call, and then the timer ends
            // without acting.
            if (isShowing) {
                dismiss()
            }
        }
    }

    // Touches are never consumed by the dialog
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    companion object {
        fun fitSpaceToScreen(dialog: EHIFloatDialog) {
            val location = IntArray(2)
            dialog.window?.decorView?.getLocationOnScreen(location)
            val screenHeight = ScreenUtils.getScreenHeight(dialog.context)
            val topEdgePosition = location[1]
            // The spacer height is the screen height minus the decor view's top y, clamped at
            // zero. For example, a 2400 px screen with the decor at y=0 gives 2400, and a top of
            // 2500 gives 0.
            val blankHeight = max(screenHeight - topEdgePosition, 0)
            dialog.findViewById<View?>(R.id.space)?.also {
                it.layoutParams?.run {
                    height = blankHeight
                }
                it.requestLayout()
            }
        }

        /**
         * Has an entry for every DialogStyle value, so the lookup in onCreate always finds a
         * drawable.
         */
        val backgroundByStyle = mapOf(
            DialogStyle.COMMON to R.drawable.ui_standard_float_dialog_gray_bg,
            DialogStyle.GREEN to R.drawable.ui_standard_float_dialog_green_bg,
            DialogStyle.ERROR to R.drawable.ui_standard_float_dialog_brand_bg
        )
    }
}
