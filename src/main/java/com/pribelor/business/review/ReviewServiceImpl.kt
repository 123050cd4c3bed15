/*
 * Implements the review service. Launching a review either starts an upload for the chosen image
 * paths or, for the example flow, skips it; both cases then route to the review result page. A new
 * upload gets a unique id, a per-path result map seeded with Init entries, and a manager. The
 * manager is stored in the shared registry under that id before toUpload is called, and the same
 * id goes into the route's extras. The remaining members read and write ReviewPrefs flags and read
 * the photo limit from app settings.
 */
package com.pribelor.business.review

import androidx.annotation.Keep
import com.pribelor.business.review.upload.OneReviewCreateManager
import com.pribelor.business.review.upload.ReviewCreateManagerRegistry
import com.welsato.h.model_comm.proto.Model_Common.FileType
import com.welsato.h.model_resource.proto.Model_Resource.UserResourceType
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.toInternalLogStr
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.service.review.ReviewFromSource
import com.ss.common.imagepicker.FileUtils
import logging.Logger
import com.ss.android.service.review.IReviewService
import app.review.ReviewPrefs
import review.upload.ReviewSource
import review.upload.SourceResult
import review.upload.UploadState
import router.SchemeRouter
import app.settings.SettingsManager
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

@Keep
class ReviewServiceImpl : IReviewService {
    override fun launchReviewPage(sourceList: List<String>, isExample: Boolean, questionId: String?) {
        // Stays empty for examples, so the result page then receives an empty localReviewId.
        var localReviewId = ""

        if (!isExample) {
            // Each path becomes an image source whose index is its position in sourceList. An
            // empty list yields no sources and an empty result map.
            val sources = sourceList.mapIndexed { index, path ->
                ReviewSource(
                    index,
                    path,
                    FileType.FileType_Image,
                    FileUtils.getFileNameFromPath(path),
                    UserResourceType.ResourceType_Image
                )
            }

            Logger.d(
                "ReviewUploadManger",
                "uploadSource#sourceList: \n${sources.toInternalLogStr(true)}"
            )

            // Millisecond time plus a random UUID keeps ids distinct even for two launches in the
            // same millisecond.
            val reviewId = "review-${System.currentTimeMillis()}-${UUID.randomUUID()}"
            // Keyed by path, so duplicate paths collapse into one entry holding the last source
            // built for that path.
            val sourceResult = ConcurrentHashMap<String, SourceResult>().apply {
                sources.forEach { source ->
                    this[source.path] = SourceResult.Init(source)
                }
            }
            val state = UploadState.Init(sourceResult)
            val manager = OneReviewCreateManager(reviewId, state)
            // Registered before toUpload, so the manager is reachable by id once the upload
            // begins.
            ReviewCreateManagerRegistry.managers[reviewId] = manager
            manager.toUpload()
            localReviewId = reviewId
        }

        SchemeRouter.buildRoute(
            BaseApplication.appContext,
            "pribelor://review_result_page"
        ).apply {
            intent.putExtra("from_source", ReviewFromSource.Create.value)
            intent.putExtra("question_id", questionId)
            // The flag travels as 1 or 0 rather than as a boolean.
            intent.putExtra("isExample", if (isExample) 1 else 0)
            intent.putExtra("localReviewId", localReviewId)
        }.open()
    }

    /**
     * Opens whatever route jumpUrl names, marked as coming from history and never as an example.
     */
    override fun openReviewHistory(jumpUrl: String) {
        SchemeRouter.buildRoute(
            BaseApplication.appContext,
            jumpUrl
        ).apply {
            intent.putExtra("from_source", ReviewFromSource.History.value)
            intent.putExtra("isExample", 0)
        }.open()
    }

    /**
     * True until setLabelHasShown has stored the flag.
     */
    override fun canShowLabel(): Boolean {
        return !ReviewPrefs.labelHasShown
    }

    override fun setLabelHasShown() {
        ReviewPrefs.labelHasShown = true
    }

    override fun checkNeedShowSample(): Boolean {
        return ReviewPrefs.needShowSample
    }

    /**
     * Read from settings on every access, not cached here.
     */
    override val maxPhotoCount: Int
        get() = SettingsManager.getSettings(IAppSettings::class.java).commonSetting().reviewMaxPhotoCount
}
