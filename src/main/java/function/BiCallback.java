/*
 * Generic type over two type parameters that declares no methods at all.
 */
package function;

public interface BiCallback<T1, T2> {
}
