/*
 * Clamps a long from below to a fixed minimum given at construction.
 */
package com.pribelor.business.ppl.requester.base;

import java.util.function.LongUnaryOperator;

public final class MinimumLongOperator
    implements LongUnaryOperator {
    public final long minimum;

    public MinimumLongOperator(long n) {
        this.minimum = n;
    }

    @Override
    public final long applyAsLong(long n) {
        // With minimum 100, input 40 gives 100 and input 250 stays 250.
        return Math.max(n, this.minimum);
    }
}
