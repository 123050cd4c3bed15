package app.core.base.common.profile.item.base

import com.ss.android.business.profile.ProfileItemView
import com.ss.android.business.profile.item.IProfileProvider

/** A profile row shown in a [ProfileItemView]: its title, icon and red dot; subclasses add the click. */
abstract class BaseProfileItem(val title: Int, val iconId: Int, val showRedDot: Boolean) {

    open fun bindView(profileProvider: IProfileProvider, view: ProfileItemView) {
        view.setTitle(title)
        // -1 (a row with no icon of its own) leaves the view's icon as it is.
        if (iconId > 0) view.setIconResource(iconId)
        view.setRedDotVisible(showRedDot)
    }

    /** The share row's name for [bindView]. */
    open fun onBind(profileProvider: IProfileProvider, view: ProfileItemView) = bindView(profileProvider, view)

    /** The rows' other name for [bindView]: binds the row and its click. */
    open fun observerLiveData(profileProvider: IProfileProvider, view: ProfileItemView) = onBind(profileProvider, view)
}
