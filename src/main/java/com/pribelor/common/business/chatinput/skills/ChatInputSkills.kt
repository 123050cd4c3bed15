/*
 * Holds one skill catalog and works out which of its skills are visible. CatalogPublisher copies a
 * catalog's lists into a new snapshot, stores it in the shared volatile instance, and then emits
 * it on updates. Readers can either read instance or collect updatesFlow. visibleSkills is
 * computed once per catalog object, on first access, and skillIds rebuilds its set from that
 * cached list on every read.
 */
package com.pribelor.common.business.chatinput.skills

import com.renvenia.android.h.intelligence.R
import kotlin.jvm.Volatile
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * 技能目录。
 *
 * 持有：
 * - [categories]：Section 列表
 * - [skills]：技能列表
 * - [entryIcons]：入口图标资源 ID 列表
 *
 * 写入由 [CatalogPublisher] 完成。
 */
data class ChatInputSkills(
    val categories: List<Section>,
    val skills: List<ChatInputSkill>,
    val entryIcons: List<Int>
) {

    /** 默认 Skills：空分组、空技能，仅含入口图标。 */
    companion object {
        val DEFAULT = ChatInputSkills(
            categories = emptyList(),
            skills = emptyList(),
            entryIcons = listOf(
                R.drawable.tutor_skills_ic_socratic_teaching,
                R.drawable.tutor_skills_ic_flashcard,
                R.drawable.tutor_skills_ic_more
            )
        )

        /** 全局共享实例，由 CatalogPublisher 写入。 */
        @Volatile
        var instance: ChatInputSkills? = null

        /** Skill 目录更新事件流：每次 CatalogPublisher.publish 后 tryEmit 最新快照。 */
        val updates: MutableSharedFlow<ChatInputSkills> = MutableSharedFlow(
            replay = 1,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

        /**
         * Read-only view of updates. With replay 1, a new collector gets the latest snapshot at
         * once. With DROP_OLDEST, tryEmit never fails, but a slow collector may miss snapshots in
         * between.
         */
        val updatesFlow: SharedFlow<ChatInputSkills> = updates.asSharedFlow()
    }

    /**
     * 可见技能列表。
     *
     * 去掉空 Id、按 Id 去重，只保留已启用且常驻或所属分组存在的技能。
     */
    val visibleSkills: List<ChatInputSkill> by lazy {
        // Sections are matched by their title, not by the skills listed inside each section.
        val categoryTitleSet = categories.mapTo(HashSet()) { it.title }
        // Order matters here: distinctBy keeps the first skill for each id before the enabled
        // check. So a disabled first entry hides a later enabled duplicate with the same id.
        skills
            .filter { it.id.isNotEmpty() }
            .distinctBy { it.id }
            .filter {
                // An alwaysVisible skill stays even when no section title matches its category.
                it.enabled && (it.alwaysVisible || categoryTitleSet.contains(it.category))
            }
    }

    /** 可见技能的 ID 集合。 */
    val skillIds: Set<String>
        get() = visibleSkills.mapTo(HashSet()) { it.id }

    /** 单个 Section：标题 + 技能列表 + hasRecentFirstItem 标记。 */
    data class Section(
        val title: String?,
        val skills: List<ChatInputSkill>,
        val hasRecentFirstItem: Boolean
    )

    /**
     * 技能目录写入与发布入口：复制目录后写入 [ChatInputSkills.instance]，
     * 并发射到 [ChatInputSkills.updates]。
     */
    object CatalogPublisher {
        fun publish(catalog: ChatInputSkills) {
            // The lists are copied, so later changes to a mutable list passed in cannot alter the
            // published snapshot.
            val snapshot = ChatInputSkills(
                categories = catalog.categories.toList(),
                skills = catalog.skills.toList(),
                entryIcons = catalog.entryIcons.toList()
            )
            // instance is written before emitting, so collectors reacting to an update can already
            // read this snapshot from instance.
            instance = snapshot
            updates.tryEmit(snapshot)
        }
    }
}
