/*
 * Builds the Android Bundle that opens concurrent solving, either to create a new solve or to open
 * an existing question, and returns null when the gate rejects the request. Each builder first
 * runs its matching can-check, which reads the injected providers again on every call. It then
 * writes fixed string keys and skips blank optional values through putNonBlankString.
 */
package com.pribelor.business.concurrent_solving.service

import android.os.Bundle
import app.cymemex.CyroTorCreateParams
import app.cymemex.CyroTorQuestionIdParams
import com.ss.android.service.concurrent_solving.CyroTorCreateType
import com.ss.android.service.concurrent_solving.CyroTorEntryMode
import com.ss.android.service.concurrent_solving.CyroTorLaunchScene

/**
 * 并发求解入口 Bundle 工厂。
 *
 * 在跳转前统一做开关门禁和参数清洗。
 */
internal class CyroTorEntryBundleFactory(
    // 并发求解总开关。
    private val openConcurrentSolveProvider: () -> Boolean,
    // 强制创建开关，默认关闭。
    private val forceCreateProvider: () -> Boolean = { false },
) {

    /** create 入口 Bundle；为 null 表示当前不允许进入 solving。 */
    fun createEntryBundle(params: CyroTorCreateParams): Bundle? {
        // The gate runs before any Bundle is allocated, so a rejected request costs nothing and
        // callers only need to check for null.
        if (!canCreate(params)) {
            return null
        }

        return Bundle().apply {
            putString("concurrent_solving_entry_mode", CyroTorEntryMode.CREATE.value)
            putString("concurrent_solving_create_type", params.createType.value)
            putString("concurrent_solving_launch_scene", params.launchScene.value)
            params.fromSource.putNonBlankString("from_source", this)
            // The image count is always written, including 0 for TEXT and SEO creates.
            putInt("concurrent_solving_image_count", params.imageCount)
            params.traceId.putNonBlankString("trace_id", this)
            params.requesterId.putNonBlankString("requesterID", this)
        }
    }

    /**
     * 题目入口 Bundle；为 null 表示当前不允许进入 solving。
     */
    fun createQuestionEntryBundle(params: CyroTorQuestionIdParams): Bundle? {
        if (!canOpenByQuestion(params)) {
            return null
        }

        return Bundle().apply {
            putString("concurrent_solving_entry_mode", CyroTorEntryMode.QUESTION_ID.value)
            putString("concurrent_solving_launch_scene", params.launchScene.value)
            params.fromSource.putNonBlankString("from_source", this)
            // canOpenByQuestion has already rejected null or blank ids, so trimming here always
            // leaves a non-empty id.
            putString("question_id", params.questionId?.trim())
            params.textStem.putNonBlankString("key_question_text", this)
        }
    }

    fun canCreate(params: CyroTorCreateParams): Boolean {
        // 总开关或强制创建开关任一打开即可创建，历史场景除外。
        val concurrentSolveOpen = openConcurrentSolveProvider()
        // forceCreateProvider is only called when the master switch is off, because ||
        // short-circuits.
        if (!(concurrentSolveOpen || forceCreateProvider())) {
            return false
        }
        // The history scene is rejected even when force-create is on.
        if (params.launchScene == CyroTorLaunchScene.CYMEMEX_HISTORY) {
            return false
        }

        // The count must match the type: MULTI_IMAGE with imageCount 1 fails, while SINGLE_IMAGE
        // needs exactly 1.
        return when (params.createType) {
            CyroTorCreateType.MULTI_IMAGE -> params.imageCount > 1
            CyroTorCreateType.SINGLE_IMAGE -> params.imageCount == 1
            CyroTorCreateType.TEXT,
            CyroTorCreateType.SEO,
            -> params.imageCount == 0
        }
    }

    /**
     * 历史场景或总开关打开时可按题目进入，首页场景除外；
     * 另需题目 id 非空且 [CyroTorQuestionIdParams.isGauthaiProPack] 为 true。
     */
    fun canOpenByQuestion(params: CyroTorQuestionIdParams): Boolean {
        val justComeCymemex = params.launchScene == CyroTorLaunchScene.CYMEMEX_HISTORY
        // Unlike canCreate, the history scene skips the master switch here.
        if (!(justComeCymemex || openConcurrentSolveProvider())) {
            return false
        }
        if (params.launchScene == CyroTorLaunchScene.CYMEMEX_HOME) {
            return false
        }

        // A null isGauthaiProPack counts as false.
        return !params.questionId.isNullOrBlank() && params.isGauthaiProPack == true
    }

    companion object {
        /**
         * Null, empty or whitespace-only values leave the key absent from the Bundle.
         */
        private fun String?.putNonBlankString(key: String, bundle: Bundle) {
            if (!isNullOrBlank()) {
                bundle.putString(key, this)
            }
        }
    }
}
