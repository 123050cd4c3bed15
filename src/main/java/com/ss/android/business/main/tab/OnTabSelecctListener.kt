/*
 * Callbacks for tab selection, reselection and double clicks, identified by tab index.
 */
package com.ss.android.business.main.tab

interface OnTabSelecctListener {
    fun onSelected(idx: Int, previous: Int)

    fun onReselected(idx: Int)

    fun onDoubleClick(idx: Int)
}
