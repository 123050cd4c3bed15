package com.ss.android.business.takephoto

import android.Manifest
import android.os.Bundle
import android.view.Gravity
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.takephoto.engine.CameraShotSource
import com.ss.android.business.takephoto.performance.CameraPerformanceTracker
import com.ss.android.business.takephoto.utils.TakePhotoResult
import com.ss.android.common.utility.utils.ImageAuthState
import com.ss.android.common.utility.utils.getImageAuthState
import com.ss.android.infrastructure.settings.PhotoDetectAlgorithmConfig
import com.ss.android.service.photo.IPhotoService
import com.ss.android.common.utility.utils.requestPermissionsSuspend
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.BaseFragment
import com.ss.common.imagepicker.ImagePickerPlugin
import com.ss.common.imagepicker.ImageSource
import com.welsato.common.camera.sdk.CameraView
import com.welsato.h.user_settings.proto.PB_IUserSettings.SubjectItem
import photoservice.IPhotoEventTrackerService.PhotoPermissionDialogResult
import java.io.File
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * The camera page's frame: a camera preview under the subclass's own view, with its bottom bar
 * at the foot. Subclasses fill the page through the gen and init hooks, which run in that order
 * once the view exists.
 */
abstract class BaseTakePhotoFragment : BaseFragment() {
    /** A taken photo: its JPEG bytes, the rotation in degrees that makes it upright, and its trace. */
    class CaptureParams(val bitmap: ByteArray, val rotation: Int, val traceId: String, val source: CameraShotSource)

    /** A photo as the camera gave it, before any processing: its JPEG bytes and its capture trace. */
    class PhotoResult(val data: ByteArray, val traceId: String)

    /** How an album pick ended, reported once with the photo permission state it began under. */
    sealed class CaptureResult {
        class ErrorResult(val message: String) : CaptureResult()
    }

    /** The custom layout's views that subclasses reach by name; set once the page's view is built. */
    class FragmentLayout(root: View) {
        val questionTabFocusImageGroup: View? = root.findViewById(R.id.questionTabFocusImageGroup)
        /** The spacer under the bottom actions, sized to the navigation bar. */
        val actionBottomView: View? = root.findViewById(R.id.actionBottomMargin)
    }

    val fragmentLayout = MutableLiveData<FragmentLayout?>(null)

    private var fixedTakePhotoScene: IPhotoService.TakePhotoScene? = null

    /** The scene the page was opened for: the one the page fixed, else the launch intent's "key_take_photo_scene". */
    val takePhotoScene: IPhotoService.TakePhotoScene
        get() = fixedTakePhotoScene ?: activity?.intent?.getStringExtra("key_take_photo_scene")
            ?.let { IPhotoService.TakePhotoScene.fromStr(it) } ?: IPhotoService.TakePhotoScene.UNDEFINED

    /** Fixes the page's scene, whatever the launch intent says. */
    fun setTakePhotoScene(scene: IPhotoService.TakePhotoScene) {
        fixedTakePhotoScene = scene
    }

    /** Extra parameters of the page's button click events. */
    open val buttonClickExtraParam: Map<String, String?> get() = emptyMap()

    /** The scene name the camera is opened under, if the page has one. */
    open val cameraScene: String? get() = null

    /** True when the subclass shows its own bottom action instead of the default one. */
    val iconCustomFlag = MutableLiveData(false)

    /** The subject picked in the subject list; null until one is picked. */
    var curSelectSubject: SubjectItem? = null

    protected var cameraView: CameraView? = null

    /** Views over the preview that the camera's tap gesture leaves to themselves. */
    val excludeLayout = ArrayList<View>()

    /** Whether the page takes its photos on the camera's faster capture path. */
    open var useTakePhotoDurationOpt: Boolean = false

    override fun fragmentLayoutId(): Int = 0

