/*
 * Defines a store that keeps one LynxConfig per LynxView, written with put and read with get.
 */
package com.bytedance.android.monitorV2.lynx.config

import com.zenlafen.tasm.LynxView
import lib.core.monitor.v2.lynx.config.LynxConfig

/**
 * 配置管理器对外定义
 * 外部可以添加、获取配置信息
 */
interface IConfigHandler {

  fun get(view: LynxView): LynxConfig?

  fun put(view: LynxView, data: LynxConfig)
}
