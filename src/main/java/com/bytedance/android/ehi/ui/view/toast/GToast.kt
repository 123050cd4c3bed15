package com.bytedance.android.ehi.ui.view.toast

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.WindowManager
import androidx.core.widget.TextViewCompat
import com.bytedance.android.ehi.ui.view.GTextView

/**
 * The design system's toast: the message on a rounded card in the middle of the screen, coloured
 * by its [style], that passes touches through and dismisses itself after [durationMillis].
 * [textStyles] holds the text appearance for one line and then the one for several lines.
 */
class GToast(
    context: Context,
    val message: String,
    val style: ToastStyle,
    private val durationMillis: Long,
    private val textStyles: IntArray,
) : Dialog(context) {

    private val handler = Handler(Looper.getMainLooper())
    private val dismissRunnable = Runnable { if (isShowing) dismiss() }

    val textView: GTextView = GTextView(context).apply {
        text = message
        gravity = Gravity.CENTER
        textStyles.getOrNull(0)?.let { TextViewCompat.setTextAppearance(this, it) }
        setTextColor(Color.WHITE)
        val density = context.resources.displayMetrics.density
        setPadding((16 * density).toInt(), (12 * density).toInt(), (16 * density).toInt(), (12 * density).toInt())
        background = GradientDrawable().apply {
            cornerRadius = 12 * density
            setColor(
                when (style) {
                    ToastStyle.COMMON -> Color.parseColor("#E61C1C1E")
                    ToastStyle.POSITIVE -> Color.parseColor("#E62E7D32")
                    ToastStyle.NAVIGATE -> Color.parseColor("#E62962FF")
                    ToastStyle.NEGATIVE -> Color.parseColor("#E6C62828")
                }
            )
        }
        addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
            // Text that wraps takes the several-lines appearance.
            if ((view as GTextView).lineCount > 1 && textStyles.size > 1 && view.tag == null) {
                view.tag = textStyles[1]
                TextViewCompat.setTextAppearance(view, textStyles[1])
                view.setTextColor(Color.WHITE)
            }
        }
    }

    init {
        setContentView(textView)
        setCancelable(false)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            addFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
            setGravity(Gravity.CENTER)
        }
    }

    override fun show() {
        super.show()
        handler.removeCallbacks(dismissRunnable)
        handler.postDelayed(dismissRunnable, durationMillis)
    }

    override fun dismiss() {
        handler.removeCallbacks(dismissRunnable)
        super.dismiss()
    }
}
