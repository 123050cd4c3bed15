package shared.widget.state

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.android.ehi.ui.view.constant.UIThemeMode
import com.renvenia.android.h.intelligence.R

/** A failed load's message and its retry button, hidden until [loadError]. */
class ErrorLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val textView: TextView? = TextView(context)
    val btn: Button? = Button(context).apply { setText(R.string.Gauthai_retry) }

    /** Dark draws the message light on dark. */
    var themeMode: UIThemeMode = UIThemeMode.LIGHT
        set(value) {
            field = value
            textView?.setTextColor(if (value == UIThemeMode.DARK) 0xFFFFFFFF.toInt() else 0xFF333333.toInt())
        }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(textView)
        addView(btn)
        visibility = GONE
    }

    /** Shows the message and the retry button. */
    fun loadError() {
        visibility = VISIBLE
    }
}
