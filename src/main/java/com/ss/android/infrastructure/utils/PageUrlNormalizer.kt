/*
 * Maps several solving-page deep links onto the thread solving page when enabled.
 */
package com.ss.android.infrastructure.utils

object PageUrlNormalizer {

    /**
     * 将不同场景的解题页 URL 统一替换为 pribelor://thread_solving_page。
     */
    fun String.normalizePageUrl(enable: Boolean): String {
        if (!enable) return this
        // replace rewrites every match anywhere in the string, so a query after the matched path
        // stays as it was.
        return this
            .replace("pribelor://machine_solving_page", "pribelor://thread_solving_page")
            .replace("pribelor://query_result_page", "pribelor://thread_solving_page")
            .replace("pribelor://tutor_solving_page", "pribelor://thread_solving_page")
    }
}
