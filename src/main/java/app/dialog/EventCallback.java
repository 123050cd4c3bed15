/*
 * Callback contract whose single method receives one non-null EventData.
 */
package app.dialog;

import event.EventData;
import org.jetbrains.annotations.NotNull;

public interface EventCallback {
    void onEvent(@NotNull EventData eventData);
}
