/*
 * A switch that installs the standard thumb and track selectors and clears its background when it
 * is built.
 */
package com.bytedance.android.ehi.ui.view.compoundbutton

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import com.renvenia.android.h.intelligence.R

class GToggle constructor(
  context: Context,
  attrs: AttributeSet?,
) : SwitchCompat(context, attrs) {

  init {
    setThumbResource(R.drawable.ehi_ui_standard_toggle_thumb_selector)
    setTrackResource(R.drawable.ehi_ui_standard_toggle_tracker_selector)
    background = null
  }

  fun setDisable(disable: Boolean) {
    if (disable) {
      isEnabled = false
      // Disabling also dims the whole view to 40% opacity, and enabling restores full opacity.
      alpha = 0.4f
    } else {
      isEnabled = true
      alpha = 1.0f
    }
  }

  class ConstructorMarker
}
