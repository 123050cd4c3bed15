/*
 * Gives rule expressions the variable has_floating_window, which is true whenever g_2.b is not
 * empty.
 */
package helios.rule;

import app.expression.ValuedEnum;

import com.bytedance.helios.sdk.anchor.g_2;

import org.jetbrains.annotations.NotNull;

public final class FloatingWindowVariable implements ValuedEnum {

    @Override
    public final Object getValue() {
        return !g_2.b.isEmpty();
    }

    @Override
    @NotNull
    public final String name() {
        return "has_floating_window";
    }
}
