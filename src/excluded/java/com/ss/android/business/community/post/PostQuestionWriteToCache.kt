/*
 * Hands saving the post image at the given path to CommunityCacheUtils.
 */
package com.ss.android.business.community.post

import com.ss.android.business.community.utils.CommunityCacheUtils

suspend fun writeToCacheAsync(path: String) =
    CommunityCacheUtils.savePostImage(path)
