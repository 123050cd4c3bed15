package com.zenlafen.xelement.overlay

import com.zenlafen.tasm.behavior.LynxContext

/**
 * The overlay element under its element name; it is LynxOverlayView.
 */
open class LynxUIOverlay(context: LynxContext, params: Any?) : LynxOverlayView(context, params)
