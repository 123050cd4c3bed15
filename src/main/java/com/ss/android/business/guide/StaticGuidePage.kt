/*
 * Describes one static guide page: its id, tracking type, and image, title and description
 * resources.
 */
package com.ss.android.business.guide

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class StaticGuidePage(
    val pageId: String,
    val trackItemType: String,
    @DrawableRes val imageRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
)
