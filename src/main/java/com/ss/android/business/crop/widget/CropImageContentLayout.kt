/*
 * Shows a photo in a gesture crop view with retake, rotate and submit controls, and exposes the
 * chosen crop region through the CropDataProvider members. loadCropImage stores the image path,
 * detector rect and a one-shot callback. It also installs the overlay touch listener and decodes
 * the file on the IO dispatcher before reporting completion. getCropPath writes the cropped bitmap
 * to a cache JPEG and reuses that path until a dispatched touch or a rotation clears it.
 * isCropReady snapshots the crop rect coordinates and logs a submit event.
 */
package com.ss.android.business.crop.widget

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.TrackEventHandler
import com.ss.android.business.crop.CropDataProvider
import com.ss.android.business.takephoto.TakePhotoProcess
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.asString
import com.ss.android.common.utility.extension.ViewExtensions
import com.ss.android.common.utility.utils.ViewContextUtils
import com.ss.android.ui_standard.widgets.AlphaImageView
import com.ss.common.cropper.CropImageView
import com.ss.common.cropper.CropMath
import com.ss.common.cropper.GestureCropImageView
import com.ss.commonbusiness.context.track.TrackEventsKt
import app.crop.model.CropConfig
import java.io.File
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.FloatRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import monitor.ErrorReporter

