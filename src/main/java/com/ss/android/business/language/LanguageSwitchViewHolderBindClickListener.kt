/*
 * Row click handler: does nothing when the row is already selected, otherwise passes the row's
 * LanguageItem to its onItemClick.
 */
package com.ss.android.business.language

import android.view.View

class LanguageSwitchViewHolderBindClickListener(
    private val isSelected: Boolean,
    private val item: LanguageSwitchViewItem
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        if (isSelected) {
            return
        }
        item.onItemClick(item.languageSwitchItem)
    }
}
