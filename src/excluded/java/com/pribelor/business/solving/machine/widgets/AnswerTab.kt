/*
 * A frame layout that inflates its tab layout into itself when built, then finds the title view
 * anew on every access.
 */
package com.pribelor.business.solving.machine.widgets

import app.business.solving.machine.widgets.model.TabInfo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R

class AnswerTab @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

  /**
   * Fails with a null-pointer error if the inflated layout has no such view.
   */
  private val tabTitle
    get() = findViewById<GTextView>(R.id.tabTitle)!!

  init {
    LayoutInflater.from(context).inflate(R.layout.answer_tab, this, true)
  }

  fun setTabInfo(tabInfo: TabInfo) {
    tabTitle
    throw NullPointerException()
  }


}
