package shared.business.app.module.community.profile

import androidx.lifecycle.Observer
import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode
import com.ss.android.business.community.profile.BadgeInfoItem
import com.ss.android.business.community.profile.BadgeListActivity
import com.ss.android.business.community.profile.BadgeListViewModel.BadgeListState

/**
 * Ends the refresh and lists the loaded badges; an error code or no badges shows the error
 * state. badgeLevel becomes the highest obtained level, the one checkToPlayBadgeAnim animates.
 */
class BadgeListObserver(private val activity: BadgeListActivity) : Observer<BadgeListState> {
    override fun onChanged(value: BadgeListState) {
        activity.refreshContainer.finishRefresh()
        val badges = value.badges
        if (value.errorCode != 0 || badges == null) {
            activity.showError(null)
            return
        }
        activity.showContent()
        activity.badgeLevel = badges.filter { it.hasObtained }.maxOfOrNull { it.level.toInt() } ?: 0
        activity.badgeItems.clear()
        badges.mapTo(activity.badgeItems) { BadgeInfoItem(it, activity) }
        activity.adapter.updateItems(activity.badgeItems, UpdateDataMode.FullUpdate)
    }
}
