package app.ads;

/**
 * Deprecated marker interface with no methods.
 */
@Deprecated
public interface LegacyAdListener {
}
