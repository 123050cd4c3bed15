/*
 * Describes the transitions between State values as a builder lambda starting in DEFAULT. A
 * ConfigEvent from any state leads to INITIATED, and a FetchEvent from there moves to
 * INIT_FETCHING. A ResultEvent ends that fetch in NORMAL. Once in NORMAL, fetch, result and error
 * events all keep it there.
 */
package com.ss.android.business.tiangong

import statemachine.StateMachineBuilder

val buildStateMachine: (StateMachineBuilder<State, TGEvent>.() -> Unit) = {
    initialState = State.DEFAULT

    from(State.DEFAULT) {
        on(TGEvent.ConfigEvent::class) {
            TRANSIT_TO(State.INITIATED)
        }
    }

    from(State.INITIATED) {
        on(TGEvent.FetchEvent::class) {
            TRANSIT_TO(State.INIT_FETCHING)
        }
        on(TGEvent.ConfigEvent::class) {
            TRANSIT_TO(State.INITIATED)
        }
    }

    from(State.INIT_FETCHING)  {
        on(TGEvent.ResultEvent::class) {
            TRANSIT_TO(State.NORMAL)
        }

        on(TGEvent.ErrorEvent::class) {
            // A failed first fetch goes back to INITIATED, where a new FetchEvent can retry.
            TRANSIT_TO(State.INITIATED)
        }

        on(TGEvent.ConfigEvent::class) {
            TRANSIT_TO(State.INITIATED)
        }
    }

    from(State.NORMAL) {
        on(TGEvent.ConfigEvent::class) {
            TRANSIT_TO(State.INITIATED)
        }

        on(TGEvent.FetchEvent::class) {
            TRANSIT_TO(State.NORMAL)
        }

        on(TGEvent.ErrorEvent::class) {
            TRANSIT_TO(State.NORMAL)
        }

        on(TGEvent.ResultEvent::class) {
            TRANSIT_TO(State.NORMAL)
        }
    }
}
