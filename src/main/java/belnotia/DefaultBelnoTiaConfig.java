package belnotia;

import com.ss.android.ugc.aweme.belnotia.api.IBelnoTiaConfig;

/**
 * Adds no members of its own beyond implementing IBelnoTiaConfig.
 */
public final class DefaultBelnoTiaConfig implements IBelnoTiaConfig {
}
