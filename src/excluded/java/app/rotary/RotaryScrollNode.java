package app.rotary;

import androidx.compose.ui.h_2;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class RotaryScrollNode extends h_2.c_2 implements RotaryScrollConsumer {
    /**
     * Both handlers are public and mutable, so they can be replaced after construction, and either
     * may be null.
     */
    public Function1<? super RotaryScrollEvent, Boolean> verticalScrollHandler;
    public Function1<? super RotaryScrollEvent, Boolean> horizontalScrollHandler;

    public RotaryScrollNode(Function1<? super RotaryScrollEvent, Boolean> onVerticalScroll,
                     Function1<? super RotaryScrollEvent, Boolean> onHorizontalScroll) {
        this.verticalScrollHandler = onVerticalScroll;
        this.horizontalScrollHandler = onHorizontalScroll;
    }

    @Override
    public final boolean onHorizontalScroll(@NotNull RotaryScrollEvent event) {
        // A null handler gives false instead of throwing; the vertical method does the same.
        return this.horizontalScrollHandler != null ? this.horizontalScrollHandler.invoke(event).booleanValue() : false;
    }

    @Override
    public final boolean onVerticalScroll(@NotNull RotaryScrollEvent event) {
        return this.verticalScrollHandler != null ? this.verticalScrollHandler.invoke(event).booleanValue() : false;
    }
}
