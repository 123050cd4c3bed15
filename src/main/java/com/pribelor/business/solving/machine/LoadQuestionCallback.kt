/*
 * Takes the result of a question load and applies it to the shared MachineSolvingViewModel. A null
 * result is ignored. Otherwise the question's solutions are filtered, then ordered against the
 * order saved in viewModelEventHelper.originList. The result is written back into the question
 * before questionLiveData is posted. Subject fields, currentSolutionId and hasAiAnswerLiveData are
 * set along the way, and spark video lists are refreshed. The spark video detail request is sent
 * only while the model's sparkVideoRequested flag is still false.
 */
package com.pribelor.business.solving.machine

import com.pribelor.business.solving.machine.viewmodel.SolutionKey
import com.pribelor.business.solving.machine.viewmodel.isMockAgentSolution
import com.welsato.h.ei_spark_video.proto.PB_EI_SPARK_VIDEO
import com.welsato.h.question.proto.PB_QUESTION
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.common.utility.extension.updateValue
import com.ss.commonbusiness.context.track.exampleQuestionIds
import logging.AppLogger

/**
 * Implements the function type (Question?) -> Unit, so an instance can be passed wherever such a
 * callback is expected. It holds no state of its own and writes straight into the model it was
 * built with.
 */
internal class LoadQuestionCallback(
    private val model: MachineSolvingViewModel
) : (PB_QUESTION.Question?) -> Unit {
    override fun invoke(question: PB_QUESTION.Question?) {
        // A null result leaves every model field and LiveData as they were.
        if (question == null) {
            return
        }

        if (question.isExample) {
            exampleQuestionIds.add(question.questionId)
        }

        // Logs the solutions as received, so they can be compared with the log written after
        // filtering and sorting.
        question.solutions?.let { stlList ->
            if (stlList.isNotEmpty()) {
                stlList.forEachIndexed { index, solution ->
                    AppLogger.d("MachineSolvingViewModel", "origin solution #$index, solutionType: ${solution.solutionType}, solutionId: ${solution.solutionID}, solutionStatus: ${solution.statusFormat?.statusType}, answerId: ${solution.answerExts?.firstOrNull()?.answerID}")
                }
            }
        }

        var solutions = question.solutions?.filter {
            val isMockAgentSolution = it.isMockAgentSolution()
            // A solution counts as locked when its type is neither 6 nor 7 and its status type is
            // 7. Mock agent solutions are kept even when locked. Example: type 1 with status type
            // 7 is dropped, type 6 with status type 7 is kept. A null solutions list becomes an
            // empty list.
            val locked = it.solutionType != 6 && it.solutionType != 7 && it.statusFormat?.statusType == 7
            isMockAgentSolution || !locked
        } ?: emptyList()

        // With no solutions left, currentSolutionId keeps its previous value. Otherwise it takes
        // the id of the first non-type-3 solution, or -1 when every remaining solution is type 3.
        if (solutions.isNotEmpty()) {
            val newSolutionId =
                solutions.firstOrNull { it.solutionType != 3 }?.solutionID ?: -1L
            model.currentSolutionId = newSolutionId
        }

        // 按 originList 中记录的顺序排列答案
        with(model.viewModelEventHelper) {
            // A non-empty originList means an order was saved on an earlier load; an empty one
            // means this is the first load, handled in the else branch.
            if (originList.isNotEmpty()) {
                // 更新originList
                val updatedOriginList = originList.toMutableList()

                // Rewrites the saved keys for type 6 and type 7 with the ids those types carry
                // now, so the id match below still finds them. Only the first key of each type is
                // replaced, using the first solution of that type. A key stays unchanged when no
                // such solution is present.
                val mockOricalSolutionIndex = updatedOriginList.indexOfFirst { it.solutionType == 6 }
                if (mockOricalSolutionIndex != -1) {
                    val fixSolution = solutions.firstOrNull { it.solutionType == 6 }
                    if (fixSolution != null) {
                        updatedOriginList[mockOricalSolutionIndex] =
                            SolutionKey(6, fixSolution.solutionID.toString())
                    }
                }

                val mockAgentSolutionIndex = updatedOriginList.indexOfFirst { it.solutionType == 7 }
                if (mockAgentSolutionIndex != -1) {
                    val fixSolution = solutions.firstOrNull { it.solutionType == 7 }
                    if (fixSolution != null) {
                        updatedOriginList[mockAgentSolutionIndex] =
                            SolutionKey(7, fixSolution.solutionID.toString())
                    }
                }
                // originList is assigned before matching because both passes below read the
                // updated ids from it.
                originList = updatedOriginList

                // Example: saved ids [B, A] and incoming [A, C, B] give [B, A] from the sort pass,
                // then C from the second pass, so the final order is [B, A, C].
                val sortedAndFilteredSolutionList = mutableListOf<PB_QUESTION.Solution>()

                // 已在 originList 中的答案按其中的顺序排列
                solutions.filter { item ->
                    originList.map { it.solutionId }.let {
                        var hit = false
                        for (idStr in it) {
                            if (item.solutionID.toString() == idStr) {
                                hit = true
                                break
                            }
                        }
                        hit
                    }
                }.sortedBy {
                    // 找出当前他在 originList 中的index
                    val id = it.solutionID.toString()
                    // The default of 0 is never used here, since the filter above kept only ids
                    // found in originList. If originList holds an id twice, associate keeps its
                    // last index. sortedBy is stable, so ties keep their incoming order.
                    originList.withIndex().associate { (index, item) ->
                        item.solutionId to index
                    }[id] ?: 0
                }.also {
                    sortedAndFilteredSolutionList.addAll(it)
                }

                // Solutions unknown to originList keep their incoming relative order and are
                // placed after the known ones.
                solutions.filter {
                    val id = it.solutionID.toString()
                    val allId = originList.map { it.solutionId }.toSet()
                    val hit = allId.contains(id)
                    !hit
                }.also {
                    sortedAndFilteredSolutionList.addAll(it)
                }

                // 更新originList
                originList =
                    sortedAndFilteredSolutionList.map { SolutionKey(it.solutionType, it.solutionID.toString()) }

                // originList has just been rebuilt from this final order. Keys for solutions that
                // disappeared are dropped, and new ones are recorded for the next load.
                solutions = sortedAndFilteredSolutionList
            } else {
                // First load: the incoming order, after filtering, becomes the saved order.
                originList = solutions.map { SolutionKey(it.solutionType, it.solutionID.toString()) }
            }
        }

        if (solutions.isNotEmpty()) {
            solutions.forEachIndexed { index, solution ->
                AppLogger.d("MachineSolvingViewModel", "after filter & sort, solution #$index, solutionType: ${solution.solutionType}, solutionId: ${solution.solutionID}, answerId: ${solution.answerExts?.firstOrNull()?.answerID}")
            }
        }

        // Writing the list back means every observer of questionLiveData sees the filtered,
        // ordered solutions, not the ones received.
        question.solutions = solutions
        // True only when a type-7 solution survived the filter.
        model.hasAiAnswerLiveData.updateValue(question.solutions?.firstOrNull { it.solutionType == 7 } != null)

        val stemDesc = question.stemDesc
        // Missing stem data leaves an empty subject string and a sub-subject of 0.
        model.ocrSubject = stemDesc?.subject
            ?: ""
        model.tracker.ocrSubject = model.ocrSubject
        model.mainSubject = question.defaultMainSubject
        model.subSubject = stemDesc?.subSubject
            ?: 0

        // postValue delivers on the main thread later, so the fields above are all set before any
        // observer of questionLiveData runs.
        model.questionLiveData.postValue(question)

        // Runs only when the question reports matched spark videos. A null sparkVideos list keeps
        // whatever the model already holds.
        question.sparkVideoInfo?.takeIf {
            it.sparkVideoMatched
        }?.apply {
            sparkVideos?.let {
                model.sparkVideos.clear()
                model.sparkVideos.addAll(it)
            }

            // The flag is set before the async call, so a second load arriving before the response
            // sends no new request. The request's video ids are taken from model.sparkVideos as
            // they stand at this point.
            if (!model.sparkVideoRequested) {
                model.sparkVideoRequested = true
                Pb_I_Service.getSparkVideoDetailAsync(PB_EI_SPARK_VIDEO.GetSparkVideoDetailReq().apply {
                    questionId = model.questionId.toString()
                    sparkVideoId = model.sparkVideos.map {
                        it.sparkVideoId
                    }
                }, SparkVideoDetailCallback(model))
            }
        }
    }
}
