/*
 * Pushes the question-stem images from a query result state into the inherited image component. It
 * skips that work when the stem has not changed since the last render.
 */
package com.pribelor.business.ppl.query.view.questionImage

import android.content.Context
import android.util.AttributeSet
import app.query.result.QueryResultState
import com.pribelor.common.business.solve.questionimage.QuestionStemImageComponent

class MultipleQuestionImageComponent(context: Context, attrs: AttributeSet?) :
    QuestionStemImageComponent(context, attrs, 0) {

    var lastUiState: QueryResultState? = null

    fun render(uiState: QueryResultState) {
        // The stem is compared with equals. On the first call lastUiState is null, so the images
        // are always set once. lastUiState is updated on every call, even when the stem is
        // unchanged.
        if (uiState.questionStem != lastUiState?.questionStem) {
            setImages(
                uiState.questionStem.localCreateImageList,
                uiState.questionStem.localHistoryImage,
            )
            setModelImages(
                uiState.questionStem.curSolutionMarkedImgList,
                uiState.questionStem.questionMultiImageInfoList,
                uiState.questionStem.questionCoverImage,
            )
        }
        lastUiState = uiState
    }
}
