/*
 * Supplies an InterceptResult through its single getSession method.
 */
package app.network.params;

public interface SessionProvider {
    InterceptResult getSession();
}
