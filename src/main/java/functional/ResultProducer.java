/*
 * Generic callback that takes no arguments and returns a value of type V.
 */
package functional;

public interface ResultProducer<V> {
    V call();
}
