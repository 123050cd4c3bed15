/*
 * Returns a new PostDraft with all three fields empty on each call.
 */
package com.ss.android.business.community.post

import com.ss.android.business.community.draft.PostDraft

object CurDraftProvider:() ->PostDraft {
    override fun invoke(): PostDraft {
        return PostDraft(
            "", "", ""
        )
    }

}
