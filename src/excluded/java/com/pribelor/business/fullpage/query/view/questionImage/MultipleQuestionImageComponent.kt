/*
 * Pushes the question stem of each incoming query result into the inherited image display, and
 * remembers the last state so that an unchanged stem is not redrawn.
 */
package com.pribelor.business.fullpage.query.view.questionImage

import android.content.Context
import android.util.AttributeSet
import app.event3.QueryResultState
import com.pribelor.common.business.solve.questionimage.QuestionStemImageComponent

class MultipleQuestionImageComponent(context: Context, attrs: AttributeSet?) : QuestionStemImageComponent(context, attrs, 0) {
    private var currentUiState: QueryResultState? = null

    fun updateUiState(uiState: QueryResultState) {
        // 如果关联题干没有变化, 则不刷新 questionStem 部分
        if (uiState.questionStem != currentUiState?.questionStem) {
            uiState.questionStem.let {
                setImages(it.images, it.imageOcrs)
                setModelImages(it.modelImages, it.modelImageOcrs, it.modelImage)
            }
        }
        // The state is saved even when the stem is equal, so the next check compares against the
        // newest state. On the first call the saved stem is null, so the stem is always applied.
        currentUiState = uiState
    }
}
