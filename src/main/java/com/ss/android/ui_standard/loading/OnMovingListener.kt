/*
 * Receives move updates: whether dragging is ongoing, plus a percent value.
 */
package com.ss.android.ui_standard.loading

interface OnMovingListener {
    fun onMove(isDragging: Boolean, percent: Float)
}
