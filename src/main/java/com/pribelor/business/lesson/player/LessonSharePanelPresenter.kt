/*
 * Shows the lesson share panel and suspends until the user shares, a share fails or the panel is
 * dismissed, then returns the outcome as a LessonSharePanelResult. The FragmentActivity overload
 * first generates the poster bitmap and turns poster errors into a Failure. It then passes the
 * bitmap to the Activity overload on the main thread. That overload wraps the dialog's listener
 * callbacks in a cancellable suspension that resumes once, and dismisses the dialog if the waiting
 * coroutine is cancelled.
 */
package com.pribelor.business.lesson.player

import android.app.Activity
import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

internal object LessonSharePanelPresenter {
    suspend fun show(
        activity: FragmentActivity,
        payload: LessonSharePayload,
        shareLinkResult: LessonShareLinkResult,
        openContext: LessonPlayerOpenContext,
        showAllChannels: Boolean
    ): LessonSharePanelResult {
        // Returns Cancel early, so no poster is generated for a screen that is going away.
        if (activity.isFinishing || activity.isDestroyed) {
            return LessonSharePanelResult.Cancel("activity is unavailable")
        }
        val posterBitmap = try {
            LessonSharePosterGenerator.generate(activity, payload)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            val message = error.message ?: error.javaClass.simpleName
            return LessonSharePanelResult.Failure(
                channel = null,
                failType = "poster_generate_failed",
                errorMessage = message
            )
        }
        return withContext(Dispatchers.Main) {
            show(activity, payload, shareLinkResult, openContext, showAllChannels, posterBitmap)
        }
    }

    suspend fun show(
        activity: Activity,
        payload: LessonSharePayload,
        shareLinkResult: LessonShareLinkResult,
        openContext: LessonPlayerOpenContext,
        forceShowAllChannels: Boolean,
        posterBitmap: Bitmap?,
    ): LessonSharePanelResult = withContext<LessonSharePanelResult>(Dispatchers.Main) {
        // Checked again because this overload can be called directly, and the activity may have
        // closed while the poster was being generated.
        if (activity.isFinishing || activity.isDestroyed) {
            return@withContext LessonSharePanelResult.Cancel("activity is unavailable")
        }

        // Stays suspended until a listener callback or a failed show calls deliver.
        suspendCancellableCoroutine { continuation ->
            var isCompleted = false
            // Resumes the continuation only once; later callbacks are ignored.
            fun deliver(result: LessonSharePanelResult) {
                // Resuming a continuation twice throws. This guard makes a later report, for
                // example a dismissal after a success, a no-op.
                if (isCompleted || !continuation.isActive) {
                    return
                }
                isCompleted = true
                continuation.resume(result)
            }

            val dialog = LessonSharePanelDialog(
                activity = activity,
                payload = payload,
                shareLinkResult = shareLinkResult,
                openContext = openContext,
                showAllChannels = forceShowAllChannels,
                initialPosterBitmap = posterBitmap,
                listener = object : LessonSharePanelDialog.ShareListener {
                    override fun onShareSucceeded(channel: LessonShareChannel) {
                        deliver(LessonSharePanelResult.Success(channel))
                    }

                    override fun onShareFailed(
                        channel: LessonShareChannel?,
                        failType: String,
                        errorMessage: String,
                    ) {
                        deliver(
                            LessonSharePanelResult.Failure(
                                channel = channel,
                                failType = failType,
                                errorMessage = errorMessage,
                            ),
                        )
                    }

                    override fun onCancel() {
                        deliver(LessonSharePanelResult.Cancel("share panel dismissed"))
                    }
                },
            )
            // If the caller's coroutine is cancelled, the dialog is closed so it does not stay on
            // screen with no one waiting for its result.
            continuation.invokeOnCancellation {
                dialog.dismissSafely()
            }

            try {
                dialog.show()
            } catch (throwable: Exception) {
                deliver(
                    LessonSharePanelResult.Failure(
                        channel = null,
                        failType = "share_action_failed",
                        errorMessage = throwable.message ?: throwable.javaClass.simpleName,
                    ),
                )
            }
        }
    }
}
