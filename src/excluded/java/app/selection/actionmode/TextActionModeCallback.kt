/*
 * Builds and keeps in step a text action menu with Copy, Paste, Cut and Select All from four
 * optional callbacks. onCreateActionMode adds one item for each callback that is set.
 * onPrepareActionMode brings the items back in line when callbacks have been set or cleared since
 * then. onActionItemClicked sends a tapped item id to its callback and finishes the mode. All
 * three methods read the same mutable callback fields.
 */
package app.selection.actionmode

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.compose.ui.platform.actionmodecallback.MenuItemOption
import app.geometry.Rect

internal class TextActionModeCallback(
    private val onDestroy: () -> Unit,
) {
    /**
     * Anyone can read this, but only code in this module can assign it.
     */
    var selectionState: Rect = Rect.Zero
        internal set
    var onCopy: (() -> Unit)? = null
    var onPaste: (() -> Unit)? = null
    var onCut: (() -> Unit)? = null
    var onSelectAll: (() -> Unit)? = null

    fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        // A null item throws here. Unknown ids return false and leave the mode open.
        when (item!!.itemId) {
            MenuItemOption.Copy.id -> onCopy?.invoke()
            MenuItemOption.Paste.id -> onPaste?.invoke()
            MenuItemOption.Cut.id -> onCut?.invoke()
            MenuItemOption.SelectAll.id -> onSelectAll?.invoke()
            else -> return false
        }

        // A matched id finishes the mode and returns true even when its callback is null.
        mode?.finish()

        return true
    }

    fun onCreateActionMode(
        mode: ActionMode?,
        menu: Menu?,
    ) {
        // Both checks throw IllegalArgumentException before any item is added.
        require(menu != null) {
            "onCreateActionMode requires a non-null menu"
        }

        require(mode != null) {
            "onCreateActionMode requires a non-null mode"
        }

        if (onCopy != null) {
            addMenuItem(menu, MenuItemOption.Copy)
        }

        if (onPaste != null) {
            addMenuItem(menu, MenuItemOption.Paste)
        }

        if (onCut != null) {
            addMenuItem(menu, MenuItemOption.Cut)
        }

        if (onSelectAll != null) {
            addMenuItem(menu, MenuItemOption.SelectAll)
        }
    }

    fun onPrepareActionMode(
        mode: ActionMode?,
        menu: Menu?,
    ): Boolean {
        // Returns false without touching the menu.
        if (mode == null || menu == null) {
            return false
        }

        updateMenuItem(menu, MenuItemOption.Copy, onCopy)
        updateMenuItem(menu, MenuItemOption.Paste, onPaste)
        updateMenuItem(menu, MenuItemOption.Cut, onCut)
        updateMenuItem(menu, MenuItemOption.SelectAll, onSelectAll)

        return true
    }

    private fun updateMenuItem(
        menu: Menu,
        option: MenuItemOption,
        function: (() -> Unit)?,
    ) {
        when {
            // Example: if onPaste was set after creation, Paste is missing and gets added. If
            // onCut was cleared, Cut is present and gets removed. Any other case leaves the menu
            // alone, so no item is ever added twice.
            function != null && menu.findItem(option.id) == null -> addMenuItem(menu, option)
            function == null && menu.findItem(option.id) != null -> menu.removeItem(option.id)
        }
    }

    companion object {
        private fun addMenuItem(
            menu: Menu,
            option: MenuItemOption,
        ) {
            // The item's position comes from option.order, not from the order of the add calls.
            menu
                .add(
                    Menu.NONE,
                    option.id,
                    option.order,
                    option.titleResource,
                ).setShowAsAction(
                    MenuItem.SHOW_AS_ACTION_IF_ROOM,
                )
        }
    }
}
