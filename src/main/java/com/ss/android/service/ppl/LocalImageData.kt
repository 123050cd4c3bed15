/*
 * Parcelable local image path with an aspect ratio defaulting to -1f.
 */
package com.ss.android.service.ppl

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class LocalImageData(
    var localImage: String?,
    var localImageAspectRatio: Float = -1f
) : Parcelable
