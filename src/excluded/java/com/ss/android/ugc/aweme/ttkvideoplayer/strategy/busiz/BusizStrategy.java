/*
 * Final strategy subclass that adds nothing, so all its behavior comes from BaseStrategy.
 */
package com.ss.android.ugc.aweme.ttkvideoplayer.strategy.busiz;

import strategybase.BaseStrategy;

public final class BusizStrategy extends BaseStrategy {
}
