/*
 * Builds the profile-page history entry, whose debounced click reports entry with the view model's
 * history count and then opens the history screen. A missing view model counts as zero history.
 */
package com.ss.android.business.profile.item.dot

import com.pribelor.business.solving.history.HistoryActivity
import com.ss.android.business.profile.ProfileFragmentViewModel
import com.ss.android.business.profile.ProfileItemView
import com.ss.android.business.profile.item.IProfileProvider
import app.core.base.common.profile.item.base.BaseProfileItem
import shared.core.app.common.profile.trackEnter
import shared.core.app.common.res.IconRes
import shared.core.app.common.res.StringRes
import shared.core.app.common.ui.view.ViewUtils

/**
 * 浏览历史
 */
internal class ProfileHistoryItem : BaseProfileItem(
    title = StringRes.flutter_qa_history,
    iconId = IconRes.icon_history,
    false
) {
    override fun observerLiveData(profileProvider: IProfileProvider, view: ProfileItemView) {
        super.observerLiveData(profileProvider, view)
        val vm = profileProvider.viewModel(ProfileFragmentViewModel::class.java)
        // Unlike the other items, this click uses ViewUtils.debounceClick instead of
        // ViewUtils.onClick.
        view.setOnClickListener(
            ViewUtils.debounceClick {
                val historyDot = vm?.historyCount() ?: 0
                profileProvider.tracker().trackEnter(
                    "history",
                    historyDot
                )

                // The entry event is tracked even without a context, but the item click and
                // navigation need one.
                profileProvider.context()?.let { context ->
                    profileProvider.tracker().trackItemClick("QA_history")

                    // With a positive count the screen opens with its defaults; with zero, for
                    // example when there is no view model, it opens with the argument 6.
                    if (historyDot > 0) {
                        HistoryActivity.start(context)
                    } else {
                        HistoryActivity.start(context, 6)
                    }
                }
            }
        )
    }
}
