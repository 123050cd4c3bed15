/*
 * Scroll listener that refreshes only the LaTeX renderer's scroll state on every scroll change;
 * the offsets passed in are unused.
 */
package com.pribelor.business.fullpage.query.view.stem.popup

import android.view.View

internal class LateXOcrScrollRefreshListener(private val render: LateXOcrRender) : View.OnScrollChangeListener {
  override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
    render.refreshScrollState()
  }

}
