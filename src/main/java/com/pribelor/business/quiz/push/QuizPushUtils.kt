/*
 * Decides whether a URL points at the QuizList Lynx page, either directly or wrapped inside other
 * URLs. isQuizUrl parses the query into decoded, multi-valued params and treats the path plus any
 * bundle values as candidate paths. A match needs a lynx-question channel or path segment together
 * with a path ending in QuizList/template.js. Failing that, it recurses into the url and
 * openLynxView params.
 */
package com.pribelor.business.quiz.push

import java.net.URI
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

object QuizPushUtils {
    fun isQuizUrl(url: String, depth: Int = 0): Boolean {
        // Depths 0 to 3 are checked, so the outer URL plus three nested levels; a fourth nesting
        // returns false.
        if (depth > 3) return false

        // A string that cannot be parsed as a URI counts as not a quiz page.
        val uri = runCatching { URI(url) }.getOrNull() ?: return false
        val queryParams = uri.rawQuery
            ?.takeIf { it.isNotEmpty() }
            ?.split('&', ';')
            ?.mapNotNull { pair ->
                val split = pair.indexOf('=')
                // Pairs without '=' are dropped, so a bare key is ignored.
                if (split < 0) {
                    null
                } else {
                    val key = urlDecodeSafe(pair.substring(0, split))
                    val value = urlDecodeSafe(pair.substring(split + 1))
                    key to value
                }
            }
            ?.groupBy({ it.first }, { it.second })
            .orEmpty()
        val allPaths = buildList {
            uri.rawPath?.let { add(urlDecodeSafe(it)) }
            addAll(queryParams["bundle"].orEmpty())
        }

        val isLynxQuiz = queryParams["channel"].orEmpty().contains("lynx-question") ||
            allPaths.any { it.split('/').contains("lynx-question") }
        if (isLynxQuiz) {
            val hasQuizTemplate = allPaths.any { entry ->
                val parts = entry.split('/').filter { it.isNotEmpty() }
                // E.g. bundle a//QuizList/template.js/ matches, because the empty parts from
                // doubled or trailing slashes are filtered out first.
                parts.size >= 2 &&
                    parts[parts.size - 2] == "QuizList" &&
                    parts.last() == "template.js"
            }
            if (hasQuizTemplate) return true
        }

        // 嵌套在 url / openLynxView 参数中的页面地址递归检查
        return (queryParams["url"].orEmpty() + queryParams["openLynxView"].orEmpty())
            .any { isQuizUrl(it, depth + 1) }
    }

    /**
     * Malformed escapes fall back to the raw text instead of throwing.
     */
    fun urlDecodeSafe(value: String): String {
        return runCatching { URLDecoder.decode(value, StandardCharsets.UTF_8.name()) }
            .getOrDefault(value)
    }
}
