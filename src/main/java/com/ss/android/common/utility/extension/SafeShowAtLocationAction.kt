/*
 * Holds the arguments for a PopupWindow.showAtLocation call and makes that call when invoked, so
 * the call can be passed as a () -> Unit.
 */
package com.ss.android.common.utility.extension

import android.view.View
import android.widget.PopupWindow

internal class SafeShowAtLocationAction(
    private val popupWindow: PopupWindow,
    private val parent: View,
    private val gravity: Int,
    private val x: Int,
    private val y: Int
) : Function0<Unit> {

    override fun invoke() {
        popupWindow.showAtLocation(parent, gravity, x, y)
    }
}
