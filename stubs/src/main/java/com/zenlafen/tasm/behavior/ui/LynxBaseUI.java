// Stand-in for the Lynx engine's base of every element UI (the engine is a renderer no registry
// serves): the element's context and its sign, the id that events are addressed by; the events the
// page binds on it; its layout box (size, position, padding and border widths).
package com.zenlafen.tasm.behavior.ui;

import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.StylesDiffMap;
import com.zenlafen.tasm.event.EventsListener;

import java.util.Map;

public abstract class LynxBaseUI {
  public final LynxContext mContext;
  public int sign;
  public String idSelector;
  public Map<String, EventsListener> mEvents;
  public int mLeft, mTop, mWidth, mHeight;
  public int mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom;
  /** The accessibility-label the page gave the element, if any. */
  public CharSequence accessibilityLabel;
  public int mBorderLeftWidth, mBorderTopWidth, mBorderRightWidth, mBorderBottomWidth;

  private final java.util.List<LynxBaseUI> children = new java.util.ArrayList<>();
  private LynxBaseUI parent;

  protected LynxBaseUI(LynxContext context) {
    mContext = context;
  }

  public LynxContext getLynxContext() {
    return mContext;
  }

  public int getSign() {
    return sign;
  }

  public void setSign(int sign) {
    this.sign = sign;
  }

  public void setSign(int sign, String idSelector) {
    this.sign = sign;
    this.idSelector = idSelector;
  }

  /** The events the page binds on the element, by name. */
  public void setEvents(Map<String, EventsListener> events) {
    mEvents = events;
  }

  public String getIdSelector() {
    return idSelector;
  }

  /** The element's child elements, in order. */
  public java.util.List<LynxBaseUI> getChildren() {
    return children;
  }

  public void insertChild(LynxBaseUI child, int index) {
    children.add(index, child);
    child.parent = this;
  }

  /** Drops the children whose exposure the page watches (see LynxContext.c), and their watch. */
  public void removeChildrenExposureUI() {
    java.util.Iterator<LynxBaseUI> it = children.iterator();
    while (it.hasNext()) {
      LynxBaseUI child = it.next();
      if (mContext.exposedUIs.values().remove(child)) {
        it.remove();
        child.parent = null;
      }
    }
  }

  public int getOriginLeft() {
    return mLeft;
  }

  public int getOriginTop() {
    return mTop;
  }

  public void setLeft(int left) {
    mLeft = left;
  }

  public void setTop(int top) {
    mTop = top;
  }

  /** Lays the element and its children out again in their boxes. */
  public void requestLayout() {
    onLayoutUpdated();
    for (LynxBaseUI child : children) {
      child.onLayoutUpdated();
    }
  }

  public int getWidth() {
    return mWidth;
  }

  public int getHeight() {
    return mHeight;
  }

  /** The element's layout box from the page's layout, in pixels; then {@link #onLayoutUpdated()}. */
  public void updateLayout(int left, int top, int width, int height, int paddingLeft, int paddingTop,
      int paddingRight, int paddingBottom, int borderLeft, int borderTop, int borderRight, int borderBottom) {
    mLeft = left;
    mTop = top;
    mWidth = width;
    mHeight = height;
    mPaddingLeft = paddingLeft;
    mPaddingTop = paddingTop;
    mPaddingRight = paddingRight;
    mPaddingBottom = paddingBottom;
    mBorderLeftWidth = borderLeft;
    mBorderTopWidth = borderTop;
    mBorderRightWidth = borderRight;
    mBorderBottomWidth = borderBottom;
    onLayoutUpdated();
  }

  public void onLayoutUpdated() {
  }

  /** Called when the element's view is attached to a window, and when it is detached. */
  public void onAttach() {
  }

  public void onDetach() {
  }

  /** Makes the element's view; called before the element's first props. */
  public void initialize() {
  }

  /** Called once a batch of props has gone through the element's setters. */
  public void afterPropsUpdated(StylesDiffMap props) {
  }

  /** Called after {@link #afterPropsUpdated}, once the batch is through. */
  public void onPropsUpdated() {
  }

  /** Takes what this element's shadow node handed on from its last layout. */
  public void updateExtraData(Object data) {
  }

  /** A list cell holding this element left the screen; detach tells it is removed for good. */
  public void onListCellDisAppear(String itemKey, LynxBaseUI cell, boolean detach) {
  }

  /** A list cell holding this element is about to show another item. */
  public void onListCellPrepareForReuse(String itemKey, LynxBaseUI cell) {
  }

  public void destroy() {
  }
}
