/*
 * Keeps a lazily built in-memory snapshot of a tools-config response whose raw JSON is stored in
 * UserToolsConfigPrefs. Saving writes only the KV. The first read after the holder is null parses
 * the KV into one SnapshotHolder of state, raw JSON and typed response, publishes it, and records
 * tutor tab startup diagnostics. Getters read fields of that holder. Consuming the UGC quota
 * rewrites the JSON and swaps the holder. invalidateAll drops the holder and the downstream
 * snapshots, so the next read rebuilds from whatever the KV holds then.
 */
package com.ss.android.business.userconfig

import androidx.annotation.Keep
import app.userconfig.snapshot.UserToolsConfigSnapshotApi
import com.melsatro.ailesson.api.v1.AiLessonUgc
import com.google.gson.JsonObject
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR.IndependentTabLiveZenraVio
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.AIZenraVio
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.GetToolsConfigResp
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.HomeItemListConfig
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.HomePageToolsConfig
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.ToolsConfig
import com.ss.android.common.utility.GsonUtils
import com.ss.android.service.glivetutor.ElsaZoTutorServiceProxy
import com.ss.android.service.userconfig.SnapshotState
import homepage.config.HomePageConfigProxy
import lesson.tab.LessonTabHelper
import logging.Logger
import query2.QueryServiceProxy
import tools.config.ToolsConfigProxy

/**
 * UserToolsConfig 快照服务。
 *
 * 所有数据查询读取本地快照：[getCurrentSnapshotState] /
 * [getCurrentHomeItemListConfig] / [getCurrentExploreToolsConfig] /
 * [getCurrentExploreHomePageToolsConfig] / [getCurrentIndependentTabLiveZenraVioTyped] /
 * [getCurrentAiLessonSubjectTabs] / [getCurrentShowLesson] /
 * [getCurrentIndependentTabLiveZenraVioRawJson] / [getCurrentRawResponseJson]。
 *
 * **缓存策略（懒加载）**：保存时把完整 rawJson 写入 [UserToolsConfigPrefs]；首次调业务读取方法时再解析成快照。
 *
 * **[invalidateAll] 的级联范围**：清自身 snapshotHolder，并级联失效 HomePage / Explore /
 * LiveTutor / Lesson / Query 五个下游快照。之后任一业务读取会再次触发懒加载。
 */
@Keep
class UserToolsConfigSnapshotService : UserToolsConfigSnapshotApi {

    /**
     * Volatile so the unlocked fast-path read in getSnapshotHolder sees a holder published by
     * another thread. Null means not yet built or invalidated.
     */
    @Volatile
    private var _snapshotHolder: SnapshotHolder? = null

    override fun getCurrentSnapshotState(): SnapshotState = getSnapshotHolder().state

    /**
     * These typed getters do not check state. They return null whenever typed is null, which
     * covers UNAVAILABLE, INVALID and a VALID snapshot whose typed parse failed.
     */
    override fun getCurrentHomeItemListConfig(): HomeItemListConfig? =
        getSnapshotHolder().typed?.homeItemListConfig

    override fun getCurrentExploreToolsConfig(): ToolsConfig? =
        getSnapshotHolder().typed?.toolsConfig

    override fun getCurrentExploreHomePageToolsConfig(): HomePageToolsConfig? =
        getSnapshotHolder().typed?.homePageToolsConfig

    override fun getCurrentAiZenraVioTyped(): AIZenraVio? =
        getSnapshotHolder().typed?.aiZenraVio

    override fun getCurrentAiLessonSubjectTabs(): List<AiLessonUgc.AILessonSubjectTab>? =
        getSnapshotHolder().typed?.aiLessonTabConfig?.subjectTabs

    override fun getCurrentIndependentTabLiveZenraVioTyped(): IndependentTabLiveZenraVio? =
        getSnapshotHolder().typed?.independentTabLiveZenraVio

