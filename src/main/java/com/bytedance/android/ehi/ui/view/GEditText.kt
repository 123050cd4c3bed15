/*
 * An edit field that can set text without notifying its listeners, can report whether the cursor
 * left a recorded position, and logs some framework touch exceptions instead of letting them
 * propagate. Each added TextWatcher is wrapped in one that checks suppressWatcher, and the
 * watcher-to-wrapper map lets removal find that wrapper.
 */
package com.bytedance.android.ehi.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import com.bytedance.android.ehi.ui.view.utils.GTextStyleDelegate
import com.bytedance.android.ehi.ui.view.widget.PasteAwareEditText
import logging.Logger

open class GEditText @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = DEFAULT_STYLE,
) : PasteAwareEditText(context, attrs, defStyleAttr) {


  private var suppressWatcher = false

  // Made on first use: the super constructor already adds a watcher, before this field is set.
  private var wrappedWatchers: HashMap<TextWatcher, TextWatcher>? = null

  private var observingCursor = false
  var cursorChanged = false
    private set
  private var startCursorLength = 0

  val delegate: GTextStyleDelegate by lazy { GTextStyleDelegate(this) }

  /**
   * Reading delegate forces the lazy delegate to be created and filled from the XML attributes.
   */
  init {
    delegate.init(context, attrs, defStyleAttr)
    setFocusableInTouchMode(true)
    setBackground(ColorDrawable(Color.TRANSPARENT))
  }

  /**
   * Final so subclasses cannot skip the wrapping that setTextWithoutTextWatcher depends on.
   */
  final override fun addTextChangedListener(watcher: TextWatcher) {
    val wrapper = object : TextWatcher {
      override fun afterTextChanged(s: Editable?) = if (suppressWatcher) Unit else watcher.afterTextChanged(s)
      override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
      ) = if (suppressWatcher) Unit else watcher.beforeTextChanged(s, start, count, after)

      override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) =
        if (suppressWatcher) Unit else watcher.onTextChanged(s, start, before, count)
    }
    (wrappedWatchers ?: HashMap<TextWatcher, TextWatcher>().also { wrappedWatchers = it })[watcher] = wrapper
    super.addTextChangedListener(wrapper)
  }

  override fun removeTextChangedListener(watcher: TextWatcher) {
    // Falls back to the watcher itself when no wrapper was recorded for it.
    super.removeTextChangedListener(wrappedWatchers?.remove(watcher) ?: watcher)
  }

  fun setTextWithoutTextWatcher(s: CharSequence?) {
    // Watchers run synchronously inside setText, so the flag covers every callback it triggers.
    this.suppressWatcher = true
    setText(s)
    this.suppressWatcher = false
  }

  override fun setTextColor(color: Int) {
    super.setTextColor(color)
    // Keeps the delegate's normal colour in step with a colour set directly.
    delegate.normalColor = color
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent): Boolean {
    // With no layout yet, the event is left unconsumed.
    if (layout == null) return false
    // While dragging, the parent may not intercept, so the gesture stays with the field; any other
    // action hands control back.
    if (event.action == MotionEvent.ACTION_MOVE) {
      parent?.requestDisallowInterceptTouchEvent(true)
    } else {
      parent?.requestDisallowInterceptTouchEvent(false)
    }
    return try {
      super.onTouchEvent(event)
    } catch (e: Exception) {
      // Only these two types are logged and reported as consumed; anything else is rethrown.
      if (e is IndexOutOfBoundsException || e is NullPointerException) {
        Logger.instance.e("GEditText", "onTouchEvent handled system exception", e)
      } else {
        throw e
      }
      true
    }
  }

  final override fun onSelectionChanged(selStart: Int, selEnd: Int) {
    super.onSelectionChanged(selStart, selEnd)
    if (observingCursor) {
      // Either end leaving the baseline marks a change: with a baseline of 3, a selection of (1,
      // 1) sets the flag while (3, 3) does not. The flag stays set until setCursorChange clears
      // it.
      if (selStart != startCursorLength || selEnd != startCursorLength) {
        cursorChanged = true
      }
    }
  }

  fun setCursorChange(selectionChange: Boolean) {
    cursorChanged = selectionChange
  }

  fun setCursorColor(color: Int) {
    // The cursor drawable is only reachable from API 29; older devices keep their colour.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      textCursorDrawable?.setTint(color)
    }
  }

  fun setStartObserveCursorChange(startObserve: Boolean) {
    observingCursor = startObserve
    // The baseline is the text length, recorded even when observing is being switched off.
    startCursorLength = text?.length ?: 0
  }

  companion object {
    const val DEFAULT_STYLE = 0
  }
}
