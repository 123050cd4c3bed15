/*
 * Shows a full-width, bottom-anchored dialog whose content is a StoreScoreCommentLayout and keeps
 * that layout registered with a CommentLayoutTracker built on the window's decor view. onCreate
 * creates the tracker and adds the layout. show binds the layout to the dialog, re-adds it if it
 * is missing, wires the space view to SpaceViewClickListener and logs a rating impression. dismiss
 * reverses this: it removes and clears the layout and hides the keyboard before closing.
 */
package com.ss.commonbusiness.feedback.rate.feedback

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import app.common.feature.feedback.rate.dialog.SpaceViewClickListener
import app.common.feature.feedback.rate.dialog.tracker.CommentLayoutTracker
import app.lifecycle3.ActivityStackManager
import com.welsato.common.track.TrackEventHandler
import com.ss.android.common.utility.extension.safeRun
import com.ss.commonbusiness.context.track.TrackEventsKt
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.dialog.BaseDialog

/**
 * Bottom dialog hosting [StoreScoreCommentLayout] for store rating feedback.
 */
class StoreCommentDialog(context: Context) : BaseDialog(context, R.style.StoreScoreGuideDialog) {

    init {
        // Window features must be requested before any content is set, so this runs in init, ahead
        // of setContentView in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    @JvmField
    var commentTracker: CommentLayoutTracker? = null

    override fun dismiss() {
        commentTracker?.layouts?.remove(
            findViewById<StoreScoreCommentLayout>(R.id.scoreCommentLayout)
        )
        findViewById<StoreScoreCommentLayout?>(R.id.scoreCommentLayout)?.clear()
        // Hide the soft keyboard before the dialog goes away
        safeRun({
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.hideSoftInputFromWindow(window?.decorView?.windowToken, 0)
        }, null)
        // The parent dismiss runs last, so the decor view's window token is still available when
        // the keyboard is hidden above.
        super.dismiss()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.store_score_dialog)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        window?.let {
            val params = it.attributes
            params.gravity = Gravity.BOTTOM
            // The width is the display width in pixels, so a 1080 px wide screen gives a 1080 px
            // wide dialog.
            params.width = it.context.resources.displayMetrics.widthPixels
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.setWindowAnimations(R.style.ui_standard_bottom_dialog_animation)
            // A fully transparent background leaves only the layout's own drawing visible.
            it.setBackgroundDrawable(ColorDrawable(0x00000000))
        }

        window?.decorView?.let {
            commentTracker = CommentLayoutTracker(it).also { tracker ->
                tracker.layouts.add(findViewById<StoreScoreCommentLayout>(R.id.scoreCommentLayout))
            }
        }
    }


    override fun show() {
        super.show()
        val commentLayout = findViewById<StoreScoreCommentLayout>(R.id.scoreCommentLayout)
        commentLayout.bindDialog(this)
        // The contains check stops a duplicate entry on the first show after onCreate, and
        // restores the layout when the dialog is shown again after dismiss removed it.
        commentTracker?.layouts?.let { if (!it.contains(commentLayout)) it.add(commentLayout) }

        findViewById<View>(R.id.spaceView).setOnClickListener(
            SpaceViewClickListener(this)
        )

        // The impression is logged only when the top activity implements TrackEventHandler;
        // otherwise nothing is logged.
        val activity: Activity? = ActivityStackManager.getTopActivity()
        (activity as? TrackEventHandler)?.let { loggable ->
            TrackEventsKt.logEvent("rating_impression", loggable, emptyArray(), false)
        }
    }
}
