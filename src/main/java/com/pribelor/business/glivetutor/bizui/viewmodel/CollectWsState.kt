/*
 * Routes each state the session's state machine emits into this platform.
 */
package com.pribelor.business.glivetutor.bizui.viewmodel

/**
 * 收集状态
 */
internal suspend fun WsPlatform.collectWsState() {
    manager.wsContext.stateMachine.state.collect(StateCollector(this))
}
