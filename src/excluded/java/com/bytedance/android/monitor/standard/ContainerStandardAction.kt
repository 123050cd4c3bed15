package com.bytedance.android.monitor.standard

import android.view.View
import lib.core.monitor.v1.error.ContainerError
import lib.core.monitor.v1.info.ContainerErrorInfo

/**
 * Container hooks: errors arrive with their type and details, and events arrive as single
 * field/value pairs, each tied to its container view.
 */
interface ContainerStandardAction {
  /**
   * 处理容器内异常
   * @param view 容器View
   * @param error 错误类型
   * @param info 错误详情
   */
  fun handleContainerError(view: View, error: ContainerError, info: ContainerErrorInfo)

  /**
   * @param view 容器View
   * @param field 事件字段
   * @param value 字段值
   */
  fun handleCollectEvent(view: View, field: String, value: Any)
}
