/*
 * Pads the picker's root layout by the system bar insets each time insets are applied, keeping
 * content clear of status and navigation bars, and returns the insets unchanged.
 */
package com.example.photopicker.view

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class WindowInsetsListener(
    private val view: PhotoPickerView
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.binding.rootLayout.setPadding(
            systemBars.left,
            systemBars.top,
            systemBars.right,
            systemBars.bottom
        )
        return insets
    }
}
