/*
 * Accepts one value of type T and returns nothing to the caller.
 */
package function;

public interface ValueConsumer<T> {
    void accept(T t);
}
