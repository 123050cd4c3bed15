package app.common.android.ui.base.view

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import ui.click.DebouncedClickListener

/** The chat rating views' view helpers. */
object ViewUtils {
    /** Sets the text's side images from drawable ids; a null id leaves that side empty. */
    fun setCompoundDrawables(textView: TextView, left: Int?, top: Int?, right: Int?, bottom: Int?) {
        val context = textView.context
        textView.setCompoundDrawablesWithIntrinsicBounds(
            left?.let { ContextCompat.getDrawable(context, it) },
            top?.let { ContextCompat.getDrawable(context, it) },
            right?.let { ContextCompat.getDrawable(context, it) },
            bottom?.let { ContextCompat.getDrawable(context, it) }
        )
    }

    fun show(view: View?) {
        view?.visibility = View.VISIBLE
    }

    fun hide(view: View?) {
        view?.visibility = View.GONE
    }

    /** A click that repeated taps within the debounce interval don't repeat. */
    fun onClick(view: View?, listener: (View) -> Unit) {
        view?.setOnClickListener(DebouncedClickListener(View.OnClickListener(listener)))
    }
}
