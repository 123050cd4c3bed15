/*
 * Both settings are nullable boxed fields. By default forceSync is off and the strategy id is
 * ALL_ON_UI's.
 */
package com.bytedance.lynx.hybrid;

import com.zenlafen.tasm.ThreadStrategyForRendering;

/**
 * 渲染线程配置，对应 ThreadStrategyForRendering。
 */
public final class RenderThreadConfig {

    public Boolean forceSync = false;
    /**
     * 当前线程策略
     */
    public Integer threadStrategy = ThreadStrategyForRendering.ALL_ON_UI.id();

}
