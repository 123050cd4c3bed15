package com.welsato.common.track;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Track日志的上下文
 */
public interface TrackContext extends com.ss.commonbusiness.context.track.PageInfoProvider {
  /**
   * 生成一个带有额外参数的TrackContext副本
   */
  @NotNull
  TrackContext clone(Map<String, Object> extraTrackParams) throws CloneNotSupportedException;

  /**
   * 返回进入页面事件的事件名
   */
  String enterEventName();

  /**
   * 获取当前页的页面信息
   */
  PageInfo getCurrentPageInfo();

  /**
   * 返回当前界面的埋点参数扩展Map
   */
  Map<String, Object> getExtraTrackParams();

  /**
   * 来源页面信息
   */
  PageInfo getFromPageInfo();

  /**
   * 返回global参数
   */
  Map<String, Object> getGlobalTrackParams();

  /**
   * 是否隐藏之前的页面
   */
  boolean hideBeforePage();

  /**
   * 进入页面事件是否自动打点
   */
  boolean isEnterEventAutoSend();

  /**
   * 停留事件是否自动打点
   */
  boolean isStayEventAutoSend();

  /**
   * 设置当前页的页面信息
   */
  void setCurrentPageInfo(PageInfo info);

  /**
   * 设置来源页面信息
   */
  void setFromPageInfo(PageInfo info);

  /**
   * 返回停留事件的事件名
   */
  String stayEventName();
}
