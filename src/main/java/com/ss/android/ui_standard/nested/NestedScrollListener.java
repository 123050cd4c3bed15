/*
 * Adds to NestedScrollView's scroll change listener one extra callback for when nested scrolling
 * ends.
 */
package com.ss.android.ui_standard.nested;

import androidx.core.widget.NestedScrollView;

/**
 * 嵌套滚动完成事件与中间状态
 */
public interface NestedScrollListener extends NestedScrollView.OnScrollChangeListener {

  void onNestedScrollEnd();


}
