/*
 * Holds a five-slot array a, a second reference b that starts as a, and an int c; a_3 narrows
 * ValuePredicate.
 */
package io.reactivex.internal.util;

import function.ValuePredicate;

public final class a_2<T> {
    public final Object[] a;
    public Object[] b;
    public int c;

    public a_2() {
        this.a = new Object[5];
        this.b = this.a;
    }

    public interface a_3<T> extends ValuePredicate<T> {
        @Override
        boolean test(T v);
    }
}
