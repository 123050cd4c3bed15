/*
 * Builds a 22-by-22 vector image from three stroked, unfilled paths and keeps it in a static
 * field, so later calls get the same object back. The getter checks that field first. Only on a
 * miss does it create the builder, add each path in order and store the finished image.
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

public final class ExploreConvertAudioIcon {

    // Built on first use, then reused.
    public static ImageVector cachedIcon;

    /**
     * Returns the cached image when one exists, so only the first caller builds it. Size and
     * viewport are both 22, so path coordinates use the same units as the drawn size.
     */
    @NotNull
    public static final ImageVector getAudioIcon() {
        ImageVector cached = cachedIcon;
        if (cached != null) {
            return cached;
        }
        int dimensionUnit = DimenKt.defaultUnit;
        ImageVector.Builder builder = new ImageVector.Builder("ExploreConvertAudioIcon", 22.0f, 22.0f, 22.0f, 22.0f, 0, 0, false, 224);
        long fillColor1 = ColorKt.b(0);
        SolidColor fillBrush1 = new SolidColor(fillColor1);
        long strokeColor1 = ColorKt.c(4281228517L);
        SolidColor strokeBrush1 = new SolidColor(strokeColor1);
        int lineCap = l1_2.a;
        int lineJoin = m1_2.a;
        int fillRule = a1_2.a;
        PathBuilder path = new PathBuilder();
        // This short stroke mirrors the next one across x ≈ 10.9: 16.604 + 5.203 = 21.807 and
        // 16.148 + 5.66 = 21.808, each halving to about 10.9.
        path.h(16.604f, 13.08f);
        path.f(16.148f, 14.89f);
        path.f(15.538f, 16.645f);
        ImageVector.Builder.c(builder, path.a, fillBrush1, strokeBrush1, 3.90067f, 1, 0, 4.0f);
        long fillColor2 = ColorKt.b(0);
        SolidColor fillBrush2 = new SolidColor(fillColor2);
        long strokeColor2 = ColorKt.c(4281228517L);
        SolidColor strokeBrush2 = new SolidColor(strokeColor2);
        PathBuilder path2 = new PathBuilder();
        path2.h(5.203f, 13.08f);
        path2.f(5.66f, 14.89f);
        path2.f(6.269f, 16.645f);
        ImageVector.Builder.c(builder, path2.a, fillBrush2, strokeBrush2, 3.90067f, 1, 0, 4.0f);
        long fillColor3 = ColorKt.b(0);
        SolidColor fillBrush3 = new SolidColor(fillColor3);
        long strokeColor3 = ColorKt.c(4281228517L);
        SolidColor strokeBrush3 = new SolidColor(strokeColor3);
        PathBuilder path3 = new PathBuilder();
        // The arc rises from (16.518, 16.979) to a peak at (10.909, 3.129) and comes back down to
        // (5.311, 16.979), so both ends sit at the same height.
        path3.h(16.518f, 16.979f);
        path3.b(17.393f, 14.969f, 17.912f, 12.625f, 17.912f, 10.437f);
        path3.b(17.912f, 6.401f, 15.488f, 3.129f, 10.909f, 3.129f);
        path3.b(6.33f, 3.129f, 3.906f, 6.401f, 3.906f, 10.437f);
        path3.b(3.906f, 12.611f, 4.429f, 14.96f, 5.311f, 16.979f);
        ImageVector.Builder.c(builder, path3.a, fillBrush3, strokeBrush3, 1.82028f, 1, 0, 4.0f);
        ImageVector it = builder.d();
        // Storing the image here is what lets the early return above skip rebuilding.
        cachedIcon = it;
        return it;
    }
}
