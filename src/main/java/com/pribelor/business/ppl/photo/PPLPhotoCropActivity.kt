/*
 * Overrides the crop page's upload step so that a cropped picture becomes a registered
 * image-question requester. It then switches to the main thread and caches a result bundle holding
 * the requester ID, picture path and aspect ratio. Only that bundle's hash code goes back to the
 * caller, and the page finishes. prepareUpload returns false in both cases: after starting this
 * flow, or at once with no requester when the path is null.
 */
package com.pribelor.business.ppl.photo

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.pribelor.business.ppl.requester.ImageQuestionSSERequester
import com.ss.android.common.utility.context.IntentBundleCache
import com.ss.android.common.utility.utils.generateRequesterId

import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.welsato.common.track.PageInfo
import com.ss.android.business.crop.PhotoCropActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PPLPhotoCropActivity : PhotoCropActivity() {

  /** The crop is asked as a photo question here; the page then hands the request back, not on to the solving page. */
  override suspend fun prepareUpload(questionStartTime: Long, localPicPath: String?, cropDuration: Long): Boolean {
    // A null path returns before any requester is built, so nothing is registered and the page
    // stays open.
    doSSECreate(localPicPath ?: return false, questionStartTime, cropDuration)
    return false
  }

  suspend fun doSSECreate(cropBitmapPath: String, cropLeft: Long, cropTop: Long) {
    val requester = ImageQuestionSSERequester(imageBase64 = cropBitmapPath, questionRequesterID = generateRequesterId(),
        requestParams = buildRequestParams(null, cropBitmapPath, cropTop, cropLeft), tutorHistoryTab = false)
    requester.register()
    // The requester is created and registered first; building the result, setResult and finish run
    // on the main dispatcher.
    withContext(Dispatchers.Main){
      val bundle = Bundle()
      bundle.putString("KEY_REQUESTER_ID", requester.requesterID)
      bundle.putString(
          "key_question_local_pic",
          cropBitmapPath
      )
      bundle.putFloat(
          "key_pic_aspect_ratio",
          getPicAspectRatio()
      )
      // Cache the bundle; the caller looks it up by its hash code
      IntentBundleCache.bundleCache[bundle.hashCode()] = bundle
      // The intent holds only the integer key, so the receiver must read the bundle out of
      // IntentBundleCache under that same key.
      setResult(Activity.RESULT_OK, Intent().apply {
        putExtra("bundle_cache_key", bundle.hashCode())
      })
      finish()
    }
  }

  override fun getCurrentPageInfo(): PageInfo? = pageInfo

  override fun setCurrentPageInfo(pageInfo: PageInfo?) {
    this.pageInfo = pageInfo
  }

  override fun onStop() {
    super.onStop()
    // A pre-draw pass is forced on stop only while the optimizer has a context; any throwable from
    // it is swallowed so onStop completes.
    if(EnterTransitionCrashOptimizer.getContext() != null){
      try {
        window.decorView.viewTreeObserver.dispatchOnPreDraw()
      } catch (t: Throwable) {
        // ignore
      }
    }
  }

  /**
   * Tracking identity returned by getCurrentPageInfo; setCurrentPageInfo may replace it, including
   * with null.
   */
  private var pageInfo: PageInfo? = PageInfo.create("thread_photo_crop_page")

}
