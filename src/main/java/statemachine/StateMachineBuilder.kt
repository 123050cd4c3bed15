package statemachine

import kotlin.reflect.KClass

/**
 * Describes a state machine: its initial state and, per state, the state each event class leads to.
 */
class StateMachineBuilder<S : Any, E : Any> {
    lateinit var initialState: S
    internal val transitions = HashMap<S, MutableMap<KClass<out E>, S>>()

    fun from(state: S, init: From.() -> Unit) {
        From(transitions.getOrPut(state) { LinkedHashMap() }).init()
    }

    inner class From internal constructor(private val table: MutableMap<KClass<out E>, S>) {
        fun on(event: KClass<out E>, init: On.() -> Unit) {
            On(event, table).init()
        }
    }

    inner class On internal constructor(private val event: KClass<out E>, private val table: MutableMap<KClass<out E>, S>) {
        @Suppress("FunctionName")
        fun TRANSIT_TO(state: S) {
            table[event] = state
        }
    }
}

/**
 * Runs a machine built by [build]. An event with a transition from the current state moves the
 * machine (possibly to the same state) and is then handed to each listener with the states before
 * and after; an event without one is ignored.
 */
class StateMachine<S : Any, E : Any>(build: StateMachineBuilder<S, E>.() -> Unit) {
    private val builder = StateMachineBuilder<S, E>().apply(build)
    private val listeners = mutableListOf<(E, S, S) -> Unit>()

    @Volatile
    var state: S = builder.initialState
        private set

    fun addListener(listener: (event: E, before: S, after: S) -> Unit) {
        listeners += listener
    }

    fun send(event: E) {
        val (before, after) = synchronized(this) {
            val before = state
            val after = builder.transitions[before]?.get(event::class) ?: return
            state = after
            before to after
        }
        listeners.forEach { it(event, before, after) }
    }
}
