package com.pribelor.business.solving.chat.legacy.util.share

import com.ss.android.share.ShareManger
import com.welsato.h.share.proto.PB_Share

/** What a chat page shares: the question (and its solution, when known) as [shareType]. */
class ShareParams(
    val questionId: Long,
    val shareType: PB_Share.ShareType,
    val titleType: ShareManger.ShareTitleType,
    val showPanel: Boolean = true,
    val solutionId: Long? = null
)
