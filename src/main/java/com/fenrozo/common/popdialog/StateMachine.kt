package com.fenrozo.common.popdialog

/**
 * Builds a state machine's table: its initial state and, for each state, the state that each
 * event class leads to.
 */
internal class MachineBuilder<STATE : Any, EVENT : Any> {
    var initState: STATE? = null
    val states = LinkedHashMap<STATE, StateConfig<STATE, EVENT>>()

    fun withState(state: STATE, init: StateConfig<STATE, EVENT>.() -> Unit) {
        states.getOrPut(state) { StateConfig() }.init()
    }
}

/** One state's transitions, keyed by the event class that fires them. */
internal class StateConfig<STATE : Any, EVENT : Any> {
    val transitions = LinkedHashMap<Class<out EVENT>, Transition<STATE, Class<out EVENT>>>()

    fun onEvent(toState: () -> STATE, eventClass: Class<out EVENT>) {
        transitions[eventClass] = Transition(toState, eventClass)
    }
}

internal class MachineDefinition<STATE : Any, EVENT : Any>(
    val initialState: STATE,
    val states: Map<STATE, StateConfig<STATE, EVENT>>,
)

/** A machine's current state and the listeners told of each change; its owner dispatches events. */
internal class StateMachine<STATE : Any, EVENT : Any>(val definition: MachineDefinition<STATE, EVENT>) {
    var currentState: STATE = definition.initialState
    val listeners = mutableListOf<StateChangeListener<STATE>>()
}
