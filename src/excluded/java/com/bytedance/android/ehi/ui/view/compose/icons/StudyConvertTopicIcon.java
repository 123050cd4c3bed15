/*
 * Produces a 20 by 20 vector icon made of three filled shapes and keeps it in a static field so
 * later calls reuse it. getCachedVector returns the stored ImageVector when cachedVector is
 * non-null. Otherwise it creates an ImageVector.Builder and fills three PathBuilder instances with
 * coordinates. It adds each path to the builder with its own SolidColor brush, builds the vector,
 * stores it in cachedVector and returns it. All three brushes come from the same long value, so
 * the shapes differ only in outline.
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

public final class StudyConvertTopicIcon {
    /**
     * Holds the built icon, and null means it has not been built yet. The field is public, so any
     * code that sets it back to null makes the next getCachedVector call build a new instance.
     */
    public static ImageVector cachedVector;

    // Builds the icon on first use and caches it for later calls.
    @NotNull
    public static final ImageVector getCachedVector() {
        // The field is read once into a local, so the null check and the returned value use the
        // same reference.
        ImageVector cachedVector2 = StudyConvertTopicIcon.cachedVector;
        if (cachedVector2 != null) {
            return cachedVector2;
        }

        float f = (float) 20.0;
        int dp = s1.g_2.b;
        // Both default dimensions come from f, and the viewport is also 20 by 20, so the
        // coordinates below map onto the icon at one-to-one scale. Every x and y used lies between
        // 1.28 and 19.88, inside that viewport.
        ImageVector.Builder builder = new ImageVector.Builder("StudyConvertTopicIcon",
                f, f, 20.0F, 20.0F, 0L, 0, false, 224);
        long parseColor = c0_2.c(4293877038L);
        SolidColor brush = new SolidColor(parseColor);
        int strokeCap = l1_2.a;
        int strokeJoin = m1_2.a;
        int fillType = a1_2.a;
        // The first path holds two closed outlines. Each begins with an h call on a start point
        // and ends with an a() call after returning to that point; this one goes from (16.789,
        // 8.305) back to (16.789, 8.305).
        PathBuilder path = new PathBuilder();
        path.h(16.789F, 8.305F);
        path.f(7.45F, 17.602F);
        path.b(6.94F, 17.991F, 6.336F, 18.256F, 5.68F, 18.373F);
        path.f(3.008F, 18.848F);
        path.b(2.631F, 18.915F, 2.271F, 18.555F, 2.338F, 18.179F);
        path.f(2.813F, 15.507F);
        path.b(2.93F, 14.851F, 3.194F, 14.246F, 3.584F, 13.736F);
        path.f(12.877F, 4.399F);
        path.f(16.789F, 8.305F);
        path.a();
        // The second outline goes from (14.995, 2.276) back to the same point. Because it shares
        // the PathBuilder with the first outline, both are added in one call and use the same
        // brush.
        path.h(14.995F, 2.276F);
        path.b(15.965F, 1.306F, 17.628F, 1.396F, 18.709F, 2.477F);
        path.b(19.79F, 3.557F, 19.88F, 5.22F, 18.91F, 6.19F);
        path.f(18.113F, 6.987F);
        path.f(18.048F, 7.052F);
        path.f(14.136F, 3.135F);
        path.f(14.199F, 3.072F);
        path.f(14.995F, 2.276F);
        path.a();
        // Adds the node list path.a with brush. The trailing arguments are identical in all three
        // calls, so each shape is added with the same settings.
        ImageVector.Builder.c(builder, path.a, brush, null, 0.0F, 0, 0, 4.0F);
        long parseColor2 = c0_2.c(4293877038L);
        SolidColor brush2 = new SolidColor(parseColor2);
        // The second shape is one closed outline in the upper left: x stays between 1.28 and 6.597
        // and y between 3.21 and 8.526. Each b call takes three coordinate pairs and each f call
        // takes one, and the outline runs from (3.164, 4.324) back to itself.
        PathBuilder path2 = new PathBuilder();
        path2.h(3.164F, 4.324F);
        path2.b(3.293F, 3.706F, 3.357F, 3.397F, 3.492F, 3.304F);
        path2.b(3.607F, 3.224F, 3.756F, 3.21F, 3.885F, 3.266F);
        path2.b(4.035F, 3.331F, 4.157F, 3.622F, 4.402F, 4.204F);
        path2.f(4.419F, 4.243F);
        path2.b(4.525F, 4.495F, 4.578F, 4.621F, 4.661F, 4.722F);
        path2.b(4.734F, 4.811F, 4.824F, 4.885F, 4.925F, 4.939F);
        path2.b(5.04F, 5.001F, 5.174F, 5.029F, 5.442F, 5.085F);
        path2.f(5.483F, 5.094F);
        path2.b(6.101F, 5.223F, 6.41F, 5.287F, 6.502F, 5.421F);
        path2.b(6.582F, 5.537F, 6.597F, 5.686F, 6.541F, 5.815F);
        path2.b(6.476F, 5.964F, 6.185F, 6.087F, 5.603F, 6.332F);
        path2.f(5.564F, 6.348F);
        path2.b(5.312F, 6.455F, 5.185F, 6.508F, 5.085F, 6.59F);
        path2.b(4.996F, 6.664F, 4.922F, 6.753F, 4.867F, 6.855F);
        path2.b(4.805F, 6.969F, 4.778F, 7.103F, 4.722F, 7.371F);
        path2.f(4.713F, 7.413F);
        path2.b(4.584F, 8.031F, 4.52F, 8.34F, 4.386F, 8.432F);
        path2.b(4.27F, 8.512F, 4.121F, 8.526F, 3.992F, 8.47F);
        path2.b(3.842F, 8.405F, 3.72F, 8.114F, 3.475F, 7.532F);
        path2.f(3.458F, 7.494F);
        path2.b(3.352F, 7.241F, 3.299F, 7.115F, 3.216F, 7.015F);
        path2.b(3.143F, 6.926F, 3.053F, 6.852F, 2.952F, 6.797F);
        path2.b(2.838F, 6.735F, 2.704F, 6.707F, 2.436F, 6.651F);
        path2.f(2.394F, 6.643F);
        path2.b(1.776F, 6.514F, 1.467F, 6.449F, 1.375F, 6.315F);
        path2.b(1.295F, 6.199F, 1.28F, 6.05F, 1.337F, 5.921F);
        path2.b(1.402F, 5.772F, 1.693F, 5.649F, 2.274F, 5.404F);
        path2.f(2.313F, 5.388F);
        path2.b(2.566F, 5.282F, 2.692F, 5.229F, 2.792F, 5.146F);
        path2.b(2.881F, 5.073F, 2.955F, 4.983F, 3.01F, 4.882F);
        path2.b(3.072F, 4.767F, 3.1F, 4.633F, 3.156F, 4.365F);
        path2.f(3.164F, 4.324F);
        path2.a();
        ImageVector.Builder.c(builder, path2.a, brush2, null, 0.0F, 0, 0, 4.0F);
        long parseColor3 = c0_2.c(4293877038L);
        SolidColor brush3 = new SolidColor(parseColor3);
        // The third shape follows the same pattern in the lower right, where every x is above 13
        // and every y above 12.8. It runs from (15.557, 14.136) back to the same point.
        PathBuilder path3 = new PathBuilder();
        path3.h(15.557F, 14.136F);
        path3.b(15.793F, 13.388F, 15.91F, 13.014F, 16.088F, 12.916F);
        path3.b(16.241F, 12.832F, 16.427F, 12.832F, 16.579F, 12.918F);
        path3.b(16.756F, 13.017F, 16.871F, 13.391F, 17.102F, 14.141F);
        path3.f(17.118F, 14.191F);
        path3.b(17.218F, 14.516F, 17.268F, 14.679F, 17.358F, 14.813F);
        path3.b(17.437F, 14.932F, 17.539F, 15.035F, 17.658F, 15.115F);
        path3.b(17.792F, 15.205F, 17.954F, 15.257F, 18.278F, 15.359F);
        path3.f(18.328F, 15.375F);
        path3.b(19.076F, 15.61F, 19.45F, 15.728F, 19.548F, 15.905F);
        path3.b(19.633F, 16.059F, 19.632F, 16.244F, 19.546F, 16.397F);
        path3.b(19.448F, 16.574F, 19.073F, 16.689F, 18.323F, 16.92F);
        path3.f(18.273F, 16.935F);
        path3.b(17.948F, 17.036F, 17.785F, 17.086F, 17.651F, 17.176F);
        path3.b(17.532F, 17.255F, 17.43F, 17.357F, 17.349F, 17.475F);
        path3.b(17.259F, 17.609F, 17.208F, 17.771F, 17.105F, 18.096F);
        path3.f(17.09F, 18.146F);
        path3.b(16.854F, 18.894F, 16.736F, 19.268F, 16.559F, 19.366F);
        path3.b(16.406F, 19.45F, 16.22F, 19.45F, 16.067F, 19.364F);
        path3.b(15.891F, 19.265F, 15.775F, 18.891F, 15.544F, 18.141F);
        path3.f(15.529F, 18.091F);
        path3.b(15.429F, 17.766F, 15.378F, 17.603F, 15.289F, 17.469F);
        path3.b(15.209F, 17.35F, 15.107F, 17.247F, 14.989F, 17.167F);
        path3.b(14.855F, 17.076F, 14.693F, 17.025F, 14.368F, 16.923F);
        path3.f(14.318F, 16.907F);
        path3.b(13.57F, 16.671F, 13.196F, 16.554F, 13.099F, 16.376F);
        path3.b(13.014F, 16.223F, 13.014F, 16.037F, 13.1F, 15.885F);
        path3.b(13.199F, 15.708F, 13.574F, 15.593F, 14.323F, 15.362F);
        path3.f(14.373F, 15.346F);
        path3.b(14.698F, 15.246F, 14.861F, 15.196F, 14.995F, 15.106F);
        path3.b(15.115F, 15.027F, 15.217F, 14.925F, 15.297F, 14.807F);
        path3.b(15.388F, 14.673F, 15.439F, 14.51F, 15.541F, 14.186F);
        path3.f(15.557F, 14.136F);
        path3.a();
        ImageVector.Builder.c(builder, path3.a, brush3, null, 0.0F, 0, 0, 4.0F);
        // The vector is built only after all three paths have been added. It is then stored before
        // returning, so the next call takes the early return above.
        ImageVector vector = builder.d();
        StudyConvertTopicIcon.cachedVector = vector;
        return vector;
    }
}
