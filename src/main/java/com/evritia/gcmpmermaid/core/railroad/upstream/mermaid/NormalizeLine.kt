/*
 * Normalizes one line by trimming whitespace and collapsing runs of blanks.
 */
package com.evritia.gcmpmermaid.core.railroad.upstream.mermaid

// 规范化单行文本：去首尾空格，将 2 个及以上连续空格/制表符压缩为单个空格。
private object NormalizeLine : (String) -> String {
    /**
     * Example: "  a \t  b " becomes "a b"; a lone tab between words stays, since only runs of two
     * or more are replaced.
     */
    override fun invoke(line: String): String =
        line.trim().replace(Regex("[\\t ]{2,}"), " ")
}
