package com.pribelor.business.lesson.tab.view;

import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.pribelor.business.lesson.tab.model.LessonTabUiState;

public final class LessonTabPageChangeListener extends ViewPager2.g_2 {
  public final LessonTabView tabView;

  public LessonTabPageChangeListener(LessonTabView tabView) {
    this.tabView = tabView;
  }

  @Override
  public final void a(int state) {
    // Only state 0 triggers a refresh, posted to the page's list so it runs later on the view's
    // queue.
    if (state == 0) {
      LessonSegmentPage page = tabView.getCurrentPage();
      ViewGroup recyclerView = page != null ? page.recyclerView : null;
      if (recyclerView != null) {
        recyclerView.post(new LessonTabRefreshTask(tabView));
      }
    }
  }

  @Override
  public final void c(int position) {
    // Ignored while pageSwitching is set; selectPage runs only for a position that differs from
    // the stored one.
    if (tabView.pageSwitching) return;
    LessonTabUiState state = tabView.state2;
    if (state != null && state.selectedTabIndex != position) {
      tabView.selectPage(position);
    }
  }
}
