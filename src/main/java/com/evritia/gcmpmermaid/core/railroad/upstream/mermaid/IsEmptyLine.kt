/*
 * Tests whether a line is empty; a line of only spaces counts as non-empty.
 */
package com.evritia.gcmpmermaid.core.railroad.upstream.mermaid

// 判断一行文本是否为空。
private object IsEmptyLine : (String) -> Boolean {
    override fun invoke(line: String): Boolean = line.isEmpty()
}
