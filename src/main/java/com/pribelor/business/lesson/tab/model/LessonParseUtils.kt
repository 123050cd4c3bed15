/*
 * Turns loosely typed JSON values into lesson model fields, mapping enum names to the numeric
 * codes in the tables here and reading values under several candidate keys in turn.
 */
package com.pribelor.business.lesson.tab.model

object LessonParseUtils {
    val headers = mapOf(
        "Content-Type" to "application/json",
        "Accept" to "application/json"
    )

    val moduleTypes = mapOf(
        "LESSON_MODULE_TYPE_HERO" to 1,
        "LESSON_MODULE_TYPE_FOR_YOU_SECTION" to 2,
        "LESSON_MODULE_TYPE_MY_COURSE_HISTORY" to 3
    )
    val lessonStyles = mapOf(
        "LESSON_STYLE_V0" to 1,
        "LESSON_STYLE_V1" to 2
    )
    val lessonTypes = mapOf(
        "LESSON_TYPE_PGC" to 1,
        "LESSON_TYPE_UGC" to 2
    )
    val lessonStates = mapOf(
        "LESSON_STATE_PUBLISHED" to 40,
        "LESSON_STATE_GENERATED" to 30,
        "LESSON_STATE_GENERATING" to 20,
        "LESSON_STATE_FAILED" to 90
    )
    val sessionStatuses = mapOf(
        "LESSON_SESSION_STATUS_CREATED" to 10,
        "LESSON_SESSION_STATUS_IN_PROGRESS" to 20,
        "LESSON_SESSION_STATUS_COMPLETED" to 30
    )

    /**
     * Strings count as true only for "true" in any letter case or exactly "1". Numbers are
     * truncated first, so 0.5 gives false. Null and other types give false.
     */
    fun isTruthy(raw: Any?): Boolean {
        return when (raw) {
            is Boolean -> raw
            is Number -> raw.toInt() != 0
            is String -> raw.lowercase() == "true" || raw == "1"
            else -> false
        }
    }

    // Numeric values are taken as is; otherwise the trimmed name is looked up in enumMap.
    fun toInt(raw: Any?, enumMap: Map<String, Int>): Int {
        // Digits win over names, so " 20 " gives 20, while "LESSON_STATE_FAILED" looks up 90.
        // Unknown names, null and other types give 0, the same value the card fields default to.
        return when (raw) {
            is Number -> raw.toInt()
            is String -> raw.trim().toIntOrNull() ?: enumMap[raw.trim()] ?: 0
            else -> 0
        }
    }

    /**
     * Strings that are empty after trimming become null, while numbers and booleans become their
     * text, so 42 gives "42".
     */
    fun toNonBlankString(raw: Any?): String? {
        return when (raw) {
            is String -> raw.trim().takeIf { it.isNotEmpty() }
            is Number, is Boolean -> raw.toString()
            else -> null
        }
    }

    /**
     * Only the first non-null value is checked. If it is not a Map, the result is null and later
     * keys are not tried.
     */
    fun getMap(map: Map<*, *>, vararg keys: String): Map<*, *>? {
        return getFirstValue(map, *keys) as? Map<*, *>
    }

    // Returns the value of the first key that maps to a non-null value.
    fun getFirstValue(map: Map<*, *>, vararg keys: String): Any? {
        for (key in keys) {
            map[key]?.let { return it }
        }
        return null
    }
}
