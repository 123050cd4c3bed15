/*
 * Receives the previous and the new value each time an observed state of type STATE changes.
 */
package com.fenrozo.common.popdialog;

public interface StateChangeListener<STATE> {

    void onStateChanged(STATE oldState, STATE newState);
}
