/*
 * Builds an 18-by-18 vector image from two stroked, unfilled paths and caches it in a static
 * field, so only the first call to the getter does the building.
 */
package com.bytedance.android.ehi.ui.view.compose.icons;

import androidx.compose.ui.graphics.a1_2;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.l1_2;
import androidx.compose.ui.graphics.m1_2;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import unit.DimenKt;

import org.jetbrains.annotations.NotNull;

public final class ExploreConvertChangeIcon {

    // Built on first use, then reused.
    public static ImageVector cachedIcon;

    /**
     * A non-null cached image is returned as is. Otherwise each path is added in order, and the
     * result is stored before it is returned.
     */
    @NotNull
    public static final ImageVector getChangeIcon() {
        ImageVector cached = cachedIcon;
        if (cached != null) {
            return cached;
        }
        int dimensionUnit = DimenKt.defaultUnit;
        ImageVector.Builder builder = new ImageVector.Builder("ExploreConvertChangeIcon", 18.0f, 18.0f, 18.0f, 18.0f, 0, 0, false, 224);
        long fillColor1 = ColorKt.b(0);
        SolidColor fillBrush1 = new SolidColor(fillColor1);
        long strokeColor1 = ColorKt.c(4280362286L);
        SolidColor strokeBrush1 = new SolidColor(strokeColor1);
        int lineCap = l1_2.a;
        int lineJoin = m1_2.a;
        int fillRule = a1_2.a;
        PathBuilder path = new PathBuilder();
        // Both paths share the same color constant and builder arguments. The second is the first
        // turned half a turn about (9.5, 9.25): 7.714 + 11.286 = 19 and 2.607 + 15.893 = 18.5, and
        // their closing values give 3.0 + 16.0 = 19.
        path.h(7.714f, 2.607f);
        path.f(3.0f, 6.893f);
        path.d(16.0f);
        ImageVector.Builder.c(builder, path.a, fillBrush1, strokeBrush1, 1.6f, 1, 1, 4.0f);
        long fillColor2 = ColorKt.b(0);
        SolidColor fillBrush2 = new SolidColor(fillColor2);
        long strokeColor2 = ColorKt.c(4280362286L);
        SolidColor strokeBrush2 = new SolidColor(strokeColor2);
        PathBuilder path2 = new PathBuilder();
        path2.h(11.286f, 15.893f);
        path2.f(16.0f, 11.607f);
        path2.d(3.0f);
        ImageVector.Builder.c(builder, path2.a, fillBrush2, strokeBrush2, 1.6f, 1, 1, 4.0f);
        ImageVector it = builder.d();
        // Without this assignment the cache check above would never hit, and every call would
        // rebuild both paths.
        cachedIcon = it;
        return it;
    }
}
