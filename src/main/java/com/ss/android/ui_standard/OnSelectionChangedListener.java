/*
 * Receives a position and an all-selected flag whenever a selection change is reported.
 */
package com.ss.android.ui_standard;

public interface OnSelectionChangedListener
{
  void onSelectionChanged(int position, boolean selectedAll);
}
