package com.pribelor.business.ppl.photo

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import app.business.ppl.photo.requester.PhotoSSERequester
import app.common.android.ui.helper.cache.BundleCache

import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.welsato.common.track.PageInfo
import com.ss.android.business.crop.subbusiness.PhotoCropActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PPLPhotoCropActivity : PhotoCropActivity() {

  /**
   * Starts the request before building the result, so the requester id placed in the bundle
   * belongs to a request already under way.
   */
  override suspend fun doSSECreate(cropBitmapPath: String, cropLeft: Long, cropTop: Long) {
    val requester = PhotoSSERequester(cropBitmapPath, false,
        buildRequestParams(null, cropBitmapPath, cropTop, cropLeft))
    requester.startRequest(cropLeft)
    // setResult and finish touch activity state, so they run on the main thread.
    withContext(Dispatchers.Main){
      val bundle = Bundle()
      bundle.putString("KEY_REQUESTER_ID", requester.getRequesterId())
      bundle.putString(
          "key_question_local_pic",
          cropBitmapPath
      )
      bundle.putFloat(
          "key_pic_aspect_ratio",
          getPicAspectRatio()
      )
      // Cache the bundle; the caller looks it up by its hash code
      BundleCache.bundleMap[bundle.hashCode()] = bundle
      // The caller reads the cached bundle back through the "bundle_cache_key" extra, which holds
      // the same hash used to store it.
      setResult(Activity.RESULT_OK, Intent().apply {
        putExtra("bundle_cache_key", bundle.hashCode())
      })
      finish()
    }
  }

  override fun getCurrentPageInfo(): PageInfo = pageInfo

  override fun setCurrentPageInfo(pageInfo: PageInfo) {
    this.pageInfo = pageInfo
  }

  override fun onStop() {
    super.onStop()
    // Only runs a pre-draw pass when the optimizer has a context; any failure is swallowed so
    // stopping still completes.
    if(EnterTransitionCrashOptimizer.getContext() != null){
      try {
        window.decorView.viewTreeObserver.dispatchOnPreDraw()
      } catch (t: Throwable) {
        // ignore
      }
    }
  }

  private var pageInfo = PageInfo.create("thread_photo_crop_page")

}
