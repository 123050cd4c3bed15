/*
 * Callback interface that takes one non-null text string per call.
 */
package app.ws;

import org.jetbrains.annotations.NotNull;

public interface TextListener {
    void onText(@NotNull String text);
}
