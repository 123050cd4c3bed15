package com.pribelor.business.lesson.player

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object LessonSharePanelPresenter {
    /**
     * Returns Cancel without building a poster if the activity is finishing or destroyed. A poster
     * generation error becomes a Failure with no channel.
     */
    suspend fun show(
        activity: FragmentActivity,
        payload: LessonSharePayload,
        shareLinkResult: LessonShareLinkResult,
        openContext: LessonPlayerOpenContext,
        showAllChannels: Boolean
    ): LessonSharePanelResult {
        if (activity.isFinishing || activity.isDestroyed) {
            return LessonSharePanelResult.Cancel("activity is unavailable")
        }
        val posterBitmap = try {
            LessonSharePosterGenerator.generatePoster(activity, payload)
        } catch (error: Exception) {
            val message = error.message ?: error.javaClass.simpleName
            return LessonSharePanelResult.Failure(
                channel = null,
                failType = "poster_generate_failed",
                errorMessage = message
            )
        }
        // Only showing the panel switches to Main. Poster generation stays on the caller's
        // dispatcher.
        return withContext(Dispatchers.Main) {
            showLessonSharePanel(
                activity = activity,
                payload = payload,
                shareLinkResult = shareLinkResult,
                openContext = openContext,
                showAllChannels = showAllChannels,
                posterBitmap = posterBitmap
            )
        }
    }
}
