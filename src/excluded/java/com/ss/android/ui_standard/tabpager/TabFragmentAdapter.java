/*
 * Extends c0_2 with three overrides: one maps a position to a Fragment, one returns an int, and
 * one maps a position to a CharSequence.
 */
package com.ss.android.ui_standard.tabpager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.c0_2;

import org.jetbrains.annotations.NotNull;

public final class TabFragmentAdapter extends c0_2 {

  @NotNull
  @Override
  public final Fragment r(int position) {
    throw null;
  }

  @Override
  public final int f() {
    throw null;
  }

  @Override
  public final CharSequence h(int position) {
    throw null;
  }

  protected TabFragmentAdapter() {
    super(null);
  }
}
