/*
 * Defines a callback that receives business parameters together with a process name.
 */
package app.business;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface BusinessHandler {
    void handleBusiness(@NotNull Map<String, String> businessParams, @NotNull String processName, String businessNameBridge);
}
