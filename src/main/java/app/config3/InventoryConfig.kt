/*
 * Holds a master switch and sampling rates: 0.001 overall, stacks and bodies at 0.0, headers,
 * queries and cookies at 1.0, plus per-domain rules in specified.
 */
package app.config3

import app.binding3.NameAlias

data class InventoryConfig(
    @NameAlias("enabled") val enabled: Boolean = true, // 总开关
    @NameAlias("sample") val sample: Double = 0.001, // 总采样率
    @NameAlias("stack_sample") val stackSample: Double = 0.0, // 调用栈采样率
    // 以下采样率决定是否采集头部、查询参数、请求体、cookie
    @NameAlias("header_sample") val headerSample: Double = 1.0,
    @NameAlias("query_sample") val querySample: Double = 1.0,
    @NameAlias("body_sample") val bodySample: Double = 0.0,
    @NameAlias("cookie_sample") val cookieSample: Double = 1.0,
    @NameAlias("specified") val specified: DomainRuleSet = DomainRuleSet(),
)
