/*
 * Strips the given indent prefix from a line when present, otherwise returns the line unchanged.
 */
package com.evritia.gcmpmermaid.core

private class FrontmatterIndentRemover(
  private val indent: String,
) : (String) -> CharSequence {
  override fun invoke(line: String): CharSequence =
    if (line.startsWith(indent)) line.drop(indent.length) else line
}
