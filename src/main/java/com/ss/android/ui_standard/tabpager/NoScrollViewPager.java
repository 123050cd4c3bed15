/*
 * ViewPager whose user swiping can be switched off with setNoScroll, while page changes made from
 * code still work.
 */
package com.ss.android.ui_standard.tabpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import androidx.viewpager.widget.ViewPager;

/**
 * 重写ViewPager主要目的是去处ViewPager本身的左右滑动特性
 */
public class NoScrollViewPager extends ViewPager {

  public NoScrollViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Starts false, so swiping works until setNoScroll(true) is called.
   */
  public boolean noScroll = false;

  public void setNoScroll(boolean noScroll) {
    this.noScroll = noScroll;
  }

  @Override
  public final void scrollTo(int x, int y) {
    super.scrollTo(x, y);
  }

  @Override
  public void setCurrentItem(int item) {
    super.setCurrentItem(item);
  }

  @Override
  public final void setCurrentItem(int item, boolean smoothScroll) {
    // The smoothScroll argument is replaced by true, so this overload always animates the page
    // change.
    super.setCurrentItem(item, true);
  }

  @Override
  public final boolean onTouchEvent(MotionEvent ev) {
    // When noScroll is set, both touch handlers return false, so the pager neither takes a drag
    // from its children nor handles one itself.
    return noScroll ? false : super.onTouchEvent(ev);
  }

  @Override
  public final boolean onInterceptTouchEvent(MotionEvent ev) {
    return noScroll ? false : super.onInterceptTouchEvent(ev);
  }
}
