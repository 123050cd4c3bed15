/*
 * Builds a channel config whose country code is copied from field a of the given billing object.
 */
package iap.google;

import com.android.billingclient.api.g_2;
import com.bytedance.pipo.iap.model.AbstractChannelConfig;

public final class GooglePlayChannelConfig extends AbstractChannelConfig {

    public GooglePlayChannelConfig(g_2 channelInfo) {
        countryCode = channelInfo.a;
    }
}
