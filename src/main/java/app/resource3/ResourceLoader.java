package app.resource3;

/**
 * Deprecated empty base type with no members or behavior of its own.
 */
@Deprecated
public abstract class ResourceLoader {
}
