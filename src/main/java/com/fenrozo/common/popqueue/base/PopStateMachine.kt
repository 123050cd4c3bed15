/*
 * Sets up the pop-up queue's state machine with these transitions: Idle to Running on
 * RequestEvent, Running to Waiting on TaskDoneEvent, Running to Idle on FinishEvent, and Waiting
 * to Running on NextEvent. dispatch finds the transition keyed by the event's class in the current
 * state's config. It then sets the new state and notifies the listeners. The listener added in
 * init copies the new state into state and passes the event that dispatch stored to onTransition.
 * Because onTransition may dispatch again, transitions run synchronously and can nest.
 */
package com.fenrozo.common.popqueue.base

import com.fenrozo.common.popdialog.MachineBuilder
import com.fenrozo.common.popdialog.MachineDefinition
import com.fenrozo.common.popdialog.StateMachine

internal class PopStateMachine(val onTransition: (event: Event, old: State, new: State) -> Unit) {
    
    /**
     * Mirrors machine.currentState. It is updated only by the listener added in init.
     */
    var state: State = State.IdleState
    val machine: StateMachine<State, Any>
    /**
     * Set by dispatch before any listener runs. The listener reads it with !!, so transitions must
     * go through dispatch.
     */
    var currentEvent: Event? = null
    
    init {
        val builder = MachineBuilder<State, Any>()
        builder.apply {
            initState = State.IdleState
            withState(State.IdleState) {
                // Transitions are keyed by the event's Class. The lambda is called only when the
                // transition fires.
                onEvent({ State.RunningState }, Event.RequestEvent::class.java)
            }
    
            withState(State.RunningState) {
                onEvent({ State.WaitingState }, Event.TaskDoneEvent::class.java)
                onEvent({ State.IdleState }, Event.FinishEvent::class.java)
            }
            
            withState(State.WaitingState) {
                onEvent({ State.RunningState }, Event.NextEvent::class.java)
            }
        }
        val initialState = builder.initState
            ?: throw IllegalArgumentException("init state can not be null")
        // The builder's states are copied into a LinkedHashMap, which keeps insertion order.
        machine = StateMachine(MachineDefinition(initialState, LinkedHashMap(builder.states)))
        
        machine.listeners.add { old, new ->
            this.state = new
            onTransition.invoke(currentEvent!!, old, new)
        }
    }
                
    fun dispatch(event: Event) {
        currentEvent = event
        val eventClass = event.javaClass
        // 只有当前状态为该事件配置了转换时才切换状态
        val config = machine.definition.states[machine.currentState]
        if (config != null) {
            // Lookup uses the exact runtime class, which matches the Class keys registered in
            // init.
            val transition = config.transitions[eventClass]
            if (transition != null) {
                val newState = transition.toState.invoke()
                val oldState = machine.currentState
                // The state is set before listeners run. A nested dispatch from onTransition
                // therefore sees the new state, so a FinishEvent sent while handling RequestEvent
                // finds Running's config.
                machine.currentState = newState
                for (listener in machine.listeners) {
                    listener.onStateChanged(oldState, newState)
                }
            }
        }
    }
    
    sealed class State {
        /**
         * 等待态: 一个任务结束后，收到NextEvent时回到运行态
         */
        object WaitingState : State()
        
        /**
         * 闲置态: 没有弹窗的状态
         */
        object IdleState : State()
        
        /**
         * 运行态: 有弹窗等待弹出，包括排队时也算运行态
         */
        object RunningState : State()
    }
    
    sealed class Event {
        class TaskDoneEvent(val task: PopItem, val done: Boolean) : Event()
        
        class NextEvent : Event()
        
        class FinishEvent : Event()
        
        class RequestEvent(
            val trigger: String,
            val pageTag: String,
            val tags: List<String>?
        ) : Event()
    }
        
}
