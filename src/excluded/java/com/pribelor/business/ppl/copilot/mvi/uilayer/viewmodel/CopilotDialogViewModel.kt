/*
 * Holds the shared state and one-shot event streams of a copilot dialog, and forwards every
 * QuestionActions call to the repository taken from its Dependency. Callers send actions to
 * reduce. An action can turn into an event that is pushed to events on viewModelScope. The state
 * flow starts from a default CopilotState, and only subclasses can write to it through
 * mutableState.
 */
package com.pribelor.business.ppl.copilot.mvi.uilayer.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.business.solve.question.answer.Answer
import app.business.solve.question.copilot.QuestionActions
import app.business.solve.question.copilot.mvi.data.WikiCardUIData
import app.business.solve.question.copilot.mvi.ui.contract.CopilotAction
import app.business.solve.question.copilot.mvi.ui.contract.CopilotEvent
import app.business.solve.question.copilot.mvi.ui.contract.CopilotState
import app.business.solve.question.oblelia.ObleLiaData
import logging.Logger
import com.pribelor.business.ppl.oblelia.ObleLiaDialog
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.commonbusiness.context.BaseActivity
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

abstract class CopilotDialogViewModel<Repo : WikiCardUIData>(
    dependency: Dependency<Repo>
) : ViewModel(), QuestionActions {
    val repo = dependency.repository

    /**
     * Nothing in this class writes to this flow, so observers see the default CopilotState until a
     * subclass updates it.
     */
    protected val mutableState = MutableStateFlow<CopilotState>(CopilotState())
    val state: StateFlow<CopilotState> = mutableState.asStateFlow()

    fun getLoading(): LiveData<Boolean> = repo.loadingLiveData()

    /**
     * Returns an empty string when the question LiveData has no value yet or its stem has no
     * subject.
     */
    fun getSubject(): String {
        return repo.questionLiveData().value?.stemDesc?.subject ?: ""
    }

    protected val eventFlow = MutableSharedFlow<CopilotEvent>()
    val events: SharedFlow<CopilotEvent> = eventFlow.asSharedFlow()

    /**
     * Every action is logged first. Only the custom-input case does anything here, and all other
     * actions are ignored unless a subclass overrides this method.
     */
    open fun reduce(action: CopilotAction) {
        Logger.d("CopilotDialogViewModel", "[reduce] $action")
        when (action) {
            CopilotAction.CustomCopilotInput -> emitCustomCopilotInput(action as CopilotAction.CustomCopilotInput)
            else -> Unit
        }
    }

    /**
     * Wraps the custom copilot input chat event in ObleLiaData and sends it as an ObleLiaInput
     * event for the dialog to handle.
     */
    open fun emitCustomCopilotInput(action: CopilotAction.CustomCopilotInput) {
        val question = repo.questionLiveData().value
        val obleLiaData = ObleLiaData(ObleLiaDialog.ObleLiaEvent.CHAT_EVENT_CUSTOM_COPILOT_INPUT)
        emit(
            CopilotEvent.ObleLiaInput(obleLiaData)
        )
    }

    /**
     * Launches on viewModelScope so non-suspending callers can emit. The flow is built with no
     * replay or buffer, so an event sent while nobody collects events is dropped. Emission stops
     * when the ViewModel is cleared.
     */
    fun emit(event: CopilotEvent) {
        viewModelScope.launch { eventFlow.emit(event) }
    }

    // section : QuestionActions
    override fun getQuestionId(): Long = repo.questionActions().getQuestionId()

    /**
     * Each QuestionActions method calls repo.questionActions() again and passes its arguments
     * through unchanged.
     */
    override fun getAnswerCount(): Int = repo.questionActions().getAnswerCount()

    override fun askTutor(activity: BaseActivity, isPhoto: Boolean, fromSource: String) =
        repo.questionActions().askTutor(activity, isPhoto, fromSource)

    override fun loadSolutions(questionId: String?, isTutorSolutionReady: Boolean, isAltSolutionReady: Boolean, hasFence: Boolean) =
        repo.questionActions().loadSolutions(questionId, isTutorSolutionReady, isAltSolutionReady, hasFence)

    override fun changeAnswer(answer: Answer) =
        repo.questionActions().changeAnswer(answer)

    override fun isPageReady(): Boolean = repo.questionActions().isPageReady()

    override fun hasEventHistory(): Boolean =
        repo.questionActions().hasEventHistory()

    override fun markPageReady() =
        repo.questionActions().markPageReady()

    override fun hasOtherAnswers(): Boolean = repo.questionActions().hasOtherAnswers()

    override fun isObleLiaEnabled(): Boolean =
        repo.questionActions().isObleLiaEnabled()

    override fun updateSolution(
        solutionID: String,
        solution: PB_QUESTION.Solution?,
        hasFence: Boolean
    ) =
        repo.questionActions().updateSolution(solutionID, solution, hasFence)

    override fun postObleLiaData(obleLiaData: ObleLiaData) =
        repo.questionActions().postObleLiaData(obleLiaData)

    /**
     * Carries the repository into the constructor and pins its type to the same WikiCardUIData
     * subtype as the ViewModel.
     */
    open class Dependency<Repo>(val repository: Repo) where Repo : WikiCardUIData
}
