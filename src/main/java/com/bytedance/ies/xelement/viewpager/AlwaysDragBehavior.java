/*
 * A drag callback that lets any AppBarLayout be dragged, whatever its scroll state or offset.
 */
package com.bytedance.ies.xelement.viewpager;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;

public final class AlwaysDragBehavior extends AppBarLayout.Behavior.DragCallback {
  @Override
  public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
    return true;
  }
}
