/*
 * A LongUnaryOperator that raises its input to a fixed floor and passes larger values through
 * unchanged.
 */
package com.pribelor.business.fullpage.requester.base;

import java.util.function.LongUnaryOperator;

public final class MinValueOperator implements LongUnaryOperator {
    public final long minValue;

    public MinValueOperator(long minValue) {
        this.minValue = minValue;
    }

    @Override
    public final long applyAsLong(long operand) {
        // With minValue 100, an operand of 40 yields 100 and an operand of 250 yields 250.
        return Math.max(operand, this.minValue);
    }
}
