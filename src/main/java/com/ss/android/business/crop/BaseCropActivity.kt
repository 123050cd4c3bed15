package com.ss.android.business.crop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.renvenia.android.h.intelligence.R
import com.ss.common.cropper.CropImageView
import com.ss.common.cropper.GestureCropImageView
import com.ss.commonbusiness.context.BaseActivity
import java.io.File

/**
 * A crop page for one picture, the "image_url" extra's file: a title bar the subclass sets, the
 * picture under a crop frame, and the subclass's bottom bar. startCrop writes the framed part to a
 * JPEG and hands its path back as the "image" result.
 */
abstract class BaseCropActivity : BaseActivity() {
    override fun getLayoutResId(): Int = R.layout.base_crop_activity

    fun getCropView(): GestureCropImageView = findViewById(R.id.cropView)

    /** Builds the page's bottom bar into [container]. */
    abstract fun addBottomContainer(container: RelativeLayout)

    /** Sets the crop frame up; subclasses add their own settings after these. */
    open fun configureCropView(cropView: GestureCropImageView) {
        cropView.setGuidelines(CropImageView.Guidelines.ON)
        cropView.setShowCropOverlay(true)
    }

    fun setTitleView(view: View) {
        findViewById<FrameLayout>(R.id.cropTitleContainer).apply {
            removeAllViews()
            addView(view)
        }
    }

    fun rotateImage(degrees: Int) = getCropView().applyRotation(degrees)

    /** Crops the picture and ends the page with the crop's file; nothing happens while no picture is shown. */
    fun startCrop() {
        val cropped = getCropView().croppedImage ?: return
        val file = File(cacheDir, "crop_${System.currentTimeMillis()}.jpg")
        file.outputStream().use { cropped.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        setResult(Activity.RESULT_OK, Intent().putExtra("image", file.absolutePath))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val cropView = getCropView()
        intent.getStringExtra("image_url")?.let { BitmapFactory.decodeFile(it) }?.let { cropView.setImageBitmap(it) }
        configureCropView(cropView)
        addBottomContainer(findViewById(R.id.cropBottomContainer))
    }
}
