/*
 * Shows a toast-like dialog at the top of the screen with a title and a subtitle, and closes it
 * three seconds after show. show starts a coroutine on the main scope that waits 3000 ms and
 * dismisses the dialog if it is still visible. dismiss cancels that coroutine, so closing the
 * dialog by hand also stops the timer. Tapping the content opens linkUrl as a deeplink through the
 * first loaded IFlutterService, or logs an error when the URL is empty.
 */
package com.ss.android.business.points.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.ss.android.ui_standard.dialog.BaseDialog
import com.renvenia.android.h.intelligence.R
import ui.click.setOnClickBlock
import logging.AppLogger
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.ss.android.service.flutter.IFlutterService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PointsGetToastDialog(context: Context, private val title: String, private val subTitle: String, private val linkUrl: String) : BaseDialog(context, R.style.ui_standard_toast_dialog) , CoroutineScope by MainScope(){

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        windowFlags = 1
    }

    fun getLinkUrl() = linkUrl

    override fun dismiss() {
        super.dismiss()
        // Cancels the pending auto-dismiss; when dismiss is reached from that coroutine itself,
        // the job is already finishing.
        coroutineJob?.cancel()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.points_get_toast)
        setCanceledOnTouchOutside(true)
        window?.run {
            attributes.apply {
                gravity = Gravity.TOP
                // Makes the dialog span the full display width, while its height wraps the
                // content.
                width = context.resources.displayMetrics.widthPixels
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            setWindowAnimations(R.style.ui_standard_toast_anim)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog pass through to the windows
            // behind it.
            addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            setCanceledOnTouchOutside(false)
        }

        findViewById<TextView>(R.id.title)?.run {
            text = title
        }
        findViewById<TextView>(R.id.subTitle)?.run {
            text = subTitle
        }
        findViewById<View>(R.id.shadowLayout)?.run {
            setOnClickBlock {
                if (linkUrl.isNotEmpty()) ClaymoreServiceLoader.loadFirst(IFlutterService::class.java).handleDeeplink(linkUrl, false)
                else AppLogger.e("PointsGetToastDialog", "linkUrl is empty")
            }
        }
    }

    /**
     * Holds the auto-dismiss job; null until the first show, and replaced on each later show.
     */
    var coroutineJob: Job? = null
    override fun show() {
        super.show()
        coroutineJob = launch {
            delay(3000)
            if (isShowing) {
                this@PointsGetToastDialog.dismiss()
            }
        }
    }
}
