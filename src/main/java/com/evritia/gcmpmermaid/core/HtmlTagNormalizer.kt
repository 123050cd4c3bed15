/*
 * Rebuilds an HTML tag from a regex match, keeping the tag name and rewriting attribute values
 * matched by Unquoter.pattern as single-quoted values.
 */
package com.evritia.gcmpmermaid.core

import kotlin.text.MatchResult

private object HtmlTagNormalizer : (MatchResult) -> CharSequence {
  override fun invoke(match: MatchResult): CharSequence {
    val name = match.groupValues[1]
    val attributes = match.groupValues[2]
      .replace(Unquoter.pattern) { attribute -> "='${attribute.groupValues[1]}'" }
    return "<$name$attributes>"
  }
}
