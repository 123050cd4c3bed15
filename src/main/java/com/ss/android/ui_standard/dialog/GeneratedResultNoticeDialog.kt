/*
 * Shows a full-width notice card pinned to the top of the screen, with an icon, a title, a message
 * and action text. show starts a coroutine timer that closes the card after four seconds with the
 * reason AUTO. An upward swipe closes it with MANUAL, and clicks on the card or the action go to
 * GeneratedResultConfirmClickListener. Each of these paths ends in dismiss, which cancels the
 * timer and calls onDismiss at most once per instance, passing whatever dismissReason was last
 * set.
 */
package com.ss.android.ui_standard.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.renvenia.android.h.intelligence.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GeneratedResultNoticeDialog(
    context: Context,
    private val iconRes: Int,
    private val title: CharSequence,
    private val content: CharSequence,
    private val actionText: CharSequence,
    internal val onClick: () -> Unit,
    private val onDismiss: (GeneratedResultNoticeDismissReason) -> Unit
) : BaseDialog(context, R.style.ui_standard_toast_dialog) {

    private val scope = MainScope()
    /**
     * The pending auto-dismiss coroutine is cancelled by dismiss, by onStop and by any repeated
     * show, so only one timer runs at a time.
     */
    private var autoDismissJob: Job? = null
    /**
     * Set after the first reported dismissal, so onDismiss never fires twice.
     */
    private var dismissed = false
    /**
     * These are raw screen Y positions of the current gesture, and -1 means no ACTION_DOWN has
     * been seen yet.
     */
    private var downY = -1f
    private var previousY = -1f
    private var currentY = -1f
    private var touchSlop: Int = 0
    /**
     * The reason handed to onDismiss stays MANUAL unless a caller or the timer changes it before
     * dismiss.
     */
    internal var dismissReason = GeneratedResultNoticeDismissReason.MANUAL

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        windowFlags = windowFlags or 1
    }

    override fun dismiss() {
        // This must be read before super.dismiss, because afterwards isShowing is false, and a
        // dialog that was never shown reports nothing.
        val hasDismissed = isShowing
        super.dismiss()
        autoDismissJob?.cancel()
        autoDismissJob = null
        if (hasDismissed && !dismissed) {
            dismissed = true
            onDismiss(dismissReason)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ui_standard_dialog_generated_result_notice)
        setCanceledOnTouchOutside(false)
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        initWindowAnimations()

        findViewById<AppCompatImageView>(R.id.ui_standard_generated_result_notice_icon)?.setImageResource(iconRes)
        findViewById<TextView>(R.id.ui_standard_generated_result_notice_title)?.text = title
        findViewById<TextView>(R.id.ui_standard_generated_result_notice_content)?.text = content
        findViewById<TextView>(R.id.ui_standard_generated_result_notice_action)?.text = actionText

        listOf<View?>(
            findViewById(R.id.ui_standard_generated_result_notice_card),
            findViewById(R.id.ui_standard_generated_result_notice_action)
        ).forEach { it?.setOnClickListener(GeneratedResultConfirmClickListener(this)) }
    }

    override fun onStop() {
        autoDismissJob?.cancel()
        autoDismissJob = null
        super.onStop()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.rawY
                previousY = downY
                currentY = downY
            }

            MotionEvent.ACTION_MOVE -> {
                previousY = currentY
                currentY = event.rawY
                // Covers a move that arrives with no preceding down, so the distance is measured
                // from the first move.
                if (downY < 0f) {
                    downY = currentY
                }
                // Dismisses only once the finger is more than three touch slops above the down
                // point and still moving up. With a slop of 8 px, a drag from y=500 to 470
                // qualifies, but a drag to 480 does not.
                if (downY - currentY > touchSlop * 3 && currentY < previousY) {
                    dismissReason = GeneratedResultNoticeDismissReason.MANUAL
                    dismiss()
                    return true
                }
            }
        }
        return super.onTouchEvent(event)
    }

    override fun show() {
        super.show()
        // If the base show did not actually display the window, no timer is started.
        if (!isShowing) {
            return
        }
        autoDismissJob?.cancel()
        autoDismissJob = null
        autoDismissJob = scope.launch {
            // This runs on the main thread through MainScope, and the isShowing check skips the
            // dismissal if the card was already closed.
            delay(AUTO_DISMISS_DELAY)
            if (isShowing) {
                dismissReason = GeneratedResultNoticeDismissReason.AUTO
                dismiss()
            }
        }
    }

    private fun initWindowAnimations() {
        window?.let {
            it.attributes = it.attributes.apply {
                gravity = Gravity.TOP
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            it.setWindowAnimations(R.style.ui_standard_toast_anim)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Not touch modal lets touches outside the card reach the windows behind it, and the
            // layout-in-screen and fullscreen flags let it draw under the status bar.
            @Suppress("DEPRECATION")
            it.addFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
            )
            it.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            setCanceledOnTouchOutside(false)
        }
    }

    private companion object {
        const val AUTO_DISMISS_DELAY = 4000L
    }
}
