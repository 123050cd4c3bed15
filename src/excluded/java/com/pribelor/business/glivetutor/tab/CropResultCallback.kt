/*
 * Receives the crop screen's result and, when it is RESULT_OK and carries a cropped image URI,
 * opens the live tutor page with that URI and the normal-model flag. Both extras are read by the
 * same keys PhotoCropResult writes, and the page source value is picked from the fragment's tab
 * style.
 */
package com.pribelor.business.glivetutor.tab

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.ss.android.service.glivetutor.ElsaZoTutorServiceProxy
import logging.Logger

/**
 * @desc The crop photo callback, we will receive the crop photo path here
 */
class CropResultCallback constructor(
  private val fragment: LiveTutorTabFragment
) : ActivityResultCallback<ActivityResult> {

  override fun onActivityResult(result: ActivityResult) {
    if (result.resultCode == Activity.RESULT_OK) {
      try {
        val cropUri = result.data?.getStringExtra("CROPPED_IMAGE_URI")
        val selectModelIsNormal = result.data?.getBooleanExtra("SELECT_MODEL_IS_NORMAL", true)
        // Nothing is launched when the URI extra is missing, which also covers a result with no
        // intent data at all.
        cropUri?.run {
          // launch source of the live tutor page
          val source = if (fragment.getLiveTutorStyle() == LiveTutorTabFragment.LiveTutorTabStyle.HOMEPAGE_REDESIGN) {
            8
          } else {
            1
          }
          ElsaZoTutorServiceProxy.launchLiveTutorPageFromHomePageOrHomeTab(
            selectModelIsNormal,
            this,
            false,
            null,
            null,
            null,
            source
          )
        }
      } catch (th: Throwable) {
        // A failure while reading the extras or launching the page is logged here and not
        // rethrown.
        Logger.e("LiveTutorTabFragment", "crop image failed", th)
      }
    }
  }
}
