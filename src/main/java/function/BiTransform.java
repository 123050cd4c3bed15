/*
 * Function that combines one T1 and one T2 into an R.
 */
package function;

public interface BiTransform<T1, T2, R> {
    R apply(T1 t1, T2 t2);
}
