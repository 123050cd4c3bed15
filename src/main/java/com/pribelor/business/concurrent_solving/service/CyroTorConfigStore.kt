package com.pribelor.business.concurrent_solving.service

import app.abtest.ChatStyleAbTest
import app.abtest.GauthaiProPackAbTest
import com.pribelor.business.concurrent_solving.model.CyroTorProModelConfigSnapshot
import com.pribelor.business.concurrent_solving.model.SolveModelConverter
import com.welsato.h.question.proto.PB_QUESTION.SolveModel
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.extension.safeCall
import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate
import com.ss.android.infrastructure.settings.SettingManagerDelegator

/**
 * Concurrent solving 专用 KV 配置仓库。
 *
 * 作用：
 * 1. 缓存 AB 配置与模型下发配置；
 * 2. 缓存 Pro tab 引导状态（最近一次展示时间 + 总展示次数）；
 * 3. 缓存 Pro 点击引导状态（最近一次展示时间 + 总展示次数）；
 * 4. 缓存购买页 Loading 引导状态。
 */
object CyroTorConfigStore : HSharedPreferences(
    "concurrent_solving",
) {

    /** Gauthai Pro Pack AB 配置缓存（原始 JSON）。 */
    var gauthaiProPackABTest: String by SharedPreferenceDelegate(
        this,
        "gauthai_pro_pack_abtest",
        "",
    )

    /** ChatStyle AB 配置缓存（原始 JSON）。 */
    var chatStyleABTest: String by SharedPreferenceDelegate(
        this,
        "chat_style_abtest",
        "",
    )

    /** Pro Pack 模型配置缓存（原始 JSON）。 */
    var proPackSolveModels: String by SharedPreferenceDelegate(
        this,
        "pro_pack_solve_models",
        "",
    )

    /** 全部模型配置缓存（原始 JSON）。 */
    var allSolveModels: String by SharedPreferenceDelegate(
        this,
        "all_solve_models",
        "",
    )

    /** Pro tab 引导最近一次展示时间（毫秒时间戳）。 */
    var proTabGuideLastShowTimeMs: Long by SharedPreferenceDelegate(
        this,
        "pro_tab_guide_last_show_time_ms",
        0L,
    )

    /** Pro tab 引导已展示总次数。 */
    var proTabGuideTotalShowCount: Int by SharedPreferenceDelegate(
        this,
        "pro_tab_guide_total_show_count",
        0,
    )

    /** Pro 点击引导最近一次展示时间（毫秒时间戳）。 */
    var proSolveGuideLastShowTimeMs: Long by SharedPreferenceDelegate(
        this,
        "pro_solve_guide_last_show_time_ms",
        0L,
    )

    /** Pro 点击引导累计展示次数。 */
    var proSolveGuideTotalShowCount: Int by SharedPreferenceDelegate(
        this,
        "pro_solve_guide_total_show_count",
        0,
    )

    /** 购买页 Loading 引导最近一次展示时间（毫秒时间戳）。 */
    var purchaseGuideLoadingLastShowTimeMs: Long by SharedPreferenceDelegate(
        this,
        "purchase_guide_loading_last_show_time_ms",
        0L,
    )

    /** 购买页 Loading 引导当日展示次数。 */
    var purchaseGuideLoadingDailyShowCount: Int by SharedPreferenceDelegate(
        this,
        "purchase_guide_loading_daily_show_count",
        0,
    )

    /** 统一解析模型配置 JSON，容错返回空列表。 */
    internal fun parseSolveModels(json: String): List<SolveModel> {
        // Both a null parse result and a null from the guarded block end as an empty list, so
        // callers never get null.
        return safeCall({
            GsonUtils.fromJson(json, Array<SolveModel>::class.java)?.toList() ?: emptyList()
        }, null)
            ?: emptyList()
    }

    /**
     * 解析两份模型配置并组装成 [CyroTorProModelConfigSnapshot]。
     */
    fun getSolveModels(): CyroTorProModelConfigSnapshot {
        // Each JSON is parsed on its own, so a bad or empty value empties only its own list and
        // not the other.
        val listModels = parseSolveModels(proPackSolveModels)
        val clickModels = parseSolveModels(allSolveModels)
        return CyroTorProModelConfigSnapshot(
            SolveModelConverter.buildModelList(listModels),
            SolveModelConverter.buildModelList(clickModels),
        )
    }

    /**
     * ChatStyle AB 实验是否命中 v1 分组。
     */
    fun isChatStyleV1(): Boolean =
        isChatStyleV1(chatStyleABTest)

    /**
     * Gauthai Pro Pack AB 实验命中 v1 分组时开启并发求解。
     */
    fun isOpenConcurrentSolve(): Boolean =
        safeCall({
            // equals on a nullable String returns false for null, so a missing config or group
            // name means off. Case is ignored, so "V1" also counts.
            GsonUtils.fromJson(gauthaiProPackABTest, GauthaiProPackAbTest::class.java)?.config?.groupName
                .equals("v1", ignoreCase = true)
        }, null) ?: false

    /**
     * 读取整型配置：
     * - 有配置时取配置值；
     * - 配置缺失时取本地兜底值；
     * - 最终结果收敛到 [0, Int.MAX_VALUE]。
     */
    fun readClampedIntSetting(defaultValue: Int, key: String): Int {
        val value = SettingManagerDelegator.commonSetting()
            .questionConfig[key]
            ?.toLong()
            ?: defaultValue.toLong()
        // Clamp while still Long: 3_000_000_000 becomes 2147483647 and -5 becomes 0. A bare
        // toInt() would wrap the first to a negative number.
        return value.coerceIn(0L, Int.MAX_VALUE.toLong()).toInt()
    }

}

/** 解析 ChatStyle AB 配置 JSON，判断是否命中 v1 分组，解析失败视为未命中。 */
private fun isChatStyleV1(json: String): Boolean =
    safeCall({
        // Same rule as isOpenConcurrentSolve: a null config or group name compares false.
        GsonUtils.fromJson(json, ChatStyleAbTest::class.java)?.config?.groupName.equals("v1", ignoreCase = true)
    }, null) ?: false
