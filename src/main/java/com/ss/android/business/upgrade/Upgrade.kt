/*
 * Upgrade only groups UpgradeDialog, a dialog that cannot be cancelled. It shows a version string
 * and a content text, and sends taps on its update button to an UpgradeClickListener built with
 * the dialog itself. In onCreate the dialog inflates its layout, fills the two text views, sets
 * the content view and then widens its window to full width, centred.
 */
package com.ss.android.business.upgrade

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.dialog.BaseDialog
import com.ss.android.ui_standard.textview.FlatButton
import com.ss.commonbusiness.context.BaseActivity
import app.upgrade.UpgradeClickListener

class Upgrade {
    class UpgradeDialog(activity: BaseActivity, val version: String, val content: String) :
        BaseDialog(activity, R.style.ui_standard_base_dialog) {
        /**
         * Keeps the activity typed as Activity, and onCreate uses it as the context for
         * LayoutInflater.
         */
        val activity: Activity = activity

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val inflater = LayoutInflater.from(activity)
            // The view is inflated with no parent, so the explicit MATCH_PARENT/WRAP_CONTENT
            // params passed to setContentView set its size.
            val v = inflater.inflate(R.layout.upgrade_dialog, null)
            val btnUpdate = v.findViewById<FlatButton>(R.id.btn_update)
            btnUpdate.setOnClickListener(UpgradeClickListener(this))
            v.findViewById<TextView>(R.id.tv_version).text = version
            v.findViewById<TextView>(R.id.tv_content).text = content
            setContentView(
                v,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
            // Back presses and outside touches do not dismiss the dialog.
            setCancelable(false)
            window?.attributes?.horizontalMargin = 0.0f
            window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
            window?.attributes?.gravity = Gravity.CENTER
            // Assigning the changed attributes back through window.attributes makes the window
            // apply them. Changing the returned object alone has no visible effect.
            window?.attributes = window?.attributes
        }
    }
}
