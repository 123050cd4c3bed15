/*
 * Moves the manager's floating view into the given container when run. It detaches the view from
 * any current parent, gives it wrap-content layout params if it has none, and places it 300dp
 * down. It then records the container weakly as the host parent and adds the view as visible.
 */
package com.ss.common.wschannel.debug

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.bytedance.common.utility.UIUtils
import com.ss.android.common.utility.context.BaseApplication

import java.lang.ref.WeakReference

class PanelAttachTask(
    private val panelManager: WsFloatingDebugPanelManager,
    private val container: FrameLayout,
) : Runnable {
    override fun run() {
        val currentParent = panelManager.floatingView.parent as? ViewGroup
        // Detaching first is required because addView throws if the view still has another parent.
        currentParent?.removeView(panelManager.floatingView)

        panelManager.floatingView.apply {
            if (layoutParams == null) {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            }
            y = UIUtils.dpToPx(BaseApplication.getAppContext(), 300f)
        }

        panelManager.hostParent = WeakReference(container)
        container.addView(panelManager.floatingView)
        panelManager.floatingView.visibility = View.VISIBLE
    }
}
