// Stand-in for Tinder's StateMachine, com.tinder.statemachine.StateMachine (the served 0.2.0 has another
// package and API): a working state machine with the builder the app calls —
// create { defaultState(..); state<S> { on<E>().transitionTo { .. }; on(event).run { .. } } } and transition(event).
package com.tinder.statemachine

import kotlin.reflect.KClass

class StateMachine<STATE : Any, EVENT : Any> private constructor(
    initialState: STATE,
    private val states: List<Pair<KClass<out STATE>, List<Handler<STATE, EVENT>>>>,
) {

    private var state: STATE = initialState

    /**
     * Runs the first handler of the current state that matches [event]: a transitionTo handler moves
     * to the state it returns, a run handler stays. An event with no handler in the current state
     * changes nothing. Returns the state after the event.
     */
    fun transition(event: EVENT): STATE = synchronized(this) {
        val current = state
        val handler = states.firstOrNull { it.first.isInstance(current) }
            ?.second?.firstOrNull { it.matches(event) }
            ?: return current
        handler.transitionTo?.let { state = it(event) }
        handler.action?.invoke(event)
        state
    }

    class Handler<STATE : Any, EVENT : Any> internal constructor(
        internal val matches: (EVENT) -> Boolean,
    ) {
        internal var transitionTo: ((EVENT) -> STATE)? = null
        internal var action: ((EVENT) -> Unit)? = null

        /** On the event, moves to the state [block] returns. */
        fun transitionTo(block: (EVENT) -> STATE) {
            transitionTo = block
        }

        /** On the event, runs [block] and stays in the current state. */
        fun run(block: (EVENT) -> Unit) {
            action = block
        }
    }

    class StateBuilder<STATE : Any, EVENT : Any> @PublishedApi internal constructor() {
        @PublishedApi
        internal val handlers = mutableListOf<Handler<STATE, EVENT>>()

        /** Handles every event of type [E]. */
        inline fun <reified E : EVENT> on(): Handler<STATE, EVENT> = onMatching { it is E }

        /** Handles events equal to [event]. */
        fun on(event: EVENT): Handler<STATE, EVENT> = onMatching { it == event }

        @PublishedApi
        internal fun onMatching(matches: (EVENT) -> Boolean): Handler<STATE, EVENT> =
            Handler<STATE, EVENT>(matches).also { handlers += it }
    }

    class GraphBuilder<STATE : Any, EVENT : Any> @PublishedApi internal constructor() {
        private var initialState: STATE? = null

        @PublishedApi
        internal val states = mutableListOf<Pair<KClass<out STATE>, List<Handler<STATE, EVENT>>>>()

        fun defaultState(state: STATE) {
            initialState = state
        }

        inline fun <reified S : STATE> state(init: StateBuilder<STATE, EVENT>.() -> Unit) {
            states += S::class to StateBuilder<STATE, EVENT>().apply(init).handlers
        }

        @PublishedApi
        internal fun build(): StateMachine<STATE, EVENT> =
            StateMachine(checkNotNull(initialState) { "defaultState is not set" }, states.toList())
    }

    companion object {
        fun <STATE : Any, EVENT : Any> create(
            init: GraphBuilder<STATE, EVENT>.() -> Unit,
        ): StateMachine<STATE, EVENT> = GraphBuilder<STATE, EVENT>().apply(init).build()
    }
}
