package com.ss.commonbusiness.feedback.rate

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import ui.click.setOnClickBlock
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.CommonEventTracker
import com.ss.android.common.utility.extension.getResString
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.ui_standard.actionsheet.DefaultGActionSheet
import com.ss.android.ui_standard.widgets.RatingSpan
import app.lifecycle3.ActivityStackManager
import app.settings.SettingsManager
import track.EventSink

/**
 * Bottom sheet asking the user to rate the app. The comment button opens rating and the feedback
 * button opens feedback, and both dismiss the sheet.
 */
class RateGuideActionSheet : DefaultGActionSheet(true) {

    /**
     * Extra keys copied into every click event from this sheet. When null, events are sent with no
     * extra keys.
     */
    var trackParams: Map<String, Any?>? = null
    var onDismissCallback: (() -> Unit)? = null

    @SuppressLint("InflateParams")
    override fun createContentViews(context: Context): List<Pair<View, LinearLayout.LayoutParams?>> {
        // InflateParams -> Use null as root: ViewGroup
        val v = layoutInflater.inflate(R.layout.utility_rate_guide_dialog, null, false)
        return listOf(Pair(v, null))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This one flag picks the comment button text and is also passed to both PostProcess
        // handlers.
        val isZs = SettingsManager.getSettings(IAppSettings::class.java).commonSetting().rateStarEnabled

        view.findViewById<TextView>(R.id.title)?.let {
            TextViewCompat.setAutoSizeTextTypeWithDefaults(it, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
        }
        // Comments
        view.findViewById<TextView>(R.id.commentStarts)?.apply {
            val commentString = if (isZs) {
                // The value -1 means the placeholder was not found, so no rating span is attached.
                var replaceActualPathSpanStart = -1

                val start = context.getString(R.string.gauth_solve_waitingpage_popup_botton1)
                val googlePlay = RatingSpan(context)
                val spannableString = SpannableStringBuilder().apply {
                    // The placeholder is formatted into the resource string to mark where the
                    // RatingSpan goes.
                    val replaceActualPathString = String.format(start, STR_REPLACE_ACTUAL_PATH)
                    append(replaceActualPathString)
                    replaceActualPathSpanStart = try {
                        // A formatted string shorter than the placeholder cannot contain it. The
                        // throw is caught below and becomes -1.
                        if (replaceActualPathString.length < STR_REPLACE_ACTUAL_PATH.length) {
                            throw StringIndexOutOfBoundsException("throw StringIndexOutOfBoundsException, errorCode:OUT_OF_BOUND_EXCEPTION = -1")
                        }
                        replaceActualPathString.indexOf(STR_REPLACE_ACTUAL_PATH)
                    } catch (e: Exception) {
                        -1
                    }
                    val replacePathLength = STR_REPLACE_ACTUAL_PATH.length
                    if (replaceActualPathSpanStart != -1) {
                        // The span covers exactly the placeholder characters. For example, a start
                        // of 6 spans 6 to 20, because "[REPLACE PATH]" is 14 characters long.
                        setSpan(googlePlay, replaceActualPathSpanStart, replaceActualPathSpanStart + replacePathLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    }

                }
                spannableString
            } else {
                getResString(R.string.gauth_solve_waitingpage_popup_botton3)
            }

            text = commentString
            setOnClickBlock {
                // Tracking runs before dismiss() while the sheet and its trackParams are still in
                // place.
                trackRateClick("rating1")
                PostProcess.onClickRateGuidePopupCommentButton(
                    this@RateGuideActionSheet.requireActivity(),
                    isZs,
                    true
                )
                dismiss()
            }
        }

        // Feedback
        view.findViewById<TextView>(R.id.feedback)?.setOnClickBlock {
            trackRateClick("rating3")
            // A single feedback click is logged under two action names.
            trackRateClick("new_rating3")
            PostProcess.onClickRateGuidePopupFeedbackButton(requireActivity(), isZs)
            dismiss()
        }
    }

    fun trackRateClick(rateType: String) {
        CommonEventTracker.trackEvent(
            eventSink = ActivityStackManager.getTopActivity() as? EventSink,
            action = rateType,
            category = "rating_popup",
            trackParams = hashMapOf<String, Any?>().apply {
                // Entries are copied into a fresh map for each event.
                trackParams?.let {
                    putAll(it)
                }
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val STR_REPLACE_ACTUAL_PATH = "[REPLACE PATH]"
    }
}
