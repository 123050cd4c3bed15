/*
 * Defines the rule-expression function is_background, which asks AppLifecycle whether the app is
 * in the background, passing a span in milliseconds.
 */
package helios.rule;

import app.expression.SymbolFunction;
import app.lifecycle.AppLifecycle;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class IsBackgroundFunction extends SymbolFunction {
    @Override
    @NotNull
    public final Object evaluate(List<? extends Object> args) {
        boolean isEmpty = true;
        if (args != null && !args.isEmpty()) {
            isEmpty = false;
        }
        // After this XOR the flag is true exactly when arguments were given, so it selects
        // args.get(0) despite its name.
        isEmpty ^= true;
        // seconds, 1 when no argument is given
        Integer first = isEmpty ? (Integer) args.get(0) : null;
        // The value is scaled to milliseconds: [5] gives 5000, and an empty or null list gives
        // 1000.
        int arg1 = first != null ? first : 1;
        return AppLifecycle.isBackground(arg1 * 1000);
    }

    public IsBackgroundFunction() {
        super("is_background");
    }
}
