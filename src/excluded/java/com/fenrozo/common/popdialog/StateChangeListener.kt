/*
 * Callback receiving the previous state, possibly null, and the new one.
 */
package com.fenrozo.common.popdialog

interface StateChangeListener<in STATE> {

    /**
     * @param newState 新状态
     */
    fun onStateChange(old : STATE?, newState: STATE)
}
