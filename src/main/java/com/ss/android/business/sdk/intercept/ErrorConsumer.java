package com.ss.android.business.sdk.intercept;

import function.ValueConsumer;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Function1 to ValueConsumer by passing each value to action.
 */
public final class ErrorConsumer implements ValueConsumer {
    public final Function1 action;

    public ErrorConsumer(Function1 action) {
        this.action = action;
    }

    @Override // function.ValueConsumer
    public final void accept(Object t) {
        this.action.invoke(t);
    }
}
