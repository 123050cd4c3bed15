/*
 * Contract for a settings listener that names its condition kind through type and tests an
 * AnchorAction with a local flag.
 */
package helios.rule;

import app.config3.SettingsHolder;

import guard.AnchorAction;

import org.jetbrains.annotations.NotNull;

public interface RuleCondition extends SettingsHolder.SettingsListener {
    @NotNull
    String type();

    boolean matches(@NotNull AnchorAction action, boolean local);
}
