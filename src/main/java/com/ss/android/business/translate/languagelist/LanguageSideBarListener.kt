/*
 * Connects the fragment's side bar to its language list. showTips puts the touched letter on the
 * preview text view and shows it, and dismissTips hides that view again. onItemSelected scrolls
 * the list to the first language in the chosen group.
 */
package com.ss.android.business.translate.languagelist

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.show
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.ui_standard.changeVisibility
import com.ss.android.ui_standard.sidebar.SideBarListener

internal class LanguageSideBarListener(
    private val fragment: TargetLanguageFragment, impl: LifecycleCoroutineScope
) : SideBarListener(impl) {
    override fun showTips(text: String) {
        // Each step goes through previewTextLazy.value with a null check, so nothing happens if
        // that value is null.
        fragment.previewTextLazy.value?.text = text
        fragment.previewTextLazy.value?.alpha = 1f
        fragment.previewTextLazy.value?.show()
    }

    override fun onItemSelected(text: String) {
        // Uses the index in languageItems as the list position, so languageItems must be in the
        // same order as the adapter's items.
        val index = fragment.languageItems.indexOfFirst { it.selection.language.group == text }
        // A letter with no matching group is ignored, with no scroll and no vibration. Offset 0
        // puts the group's first item at the very top of the list.
        if (index != -1) {
            ((fragment.`_$_findCachedViewById`(R.id.languageList) as RecyclerView).layoutManager as? LinearLayoutManager)
                ?.scrollToPositionWithOffset(index, 0)
            VibratorUtils.vibrateIfPermitted()
        }
    }

    override fun dismissTips() {
        fragment.previewTextLazy.value?.changeVisibility(false)
    }
}
