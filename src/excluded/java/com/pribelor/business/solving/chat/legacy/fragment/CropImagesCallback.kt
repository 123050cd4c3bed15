/*
 * Puts cropped bitmaps into the ll_ocr_img row of a view that is held only weakly, replacing any
 * images already there and making the row visible.
 */
package com.pribelor.business.solving.chat.legacy.fragment

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import solving.resources.R
import java.lang.ref.WeakReference

public class CropImagesCallback(private val rootView: WeakReference<View>) : Function1<List<Bitmap>, Unit> {
  public override operator fun invoke(cropImages: List<Bitmap>): Unit {
    val view = rootView.get()
    // The view may already have been collected, and then the call does nothing.
    if (view == null) {
      return Unit
    }
    // An empty list leaves the current images and the row's visibility unchanged.
    if (cropImages.isNotEmpty()) {
      view.findViewById<LinearLayout>(R.id.ll_ocr_img)?.removeAllViews()
      for (bitmap in cropImages) {
        val imageView = ImageView(view.context)
        // Each image view is sized to the bitmap's pixel width and height.
        imageView.layoutParams = LinearLayout.LayoutParams(bitmap.width, bitmap.height)
        imageView.setImageBitmap(bitmap)
        view.findViewById<LinearLayout>(R.id.ll_ocr_img)?.addView(imageView)
      }
      view.findViewById<LinearLayout>(R.id.ll_ocr_img)?.visibility = View.VISIBLE
    }
    return Unit
  }
}
