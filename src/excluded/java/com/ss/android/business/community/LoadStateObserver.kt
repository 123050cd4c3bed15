/*
 * Maps each load-state change onto the community content fragment's screen: loading layout, empty
 * message, error, or content. Error and Empty also report back through
 * CommunityContentFragment.requestLoadStatic, and other states are ignored.
 */
package com.ss.android.business.community

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.ss.commonbusiness.context.load.CommonLoadState
import shared.core.ui.widget.toast.DialogHelper

internal class LoadStateObserver<T>(private val activity: FragmentActivity, private val fragment: CommunityContentFragment) : Observer<T?> {
    override fun onChanged(loadState: T?) {
        (loadState as CommonLoadState?)?.let {
            when (it) {
                CommonLoadState.Error -> {
                    // The snackbar shows only while the shared view model's feed type equals this
                    // fragment's, so other feeds stay quiet.
                    if (CommunityContentFragment.getViewModelOf(fragment).feedType == fragment.feedType) {
                        DialogHelper.snackbar.toast(activity).show(fragment.getString(R.string.ui_standard_network_exception))
                    }
                    // The full-page error replaces the list only when no posts are loaded yet.
                    if (fragment.postContentList.isEmpty()) {
                        fragment.showError(fragment.getString(R.string.ui_standard_network_exception))
                    }
                    CommunityContentFragment.requestLoadStatic(fragment, false, CommunityContentFragment.isHasMoreOf(fragment), true)
                }
                CommonLoadState.Loading -> {
                    fragment.showLoading("", R.layout.community_content_loading_layout)
                }
                CommonLoadState.Empty -> {
                    fragment.showEmpty(fragment.getString(R.string.community_no_post))
                    // Unlike Error, Empty passes false for the third argument.
                    CommunityContentFragment.requestLoadStatic(fragment, true, false, true)
                }
                CommonLoadState.Content -> {
                    fragment.showContent()
                }
                else -> {
                }
            }
        }
    }
}
