/*
 * Defines the rule-expression function parameter. It returns true as soon as any ParameterRegistry
 * rule matches the call's argument list, and false when none matches or no rules exist.
 */
package helios.rule;

import app.expression.SymbolFunction;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import params.ParameterRule;

public final class ParameterFunction extends SymbolFunction {
    @Override
    @NotNull
    public final Object evaluate(List<? extends Object> params) {
        final ParameterRegistry registry = ParameterRegistry.INSTANCE;
        for (final ParameterRule rule : ParameterRegistry.rules) {
            if (rule.matches(params)) return true;
        }
        return false;
    }

    public ParameterFunction() {
        super("parameter");
    }
}
