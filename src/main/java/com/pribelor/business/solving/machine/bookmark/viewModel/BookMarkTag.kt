package com.pribelor.business.solving.machine.bookmark.viewModel

/**
 * A bookmark tag as the tag pages show it: [isSelected] is the single tag a question is marked
 * with, [isChecked] a tag picked for deletion while managing.
 */
data class BookMarkTag(
    val id: Long,
    val name: String,
    val type: Int = TYPE_USER_DEFINE,
    val isChecked: Boolean = false,
    val isSelected: Boolean = false,
) {
    /** The app's own tags can't be checked for deletion. */
    fun isLocked(): Boolean = type != TYPE_USER_DEFINE

    companion object {
        const val TYPE_USER_DEFINE = 0
    }
}
