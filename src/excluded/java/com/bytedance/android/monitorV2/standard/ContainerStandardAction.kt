package com.bytedance.android.monitorV2.standard

import android.view.View
import lib.core.monitor.v2.error.ContainerError
import lib.core.monitor.v2.info.ContainerErrorInfo

/**
 * Same contract as the v1 interface, but it uses the v2 ContainerError and ContainerErrorInfo
 * types.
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
