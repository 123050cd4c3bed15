/*
 * Builds a 24-wide, 25-tall vector image from two paths and caches it in a static field, so the
 * getter builds it only once. The first path is an outline that returns to its starting point and
 * is drawn by fill alone. The second is a small shape given both a fill brush and a stroke brush,
 * added after the first so it draws on top.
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

public final class ExploreConvertCreateBtnIcon {

    // Built on first use, then reused.
    public static ImageVector cachedIcon;

    /**
     * Returns the cached image if it is set. Otherwise it builds both paths in order, stores the
     * result and returns it, so later calls skip the work.
     */
    @NotNull
    public static final ImageVector getCreateBtnIcon() {
        ImageVector cached = cachedIcon;
        if (cached != null) {
            return cached;
        }
        int dimensionUnit = DimenKt.defaultUnit;
        ImageVector.Builder builder = new ImageVector.Builder("ExploreConvertCreateBtnIcon", 24.0f, 25.0f, 24.0f, 25.0f, 0, 0, false, 224);
        long fillColor1 = ColorKt.c(4294967295L);
        SolidColor fillBrush1 = new SolidColor(fillColor1);
        int lineCap = l1_2.a;
        int lineJoin = m1_2.a;
        int fillRule = a1_2.a;
        PathBuilder path = new PathBuilder();
        // The outline starts and ends at (10.498, 7.104) and is symmetric. Its top and bottom
        // extremes at y 5.895 and 19.438 average 12.67, and its side extremes at x 4.767 and 18.31
        // average 11.54, so it is centered near (11.54, 12.67).
        path.h(10.498f, 7.104f);
        path.b(10.581f, 6.838f, 10.623f, 6.704f, 10.652f, 6.642f);
        path.b(11.007f, 5.895f, 12.07f, 5.895f, 12.424f, 6.642f);
        path.b(12.454f, 6.704f, 12.496f, 6.838f, 12.579f, 7.104f);
        path.b(12.683f, 7.44f, 12.736f, 7.608f, 12.794f, 7.764f);
        path.b(13.421f, 9.452f, 14.752f, 10.784f, 16.441f, 11.411f);
        path.b(16.597f, 11.469f, 16.764f, 11.521f, 17.1f, 11.626f);
        path.b(17.367f, 11.709f, 17.5f, 11.75f, 17.563f, 11.78f);
        path.b(18.31f, 12.135f, 18.31f, 13.198f, 17.563f, 13.552f);
        path.b(17.5f, 13.582f, 17.367f, 13.624f, 17.1f, 13.707f);
        path.b(16.764f, 13.811f, 16.597f, 13.864f, 16.441f, 13.922f);
        path.b(14.752f, 14.549f, 13.421f, 15.88f, 12.794f, 17.569f);
        path.b(12.736f, 17.725f, 12.683f, 17.892f, 12.579f, 18.228f);
        path.b(12.496f, 18.495f, 12.454f, 18.628f, 12.424f, 18.691f);
        path.b(12.07f, 19.438f, 11.007f, 19.438f, 10.652f, 18.691f);
        path.b(10.623f, 18.628f, 10.581f, 18.495f, 10.498f, 18.228f);
        path.b(10.393f, 17.892f, 10.341f, 17.725f, 10.283f, 17.569f);
        path.b(9.656f, 15.88f, 8.324f, 14.549f, 6.636f, 13.922f);
        path.b(6.48f, 13.864f, 6.312f, 13.811f, 5.977f, 13.707f);
        path.b(5.71f, 13.624f, 5.577f, 13.582f, 5.514f, 13.552f);
        path.b(4.767f, 13.198f, 4.767f, 12.135f, 5.514f, 11.78f);
        path.b(5.577f, 11.75f, 5.71f, 11.709f, 5.977f, 11.626f);
        path.b(6.312f, 11.521f, 6.48f, 11.469f, 6.636f, 11.411f);
        path.b(8.324f, 10.784f, 9.656f, 9.452f, 10.283f, 7.764f);
        path.b(10.341f, 7.608f, 10.393f, 7.44f, 10.498f, 7.104f);
        path.a();
        // No stroke brush is passed for this outline, so only its fill is drawn.
        ImageVector.Builder.c(builder, path.a, fillBrush1, null, 0.0f, 0, 0, 4.0f);
        long fillColor2 = ColorKt.b(0);
        SolidColor fillBrush2 = new SolidColor(fillColor2);
        long strokeColor2 = ColorKt.c(4294967295L);
        SolidColor strokeBrush2 = new SolidColor(strokeColor2);
        PathBuilder path2 = new PathBuilder();
        // This small shape is centered at (19.983, 5.521). Its top and bottom points lie at y
        // 4.849 and 6.194, and its side points at x 19.31 and 20.656, each about 0.67 from the
        // center.
        path2.h(19.983f, 4.849f);
        path2.b(20.176f, 5.103f, 20.402f, 5.329f, 20.656f, 5.521f);
        path2.b(20.402f, 5.714f, 20.176f, 5.94f, 19.983f, 6.194f);
        path2.b(19.791f, 5.94f, 19.565f, 5.714f, 19.31f, 5.521f);
        path2.b(19.565f, 5.329f, 19.791f, 5.103f, 19.983f, 4.849f);
        path2.a();
        ImageVector.Builder.c(builder, path2.a, fillBrush2, strokeBrush2, 1.83662f, 0, 0, 4.0f);
        // The image is finished only after both paths are added, since later additions would not
        // reach an image already built.
        ImageVector it = builder.d();
        cachedIcon = it;
        return it;
    }
}
