/*
 * Loads the activity's post and comment ids through the given loader.
 */
package com.ss.android.business.community.detail

import shared.common.base.feature.flow.loader.ContentLoader

internal suspend fun CommunityAnswerDetailActivity2.loadContentSuspend(loader: ContentLoader) {
    loader.load(postId, commentId)
}
