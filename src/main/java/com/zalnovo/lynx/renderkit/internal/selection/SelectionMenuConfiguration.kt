package com.zalnovo.lynx.renderkit.internal.selection

/**
 * One menu request from script: the renderer and request it belongs to, the element the menu is
 * anchored to, the anchor rect in dp (null while unknown) and the actions in menu order.
 */
internal data class SelectionMenuConfiguration(
    val rendererId: String,
    val requestId: String,
    val anchorElementId: String,
    val anchor: AnchorRect?,
    val actions: List<MenuAction>,
)

/** The selection's rect in the anchor view, in dp, as read in SelectionConfigParser.ANCHOR_KEYS order. */
internal data class AnchorRect(
    val left: Double,
    val top: Double,
    val right: Double,
    val bottom: Double,
    val width: Double,
    val height: Double,
)

/** A menu entry; [systemRole] names the built-in action it stands for, if any. */
internal data class MenuAction(
    val id: String,
    val title: String,
    val systemRole: String?,
    val searchUrl: String?,
)
