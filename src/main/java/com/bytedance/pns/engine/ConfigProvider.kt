/*
 * Declares what the rule engine reads from its host: strategy and constant-pool text, strategy
 * allow and block lists, feature switches, a Context, and the capacity and tc values passed at
 * native activation. It also declares per-trigger-id and per-biz gates, which are checked before
 * each validation.
 */
package com.bytedance.pns.engine

import android.content.Context
import androidx.annotation.Keep

@Keep
interface ConfigProvider {
    /**
     * 策略文件的配置
     */
    val strategyConfig: String?

    /**
     * 常量池配置
     */
    val constPoolConfig: ConstPoolConfig?

    /**
     * 策略blocklist
     */
    val strategyBlockList: List<String>?

    /**
     * 是否开启校验能力
     */
    fun enableValidateAbility(): Boolean

    /**
     * 策略allowlist
     */
    val strategyAllowList: List<String>?

    /**
     * 是否开启名单查询能力
     */
    fun enableNameListAbility(): Boolean

    /**
     * 激活配置
     */
    fun enableActivate(): Boolean

    /**
     * [android.content.Context]
     */
    val context: Context?

    /**
     * 容量大小
     */
    fun capacity(): Long

    /**
     * 激活原生引擎时传入的 tc 参数
     */
    fun tc(): Int

    /**
     * 是否打印日志
     */
    fun enableLog(): Boolean

    /**
     * 是否通过triggerId执行
     */
    fun triggerIdEnable(triggerId: String): Boolean

    /**
     * 是否通过业务执行
     */
    fun bizEnable(triggerBiz: String): Boolean
}
