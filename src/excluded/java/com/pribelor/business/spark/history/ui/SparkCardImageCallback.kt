/*
 * Runs after an image load, but restyles the card only while its image view still shows the
 * requested uri, so a recycled view isn't restyled with another card's state.
 */
package com.pribelor.business.spark.history.ui

import android.net.Uri
import android.view.View
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView

import j.f.a1.n.f_2

class SparkCardImageCallback(
    private val contentImage: SimpleDraweeView,
    private val uri: Uri?,
    private val holder: SparkCardViewHolder,
    private val model: SparkCardViewItem,
    private val contentTag1: TextView,
    private val contentTag2: TextView,
    private val contentImageCover: View,
    private val contentBorder: View
) : (f_2?) -> Unit {
    override fun invoke(result: f_2?) {
        // only apply when the view still shows the image this callback was made for
        if (contentImage.imageUri == uri) {
            holder.refreshCardStyle(
                model,
                contentTag1,
                contentTag2,
                contentImageCover,
                contentBorder
            )
            // Applied after the style refresh, so locked templates show at 40% opacity and
            // unlocked ones fully opaque.
            contentImage.alpha = if (model.data.isUnLocked) 1.0f else 0.4f
        }
    }
}
