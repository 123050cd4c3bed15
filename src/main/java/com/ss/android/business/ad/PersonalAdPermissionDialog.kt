/*
 * Shows a centered modal prompt about personalized ads. The layout is set at construction, so
 * callers can then attach actions to its allow and settings views, which findViewById finds only
 * after setContentView has run.
 */
package com.ss.android.business.ad

import android.content.Context
import android.view.View
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.dialog.CenterDialog
import app.ui.view.setDebounceClickListener

class PersonalAdPermissionDialog(context: Context) :
    CenterDialog(context, R.style.ui_standard_base_dialog_center) {

    init {
        setContentView(R.layout.photosearch_personal_ad_permission_layout)
        // The dialog cannot be cancelled by outside taps or the back key, so only caller code,
        // such as an attached action, closes it.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    fun setOnAllowListener(listener: () -> Unit) {
        this@PersonalAdPermissionDialog.findViewById<View>(R.id.allow_personal_ads).setDebounceClickListener {
            listener.invoke()
        }
    }

    fun setOnSettingsClickListener(listener: () -> Unit) {
        this@PersonalAdPermissionDialog.findViewById<View>(R.id.go_manager_settings).setDebounceClickListener {
            listener.invoke()
        }
    }
}