    override fun overrideContentView(): View {
        val root = FrameLayout(requireContext())
        val camera = CameraView(requireContext()).apply { id = R.id.cameraView }
        root.addView(camera, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        genCustomView(root)?.let { root.addView(it) }
        genCustomBottomView(root)?.let {
            root.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        }
        cameraView = camera
        fragmentLayout.value = FragmentLayout(root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onInitCamera(cameraView)
        view.findViewById<View>(R.id.viewTakeCenter)?.setOnClickListener { takePhoto() }
        view.findViewById<View>(R.id.pickAlbum)?.setOnClickListener { pickAlbum() }
        initCustomView()
        initCustomData()
        onCameraControlEventInit()
        updateCalculatorStatus()
    }

    /** Turns the page's rotation views with the device while the page is resumed. */
    private val rotateIconListener: OrientationEventListener by lazy { RotateIconListener(this) }

    override fun onResume() {
        super.onResume()
        rotateIconListener.enable()
    }

    override fun onPause() {
        rotateIconListener.disable()
        super.onPause()
    }

    override fun onDestroyView() {
        cameraView = null
        fragmentLayout.value = null
        super.onDestroyView()
    }

    open fun genCustomView(parentView: ViewGroup): View? = null

    open fun genCustomBottomView(parentView: ViewGroup): View? = null

    /** The camera follows the page's view lifecycle unless a page drives it otherwise. */
    open fun onInitCamera(cameraView: CameraView?) {
        cameraView?.setLifecycleOwner(viewLifecycleOwner)
    }

    open fun initCustomView() {}

    open fun initCustomData() {}

    open fun onCameraControlEventInit() {}

    /** Receives the picked or taken image's extras, to open the next page with. */
    open fun doOnHandleImageResult(paramBundle: Bundle) {}

    /**
     * Receives the taken or picked images' extras (one bundle per image, "image_url" its file path),
     * [source] telling where they came from, to open the next page with; by default the first goes
     * to the one-image hook.
     */
    open fun doOnHandleImageResult(source: String, vararg paramBundleList: Bundle) {
        paramBundleList.firstOrNull()?.let { doOnHandleImageResult(it) }
    }

    /** Lets a page take the raw photo itself; true when it did, and the photo goes no further. */
    open fun onUnprocessedPhotoResult(result: PhotoResult, rotation: Int, aspectRatio: Float?): Boolean = false

    /** Lets a page take the picked album paths itself; true when it did. */
    open fun onUnprocessedAlbumResult(paths: List<String>): Boolean = false

    /** How many photos one submission may hold. */
    open fun supportMaxCount(): Int = 1

    open fun customPhotoDetectAlgorithmConfigForPhotoTaken(config: PhotoDetectAlgorithmConfig): PhotoDetectAlgorithmConfig = config

    open fun customPhotoDetectAlgorithmConfigForAlbum(config: PhotoDetectAlgorithmConfig): PhotoDetectAlgorithmConfig = config

    /** True when taken photos get only the orientation detector, not the question detector. */
    open fun onlyOrientationDetector(): Boolean = false

    /** The page's own reject-model switch; off unless a page turns it on. */
    open fun customRejectModelEnable(): Boolean = false

    open fun setFullScreen() {}

    open fun unsetFullScreen() {}

    /**
     * The shutter: takes a picture into the cache. A page that takes the raw photo stops it there;
     * otherwise its file goes on as the page's image result.
     */
    fun takePhoto() {
        val camera = cameraView ?: return
        val traceId = UUID.randomUUID().toString()
        val onPhotoTaken = ReportCaptureSuccess(ReportTakePhotoWorksOnce(AtomicBoolean(false), this))
        camera.takePicture(File(requireContext().cacheDir, "capture_$traceId.jpg")) { path ->
            CameraPerformanceTracker.startCapture(traceId, "camera")
            onPhotoTaken(TakePhotoResult(path))
            if (onUnprocessedPhotoResult(PhotoResult(File(path).readBytes(), traceId), 0, null)) return@takePicture
            doOnHandleImageResult("camera", Bundle().apply {
                putString("image_url", path)
                putString("capture_id", traceId)
            })
        }
    }

    /**
     * Picks up to [supportMaxCount] images from the gallery; they go on as the page's image result.
     * The shutter and album buttons stay off until the pick is over, and whether the photo
     * permission dialog came up is reported once.
     */
    fun pickAlbum() {
        val host = activity ?: return
        val reportRequestPhotoAuthResultIfHasNot = ReportPhotoAuthResultOnce(AtomicBoolean(false), this, OldImageAuth())
        val exceptionHandler = PickAlbumExceptionHandler(reportRequestPhotoAuthResultIfHasNot, this)
        setCaptureButtonsEnabled(false)
        lifecycleScope.launch(CoroutineExceptionHandler { _, throwable -> exceptionHandler(throwable) }) {
            val picked = ImagePickerPlugin(supportMaxCount() > 1).pickImageV2(host, ImageSource.gm_gallery, maxCount = supportMaxCount())
            if (picked.isEmpty()) return@launch
            if (if (supportMaxCount() > 1) onAlbumMultiTaken(picked) else onAlbumTaken(picked[0])) return@launch
            doOnHandleImageResult("album", *picked.map { Bundle().apply { putString("image_url", it.path) } }.toTypedArray())
        }.invokeOnCompletion(PickAlbumCompletion(reportRequestPhotoAuthResultIfHasNot, this))
    }

    /** Turns the shutter and album buttons back on once a pick is over. */
    fun recoverIsEnabledStatus() = setCaptureButtonsEnabled(true)

    private fun setCaptureButtonsEnabled(enabled: Boolean) {
        view?.findViewById<View>(R.id.viewTakeCenter)?.isEnabled = enabled
        view?.findViewById<View>(R.id.pickAlbum)?.isEnabled = enabled
    }

    /** The permission dialog came up when the image access now differs from the one the pick began under. */
    fun toShowPhotoPermissionDialogResult(result: CaptureResult, oldImageAuth: ImageAuthState): PhotoPermissionDialogResult =
        if (getImageAuthState() != oldImageAuth) PhotoPermissionDialogResult.SHOW else PhotoPermissionDialogResult.NOT_SHOW

    open fun getCalculatorForceHideStatus(): Boolean = false

    open fun getCalculatorView(): View? = null

    open fun getScreenRotationViews(): List<View> = emptyList()

    /**
     * Turns each of [getScreenRotationViews] against the device's [degree], to the nearest quarter
     * turn, so it stays upright; an unknown orientation (flat device) changes nothing.
     */
    fun rotateIcon(degree: Int) {
        if (degree == OrientationEventListener.ORIENTATION_UNKNOWN) return
        val rotation = (360 - (degree + 45) / 90 % 4 * 90) % 360
        getScreenRotationViews().forEach { it.rotation = rotation.toFloat() }
    }

    fun updateCalculatorStatus() {
        getCalculatorView()?.visibility = if (getCalculatorForceHideStatus()) View.GONE else View.VISIBLE
    }

    /** Asks for the camera permission when it is missing and opens the camera once granted. */
    suspend fun initNoPermissionView() {
        val host = activity as? BaseActivity ?: return
        TakePhotoProcess.setInProgress(true)
        val result = try {
            requestPermissionsSuspend(host, listOf(Manifest.permission.CAMERA), 0, true)
        } finally {
            TakePhotoProcess.setInProgress(false)
        }
        if (result.isGranted) {
            cameraView?.open()
        }
    }

    /** Fades the view out after [delayMs]; with [gone] it is then removed from the layout. */
    fun fadeOut(view: View, delayMs: Long, gone: Boolean) {
        view.animate().alpha(0f).setStartDelay(delayMs).withEndAction {
            if (gone) view.visibility = View.GONE
        }.start()
    }
}
