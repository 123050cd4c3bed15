/*
 * Converts recovery keys to and from JSON and reconciles two raw keys. Each key is parsed,
 * conflicting identifiers reject both, and otherwise the more complete key wins. Parsing does not
 * throw, and any bad input yields null.
 */
package com.pribelor.business.concurrent_solving.requester

import app.cyrotor.action.CymemexRecoveryKey as RecoveryKey
import org.json.JSONObject

/**
 * 在 [RecoveryKey] 与 JSON 字符串之间转换；解析失败返回 null。
 */
object SolutionKeyCodec {

    /** 解析形如
     * `{"pageId": "12345", "questionId": "q1", "solutionId": "s1"}` 的 key；
     * pageId 缺失、字段不是字符串或 JSON 非法时返回 null。
     */
    fun parseKey(rawKey: String?): RecoveryKey? {
        if (rawKey.isNullOrBlank()) {
            return null
        }
        // The return null inside is a non-local return because runCatching is inline; the require
        // in optNonEmptyString throws into runCatching, so a numeric pageId such as 12345 gives
        // null.
        return runCatching {
            val json = JSONObject(rawKey)
            val pageId = json.optNonEmptyString("pageId") ?: return null
            RecoveryKey(
                pageId = pageId,
                questionId = json.optNonEmptyString("questionId"),
                solutionId = json.optNonEmptyString("solutionId"),
            )
        }.getOrNull()
    }

    /** 两个 key 冲突时返回 null，否则返回字段更完整的一方。 */
    fun pickBetterKey(primary: String?, fallback: String?): RecoveryKey? {
        val primaryKey = parseKey(primary)
        val fallbackKey = parseKey(fallback)
        if (primaryKey == null) {
            return fallbackKey
        }
        if (fallbackKey == null) {
            return primaryKey
        }
        // Identifiers conflict only when both sides have non-blank values that differ; a blank or
        // missing side never conflicts.
        if (primaryKey.pageId != fallbackKey.pageId) {
            return null
        }
        val primaryQuestionId = primaryKey.questionId
        val fallbackQuestionId = fallbackKey.questionId
        if (!primaryQuestionId.isNullOrBlank() && !fallbackQuestionId.isNullOrBlank() &&
            primaryQuestionId != fallbackQuestionId
        ) {
            return null
        }
        val primarySolutionId = primaryKey.solutionId
        val fallbackSolutionId = fallbackKey.solutionId
        if (!primarySolutionId.isNullOrBlank() && !fallbackSolutionId.isNullOrBlank() &&
            primarySolutionId != fallbackSolutionId
        ) {
            return null
        }
        // Ties go to primary. For example, a primary with questionId q1 scores 1 and a fallback
        // with q1 and s1 scores 2, so the fallback is returned.
        return if (primaryKey.keyScore() >= fallbackKey.keyScore()) primaryKey else fallbackKey
    }

    /**
     * A solutionId without a questionId still scores 0.
     */
    private fun RecoveryKey.keyScore(): Int {
        val hasQuestionId = !questionId.isNullOrBlank()
        val hasSolutionId = !solutionId.isNullOrBlank()
        return when {
            hasQuestionId && hasSolutionId -> 2
            hasQuestionId -> 1
            else -> 0
        }
    }

    /**
     * 写入前把空字符串字段收敛成 null；pageId 为空时返回 null。
     */
    fun buildKey(key: RecoveryKey): String? {
        if (key.pageId.isBlank()) {
            return null
        }
        return JSONObject().apply {
            put("pageId", key.pageId)
            // A null value makes JSONObject.put drop the key, so blank ids are left out of the
            // output rather than written as null.
            put("questionId", key.questionId?.takeIf { it.isNotBlank() })
            put("solutionId", key.solutionId?.takeIf { it.isNotBlank() })
        }.toString()
    }

    private fun JSONObject.optNonEmptyString(name: String): String? {
        val value = opt(name)
        if (value == null || value == JSONObject.NULL) {
            return null
        }
        // A non-string value throws here, and the caller's runCatching turns that into null.
        require(value is String)
        return value.takeIf { it.isNotBlank() }
    }
}
