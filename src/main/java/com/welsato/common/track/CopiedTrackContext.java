/*
 * Makes a detached copy of a TrackContext carrying its own extra parameters: the constructor
 * clones the source's from and current PageInfo and copies its two auto-send flags, so later
 * setters change only the copy, while event names and hideBeforePage are still asked of the source
 * on each call. clone wraps this copy again, building a chain that ends at the first context.
 */
package com.welsato.common.track;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class CopiedTrackContext implements TrackContext {
  /**
   * 透传本TrackContext的主要方法的能力
   */
  public final TrackContext delegate;

  /**
   * Held as passed, without copying.
   */
  public final Map<String, Object> extraTrackParams;

  /**
   * clone时，深拷贝这两个参数，避免影响原先的TrackContext
   */
  public PageInfo fromPageInfo;
  public PageInfo currentPageInfo;

  public final boolean enterEventAutoSend;
  public final boolean stayEventAutoSend;

  /**
   * A null page info on the source stays null here; a CloneNotSupportedException from
   * PageInfo.clone reaches the caller.
   */
  public CopiedTrackContext(TrackContext trackContext, Map<String, Object> extraTrackParams)
      throws CloneNotSupportedException {
    super();
    this.delegate = trackContext;
    this.extraTrackParams = extraTrackParams;

    PageInfo tempPageInfo = trackContext.getFromPageInfo();
    if (tempPageInfo != null) {
      this.fromPageInfo = tempPageInfo.clone();
    }
    tempPageInfo = trackContext.getCurrentPageInfo();
    if (tempPageInfo != null) {
      this.currentPageInfo = tempPageInfo.clone();
    }
    this.enterEventAutoSend = trackContext.isEnterEventAutoSend();
    this.stayEventAutoSend = trackContext.isStayEventAutoSend();
  }

  @NotNull
  @Override
  public TrackContext clone(Map<String, Object> extraTrackParams)
      throws CloneNotSupportedException {
    // The new copy delegates to this one, so event names pass through every layer of the chain.
    return new CopiedTrackContext(this, extraTrackParams);
  }

  @Override
  public String enterEventName() {
    return delegate.enterEventName();
  }

  @Override
  public PageInfo getCurrentPageInfo() {
    return this.currentPageInfo;
  }

  @Override
  public Map<String, Object> getExtraTrackParams() {
    return this.extraTrackParams;
  }

  @Override
  public PageInfo getFromPageInfo() {
    return this.fromPageInfo;
  }

  /**
   * Returns null whatever the delegate holds.
   */
  @Override
  public Map<String, Object> getGlobalTrackParams() {
    return null;
  }

  @Override
  public boolean hideBeforePage() {
    return delegate.hideBeforePage();
  }

  @Override
  public boolean isEnterEventAutoSend() {
    return this.enterEventAutoSend;
  }

  @Override
  public boolean isStayEventAutoSend() {
    return this.stayEventAutoSend;
  }

  @Override
  public void setCurrentPageInfo(PageInfo info) {
    this.currentPageInfo = info;
  }

  @Override
  public void setFromPageInfo(PageInfo info) {
    this.fromPageInfo = info;
  }

  @Override
  public String stayEventName() {
    return delegate.stayEventName();
  }
}
