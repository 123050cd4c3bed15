/*
 * Window insets callback holding a dialog view; each time insets arrive it reads only the system
 * bar insets and applies them to that view's binding root.
 */
package com.pribelor.business.ppl.query.view.stem.popup

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Pads the dialog's root view by the system bar insets.
 */
class StemEditDialogInsetsListener(
    val dialogView: StemEditDialogView
): OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBar = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        dialogView.binding.root.setPadding(
            systemBar.left, systemBar.top, systemBar.right, systemBar.bottom
        )
        // The insets are returned unconsumed, so the framework keeps passing them on.
        return insets
    }
}
