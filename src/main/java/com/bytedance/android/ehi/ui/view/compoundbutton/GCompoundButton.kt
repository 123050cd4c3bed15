/*
 * A fixed-size checkable view whose look comes from drawable state rather than its own drawing.
 * Each write to the state property splits one of four values into an enabled flag and a checked
 * flag. Changing the checked flag refreshes drawable state, so onCreateDrawableState adds
 * state_checked. The first state comes from the ehi_ui_check_state attribute, and toggleChecked
 * flips only the checked half.
 */
package com.bytedance.android.ehi.ui.view.compoundbutton

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.bytedance.android.ehi.ui.view.dpToPx
import com.renvenia.android.h.intelligence.R

/**
 * Represents reusable UI components that follows common properties of [CompoundButton],
 * such as CheckBox, RadioButton, and Switch.
 */
open class GCompoundButton constructor(
  context: Context,
  attrs: AttributeSet?,
) : View(context, attrs, 0, 0) {

  var state: State = State.UNCHECKED
    set(value) {
      when (value) {
        State.CHECKED -> {
          setEnable(true)
          setChecked(true)
        }

        State.UNCHECKED -> {
          setEnable(true)
          setChecked(false)
        }

        State.DISABLE_CHECKED -> {
          setEnable(false)
          setChecked(true)
        }

        State.DISABLE_UNCHECKED -> {
          setEnable(false)
          setChecked(false)
        }
      }
      field = value
    }

  private var _isChecked: Boolean = false
    set(value) {
      field = value
      refreshDrawableState()
    }

  private val size = context.dpToPx(24f).toInt()

  fun setEnable(enable: Boolean) {
    isEnabled = enable
  }

  // The listener is not stored yet, so the getter always returns null.
  var onCheckChangeListener: OnCheckChangeListener?
    get() = null
    set(value) {}

  interface OnCheckChangeListener

  final override fun onCreateDrawableState(extraSpace: Int): IntArray {
    // Asks for one extra slot so that mergeDrawableStates has room to append state_checked to the
    // inherited states.
    val drawableState = super.onCreateDrawableState(extraSpace + 1)
    if (_isChecked) {
      mergeDrawableStates(drawableState, CHECKED_STATE_SET)
    }
    return drawableState
  }

  final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // Ignores both measure specs: the view is always a 24dp square, converted once to pixels.
    setMeasuredDimension(size, size)
  }

  fun setChecked(checked: Boolean) {
    _isChecked = checked
  }

  companion object {
    val CHECKED_STATE_SET: IntArray = intArrayOf(
      android.R.attr.state_checked,
    )

    @JvmStatic
    fun toggleChecked(button: GCompoundButton) {
      // Example: an enabled, unchecked button becomes CHECKED, and a disabled, checked one becomes
      // DISABLE_UNCHECKED.
      val checked = !button._isChecked
      button.state = if (button.isEnabled) {
        if (checked) State.CHECKED else State.UNCHECKED
      } else {
        if (checked) State.DISABLE_CHECKED else State.DISABLE_UNCHECKED
      }
    }
  }

  init {
    val attrs = context.obtainStyledAttributes(
      attrs,
      intArrayOf(R.attr.ehi_ui_check_state),
    )
    val stateId = attrs.getInt(0, state.ordinal)
    // An attribute value outside 0..3 throws here; without the attribute, the default ordinal 1
    // keeps UNCHECKED.
    state = State.values()[stateId]
    attrs.recycle()

    // A click flips the checked flag through the state setter, keeping the enabled flag.
    setOnClickListener(CompoundButtonClickListener(this))
  }

  enum class State {
    CHECKED,
    UNCHECKED,
    DISABLE_CHECKED,
    DISABLE_UNCHECKED,
  }
}
