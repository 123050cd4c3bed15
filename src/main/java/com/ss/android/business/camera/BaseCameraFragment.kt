/*
 * A camera screen that asks for camera permission, then sets up and opens a CameraView, records
 * the first usable preview size and returns the saved photo path to the host activity.
 * onViewCreated starts the permission request, and initCameraView does nothing until
 * TakePhotoProcess reports that the request has finished; a grant then calls initCameraView again.
 * A taken picture goes from onPictureTaken to processPhotoResult, which saves it off the main
 * thread, and then to setResultAndFinish. Subclasses can hook in through getExtraViews,
 * onControlViewReady and setResultAndFinish. In debug mode, size details are gathered into one
 * JSON object and handed to DebugInfoRecorder.
 */
package com.ss.android.business.camera

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import com.renvenia.android.h.intelligence.R
import com.welsato.common.camera.sdk.CameraException
import com.welsato.common.camera.sdk.CameraListener
import com.welsato.common.camera.sdk.CameraView
import com.welsato.common.camera.sdk.option.Facing
import com.welsato.common.camera.sdk.option.Flash
import com.welsato.common.track.EventLogger
import com.welsato.common.track.LogParams
import com.ss.android.business.takephoto.TakePhotoProcess
import com.ss.android.business.takephoto.view.CameraGestureLayout
import com.ss.android.common.utility.context.BaseApplication
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.kit.base.extension.general.helpers.CommonHelpers
import app.library.common.camera.model.CameraOptions
import app.library.common.camera.model.Frame
import app.library.common.camera.model.FrameProcessor
import com.welsato.common.camera.sdk.PictureResult
import com.welsato.common.camera.sdk.CameraSize as Size
import com.welsato.common.track.TrackEvent
import com.welsato.common.track.TrackHandler
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.invisible
import com.ss.android.business.account.utils.ViewUtils
import com.ss.android.common.utility.extension.runSafely as safeRun
import com.ss.android.common.utility.extension.show
import com.ss.android.common.utility.utils.DebugUtils
import com.ss.android.business.takephoto.view.IgnoreRectProvider
import com.ss.android.business.takephoto.utils.TakePhotoTracker
import logging.AppLog
import app.business.base.debug.report.DebugInfoRecorder

open class BaseCameraFragment : BaseFragment() {

    companion object {
        /**
         * Evaluated once, when the companion object is first used, and not rechecked afterwards.
         */
        val DEBUG_ENABLED = DebugUtils.isDebugMode(BaseApplication.instance)
    }

    /**
     * These lookups are lazy, so the first result is cached for the life of the fragment instance.
     * That includes null if a lookup runs before the view exists, and the old view if the view is
     * later recreated.
     */
    val cameraView: CameraView? by lazy { view?.findViewById<CameraView>(R.id.cameraView) }
    val noPermissionGuideView: View? by lazy { view?.findViewById<View>(R.id.noPermissionGuideView) }
    private val allowAccessView: View? by lazy { view?.findViewById<View>(R.id.allowAccess) }
    val focusMarkerView: View? by lazy { view?.findViewById<View>(R.id.focusMarkerImage) }
    private val controlView: RelativeLayout? by lazy { view?.findViewById<RelativeLayout>(R.id.control_root) }
    val focusView: View? by lazy { view?.findViewById<View>(R.id.focusView) }

    /**
     * Stays null until the frame processor stores a frame size. It is not reset when the camera
     * reopens.
     */
    var previewSize: Size? = null

    /**
     * Read each time initCameraView builds a new CameraGestureLayout.
     */
    open fun getExtraViews(): MutableList<View> {
        return mutableListOf()
    }

    override fun fragmentLayoutId(): Int {
        return R.layout.camera_layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The first request passes goSettingsAfterDenied = false. The allow-access button repeats
        // the request with true, which sends false as the last argument of
        // ViewUtils.requestPermissions.
        if (!TakePhotoProcess.isRequestPermissionFinished()) {
            requestCameraPermission(false)
            allowAccessView?.setOnClickListener {
                requestCameraPermission(true)
            }
        }

        // Returns at once while the permission flow is still running. In that case the grant
        // branch of requestCameraPermission calls it again later.
        initCameraView()

        // Runs on every onViewCreated, whatever the permission state is.
        controlView?.let {
            onControlViewReady(it)
        }
    }

