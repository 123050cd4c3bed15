package com.ss.android.business.privacydialog

import app.core.base.text.span.LinkSpanBuilder
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ScreenUtils
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.infrastructure.region.Region
import com.ss.android.infrastructure.region.RegionResolver
import com.ss.android.ui_standard.dialog.BaseDialog

/**
 * Tapping agree dismisses the dialog and then calls onAgree; onCancel runs only on cancel, since
 * outside touches are disabled.
 */
class PrivacyPolicyDialog(context: Context, onAgree: () -> Unit, onCancel: () -> Unit) : BaseDialog(context) {

    init {
        setCanceledOnTouchOutside(false)
        setOnCancelListener(CancelListener(onCancel))
        window?.apply {
            setGravity(Gravity.CENTER)
            setContentView(R.layout.privacy_policy_dialog_layout)
            setBackgroundDrawableResource(R.color.ui_standard_color_transparent)
            attributes?.run {
                // The dialog window spans the full screen width.
                width = ScreenUtils.getScreenWidth(context)
            }
        }
        window?.findViewById<TextView>(R.id.tv_privacy_policy_content)?.also {
            val region = RegionResolver.getCurrentRegion()
            val desc: String = when (region) {
                Region.US -> {
                    this.context.getString(R.string.flutter_privacy_dialog_desc_american)
                }
                else -> {
                    val c = this.context.getString(R.string.flutter_privacy_dialog_desc)
                    // Picks the region number that is formatted into the shared description; RU
                    // gives 20, and US uses its own text with no number.
                    val i = when {
                        region.isIN() -> 13
                        region == Region.RU -> 20
                        region == Region.TH -> 14
                        else -> 18
                    }
                    String.format(c, i)
                }
            }

            val linkSpanBuilder = LinkSpanBuilder(context, desc)
            // Each link span is swapped for a UrlClickSpan that opens the page in-app; the map
            // result is unused and the loop runs only for its side effects.
            linkSpanBuilder.spans.map {
                val start = it.first.toInt()
                val end = it.second.toInt()
                linkSpanBuilder.replaceSpan(start, end, UrlClickSpan(it.third, linkSpanBuilder, this, context), 0)
                linkSpanBuilder.appendLinkSpan(start, end)
            }
            it.text = linkSpanBuilder.build()
            it.setLinksClickable(true)
            // LinkMovementMethod is required for the spans to receive taps.
            it.movementMethod = LinkMovementMethod.getInstance()
        }
        window?.findViewById<View>(R.id.tv_privacy_policy_agree)?.also {
            it.setOnClickListener {
                VibratorUtils.vibrateIfPermitted()
                this.dismiss()
                onAgree.invoke()
            }
        }
    }

    class UrlClickSpan constructor(
        private val span: URLSpan,
        linkSpanBuilder: LinkSpanBuilder,
        private val dialog: PrivacyPolicyDialog,
        context: Context
    ) : ClickableSpan() {

        /**
         * Left empty so the links keep the plain text style, with no underline or link color.
         */
        override fun updateDrawState(ds: TextPaint) {
        }

        override fun onClick(view: View) {
            val url = span.url
            dialog.openPolicyPage(url)
        }
    }

    class CancelListener(private val onCancel: () -> Unit) : DialogInterface.OnCancelListener {
        override fun onCancel(dialog: DialogInterface?) {
            onCancel.invoke()
        }
    }

    fun openPolicyPage(url: String) {
        // NEW_TASK is needed because the activity is started from the application context, not
        // from an activity.
        val i = Intent(BaseApplication.instance, PrivacyContentActivity::class.java).putExtra("url", url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        BaseApplication.instance.startActivity(i)
    }
}
