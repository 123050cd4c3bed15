/*
 * Decides whether to show the recent-screenshot guide popup. It looks for the newest screenshot
 * within a time range from settings, doing the lookup on the IO dispatcher. A screenshot that was
 * already guided, or already used on the result page, is rejected. The code then either finishes
 * the task as not shown or posts a PopupEvent that carries the screenshot.
 */
package com.ss.android.business.pop

import app.settings.SettingsManager
import com.pribelor.common.business.utility.capture.ScreenshotUtil
import com.pribelor.common.business.utility.capture.ScreenshotUtil.ScreenshotInfo
import com.fenrozo.common.popqueue.base.PopItem
import com.ss.android.business.takephoto.utils.TakePhotoSP
import com.ss.android.common.utility.model.GMResult
import com.ss.android.infrastructure.settings.IAppSettings
import oblelia.PPLServiceProxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import org.greenrobot.eventbus.EventBus
import popup.PopupEvent
import popuptask.PopupTask

suspend fun checkRecentScreenshotPopup(
    popupFinishCallback: (PopItem, Boolean) -> Unit,
    task: PopupTask,
) {
    // The time range comes from common settings and is passed as the look-back window for the
    // screenshot search.
    val xSecondsAgo = SettingsManager.getSettings(IAppSettings::class.java).commonSetting().screenShotGuideTimeRange
    // The lookup returns a pair of result and retry count; the count is used only in the log
    // below.
    val (screenshotPopResult: GMResult<ScreenshotInfo, String>?, intelligentRetryCount )
            = withContext(Dispatchers.IO) {
        ScreenshotUtil.getFirstRecentScreenshotWithRetry(
            xSecondsAgo,
            1
        )
    }
    // A null or non-Ok result leaves goodScreenshot null, which makes shouldPopup false.
    val goodScreenshot: ScreenshotInfo? = (screenshotPopResult as? GMResult.Ok)?.data
    // 跳过已引导过的截图，以及已在结果页使用过的截图
    val shouldPopup = if (goodScreenshot != null) {
        Logger.d("TakePhotoSP", "#getRecentPhotoGuideFilePaths# \n" + TakePhotoSP.recentPhotoGuideFilePaths)
        goodScreenshot.path !in TakePhotoSP.recentPhotoGuideFilePaths
                && goodScreenshot.path != PPLServiceProxy.lastScreenshotInResultPage
    } else {
        false
    }
    Logger.d("RecentScreenshotGuide",
        "retryCount=$intelligentRetryCount result $shouldPopup"
    )

    // When no popup is shown, the finish callback is still called with false, so the task is
    // reported as done.
    if (!shouldPopup) {
        popupFinishCallback(task, false)
        return
    } else {
        // The callback and task travel inside the event, so this function does not call the finish
        // callback on this path. Whoever handles "pop_type_recent_screenshot_guide" is left to
        // call it.
        EventBus.getDefault().post(
            PopupEvent(
                "pop_type_recent_screenshot_guide",
                popupFinishCallback,
                task,
                data = mapOf("recent_screenshot_info" to goodScreenshot)
            )
        )
}
}
