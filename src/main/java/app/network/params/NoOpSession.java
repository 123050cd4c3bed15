/*
 * Empty implementation of InterceptResult with no state or behaviour.
 */
package app.network.params;

public final class NoOpSession implements InterceptResult {
}
