package app.latex.render.util

import com.edu.ev.latex.android.LaTeXtView
import com.edu.ev.latex.android.SnapshotImageSizeStrategy

/**
 * Renders the app's LaTeX markup into a LaTeXtView.
 */
object LaTeXHelper {

    /**
     * Hands [text] to the view's parser, with formula snapshots bounded by the screen. False when
     * there is nothing to render, so that the caller shows the text as it is.
     */
    suspend fun renderLatex(view: LaTeXtView, text: String?): Boolean {
        if (text.isNullOrBlank()) return false
        val metrics = view.resources.displayMetrics
        view.snapshotImageSizeStrategy = SnapshotImageSizeStrategy(metrics.widthPixels, metrics.heightPixels)
        view.setLaTeXText(text)
        return true
    }
}
