/*
 * Maps a query corpus to a typed QuerySource, choosing the type from the corpus type value and the
 * fields that are present.
 */
package app.abtest

import com.welsato.h.model_question.proto.MODEL_QUESTION
import com.ss.android.service.idladdtionaldef.QuerySource

fun MODEL_QUESTION.QueryCorpus.toQuerySource(): QuerySource? {
    val sourceType = MODEL_QUESTION.QuerySourceType.findByValue(this.queryCorpusType)
    // Any source type not matched below, including null, yields null.
    return when (sourceType) {
        MODEL_QUESTION.QuerySourceType.QST_Reading -> {
            val pbReading = this.reading
            val bookId = pbReading?.bookId
            val bookName = pbReading?.bookName
            // Both the book id and the book name must be non-blank. For example, a reading payload
            // with a blank name still gives null.
            if (pbReading != null && !bookId.isNullOrBlank() && !bookName.isNullOrBlank()) {
                QuerySource.ReadingSource(pbReading, this)
            } else {
                null
            }
        }

        MODEL_QUESTION.QuerySourceType.QST_PointCard -> {
            val cards = this.knowledgePoints
            val wikiId = cards?.wikiId
            // A blank or absent wikiId picks PointCardSource, and otherwise WikiSource is used.
            // Both give null when knowledgePoints is null, because a null card list also makes
            // wikiId null.
            if (wikiId.isNullOrBlank()) {
                cards?.let {
                    QuerySource.PointCardSource(it, this)
                }
            } else {
                cards?.let {
                    QuerySource.WikiSource(it, this)
                }
            }
        }

        // The user resource and web page branches both give null when their payload is absent.
        MODEL_QUESTION.QuerySourceType.QST_UserResource -> {
            this.userResource?.let {
                QuerySource.UserResourceSource(it, this)
            }
        }

        MODEL_QUESTION.QuerySourceType.QST_WebPageResource -> {
            this.webPageResource?.let {
                QuerySource.WebPageSource(it, this)
            }
        }

        else -> null
    }
}
