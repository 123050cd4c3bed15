/*
 * Decodes a drawable resource and resizes it to the size a Lottie composition declares for one
 * image asset. It returns null when decoding fails, and any exception thrown is logged.
 */
package com.pribelor.business.glivetutor.bizui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.airbnb.lottie.LottieComposition

import logging.Logger

fun decodeAssetBitmap(
    context: Context,
    composition: LottieComposition,
    assetId: String,
    fallbackRes: Int,
): Bitmap? = runCatching {
    val opts = BitmapFactory.Options().apply {
        // Setting inScaled to false keeps the resource's own pixel size and ignores screen
        // density.
        inScaled = false
    }
    val full = BitmapFactory.decodeResource(context.resources, fallbackRes, opts)
        ?: return null
    val size = composition.images[assetId] ?: return full
    val (w, h) = size.width to size.height
    // Scale to the asset's size only when it is known and differs
    if (w <= 0 || h <= 0 || (full.width == w && full.height == h)) full
    else Bitmap.createScaledBitmap(full, w, h, true).also { if (it !== full) full.recycle() }
}.getOrElse {
    Logger.e("ElsaZoTutorPlanView ", "decodeAssetBitmap", it)
    null
}
