package edu.platform.ui.view.dialog.alert.confirm

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.ContextThemeWrapper
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The app's alert dialog: a title, a message and a row of buttons (negative, added actions,
 * positive), each handed the dialog when clicked. Its views take the style of [themeResId].
 */
class ConfirmDialog(context: Context) : Dialog(context) {
    var themeResId: Int = 0

    private var titleText: CharSequence? = null
    private var messageText: CharSequence? = null
    private var negative: Pair<CharSequence, (ConfirmDialog) -> Unit>? = null
    private var positive: Pair<CharSequence, (ConfirmDialog) -> Unit>? = null
    private val actions = mutableListOf<Pair<CharSequence, (ConfirmDialog) -> Unit>>()

    fun setTitleText(text: CharSequence?) {
        titleText = text
    }

    fun setMessageText(text: CharSequence?) {
        messageText = text
    }

    fun setContentText(text: CharSequence?) = setMessageText(text)

    fun setNegativeButton(text: CharSequence, onClick: (ConfirmDialog) -> Unit) {
        negative = text to onClick
    }

    fun setPositiveButton(text: CharSequence, onClick: (ConfirmDialog) -> Unit) {
        positive = text to onClick
    }

    fun addAction(text: CharSequence, onClick: (ConfirmDialog) -> Unit) {
        actions += text to onClick
    }

    /** Shows the dialog and dismisses it after [millis] unless the returned timer is cancelled. */
    fun autoDismissDialog(millis: Long): CountDownTimer {
        show()
        return object : CountDownTimer(millis, millis) {
            override fun onTick(millisUntilFinished: Long) = Unit
            override fun onFinish() {
                if (isShowing) dismiss()
            }
        }.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val themed = if (themeResId != 0) ContextThemeWrapper(context, themeResId) else context
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(themed).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding / 2)
        }
        titleText?.let { root.addView(TextView(themed).apply { text = it; textSize = 18f }) }
        messageText?.let { root.addView(TextView(themed).apply { text = it; setPadding(0, padding / 2, 0, 0) }) }
        val buttons = LinearLayout(themed).apply { orientation = LinearLayout.HORIZONTAL }
        (listOfNotNull(negative) + actions + listOfNotNull(positive)).forEach { (label, onClick) ->
            buttons.addView(Button(themed).apply {
                text = label
                setOnClickListener { onClick(this@ConfirmDialog) }
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        root.addView(buttons)
        setContentView(root)
    }
}
