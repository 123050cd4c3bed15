/*
 * Pads the dialog's content layout by the system bar insets so its content sits inside the status
 * and navigation bars.
 */
package com.pribelor.business.fullpage.query.view.stem.popup

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class DialogInsetsListener(private val dialogView: StemEditDialogView) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        dialogView.binding.contentLayout.setPadding(
            systemBars.left,
            systemBars.top,
            systemBars.right,
            systemBars.bottom
        )
        // The insets are returned unconsumed, so they still propagate further.
        return insets
    }
}
