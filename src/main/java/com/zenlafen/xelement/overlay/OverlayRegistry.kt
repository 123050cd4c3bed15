/*
 * Keeps one shared list of overlay dialogs ordered by level, each under a counter-based id that
 * unregister removes.
 */
package com.zenlafen.xelement.overlay

object OverlayRegistry {
    data class OverlayData(val id: String, val dialog: LynxOverlayDialog)

    @JvmField
    var idCounter = 0
    @JvmField
    val overlays = mutableListOf<OverlayData>()

    // Overlays stay sorted by ascending level; a new one goes before the first with an equal or higher level
    @JvmStatic
    fun register(dialog: LynxOverlayDialog): String {
        val id: String = "default_overlay_id_${idCounter++}"
        val priority = dialog.level.toInt()

        val iterator = overlays.listIterator()
        while (iterator.hasNext()) {
            val curDialog = iterator.next()
            if (priority <= curDialog.dialog.level.toInt()) {
                // Stepping back puts the new entry before curDialog, so with levels 1 and 3 a new
                // level 3 goes ahead of the old 3.
                iterator.previous()
                iterator.add(OverlayData(id, dialog))
                return id
            }
        }
        overlays.add(OverlayData(id, dialog))
        return id
    }

    @JvmStatic
    fun unregister(id: String?) {
        id ?: return
        // An unknown id changes nothing.
        overlays.find { it.id == id }?.let(overlays::remove)
    }
}
