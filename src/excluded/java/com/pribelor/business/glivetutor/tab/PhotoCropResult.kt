/*
 * Crop-completion callback handed to the crop activity as a Parcelable. On completion it returns
 * the cropped image URI, with SELECT_MODEL_IS_NORMAL set to true, as RESULT_OK and finishes the
 * activity, and CropResultCallback then reads that result. It holds no state, so parceling writes
 * one int that the creator reads and discards.
 */
package com.pribelor.business.glivetutor.tab

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.ss.android.business.crop.BasePhotoCropActivity
import crop.callback.PhotoCropCallback

class PhotoCropResult : PhotoCropCallback {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(1)
  }

  override fun onCropComplete(activity: BasePhotoCropActivity, imageUri: String) {
    val intent = Intent().apply {
      putExtra("CROPPED_IMAGE_URI", imageUri)
      putExtra("SELECT_MODEL_IS_NORMAL", true)
    }
    activity.setResult(Activity.RESULT_OK, intent)
    activity.finish()
  }

  class CropResultCreator : Parcelable.Creator<PhotoCropResult> {
    override fun createFromParcel(parcel: Parcel): PhotoCropResult {
      // This read must stay paired with the single writeInt in writeToParcel, or the parcel
      // position goes out of step.
      parcel.readInt()
      return PhotoCropResult()
    }

    override fun newArray(size: Int): Array<PhotoCropResult?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PhotoCropResult> = CropResultCreator()
  }
}