    open fun onControlViewReady(controlView: RelativeLayout) {

    }

    fun initCameraView() {
        if (!TakePhotoProcess.isRequestPermissionFinished()) return
        cameraView?.show()
        focusView?.show()
        noPermissionGuideView?.hide()
        controlView?.show()
        safeRun {
            // A missing arguments bundle or key counts as false. Only true changes facing;
            // otherwise the CameraView keeps its own facing.
            val isFrontFacing = arguments?.getBoolean("facingFront", false) ?: false
            cameraView?.run {
                disableAutoPreview = true
                if (isFrontFacing) {
                    facing = Facing.FRONT
                }
                // The gesture layout and lifecycle owner are set only while the fragment is
                // attached. The lifecycle owner is the activity, not the fragment.
                activity?.let {
                    setTapGestureLayout(CameraGestureLayout(it, cameraTrackHandler, getExtraViews(), focusMarkerView))
                    setLifecycleOwner(it)
                }

                // One JSON object is shared by the debug block, the posted size callback and the
                // frame processor. Its contents are recorded each time the frame processor stores
                // a preview size.
                val debugTakePhotoJson = JSONObject()
                if (DEBUG_ENABLED) {
                    safeRun {
                        val previewList = CommonHelpers.getPreviewSizes(BaseApplication.instance, Facing.DEFAULT(BaseApplication.instance))
                        if (previewList != null) {
                            AppLog.d("TakePhoto", "Camera status = $previewList")
                            debugTakePhotoJson.put("preSizeList", previewList.toString())
                        }
                        val photoList = CommonHelpers.getPictureSizes(BaseApplication.instance, Facing.DEFAULT(BaseApplication.instance))

                        if (photoList != null) {
                            AppLog.d("TakePhoto", "Camera status = $photoList")
                            debugTakePhotoJson.put("takePhotoSizeList", photoList.toString())
                        }
                    }

                    // The size is measured in a posted callback, so it is in the recorded JSON
                    // only if that callback ran before the first frame was processed. The format
                    // is height then width, e.g. "1920x1080".
                    cameraView?.post {
                        debugTakePhotoJson.put("debugCameraViewSize", "${cameraView?.measuredHeight}x${cameraView?.measuredWidth}")
                    }
                }

                addFrameProcessor(object : FrameProcessor {
                    override fun process(currentFrame: Frame) {
                        val size = currentFrame.size
                        // A null size or a zero width or height counts as unset. For example, a
                        // first frame of 0x480 is stored, then replaced by the next frame's
                        // 1280x720, and later frames are ignored.
                        if (previewSize == null || previewSize?.width == 0 || previewSize?.height == 0) {
                            previewSize = size
                            debugTakePhotoJson.put("preSize", previewSize.toString())
                            AppLog.d("TakePhoto", "supportPreviewSize  $previewSize")
                            if (DEBUG_ENABLED) {
                                DebugInfoRecorder.recordPreviewInfo(debugTakePhotoJson.toString())
                            }
                        }

                    }
                })
                addCameraListener(object : CameraListener() {
                    // Each error closes the camera and asks for a reopen. A failed reopen reaches
                    // onCameraReOpenFailed, which only logs it.
                    override fun onCameraError(exception: CameraException) {
                        super.onCameraError(exception)
                        close()
                        cameraView?.reopenCamera()
                        AppLog.d("TakePhoto", "Camera status = onCameraError")
                    }

                    override fun onCameraOpened(options: CameraOptions) {
                        super.onCameraOpened(options)
                        AppLog.d("TakePhoto", "Camera status = onCameraOpened")
                    }

                    override fun onCameraClosed() {
                        super.onCameraClosed()
                        AppLog.d("TakePhoto", "Camera status = onCameraClosed")
                    }

                    override fun onCameraReOpenFailed() {
                        super.onCameraReOpenFailed()
                        AppLog.d("TakePhoto", "Camera status = onCameraReOpenFailed")
                    }

                    override fun onPictureTaken(result: PictureResult) {
                        if (DEBUG_ENABLED) {
                            DebugInfoRecorder.recordPictureInfo(JSONObject().apply { put("debugTakePhotoSizeJson", result.size.toString()) }.toString())
                        }
                        processPhotoResult(result)
                    }
                })
                // Opened last, so the frame processor and listener are registered before the
                // camera starts sending frames or events.
                open()
            }
        }
    }

