/*
 * Adds "sim_region" to a header JSON object from the SIM country ISO supplied by config.D.
 */
package header.collect;

import com.bytedance.bdinstall.c1_2;
import com.bytedance.bdinstall.p0_2;
import com.bytedance.bdinstall.sensitive.a_2;

import org.json.JSONObject;

import util.Provider;
import util.ProviderHolder;

public final class SimRegionCollector extends HeaderCollector {
    public final p0_2 config;

    public SimRegionCollector(p0_2 config) {
        super(true, false);
        this.config = config;
    }

    @Override
    public final boolean collectInfo(JSONObject json) {
        // Stays the empty string when config.D is null, so the key is still passed to c1_2.f.
        String simCountry = "";
        Provider sharedProvider = ProviderHolder.provider;
        a_2 provider = config.D;
        if (provider != null) {
            simCountry = provider.getSimCountryIso();
        }
        c1_2.f("sim_region", simCountry, json);
        return true;
    }
}
