/*
 * Turns each repository question into wiki card rows and writes them, with an updated
 * recommendQuestionData, into vm.uiState, which ObserveBaseSecondCollector mirrors into stateFlow.
 * A wiki with a key point gives the flattened tree, a divider and a bottom button; otherwise the
 * list is empty.
 */
package com.pribelor.business.ppl.liberalarts.copilot.uilayer.viewmodel

import com.app.business.ppl.liberalarts.copilot.uilayer.model.CopilotDialogUiState
import com.app.business.ppl.liberalarts.copilot.uilayer.model.WikiCardUiEvent
import com.app.business.ppl.liberalarts.copilot.uilayer.viewmodel.LiberalArtsCopilotViewModel
import com.base.android.common.util.flattenWikiTree
import com.base.android.common.util.toWikiCardItem
import com.base.android.framework.ui.util.ResUtils
import com.base.android.ui.wikicard.model.WikiCardExtraItem
import com.base.android.ui.wikicard.model.WikiCardUIData
import com.edu.keypoint.wiki.card.tree.builder.buildWikiTree
import com.renvenia.android.h.intelligence.R
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.android.ui_standard.wikicard.assemble.AssembleWikiCardUIDataUseCase
import java.util.ArrayList
import kotlinx.coroutines.flow.FlowCollector

class ObserveRepoCollector(private val vm: LiberalArtsCopilotViewModel) : FlowCollector<PB_QUESTION.Question?> {
    override suspend fun emit(value: PB_QUESTION.Question?) {
        val question = value
        while (true) {
            val current = vm.uiState.value
            val wiki = question?.questionExtraInfo?.wiki
            // A null question, null wiki or null key point each give an empty card.
            val data: WikiCardUIData = if (wiki == null) {
                WikiCardUIData(emptyList())
            } else {
                val topPath = wiki.keyPoint?.let { buildWikiTree(it, 0, wiki) }
                if (topPath != null) {
                    val buttonName = ResUtils.getString(R.string.liberal_arts_wiki_check_all_contents)
                    // treeDepth falls back to 1 when the key point has no level.
                    val action = WikiCardUiEvent.WikiShow(
                        wikiId = wiki.wikiId.toString(),
                        levels = null,
                        treeDepth = wiki.keyPoint?.level ?: 1,
                        actionSource = AssembleWikiCardUIDataUseCase.ActionSource.BOTTOM,
                    )
                    // tree items first, then a divider and the bottom button
                    val items = ArrayList<Any>()
                    // Example: a tree flattening to three rows gives five items, with the divider
                    // and button last.
                    flattenWikiTree(topPath, items, 0, 0)
                    items.add(toWikiCardItem(WikiCardExtraItem.Divider))
                    items.add(toWikiCardItem(WikiCardExtraItem.BottomButton(buttonName, action)))
                    WikiCardUIData(items)
                } else {
                    WikiCardUIData(emptyList())
                }
            }
            // Built on the uiState read at the top of the loop; if another writer changed it
            // meanwhile the set fails and the card is built again. The first argument to
            // recommendQuestionData's copy is true only when the card has no rows.
            val cas = vm.uiState.compareAndSet(
                current, CopilotDialogUiState(
                    data,
                    current.recommendQuestionData.copy(data.items.isEmpty())
                )
            )
            if (cas) {
                break
            }
        }
    }
}
