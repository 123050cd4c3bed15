package com.ss.android.business.profile.item.dot

import com.ss.android.business.profile.ProfileItemView
import com.ss.android.business.profile.item.IProfileProvider
import app.core.base.common.res.R
import app.core.base.common.ui.view.onClick
import app.core.base.common.profile.item.base.BaseProfileItem
import app.core.base.track.helper.TrackEventHelper
import app.navigation.router.api.base.builder.impl.RouteBuilder

class ProfileBookMarkItem : BaseProfileItem(R.string.personal_entrance_questionbank, R.drawable.flutter_icon_bookmark, false) {

    override fun bindView(profileProvider: IProfileProvider, view: ProfileItemView) {
        super.bindView(profileProvider, view);
        view.onClick {
            // Only the provider's track handler is supplied here; the other two arguments are
            // passed as null.
            TrackEventHelper.logBookmarkClick(profileProvider.tracker().trackHandler, null, null)
            RouteBuilder.create(view.context, "pribelor://bookmark_list_page")
                .apply {
                    // The extra is put on the builder's intent before open(), so the opened page
                    // receives the name of the page it came from.
                    intent.putExtra("from_page", profileProvider.pageName())
                }
                .open()
        }
    }

}