    /**
     * OFF switches to TORCH and returns true. Any other mode switches to OFF and returns false.
     * With a null cameraView, null is not OFF, so the call returns false and does nothing.
     */
    fun toggleFlash(): Boolean {
        return if (cameraView?.flash == Flash.OFF) {
            cameraView?.flash = Flash.TORCH
            true
        } else {
            cameraView?.flash = Flash.OFF
            false
        }
    }

    fun isTorchOn(): Boolean {
        return cameraView?.flash == Flash.TORCH
    }

    /**
     * Reports the facing the camera actually has, while isFrontFacing reports the facing that was
     * requested.
     */
    fun isFrontCameraActive(): Boolean {
        return cameraView?.getActualFacing() == Facing.FRONT
    }

    fun isFrontFacing(): Boolean {
        return cameraView?.facing == Facing.FRONT
    }

    /**
     * Checks whether the device has a flash, not whether the current lens does. It returns false
     * when the fragment has no context.
     */
    fun hasFlashFeature(): Boolean {
        return context?.packageManager?.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
            ?: false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun resetCamera() {
        cameraView?.reset()
    }

    /**
     * Gives no ignore rect and no next handler, so every track event stops here and goes to
     * CommonHelpers.reportTrackEvent.
     */
    class CameraTrackHandler : IgnoreRectProvider {
        override fun getIgnoreRect(): Rect? {
            return null
        }

        override fun getNextHandler(): TrackHandler? {
            return null
        }

        override fun handleTrackEvent(params: LogParams) {
            CommonHelpers.reportTrackEvent(params)
        }
    }

    val cameraTrackHandler = CameraTrackHandler()

    /**
     * The Job runs in lifecycleScope, so it is cancelled when the fragment is destroyed. The host
     * activity must be a BaseActivity, because the cast below fails otherwise.
     */
    fun requestCameraPermission(goSettingsAfterDenied: Boolean) = lifecycleScope.launch {
        val act = activity ?: return@launch
        AppLog.d("context-BaseFragment", "HPermission ,initNoPermissionView")
        val pairs = arrayOf<Pair<String, Any?>>(Pair("auth_type", "camera"))
        val event = TrackEvent.create("auth_apply")
        // Only non-null values are attached to the event
        for (pair in pairs) {
            val second = pair.second
            if (second != null) {
                event.params.put(pair.first, second)
            }
        }
        EventLogger.trackEvent(this@BaseCameraFragment, event)
        val result = ViewUtils.requestPermissions(
            act as BaseActivity,
            listOf(Manifest.permission.CAMERA),
            R.string.utility_permission_camera_rationale, !goSettingsAfterDenied
        )
        // A grant logs the auth status and calls initCameraView, which now passes its guard only
        // if TakePhotoProcess reports the request as finished.
        if (result.granted) {
            TakePhotoTracker.trackAuthStatus(this@BaseCameraFragment)
            initCameraView()
        } else {
            // invisible keeps the camera's layout space, while the guide view is shown in its
            // place.
            cameraView?.invisible()
            noPermissionGuideView?.show()
            focusView?.hide()
        }
    }

    fun processPhotoResult(result: PictureResult) {
        // The photo is saved on the IO dispatcher, and the result is delivered back on the main
        // thread. A null save result becomes an empty path.
        lifecycleScope.launch(Dispatchers.IO) {
            val image = TakePhotoProcess.savePhoto(BaseApplication.instance, result)
            withContext(Dispatchers.Main) {
                setResultAndFinish(image ?: "", result)
            }
        }
    }

    /**
     * The "image" extra with RESULT_OK is set only while the fragment is attached, and finish is
     * skipped when it is not.
     */
    open fun setResultAndFinish(path: String, result: PictureResult) {
        activity?.let {
            val intent = Intent()
            intent.putExtra("image", path)
            it.setResult(Activity.RESULT_OK, intent)
        }
        activity?.finish()
    }
}
