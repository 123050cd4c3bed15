/*
 * Declares a contract to prepare a Window, and to apply status and navigation bar styles to a
 * window and view with contrast and dark-flag switches.
 */
package com.ss.android.common.utility.edgetoedge;

import android.view.View;
import android.view.Window;

import org.jetbrains.annotations.NotNull;

public interface EdgeToEdgeController {
    void setupWindow(@NotNull Window window);

    void applyEdgeToEdge(
            @NotNull SystemBarStyle statusBarStyle,
            @NotNull SystemBarStyle navigationBarStyle,
            @NotNull Window window,
            @NotNull View view,
            boolean navigationBarContrastEnforced,
            boolean windowDarkFlag
    );
}
