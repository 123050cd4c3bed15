/*
 * Two callbacks marking the start and the end of a text edit.
 */
package com.ss.android.ui_standard.textview;

public interface TextEditCallback {

  void onEditStart();

  void onEditEnd();
}
