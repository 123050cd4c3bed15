/*
 * An immutable snapshot of a question's stem: local or history images, the server image list and
 * cover, marked solution images, the text and OCR info. Every field has a default, so a stem can
 * be built from partial data. hasGotOcrInfoEvent is a flag kept separate from ocrTextInfo, which
 * can stay null.
 */
package app.query.result

import com.pribelor.common.business.utility.tosimage.TosImage
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.h.model_question.proto.MODEL_QUESTION
import com.ss.android.service.ppl.LocalImageData

data class QuestionStem(
    val localCreateImageList: List<LocalImageData>? = null,
    val localHistoryImage: List<TosImage>? = null,
    val questionId: Long? = null,
    val questionMultiImageInfoList: List<MODEL_QUESTION.QuestionImageInfo>? = null,
    val questionCoverImage: Model_Common.Image? = null,
    val curSolutionMarkedImgList: List<Model_Common.Image>? = null,
    val questionText: String = "",
    val ocrTextInfo: MODEL_QUESTION.OcrTextInfo? = null,
    val hasGotOcrInfoEvent: Boolean = false
)
