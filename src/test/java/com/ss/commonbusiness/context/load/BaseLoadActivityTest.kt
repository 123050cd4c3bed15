package com.ss.commonbusiness.context.load

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.renvenia.android.h.intelligence.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A load page shows its loading, then its error with retry, and the retry brings its content back. */
@RunWith(RobolectricTestRunner::class)
class BaseLoadActivityTest {
    class ProbePage : BaseLoadActivity() {
        val content by lazy { TextView(this) }
        var reloads = 0
        override fun getLayoutResId(): Int? = null
        override fun getLoadTargetView(): View = content.also {
            if (it.parent == null) setContentView(FrameLayout(this).apply { addView(it) })
        }
        override fun onReload() {
            reloads++
            showContent()
        }
    }

    @Test
    fun loadingThenErrorThenRetryToContent() {
        val page = Robolectric.buildActivity(ProbePage::class.java).setup().get()
        val status = page.presenter!!.loadLayout

        page.showLoading(null, R.layout.ui_standard_global_loading)
        assertEquals(View.VISIBLE, status.visibility)
        assertEquals(View.INVISIBLE, page.content.visibility)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.container).visibility)

        // An empty message shows the connection-unstable text; the loading view is hidden.
        page.showNetworkError("")
        assertEquals(View.GONE, page.findViewById<View>(R.id.container).visibility)
        val error = page.findViewById<TextView>(R.id.tvError)
        assertEquals(page.getString(R.string.gauth_tutor_connection_unstable), error.text.toString())

        page.findViewById<View>(R.id.btnError).performClick()
        assertEquals(1, page.reloads)
        assertEquals(View.GONE, status.visibility)
        assertEquals(View.VISIBLE, page.content.visibility)
    }
}
