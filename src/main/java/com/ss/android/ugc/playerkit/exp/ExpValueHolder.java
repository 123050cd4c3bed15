/*
 * Holder placed in ExpValueStore for an ExpValue; its constructor keeps nothing from the argument.
 */
package com.ss.android.ugc.playerkit.exp;

public final class ExpValueHolder {
    public ExpValueHolder(ExpValue<?> exp) {
    }
}
