// Stand-in for the Lynx x-element library's view pager item element (x-viewpager-item-pro):
// an outside SDK no registry serves, rendered by the Lynx engine (a renderer); a plain element
// over a FrameLayout, so the app's behaviors can create it.
package com.bytedance.ies.xelement.viewpager.childitem

import android.content.Context
import android.widget.FrameLayout
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.ui.LynxUI

class LynxViewpagerItem(context: LynxContext) : LynxUI<FrameLayout>(context) {
    override fun createView(context: Context): FrameLayout = FrameLayout(context)
}
