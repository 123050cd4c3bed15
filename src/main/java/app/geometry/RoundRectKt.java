/*
 * Builds rounded rectangles with one radius shared by every corner and tests whether a rounded
 * rectangle's corners are all the same circular radius.
 */
package app.geometry;

import org.jetbrains.annotations.NotNull;

public final class RoundRectKt {
    @NotNull
    public static final RoundRect roundRect(float f, float f2, float f3, float f4, long j) {
        // Repacks the radius's x and y with packFloats and reuses that one long for all four
        // corners.
        long packFloats = PackingKt.packFloats(CornerRadius.getX(j), CornerRadius.getY(j));
        return new RoundRect(f, f2, f3, f4, packFloats, packFloats, packFloats, packFloats);
    }

    public static final boolean isSimple(@NotNull RoundRect roundRect) {
        // Compares each corner's x and y against topLeft's x, so it is true only for uniform
        // circular corners; corners all at (4,4) pass, while a topLeft of (4,6) fails.
        return CornerRadius.getX(roundRect.topLeft) == CornerRadius.getY(roundRect.topLeft) && CornerRadius.getX(roundRect.topLeft) == CornerRadius.getX(roundRect.topRight) && CornerRadius.getX(roundRect.topLeft) == CornerRadius.getY(roundRect.topRight) && CornerRadius.getX(roundRect.topLeft) == CornerRadius.getX(roundRect.bottomRight) && CornerRadius.getX(roundRect.topLeft) == CornerRadius.getY(roundRect.bottomRight) && CornerRadius.getX(roundRect.topLeft) == CornerRadius.getX(roundRect.bottomLeft) && CornerRadius.getX(roundRect.topLeft) == CornerRadius.getY(roundRect.bottomLeft);
    }
}
