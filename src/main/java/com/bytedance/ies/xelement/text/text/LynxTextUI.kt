/*
 * A UIText subclass whose view is a plain AndroidText; the one-argument constructor passes null
 * for autoBuild.
 */
package com.bytedance.ies.xelement.text.text

import android.content.Context
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.ui.text.AndroidText
import com.zenlafen.tasm.behavior.ui.text.UIText

class LynxTextUI : UIText {
  constructor(context: LynxContext) : super(context, null)
  constructor(context: LynxContext, autoBuild: Any?) : super(context, autoBuild)

  /**
   * Builds a new AndroidText on each call.
   */
  override fun createView(context: Context): AndroidText {
    return AndroidText(context)
  }
}
