package shared.platform.ads.engine

/**
 * Build switches of the ad engine.
 */
object BuildConfig {
    /** When true, an ad request is answered as watched with no ad shown; off in this build. */
    const val SKIP_AD_SHOW = false
}
