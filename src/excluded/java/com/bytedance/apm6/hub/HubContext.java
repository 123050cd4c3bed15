package com.bytedance.apm6.hub;

import state.HubModule;

/**
 * 核心类：Hub抽象层
 */
public abstract class HubContext implements HubModule {
}
