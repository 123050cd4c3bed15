/*
 * Turns a screenshot event into a share flow. After a short wait, it captures the question stem
 * and answer container into one bitmap, optionally behind a loading indicator. If the query result
 * screen is still on top, it writes the bitmap as a JPEG into a cleared share cache directory. It
 * then hands both the bitmap and the file path to the share manager. It must run in a coroutine
 * because of the delay.
 */
package com.pribelor.business.ppl.query.view

import android.graphics.Bitmap
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.query.QueryResultActivity
import com.pribelor.business.ppl.uitls.CombineViewUtils
import com.welsato.common.track.LogParams
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.share.ShareManger
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import common.app.module.business.page.query.event.UiEvent
import common.app.module.business.page.share.ShareEventListener
import logging.AppLogger
import common.base.core.utils.android.activity.ActivityStack
import common.base.core.utils.android.resource.ResourceUtils
import common.service.manager.core.api.ServiceManager
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.delay

suspend fun QueryResultView.handleScreenShotEvent(uiEvent: UiEvent) {
    // Suspends the coroutine for 500 ms without blocking the thread before anything is captured.
    delay(500)

    // 检查是否开启了截图阈值loading功能
    val threshold = ServiceManager.getService(IAppSettings::class.java).commonSetting().screenshotLoadingThreshold
    // Loading shows only for a positive threshold exceeded by the content length. For example, a
    // threshold of 0 disables it, and a threshold of 2000 with a length of 3000 shows it.
    val showLoading = threshold > 0 && uiEvent.contentLength > threshold

    if (showLoading) {
        GlobalLoadingHelper.showLoading(cancelable = true)
    }

    val getBitMap = CombineViewUtils.captureAndCombineViews(
        context = context,
        binding.questionStem,
        uiEvent.contentLength,
        binding.answerContentContainer,
        shareSource = "screenshot"
    )

    // Uses the same condition as the show call, so the indicator is hidden only when it was shown.
    if (showLoading) {
        GlobalLoadingHelper.hideLoading()
    }

    // A failed capture ends handling here without sharing.
    val bitmap = getBitMap ?: return
    // This ui_event can trigger logic only when the top activity is QueryResultActivity.
    if (ActivityStack.getTopActivity() !is QueryResultActivity) {
        AppLogger.d("QueryResultView", "ActivityStack.getTopActivity() !is QueryResultActivity, return")
        return
    }

    val extras = uiEvent.extras
    val shareListener = ShareEventListener()
    val logParams = LogParams().apply {
        put("share_source", "screenshot")
        putMap(extras)
    }
    val shareScene = ShareManger.ShareScene.Normal
    // Assigns a global listener on the share manager, replacing whatever listener was set before.
    ShareManger.shareListener = shareListener
    val shareTitleType = ShareManger.ShareTitleType.image
    val defaultTitle = ResourceUtils.getString(R.string.default_share_title)

    // Clear the share cache directory before saving the new image
    val cacheDir = File(BaseApplication.instance.externalCacheDir, "share_content_cache")
    if (!cacheDir.exists()) {
        cacheDir.mkdirs()
    } else {
        // Deletes every file directly inside the directory so only the new image remains; a null
        // listing is skipped.
        cacheDir.listFiles()?.forEach { it.delete() }
    }
    // The millisecond timestamp gives each capture its own file name.
    var imageFile: File? = File(cacheDir, "screen_shot_share_image${System.currentTimeMillis()}.jpeg")
    try {
        FileOutputStream(imageFile).use { stream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            stream.flush()
        }
    } catch (e: IOException) {
        AppLogger.d("ShareManger", "saveImageToExternalCacheShareContent, exception: ${e.message}")
        // On a write failure the path becomes null, so an empty string is passed below while the
        // bitmap is still shared.
        imageFile = null
    }
    val imagePath = imageFile?.path

    ShareManger.share(
        shareTitleType,
        defaultTitle,
        "",
        imagePath ?: "",
        null,
        bitmap,
        logParams,
        null,
        shareScene,
        true,
        null,
        ShareManger.BuildInOptions(2, true, false, false)
    )
}
