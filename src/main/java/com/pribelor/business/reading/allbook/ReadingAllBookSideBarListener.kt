/*
 * Links the quick-choose side bar to the reading list. While a letter is touched, the activity's
 * letterTip view shows it. Choosing a letter scrolls the list to that letter's title item.
 */
package com.pribelor.business.reading.allbook

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.reading.itemview.ReadingListTitleItem
import com.ss.android.common.utility.extension.show
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.ui_standard.changeVisibility
import com.ss.android.ui_standard.sidebar.SideBarListener

class ReadingAllBookSideBarListener(
    private val activity: ReadingAllBookActivity,
    scope: LifecycleCoroutineScope
) : SideBarListener(scope) {

    override fun dismissTips() {
        activity.letterTip.value?.changeVisibility(false)
    }

    override fun showTips(text: String) {
        activity.letterTip.value?.text = text
        // Alpha is set to 1 each time, so the tip shows fully opaque whatever alpha it was left
        // with.
        activity.letterTip.value?.alpha = 1F
        activity.letterTip.value?.show()
    }

    override fun onItemSelected(text: String) {
        // Scans in list order and stops at the first title whose text equals the letter; if none
        // matches, nothing scrolls and there is no vibration.
        activity.itemList.forEachIndexed { index, item ->
            if (item is ReadingListTitleItem && item.text == text) {
                ((activity.findCachedViewById(R.id.rcvContent) as RecyclerView).layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(index, 0)
                VibratorUtils.vibrateIfPermitted()
                return
            }
        }
    }
}
