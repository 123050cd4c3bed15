package com.pribelor.business.lesson.tab.view;

import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.pribelor.business.lesson.tab.model.LessonTabUiState;

public final class LessonTabPageChangeListener extends ViewPager2.OnPageChangeCallback {
  public final LessonTabView tabView;

  public LessonTabPageChangeListener(LessonTabView tabView) {
    this.tabView = tabView;
  }

  @Override
  public final void onPageScrollStateChanged(int state) {
    // Only state 0 triggers a refresh, posted to the page's list so it runs later on the view's
    // queue.
    if (state == 0) {
      LessonSegmentPage page = tabView.getCurrentPage();
      ViewGroup recyclerView = page != null ? page.getRecyclerView() : null;
      if (recyclerView != null) {
        recyclerView.post(new PostSwitchRefresh(tabView));
      }
    }
  }

  @Override
  public final void onPageSelected(int position) {
    // Ignored while pageSwitching is set; selectPage runs only for a position that differs from
    // the stored one.
    if (tabView.getPageSwitching()) return;
    LessonTabUiState state = tabView.getState2();
    if (state != null && state.getSelectedTabIndex() != position) {
      tabView.selectPage(position);
    }
  }
}
