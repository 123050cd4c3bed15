package com.bytedance.ies.xelement.overlay.ng

import com.zenlafen.xelement.overlay.LynxUIOverlayNGShadowNode

/**
 * Shadow node of the "x-overlay-ng" tag; it lays out as the NG overlay node does.
 */
class OverlayShadowNodeNG : LynxUIOverlayNGShadowNode()
