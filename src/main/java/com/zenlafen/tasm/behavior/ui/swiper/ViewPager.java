/*
 * Pages supplied by a PagerAdapter are laid out side by side along one axis, horizontal or
 * vertical, and the view's own scroll offset decides which pages exist as children. Each scrollTo
 * clamps the offset unless looping, then calls populate, which obtains pages for the visible span,
 * lays them out one step apart, hands the others back to the adapter and reapplies the optional
 * PageTransformer. Drags from the GestureDetector scroll the content directly. On release the
 * Scroller animates either to the neighbouring page after a fast fling, or so that the page under
 * the page centre is centred. computeScroll advances that animation through scrollTo and, once it
 * has stopped and no drag is active, records the current page and reports changes to the
 * PageChangeListener, while PageScrollListener instances receive start, transition and end
 * callbacks.
 */
package com.zenlafen.tasm.behavior.ui.swiper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import app.common.base.ui.swiper.adapter.PagerAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ViewPager extends ViewGroup {
  public PagerAdapter mAdapter;
  /**
   * Adapter position of the settled page; stays -1 until computeScroll first reads a current child
   * outside a drag.
   */
  public int currentPage = -1;

  public int mPageCount;
  public boolean mLoop;
  public boolean firstPageSelected = true;
  /**
   * Animation length in milliseconds used by every Scroller run except a non-smooth scrollToPage.
   */
  public int scrollDuration = 300;
  /**
   * pageMargin is the gap between neighbouring pages; a positive cachedPageSize replaces the size
   * computed in getPageSize.
   */
  public int pageMargin, cachedPageSize;
  /**
   * Extra shift of the page start position on top of the leading padding; it moves the scroll
   * bounds and the positions given to the transformer.
   */
  public int pageOffset;
  public float pageWidthRatio = 1.0f;
  public final List<PageScrollListener> scrollListeners = new ArrayList<>();
  public PageTransformer pageTransformer;
  /**
   * Running sum of scroll distances in the current drag; only its sign is read, by
   * getCurrentChild.
   */
  public int dragOffset;
  public boolean dragging, gestureEnabled = true, needsScrollStart = false;
  /**
   * Null while a gesture's direction is undecided; set on the first scroll or an intercepted move,
   * cleared on up or cancel.
   */
  public Boolean horizontalDrag;
  public boolean isFlinging;
  public boolean isRtl = false;
  public PageChangeListener pageChangeListener;
  public boolean scrollEndEnabled = false;
  public boolean mBoundaryWrap = false;
  /**
   * A value of 1 selects vertical paging; any other value is horizontal.
   */
  public int mOrientation = 0;
  /**
   * When true, scrollToPage skips its boundary wrap.
   */
  public boolean mInLayout = false;
  /**
   * When set, onInterceptTouchEvent tracks the first pointer itself and onScroll recomputes the
   * horizontal distance from that pointer.
   */
  public boolean interceptDrag;
  public int activePointerId = -1;
  public float lastTouchX;
  public float lastTouchY;
  /**
   * Horizontal travel in pixels that a move must exceed before it is intercepted.
   */
  public float touchSlop;
  public final Scroller scroller;

  public final GestureDetector gestureDetector;
  public final int flingThreshold;

  public ViewPager(Context context) {
    super(context, null);
    this.touchSlop = 1.0F;

    // onDown opens a gesture, onScroll moves the content by the finger distance, and onFling picks
    // the neighbouring page; the handler runs the detector's timed messages on the main thread.
    this.gestureDetector = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onDown(MotionEvent e) {
        isFlinging = false;
        dragOffset = 0;
        dragging = true;
        // needsScrollStart lets onScroll send scroll start once per gesture.
        needsScrollStart = true;
        return true;
      }

      @Override
      public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
        // The direction is latched from the first scroll of a gesture by comparing the two
        // distances, and later scrolls reuse it until onTouchEvent clears it.
        if (horizontalDrag == null) {
          horizontalDrag = Math.abs(dx) > Math.abs(dy);
        }

        // A horizontal drag asks the parent to stop intercepting, so an enclosing scrolling view
        // cannot take over the rest of the gesture.
        if (horizontalDrag) {
          ViewParent parent = getParent();
          if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
          }
        }

        Iterator iterator;
        if (needsScrollStart) {
          needsScrollStart = false;
          iterator = scrollListeners.iterator();

          while(iterator.hasNext()) {
            PageScrollListener listener = (PageScrollListener)iterator.next();
            listener.dispatchScrollStart((float)getScrollX(), (float)getScrollY());
          }
        }

        // The detector's horizontal distance is replaced by the tracked pointer's travel since
        // lastTouchX. If that pointer is gone, tracking moves to the first pointer and lastTouchX
        // is reset to its position, which makes this step's distance zero.
        if (interceptDrag && e2 != null) {
          int pointerIndex = e2.findPointerIndex(activePointerId);
          if (pointerIndex < 0) {
            activePointerId = e2.getPointerId(0);
            pointerIndex = 0;
            lastTouchX = e2.getX(pointerIndex);
          }
          dx = lastTouchX - e2.getX(pointerIndex);
          lastTouchX = e2.getX(pointerIndex);
        }

        // Distances follow the detector's sign: positive when the finger moves left or up, which
        // scrolls the content to higher offsets. Adding 0.5 before the cast rounds 2.6 to 3, while
        // -2.6 gives -2.
        dragOffset = (int)((float)dragOffset + dx);
        if (isVertical()) {
          scrollBy(0, (int)(dy + 0.5));
        } else {
          scrollBy((int)(dx + 0.5), 0);
        }

        return super.onScroll(e1, e2, dx, dy);
      }
      @Override
      public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
        boolean result = super.onFling(e1, e2, vx, vy);
        // Speeds within plus or minus flingThreshold leave the release to the snap already started
        // in onTouchEvent.
        float flingVelocity = isVertical() ? vy : vx;
        if (flingVelocity >= -flingThreshold && flingVelocity <= flingThreshold) {
          return result;
        }
        isFlinging = true;
        // Any running snap is aborted so the fling target replaces it.
        scroller.abortAnimation();
        int childCount = getChildCount();
        if (childCount < 1) {
          return super.onFling(e1, e2, vx, vy);
        }
        float velocity = isVertical() ? vy : vx;
        int offset = getScrollOffset();
        int childStart = getPageStartOffset();
        // Negative velocity means the finger moved toward the start. The chosen child's start is
        // scrolled onto the page start: with page start 20 and the child starting at 330 on
        // screen, the distance is 310. If no child qualifies, no animation starts.
        if (velocity < 0) {
          // 向后滚，找起始点在页面起始位置之后最近的 view
          int slideToOffset = Integer.MAX_VALUE;
          for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            int childCurrent = getChildStart(child) - offset;
            if (childCurrent > childStart) {
              if (childCurrent < slideToOffset) {
                slideToOffset = childCurrent;
              }
            }
          }
          if (slideToOffset != Integer.MAX_VALUE) {
            if (isVertical()) {
              scroller.startScroll(0, offset, 0, slideToOffset - childStart, scrollDuration);
            } else {
              scroller.startScroll(offset, 0, slideToOffset - childStart, 0, scrollDuration);
            }
          }
        } else {
          // 向前滚，找起始点在页面起始位置之前最近的 view
          int slideToOffset = Integer.MIN_VALUE;
          // The distance found here is negative, so the content scrolls back until that child's
          // start meets the page start.
          for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            int childCurrent = getChildStart(child) - offset;
            if (childCurrent < childStart) {
              if (childCurrent > slideToOffset) {
                slideToOffset = childCurrent;
              }
            }
          }
          if (slideToOffset != Integer.MIN_VALUE) {
            if (isVertical()) {
              scroller.startScroll(0, offset, 0, slideToOffset - childStart, scrollDuration);
            } else {
              scroller.startScroll(offset, 0, slideToOffset - childStart, 0, scrollDuration);
            }
          }
        }
        // invalidate leads to computeScroll, which drives the scroller.
        invalidate();
        return super.onFling(e1, e2, vx, vy);
      }
    }, new Handler(Looper.getMainLooper()));
    // 600 dp per second, converted to pixels with the display density.
    this.flingThreshold = (int)(600.0F * context.getResources().getDisplayMetrics().density);
    this.scroller = new Scroller(context, new LinearInterpolator());
  }

  /**
   * On-screen coordinate along the paging axis where a page's leading edge belongs: leading
   * padding plus pageOffset, or for right-to-left the width plus left padding and pageOffset minus
   * one page size.
   */
  public final int getPageStartOffset() {
    if (isVertical()) {
      return this.getPaddingTop() + this.pageOffset;
    }
    else {
      return this.isRtl ? this.getWidth() + this.getPaddingLeft() + this.pageOffset - this.getPageSize() : this.getPaddingLeft() + this.pageOffset;
    }
  }

  /**
   * The paging axis always gets an exact page size, and the cross axis follows the child's layout
   * params. Children must carry PageLayoutParams or the cast fails.
   */
  public final void measureChild(View child) {
    int widthMeasureSpec;
    int heightMeasureSpec;
    if (this.isVertical()) {
      ViewGroup.LayoutParams layoutParams = (ViewPager.PageLayoutParams) child.getLayoutParams();
      // 1073741824 is MeasureSpec.EXACTLY and Integer.MIN_VALUE is AT_MOST. A fixed size is used
      // exactly, MATCH_PARENT (-1) gets the padded space exactly, WRAP_CONTENT (-2) gets it as a
      // maximum, and any other negative value measures as exactly zero.
      if (layoutParams.width >= 0) {
        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(layoutParams.width, 1073741824);
      } else {
        int available = Math.max(0, this.getWidth() - this.getPaddingLeft() - this.getPaddingRight());
        int width = layoutParams.width;
        widthMeasureSpec = width == -1 ? View.MeasureSpec.makeMeasureSpec(available, 1073741824)
            : width == -2 ? View.MeasureSpec.makeMeasureSpec(available, Integer.MIN_VALUE)
            : View.MeasureSpec.makeMeasureSpec(0, 1073741824);
      }
      heightMeasureSpec =
          View.MeasureSpec.makeMeasureSpec(this.getPageSize(), 1073741824);
    } else {
      widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(this.getPageSize(), 1073741824);
      // Same rules as the vertical branch, applied to the height.
      ViewGroup.LayoutParams layoutParams = (ViewPager.PageLayoutParams) child.getLayoutParams();
      if (layoutParams.height >= 0) {
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(layoutParams.height, 1073741824);
      } else {
        int available = Math.max(0, this.getHeight() - this.getPaddingTop() - this.getPaddingBottom());
        int height = layoutParams.height;
        heightMeasureSpec = height == -1 ? View.MeasureSpec.makeMeasureSpec(available, 1073741824)
            : height == -2 ? View.MeasureSpec.makeMeasureSpec(available, Integer.MIN_VALUE)
            : View.MeasureSpec.makeMeasureSpec(0, 1073741824);
      }
    }
    child.measure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public void requestLayout() {
    super.requestLayout();
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
    case MotionEvent.ACTION_UP:
    case MotionEvent.ACTION_CANCEL:
      horizontalDrag = null;
      dragging = false;
      // Unless a fling already started, the page under the page centre is animated so that its
      // centre meets the page centre.
      if (!this.isFlinging) {
        int pageCount = this.getChildCount();
        if (pageCount < 1) {
          break;
        }
        int pageStartOffset = this.getPageStartOffset();
        // With page size 300 and page start 20 the page centre is 170.
        int pageCenterOffset = this.getPageSize() / 2 + pageStartOffset;
        int offset = this.getScrollOffset();
        // 获得当前视图
        View currentChild = this.getCurrentChild();
        int childStart = this.getChildStart(currentChild) - offset;
        // childStart is already screen-relative, so this averages the child's on-screen start and
        // end; a child spanning 120 to 420 has centre 270, giving a forward scroll of 100.
        int childCenterOffset = (this.getChildEnd(currentChild) + childStart - offset) / 2;
        if (this.isVertical()) {
          this.scroller.startScroll(0, offset, 0, childCenterOffset - pageCenterOffset, this.scrollDuration);
        } else {
          this.scroller.startScroll(offset, 0, childCenterOffset - pageCenterOffset, 0, this.scrollDuration);
        }
        this.invalidate();
      }
    }
    // The detector sees this event after the snap has started, and if it reports a fling for the
    // same release, onFling aborts the snap and starts its own scroll. With gestures disabled,
    // events fall through to the default handling and drags do not move pages.
    return this.gestureEnabled ? this.gestureDetector.onTouchEvent(event) : super.onTouchEvent(event);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    // Without interceptDrag the default decision applies; with gestures disabled nothing is
    // intercepted.
    if (!this.interceptDrag) {
      return super.onInterceptTouchEvent(event);
    } else if (!this.gestureEnabled) {
      return false;
    } else {
      boolean allowIntercept = super.onInterceptTouchEvent(event);
      switch (event.getActionMasked()) {
      // Resets the same drag state as onDown and records the first pointer; the down itself is not
      // intercepted, so children still receive it.
      case MotionEvent.ACTION_DOWN: {
        this.lastTouchX = event.getX();
        this.lastTouchY = event.getY();
        // 获取第一个手指的 id
        this.activePointerId = event.getPointerId(0);
        this.dragOffset = 0;
        this.needsScrollStart = true;
        this.dragging = true;
        this.isFlinging = false;
        return false;
      }
      case MotionEvent.ACTION_MOVE: {
        // If the tracked pointer is gone, tracking restarts from the first pointer at its current
        // position.
        int index = event.findPointerIndex(this.activePointerId);
        if (index < 0) {
          this.activePointerId = event.getPointerId(0);
          this.lastTouchX = event.getX(0);
          this.lastTouchY = event.getY(0);
          return allowIntercept;
        }
        // lastTouchX and lastTouchY are not updated on moves, so dx and dy are the total travel
        // since the down. A move is intercepted once horizontal travel exceeds touchSlop and half
        // of it still exceeds the vertical travel: 10 across and 4 down intercepts, 10 across and
        // 6 down does not.
        float x = event.getX(index);
        float y = event.getY(index);
        float dx = x - this.lastTouchX;
        float dy = y - this.lastTouchY;
        if (Math.abs(dx) > this.touchSlop && Math.abs(dx) * 0.5f > Math.abs(dy)) {
          this.horizontalDrag = true;
          return true;
        }
        return allowIntercept;
      }

      // Releases are never intercepted.
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP:
        return false;
      }

      return allowIntercept;
    }
  }

  public boolean isVertical() {
    return this.mOrientation == 1;
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Uses the spec size in each direction, or zero for an unspecified spec; children are measured
    // in onLayout instead.
    setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                         getDefaultSize(0, heightMeasureSpec));
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    // Every child is measured again against the current size before populate places pages, since
    // the page size depends on the view's size.
    for (int i = this.getChildCount() - 1; i > -1; --i) {
      View child = this.getChildAt(i);
      this.measureChild(child);
    }

    this.populate();
  }

  @Override
  public void scrollTo(int x, int y) {
    // Without looping, the offset is clamped so neither end page can be pulled past the page
    // start. Left-to-right with padding 20, pageOffset 0, page 300, margin 10 and four pages keeps
    // x within -20 and 910.
    if (this.mLoop) {
      super.scrollTo(x, y);
      this.populate();
    } else {
      if (this.isVertical()) {
        int leftBound = -this.getPaddingTop() - this.pageOffset;
        if (y < leftBound) {
          y = leftBound;
        }

        int rightBound =
            (this.getPageSize() + this.pageMargin) * (this.mPageCount - 1) - this.getPaddingTop() - this.pageOffset;
        if (y > rightBound) {
          y = rightBound;
        }
      } else {
        int leftBound;
        int rightBound;
        // Right-to-left mirrors the bounds: pages beyond the first lie at negative offsets.
        if (this.isRtl) {
          rightBound = this.getPaddingRight() - this.pageOffset;
          leftBound =
              -((this.getPageSize() + this.pageMargin) * (this.mPageCount - 1) - this.getPaddingRight() + this.pageOffset);
        } else {
          leftBound = -this.getPaddingLeft() - this.pageOffset;
          rightBound = (this.getPageSize() + this.pageMargin) * (this.mPageCount - 1) - this.getPaddingLeft() - this.pageOffset;
        }

        if (x < leftBound) {
          x = leftBound;
        }
        if (x > rightBound) {
          x = rightBound;
        }
      }

      // populate after each move keeps the children matched to the new offset.
      super.scrollTo(x, y);
      this.populate();
    }
    // Listeners get a transition with the new scroll position on every call, including each
    // animation frame.
    Iterator iterator = this.scrollListeners.iterator();

    while(iterator.hasNext()) {
      PageScrollListener listener = (PageScrollListener)iterator.next();
      listener.dispatchTransition(this.getScrollX(), this.getScrollY());
    }

    // Unless scrollEndEnabled hands this to computeScroll, scroll end is sent once no drag is
    // active and the scroller has stopped; a listener ignores it if no start came first.
    if (!this.scrollEndEnabled && !this.dragging && this.scroller.isFinished()) {
      iterator = this.scrollListeners.iterator();

      while(iterator.hasNext()) {
        PageScrollListener listener = (PageScrollListener)iterator.next();
        listener.dispatchScrollEnd();
      }
    }
  }

  @Override
  public void computeScroll() {
    int childCount;
    // While the scroller runs, each frame moves to its current position on the paging axis and
    // invalidates to request the next frame.
    if (this.scroller.computeScrollOffset()) {
      if (this.isVertical()) {
        this.scrollTo(this.getScrollX(), this.scroller.getCurrY());
      } else {
        this.scrollTo(this.scroller.getCurrX(), this.getScrollY());
      }

      this.invalidate();
    } else {
      childCount = this.getChildCount();
      if (childCount < 1) {
        return;
      }
      // Once stopped outside a drag, the page is read from the child under the page centre. This
      // runs on each redraw after the scroller finishes, so the listener fires only when the page
      // differs.
      if (!this.dragging) {
        int oldPage = this.currentPage;
        this.currentPage =
            ((ViewPager.PageLayoutParams) this.getCurrentChild().getLayoutParams()).position;
        if (this.currentPage != oldPage && this.pageChangeListener != null) {
          this.pageChangeListener.onPageChange(oldPage, this.currentPage);
        }

        if (this.scrollEndEnabled) {
          Iterator iterator = this.scrollListeners.iterator();

          while(iterator.hasNext()) {
            PageScrollListener listener = (PageScrollListener)iterator.next();
            listener.dispatchScrollEnd();
          }

          // In this mode firstPageSelected records whether the previous page was still the initial
          // -1.
          this.firstPageSelected = oldPage == -1;
        }
      }
    }
  }

  /**
   * Pages are added only through populate's addViewInLayout; any other addView call fails.
   */
  @Override
  public void addView(View view, int index, ViewGroup.LayoutParams params) {
    throw new IllegalStateException();
  }

  public void scrollToPage(int page, boolean smoothScroll) {
    if (this.mPageCount >= 1) {
      if (this.getChildCount() >= 1) {
        // Negative targets become page 0; targets above the count are not limited here.
        int targetPage = Math.max(0, page);
        int pageSize = this.getPageSize();
        int pageStartOffset = this.getPageStartOffset();
        int pageCenterOffset = pageSize / 2 + pageStartOffset;
        int offset = this.getScrollOffset();
        View currentChild = this.getCurrentChild();
        int currentPositionOffset = ((ViewPager.PageLayoutParams) currentChild.getLayoutParams()).position;
        // Distance in whole steps from the current page to the target: page 300, margin 10,
        // current 1 and target 3 give 620.
        int positionDiff = (pageSize + this.pageMargin) * (targetPage - currentPositionOffset);
        // With boundary wrap in a looping pager outside layout, going from the last page to 0, or
        // from 0 to the last, takes one step across the seam: with five pages, 4 to 0 becomes +310
        // instead of -1240.
        if (this.mBoundaryWrap && this.mLoop && !this.mInLayout) {
          if (currentPositionOffset == this.mPageCount - 1 && targetPage == 0) {
            positionDiff = pageSize + this.pageMargin;
          } else if (currentPositionOffset == 0 && targetPage == this.mPageCount - 1) {
            positionDiff = -(pageSize + this.pageMargin);
          }
        }

        // As in the snap, half of this sum is the current page's on-screen centre, so the scroll
        // first re-centres that page and then adds the step distance.
        int childStart = this.getChildStart(currentChild) - offset;
        int childEnd = this.getChildEnd(currentChild) + childStart - offset;
        int currentOffset = childEnd / 2;
        // Listeners get scroll start before the animation begins.
        Iterator iterator = this.scrollListeners.iterator();

        while(iterator.hasNext()) {
          PageScrollListener listener = (PageScrollListener)iterator.next();
          listener.dispatchScrollStart((float)this.getScrollX(), (float)this.getScrollY());
        }

        // Right-to-left subtracts the step distance because higher pages lie toward lower offsets.
        // A zero duration makes the scroller reach its end on its first step, so the jump happens
        // at the next computeScroll.
        if (this.isRtl) {
          this.scroller.startScroll(offset, 0, currentOffset - pageCenterOffset - positionDiff, 0, smoothScroll ? this.scrollDuration : 0);
        } else if (this.isVertical()) {
          this.scroller.startScroll(0, offset, 0, currentOffset - pageCenterOffset + positionDiff, smoothScroll ? this.scrollDuration : 0);
        } else {
          this.scroller.startScroll(offset, 0, currentOffset - pageCenterOffset + positionDiff, 0, smoothScroll ? this.scrollDuration : 0);
        }

        this.invalidate();
      }
    }
  }

  /**
   * Every child starts in recycleList. Each page placed reuses a child already holding its
   * position or gets a new one from the adapter, and whatever remains in the list afterwards is
   * destroyed.
   */
  public final void populate() {
    // Nothing is placed without pages or with a non-positive page size or step, which includes the
    // time before the view has a size.
    if (this.mPageCount < 1) {
      return;
    }

    int pageSize = this.getPageSize();
    if (pageSize <= 0) {
      return;
    }

    int offset = this.getScrollOffset();
    int step = pageSize + this.pageMargin;
    if (step <= 0) {
      return;
    }

    int childCount = this.getChildCount();
    List<View> recycleList = new LinkedList<>();

    for (int i = 0; i < childCount; ++i) {
      recycleList.add(this.getChildAt(i));
    }

    // Page p starts at p times step in content coordinates; with step 310, offset 400 gives page 1
    // starting at 310.
    int page = offset / step;
    int curStart = offset % step;
    int prevStart = 0;
    int nextStart;
    int pageTotal;
    // Right-to-left places pages from the right edge leftward, then mirrors the index by the page
    // count, so offset -310 (index -1) maps to page 1 of four.
    if (this.isRtl) {
      if (offset > 0 && this.mLoop) {
        if (curStart != 0) {
          ++page;
        } else {
          page %= this.mPageCount;
        }

        nextStart =
            this.getWidth() + offset - curStart + (curStart == 0 ? this.pageMargin : pageSize) + this.pageMargin;
      } else {
        nextStart = this.getWidth() + offset - curStart;
      }

      pageTotal = this.mPageCount;
      page = (pageTotal - page) % pageTotal;
      if (page < 0) {
        page = pageTotal + page;
      }
    } else {
      // Looping with a negative offset wraps the index into range: offset -100, page 300, margin
      // 10 and four pages give page 3 starting at -310, one step before zero.
      if (offset < 0 && this.mLoop) {
        int startPage = curStart != 0 ? page - 1 : page;
        int total = this.mPageCount;
        page = (startPage % total + total) % total;
        prevStart = offset - (curStart == 0 ? -this.pageMargin : pageSize) - curStart - this.pageMargin;
      } else {
        // Without looping, offset -20 gives page 0 starting at 0.
        page %= this.mPageCount;
        prevStart = offset - curStart;
      }

      // A negative index left at this point resets to page 0 at 0.
      if (page < 0) {
        prevStart = 0;
        page = 0;
      }

      nextStart = 0;
    }

    // Left-to-right placement stops at the first page ending at or past pageEnd, right-to-left at
    // the first page starting at or before pageStart.
    int pageStart = offset - Math.max(0, this.getScrollRange());
    int pageEnd = offset + Math.max(0, this.getScrollRange());

    while(true) {
      // Searches from the last child down for this adapter position; otherwise a new page is
      // obtained, inserted at index 0 and measured at once so its cross size is known below.
      int index = this.getChildCount() - 1;

      View child;
      while(true) {
        if (index <= -1) {
          child = this.mAdapter.obtainPage(this, page);
          ViewPager.PageLayoutParams layoutParams = new ViewPager.PageLayoutParams();
          layoutParams.position = page;
          this.addViewInLayout(child, 0, layoutParams, true);
          this.measureChild(child);
          break;
        }

        child = this.getChildAt(index);
        if (((ViewPager.PageLayoutParams) child.getLayoutParams()).position == page) {
          break;
        }

        --index;
      }

      recycleList.remove(child);
      // Each page spans exactly pageSize on the paging axis, and the cross axis takes its measured
      // size from the padded edge.
      if (this.isRtl) {
        prevStart = nextStart - pageSize;
      } else {
        nextStart = prevStart + pageSize;
      }

      if (this.isVertical()) {
        child.layout(this.getPaddingLeft(), prevStart, this.getPaddingLeft() + child.getMeasuredWidth(), nextStart);
      } else {
        child.layout(prevStart, this.getPaddingTop(), nextStart, this.getPaddingTop() + child.getMeasuredHeight());
      }

      // Runs after each placement over all children, so their positions reflect the latest layout.
      this.transformPages();
      if (!this.isRtl) {
        if (nextStart >= pageEnd) {
          break;
        }

        // The next page starts one margin after this one ends, or right-to-left ends one margin
        // before this one starts.
        prevStart = nextStart + this.pageMargin;
      } else {
        if (prevStart <= pageStart) {
          break;
        }

        nextStart = prevStart - this.pageMargin;
      }

      // Without looping, placement stops after the last page; with looping the index wraps to 0.
      ++page;
      if (page >= this.mPageCount && !this.mLoop) {
        break;
      }

      page %= this.mPageCount;
    }

    // 回收不再可见的页面
    Iterator recycleIter = recycleList.iterator();

    // Children not reached in this pass go back to the adapter.
    while(recycleIter.hasNext()) {
      View recycler = (View) recycleIter.next();
      this.destroyChild(recycler);
    }

  }

  public final int getScrollOffset() {
    return this.isVertical() ? this.getScrollY() : this.getScrollX();
  }

  /**
   * View size along the paging axis less the trailing padding and one margin; populate fills this
   * distance on either side of the offset.
   */
  public final int getScrollRange() {
    return this.isVertical() ? this.getHeight() - this.getPaddingBottom() - this.pageMargin : this.getWidth() - this.getPaddingRight() - this.pageMargin;
  }

  /**
   * Returns the child whose on-screen span contains the page centre. The margin after a child
   * counts for it while dragOffset is positive, the margin before while negative. With no drag
   * offset, a centre inside a gap matches no child and the first child is returned.
   */
  public final View getCurrentChild() {
    int pageStartOffset = this.getPageStartOffset();
    int pageCenterOffset = this.getPageSize() / 2 + pageStartOffset;
    int offset = this.getScrollOffset();
    int childCount = this.getChildCount();

    for (int i = 0; i < childCount; ++i) {
      View child = this.getChildAt(i);
      int childStart = this.getChildStart(child) - offset;
      int childEnd = this.getChildEnd(child) - offset;
      if (this.dragOffset > 0) {
        childEnd += this.pageMargin;
      } else if (this.dragOffset < 0) {
        childStart -= this.pageMargin;
      }

      if (childStart <= pageCenterOffset && childEnd >= pageCenterOffset) {
        return child;
      }
    }

    return this.getChildAt(0);
  }

  public final int getChildStart(View child) {
    return this.isVertical() ? child.getTop() : child.getLeft();
  }

  public final int getChildEnd(View child) {
    return this.isVertical() ? child.getBottom() : child.getRight();
  }

  /**
   * A positive cachedPageSize wins. Otherwise the padded size is scaled by pageWidthRatio and
   * rounded up: 400 wide with 20 padding on each side and ratio 0.75 gives 270. A non-positive
   * ratio leaves the padded size as it is.
   */
  public int getPageSize() {
    if (this.cachedPageSize > 0) {
      return this.cachedPageSize;
    } else {
      int pageSize = this.isVertical() ?
          this.getHeight() - this.getPaddingTop() - this.getPaddingBottom() : this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
      if (this.pageWidthRatio > 0.0F) {
        pageSize = (int) Math.ceil((double) ((float) pageSize * this.pageWidthRatio));
      }
      return pageSize;
    }
  }

  /**
   * Shifts the scroll by the change in leading padding so pages keep their place after the
   * padding: left padding 20 to 30 scrolls by -10. scrollBy goes through scrollTo, so the offset
   * is clamped and pages are repopulated.
   */
  @Override
  public void setPadding(int left, int top, int right, int bottom) {
    int oldLeft = this.getPaddingLeft();
    int oldTop = this.getPaddingTop();
    int diff;
    if (this.isVertical()) {
      diff = oldTop - top;
      super.setPadding(left, top, right, bottom);
      this.scrollBy(0, diff);
    } else {
      diff = oldLeft - left;
      super.setPadding(left, top, right, bottom);
      this.scrollBy(diff, 0);
    }

  }

  /**
   * Clears the cached size and re-applies the same adapter, so every page is rebuilt at the new
   * size.
   */
  public void setPageWidthRatio(float ratio) {
    this.cachedPageSize = -1;
    this.pageWidthRatio = ratio;
    this.setAdapter(this.mAdapter);
  }

  /**
   * Scrolls by the opposite of the offset change, so the first page lands at the new start
   * position.
   */
  public void setPageOffset(int offset) {
    int oldOffset = this.pageOffset;
    this.pageOffset = offset;
    if (this.isVertical()) {
      this.scrollBy(0, oldOffset - offset);
    } else {
      this.scrollBy(oldOffset - offset, 0);
    }

  }

  /**
   * Detaches the child, undoes any transformation, then returns it to the adapter with the
   * position stored in its layout params.
   */
  public final void destroyChild(View child) {
    this.removeView(child);
    if (this.pageTransformer != null) {
      this.pageTransformer.restore(child);
    }

    int position = ((ViewPager.PageLayoutParams) child.getLayoutParams()).position;
    this.mAdapter.destroyPage(this, position, child);
  }

  /**
   * Pages from a previous adapter go back to it through destroyChild; without one, children are
   * simply removed. The page count is read from the new adapter here, the scroll resets to minus
   * padding and pageOffset, and the layout request leads to onLayout and populate.
   */
  public void setAdapter(PagerAdapter adapter) {
    if (this.mAdapter != null) {
      for (int i = this.getChildCount() - 1; i > -1; --i) {
        View view = this.getChildAt(i);
        this.destroyChild(view);
      }

    } else {
      this.removeAllViews();
    }

    this.mAdapter = adapter;
    if (this.mAdapter != null) {
      this.mPageCount = this.mAdapter.getCount();
      if (this.isVertical()) {
        this.setScrollY(-this.pageOffset - this.getPaddingTop());
      } else {
        this.setScrollX(-this.pageOffset - this.getPaddingLeft());
      }

      super.requestLayout();
    } else {
      this.mPageCount = 0;
    }

  }

  /**
   * Old transformations are undone before the new transformer is applied to every current child.
   */
  public void setPageTransformer(PageTransformer pageTransformer) {
    if (this.pageTransformer != null) {
      for (int i = this.getChildCount() - 1; i > -1; --i) {
        View view = this.getChildAt(i);
        this.pageTransformer.restore(view);
      }
    }

    this.pageTransformer = pageTransformer;
    this.transformPages();
  }

  /**
   * Each child gets its distance from the page start position: 0 for the aligned page, and
   * pageSize plus margin for the next one in left-to-right order.
   */
  public final void transformPages() {
    if (this.pageTransformer != null) {
      for (int i = getChildCount() - 1; i > -1; i--) {
        View child = getChildAt(i);
        int position;
        if (this.isRtl) {
          position = child.getLeft() - this.getScrollX() + this.pageOffset - this.getPaddingLeft();
        } else if (this.isVertical()) {
          position = child.getTop() - this.getScrollY() - this.pageOffset - this.getPaddingTop();
        } else {
          position = child.getLeft() - this.getScrollX() - this.pageOffset - this.getPaddingLeft();
        }
        this.pageTransformer.onScroll(child, position);
      }
    }
  }

  /**
   * Pages match the parent in both directions; position holds the adapter index used to match,
   * transform and destroy pages.
   */
  public static class PageLayoutParams extends ViewGroup.LayoutParams {
    public int position;

    public PageLayoutParams() {
      super(-1, -1);
    }
  }

  public interface PageTransformer {
    void onScroll(View page, int position);

    void restore(View page);
  }

  public interface PageChangeListener {
    void onPageChange(int oldPage, int newPage);
  }

  /**
   * The started flag pairs the callbacks: onScrollStart runs only when no scroll is open and
   * onScrollEnd only when one is, so repeated dispatches do nothing, while transitions always pass
   * through.
   */
  public abstract static class PageScrollListener {
    public boolean started = false;

    public final void dispatchScrollStart(float dx, float dy) {
      if (!this.started) {
        this.started = true;
        this.onScrollStart(dx, dy);
      }
    }

    public final void dispatchTransition(float dx, float dy) {
      this.onTransition(dx, dy);
    }

    public final void dispatchScrollEnd() {
      if (this.started) {
        this.started = false;
        this.onScrollEnd();
      }
    }

    protected abstract void onScrollStart(float dx, float dy);

    protected abstract void onTransition(float dx, float dy);

    protected abstract void onScrollEnd();
  }
}
