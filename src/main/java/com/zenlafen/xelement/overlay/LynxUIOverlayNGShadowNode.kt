package com.zenlafen.xelement.overlay

/**
 * Shadow node of the NG overlay; it lays out as LynxUIOverlayShadowNode does.
 */
open class LynxUIOverlayNGShadowNode : LynxUIOverlayShadowNode()
