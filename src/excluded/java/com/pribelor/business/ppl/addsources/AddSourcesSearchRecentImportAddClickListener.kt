/*
 * Forwards a tap on a recent-import row's add control to the item's add callback, passing the
 * captured corpus.
 */
package com.pribelor.business.ppl.addsources

import android.view.View
import com.welsato.h.model_question.proto.MODEL_QUESTION.QueryCorpus

internal class AddSourcesSearchRecentImportAddClickListener(
    private val model: AddSourcesSearchRecentImportContentItem,
    private val queryCorpus: QueryCorpus
) : (View) -> Unit {

    override fun invoke(it: View) {
        model.onSourceAddClickAction.invoke(queryCorpus)
    }

}
