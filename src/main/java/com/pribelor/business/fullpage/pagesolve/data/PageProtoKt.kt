/*
 * Builds the proto Page, Question, Solution, Chunk and Image objects from PageMeta and
 * PageQuestionMeta. toPage fills ids and images and, when asked, passes each question through
 * toQuestion with the same PageMeta, which is what gives a question its area. String ids become
 * Long ids through toStableId, so one string yields the same number wherever it appears, while
 * questionIDStr and solutionIDStr keep the text.
 */
@file:JvmName("PageProtoKt")

package com.pribelor.business.fullpage.pagesolve.data

import com.welsato.h.model_comm.proto.Model_Common.Image
import com.welsato.h.model_question.proto.MODEL_QUESTION.Point
import com.welsato.h.model_question.proto.MODEL_QUESTION.Polygon
import com.welsato.h.model_question.proto.MODEL_QUESTION.QuestionArea
import com.welsato.h.pb_page.proto.PB_PAGE.Page
import com.welsato.h.question.proto.PB_QUESTION.Answer
import com.welsato.h.question.proto.PB_QUESTION.AnswerExt
import com.welsato.h.question.proto.PB_QUESTION.Question
import com.welsato.h.question.proto.PB_QUESTION.Solution
import com.welsato.h.solve_event.proto.SOLVE_EVENT.Chunk

/**
 * 将 [PageMeta] 映射为 [Page]。
 *
 * - pageId / pageImage：来自 PageMeta
 * - questions：[includeQuestions] 为 true 时按 PageMeta 中的题目逐一映射；
 *   [includeQuestions] 为 false 时留空
 */
internal fun PageMeta.toPage(includeQuestions: Boolean): Page = Page().also { page ->
    page.pageID = pageId.toStableId()
    // toImage builds a new Image on each call, so pageImage and processedPageImg are separate
    // objects with equal content.
    page.pageImage = toImage()
    page.processedPageImg = toImage()
    page.questions = if (includeQuestions) {
        // Questions get a null solution here, so each starts with solvingStatus 2 and no
        // solutions.
        questions.map { it.toQuestion(null, this@toPage) }.toMutableList()
    } else {
        mutableListOf()
    }
}

internal fun PageQuestionMeta.toQuestion(
    solution: Solution? = null,
    pageMeta: PageMeta? = null,
): Question = Question().also { q ->
    q.questionId = qid.toStableId()
    q.questionIDStr = qid
    q.questionStyle = 0
    q.ocrText = stemText
    q.questionArea = pageMeta?.let { page ->
        val pageImage = page.toImage()
        QuestionArea().apply {
            pageID = page.pageId.toStableId()
            pageImg = pageImage
            processedPageImg = pageImage
            // 区域坐标为相对值，按页面图片尺寸换算；尺寸无效时按 1 处理
            val pageWidth = page.pageImageWidth.takeIf { it > 0 } ?: 1
            val pageHeight = page.pageImageHeight.takeIf { it > 0 } ?: 1
            areaPosition = Polygon().apply {
                // Corners go top-left, top-right, bottom-right, bottom-left around the area
                // rectangle.
                points = listOf(
                    Point().apply {
                        x = (area.left * pageWidth).toString()
                        y = (area.top * pageHeight).toString()
                    },
                    Point().apply {
                        x = (area.right * pageWidth).toString()
                        y = (area.top * pageHeight).toString()
                    },
                    Point().apply {
                        x = (area.right * pageWidth).toString()
                        y = (area.bottom * pageHeight).toString()
                    },
                    Point().apply {
                        x = (area.left * pageWidth).toString()
                        y = (area.bottom * pageHeight).toString()
                    },
                )
            }
        }
    }
    q.solvingStatus = when {
        // Only a status of exactly 10000 maps to 1; a null solution or any other status maps to 2,
        // so a createSolution result with success false gives 2.
        solution?.solutionStatus == 10000 -> 1
        else -> 2
    }
    q.solutions = solution?.let { listOf(it) } ?: mutableListOf()
}

internal fun createSolution(
    qid: String,
    solutionId: String,
    answerText: String,
    success: Boolean,
): Solution = Solution().also { s ->
    s.solutionID = solutionId.toStableId()
    s.solutionIDStr = solutionId
    s.questionID = qid.toStableId()
    s.questionIDStr = qid
    s.solutionType = 6
    s.solutionResultType = 1
    // This is the value toQuestion checks, so success decides the question's solvingStatus.
    s.solutionStatus = if (success) 10000 else 0
    s.questionText = "Mock stem for $qid"
    s.answerExts = listOf(
        AnswerExt().apply {
            // The answer id comes from the solution id plus a suffix, so it is stable for a given
            // solution id.
            answerID = "${solutionId}_answer".toStableId()
            answer = Answer().apply {
                this.answerText = answerText
            }
        },
    )
}

internal fun createChunk(
    solutionId: String,
    content: String,
    isDone: Boolean,
): Chunk = Chunk().also {
    // The solution id stays as text here, unlike the Long ids that createSolution sets.
    it.solutionID = solutionId
    it.content = content
    it.isDone = isDone
    it.solverName = "mock_page_solve"
}

internal fun PageMeta.toImage(): Image = Image().apply {
    uri = pageImageUrl
    urlList = listOf(uri)
    width = pageImageWidth
    height = pageImageHeight
}

/**
 * 正整数字符串直接作为 ID；否则使用稳定字符串哈希生成正的 Long ID。
 */
internal fun String.toStableId(): Long {
    // Only positive numbers are taken as they are: "42" gives 42, while "0" or "-5" fall through
    // to hashing.
    val numeric = toLongOrNull()?.takeIf { it > 0L }
    if (numeric != null) {
        return numeric
    }
    var hash = 1125899906842597L
    forEach { char ->
        hash = 31 * hash + char.code.toLong()
    }
    // Multiplication wraps on overflow; clearing the sign bit makes the hash non-negative, and a
    // zero result becomes 1, so every returned id is at least 1.
    return (hash and Long.MAX_VALUE).takeIf { it > 0L } ?: 1L
}
