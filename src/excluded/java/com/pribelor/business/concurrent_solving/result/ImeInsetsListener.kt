/*
 * Tracks whether the soft keyboard is showing from the IME insets and asks the padding controller
 * to recompute.
 */
package com.pribelor.business.concurrent_solving.result

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

private class ImeInsetsListener(
    private val rootView: ConstraintLayout,
    private val host: ChatInputPaddingController,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Uses the root window's insets when available and falls back to the ones passed in.
        val ime = (ViewCompat.getRootWindowInsets(rootView.rootView) ?: insets).getInsets(WindowInsetsCompat.Type.ime())
        host.inputVisible = ime.bottom > 0
        host.updatePadding()
        // Returned unconsumed, so child views still receive them.
        return insets
    }
}
