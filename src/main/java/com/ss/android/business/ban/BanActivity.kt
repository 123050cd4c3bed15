/*
 * Shows a ban notice whose dialog is set to a fixed 280dp width when the screen can fit it with
 * 28dp padding on each side. Title and content come from intent extras, one link opens a notice
 * page in a browser, and another closes every activity in the task. Back presses are ignored, and
 * acceptUri reports every URI as accepted.
 */
package com.ss.android.business.ban

import android.net.Uri
import android.os.Bundle
import android.view.View
import logging.Logger
import app.lifecycle3.IgnoredActivity
import ui.click.setOnClickBlock
import com.android.kwdy.lgradient.GradientConstraintLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.PageInfo
import com.ss.android.business.web.utils.ThirdAppOpenHelper
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.runOnMainThread
import com.ss.android.common.utility.utils.ScreenUtils
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.track.TrackEventsKt
import deeplink.DeepLinkReceiver

class BanActivity: BaseActivity(), IgnoredActivity, DeepLinkReceiver {

    /**
     * Holds views already found, keyed by view id, so repeated lookups skip findViewById.
     */
    private val viewCache = mutableMapOf<Int, View>()
    override var transitionType: Int = 6
    /**
     * These pixel sizes are computed once, when the activity is built, from the application
     * context.
     */
    private val dialogWidth = UIUtils.dip2Px(BaseApplication.appContext, 280f).toInt()
    private val dialogPadding = UIUtils.dip2Px(BaseApplication.appContext, 28f).toInt()

    init {
        currentPageInfo = PageInfo.create("ban_page")
    }

    override fun getLayoutResId(): Int = R.layout.activity_ban

    override fun acceptUri(uri: Uri): Boolean = true

    fun findCachedView(id: Int): View? {
        // Only views that are found get cached, so an id that is missing is looked up again on
        // every call.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    /**
     * The body is empty, so back presses cannot dismiss the ban; closing the app is the only way
     * out.
     */
    override fun onBackPressed() { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        runOnMainThread({
            val displayWidth = ScreenUtils.getScreenWidth(BaseApplication.appContext)
            // For example, the dialog needs 280 + 28 × 2 = 336dp in pixels; on a narrower screen
            // the layout keeps its own width.
            val expectWidth = dialogWidth + dialogPadding * 2
            if (displayWidth >= expectWidth) {
                Logger.d("BanActivity", "Standard size screen")
                (findCachedView(R.id.viewDialog) as GradientConstraintLayout).apply {
                    layoutParams = layoutParams.apply {
                        width = dialogWidth
                    }
                }
            } else {
                Logger.d("BanActivity", "Minimalist screen")
            }
        }, null)
        // A missing or empty extra leaves the layout's default text in place.
        intent.getStringExtra("title")?.takeIf { it.isNotEmpty() }?.also { title ->
            val tvTitle = findCachedView(R.id.tvTitle) as GTextView
            tvTitle.text = title
        }
        intent.getStringExtra("content")?.takeIf { it.isNotEmpty() }?.also { content ->
            val tvContent = findCachedView(R.id.tvContent) as GTextView
            tvContent.text = content
        }
        (findCachedView(R.id.tvLearnMore) as GTextView).setOnClickBlock {
            ThirdAppOpenHelper.openBrowser(this@BanActivity, "https://www.app.example/official-notice")
        }
        (findCachedView(R.id.tvCloseApp) as GTextView).setOnClickBlock {
            runOnMainThread({
                // finishAffinity closes this activity and the activities below it in the same
                // task.
                finishAffinity()
            }, null)
        }
        // Logs that the access-denied popup was shown.
        TrackEventsKt.logItemEvent("access_denied_popup", this, null)
    }

    fun onViewReady() { }
}
