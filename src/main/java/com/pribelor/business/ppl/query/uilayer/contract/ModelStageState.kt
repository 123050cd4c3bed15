/*
 * Immutable snapshot of each model's loading stage and the reason it got its solution, plus the
 * currently selected model. The with* methods return copies built from fresh mutable maps, so a
 * snapshot's own maps are never changed. Stage equality ignores extraMsg, so withStage treats
 * stages that differ only in that text as unchanged. hasLoading scans every stage except
 * NoModelSelection.
 */
package com.pribelor.business.ppl.query.uilayer.contract

import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState.Normal.ModelKeyState
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.welsato.h.question.proto.PB_QUESTION
import java.lang.reflect.Type

data class ModelStageState(
    val curModel: ModelKeyState?,
    val allModelStage: Map<ModelKeyState, ModelStage>,
    val allModelGetSolutionReason: Map<ModelKeyState, SolutionReason>,
) {
    /*判断的时候需要注意空指针的风险*/
    sealed interface SolutionReason {
        /**
         * Default reason that withStageAndReason records when the caller passes no reason.
         */
        object NoSolutionReason : SolutionReason

        /**
         * Both fields are nullable, so a selected answer can carry no source model or solution id.
         */
        data class SelectFromCheckAnswer(val fromModelKey: PB_QUESTION.SolveModel?, val fromSolutionId: String?) :
            SolutionReason
    }

    /**
     * Returns null when no model is selected or the selected model has no recorded reason.
     */
    fun getCurrentReason(): SolutionReason? {
        return curModel?.let { allModelGetSolutionReason[curModel] }
    }

    sealed interface ModelStage {
        /**
         * A model that is waiting or blocked and not yet loading; withStageAndReason falls back to
         * WaitingStage when a model has no stored stage.
         */
        interface PendingStage : ModelStage {
            object WaitingStage : PendingStage
            object BlockedStage : PendingStage
        }

        interface LoadingStage : ModelStage {
            object DefaultLoadingStage : LoadingStage
            /**
             * Equality and hashCode use only flag, so NormalLoadingStage(true, "a") equals
             * NormalLoadingStage(true, "b").
             */
            class NormalLoadingStage(val flag: Boolean, val extraMsg: String) : LoadingStage {
                // extraMsg 不参与比较
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is NormalLoadingStage) return false
                    return flag == other.flag
                }

                override fun hashCode(): Int {
                    return if (flag) 1 else 0
                }

                override fun toString(): String {
                    return "NormalLoading($flag) for $extraMsg"
                }
            }
        }

        /**
         * As with NormalLoadingStage, only fromHistory counts for equality and hashing.
         */
        class FinishStage(val fromHistory: Boolean, val extraMsg: String) : ModelStage {
            // extraMsg 不参与比较
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is FinishStage) return false
                return fromHistory == other.fromHistory
            }

            override fun hashCode(): Int {
                return if (fromHistory) 1 else 0
            }

            override fun toString(): String {
                return "Finish [fromHistory: $fromHistory] for $extraMsg"
            }
        }

        object ErrorStage : ModelStage {
            override fun toString(): String {
                return "Error"
            }
        }

        /**
         * Gson serializer that writes a FinishStage as one string in the same form as its
         * toString; a null source prints "null" for both fields.
         */
        class FinishSerializer : JsonSerializer<FinishStage> {
            override fun serialize(
                src: FinishStage?,
                typeOfSrc: Type?,
                context: JsonSerializationContext?
            ): JsonElement = JsonPrimitive("Finish [fromHistory: ${src?.fromHistory}] for ${src?.extraMsg}")
        }
    }

    /**
     * Replaces one model's stage without touching curModel or the reasons.
     */
    fun withStage(
        model: ModelKeyState?,
        newStageState: ModelStage
    ): ModelStageState {
        if (model == null) return this
        // Equality here ignores extraMsg, so storing NormalLoadingStage(true, "b") over
        // NormalLoadingStage(true, "a") returns this and keeps the old message.
        if (allModelStage[model] != newStageState) {
            val updateAllModelStage = allModelStage.toMutableMap()
            updateAllModelStage[model] = newStageState
            return this.copy(
                allModelStage = updateAllModelStage
            )
        }
        return this
    }

    /**
     * Always makes model the current one, even when neither the stage nor the reason changes.
     */
    fun withStageAndReason(
        model: ModelKeyState?,
        stage: ModelStage? = null,
        reason: ModelStageState.SolutionReason? = ModelStageState.SolutionReason.NoSolutionReason
    ): ModelStageState {
        if (model == null) {
            return this
        }

        // A null stage keeps the model's existing stage, or records WaitingStage if it has none.
        val originStage = allModelStage[model] ?: ModelStage.PendingStage.WaitingStage
        val updateAllModelStage = allModelStage.toMutableMap()
        updateAllModelStage[model] = stage ?: originStage
        // The default reason NoSolutionReason overwrites any earlier reason, while an explicit
        // null keeps the existing one.
        val updateGetSolutionReason =
            reason?.let {
                val tempRes = allModelGetSolutionReason.toMutableMap()
                tempRes[model] = it
                tempRes
            } ?: allModelGetSolutionReason

        return this.copy(
            curModel = model,
            allModelStage = updateAllModelStage,
            allModelGetSolutionReason = updateGetSolutionReason
        )
    }

    /**
     * Reports whether any real model is loading; the NoModelSelection entry is skipped.
     */
    fun hasLoading(): Boolean {
        if (allModelStage.isEmpty()) return false
        allModelStage.forEach { (k, v) ->
            if (k == ModelKeyState.NoModelSelection) {
                // Only skips this entry; the scan continues with the next one.
                return@forEach
            }
            if (v is ModelStage.LoadingStage) {
                // Non-local return: exits hasLoading at the first LoadingStage found.
                return true
            }
        }
        return false
    }
}
