/*
 * Holds which model is current, the stage each model has reached and the reason each model got its
 * solution, as an immutable value whose changes return copies. withStage replaces one model's
 * stage and keeps the current model. update also makes the given model current and may record a
 * reason. currentStage and currentSolutionReason read the entries of the current model, and
 * hasLoadingStage scans every model except CrowdKey. A null model makes both update methods return
 * the same instance unchanged.
 */
package com.pribelor.business.fullpage.query.uilayer.contract

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.welsato.h.question.proto.PB_QUESTION
import java.lang.reflect.Type

/**
 * Model Status Data
 *
 * @property allModelStage record the stage of each model
 * */
internal data class ModelStageState(
    val curModel: UIState.Normal.ModelType?,
    private val allModelStage: Map<UIState.Normal.ModelType, ModelStage>,
    private val allModelGetSolutionReason: Map<UIState.Normal.ModelType, SolutionReason>,
) {
    /**
     * Stages compare by type, and FinishStage and NormalLoadingStage also compare by fromHistory,
     * so extraMsg only labels the toString output.
     */
    internal sealed interface ModelStage {
        data class FinishStage(
            val fromHistory: Boolean,
            val extraMsg: String,
        ) : ModelStage {
            override fun toString(): String {
                return "Finish [fromHistory: $fromHistory] for $extraMsg"
            }

            // Only fromHistory takes part in equality
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is FinishStage) return false
                return fromHistory == other.fromHistory
            }

            override fun hashCode(): Int {
                return if (fromHistory) 1 else 0
            }
        }
        sealed interface LoadingStage : ModelStage {
            data class NormalLoadingStage(
                val fromHistory: Boolean,
                val extraMsg: String,
            ) : LoadingStage {
                override fun toString(): String {
                    return "NormalLoading($fromHistory) for $extraMsg"
                }

                // Only fromHistory takes part in equality
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is NormalLoadingStage) return false
                    return fromHistory == other.fromHistory
                }

                override fun hashCode(): Int {
                    return if (fromHistory) 1 else 0
                }
            }

            object PlainLoadingStage : LoadingStage
        }
        sealed interface PendingStage : ModelStage {
            /**
             * Default stage of a model that has no recorded stage yet.
             * */
            object PendingFirstStage : PendingStage

            object PendingSecondStage : PendingStage
        }

        object ErrorStage : ModelStage {
            override fun toString(): String {
                return "Error"
            }
        }

        // FOR Serialize Only
        class FinishSerializer : JsonSerializer<FinishStage> {
            override fun serialize(
                src: FinishStage?,
                typeOfSrc: Type,
                context: JsonSerializationContext,
            ): JsonElement {
                // A null source still yields this text, with both values rendered as null rather
                // than as a JSON null.
                return JsonPrimitive("Finish [fromHistory: ${src?.fromHistory}] for ${src?.extraMsg}")
            }
        }
    }

    internal sealed interface SolutionReason {
        object NoSolutionReason : SolutionReason

        /***
         * Selected from check_answer
         */
        data class SelectFromCheckAnswer(
            val fromModelKey: PB_QUESTION.SolveModel?,
            val fromSolutionId: String?,
        ) : SolutionReason
    }

    /**
     * Use for update `ModelStage` of the given `ModelType`, keeping the current model
     * */
    fun withStage(model: UIState.Normal.ModelType?, newStageState: ModelStage): ModelStageState {
        model ?: return this
        val modelStates = allModelStage
        val curModelState = modelStates[model]
        // Because FinishStage and NormalLoadingStage ignore extraMsg in equality, replacing
        // Finish(false, "a") with Finish(false, "b") returns this, and the new message is dropped.
        return if (curModelState == newStageState) this else {
            val newStages = modelStates.toMutableMap().apply {
                this[model] = newStageState
            }
            copy(curModel = this.curModel, allModelStage = newStages)
        }
    }

    /**
     * Use for update any `ModelType` and make it the current model
     * */
    fun update(
        model: UIState.Normal.ModelType?,
        stage: ModelStage? = null,
        reason: SolutionReason? = SolutionReason.NoSolutionReason,
    ): ModelStageState {
        model ?: return this
        val modelStates = allModelStage
        // A model seen for the first time starts at PendingFirstStage when no stage is passed.
        val curModelState = modelStates[model] ?: ModelStage.PendingStage.PendingFirstStage

        val newStages = modelStates.toMutableMap().apply {
            this[model] = stage ?: curModelState
        }
        var newReasonRecord = allModelGetSolutionReason
        // Passing null keeps the model's earlier reason, while omitting the argument overwrites it
        // with NoSolutionReason.
        if (reason != null) {
            newReasonRecord = newReasonRecord.toMutableMap().apply {
                this[model] = reason
            }
        }

        return copy(
            curModel = model,
            allModelStage = newStages,
            allModelGetSolutionReason = newReasonRecord,
        )
    }

    fun currentSolutionReason(): SolutionReason? {
        // Null both when no model is current and when the current model has no recorded reason.
        return curModel?.let { allModelGetSolutionReason[it] }
    }

    fun currentStage(): ModelStage? {
        // Returns null for a current model with no entry, and does not fall back to
        // PendingFirstStage as update does.
        return curModel?.let { allModelStage[it] }
    }

    fun hasLoadingStage(): Boolean {
        return allModelStage
            .filterKeys {
                // CrowdKey is left out, so a loading CrowdKey alone gives false, while any other
                // model in NormalLoadingStage or PlainLoadingStage gives true.
                it != UIState.Normal.ModelType.CrowdKey
            }.any { it.value is ModelStage.LoadingStage }
    }
}
