/*
 * Passes the window's system bar insets to the owning fragment's insetsCallback, if one is set,
 * and returns the insets unchanged instead of consuming them.
 */
package com.bytedance.android.ehi.ui.view.dialog

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class InsetsListener(val owner: BaseGDialogFragment) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bar = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        owner.insetsCallback?.onResult(bar)

        return insets
    }
}
