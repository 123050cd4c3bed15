/*
 * Holds one static IBelnoTiaConfig reference, which stays null until code assigns it.
 */
package belnotia;

import com.ss.android.ugc.aweme.belnotia.api.IBelnoTiaConfig;

public final class BelnoTiaConfigHolder {
    public static IBelnoTiaConfig config;
}
