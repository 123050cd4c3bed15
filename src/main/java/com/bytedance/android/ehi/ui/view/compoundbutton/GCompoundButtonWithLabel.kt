/*
 * A checkable control paired with a text label, both found as child views by id. Each of its four
 * states is passed to the inner button's matching state, and the layout's own enabled flag is set
 * to match.
 */
package com.bytedance.android.ehi.ui.view.compoundbutton

import android.content.Context
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.renvenia.android.h.intelligence.R

class GCompoundButtonWithLabel protected constructor(
  ctx: Context,
) : ConstraintLayout(ctx) {

  /**
   * Looked up on first access, so the child views with these ids must already be attached by then.
   */
  val compoundButton: GCompoundButton by lazy {
    this.findViewById(R.id.compound_button)
  }
  val label: TextView by lazy { this.findViewById(R.id.check_label) }

  var state: State = State.UNCHECKED
    set(value) {
      when (value) {
        State.CHECKED -> {
          compoundButton.state = GCompoundButton.State.CHECKED
          // Reapplies the label's current color list, so its colors stay the same across every
          // state.
          label.setTextColor(label.textColors)
          isEnabled = true
        }

        State.UNCHECKED -> {
          compoundButton.state = GCompoundButton.State.UNCHECKED
          label.setTextColor(label.textColors)
          isEnabled = true
        }

        State.DISABLE_CHECKED -> {
          compoundButton.state = GCompoundButton.State.DISABLE_CHECKED
          label.setTextColor(label.textColors)
          isEnabled = false
        }

        State.DISABLE_UNCHECKED -> {
          compoundButton.state = GCompoundButton.State.DISABLE_UNCHECKED
          label.setTextColor(label.textColors)
          isEnabled = false
        }
      }
      field = value
    }
  val text: String
    get() = label.text.toString()

  enum class State {
    CHECKED,
    UNCHECKED,
    DISABLE_CHECKED,
    DISABLE_UNCHECKED,
  }

  fun setText(text: String) {
    label.text = text
  }
}
