/*
 * Fills the image strip of an OCR-result holder with one ImageView per bitmap. Each view is sized
 * to the pixel dimensions of its bitmap.
 */
package com.pribelor.business.solving.chat.legacy.item

import android.graphics.Bitmap
import android.widget.ImageView
import android.widget.LinearLayout
import app.res.IdRes
import app.chat.item.ChatOcrResultViewHolder

class ShowAttachImagesCallback(private val holder: ChatOcrResultViewHolder) :
  Function1<List<Bitmap>, Unit> {

  override fun invoke(bitmaps: List<Bitmap>) {
    // An empty list leaves the current images in place. Otherwise the strip is cleared first, so a
    // repeated call replaces the images rather than adding to them.
    if (bitmaps.isNotEmpty()) {
      (holder.findCachedViewById(IdRes.ll_images) as LinearLayout?)?.removeAllViews()
      bitmaps.forEach {
        val imageView = ImageView(holder.context)
        // The size comes straight from the bitmap, so a 200x120 bitmap gives a 200x120 pixel view.
        imageView.layoutParams = LinearLayout.LayoutParams(it.width, it.height)
        imageView.setImageBitmap(it)
        (holder.findCachedViewById(IdRes.ll_images) as LinearLayout).addView(imageView)
      }
    }
  }
}
