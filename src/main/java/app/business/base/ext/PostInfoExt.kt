package app.business.base.ext

import com.ss.android.infrastructure.utils.TimeTickHelper
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.PostInfo

/** A post still running: not closed (state 2) and its answer time (seconds) not yet over. */
fun PostInfo.isEffectivePost(): Boolean = state != 2 && TimeTickHelper.remainingTime(expireTime * 1000) > 0L

/** A post of the special (pinned, "top") kind: any ugc type but the plain one (0). */
val PostInfo.isSpecialUgcType: Boolean get() = ugcType != 0

/** A special (top) post offers no coins, so its page shows neither coins nor its writer's grade. */
fun isHideCoins(postInfo: PostInfo): Boolean = postInfo.isSpecialUgcType
