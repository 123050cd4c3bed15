package com.ss.android.business.takephoto.multi.uilayer.shell

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.takephoto.BaseTakePhotoFragment
import com.ss.android.business.takephoto.engine.TakePhotoCameraBizScene
import com.welsato.common.camera.sdk.CameraView
import logging.Logger2
import java.io.File

/**
 * The camera page that takes several photos in a row, up to [supportMaxCount]. The done button
 * hands the taken photos' paths to [onSubmitPhotoList] and closes the page; the close button
 * leaves without handing any.
 */
open class MultiTakePhotoFragment : BaseTakePhotoFragment() {
    private val photoList = mutableListOf<String>()

    /** The scene the camera opens for. */
    open fun getCameraBizScene(): TakePhotoCameraBizScene = TakePhotoCameraBizScene.MAIN_TAKE_PHOTO

    override fun supportMaxCount(): Int = Int.MAX_VALUE

    open fun onSubmitPhotoList(photoList: List<String>) {}

    override fun genCustomBottomView(parentView: ViewGroup): View =
        LayoutInflater.from(parentView.context).inflate(R.layout.multi_take_photo_bottom_layout, parentView, false)

    override fun onInitCamera(cameraView: CameraView?) {
        Logger2.i(TAG, "onInitCamera: scene=${getCameraBizScene().value}")
        cameraView?.setLifecycleOwner(viewLifecycleOwner)
    }

    override fun initCustomView() {
        val root = view ?: return
        root.findViewById<View>(R.id.ivClose).setOnClickListener { activity?.finish() }
        root.findViewById<View>(R.id.btnTakePhoto).setOnClickListener {
            val file = File(requireContext().cacheDir, "multi_take_photo_${System.currentTimeMillis()}.jpg")
            cameraView?.takePicture(file) { path ->
                photoList.add(path)
                updateCount()
            }
        }
        root.findViewById<View>(R.id.tvSubmit).setOnClickListener {
            onSubmitPhotoList(photoList.toList())
            activity?.finish()
        }
        updateCount()
    }

    private fun updateCount() {
        val root = view ?: return
        root.findViewById<View>(R.id.btnTakePhoto).isEnabled = photoList.size < supportMaxCount()
        root.findViewById<TextView>(R.id.tvSubmit).apply {
            isEnabled = photoList.isNotEmpty()
            text = getString(R.string.multi_take_photo_done, photoList.size)
        }
    }

    companion object {
        private const val TAG = "MultiTakePhotoFragment"
    }
}
