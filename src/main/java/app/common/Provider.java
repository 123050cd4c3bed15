/*
 * Generic contract that hands back an instance of T on each call.
 */
package app.common;

public interface Provider<T> {
    T provideInstance();
}
