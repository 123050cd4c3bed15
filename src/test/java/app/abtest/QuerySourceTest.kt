package app.abtest

import com.ss.android.service.idladdtionaldef.QuerySource
import com.welsato.h.model_question.proto.MODEL_QUESTION
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Which source a query corpus from the server turns into, and when it turns into none. */
class QuerySourceTest {

    private fun corpus(type: MODEL_QUESTION.QuerySourceType) =
        MODEL_QUESTION.QueryCorpus().apply { queryCorpusType = type.value }

    @Test
    fun readingNeedsBothBookIdAndName() {
        val complete = corpus(MODEL_QUESTION.QuerySourceType.QST_Reading).apply {
            reading = MODEL_QUESTION.CorpusReading().apply { bookId = "b1"; bookName = "Walden" }
        }
        assertTrue(complete.toQuerySource() is QuerySource.ReadingSource)

        val noName = corpus(MODEL_QUESTION.QuerySourceType.QST_Reading).apply {
            reading = MODEL_QUESTION.CorpusReading().apply { bookId = "b1"; bookName = " " }
        }
        assertNull(noName.toQuerySource())
    }

    @Test
    fun pointCardWithWikiIdIsAWikiSource() {
        val wiki = corpus(MODEL_QUESTION.QuerySourceType.QST_PointCard).apply {
            knowledgePoints = MODEL_QUESTION.CorpusKnowledgeCard().apply { wikiId = "w7" }
        }
        assertTrue(wiki.toQuerySource() is QuerySource.WikiSource)

        val card = corpus(MODEL_QUESTION.QuerySourceType.QST_PointCard).apply {
            knowledgePoints = MODEL_QUESTION.CorpusKnowledgeCard()
        }
        assertTrue(card.toQuerySource() is QuerySource.PointCardSource)
        assertNull(corpus(MODEL_QUESTION.QuerySourceType.QST_Unknown).toQuerySource())
    }
}
