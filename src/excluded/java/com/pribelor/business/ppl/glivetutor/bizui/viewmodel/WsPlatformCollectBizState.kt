/*
 * Feeds the client's connection-state flow into a StateCollector bound to this platform.
 */
package com.pribelor.business.ppl.glivetutor.bizui.viewmodel

/**
 * 业务状态监听
 */
internal suspend fun WsPlatform.collectBizState() {
    wsService.client().eventHandler().wsStateFlow.collect(StateCollector(this))
}
