/*
 * Shows the first step of the rating dialog, which asks the user to rate the app in the store.
 * bindViews must be called after construction to wire the two buttons: close only dismisses the
 * dialog, while submit opens the store listing, logs a "rating_app" event, marks the app as rated
 * and then dismisses.
 */
package com.pribelor.business.solving.appscore.layout

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.appscore.res.R
import com.pribelor.business.solving.appscore.StoreScoreGuideDialog
import com.pribelor.business.solving.appscore.StoreScoreManager
import com.welsato.common.track.EventLogger
import com.ui.common.view.ViewUtils

class StoreScoreGuideLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(
    context, attrs, defStyleAttr
), ThemeAwareLayout {

    private lateinit var rootView: View

    private var guideCloseView: View? = null
    private var submitView: View? = null

    init {
        rootView = inflate(context, R.layout.store_score_guide_layout, this)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun bindViews(dialog: StoreScoreGuideDialog?) {
        rootView.findViewById<View>(R.id.tvGuideClose)?.apply {
            guideCloseView = this
            setOnClickListener(DismissClickListener(dialog))
        }

        rootView.findViewById<View>(R.id.tvSubmit)?.apply {
            submitView = this
            ViewUtils.setClickListener(this) {
                // Inside apply, this refers to the button, so the qualified reference passes the
                // layout's own context.
                openStore(this@StoreScoreGuideLayout.context)
                EventLogger.log(null, "rating_app")

                StoreScoreManager.markAppRated()
                dialog?.dismiss()
            }
        }
    }

    private fun openStore(context: Context) {
        try {
            val packageName = context.packageName
            if (packageName != null) {
                val uri = Uri.parse("market://details?id=$packageName")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // Restricting the intent to the Play Store package makes startActivity throw when
                // that app is missing, which sends control to the web fallback below.
                intent.setPackage("com.android.vending")
                // Needed because the context passed in may not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        } catch (error: Exception) {
            error.printStackTrace()
            // Fall back to the Play Store web page
            val packageName = context.packageName
            val uri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            // No package is set here, so any app that handles web links can open the page.
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = uri
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    class DismissClickListener(private val dialog: StoreScoreGuideDialog?) : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog?.dismiss()
        }
    }

}
