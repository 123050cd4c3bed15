/*
 * Pads the bottom of the agree button container by the bottom system bar inset, keeping the button
 * clear of that bar; the insets are returned unconsumed.
 */
package com.ss.android.business.privacypolicy.uilayer.view

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

class ApplyInsetsListener(val view: PrivacyPolicyView) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.binding.agreeBtnContainer.updatePadding(bottom = systemBarInsets.bottom)
        return insets
    }
}
