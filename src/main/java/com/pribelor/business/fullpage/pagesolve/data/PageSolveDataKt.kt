/*
 * Converts page-solve protobuf messages (pages, questions, solutions, stream events and errors)
 * into the PageMeta, PageQuestionMeta and PageSolveError models. Page conversion runs every
 * question through toQuestionModel with a 1-based index and chooses the page image with
 * isValidImage and imageUrl. The event helpers check a fixed order of event slots and return the
 * first non-empty value, so that order decides the winner when several slots are set. The error
 * converters share buildError, where values in BaseResp take precedence over the caller's
 * defaults.
 */
package com.pribelor.business.fullpage.pagesolve.data

import com.pribelor.common.business.utility.tosimage.toTosImage
import com.welsato.h.comm_base.proto.PB_Base.BaseResp
import com.welsato.h.model_comm.proto.Model_Common.Image
import com.welsato.h.model_question.proto.MODEL_QUESTION.QuestionFailInfo
import com.welsato.h.pb_page.proto.PB_PAGE.Page
import com.welsato.h.question.proto.PB_QUESTION.Question
import com.welsato.h.question.proto.PB_QUESTION.Solution
import com.welsato.h.solve_event.proto.SOLVE_EVENT.Chunk
import com.welsato.h.solve_event.proto.SOLVE_EVENT.EventError
import com.welsato.h.solve_event.proto.SOLVE_EVENT.EventPageQuestionError
import com.welsato.h.solve_event.proto.SOLVE_EVENT.SolveEvent

/** 解析 [Page] 为 [PageMeta]（含按 index 生成的占位 rect 与 2D 图）。 */
fun Page.toPageModel(): PageMeta {
  val pid = this.pageID.idToString()
  val questions = this.questions.orEmpty()
  // Indices start at 1, so the first question gets placeholder top 0 when it has no polygon.
  val questionModels = questions.mapIndexed { index, q -> q.toQuestionModel(index = index + 1) }

  // The processed image wins only when it is valid (non-blank uri and positive width and height);
  // otherwise the original image is used if it is valid.
  val processed = this.processedPageImg?.takeIf { it.isValidImage() }
  val pageImageBase = processed ?: this.pageImage?.takeIf { it.isValidImage() }
  // The URL falls back to the raw images even when they failed validation, so a URL can exist
  // while pageImage is null and both sizes are 0.
  val pageImage = pageImageBase.imageUrl().ifBlank { this.processedPageImg.imageUrl() }
    .ifBlank { this.pageImage.imageUrl() }
  val pageImage2D = pageImageBase?.toTosImage()
  val pageWidth = (pageImageBase?.width ?: 0)
  val pageHeight = (pageImageBase?.height ?: 0)

  return PageMeta(
    pageId = pid,
    pageImageUrl = pageImage,
    pageImage = pageImage2D,
    pageImageWidth = pageWidth,
    pageImageHeight = pageHeight,
    questions = questionModels,
  )
}

/** 把 [Question] 转为列表卡 [PageQuestionMeta]。 */
fun Question.toQuestionModel(index: Int): PageQuestionMeta {
  val qid = this.questionIdOf()
  val rawPoints = questionArea?.areaPosition?.points.orEmpty()
  val rect = if (rawPoints.isEmpty()) {
    // 没有几何坐标时按 index 生成占位位置。
    val top = ((index - 1) * 0.26f).coerceAtMost(0.78f)
    QuestionArea(
      0.08f,
      top,
      0.92f,
      (top + 0.18f).coerceAtMost(0.96f),
    )
  } else {
    // The polygon becomes its bounding box (min x, min y, max x, max y). The list is non-empty
    // here, so the 0 and 1 fallbacks are never reached.
    val xs = rawPoints.map { it.x.toFloat() }
    val ys = rawPoints.map { it.y.toFloat() }
    QuestionArea(
      xs.minOrNull() ?: 0f,
      ys.minOrNull() ?: 0f,
      xs.maxOrNull() ?: 1f,
      ys.maxOrNull() ?: 1f,
    )
  }
  // Blank or missing OCR text becomes "Question N", for example "Question 2" for index 2.
  val text = ocrText?.takeIf { it.isNotBlank() } ?: "Question $index"
  return PageQuestionMeta(
    qid = qid,
    index = index,
    area = rect,
    stemText = text,
    hasQuestionPolygon = rawPoints.isNotEmpty(),
  )
}

/**
 * 把 page_solve 阶段的 [EventError] 转为 [PageSolveError]。
 */
fun EventError?.toSolveError(): PageSolveError = buildError(
  resp = this?.baseResp,
  code = -3001,
  fallbackMessage = "page_solve error",
  qid = null,
  canRetry = this?.retryType == 1,
)

/**
 * 把按题 [EventPageQuestionError] 转为 [PageSolveError]。
 */
fun EventPageQuestionError?.toPageQuestionError(
  code: Int = -3002,
  fallbackMessage: String = "page question error",
  qid: String? = null,
): PageSolveError = buildError(
  resp = this?.baseResp,
  code = code,
  fallbackMessage = fallbackMessage,
  qid = qid,
  canRetry = this?.retryType == 1,
)

/**
 * 把 [QuestionFailInfo] 转为 [PageSolveError]；返回 null 说明无失败。
 */
