/*
 * Single-method contract that DefaultTheme implements; ThemeRegistry stores instances of it by
 * name.
 */
package app.theme;

import org.jetbrains.annotations.NotNull;

public interface Theme {
    @NotNull
    void apply();
}