class CropImageContentLayout(
  context: Context
) : FrameLayout(context, null, 0), CropDataProvider {
  companion object

  private val placeholderText: String = ""

  override var imageUrl: String? = null
    private set
  private var cropResultListener: CropConfig? = null
  /**
   * Completion callback from loadCropImage; notifyFinished invokes it at most once per load.
   */
  private var callback: ((Boolean) -> Unit)? = null
  override var questionDetectorRect: Rect? = null
  /**
   * Set by the first notifyFinished call and cleared by each loadCropImage, so later notifications
   * for the same load are dropped.
   */
  private var callbackInvoked: Boolean = false
  /**
   * Each isCropReady call replaces the contents of this list with the current left, top, right,
   * bottom group.
   */
  override val userChooseCoordinate = ArrayList<Int>()

  override var cropRectFromSDK: Rect? = null
  /**
   * Path of the last JPEG written by getCropPath, reused while non-empty unless the caller forces
   * a rewrite; resetCrop and dispatchTouchEvent null it because the crop output may have changed.
   */
  private var lastGeneratedUrl: String? = null
  override val cropImage: GestureCropImageView?
  private val cropLayout: RelativeLayout?
  val retakeView: AlphaImageView?
  val submitView: ImageView?
  val rotateView: AlphaImageView?
  private val submitHintView: GTextView?
  private val tipsView: View?

  private val lifecycleObserver = object : LifecycleObserver {}

  init {
    LayoutInflater.from(context).inflate(R.layout.photo_base_crop_fragment, this, true)
    cropImage = findViewById(R.id.cropImage)
    cropLayout = findViewById(R.id.layoutCrop)
    retakeView = findViewById(R.id.ivRetake)
    submitView = findViewById(R.id.btnSubmit)
    rotateView = findViewById(R.id.ivRotate)
    submitHintView = findViewById(R.id.submitCropHint)
    tipsView = findViewById(R.id.ivTips)
    (context as? LifecycleOwner)?.lifecycle?.addObserver(lifecycleObserver)
  }

  override var userRotateDegree = 0
  override var userRotateCount = 0

  /**
   * Rotates the image a further 90 degrees and keeps a running count; the degree wraps with
   * modulo, so after five calls the count is 5 and the degree is 5 * 90 % 360 = 90. The hint is
   * hidden and the cached path is dropped.
   */
  override fun resetCrop() {
    cropImage?.applyRotation(90)
    userRotateCount++
    userRotateDegree = userRotateCount * 90 % 360
    submitHintView?.let {
      ViewExtensions.gone(it)
    }
    Logger.instance.d("CropContentlayout", "resetLastGenerateUrl")
    lastGeneratedUrl = null
  }

  /**
   * Returns false only when cropImage or its cropRect is null; otherwise records the coordinates,
   * logs photo_submit_click and returns true.
   */
  override fun isCropReady(): Boolean {
    val cropRect = cropImage?.cropRect ?: return false

    // The result of this size check is not used
    if (cropRect.width() > 1) {
      cropRect.height()
    }

    val rect = cropImage?.cropRect
    userChooseCoordinate.clear()
    // The rect is read a second time, so if it is null now the list stays empty while the method
    // still returns true.
    if (rect != null) {
      userChooseCoordinate.add(rect.left)
      userChooseCoordinate.add(rect.top)
      userChooseCoordinate.add(rect.right)
      userChooseCoordinate.add(rect.bottom)
    }

    val trackHandler = context as? TrackEventHandler
    // The context must be an Activity, since this is a plain cast; missing extras fall back to an
    // empty Bundle so both lookups yield null.
    val extras = (context as Activity).intent?.extras ?: Bundle()
    val param = arrayOf<Pair<String, Any?>>(
      "trace_id" to extras.get("traceId")?.let { it.asString("") },
      "crop_coordinate" to userChooseCoordinate,
      "photo_source" to extras.get("photo_source")?.let { it.asString("") }
    )
    TrackEventsKt.logEvent("photo_submit_click", trackHandler, param, false)

    return true
  }

  /**
   * Every event that reaches this layout invalidates the cached crop file, because any gesture may
   * move the crop frame.
   */
  override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
    Logger.instance.d("CropContentlayout", "resetLastGenerateUrl")
    lastGeneratedUrl = null
    return super.dispatchTouchEvent(ev)
  }

  /**
   * With isForce false and a cached path, returns it without re-cropping; otherwise crops, writes
   * a new JPEG and caches its path. Returns null when there is no cropped image or the write
   * fails.
   */
  override fun getCropPath(isForce: Boolean): String? {
    if (!isForce && !lastGeneratedUrl.isNullOrEmpty()) {
      return lastGeneratedUrl
    }

    val croppedImage = cropImage?.croppedImage ?: return null
    val context = BaseApplication.appContext
    val appContext = BaseApplication.appContext
    // Prefers the external cache directory and falls back to the internal cache.
    val photoDir = appContext.externalCacheDir ?: appContext.cacheDir
    val uri: Uri? = if (photoDir != null) {
      try {
        // One folder per photo session; the millisecond timestamp in the name gives each write its
        // own file.
        val path = "$photoDir/Pictures/${TakePhotoProcess.photoSessionId}"
        val photoDirF = File(path)
        if (!photoDirF.exists()) {
          photoDirF.mkdirs()
        }
        val photoPath = "crop_state_store_temp${System.currentTimeMillis()}.jpg"
        Uri.fromFile(File(photoDirF, photoPath))
      } catch (ex: Exception) {
        // A failure building the session path leaves uri null, which selects the temp-file
        // fallback below.
        null
      }
    } else {
      null
    }

    val outFile: File? = try {
      // The fallback file is created by createTempFile in the app's external files directory.
      val targetUri = uri ?: Uri.fromFile(
        File.createTempFile(
          "crop_state_store_temp",
          ".jpg",
          context.getExternalFilesDir(null)
        )
      )
      // Any existing file at the target is removed before the bitmap is written at JPEG quality
      // 100.
      val file = File(targetUri.path!!)
      if (file.exists()) {
        file.delete()
      }
      CropMath.writeBitmapToUri(context, croppedImage, targetUri, Bitmap.CompressFormat.JPEG, 100)
      file
    } catch (ex: Exception) {
      // On failure the error is reported and null is returned, and lastGeneratedUrl keeps its
      // previous value.
      ErrorReporter.report(
        "[writeCropStoreBitmap]Failed to write bitmap to temp file for image-cropper save instance state failure, e:"
          + ex.message
      )
      Logger.instance.w("AIC", "Failed to write bitmap to temp file for image-cropper save instance state", ex)
      null
    }

    // Only a successful write is cached.
    return outFile?.absolutePath?.also {
      lastGeneratedUrl = it
    }
  }

  fun loadCropImage(
    imageUrl: String,
    rect: Rect?,
    config: CropConfig?,
    callback: ((Boolean) -> Unit)?
  ) {
    this.imageUrl = imageUrl
    questionDetectorRect = rect
    cropResultListener = config
    this.callback = callback
    callbackInvoked = false

    cropImage?.setGuidelines(CropImageView.Guidelines.OFF)
    cropImage?.setShowCropOverlay(false)

    // These holders are created once per load and shared with the touch listener, so its hit
    // rects, offsets and forwarding flag persist between touch events.
    val cropViewRect = Rect()
    val rotateRect = Rect()
    val retakeRect = Rect()
    val submitRect = Rect()
    val realRectF = RectF()
    val passToOverlay = BooleanRef()
    val offsetX = FloatRef()
    val offsetY = FloatRef()

    cropLayout?.setOnTouchListener(
      CropOverlayTouchListener(
        this,
        cropViewRect,
        realRectF,
        retakeRect,
        rotateRect,
        submitRect,
        passToOverlay,
        offsetX,
        offsetY
      )
    )

    // When a lifecycle owner is found, the file is decoded on the IO dispatcher and the bitmap is
    // set back in the lifecycle scope. The early return keeps notifyFinished from running twice.
    // Without an owner or a URL, the callback fires at once and no bitmap is set.
    val url = this.imageUrl
    if (url != null) {
      val owner = ViewContextUtils.findLifecycleOwnerOfView(this)
      if (owner != null) {
        owner.lifecycleScope.launch {
          val bitmap = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(url) }
          cropImage?.setImageBitmap(bitmap)
          notifyFinished(false)
        }
        return
      }
    } else {
      Logger.instance.d("PhotoCrop", "loadCropImageResource imageUrl is null")
    }
    notifyFinished(false)
  }

  /**
   * The enable change runs as a coroutine in the supplied scope rather than synchronously.
   */
  override fun showCropSearchLoading(lifecycleScope: LifecycleCoroutineScope) {
    lifecycleScope.launch {
      submitView?.isEnabled = false
    }
  }

  override fun hideCropSearchLoading(lifecycleScope: LifecycleCoroutineScope) {
    lifecycleScope.launch {
      submitView?.isEnabled = true
    }
  }

  /**
   * The first call wins. For example, if the load finishes with false and a timeout later calls
   * with true, the timeout is ignored until the next loadCropImage.
   */
  fun notifyFinished(isTimeOut: Boolean) {
    if (callbackInvoked) {
      return
    }
    callbackInvoked = true
    callback?.invoke(isTimeOut)
  }

  fun getCropHintView(): View? {
    return submitHintView
  }
}
