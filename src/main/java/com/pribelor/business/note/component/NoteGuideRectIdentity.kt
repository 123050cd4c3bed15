/*
 * Identity mapping that returns the very Rect instance it receives, unchanged.
 */
package com.pribelor.business.note.component

import android.graphics.Rect

internal object NoteGuideRectIdentity : (Rect) -> Rect {
  override fun invoke(rect: Rect): Rect = rect
}
