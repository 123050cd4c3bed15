package com.pribelor.business.ppl.query.view.stem

import app.query.result.FetchState
import com.pribelor.business.ppl.query.viewmodel.QueryResultViewModel
import com.pribelor.common.business.solve.QuestionSearchType
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.h.model_question.proto.MODEL_QUESTION
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The query page's state as the stem shows it: OCR texts per image, marked images, waiting states. */
@RunWith(RobolectricTestRunner::class)
class QuestionStemMapperTest {
    private val initial = QueryResultViewModel(null, false).uiState.value

    private fun ocr(text: String?) = MODEL_QUESTION.OcrTextInfo().apply { this.text = text }
    private fun image(uri: String) = Model_Common.Image().apply { this.uri = uri }

    @Test
    fun imagesShowWithTheirOcrTextsOnceTheOcrEventCame() {
        val infos = listOf("a", null).map { t -> MODEL_QUESTION.QuestionImageInfo().apply { image = image("img-$t"); ocrTextInfo = ocr(t) } }
        val stem = initial.questionStem.copy(questionMultiImageInfoList = infos, ocrTextInfo = ocr("single"), hasGotOcrInfoEvent = true)

        val state = initial.copy(questionStem = stem, questionSearchType = QuestionSearchType.MULTI_IMAGE).toStemState() as StemState.ImagesStemState.Normal

        // The multi-image list wins over the single OCR text, and images without text give none.
        assertEquals(listOf("a"), state.imageOcrs)
        assertEquals(listOf("img-a", "img-null"), state.images.map { it.serverImage?.tosKey })
        assertEquals(listOf("single"), initial.questionStem.copy(ocrTextInfo = ocr("single")).extractOcrTexts())
    }

    @Test
    fun withoutTheOcrEventTheStemWaitsOrFailsByPageState() {
        val marked = initial.questionStem.copy(curSolutionMarkedImgList = listOf(image("m1"), image("m2")))
        val loading = initial.copy(questionStem = marked, pageState = FetchState.Loading).toStemState()
        assertEquals(listOf("m1", "m2"), (loading as StemState.ImagesStemState.Error).images.map { it.serverImage?.tosKey })
        assertTrue(initial.copy(pageState = FetchState.Idle).toStemState() is StemState.ImagesStemState.WaitingOcrText)

        val text = initial.copy(questionSearchType = QuestionSearchType.TEXT)
        assertEquals(StemState.StemTextState.WaitingTextState, text.toStemState())
        assertEquals(StemState.StemTextState.Normal("x + 1 = 2"), text.copy(questionStem = text.questionStem.copy(questionText = "x + 1 = 2")).toStemState())
    }
}
