package com.ss.android.business.takephoto.multi.uilayer.shell

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.dispatch.UiEvent
import app.preview.PreviewEvent
import app.toast.ToastManager
import androidx.core.view.ViewCompat
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.takephoto.BaseTakePhotoFragment
import com.ss.android.business.takephoto.engine.TakePhotoCameraBizScene
import com.welsato.common.camera.sdk.CameraView
import logging.Logger2
import java.io.File

/**
 * The camera page that takes several photos in a row, up to [supportMaxCount]. The done button
 * sends the taken photos' paths as a [PreviewEvent.SubmitPhotoListEvent] to [handleCustomEvent];
 * unhandled, they go to [onSubmitPhotoList] and the page closes. The close button leaves without
 * handing any.
 */
open class MultiTakePhotoFragment : BaseTakePhotoFragment() {
    private val photoList = mutableListOf<String>()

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

    override fun genCustomBottomView(parentView: ViewGroup): View =
        LayoutInflater.from(parentView.context).inflate(R.layout.multi_take_photo_bottom_layout, parentView, false)

    override fun onInitCamera(cameraView: CameraView?) {
        Logger2.i(TAG, "onInitCamera: scene=${getCameraPerformanceScene()}, durationOpt=$useTakePhotoDurationOpt")
        cameraView?.setLifecycleOwner(viewLifecycleOwner)
    }

    override fun initCustomView() {
        val root = view ?: return
        val bottomMargin = root.findViewById<View>(R.id.actionBottomMargin)
        ViewCompat.setOnApplyWindowInsetsListener(bottomMargin, BottomMarginInsetsListener(bottomMargin))
        root.findViewById<View>(R.id.ivClose).setOnClickListener { activity?.finish() }
        root.findViewById<View>(R.id.btnTakePhoto).setOnClickListener {
            if (photoList.size >= supportMaxCount()) {
                arguments?.getString("photo_picker_max_count_toast")?.let { ToastManager.show(ToastManager.Config(), it) }
                return@setOnClickListener
            }
            val file = File(requireContext().cacheDir, "multi_take_photo_${System.currentTimeMillis()}.jpg")
            cameraView?.takePicture(file) { path ->
                photoList.add(path)
                updateCount()
            }
        }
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