fun QuestionFailInfo?.toFailInfoError(
  fallbackMessage: String = "page fail info error",
  qid: String? = null,
): PageSolveError? {
  val info = this ?: return null
  // A null or zero errorCode means there was no failure and returns null. A non-zero Long is
  // narrowed with toInt, which keeps only its low 32 bits.
  val code = (info.errorCode ?: return null).takeIf { it != 0L }?.toInt() ?: return null
  return PageSolveError(
    code = code,
    message = info.errorMsg?.takeIf { it.isNotBlank() } ?: fallbackMessage,
    qid = qid,
    canRetry = info.retryType == 1,
  )
}

/** 是否是有效图（有 uri 且宽高 > 0）。 */
fun Image?.isValidImage(): Boolean =
  !this?.uri.isNullOrBlank() && ((this?.width ?: 0) > 0 && (this?.height ?: 0) > 0)

/** 依次从 [SolveEvent] 的各事件中取出首个非空 [Chunk]。 */
fun SolveEvent.findChunk(): Chunk? =
  gauthAI?.chunk
    ?: gauthAIPro?.chunk
    ?: gauthAIMultiSubQuestionAnswer?.chunk
    ?: customModel?.chunk
    ?: analysis?.chunk
    ?: proQueryResult?.chunk

/** long id 转字符串：>0 取 toString，否则空串。 */
fun Long.idToString(): String = if (this > 0L) this.toString() else ""

/** [Image] 优先取非空白的 uri，回退 urlList 中首个非空白地址，否则空串。 */
fun Image?.imageUrl(): String {
  val img = this ?: return ""
  if (img.uri.orEmpty().isNotBlank()) return img.uri.orEmpty()
  // A non-blank uri beats urlList. Blank list entries are skipped, and "" is returned when nothing
  // is usable.
  return img.urlList.orEmpty().firstOrNull { it.isNotBlank() } ?: ""
}

/**
 * [Question] 的 id：优先 [Question.questionIDStr]，回退 [Question.questionId]（>0）；都没有则空串。
 */
fun Question?.questionIdOf(): String {
  val q = this ?: return ""
  // The string id wins when it is non-blank. The numeric id is used only when it is positive, so 0
  // yields "".
  return q.questionIDStr?.takeIf { it.isNotBlank() } ?: q.questionId.takeIf { it > 0 }?.toString() ?: ""
}

/** [Solution] 的 questionID 解码：优先 [Solution.questionIDStr] 回退 [Solution.questionID]。 */
fun Solution?.solutionQuestionId(): String {
  val s = this ?: return ""
  return s.questionIDStr?.takeIf { it.isNotBlank() } ?: s.questionID.takeIf { it > 0 }?.toString() ?: ""
}

/** 依次从 [SolveEvent] 的各事件中取出首个非空白的 questionID，都没有则空串。 */
fun SolveEvent.questionIdOfEvent(): String {
  // Unlike findChunk and findSolution, this also checks keyPoint and solutionSelect, and
  // solutionSelect supplies its field named question.
  return gauthAI?.questionID?.takeIf { it.isNotBlank() }
    ?: gauthAIPro?.questionID?.takeIf { it.isNotBlank() }
    ?: gauthAIMultiSubQuestionAnswer?.questionID?.takeIf { it.isNotBlank() }
    ?: customModel?.questionID?.takeIf { it.isNotBlank() }
    ?: analysis?.questionID?.takeIf { it.isNotBlank() }
    ?: keyPoint?.questionID?.takeIf { it.isNotBlank() }
    ?: solutionSelect?.question?.takeIf { it.isNotBlank() }
    ?: proQueryResult?.questionID?.takeIf { it.isNotBlank() }
    ?: ""
}

/** 依次从 [SolveEvent] 的各事件中取出首个非空 [Solution]。 */
fun SolveEvent.findSolution(): Solution? =
  gauthAI?.solution
    ?: gauthAIPro?.solution
    ?: gauthAIMultiSubQuestionAnswer?.solution
    ?: customModel?.solution
    ?: proQueryResult?.solution

/** [Solution] 上 solutionID 解码：优先 solutionIDStr 回退 solutionID。 */
fun Solution?.solutionIdOf(): String {
  val s = this ?: return ""
  return s.solutionIDStr?.takeIf { it.isNotBlank() } ?: s.solutionID.takeIf { it > 0 }?.toString() ?: ""
}

/** [Chunk] 上携带的 solutionID。 */
fun Chunk?.chunkSolutionId(): String = (this?.solutionID ?: "").takeIf { it.isNotBlank() } ?: ""

/**
 * Callers pass canRetry already derived from retryType == 1. For example, a null resp yields the
 * caller's code, such as -3001, together with fallbackMessage.
 */
fun buildError(
  resp: BaseResp?,
  code: Int,
  fallbackMessage: String,
  qid: String?,
  canRetry: Boolean,
): PageSolveError {
  val err = resp?.error
  // An error code is taken as-is whenever resp.error exists, even 0, while statusCode is used only
  // when non-zero.
  val finalCode = err?.code ?: resp?.statusCode?.takeIf { it != 0 } ?: code
  // The message is chosen in this order: a non-blank error message, then a non-blank
  // statusMessage, then fallbackMessage.
  val message = err?.eMessage?.takeIf { it.isNotBlank() }
    ?: resp?.statusMessage?.takeIf { it.isNotBlank() }
    ?: fallbackMessage
  return PageSolveError(code = finalCode, message = message, qid = qid, canRetry = canRetry)
}
