/*
 * Supplies an empty setupWindow so subclasses need only implement styling.
 */
package com.ss.android.common.utility.edgetoedge

import android.view.Window

abstract class EdgeToEdgeBase : EdgeToEdgeController {
    override fun setupWindow(window: Window) {}
}
