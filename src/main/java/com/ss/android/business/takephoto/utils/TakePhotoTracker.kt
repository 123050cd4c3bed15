/*
 * Collects the photo-taking analytics calls. Each method builds its parameters and logs them
 * through CommonEventTracker or TrackEventsKt. photo_check and photo_take are sent with
 * immediately = true, while auth_apply is sent with false. trackPhotoCheckResult routes a success
 * to trackPhotoCheck and a failure to a dev_feature_stability event. The mutable fields at the top
 * live on the object, so one copy is shared across the process.
 */
package com.ss.android.business.takephoto.utils

import androidx.core.app.NotificationManagerCompat
import com.welsato.common.track.CommonEventTracker
import com.welsato.common.track.LogParams
import com.welsato.common.track.TrackHandler
import com.ss.android.business.takephoto.BaseTakePhotoFragment
import com.ss.android.business.takephoto.TakePhotoProcess
import com.ss.android.business.takephoto.engine.CameraEngineType
import com.ss.android.business.takephoto.engine.CameraShotSource
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.model.GMResult
import com.ss.android.common.utility.utils.hasImageReadPermission
import com.ss.commonbusiness.context.BaseFragment
import com.ss.commonbusiness.context.track.TrackEventsKt
import java.util.concurrent.ConcurrentHashMap

object TakePhotoTracker {
    var eventReported = false
    /** Set once the user has tapped the camera preview. */
    @JvmField
    var trackingEnabled = false
    var lastEventTime = 0L
    /**
     * A ConcurrentHashMap lets several threads read and write entries without external locking.
     */
    val eventCache = ConcurrentHashMap<String, Pair<Boolean, String>>()

    /**
     * The activity id may be null and is passed through unchanged in the extra map.
     */
    fun trackActivityIconClick(handler: BaseFragment, activityId: String?, buttonType: String) {
        CommonEventTracker.logClickButton(
            handler,
            extra = mapOf(
                "item_type" to "activity_icon",
                "button_type" to buttonType,
                "activity_id" to activityId
            )
        )
    }

    fun trackActivityIconShow(handler: BaseFragment, activityId: String?) {
        CommonEventTracker.logItemShow(
            handler,
            extra = mapOf(
                "item_type" to "activity_icon",
                "activity_id" to activityId
            )
        )
    }

    /**
     * Ok logs success "1" with the data, and Err logs "0" with the error. A result of any other
     * kind logs only the type.
     */
    fun trackDevAlbumTipShow(result: GMResult<String?, String?>) {
        val logParams = LogParams()
        logParams.put("type", "dev_album_tip_show")
        if (result is GMResult.Ok) {
            logParams.put("success", "1")
            logParams.put("extra", result.data)
        } else if (result is GMResult.Err) {
            logParams.put("success", "0")
            logParams.put("error_message", result.error)
        }
        TrackEventsKt.logEventWithParams("dev_feature_stability", logParams, false)
    }

    fun trackAuthApply(handler: BaseTakePhotoFragment, authType: String) {
        TrackEventsKt.logEvent("auth_apply", handler, Pair("auth_type", authType), immediately = false)
    }

    /**
     * The annotation lets Java callers invoke this as a static method.
     */
    @JvmStatic
    fun trackAuthStatus(handler: TrackHandler) {
        // The three booleans record whether the camera permission request has finished, whether
        // image reading is allowed and whether notifications are enabled, each read at call time.
        TrackEventsKt.logEventToSession(
            "auth_status",
            handler,
            LogParams().apply {
                putMap(
                    mapOf(
                        Pair("is_camera", TakePhotoProcess.isRequestPermissionFinished()),
                        Pair("is_album", hasImageReadPermission()),
                        Pair(
                            "is_push",
                            NotificationManagerCompat.from(BaseApplication.instance).areNotificationsEnabled()
                        )
                    )
                )
            }
        )
    }

    /**
     * The arguments land under different keys. previewData becomes the reject_type string, with
     * null turned into "0". width becomes entry, where a null becomes the text "null". height
     * becomes duration, with null becoming 0.
     */
    fun trackPhotoCheck(
        handler: TrackHandler,
        photo_source: String,
        previewData: Any?,
        width: Int?,
        height: Any?,
        extraCommonEventTrackerParam: Map<String, Any?>
    ) {
        val list = arrayListOf<Pair<String, Any?>>()
        list.add(Pair("photo_source", photo_source))
        list.add(Pair("reject_type", (previewData ?: 0).toString()))
        list.add(Pair("entry", width.toString()))
        list.add(Pair("duration", height ?: 0))
        // Extra entries are appended after the fixed pairs, so a key that repeats a fixed one
        // appears twice in the list instead of replacing it.
        for ((key, value) in extraCommonEventTrackerParam) {
            list.add(Pair(key, value))
        }
        // The list is spread into the vararg parameter in insertion order.
        TrackEventsKt.logEvent("photo_check", handler, *list.toTypedArray(), immediately = true)
    }

    fun trackPhotoTake(
        handler: TrackHandler,
        isFlash: Boolean,
        traceId: String,
        cameraType: CameraEngineType?,
        source: CameraShotSource?
    ) {
        // Null engine types or shot sources are logged as null values.
        TrackEventsKt.logEvent(
            "photo_take",
            handler,
            Pair("is_flash", isFlash),
            Pair("trace_id", traceId),
            Pair("camera_type", cameraType?.value),
            Pair("source", source?.value),
            immediately = true
        )
    }

    /**
     * The two checks are independent, and a result matches at most one of them. For Err, only the
     * failure's reason reaches the log.
     */
    internal fun trackPhotoCheckResult(
        handler: TrackHandler,
        result: GMResult<PhotoSourceInfo, PhotoDecodeFailure>,
        extraCommonEventTrackerParam: Map<String, Any>
    ) {
        if (result is GMResult.Ok) {
            this.trackPhotoCheck(
                handler,
                result.data.photoSource,
                result.data.previewData,
                result.data.width,
                result.data.height,
                extraCommonEventTrackerParam
            )
        }
        if (result is GMResult.Err) {
            val logParams = LogParams()
            logParams.put("type", "type_click_take_photo_works")
            logParams.put("success", "0")
            logParams.put("error_message", result.error.reason)
            TrackEventsKt.logEventWithParams("dev_feature_stability", logParams, false)
        }
    }
}
