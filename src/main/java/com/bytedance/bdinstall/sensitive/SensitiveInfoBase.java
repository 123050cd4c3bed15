/*
 * Declares the SIM, operator, country and advertising-ID getters that a subclass must supply. They
 * are package-private, so implementations must live in this package.
 */
package com.bytedance.bdinstall.sensitive;

import android.util.Pair;

public abstract class SensitiveInfoBase {
    abstract String getSimCountryIso();
    abstract String getNetworkOperator();
    abstract String getNetworkOperatorName();

    abstract String getCountry();

    abstract Pair<String, Boolean> getGAID();
}
