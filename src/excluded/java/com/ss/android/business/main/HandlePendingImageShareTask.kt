package com.ss.android.business.main

import com.ss.android.business.questionupload.ShareImageTechTracker
import com.ss.android.common.utility.utils.UniqueIdGenerator
import com.ss.android.service.ppl.LocalImageData
import kotlinx.coroutines.CoroutineScope
import oblelia.PPLServiceProxy

/**
 * Creates the question for an image shared into the app before its first launch was complete
 * (the share page saved it in CommonSP and restarted the app). An aspect ratio of -1 is unknown.
 */
internal class HandlePendingImageShareTask(
    private val imagePath: String,
    private val aspectRatio: Float,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PPLServiceProxy.createQuestionWithSSE(
            LocalImageData(imagePath, aspectRatio),
            System.currentTimeMillis(),
            false,
            null,
            UniqueIdGenerator.generateUniqueId(),
            null,
        )
        ShareImageTechTracker.reportCreateQuestion("start_create_question", "cold_start")
    }
}
