/*
 * On an update-bookmark-question response, shows the connection-unstable toast only when the base
 * response is not successful.
 */
package com.pribelor.business.solving.machine.bookmark

import com.welsato.h.ei_bookmark.proto.PB_EI_Bookmark.UpdateBookmarkQuestionResp
import network.isSuccess

internal suspend fun TagManageFragment.onUpdateBookmarkQuestionResp(resp: UpdateBookmarkQuestionResp) {
    if (!resp.baseResp.isSuccess()) {
        showConnectionUnstableToast()
    }
}
