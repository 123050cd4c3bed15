/*
 * Modal dialog that asks whether to allow personalized ads; it ignores back presses and outside
 * taps, so only the two debounced buttons respond.
 */
package com.ss.android.business.aboutus

import android.content.Context
import android.view.View
import app.ui.view.setDebounceClickListener
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.dialog.CenterDialog

class PersonalAdPermissionDialog(context: Context): CenterDialog(context, R.style.ui_standard_base_dialog_center) {

    init {
        setContentView(R.layout.flutter_personal_ad_permission_layout)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    /**
     * The content view is set in init, so this lookup finds the button whenever it is called after
     * construction.
     */
    fun setOnAllowListener(listener: () -> Unit) {
        findViewById<View>(R.id.allow_personal_ads).setDebounceClickListener { listener() }
    }

    fun setOnDisAllowClickListener(listener: () -> Unit) {
        findViewById<View>(R.id.disallow_personal_ads).setDebounceClickListener { listener() }
    }
}
