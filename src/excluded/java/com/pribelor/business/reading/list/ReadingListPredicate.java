/*
 * Adapts a Kotlin one-argument function to a java.util.function.Predicate, handing each test to
 * ReadingListActivity$requestData$1$1.matches along with the stored function.
 */
package com.pribelor.business.reading.list;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class ReadingListPredicate implements Predicate {
    public final Function1 function;

    public ReadingListPredicate(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final boolean test(Object obj) {
        return ReadingListActivity$requestData$1$1.matches(obj, this.function);
    }
}
