/*
 * Two callbacks that receive the CropTabDataViewItem of a crop tab, one on selection and one on
 * deselection.
 */
package com.ss.android.ui_standard.tabpager;

import org.jetbrains.annotations.NotNull;

public interface CropTabSelectionListener {

  void onTabSelected(@NotNull final MultiCropTabGroup.CropTabDataViewItem item);

  void onTabDeselected(@NotNull final MultiCropTabGroup.CropTabDataViewItem item);
}
