package app.apicalling

import kotlin.random.Random

/**
 * SamplingRates：简易的采样率表，按命名空间(如 api/stack)存放，支持 default fallback。
 * rate 值为 0~1 的概率，0 表示禁止、1 表示全量。
 */
object SamplingRates {
    val rates: MutableMap<String, Map<String, Double>> = mutableMapOf(
        "api" to mapOf("default" to 0.001),   // 默认采 0.1% 的 API 调用
        "stack" to mapOf("default" to 0.1)    // 默认采 10% 的堆栈抓取
    )

    /**
     * getRate：获取指定 key 的采样率（默认返回 0.0）。
     */
    fun getRate(key: String) = rates["api"]?.get(key) ?: rates["api"]?.get("default") ?: 0.0

    /**
     * shouldSample：根据概率决定是否采样，key 的 rate 为 1 直接命中、为 0 直接丢弃；
     * 回退到 default 时直接按概率判断。
     */
    fun shouldSample(namespace: String, key: String): Boolean {
        // An unknown namespace, or one without a default, never samples.
        val namespaceRates = rates[namespace] ?: return false
        val rate = namespaceRates[key]
        if (rate != null) {
            // These checks keep 0 from ever hitting and 1 from ever missing; other rates hit with
            // probability about rate.
            if (rate == 0.0) return false
            if (rate == 1.0) return true
            return Random.nextDouble() <= rate
        }
        val defaultRate = namespaceRates["default"] ?: return false
        // e.g. 0.001 hits about once per thousand calls.
        return Random.nextDouble() <= defaultRate
    }
}