    /**
     * Null only when the snapshot is not VALID. A VALID snapshot with no lesson config or no
     * enable flag gives false, not null.
     */
    override fun getCurrentShowLesson(): Boolean? {
        val holder = getSnapshotHolder()
        if (holder.state != SnapshotState.VALID) return null
        return holder.typed?.aiLessonTabConfig?.enable == true
    }

    /**
     * Serializes the typed object again with Gson rather than returning the stored raw JSON. An
     * empty serialization becomes null.
     */
    override fun getCurrentIndependentTabLiveZenraVioRawJson(): String? {
        val holder = getSnapshotHolder()
        if (holder.state != SnapshotState.VALID) return null
        return holder.typed?.independentTabLiveZenraVio?.let { GsonUtils.toJsonString(it) }
            ?.takeIf { it.isNotEmpty() }
    }

    override fun getCurrentAiLessonTabGroupName(): Int? {
        val holder = getSnapshotHolder()
        if (holder.state != SnapshotState.VALID) return null
        return holder.typed?.aiLessonTabConfig?.groupName
    }

    /**
     * Null if the snapshot is not VALID or any link from the lesson config to the quota is
     * missing.
     */
    override fun getCurrentUgcLessonRemainingUsesToday(): Int? {
        val holder = getSnapshotHolder()
        if (holder.state != SnapshotState.VALID) return null
        return holder.typed?.aiLessonTabConfig?.ugcLessonGenQuota?.remainingUsesToday
    }

    @Synchronized
    override fun saveRawResponseJson(rawResponseJson: String?) {
        // Null and "" both store "", which buildSnapshotHolder reads as UNAVAILABLE. The current
        // holder is left as it is, so reads keep returning it until invalidateAll or a consume
        // replaces it.
        when (rawResponseJson) {
            null, "" -> {
                UserToolsConfigPrefs.rawResponseJson = ""
                Logger.i(TAG, "save: rawResponseJson is empty, KV cleared")
            }
            else -> {
                UserToolsConfigPrefs.rawResponseJson = rawResponseJson
                Logger.i(TAG, "save: KV updated, length=${rawResponseJson.length}")
            }
        }
    }

    /**
     * 将当日 UGC 出题剩余次数扣减 1（不低于 0）。
     * 成功扣减时会先持久化最新 raw response，再替换内存快照。成功返回 true。
     */
    @Synchronized
    override fun consumeUgcLessonQuota(): Boolean {
        // Returns false and changes nothing when the snapshot is not VALID, the typed response or
        // quota is missing, or a step below fails.
        val holder = getSnapshotHolder()
        if (holder.state != SnapshotState.VALID) return false
        val response = holder.typed ?: return false
        val quota = response.aiLessonTabConfig?.ugcLessonGenQuota ?: return false
        // Example: 3 becomes 2. At 0 the result is coerced to 0, which equals the current value,
        // so the next line returns false and an exhausted quota is never rewritten. A negative
        // value such as -2 gives 0, which differs, so it is written as 0.
        val nextRemaining = (quota.remainingUsesToday - 1).coerceAtLeast(0)
        if (nextRemaining == quota.remainingUsesToday) return false
        // The new JSON is parsed back into GetToolsConfigResp, and the change is dropped if that
        // parse fails.
        val nextRawJson = buildQuotaConsumedRawResponseJson(response, nextRemaining) ?: return false
        val nextResponse = GsonUtils.fromJsonOrNull(nextRawJson, GetToolsConfigResp::class.java)
            ?: return false

        // The KV is written first, then the holder is swapped. The whole method is synchronized,
        // so concurrent consumers cannot both decrement from the same value. A response saved
        // since the holder was built stays in the KV for the next build.
        if (UserToolsConfigPrefs.rawResponseJson == holder.rawJson) {
            UserToolsConfigPrefs.rawResponseJson = nextRawJson
        }
        // The holder is replaced even when the KV check above skipped the write. Memory then holds
        // the decremented quota while the KV keeps the newer saved response.
        _snapshotHolder = SnapshotHolder(
            state = SnapshotState.VALID,
            rawJson = nextRawJson,
            typed = nextResponse,
        )
        Logger.i(
            TAG,
            "consume ugc lesson quota: ${quota.remainingUsesToday} -> $nextRemaining",
        )
        return true
    }

