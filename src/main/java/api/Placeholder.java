/*
 * An empty final class used only as the value type of ProviderConfig.entries.
 */
package api;

public final class Placeholder {
}
