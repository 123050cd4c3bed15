package com.pribelor.business.concurrent_solving.model

import app.cyrotor.action.OtherModelsUiState
import app.cyrotor.action.ProAnswerImage
import app.cyrotor.action.ProAnswerPreview
import app.cyrotor.action.ProListUiState
import app.cyrotor.action.ProModelCardUiState
import cyrotor.resetPendingProCards
import com.pribelor.business.concurrent_solving.contract.CyroTorProCardStatus
import com.welsato.h.question.proto.PB_QUESTION.Question
import com.welsato.h.question.proto.PB_QUESTION.Solution

/**
 * Builds and updates [ProListUiState] card lists.
 */
internal object CyroTorCardFactory {

    /**
     * Build a [ProListUiState] from scratch given the current question state.
     *
     * Models that already have a successful solution get a SUCCESS card. Of the rest:
     * - **Deferred** ([deferAllModels] = true): all go to the other-models list.
     * - **Immediate**: collapsed models go to the other-models list; others become PENDING cards.
     */
    fun buildCardState(
        activeModels: List<CyroTorProModelConfig2>,
        historicalModels: List<CyroTorProModelConfig2>,
        question: Question?,
        deferAllModels: Boolean,
    ): ProListUiState {
        val successfulSolutions = question?.solutions.orEmpty()
            .filter {
                // Only solutions with this status, a solution id text and answer content count as
                // successful; any other solution leaves its model pending or in other-models.
                it.solutionStatus == 10000 &&
                    getSolutionIdText(it) != null &&
                    CyroTorCompatHelper.hasAnswerContent(it)
            }

        // Solutions with a missing or blank model key are dropped. If two solutions share a key,
        // toMap keeps the later one.
        val successfulSolutionsByModelKey = successfulSolutions
            .mapNotNull { solution ->
                val modelKey = solution.userSolutionSetting?.solveModelKey?.takeIf { key -> key.isNotBlank() }
                    ?: return@mapNotNull null
                modelKey to solution
            }
            .toMap()

        // A historical model that is also active is skipped, so it gets only one card. A
        // historical model gets a column only when it already has a successful solution.
        val historicalColumns = historicalModels
            .filter { it.modelKey !in activeModels.map { c -> c.modelKey }.toSet() }
            .filter { it.modelKey in successfulSolutionsByModelKey.keys }

        val accordionModels = mutableListOf<CyroTorProModelConfig2>()
        val cards = mutableListOf<ProModelCardUiState>()

        // Historical columns come before active models, so a fresh build lists them first.
        for (model in historicalColumns + activeModels) {
            val solution = successfulSolutionsByModelKey[model.modelKey]
            when {
                // A successful solution always wins, even for collapsed models or when all models
                // are deferred.
                solution != null -> cards += createCard(solution = solution, model = model, localRequestId = null)
                model.collapsed || deferAllModels -> accordionModels += model
                else -> cards += ProModelCardUiState(
                    model = model,
                    status = CyroTorProCardStatus.PENDING,
                )
            }
        }

        // With no accordion models there is no other-models section at all.
        val otherModelsState = if (accordionModels.isNotEmpty()) {
            OtherModelsUiState(
                models = accordionModels,
                isWaitingForInitialPriorityModels = !deferAllModels,
                isExpanded = false,
                isLoading = false,
            )
        } else {
            null
        }

        return resetPendingProCards(
            state = ProListUiState(
                activeModels = activeModels,
                historicalModels = historicalModels,
                cards = cards,
                otherModels = otherModelsState,
                isPendingReset = false,
                presentation = null,
                deferAllModels = deferAllModels,
            )
        )
    }

