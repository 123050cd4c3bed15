/*
 * Decides whether an AppBarLayout may be dragged, using the offset kept by the wrapped
 * CustomAppBarLayout.Behavior.
 */
package com.bytedance.ies.xelement.viewpager;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;

import ui.view.ScrollableAppBarLayout;

public final class AppBarDragBehavior extends AppBarLayout.BaseBehavior.BaseDragCallback<AppBarLayout> {

  public final CustomAppBarLayout.Behavior behavior;

  public AppBarDragBehavior(CustomAppBarLayout.Behavior behavior) {
    this.behavior = behavior;
  }

  @Override
  public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
    if (!(appBarLayout instanceof ScrollableAppBarLayout)) {
      return true;
    }
    ScrollableAppBarLayout scrollableAppBarLayout = (ScrollableAppBarLayout) appBarLayout;
    // Any layout that is not a ScrollableAppBarLayout is always draggable, as is one with
    // dragEnabled set. Otherwise the range check guards the division. At offset 0 the quotient is
    // 0, so dragging passes; at an offset of -300 against a range of 300 it is -1, so dragging is
    // refused.
    return scrollableAppBarLayout.dragEnabled
        || (appBarLayout.getTotalScrollRange() != 0
            && behavior.getTopAndBottomOffset() / appBarLayout.getTotalScrollRange() > -1L);
  }
}
