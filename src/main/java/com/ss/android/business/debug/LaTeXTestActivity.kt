/*
 * Builds a debug screen that renders a fixed list of LaTeX geometry samples into a container, one
 * view per sample, and lets the user append one more rendered view from an input field. Each view
 * is created and added to the container at once, while rendering runs later in a main-thread
 * coroutine. If rendering reports failure, the coroutine shows the raw string instead.
 * handleInputText depends on onCreate having assigned laTeXContainer first. The lifecycle
 * overrides wrap their super calls in tracing start and end markers.
 */
package com.ss.android.business.debug

import com.renvenia.android.h.intelligence.R
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import app.latex.render.util.LaTeXHelper
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.edu.ev.latex.android.LaTeXtView
import com.ss.commonbusiness.context.BaseActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class LaTeXTestActivity : BaseActivity() {

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var laTeXContainer: LinearLayout

    /**
     * Each sample keeps its tex tags, so a failed render shows the whole string, tags included, as
     * plain text.
     */
    private val latexSamples = arrayOf("<tex>90^{\\circ}</tex>",
        "<tex>\\angle {A}</tex>",
        "<tex>\\point {A}</tex>",
        "<tex>\\overline {AB}</tex>",
        "<tex>\\triangle {ABC}</tex>",
        "<tex>\\square {ABCD}</tex>",
        "<tex>\\quadrilateral {ABCD}</tex>",
        "<tex>\\rhombus {ABCD}</tex>",
        "<tex>\\parallelogram {ABCD}</tex>",
        "<tex>\\rectangle {ABCD}</tex>",
        "<tex>\\trapezoid {ABCD}</tex>",
        "<tex>\\kite {ABCD}</tex>",
        "<tex>\\isoscelestrapezoid {ABC}</tex>",
        "<tex>\\righttrapezoid {ABCD}</tex>",
        "<tex>\\polygon {ABCDEFG}</tex>")

    override fun onCreate(savedInstanceState: Bundle?) {
        // Start marker; it is paired with the end marker after the loop, so the trace spans the
        // whole body.
        ActivityAgent.onTrace("com.ss.android.business.debug.LaTeXTestActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        laTeXContainer = findViewById(R.id.latex_view_container)
        latexSamples.forEach {
            val latexView = LaTeXtView(this)
            // Each launch is queued on the main dispatcher, so the block runs after this loop and
            // the addView below. Each view is attached empty until rendering or the fallback fills
            // it.
            MainScope().launch {
                // Falls back to plain text when the LaTeX could not be rendered
                if (!LaTeXHelper.renderLatex(latexView, it)) {
                    latexView.text = it
                }
            }
            laTeXContainer.addView(latexView)
        }
        ActivityAgent.onTrace("com.ss.android.business.debug.LaTeXTestActivity", "onCreate", false)
    }

    /**
     * Empty input does nothing, and the view parameter is not read.
     */
    fun handleInputText(view: View) {
        val editText = findViewById<EditText>(R.id.input_content)
        if (editText.length() > 0) {
            // Drops every view after the first two before adding the new one
            if (laTeXContainer.childCount > 2) {
                laTeXContainer.removeViews(2, laTeXContainer.childCount - 2)
            }
            val latexView = LaTeXtView(this)
            MainScope().launch {
                // The text is read when the coroutine runs, not when the method was called.
                if (!LaTeXHelper.renderLatex(latexView, editText.text.toString())) {
                    latexView.setText(editText.text)
                }
            }
            laTeXContainer.addView(latexView)
        }
    }

    /**
     * Supplies this screen's layout to BaseActivity.
     */
    override fun getLayoutResId(): Int? {
        return R.layout.latex_test_activity
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.business.debug.LaTeXTestActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.business.debug.LaTeXTestActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.ss.android.business.debug.LaTeXTestActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.business.debug.LaTeXTestActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.android.business.debug.LaTeXTestActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
