package com.ss.android.business.takephoto

import android.Manifest
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.takephoto.engine.CameraShotSource
import com.ss.android.common.utility.utils.requestPermissionsSuspend
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.BaseFragment
import com.welsato.common.camera.sdk.CameraView
import com.welsato.h.user_settings.proto.PB_IUserSettings.SubjectItem

/**
 * The camera page's frame: a camera preview under the subclass's own view, with its bottom bar
 * at the foot. Subclasses fill the page through the gen and init hooks, which run in that order
 * once the view exists.
 */
abstract class BaseTakePhotoFragment : BaseFragment() {
    /** A taken photo: its JPEG bytes, the rotation in degrees that makes it upright, and its trace. */
    class CaptureParams(val bitmap: ByteArray, val rotation: Int, val traceId: String, val source: CameraShotSource)

    /** True when the subclass shows its own bottom action instead of the default one. */
    val iconCustomFlag = MutableLiveData(false)

    /** The subject picked in the subject list; null until one is picked. */
    var curSelectSubject: SubjectItem? = null

    protected var cameraView: CameraView? = null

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
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onInitCamera(cameraView)
        initCustomView()
        initCustomData()
        onCameraControlEventInit()
        updateCalculatorStatus()
    }

    override fun onDestroyView() {
        cameraView = null
        super.onDestroyView()
    }

    open fun genCustomView(parentView: ViewGroup): View? = null

    open fun genCustomBottomView(parentView: ViewGroup): View? = null

    open fun onInitCamera(cameraView: CameraView?) {}

    open fun initCustomView() {}

    open fun initCustomData() {}

    open fun onCameraControlEventInit() {}

    /** Receives the picked or taken image's extras, to open the next page with. */
    open fun doOnHandleImageResult(paramBundle: Bundle) {}

    open fun getCalculatorForceHideStatus(): Boolean = false

    open fun getCalculatorView(): View? = null

    open fun getScreenRotationViews(): List<View> = emptyList()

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
