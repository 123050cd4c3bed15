// Stand-in for the Lynx x-element library's tab bar element (x-tabbar-pro):
// an outside SDK no registry serves, rendered by the Lynx engine (a renderer); a plain element
// over a LinearLayout, so the app's behaviors can create it.
package com.bytedance.ies.xelement.viewpager

import android.content.Context
import android.widget.LinearLayout
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.ui.LynxUI

class LynxTabBarView(context: LynxContext, param: Any?) : LynxUI<LinearLayout>(context) {
    override fun createView(context: Context): LinearLayout = LinearLayout(context)
}