    /**
     * Unlike the guarded getters, this also returns the raw JSON of an INVALID snapshot. It is
     * null only for UNAVAILABLE.
     */
    fun getCurrentRawResponseJson(): String? = getSnapshotHolder().rawJson

    override fun invalidateAll() {
        // Taken under the lock, so a consume in progress cannot publish its holder after this.
        synchronized(this) { _snapshotHolder = null }
        // The downstream invalidations run outside the lock. A read in between can already rebuild
        // this holder from the KV.
        HomePageConfigProxy.instance.invalidateSnapshot()
        ToolsConfigProxy.instance.invalidateExploreConfigSnapshot()
        ElsaZoTutorServiceProxy.invalidateIndependentTabLiveTutorSnapshot()
        LessonTabHelper.instance.invalidateLessonConfigSnapshot()
        QueryServiceProxy.instance.invalidateComplianceConfigSnapshot()
        Logger.i(
            TAG,
            "invalidateAll: snapshot reset, cascade HomePage / Explore / LiveTutor / Lesson / Query done",
        )
    }

    /**
     * 懒加载：首次业务读取方法触发。读 `UserToolsConfigPrefs.rawResponseJson` KV：空 KV→UNAVAILABLE /
     * 解析失败→INVALID / 否则 VALID。构建后若 [TutorTabStartupDiagnostics] 尚未读取，则记录本次快照状态。
     */
    private fun getSnapshotHolder(): SnapshotHolder {
        // The build is not locked. Two threads may both build from the KV; the first holder
        // published wins.
        val existing = _snapshotHolder
        if (existing != null) return existing
        // Built outside the lock, so parsing never blocks saves or consumes.
        val built = buildSnapshotHolder()
        synchronized(this) {
            // If another thread published first, its holder is returned. This build is discarded
            // and the diagnostics below are skipped.
            _snapshotHolder?.let { return it }
            _snapshotHolder = built
        }
        // The enum name, for example "VALID" or "UNAVAILABLE".
        val guardStage = built.state.name
        // Both conditions must hold. A null typed response or a missing aiZenraVio gives false.
        val guardEnabled = built.typed?.aiZenraVio?.enable == true &&
            built.typed?.aiZenraVio?.homePackage == "new_home_2_0"
        // Runs on every publish through this path, including rebuilds after invalidateAll, until
        // the diagnostics read flag is set. Holders swapped in by consumeUgcLessonQuota do not
        // pass through here.
        val diagnostics = TutorTabStartupDiagnostics.instance
        synchronized(diagnostics) {
            if (!diagnostics.read) {
                diagnostics.stage = guardStage
                diagnostics.guardEnabled = guardEnabled
                diagnostics.stageNanos = diagnostics.nanoTime()
            }
        }
        return built
    }

