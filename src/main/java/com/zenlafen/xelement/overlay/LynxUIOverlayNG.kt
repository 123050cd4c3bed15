/*
 * Overlay UI type with no behavior beyond that of LynxUIOverlay.
 */
package com.zenlafen.xelement.overlay

import androidx.annotation.Keep
import com.zenlafen.tasm.behavior.LynxContext

@Keep
open class LynxUIOverlayNG(context: LynxContext, params: Any?) : LynxUIOverlay(context, params)
