/*
 * Tags which context may hold a field; checkDefinition compares definitions against it.
 */
package com.bytedance.pumbaa.core.event.config

enum class FieldScope {

    /**
     * 全局信息
     */
    Global,

    /**
     * 信号触发埋点信息
     */
    CallSite,

    /**
     * 引擎内部事件生成的信息
     */
    Engine
}
