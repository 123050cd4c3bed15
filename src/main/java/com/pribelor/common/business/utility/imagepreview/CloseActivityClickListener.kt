/*
 * Closes the given ImagePreviewActivity on any click, whichever view was clicked.
 */
package com.pribelor.common.business.utility.imagepreview

import android.view.View
import android.view.View.OnClickListener

class CloseActivityClickListener(private val activity: ImagePreviewActivity) : OnClickListener {
  override fun onClick(v: View?) {
    activity.finish()
  }
}
