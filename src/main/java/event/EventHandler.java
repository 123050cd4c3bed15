/*
 * Network event handler that also reports an integer stage and priority.
 */
package event;

import app.network.event.NetworkEvent;

import org.jetbrains.annotations.NotNull;

public interface EventHandler {

  int stage();

  void handleEvent(@NotNull NetworkEvent event);

  int priority();
}
