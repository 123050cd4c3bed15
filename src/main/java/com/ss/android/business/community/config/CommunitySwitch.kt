package com.ss.android.business.community.config

/**
 * The community switches read together from the store: the gray-release percent, the banners and
 * whether coin rewards are on.
 */
data class CommunitySwitch(
    val grayPercent: Int,
    val banners: String,
    val coinRewardEnabled: Boolean,
)
