/*
 * A modal dialog that blocks further use of the app and cannot be dismissed by the back key or an
 * outside touch. Its tip text is rendered from an HTML string resource. Tapping the action text
 * opens an email chooser prefilled with the title, device id and region code. The confirm button
 * kills the app's own process.
 */
package com.ss.android.business.intelligence.agegate

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.text.Html
import android.view.ViewGroup
import app.lifecycle3.ActivityStackManager
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.button.GButton
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.applog.TeaAgent
import com.ss.android.common.utility.extension.getStringRes
import com.ss.android.common.utility.utils.ScreenUtils
import com.ss.android.infrastructure.region.RegionResolver
import com.ss.android.ui_standard.dialog.CenterDialog
import ui.click.setOnClickBlock

class ExistDidBlockDialog(context: Context) : CenterDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_exist_did_block)
        // The width scales to 300/375 of the app screen width, so a 750 px screen gives 600 px.
        // The height wraps the content.
        window?.setLayout(ScreenUtils.getAppScreenWidth() * 300 / 375, ViewGroup.LayoutParams.WRAP_CONTENT)
        // With both cancel paths closed, the dialog is left only through its action text or its
        // confirm button.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        findViewById<GTextView>(R.id.tvTips)?.text =
            Html.fromHtml(getStringRes(R.string.App_gate_canada_cant_access_content_download_android))
        // The subject is the dialog title's text, or the string resource if the title view or its
        // text is null.
        findViewById<GTextView>(R.id.tvAction)?.setOnClickBlock { _ ->
            val title = findViewById<GTextView>(R.id.tvTitle)?.text?.toString()
                ?: getStringRes(R.string.App_gate_canada_cant_access)
            // The body is "deviceId,regionCode", so support receives both values.
            val messageBody = "${TeaAgent.getServerDeviceId()},${RegionResolver.getCurrentRegion().code}"
            val address = "support@mail.example"

            // ACTION_SENDTO with a mailto: URI limits the chooser to apps that handle email.
            val emailApp = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
                putExtra(Intent.EXTRA_SUBJECT, title)
                putExtra(Intent.EXTRA_TEXT, messageBody)
            }

            // If there is no valid top activity or no app resolves the intent, the tap does
            // nothing.
            ActivityStackManager.getTopValidActivity()?.let {
                if (emailApp.resolveActivity(it.packageManager) != null) {
                    it.startActivity(Intent.createChooser(emailApp, ""))
                }
            }
        }
        // Ends the app by killing the current process, not just by closing the dialog.
        findViewById<GButton>(R.id.confirm)?.setOnClickBlock { _ ->
            Process.killProcess(Process.myPid())
        }
    }
}
