/*
 * Shows a sandbox interception alert with the error details, an on-call contact and a clickable
 * document link, sized to most of the screen width. onCreate inflates the layout before init fills
 * the views and wires the buttons. Tapping the link offers to open the URL through AlertManager's
 * current activity or copy it. The ignore button asks for confirmation before clearing
 * AlertManager.canShowDialog and closing both dialogs.
 */
package com.jalnemex.debug.ui

import android.app.AlertDialog
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import com.bytedance.bpea.cert.token.TokenCert
import com.bytedance.bpea.entry.api.clipboard.ClipboardEntry
import com.renvenia.android.h.intelligence.R
import com.jalnemex.debug.limitTextLength

class SandboxAlertDialog(private val context: Context, private val alertInfo: AlertInfo) : Dialog(context) {

    /**
     * Values shown in the dialog; a null dfid or payload is printed as the text null by the string
     * templates.
     */
    data class AlertInfo(
        val dfid: String?,
        val channel: String,
        val payload: String?,
        val errorCode: Int,
        val onCall: String
    )

    val docUrl = "https://docs.example/docx/sandbox-block-dialog"
    val docName = "TTP Sandbox Block Dialog Introduce"

    private fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    private fun init() {
        // The payload is shortened with limitTextLength(100) before display, and trimIndent strips
        // the raw string's shared indentation.
        findViewById<TextView>(R.id.tv_errorInfo).text = """
            DFID:  ${alertInfo.dfid}
            channel:  ${alertInfo.channel}
            payload:  ${alertInfo.payload?.limitTextLength(100)}
            code:  ${alertInfo.errorCode}
        """.trimIndent()
        findViewById<TextView>(R.id.tv_on_call).text = "onCall:\n " + alertInfo.onCall

        val text = "This is an interception alarm of TTP Sandbox. " +
                "Please handle it in time to avoid bringing the problem online. " +
                "Please contact ${alertInfo.onCall} for assistance.\n" +
                "More details:"
        val spannableString = SpannableStringBuilder()
        spannableString.append(text).append(docName)
        // Makes the appended document name a clickable link
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                showLinkClickSpinner(docUrl)
            }
        }, text.length, spannableString.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        findViewById<TextView>(R.id.tv_notice).text = spannableString
        // LinkMovementMethod lets the TextView pass taps to the ClickableSpan; without it the link
        // does nothing.
        findViewById<TextView>(R.id.tv_notice).movementMethod = LinkMovementMethod.getInstance()

        findViewById<Button>(R.id.btn_close).setOnClickListener {
            // runCatching swallows any exception thrown while dismissing; the other button
            // handlers use the same guard.
            runCatching { dismiss() }
        }

        findViewById<Button>(R.id.btn_ignore).setOnClickListener {
            runCatching { showIgnoreDialog() }
        }
    }

    private fun showIgnoreDialog() {
        AlertDialog.Builder(context).let {
            it.setTitle("Ignore this alarm")
            it.setMessage("This alarm pop-up window is an offline warning, which means it may also be blocked online. It needs to be handled as soon as possible, and you can feedback to the onCall staff." +
                    "If it is confirmed that it is not related to the business you are responsible for, you can:\n" +
                    "- click [Ignore this time] to close this dialog during this app runtime .\n" +
                    "- Or you can clear `ttp_sandbox_offline_alert_config` config to close this dialog permanently.")

            it.setPositiveButton("keep it") { dialog, _ -> runCatching { dialog.dismiss() } }
            // Clears the shared flag, then dismisses this confirmation and the alert itself,
            // whereas keep it closes only the confirmation.
            it.setNegativeButton("Ignore this time") { dialog, _ ->
                runCatching {
                    AlertManager.canShowDialog = false
                    dialog.dismiss()
                    dismiss()
                }
            }
            it.show()
        }
    }

    fun showLinkClickSpinner(url: String) {
        AlertDialog.Builder(context).let {
            it.setItems(arrayOf("open", "copy")) { _, p1 ->
                run {
                    if (p1 == 0) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        // Index 0 is open; if AlertManager has no current activity, the safe call
                        // skips the launch and nothing opens.
                        AlertManager.currentActivity?.startActivity(intent)
                    } else {
                        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val content = ClipData.newPlainText("bpea", url)
                        val clipCert = TokenCert.with("bpea-debug_copy_url")
                        // The copy goes through ClipboardEntry with a token certificate rather
                        // than calling the clipboard manager directly.
                        ClipboardEntry.setPrimaryClip(clipboardManager, content, clipCert)
                        Toast.makeText(context, "url is copied", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            it.show()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sandbox_alert_dialog)
        // init must follow setContentView, because its findViewById calls need the inflated
        // layout.
        init()
    }

    override fun show() {
        // The width is set after super.show(), so onCreate has already inflated the content.
        // Integer division on a 1080-pixel screen gives 1080 / 11 = 98, then 98 * 10 = 980 pixels.
        super.show()

        // Dialog takes about ten elevenths of the screen width
        window?.setLayout(getScreenWidth(context) / 11 * 10, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
