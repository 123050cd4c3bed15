package com.ss.android.business.crop

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import app.shared.base.util.common.time.TimeRecorder
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.crop.data.CropImageData
import com.ss.android.business.crop.data.CropInitData
import com.ss.android.business.crop.widget.CropImageContentLayout
import com.ss.android.business.crop.widget.CropOverlayMovedHandler
import com.ss.android.service.photo.IPhotoService
import com.ss.commonbusiness.context.BaseActivity
import com.welsato.common.track.PageInfo

/**
 * The crop page: one crop view per image handed in (the "crop_data_list" extra, or the single
 * image of the extras), of which the one at currentPageIndex is shown. Retake and Back leave the
 * page through doOnClickBack and cancelCrop, rotate turns the shown image, and submit goes to the
 * subclass's doOnClickSubmit.
 */
abstract class BasePhotoCropActivity : BaseActivity(), CropOverlayMovedHandler.TipOwner {
    @JvmField
    var currentPageIndex = 0
    val cropPages = ArrayList<CropImageContentLayout>()
    var trackParams: Map<String, Any?> = emptyMap()

    val photoSource: String get() = intent.getStringExtra("photo_source").orEmpty()

    /** The "traceId" extra that the crop pages log their submit under. */
    val traceId: String get() = intent.getStringExtra("traceId").orEmpty()

    /** The question rect the detector handed in for the first image, where the crop frame starts. */
    var initialCropRect: Rect? = null

    val takePhotoScene: IPhotoService.TakePhotoScene?
        get() = intent.getStringExtra("key_take_photo_scene")?.let { scene ->
            IPhotoService.TakePhotoScene.entries.firstOrNull { it.str == scene }
        }

    var basePageInfo: PageInfo?
        get() = fromPageInfo
        set(value) {
            fromPageInfo = value
        }

    override val tipView: View? get() = findCachedView(R.id.ivTips)

    override fun getLayoutResId(): Int = R.layout.photo_crop_activity

    abstract fun doOnClickSubmit()

    open fun doOnClickBack() {}

    open fun cancelCrop() {
        finish()
    }

    open fun initTipsView() {}

    /** Reads the page's grade collection config; called once from onCreate. */
    open fun loadCollectionConfig() {}

    /** Writes the shown page's crop to a JPEG and returns its path; null when no crop is ready. */
    fun saveCropBitmap(): String? =
        cropPages.getOrNull(currentPageIndex)?.takeIf { it.isCropReady() }?.getCropPath(false)

    /** Hides the shown page's submit hint before a new submit. */
    fun clearSubmitError() {
        runOnUiThread { cropPages.getOrNull(currentPageIndex)?.getCropHintView()?.visibility = View.GONE }
    }

    /** Lets the shown page be submitted again. */
    fun resetSubmitState() {
        cropPages.getOrNull(currentPageIndex)?.hideCropSearchLoading(lifecycleScope)
    }

    open fun findCachedView(id: Int): View? = findViewById(id)

    /** Called once the finishing page leaves the track stack. */
    open fun onPageRemoveFromStack() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TimeRecorder.record("cropStartTime")
        val container = findViewById<FrameLayout>(R.id.cropContainer)
        val maxCount = intent.getLongExtra("support_max_crop_count", Int.MAX_VALUE.toLong()).toInt()
        cropInitDataList().take(maxCount).forEach { data ->
            val page = CropImageContentLayout(this)
            if (cropPages.isEmpty()) initialCropRect = data.questionDetectorRect
            container.addView(page, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            page.cropImage?.onSetCropOverlayMovedListener = CropOverlayMovedHandler(this)
            page.loadCropImage(data.imageUrl, data.questionDetectorRect, data.cropConfig) {
                page.cropImage?.setShowCropOverlay(true)
            }
            page.submitView?.setOnClickListener { doOnClickSubmit() }
            page.retakeView?.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
            page.rotateView?.setOnClickListener { page.resetCrop() }
            cropPages.add(page)
        }
        showPage(0, false)
        onBackPressedDispatcher.addCallback(this) {
            doOnClickBack()
            cancelCrop()
        }
        initTipsView()
        loadCollectionConfig()
    }

    private fun cropInitDataList(): List<CropInitData> =
        (intent.getParcelableArrayExtra("crop_data_list")?.toList()
            ?: intent.getParcelableArrayListExtra<Parcelable>("crop_data_list"))?.filterIsInstance<CropInitData>()
            ?: listOf(createCropInitData(intent.extras))

    /** Shows the page at [position]; other pages stay in place, hidden. */
    fun showPage(position: Int, smoothScroll: Boolean) {
        currentPageIndex = position
        cropPages.forEachIndexed { index, page ->
            page.visibility = if (index == position) View.VISIBLE else View.GONE
        }
    }

    /** Crops every page and writes each crop to a JPEG; pages with no image are left out. */
    fun getCropImageList(): List<CropImageData> = cropPages.mapNotNull { page ->
        val rect = page.cropImage?.cropRect
        val path = page.getCropPath(true)
        if (rect == null || path == null) {
            null
        } else {
            CropImageData(path, page.imageUrl.orEmpty(), rect.width().toFloat() / rect.height())
        }
    }

    /** Width over height of the shown page's crop frame; 0 while no frame is set. */
    fun getPicAspectRatio(): Float =
        cropPages.getOrNull(currentPageIndex)?.cropImage?.cropRect?.takeIf { it.height() > 0 }
            ?.let { it.width().toFloat() / it.height() } ?: 0f

    /** Drops the pages' bitmaps; may be called from any thread. */
    fun releaseResources() {
        runOnUiThread {
            cropPages.forEach { it.cropImage?.setImageBitmap(null as Bitmap?) }
        }
    }

    override fun onPause() {
        super.onPause()
        if (isFinishing) onPageRemoveFromStack()
    }
}
