package app.rotary;

import androidx.compose.ui.node.e_2;

import org.jetbrains.annotations.NotNull;

/**
 * Receives rotary scroll events one axis at a time and returns a boolean result for each.
 */
public interface RotaryScrollConsumer extends e_2 {
    boolean onHorizontalScroll(@NotNull RotaryScrollEvent event);

    boolean onVerticalScroll(@NotNull RotaryScrollEvent event);
}
