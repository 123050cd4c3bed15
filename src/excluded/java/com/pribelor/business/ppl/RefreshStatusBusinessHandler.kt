/*
 * Handles a business message by requesting a fresh live tutor status in the activity's lifecycle
 * scope. It does this only when the message's pageId matches the page id of the activity it was
 * built with.
 */
package com.pribelor.business.ppl

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.ss.android.common.utility.extension.launchTask
import com.ss.commonbusiness.context.BaseActivity
import handler.BusinessHandler
import livetutor.LiveTutorManager
import logging.AppLogger

class RefreshStatusBusinessHandler(
    activity: FragmentActivity,
) : BusinessHandler {

    val activity: Activity = activity

    override fun handleBusiness(dataMap: Map<String, String>, dataString: String, pageId: String?) {
        AppLogger.d("LiveTutorJsbAction", "refresh_status_businessHandler: $dataMap, pageId: $pageId, _pageId: ${(activity as? BaseActivity)?.getPageId()}")
        // If the activity is not a BaseActivity, its page id reads as null, so only a null pageId
        // gets past this check.
        if (pageId != (activity as? BaseActivity)?.getPageId()) return
        (activity as? AppCompatActivity)?.lifecycleScope?.launchTask {
            LiveTutorManager.requestLiveTutorStatus(true)
        }
    }
}
