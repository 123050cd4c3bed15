/*
 * Wraps a Kotlin one-argument function as a java.util.function.Predicate, delegating each test to
 * a static helper that receives the tested object and that function.
 */
package com.fenrozo.common.simple.dialogmanager;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class HidePredicate implements Predicate {
    public final Function1 filter;

    public HidePredicate(Function1 filter) {
        this.filter = filter;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return EhiSimplePopManager$hide$1.test(obj, this.filter);
    }
}
