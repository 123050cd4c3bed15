/*
 * Declares an enum of three block report strategy values, nothing more.
 */
package com.ss.android.ugc.aweme.belnotia.api;

public interface IBelnoTiaConfig {

    enum BlockReportStrategy {
        STRATEGY_1,
        STRATEGY_2,
        STRATEGY_3,
    }
}
