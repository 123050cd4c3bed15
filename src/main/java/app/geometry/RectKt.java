/*
 * Builds a Rect from a packed top-left offset plus a packed size's width and height.
 */
package app.geometry;

import org.jetbrains.annotations.NotNull;

public final class RectKt {
    @NotNull
    public static final Rect fromOffsetAndSize(long j, long j2) {
        return new Rect(Offset.getX(j), Offset.getY(j), Offset.getX(j) + Size.getWidth(j2), Offset.getY(j) + Size.getHeight(j2));
    }
}
