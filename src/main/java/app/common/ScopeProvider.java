/*
 * Contract exposing a non-null bridge Scope through getScope().
 */
package app.common;

import bridge.Scope;

import org.jetbrains.annotations.NotNull;

public interface ScopeProvider {

    @NotNull
    Scope getScope();
}
