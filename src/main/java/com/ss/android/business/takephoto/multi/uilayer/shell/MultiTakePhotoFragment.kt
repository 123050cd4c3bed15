package com.ss.android.business.takephoto.multi.uilayer.shell

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.dispatch.UiEvent
import app.preview.PreviewEvent
import app.toast.ToastManager
import app.library.common.camera.model.Frame
import app.library.common.camera.model.FrameProcessor
import androidx.core.view.ViewCompat
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.takephoto.BaseTakePhotoFragment
import com.ss.android.business.takephoto.engine.TakePhotoCameraBizScene
import com.ss.android.business.takephoto.multi.uilayer.view.MultiTakePhotoView
import com.welsato.common.camera.sdk.CameraView
import com.welsato.common.camera.sdk.option.Flash
import databinding.MultiTakePhotoPageBinding
import logging.Logger
import java.io.File

/**
 * The camera page that takes several photos in a row, up to [supportMaxCount]. The done button
 * sends the taken photos' paths as a [PreviewEvent.SubmitPhotoListEvent] to [handleCustomEvent];
 * unhandled, they go to [onSubmitPhotoList] and the page closes. The close button leaves without
 * handing any. The preview sits in the page's [binding] under its bottom bar; each of its frames
 * goes to [onFrameProcessor].
 */
open class MultiTakePhotoFragment : BaseTakePhotoFragment() {
    private val photoList = mutableListOf<String>()

    /** The page's views, while they exist. */
    var binding: MultiTakePhotoPageBinding? = null
        private set

    /** The page's view layer, while its views exist. */
    var takePhotoView: MultiTakePhotoView? = null
        private set

    /** The scene the camera opens for. */
    open fun getCameraBizScene(): TakePhotoCameraBizScene = TakePhotoCameraBizScene.MAIN_TAKE_PHOTO

    /** The scene name the camera's performance is reported under. */
    open fun getCameraPerformanceScene(): String = getCameraBizScene().value

    /** How many photos one submission may hold: the caller's photo_picker_max_count, if it gave one. */
    override fun supportMaxCount(): Int =
        arguments?.getInt("photo_picker_max_count")?.takeIf { it > 0 } ?: Int.MAX_VALUE

    /** True when the page handled [event] itself. */
    open fun handleCustomEvent(event: UiEvent): Boolean = false

    open fun onSubmitPhotoList(photoList: List<String>) {}

    /** The toast shown when the shutter is pressed with [supportMaxCount] photos taken: the caller's photo_picker_max_count_toast, if it gave one. */
    open fun albumPhotoUpToMaxToast(): String? = arguments?.getString("photo_picker_max_count_toast")

    /** Called for each frame of the preview, off or on the main thread. */
    open fun onFrameProcessor() {}

    /** Shows the example photo numbered [exampleNumber] at [exampleUrl] in place of the camera; the page has none of its own. */
    open fun showExample(exampleNumber: Int, exampleUrl: String) {}

    /** Lights the camera's torch. */
    fun openFlashLight() {
        cameraView?.flash = Flash.TORCH
    }

    override fun overrideContentView(): View {
        val root = LayoutInflater.from(requireContext()).inflate(R.layout.multi_take_photo_page, null) as ViewGroup
        val bottom = root.findViewById<ViewGroup>(R.id.customBottomViewContainer)
        genCustomView(root)?.let { root.addView(it) }
        genCustomBottomView(bottom)?.let { bottom.addView(it) }
        cameraView = root.findViewById(R.id.cameraView)
        fragmentLayout.value = FragmentLayout(root)
        binding = MultiTakePhotoPageBinding.bind(root)
        takePhotoView = MultiTakePhotoView()
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        takePhotoView = null
    }

    override fun genCustomBottomView(parentView: ViewGroup): View =
        LayoutInflater.from(parentView.context).inflate(R.layout.multi_take_photo_bottom_layout, parentView, false)

    override fun onInitCamera(cameraView: CameraView?) {
        Logger.i(TAG, "onInitCamera: scene=${getCameraPerformanceScene()}, durationOpt=$useTakePhotoDurationOpt")
        cameraView?.addFrameProcessor(object : FrameProcessor {
            override fun process(currentFrame: Frame) = onFrameProcessor()
        })
        cameraView?.setLifecycleOwner(viewLifecycleOwner)
    }

    override fun initCustomView() {
        val root = view ?: return
        val bottomMargin = root.findViewById<View>(R.id.actionBottomMargin)
        ViewCompat.setOnApplyWindowInsetsListener(bottomMargin, BottomMarginInsetsListener(bottomMargin))
        root.findViewById<View>(R.id.ivClose).setOnClickListener { activity?.finish() }
        val shutter = View.OnClickListener {
            if (photoList.size >= supportMaxCount()) {
                albumPhotoUpToMaxToast()?.let { ToastManager.show(ToastManager.Config(), it) }
                return@OnClickListener
            }
            val file = File(requireContext().cacheDir, "multi_take_photo_${System.currentTimeMillis()}.jpg")
            cameraView?.takePicture(file) { path ->
                photoList.add(path)
                updateCount()
            }
        }
        // The shutter's centre is the shutter too: it takes the page's photos, not the single-shot one.
        root.findViewById<View>(R.id.btnTakePhoto).setOnClickListener(shutter)
        root.findViewById<View>(R.id.viewTakeCenter)?.setOnClickListener(shutter)
        root.findViewById<View>(R.id.tvSubmit).setOnClickListener {
            if (!handleCustomEvent(PreviewEvent.SubmitPhotoListEvent(photoList.toList()))) {
                onSubmitPhotoList(photoList.toList())
                activity?.finish()
            }
        }
        updateCount()
    }

    private fun updateCount() {
        val root = view ?: return
        root.findViewById<TextView>(R.id.tvSubmit).apply {
            isEnabled = photoList.isNotEmpty()
            text = getString(R.string.multi_take_photo_done, photoList.size)
        }
    }

    companion object {
        private const val TAG = "MultiTakePhotoFragment"
    }
}
