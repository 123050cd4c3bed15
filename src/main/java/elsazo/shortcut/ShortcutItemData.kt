/*
 * Holds one shortcut row's key, drawable and label, and tells the list differ how to compare rows.
 */
package elsazo.shortcut

import androidx.annotation.DrawableRes

import feed.list.ListFeedAdapter

data class ShortcutItemData(
    val key: Int,
    @DrawableRes val imageRes: Int,
    val displayText: String
) : ListFeedAdapter.DiffItem {
    override fun isSameItem(other: ListFeedAdapter.DiffItem): Boolean {
        // Full data-class equality, so a changed label also counts as a different item.
        return this == other
    }

    override fun hasSameContent(other: ListFeedAdapter.DiffItem): Boolean {
        // Compares only label and image; a non-shortcut item gives null and false.
        return displayText == (other as? ShortcutItemData)?.displayText &&
            imageRes == (other as? ShortcutItemData)?.imageRes
    }

    override fun toString(): String {
        return "ElsaZoTutorShortcutItemData(key=$key, imageRes=$imageRes, displayText=$displayText)"
    }
}
