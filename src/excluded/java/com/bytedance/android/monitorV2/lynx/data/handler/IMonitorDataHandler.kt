package com.bytedance.android.monitorV2.lynx.data.handler

import android.view.View
import lib.core.monitor.v2.data.MonitorData

/**
 * 监控信息管理器对外定义
 * 外部可以添加、获取监控信息
 */
interface IMonitorDataHandler<V : View, C : MonitorData> {

  /**
   * 创建新的监控数据
   * @param view 目标View
   * @return 创建的数据信息
   */
  fun createNewDataWithView(view: V): C?

  /**
   * 获取目标View最新的监控数据
   * @param view 目标View
   * @return 最新的监控数据
   */
  fun getNewData(view: V): C?

  /**
   * 获取当前目标View最新的数据
   * @param view 目标View
   * @return 当前的监控数据
   */
  fun findLastDataWithView(view: V): C?

  /**
   * 存储目标View相关数据信息
   * @param view 目标View
   * @param data 相关监控信息
   */
  fun putDataWithView(view: V, data: C)
}