    private fun buildSnapshotHolder(): SnapshotHolder {
        val rawJson = UserToolsConfigPrefs.rawResponseJson
        // An empty KV, which save writes for null or "", yields UNAVAILABLE with no raw JSON.
        if (rawJson.isEmpty()) {
            Logger.i(TAG, "snapshot init: empty KV, return UNAVAILABLE")
            return SnapshotHolder(
                state = SnapshotState.UNAVAILABLE,
                rawJson = null,
                typed = null,
            )
        }
        // 先尝试 parse 成 Map 判定 JSON 可用性（非法 JSON → INVALID）；再 parse 成 typed（失败 typed=null 但 state 仍 VALID
        // ——已通过 JSON 健康检查，typed 可能单字段格式不兼容，消费端按字段判空，不影响 raw JSON 透传）
        val raw = GsonUtils.fromJsonOrNull(rawJson, Map::class.java)
            ?: run {
                Logger.w(TAG, "raw snapshot init: parse json failed, return INVALID")
                return SnapshotHolder(
                    state = SnapshotState.INVALID,
                    rawJson = rawJson,
                    typed = null,
                )
            }
        val typed = GsonUtils.fromJsonOrNull(rawJson, GetToolsConfigResp::class.java)
        if (typed == null) {
            Logger.w(TAG, "typed snapshot init: parse failed, typed=null")
        }
        // The Map parse serves only as the JSON check above and for rawMapSize here.
        Logger.i(
            TAG,
            "snapshot init ok, " +
                "hasHomeItemListConfig=${typed?.homeItemListConfig != null}, " +
                "hasExploreToolsConfig=${typed?.toolsConfig != null}, " +
                "hasExploreHomePageToolsConfig=${typed?.homePageToolsConfig != null}, " +
                "hasIndependentTabLiveZenraVio=${typed?.independentTabLiveZenraVio != null}, " +
                "hasAiLessonTabConfig=${typed?.aiLessonTabConfig != null}, " +
                "hasAiZenraVio=${typed?.aiZenraVio != null}, rawMapSize=${raw.size}",
        )
        return SnapshotHolder(state = SnapshotState.VALID, rawJson = rawJson, typed = typed)
    }

    /**
     * Starts from the typed response re-serialized, not from the stored raw JSON. Keys the typed
     * parse ignored are therefore absent from the result. Returns null if serialization is empty,
     * the result is not a JSON object, or the quota path is missing.
     */
    private fun buildQuotaConsumedRawResponseJson(
        typed: GetToolsConfigResp,
        nextRemaining: Int,
    ): String? {
        val typedJson = GsonUtils.toJsonString(typed)
            .takeIf { it.isNotEmpty() }
            ?: return null
        val root = GsonUtils.fromJsonOrNull(typedJson, JsonObject::class.java)
            ?: return null
        val updated = updateUgcLessonRemainingUsesToday(root, nextRemaining)
        if (!updated) return null
        return GsonUtils.toJsonString(root).takeIf { it.isNotEmpty() }
    }

    /**
     * Each object is looked up first by its camelCase key, then by its snake_case key. The
     * remaining count goes into whichever spelling exists, preferring camelCase. If neither
     * exists, the camelCase key is added. So false means only that the lesson tab or quota object
     * is missing.
     */
    private fun updateUgcLessonRemainingUsesToday(root: JsonObject, nextRemaining: Int): Boolean {
        val lessonTab = root.findObject("aiLessonTabConfig", "ai_lesson_tab_config") ?: return false
        val quota = lessonTab.findObject("ugcLessonGenQuota", "ugc_lesson_gen_quota") ?: return false
        return when {
            quota.has("remainingUsesToday") -> {
                quota.addProperty("remainingUsesToday", nextRemaining)
                true
            }
            quota.has("remaining_uses_today") -> {
                quota.addProperty("remaining_uses_today", nextRemaining)
                true
            }
            else -> {
                quota.addProperty("remainingUsesToday", nextRemaining)
                true
            }
        }
    }

    /**
     * Returns the first key whose value is a JSON object. A key that is present but holds a
     * non-object value, such as JSON null or a string, is skipped.
     */
    private fun JsonObject.findObject(vararg keys: String): JsonObject? {
        for (key in keys) {
            val value = get(key)
            if (value is JsonObject) return value
        }
        return null
    }

    /**
     * 快照 holder —— 三字段整体切换：任何订阅方按 [SnapshotState] 判空走对应分支，不需要多字段组合判断，也杜绝了
     * state 已切换但 raw/typed 还停留旧值的撕裂可能（单字段引用切换原子）。
     */
    data class SnapshotHolder(
        val state: SnapshotState,
        val rawJson: String?,
        val typed: GetToolsConfigResp?,
    )

    companion object {
        private const val TAG = "UserToolsConfigSnapshot"
    }
}
