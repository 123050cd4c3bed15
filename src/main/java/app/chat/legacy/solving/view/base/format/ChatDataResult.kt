package app.chat.legacy.solving.view.base.format

import app.chat.legacy.solving.view.base.item.BaseItem
import com.ss.android.service.model.TosImage
import com.welsato.h.model_question.proto.MODEL_QUESTION.Chart

/** The chat's rows in list order, with the key question (text, photo, charts, editor page) its OCR messages gave. */
class ChatDataResult(
    val items: List<BaseItem>,
    val keyQuestionText: String,
    val keyQuestionImage: TosImage?,
    val keyQuestionCharts: List<Chart>?,
    val keyQuestionEditorURL: String?
)
