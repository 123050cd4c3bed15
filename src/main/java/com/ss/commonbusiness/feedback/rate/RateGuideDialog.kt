/*
 * A dialog that asks the user to rate the app and offers a rating button, a feedback button and a
 * close icon. onCreate binds each of these views only if it is present. Every click first reports
 * its button type, merged with commonParams, through CommonEventTracker. When a settings flag is
 * on, the rating button's label gets a star span; clicking it starts the review flow, reports
 * event 2 and dismisses. Feedback reports event 3, opens a StoreCommentDialog and then dismisses.
 */
package com.ss.commonbusiness.feedback.rate

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.renvenia.android.h.intelligence.R
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.button.GButton
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.ui_standard.dialog.CenterDialog
import com.ss.commonbusiness.feedback.rate.feedback.StoreCommentDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.settings.SettingsManager
import app.lifecycle3.ActivityStackManager
import logging.Logger
import com.ss.android.ui_standard.widgets.RatingSpan
import com.welsato.common.track.CommonEventTracker
import com.ss.android.common.utility.extension.getResString
import track.EventSink
import ui.click.setOnClickBlock

class RateGuideDialog(context: Context, val commonParams: HashMap<String, Any>) :
    CenterDialog(context, R.style.ui_standard_rate_dialog) {

    init {
        // The content is set in init, so the findViewById calls in onCreate can find the layout's
        // views.
        this.setContentView(R.layout.utility_rate_guide_dialog)
        // The back key does not cancel the dialog; the click handlers below close it by calling
        // dismiss.
        this.setCancelable(false)
    }

    /**
     * commonParams is added after button_type, so a "button_type" key in commonParams wins.
     * activity is null unless the top activity is an EventSink.
     */
    fun reportButtonClick(buttonType: String) {
        val activity = ActivityStackManager.getTopActivity() as? EventSink
        CommonEventTracker.logClick(
            activity,
            params = mapOf<String, Any>(
                "button_type" to buttonType
            ).plus(commonParams)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rateStarEnabled =
            SettingsManager.getSettings(IAppSettings::class.java).commonSetting().rateStarEnabled

        findViewById<GTextView>(R.id.title)?.let {
            if (Build.VERSION.SDK_INT >= 27) {
                it.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
            } else {
                it.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
            }
        }
        findViewById<GButton>(R.id.commentStarts)?.let {
            val startString = if (rateStarEnabled) {
                val context = it.context
                val oldStr =
                    it.context.getString(R.string.gauth_solve_waitingpage_popup_botton1)
                val newStr = RatingSpan(context)
                // 在占位符位置设置星级图标
                val rawString = String.format(oldStr, "[REPLACE PATH]")
                var index = -1
                try {
                    // A formatted string shorter than the token cannot contain it. The throw is
                    // caught below, index stays -1 and the label stays plain text.
                    if (rawString.length < 14) {
                        throw StringIndexOutOfBoundsException("throw StringIndexOutOfBoundsException, errorCode:OUT_OF_BOUND_EXCEPTION = -1")
                    }
                    // If the format string has no slot for the argument, the token never appears
                    // and indexOf returns -1, so no span is set.
                    index = rawString.indexOf("[REPLACE PATH]")
                } catch (e: Exception) {
                }
                val builder = SpannableStringBuilder()
                builder.append(rawString)
                if (index != -1) {
                    // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the end of the span joins
                    // it, and text inserted at its start does not.
                    builder.setSpan(newStr, index, index + 14, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                }
                builder
            } else {
                // With stars off, the button shows a different resource string with no span.
                getResString(R.string.gauth_solve_waitingpage_popup_botton3)
            }
            // The elvis operator keeps the text non-null if the resource lookup returns null.
            it.text = startString ?: ""
            it.setOnClickBlock {
                this.reportButtonClick("rating")
                // These steps run in order on the main thread, so the report and dismiss happen
                // only after startReviewing returns.
                GlobalScope.launch(Dispatchers.Main) {
                    RateReviewManager.startReviewing()
                    Logger.d("RateManager", "reportRateScore")
                    RateManager.reportRateEvent(2)
                    dismiss()
                }
            }
        }
        // Unlike the rating path, this handler runs straight away on the click and opens the
        // comment dialog before dismissing this one.
        findViewById<GButton>(R.id.feedback)?.let {
            it.setOnClickBlock {
                this.reportButtonClick("too_bad")
                Logger.d("RateManager", "reportRateFeedback")
                RateManager.reportRateEvent(3)
                StoreCommentDialog(context).show()
                dismiss()
            }
        }
        findViewById<ImageView>(R.id.close)?.let {
            // The shared layout hides the close icon, which only this dialog binds.
            it.visibility = View.VISIBLE
            it.setOnClickBlock {
                // Close only reports the click and dismisses, and sends no rate event.
                this.reportButtonClick("close")
                dismiss()
            }
        }
    }
}
