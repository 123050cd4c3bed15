/*
 * Holds two AccountLoginEventBuilder values bound from the keys high_qlty_param and
 * lower_qlty_curv_param.
 */
package app.gear;

import app.binding3.NameAlias;

public class QualityConfig {
    @NameAlias("high_qlty_param")
    public AccountLoginEventBuilder highQualityParam;
    @NameAlias("lower_qlty_curv_param")
    public AccountLoginEventBuilder lowerQualityCurveParam;
}
