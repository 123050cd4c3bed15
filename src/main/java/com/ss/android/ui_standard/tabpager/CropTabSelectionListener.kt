package com.ss.android.ui_standard.tabpager

/** Told when the user taps a crop of a [MultiCropTabGroup]. */
interface CropTabSelectionListener {
    /** The selected crop was tapped again. */
    fun onTabSelected(model: MultiCropTabGroup.CropTabDataViewItem)

    /** The selection leaves the current crop for [model], the one tapped. */
    fun onTabDeselected(model: MultiCropTabGroup.CropTabDataViewItem)
}
