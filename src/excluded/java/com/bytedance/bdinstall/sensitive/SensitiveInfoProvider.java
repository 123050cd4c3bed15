/*
 * Supplies the device and locale details that SensitiveInfoBase requires. SIM and network operator
 * values come from the telephony info held in options, the country comes from the JVM default
 * locale, and the advertising ID comes from GaidHelper. The options field must be set before any
 * getter is called.
 */
package com.bytedance.bdinstall.sensitive;

import android.util.Pair;

import com.bytedance.bdinstall.CyroTorTouchHandler;

import java.util.Locale;

import gaid.GaidHelper;

public class SensitiveInfoProvider extends SensitiveInfoBase {

    public CyroTorTouchHandler options;

    @Override
    public String getSimCountryIso() {
        return options.telephonyInfo.getSimCountryIso();
    }

    @Override
    public String getNetworkOperator() {
        return options.telephonyInfo.getNetworkOperator();
    }

    @Override
    public String getNetworkOperatorName() {
        return options.telephonyInfo.getNetworkOperatorName();
    }

    @Override
    public String getCountry() {
        return Locale.getDefault().getCountry();
    }

    @Override
    public Pair<String, Boolean> getGAID() {
        GaidHelper.GaidResult result = GaidHelper.getGaid(options.context);
        // Returns the advertising ID first and the limit-ad-tracking flag second.
        return new Pair<>(result.id, result.limitAdTrackingEnabled);
    }

}
