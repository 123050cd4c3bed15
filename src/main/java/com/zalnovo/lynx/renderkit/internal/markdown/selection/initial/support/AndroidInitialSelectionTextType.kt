/*
 * Maps each selection granularity, from character up to paragraph, to an integer xMarkdownValue.
 */
package com.zalnovo.lynx.renderkit.internal.markdown.selection.initial.support

internal enum class AndroidInitialSelectionTextType(
  val xMarkdownValue: Int
) {
  CHAR(0),
  WORD(1),
  SENTENCE(2),
  PARAGRAPH(3),
  ;

  companion object {}
}
