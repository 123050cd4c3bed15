package app.ads;

/**
 * Empty deprecated base type; it declares no members.
 */
@Deprecated
public abstract class LegacyNativeAdBase {
}
