/*
 * Extends the videoshop layer state inquirer so other layers can query toolbar and speed-layer
 * visibility and the bottom bar height.
 */
package com.ss.common.ehivideo.layer.toolbar

import com.ss.android.videoshop.api.LayerStateInquirer

interface ToolbarLayerStateInquirer : LayerStateInquirer {
    fun isToolbarShowing(): Boolean
    fun isSpeedShowing(): Boolean
    fun setSpeedShowing(isSpeedShowing: Boolean)
    fun getBottomBarHeight(): Int
}
