/*
 * Single-argument function that maps a value of type T to an R.
 */
package function;

public interface Transformer<T, R> {
    R apply(T t);
}
