/*
 * Callback with one method that receives a non-null Event.
 */
package app.callback;

import androidx.annotation.NonNull;

public interface Listener {
    void onEvent(@NonNull Event event);
}
