// Stand-in for the Lynx x-element library's multi-line input element (textarea, x-textarea):
// an outside SDK no registry serves, rendered by the Lynx engine (a renderer); a plain element
// over a EditText, so the app's behaviors can create it.
package com.bytedance.ies.xelement.input

import android.content.Context
import android.widget.EditText
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.ui.LynxUI

class LynxTextAreaView(context: LynxContext) : LynxUI<EditText>(context) {
    override fun createView(context: Context): EditText = EditText(context)
}
