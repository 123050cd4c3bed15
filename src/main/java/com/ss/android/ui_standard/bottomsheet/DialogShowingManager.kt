/*
 * Tracks showing dialogs as one process-wide set of tags: show adds a tag, hide removes it, and
 * isShowing checks it, with a null tag never counting. A repeated show needs only one hide.
 */
package com.ss.android.ui_standard.bottomsheet

import logging.Logger

internal object DialogShowingManager {
  private val activeTags = mutableSetOf<String>()
  fun isShowing(tag: String?): Boolean {
    val result = tag != null && activeTags.contains(tag)
    Logger.d("DialogShowingManager", "tag exist $result")
    return result
  }

  fun hide(tag: String) {
    activeTags.remove(tag)
    Logger.d("DialogShowingManager", "DialogShowingManager hide")
  }

  fun show(tag: String) {
    activeTags.add(tag)
    Logger.d("DialogShowingManager", "DialogShowingManager show")
  }
}
