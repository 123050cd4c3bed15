/*
 * Suspends while the first loaded photo search service runs question detection on the activity's
 * raw image.
 */
package com.ss.android.business.community.post

import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.ss.android.service.takephoto.IPhotoSearchService

internal suspend fun PostQuestionActivity.detectQuestion() :Any? =
    ClaymoreServiceLoader.loadFirst(IPhotoSearchService::class.java).processQuestionDetect(imageSource.rawTemplate)
