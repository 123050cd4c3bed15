package ui.text

import android.widget.TextView
import androidx.core.widget.TextViewCompat

/** Turns on uniform auto-sizing of a text view between two sizes in the given unit. */
object TextAutoSizer {
    fun setUniformAutoSize(textView: TextView, minSize: Int, maxSize: Int, step: Int, unit: Int) {
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, minSize, maxSize, step, unit)
    }
}
