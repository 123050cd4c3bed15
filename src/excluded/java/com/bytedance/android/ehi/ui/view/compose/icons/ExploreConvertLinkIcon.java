/*
 * Builds a 20-by-20 vector image from two paths and caches it in a static field, so only the first
 * call to the getter builds it. Each path gets a fill brush and a stroke brush made from the same
 * color value. The paths are added in order, so where they overlap the second is drawn over the
 * first.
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

public final class ExploreConvertLinkIcon {

    // Built on first use, then reused.
    public static ImageVector cachedIcon;

    /**
     * When the field already holds an image it is returned directly. Otherwise the builder is
     * filled with both paths, finished and stored before it is returned.
     */
    @NotNull
    public static final ImageVector getLinkIcon() {
        ImageVector cached = cachedIcon;
        if (cached != null) {
            return cached;
        }
        int dimensionUnit = DimenKt.defaultUnit;
        ImageVector.Builder builder = new ImageVector.Builder("ExploreConvertLinkIcon", 20.0f, 20.0f, 20.0f, 20.0f, 0, 0, false, 224);
        // Fill and stroke use one color value here, so recoloring means changing both constants,
        // and the matching pair for the second path as well.
        long fillColor1 = ColorKt.c(4280362286L);
        SolidColor fillBrush1 = new SolidColor(fillColor1);
        long strokeColor1 = ColorKt.c(4280362286L);
        SolidColor strokeBrush1 = new SolidColor(strokeColor1);
        int lineCap = l1_2.a;
        int lineJoin = m1_2.a;
        int fillRule = a1_2.a;
        PathBuilder path = new PathBuilder();
        // The first path begins and ends at (10.479, 3.06). It loops out as far as x 18.707 before
        // curving back through (9.145, 4.395) to meet its start.
        path.h(10.479f, 3.06f);
        path.b(12.288f, 1.293f, 15.174f, 1.337f, 16.94f, 3.103f);
        path.b(18.707f, 4.87f, 18.705f, 7.795f, 17.027f, 9.603f);
        path.f(17.024f, 9.605f);
        path.f(14.733f, 11.936f);
        path.f(14.734f, 11.936f);
        path.b(13.871f, 12.843f, 12.664f, 13.316f, 11.459f, 13.316f);
        path.d(11.115f);
        path.b(9.777f, 13.23f, 8.572f, 12.539f, 7.756f, 11.466f);
        path.f(7.753f, 11.463f);
        path.i(11.462f);
        path.b(7.502f, 11.111f, 7.547f, 10.64f, 7.913f, 10.378f);
        path.b(8.264f, 10.127f, 8.734f, 10.172f, 8.996f, 10.537f);
        path.b(9.509f, 11.247f, 10.34f, 11.685f, 11.215f, 11.767f);
        path.b(12.091f, 11.806f, 12.967f, 11.488f, 13.602f, 10.852f);
        path.f(15.893f, 8.521f);
        path.f(15.997f, 8.407f);
        path.b(17.043f, 7.209f, 17.007f, 5.344f, 15.852f, 4.189f);
        path.b(14.661f, 2.998f, 12.754f, 2.998f, 11.563f, 4.149f);
        path.f(10.231f, 5.481f);
        path.b(9.923f, 5.79f, 9.453f, 5.79f, 9.145f, 5.481f);
        path.b(8.836f, 5.173f, 8.836f, 4.703f, 9.145f, 4.395f);
        path.f(10.477f, 3.061f);
        path.f(10.479f, 3.06f);
        path.a();
        // Fill and stroke brushes are both passed, so the outline is filled and also traced by the
        // stroke in the same color.
        ImageVector.Builder.c(builder, path.a, fillBrush1, strokeBrush1, 0.3f, 0, 0, 4.0f);
        long fillColor2 = ColorKt.c(4280362286L);
        SolidColor fillBrush2 = new SolidColor(fillColor2);
        long strokeColor2 = ColorKt.c(4280362286L);
        SolidColor strokeBrush2 = new SolidColor(strokeColor2);
        PathBuilder path2 = new PathBuilder();
        // The second path starts and ends at (8.927, 6.726). Many of its points are the first
        // path's points with x and y swapped: (4.189, 15.852) against (15.852, 4.189), and (2.998,
        // 14.661) against (14.661, 2.998). The two parts therefore largely mirror each other
        // across the diagonal from (0, 0) to (20, 20).
        path2.h(8.927f, 6.726f);
        path2.b(10.181f, 6.807f, 11.319f, 7.418f, 12.129f, 8.379f);
        path2.f(12.286f, 8.576f);
        path2.f(12.289f, 8.579f);
        path2.b(12.54f, 8.931f, 12.495f, 9.402f, 12.129f, 9.664f);
        path2.b(11.799f, 9.899f, 11.364f, 9.875f, 11.096f, 9.568f);
        path2.f(11.045f, 9.504f);
        path2.b(10.531f, 8.793f, 9.697f, 8.354f, 8.819f, 8.274f);
        path2.i(8.273f);
        path2.b(7.945f, 8.236f, 7.073f, 8.556f, 6.439f, 9.189f);
        path2.f(4.148f, 11.519f);
        path2.f(4.149f, 11.521f);
        path2.b(2.998f, 12.712f, 2.998f, 14.661f, 4.189f, 15.852f);
        path2.b(5.381f, 17.044f, 7.288f, 17.043f, 8.479f, 15.892f);
        path2.f(9.768f, 14.563f);
        path2.f(9.769f, 14.561f);
        path2.b(10.041f, 14.288f, 10.426f, 14.262f, 10.746f, 14.423f);
        path2.f(10.879f, 14.503f);
        path2.f(10.889f, 14.51f);
        path2.f(10.898f, 14.519f);
        path2.b(11.205f, 14.827f, 11.205f, 15.295f, 10.898f, 15.604f);
        path2.f(10.899f, 15.604f);
        path2.f(9.607f, 16.938f);
        path2.f(9.604f, 16.942f);
        path2.f(9.603f, 16.941f);
        path2.b(8.699f, 17.802f, 7.537f, 18.233f, 6.375f, 18.233f);
        path2.b(5.172f, 18.233f, 4.008f, 17.803f, 3.103f, 16.897f);
        path2.b(1.335f, 15.13f, 1.337f, 12.204f, 3.058f, 10.396f);
        path2.f(3.06f, 10.394f);
        path2.f(5.352f, 8.062f);
        path2.f(5.353f, 8.061f);
        path2.b(6.3f, 7.113f, 7.593f, 6.64f, 8.927f, 6.726f);
        path2.a();
        // Same brushes and arguments as the first path, so both parts render with identical color
        // and stroke.
        ImageVector.Builder.c(builder, path2.a, fillBrush2, strokeBrush2, 0.3f, 0, 0, 4.0f);
        ImageVector it = builder.d();
        // Storing the built image is what lets the null check at the top skip rebuilding on every
        // later call.
        cachedIcon = it;
        return it;
    }
}
