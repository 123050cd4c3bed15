/*
 * Contract for a reaction widget: checked state, emoji text and count.
 */
package com.ss.android.business.community.widget

interface IReaction {
    fun setChecked(checked: Boolean)
    fun setEmoji(text: String)
    fun setNumber(number: Int)
}