    /**
     * Rebuild [current] from new question data, keeping the existing card order,
     * the other-models state and the local request ids of existing cards.
     */
    fun updateCardState(
        current: ProListUiState,
        question: Question?,
    ): ProListUiState {
        val built = buildCardState(
            activeModels = current.activeModels,
            historicalModels = current.historicalModels,
            question = question,
            deferAllModels = current.deferAllModels,
        )

        val currentCardsByModelKey = current.cards.associateBy { it.model.modelKey }

        // buildCardState() doesn't return cards for other-models. While the accordion is
        // expanded they live in current.cards, so they are re-added here and aren't wiped.
        val otherModelsState = built.otherModels?.let { newState ->
            newState.copy(
                isWaitingForInitialPriorityModels =
                    current.otherModels?.isWaitingForInitialPriorityModels ?: newState.isWaitingForInitialPriorityModels,
                isExpanded = current.otherModels?.isExpanded == true,
                isLoading = current.otherModels?.isLoading == true,
            )
        }

        var mergedCards = buildList {
            addAll(built.cards)
            // Keep other-model cards, reusing existing ones where present
            if (otherModelsState?.isExpanded == true) {
                for (model in otherModelsState.models) {
                    val existing = currentCardsByModelKey[model.modelKey]
                    add(existing?.copy(model = model)
                        ?: ProModelCardUiState(model = model, status = CyroTorProCardStatus.WAITING_NORMAL))
                }
            }
        }

        // Deduplicate cards by modelKey.
        mergedCards = mergedCards.distinctBy { it.model.modelKey }

        // Use current.cards ordering: for existing cards, take the updated version from
        // mergedCards; for new cards, append at end in mergedCards order.
        val mergedByKey = mergedCards.associateBy { it.model.modelKey }
        // distinctBy keeps the first card per key, and built cards were added first, so they win
        // over other-model cards.
        val reorderedCards = mutableListOf<ProModelCardUiState>()
        // Keys missing from mergedCards are dropped. Example: current [A, B, D] and merged [C, B,
        // A] give [A, B, C].
        for (card in current.cards) {
            mergedByKey[card.model.modelKey]?.let { reorderedCards += it }
        }
        // Add any new cards that weren't in current.cards
        for (card in mergedCards) {
            if (card.model.modelKey !in currentCardsByModelKey) {
                reorderedCards += card
            }
        }
        mergedCards = reorderedCards

        val finalCards = mergedCards.map { card ->
            val existing = currentCardsByModelKey[card.model.modelKey]
            when {
                existing != null -> {
                    // A SUCCESS card takes the new content but keeps the earlier localRequestId.
                    // Otherwise the existing card is kept whole, with only the model config
                    // refreshed. A card that already showed an answer therefore keeps it when the
                    // solution disappears.
                    if (card.status == CyroTorProCardStatus.SUCCESS) {
                        card.copy(
                            localRequestId = existing.localRequestId,
                        )
                    } else {
                        existing.copy(
                            model = card.model,
                        )
                    }
                }
                else -> card
            }
        }

        return resetPendingProCards(
            state = built.copy(
                cards = finalCards,
                otherModels = otherModelsState,
                isPendingReset = false,
                presentation = null,
            )
        )
    }

    /**
     * Build a SUCCESS [ProModelCardUiState] directly from a [Solution]. The server solution id
     * is the solution's string id, or its numeric id when that is positive.
     */
    fun createCard(
        solution: Solution,
        model: CyroTorProModelConfig2,
        localRequestId: String?,
    ): ProModelCardUiState {
        val status = CyroTorProCardStatus.SUCCESS
        // A blank string id falls back to the numeric id. Zero or a negative number gives null.
        // Example: "" and 42 give "42".
        val solutionId = solution.solutionIDStr?.ifBlank { null }
            ?: solution.solutionID.takeIf { it > 0L }?.toString()

        val firstAnswer = solution.answerExts?.firstOrNull()?.answer
        val parsedAnswerText = firstAnswer?.parsedAnswerText.orEmpty()
        val parsedExplanationText = firstAnswer?.parsedExplanationText.orEmpty()
        // The raw answer text is used only when both parsed texts are blank, so it never mixes
        // with parsed content.
        val fallbackText = if (parsedAnswerText.isBlank() && parsedExplanationText.isBlank()) {
            firstAnswer?.answerText.orEmpty()
        } else {
            ""
        }

        val attachmentImage = CyroTorCompatHelper.getFirstAttachmentImage(solution)
        val answerPreview = ProAnswerPreview(
            answerText = parsedAnswerText.ifBlank { fallbackText },
            explanationText = parsedExplanationText,
            answerImage = attachmentImage?.let {
                ProAnswerImage(
                    tosKey = it.uri.orEmpty(),
                    width = it.width,
                    height = it.height,
                    domainList = it.urlList.orEmpty().toList(),
                    templates = it.templates.orEmpty().toMap(),
                )
            }
        )

        return ProModelCardUiState(
            model = model,
            status = status,
            localRequestId = localRequestId,
            serverSolutionId = solutionId,
            answerPreview = answerPreview,
        )
    }
}
