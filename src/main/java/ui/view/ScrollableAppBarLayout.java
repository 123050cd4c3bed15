/*
 * Abstract AppBarLayout holding two flags, both true by default: whether the tab bar may be
 * dragged and whether the page may scroll. The class itself only stores them through its two
 * setters.
 */
package ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ScrollableAppBarLayout extends AppBarLayout {

  // 判断tabLayout 是否可以拖动
  public boolean isTabbarDragEnabled = true;
  // 判断页面是否可以滚动
  public boolean isScrollEnabled = true;

  public ScrollableAppBarLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setIsEnableTabbarDrag(boolean isTabbarDragEnabled) {
    this.isTabbarDragEnabled = isTabbarDragEnabled;
  }

  public void setScrollEnable(boolean isScrollEnabled) {
    this.isScrollEnabled = isScrollEnabled;
  }

}
