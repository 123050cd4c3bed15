/*
 * Adapts a View click into a call of the item's onSourceItemClickAction with the corpus fixed at
 * construction; the clicked view is unused.
 */
package com.pribelor.business.fullpage.addsources

import android.view.View
import com.welsato.h.model_question.proto.MODEL_QUESTION.QueryCorpus

internal class AddSourcesSearchContentItemClickAction(
    private val model: AddSourcesSearchContentItem,
    private val queryCorpus: QueryCorpus,
) : (View) -> Unit {

    override fun invoke(view: View) {
        model.onSourceItemClickAction.invoke(queryCorpus)
    }
}
