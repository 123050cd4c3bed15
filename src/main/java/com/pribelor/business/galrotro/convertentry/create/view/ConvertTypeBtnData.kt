package com.pribelor.business.galrotro.convertentry.create.view

import androidx.annotation.DrawableRes

/** One convert type's toggle button: its picture, label, whether it is chosen, and its click. */
data class ConvertTypeBtnData(
    @DrawableRes val iconResId: Int,
    val text: String,
    val isSelected: Boolean,
    val onClick: () -> Unit,
)
