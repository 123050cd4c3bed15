package com.quanotec.business.query.inputpage.uilayer.view

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class WindowInsetsListener(
    private val owner: QueryInputPageView
): OnApplyWindowInsetsListener{
    override fun onApplyWindowInsets(view : View, insets : WindowInsetsCompat): WindowInsetsCompat{

        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // The system-bar insets become padding on bgLayout, so the root itself keeps its full
        // size.
        owner.binding.bgLayout.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
        // Returned unconsumed, so child views still receive the same insets.
        return insets
    }
}
