/*
 * Declares photo search setup, model status, asynchronous inflation of the take-photo and crop
 * views, and suspending question detection.
 */
package com.ss.android.service.takephoto

import android.content.Context

interface IPhotoSearchService {

    fun init()

    fun getModelStatus(context: Context?): String

    fun asyncInflateTakePhoto()

    fun asyncInflatePhotoCrop()

    fun refreshRemindBubble()

    suspend fun processQuestionDetect(imagePath: String?): QuestionDetectResult

}
