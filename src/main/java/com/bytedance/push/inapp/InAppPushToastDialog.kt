/*
 * Shows a full-width toast dialog pinned to the top of the screen with a push's title and
 * subtitle. It closes itself after four seconds or on an upward swipe. The show method starts the
 * auto-close timer and dismiss cancels it. Tapping the content marks the linked message as read,
 * then opens the push URL as a deep link.
 */
package com.bytedance.push.inapp

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import ui.click.setOnClickBlock
import com.bytedance.push.PushPayload
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.safeRun
import com.ss.android.infrastructure.utils.PageUrlNormalizer
import com.ss.android.ui_standard.dialog.BaseDialog
import oblelia.PPLServiceProxy
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import flutter.service.DeepLinkSource
import flutter.service.FlutterServiceDelegate

/**
 * 积分获得dialog
 */
class InAppPushToastDialog constructor(context: Context, private val body: PushPayload): BaseDialog(
    context, R.style.ui_standard_toast_dialog
), CoroutineScope {
    /**
     * Set from the system's scaled touch slop in onCreate; the swipe threshold is three times this
     * value.
     */
    private var touchSlop = 0

    private val scope = MainScope()
    /**
     * Raw screen Y values for the gesture start, the previous move and the latest move; -1 means
     * no gesture has been recorded yet.
     */
    private var prevRawY = -1f
    private var downRawY = -1f
    private var lastRawY = -1f
    /**
     * Auto-dismiss timer started by show; null until the first show.
     */
    private var job: Job? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        windowFlags = windowFlags or 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.points_get_toast)
        setCanceledOnTouchOutside(false)
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop

        window?.apply {
            attributes = attributes.also {
                it.gravity = Gravity.TOP
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            setWindowAnimations(R.style.ui_standard_toast_anim)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // NOT_TOUCH_MODAL lets touches outside the dialog reach the windows behind it, so the
            // toast does not block the screen underneath.
            addFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
            )
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            setCanceledOnTouchOutside(false)
        }

        findViewById<TextView>(R.id.title)?.text = body.title
        findViewById<TextView>(R.id.subTitle)?.text = body.subtitle
        findViewById<View>(R.id.shadowLayout)?.setOnClickBlock {
            // Mark the message referenced by the push extras as read
            body.extra_str?.let { extra_str ->
                safeRun({
                    // An absent notice_id yields the empty default and skips the read call; the
                    // JSON parse and the toLong conversion both run inside safeRun.
                    val noticeId = JSONObject(extra_str).optString("notice_id", "")
                    if (!noticeId.isNullOrEmpty()) {
                        FlutterServiceDelegate.markMessageRead(GlobalScope, noticeId.toLong())
                    }
                }, null)
            }
            // A null openUrl becomes an empty string before normalization.
            val pageUrl = with(PageUrlNormalizer) { body.openUrl.orEmpty().normalizePageUrl(PPLServiceProxy.isPPL()) }
            FlutterServiceDelegate.handleDeepLink(pageUrl, DeepLinkSource.InAppPushToast, null)
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Cancelling here stops a pending auto-dismiss when the toast is closed early by a swipe
        // or by other code.
        job?.cancel()
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downRawY = event.rawY
                prevRawY = downRawY
                lastRawY = prevRawY
            }

            MotionEvent.ACTION_MOVE -> {
                prevRawY = lastRawY
                lastRawY = event.rawY
                // Handles a move that arrives without a preceding down event by taking the first
                // move as the gesture start.
                if (downRawY < 0) {
                    downRawY = lastRawY
                }
                // Dismisses only for an upward drag longer than three slops that is still moving
                // up; e.g. with slop 8, down at 300, previous 280 and now 270 gives 30 > 24 and
                // 270 < 280, so it closes and consumes the event.
                if (downRawY - lastRawY > 3 * touchSlop && lastRawY < prevRawY) {
                    dismiss()
                    return true
                }
            }
        }
        return super.onTouchEvent(event)
    }

    override fun show() {
        super.show()
        // Runs on the main-scope context; the isShowing check avoids a second dismiss if the toast
        // has already closed.
        job = launch {
            delay(4000)
            if (isShowing) {
                dismiss()
            }
        }
    }
}
