/*
 * Builds the full-page result header state for one question. It converts the question area proto
 * into a FullPageQuestionArea and reads the processed and raw server page images and the first
 * local image. These go to HeaderDisplayDataBuilder as FullPageHeaderProtocolData, and the
 * builder's header state is returned. A debug line records the chosen image source and a few input
 * facts.
 */
package com.pribelor.business.fullpage.query.view.fullpage

import com.welsato.h.model_question.proto.MODEL_QUESTION
import com.pribelor.business.fullpage.query.view.stem.buildInitImageList
import com.pribelor.business.fullpage.query.view.stem.toImageSpec
import com.pribelor.common.business.utility.tosimage.toTosImage
import logging.Logger
import app.event3.QuestionData

object FullPageResultHeaderProvider {

    @JvmStatic
    fun buildHeaderState(questionStem: QuestionData): FullPageResultHeaderState? {
        val questionAreaProto = questionStem.questionArea
        val questionAreaData = questionAreaProto?.toQuestionArea(
            fallbackQuestionId = questionStem.questionId
        )
        val processedPageImage = questionAreaProto?.processedPageImg?.toTosImage()
        val pageImage = questionAreaProto?.pageImg?.toTosImage()
        // True when either the processed or the raw server image has positive width and height; it
        // is only written to the debug log and is not passed to the builder.
        val hasServerPageImage = processedPageImage?.let { image ->
            image.imageWidth > 0 && image.imageHeight > 0
        } == true || pageImage?.let { image ->
            image.imageWidth > 0 && image.imageHeight > 0
        } == true
        val hasMarkedImage = questionStem.questionMarkedImgs?.isNotEmpty() == true
        // The first local init image converted to a spec, or null when that list is empty.
        val localPageImage = questionStem.buildInitImageList()
            .firstOrNull()
            ?.toImageSpec()
        // questionAreas holds at most one entry; an area without points gives an empty list and a
        // null selected id.
        val displayData = HeaderDisplayDataBuilder.createDisplayData(
            FullPageHeaderProtocolData(
                pageId = questionAreaProto?.pageID,
                processedPageImage = processedPageImage,
                pageImage = pageImage,
                localPageImage = localPageImage,
                questionAreas = listOfNotNull(questionAreaData),
                selectedQuestionId = questionAreaData?.questionId
            )
        )
        logDebug(
            "buildServerState source=${displayData?.imageSource}, " +
                "hasServerPageImage=${hasServerPageImage}, hasMarkedImage=$hasMarkedImage, " +
                "questionAreaPageId=${questionAreaProto?.pageID}, " +
                "areaPointCount=${questionAreaData?.areaPosition?.size ?: 0}"
        )
        // Null when the builder returns no display data, so the caller then gets null.
        val state = displayData?.headerState
        questionStem.copy(fullPageResultHeaderState = state)
        return state
    }

    @JvmStatic
    fun logDebug(message: String) {
        // On a VM whose name contains OpenJDK, logging is skipped entirely.
        if (System.getProperty("java.vm.name").orEmpty().contains("OpenJDK", ignoreCase = true)) {
            return
        }
        // runCatching keeps any exception thrown by Logger from reaching the caller.
        runCatching {
            Logger.d("FullPageResultHeader", message)
        }
    }

    @JvmStatic
    fun MODEL_QUESTION.QuestionArea.toQuestionArea(fallbackQuestionId: Long?): FullPageQuestionArea? {
        // Each proto point maps to one HeaderSourcePoint; a missing area position or point list
        // becomes an empty list.
        val points = areaPosition?.points
            ?.map { point -> HeaderSourcePoint(x = point.x, y = point.y) }
            .orEmpty()
        // An area with no points yields null, which the caller turns into an empty area list.
        if (points.isEmpty()) {
            return null
        }
        // The id falls back when no question id is given: fallback 42 gives "42", while null with
        // pageID 7 gives "question_area_7".
        return FullPageQuestionArea(
            questionId = fallbackQuestionId?.toString() ?: "question_area_$pageID",
            pageId = pageID,
            areaPosition = points,
            version = version
        )
    }
}
