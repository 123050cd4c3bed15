/*
 * Produces a 20 by 20 vector icon from a single filled path and keeps it in a static field so
 * later calls reuse it. getCachedVector returns cachedVector when it is set. Otherwise it builds
 * the ImageVector from one PathBuilder and one SolidColor brush, stores it and returns it.
 */
package com.bytedance.android.ehi.ui.view.compose.icons;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.a1_2;
import androidx.compose.ui.graphics.c0_2;
import androidx.compose.ui.graphics.l1_2;
import androidx.compose.ui.graphics.m1_2;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;

import org.jetbrains.annotations.NotNull;

public final class StudyConvertYoutubeIcon {
    /**
     * Null means the icon is not built yet. The field is public, so resetting it to null makes the
     * next call rebuild the vector.
     */
    public static ImageVector cachedVector;

    // Builds the icon on first use and caches it for later calls.
    @NotNull
    public static final ImageVector getCachedVector() {
        ImageVector cachedVector2 = StudyConvertYoutubeIcon.cachedVector;
        if (cachedVector2 != null) {
            return cachedVector2;
        }

        float f = (float) 20.0;
        int dp = s1.g_2.b;
        // Default size and viewport are both 20 by 20, so path coordinates, here ranging from 0.0
        // to 20.0, map one-to-one onto the icon.
        ImageVector.Builder builder = new ImageVector.Builder("StudyConvertYoutubeIcon",
                f, f, 20.0F, 20.0F, 0L, 0, false, 224);
        long parseColor = c0_2.c(4294901760L);
        SolidColor brush = new SolidColor(parseColor);
        int strokeCap = l1_2.a;
        int strokeJoin = m1_2.a;
        int fillType = a1_2.a;
        // The path holds two closed outlines. The first is a small shape starting and ending at
        // (8.333, 13.332).
        PathBuilder path = new PathBuilder();
        path.h(8.333F, 13.332F);
        // Unlike h, f and b, the i call here and the d call further down take a single value
        // rather than a coordinate pair.
        path.i(7.499F);
        path.f(13.334F, 10.425F);
        path.f(8.333F, 13.332F);
        path.a();
        // The second outline starts and ends at (19.8, 6.388) and spans the full width from x 0.0
        // to 20.0, with y from 3.332 to 17.499.
        path.h(19.8F, 6.388F);
        path.b(19.8F, 6.388F, 19.604F, 5.0F, 19.005F, 4.389F);
        path.b(18.244F, 3.586F, 17.392F, 3.583F, 17.001F, 3.536F);
        path.b(14.203F, 3.332F, 10.004F, 3.332F, 10.004F, 3.332F);
        path.d(9.996F);
        path.b(9.996F, 3.332F, 5.798F, 3.332F, 2.999F, 3.536F);
        path.b(2.608F, 3.583F, 1.756F, 3.586F, 0.994F, 4.389F);
        path.b(0.395F, 5.0F, 0.2F, 6.389F, 0.2F, 6.389F);
        path.b(0.2F, 6.389F, 0.0F, 8.017F, 0.0F, 9.646F);
        path.i(11.175F);
        path.b(0.0F, 12.806F, 0.2F, 14.436F, 0.2F, 14.436F);
        path.b(0.2F, 14.436F, 0.395F, 15.823F, 0.994F, 16.435F);
        path.b(1.756F, 17.237F, 2.755F, 17.212F, 3.2F, 17.296F);
        path.b(4.8F, 17.451F, 10.0F, 17.499F, 10.0F, 17.499F);
        path.b(10.0F, 17.499F, 14.203F, 17.492F, 17.001F, 17.289F);
        path.b(17.393F, 17.242F, 18.244F, 17.238F, 19.005F, 16.436F);
        path.b(19.605F, 15.824F, 19.8F, 14.436F, 19.8F, 14.436F);
        path.b(19.8F, 14.436F, 20.0F, 12.806F, 20.0F, 11.176F);
        path.i(9.648F);
        path.b(20.0F, 8.018F, 19.8F, 6.388F, 19.8F, 6.388F);
        path.a();
        // Only this one call adds content, so both outlines share the brush made from 4294901760L.
        ImageVector.Builder.c(builder, path.a, brush, null, 0.0F, 0, 0, 4.0F);
        // Built after the path is added, then cached before return so later calls skip
        // construction.
        ImageVector vector = builder.d();
        StudyConvertYoutubeIcon.cachedVector = vector;
        return vector;
    }
}
