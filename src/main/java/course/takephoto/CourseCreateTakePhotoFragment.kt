/*
 * Camera screen for building a study course. It sets the camera scene, tweaks photo detection for
 * captured shots and caps a batch at 10 photos. On submit it either starts one new creation task
 * or reuses the one already running, using the shared CourseCreateManager registry. It then sets
 * the host activity's result: RESULT_OK with "local_id" when an id exists, otherwise
 * RESULT_CANCELED.
 */
package course.takephoto

import android.app.Activity
import android.content.Intent
import com.pribelor.business.drabetia.manager.CourseCreateManager
import com.pribelor.business.drabetia.manager.OneCourseCreateManager
import com.ss.android.business.takephoto.engine.TakePhotoCameraBizScene
import com.ss.android.business.takephoto.multi.uilayer.shell.MultiTakePhotoFragment
import com.ss.android.infrastructure.settings.PhotoDetectAlgorithmConfig
import coursecreate.CourseCreateState
import coursecreate.LanguageStudyWsEvent
import logging.Logger
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class CourseCreateTakePhotoFragment : MultiTakePhotoFragment() {

    override fun getCameraBizScene() = TakePhotoCameraBizScene.STUDY_TAKE_PHOTO

    override fun customPhotoDetectAlgorithmConfigForPhotoTaken(
        config: PhotoDetectAlgorithmConfig
    ): PhotoDetectAlgorithmConfig {
        // Only these three flags change; copy() keeps every other field of the incoming config.
        return config.copy(
            enableDark = false,
            enableOrb = false,
            forceNoServerCrop = false
        )
    }

    override fun supportMaxCount(): Int {
        return 10
    }

    override fun onSubmitPhotoList(photoList: List<String>) {
        val courseId = arguments?.getString("course_id")
        // Stays null for an empty list, which makes the check below cancel the result.
        var localId: String? = null
        if (photoList.isEmpty()) {
            Logger.w("CourseCreateManager", "createCourse: photoList is empty")
        } else if (CourseCreateManager.hasActiveTask()) {
            // Only one creation task may run at a time; hand back the running one
            Logger.w("CourseCreateManager", "createCourse: already has active task")
            // The caller gets the running task's id, not a new one, so duplicate submits join the
            // same task.
            localId = CourseCreateManager.findActiveLocalId()
        } else {
            localId = UUID.randomUUID().toString()
            // Keyed by photo path, so a path repeated in the list collapses into one Pending
            // entry.
            val sourceStates = ConcurrentHashMap<String, LanguageStudyWsEvent>()
            for (photo in photoList) {
                sourceStates[photo] = LanguageStudyWsEvent.Pending(photo)
            }
            val initState = CourseCreateState.SourceSnapshot(sourceStates, System.currentTimeMillis())
            // The manager is stored under the fresh UUID in the shared map before toUpload() is
            // called on it.
            val manager = OneCourseCreateManager(localId, courseId, initState, null)
            CourseCreateManager.managers[localId] = manager
            manager.toUpload()
        }

        Logger.i(TAG, "doOnSubmitPhotoList: photoCount=${photoList.size}, courseId=$courseId, localId=$localId")
        
        // For example, an empty photo list leaves localId null, so the activity finishes with
        // RESULT_CANCELED.
        if (localId.isNullOrBlank()) {
            activity?.setResult(Activity.RESULT_CANCELED)
            Logger.w(TAG, "doOnSubmitPhotoList: localId is null or blank")
            return 
        }
        activity?.setResult(Activity.RESULT_OK, Intent().putExtra("local_id", localId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val TAG = "CourseCreateTakePhoto"
    }
}
