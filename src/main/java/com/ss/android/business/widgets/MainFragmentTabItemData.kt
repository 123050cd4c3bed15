/*
 * Holds a tab's label and optional icon as a value type whose equality and hash both cover the
 * label and the icon.
 */
package com.ss.android.business.widgets

import android.graphics.drawable.Drawable

class MainFragmentTabItemData(val text: String, val icon: Drawable?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MainFragmentTabItemData) {
            return false
        }
        if (text != other.text) {
            return false
        }
        if (icon != other.icon) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var hash = text.hashCode()
        // A null icon hashes as 0, so two items with the same text and no icon are equal and share
        // a hash.
        hash = hash * 31 + icon.hashCode()
        return hash
    }

    override fun toString(): String {
        return "MainFragmentTabItemData(text=$text, iconRes=$icon)"
    }
}
