/*
 * Callback that receives a non-null event builder through onEvent.
 */
package teldalix.listeners;

import events.EventBuilder;

import org.jetbrains.annotations.NotNull;

public interface ApplogListener {

    void onEvent(@NotNull EventBuilder event);
}
