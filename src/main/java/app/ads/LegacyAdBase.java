package app.ads;

/**
 * Empty deprecated base type with no members to implement.
 */
@Deprecated
public abstract class LegacyAdBase {
}
