package com.pribelor.business.solving.machine.bookmark

import com.airbnb.mvrx.t0_2
import com.pribelor.business.solving.machine.bookmark.viewModel.BookMarkTagState
import com.welsato.h.ei_bookmark.proto.PB_EI_Bookmark.CreateBookmarkTagResp
import network.isSuccess

/**
 * On success this selects the last entry of tagList, so it picks the new tag only if the tag sits
 * last.
 */
internal suspend fun TagManageFragment.onCreateBookmarkTagResp(resp: CreateBookmarkTagResp) {
    if (resp.baseResp.isSuccess()) {
        // Reads the current view model state once the new tag has been created
        t0_2.a({ state: BookMarkTagState ->
            tagViewModel.selectTag(state.tagList.lastIndex)
        }, tagViewModel)
    } else {
        showConnectionUnstableToast()
    }
}
