/*
 * Launches a photo-taking and cropping screen from the given activity, suspends until it returns,
 * turns the result into a PhotoCropState and logs a submit event. pick runs on the main dispatcher
 * and builds a route whose intent carries cameraParams. It awaits the result, then hands the
 * returned paths to PreparedPhotos.prepare on the IO dispatcher. Empty means no result or a
 * cancelled screen, and Idle covers a refused launch, any other non-OK code, or a failure.
 * Cancellation is rethrown at both try levels, while any other exception becomes Idle.
 */
package com.ss.android.business.camera

import activity.context.IntentContextResolver.resolveContext as awaitActivityResult
import android.app.Activity
import android.os.Bundle
import com.welsato.common.track.CommonEventTracker
import com.ss.android.service.photo.IPhotoService
import app.crop.model.ImageDetectSwitchConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import app.lifecycle3.ActivityStackManager
import photo.question.PhotoCropState
import router.RouteBuilder.buildRoute
import java.util.concurrent.CancellationException

object CymemexPhotoPicker {
    private const val pickFlag = 1616

    /**
     * Main.immediate avoids a redispatch when the caller is already on the main thread, so the
     * activity checks and the launch happen without delay.
     */
    suspend fun pick(activity: Activity): PhotoCropState = withContext(Dispatchers.Main.immediate) {
        // The launch is refused unless the activity is alive and is, by reference identity, the
        // top valid activity.
        if (activity.isFinishing || activity.isDestroyed || ActivityStackManager.getTopValidActivity() !== activity) {
            return@withContext PhotoCropState.Idle
        }
        try {
            val route = buildRoute(activity, "pribelor://writing_take_photo").apply { intent.putExtras(cameraParams()) }
            val result = awaitActivityResult(route, pickFlag)
            // Checked after resuming so that a caller cancelled while the screen was open does not
            // go on to report or prepare anything.
            coroutineContext.ensureActive()
            // A missing or cancelled result returns Empty without logging any event.
            if (result == null || result.resultCode == Activity.RESULT_CANCELED) return@withContext PhotoCropState.Empty
            val photoSource = result.intent?.getStringExtra("photo_source").orEmpty()
            // Any other non-OK code counts as a failed submit and is logged before returning Idle.
            if (result.resultCode != Activity.RESULT_OK) {
                reportPhotoSubmit(photoSource, false)
                return@withContext PhotoCropState.Idle
            }
            // A missing list becomes empty, and prepare then returns Idle.
            val photoPaths = result.intent?.getStringArrayListExtra("crop_bitmap_list").orEmpty()
            val prepared = try {
                withContext(Dispatchers.IO) {
                    PreparedPhotos.prepare(activity, photoPaths)
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancellation during the IO switch propagates instead of being
                // turned into Idle by the catch below.
                throw e
            } catch (e: Exception) {
                PhotoCropState.Idle
            }
            coroutineContext.ensureActive()
            // The event reports success only when prepare produced Ready.
            reportPhotoSubmit(photoSource, prepared is PhotoCropState.Ready)
            prepared
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            PhotoCropState.Idle
        }
    }

    fun reportPhotoSubmit(photoSource: String, hasImage: Boolean) {
        CommonEventTracker.logClickResult(
            fromPage = "real_tutor_intro_page",
            page = "photo_crop_page",
            buttonType = "photo_submit_click",
            extra = hashMapOf(
                "result" to if (hasImage) "success" else "fail",
                "photo_source" to photoSource,
            ),
        )
    }

    /**
     * Requests a single photo with cropping and question detection enabled, and names the crop
     * page and source page used by the camera flow.
     */
    fun cameraParams(): Bundle {
        return Bundle().apply {
            putBoolean("need_crop", true)
            putInt("support_max_photo_count", 1)
            putLong("support_max_crop_count", 1)
            putBoolean("need_question_detector", true)
            putParcelable("image_detect_switch_config", ImageDetectSwitchConfig(false, true, false, false))
            putString("key_take_photo_scene", IPhotoService.TakePhotoScene.REAL_TUTOR.str)
            putString("scene_name", "real_tutor_take_photo")
            putString("override_page_name", "real_tutor_take_photo_page")
            putString("need_override_crop_page", "photo_crop_page")
            putBundle("key_next_step_extras_bundle", Bundle().apply {
                putString("from_page", "real_tutor_intro_page")
            })
        }
    }

}
