// Stand-in for the Lynx markdown element's UI (x-markdown; drawn by a native engine no registry
// serves, under the Lynx engine, a renderer): a plain element over a TextView.
package com.bytedance.xelement.markdown

import android.content.Context
import android.widget.TextView
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.ui.LynxUI

class MarkdownUI(context: LynxContext) : LynxUI<TextView>(context) {
    override fun createView(context: Context): TextView = TextView(context)
}
