/*
 * Store-guide panel of the rating dialog: bindDialog wires a close button that dismisses the
 * dialog and a submit button that opens the app's store listing, logs the rating events and then
 * dismisses. Opening the listing first targets the Play Store app with a market URI and falls back
 * to the web listing if that launch throws.
 */
package com.ss.android.business.appscore.layout

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.renvenia.android.h.intelligence.R
import app.base.common.business.score.TrackerHolder
import app.base.common.business.score.layout.StoreScoreLayoutBinder
import com.renvenia.android.h.intelligence.R as UtilityR
import com.welsato.common.track.EventLogger
import com.ss.android.business.appscore.StoreScoreGuideDialog

public class StoreScoreGuideLayout public constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : RelativeLayout(context, attrs, defStyleAttr), StoreScoreLayoutBinder {

    private var closeView: View? = null

    private var submitView: View? = null

    /**
     * Inflated at construction so bindDialog can find the close and submit views.
     */
    private val rootView = View.inflate(context, R.layout.store_score_guide_layout, this)

    @JvmOverloads
    public constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    init {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    public override fun bindDialog(dialog: StoreScoreGuideDialog?) {
        closeView = rootView.findViewById(R.id.tvGuideClose)
        closeView?.setOnClickListener(View.OnClickListener { dialog?.dismiss() })
        submitView = rootView.findViewById(R.id.tvSubmit)
        submitView?.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                // ignore repeated clicks within 500 ms
                var isRepeatedClick = false
                if (v != null) {
                    // Same timing rule as the comment panel: a missing tag counts as 0, and the
                    // stored time is refreshed even when a click is ignored.
                    val lastClickTime = v.getTag(UtilityR.id.utility_check_double_time) as? Long ?: 0L
                    val currentTimeMillis = System.currentTimeMillis()
                    v.setTag(UtilityR.id.utility_check_double_time, currentTimeMillis)
                    val interval = currentTimeMillis - lastClickTime
                    if (0L < interval && interval < 500) {
                        isRepeatedClick = true
                    }
                }
                if (isRepeatedClick) {
                    return
                }
                // The store is launched before logging and dismissal, so the dialog closes
                // whichever launch path was taken.
                openStore(this@StoreScoreGuideLayout, context)
                EventLogger.log("rating_app", null)
                TrackerHolder.Rating.submit()
                dialog?.dismiss()
            }
        })
    }

    private fun openAppStore(context: Context) {
        try {
            // A null package name skips the launch entirely, with no fallback.
            if (context.packageName != null) {
                val uri =
                    Uri.parse("market://details?id=" + context.packageName)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // Pinning the intent to the Play Store package makes the launch throw on devices
                // without it, which sends control to the web fallback.
                intent.setPackage("com.android.vending")
                // NEW_TASK lets the launch work from the view's context, which need not be an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // This fallback launch sits outside any try, so a failure here propagates to the click
            // handler.
            val intent = Intent()
            val uri = Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")
            intent.setAction(Intent.ACTION_VIEW)
            intent.data = uri
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    public companion object {
        @JvmStatic
        public fun openStore(layout: StoreScoreGuideLayout, context: Context) {
            layout.openAppStore(context)
        }

    }

}
