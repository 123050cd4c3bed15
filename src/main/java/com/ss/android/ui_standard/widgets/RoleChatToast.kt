package com.ss.android.ui_standard.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.ss.android.common.utility.extension.gone
import com.ss.android.common.utility.extension.visible

/** A toast bubble inside a page: shows its text for a while, then hides. */
class RoleChatToast(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    private val hideAction = Runnable { gone() }

    fun showToast(text: String) {
        this.text = text
        removeCallbacks(hideAction)
        visible()
        postDelayed(hideAction, SHOW_MILLIS)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(hideAction)
        super.onDetachedFromWindow()
    }

    private companion object {
        const val SHOW_MILLIS = 2000L
    }
}
