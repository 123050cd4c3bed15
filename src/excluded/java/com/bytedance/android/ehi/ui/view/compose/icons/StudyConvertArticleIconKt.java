/*
 * Lazily builds one c_2 value from a c_2.a_2 builder, caches it in a static field and returns the
 * same object on later calls. The getter feeds two d_2 instances with coordinate calls and hands
 * each one's list to c_2.a_2.c in turn: the first with one brush and no second brush, the second
 * with a fill brush, a stroke brush and a non-zero width. Only after both additions does d()
 * produce the value that is stored and returned.
 */
package com.bytedance.android.ehi.ui.view.compose.icons;

import androidx.compose.ui.graphics.a1_2;
import androidx.compose.ui.graphics.c0_2;
import androidx.compose.ui.graphics.k1_2;
import androidx.compose.ui.graphics.l1_2;
import androidx.compose.ui.graphics.m1_2;
import androidx.compose.ui.graphics.vector.c_2;
import androidx.compose.ui.graphics.vector.d_2;
import unit.DimenKt;

import org.jetbrains.annotations.NotNull;

public final class StudyConvertArticleIconKt {
    // Built once on first access and cached afterwards.
    public static c_2 articleIcon;

    /**
     * The check and the assignment are not synchronized, so concurrent first calls may each build
     * an instance, and the field keeps whichever is stored last; because the field is public and
     * not final, setting it to null makes the next call rebuild.
     */
    @NotNull
    public static final c_2 getArticleIcon() {
        // Reading the field once into a local means the null check and the return use the same
        // value.
        c_2 icon = articleIcon;
        if (icon != null) {
            return icon;
        }
        // Width and height equal the viewport sizes (20 by 20), so one coordinate unit below maps
        // to one unit of size and every point passed to the d_2 calls lies inside that 20 by 20
        // box.
        float width = (float) 20.0;
        float height = (float) 20.0;
        float viewportWidth = 20.0F;
        float viewportHeight = 20.0F;
        int dimenUnit = DimenKt.unit;

        // The name string and the four sizes come first; the trailing 0L, 0, false and 224 are
        // passed as literals and are the same in the sibling icon file.
        c_2.a_2 iconBuilder = new c_2.a_2(
                "StudyConvertArticleIcon",
                width, height, viewportWidth, viewportHeight, 0L, 0, false, 224
        );

        // The same literal is converted again for the second group, so both groups get equal fill
        // colours.
        long fillColor = c0_2.c(4287125974L);
        k1_2 fillBrush = new k1_2(fillColor);
        int strokeLineCap = l1_2.a;
        int strokeLineJoin = m1_2.a;
        int pathFillType = a1_2.a;
        float strokeLineMiter = 4.0F;

        d_2 pathBuilder = new d_2();

        // The first group spans x from 0.817 to 16.903 and y from 2.027 to 20.0; its start x 8.86
        // is the midpoint of that span, (0.817 + 16.903) / 2.
        pathBuilder.h(8.86F, 2.027F);
        pathBuilder.b(12.389F, 2.027F, 14.154F, 2.028F, 15.341F,
                3.004F);
        pathBuilder.b(15.555F, 3.18F, 15.751F, 3.376F, 15.927F, 3.59F);
        pathBuilder.b(16.903F, 4.776F, 16.903F, 6.541F, 16.903F,
                10.07F);
        pathBuilder.i(11.957F);
        pathBuilder.b(16.903F, 15.486F, 16.903F, 17.251F, 15.927F,
                18.438F);
        pathBuilder.b(15.751F, 18.651F, 15.555F, 18.847F, 15.341F,
                19.023F);
        pathBuilder.b(14.154F, 20.0F, 12.389F, 20.0F, 8.86F, 20.0F);
        pathBuilder.b(5.331F, 20.0F, 3.566F, 20.0F, 2.38F, 19.023F);
        pathBuilder.b(2.166F, 18.847F, 1.97F, 18.651F, 1.794F, 18.438F);
        pathBuilder.b(0.818F, 17.251F, 0.817F, 15.486F, 0.817F,
                11.957F);
        pathBuilder.i(10.07F);
        pathBuilder.b(0.817F, 6.541F, 0.818F, 4.776F, 1.794F, 3.59F);
        pathBuilder.b(1.97F, 3.376F, 2.166F, 3.18F, 2.38F, 3.004F);
        // The last pair here repeats the opening pair (8.86, 2.027), so the outline returns to
        // where it began before a() ends the group.
        pathBuilder.b(3.566F, 2.028F, 5.331F, 2.027F, 8.86F, 2.027F);
        pathBuilder.a();

        // The second group runs from x 4.623 to 13.098 between y 12.436 and 14.524, a band about
        // 2.09 units tall inside the first group.
        pathBuilder.h(5.628F, 12.436F);
        pathBuilder.b(5.073F, 12.436F, 4.623F, 12.904F, 4.623F, 13.481F);
        pathBuilder.b(4.623F, 14.057F, 5.073F, 14.524F, 5.628F, 14.524F);
        pathBuilder.d(12.093F);
        pathBuilder.b(12.648F, 14.524F, 13.097F, 14.057F, 13.098F, 13.481F);
        pathBuilder.b(13.098F, 12.904F, 12.648F, 12.436F, 12.093F, 12.436F);
        pathBuilder.d(5.628F);
        pathBuilder.a();

        // The third group has the same left edge and height as the second but stops at x 9.073, so
        // it is the shorter of the two bands, placed higher at y 7.67 to 9.759.
        pathBuilder.h(5.628F, 7.67F);
        pathBuilder.b(5.073F, 7.67F, 4.623F, 8.138F, 4.623F, 8.715F);
        pathBuilder.b(4.623F, 9.291F, 5.073F, 9.759F, 5.628F, 9.759F);
        pathBuilder.d(8.068F);
        pathBuilder.b(8.623F, 9.759F, 9.073F, 9.292F, 9.073F, 8.715F);
        pathBuilder.b(9.073F, 8.138F, 8.624F, 7.67F, 8.068F, 7.67F);
        pathBuilder.d(5.628F);
        pathBuilder.a();

        // Unlike the second call, this passes null and 0.0F where that call passes strokeBrush and
        // 1.28572F.
        c_2.a_2.c(iconBuilder, pathBuilder.a, fillBrush, null, 0.0F, 0, 0, strokeLineMiter);
        long fillColor2 = c0_2.c(4287125974L);
        k1_2 fillBrush2 = new k1_2(fillColor2);
        long strokeColor = c0_2.c(4294967295L);
        k1_2 strokeBrush = new k1_2(strokeColor);
        // A fresh d_2 keeps this group's list apart from the one already passed to the builder.
        d_2 overlayPathBuilder = new d_2();

        // These points stay within x 11.3 to 19.11 and y 0.85 to 8.8, the upper-right corner,
        // overlapping the first group, whose right edge is at 16.903.
        overlayPathBuilder.h(15.707F, 0.904F);
        overlayPathBuilder.b(16.114F, 0.855F, 16.527F, 0.997F, 16.825F,
                1.297F);
        overlayPathBuilder.b(17.077F, 1.55F, 17.156F, 1.905F, 17.201F, 2.162F);
        overlayPathBuilder.b(17.25F, 2.45F, 17.284F, 2.831F, 17.325F, 3.284F);
        overlayPathBuilder.b(17.334F, 3.392F, 17.339F, 3.45F, 17.345F,
                3.494F);
        overlayPathBuilder.b(17.35F, 3.531F, 17.353F, 3.534F, 17.35F, 3.526F);
        overlayPathBuilder.b(17.356F, 3.542F, 17.364F, 3.557F, 17.375F,
                3.57F);
        overlayPathBuilder.b(17.369F, 3.563F, 17.371F, 3.567F, 17.4F, 3.591F);
        overlayPathBuilder.b(17.434F, 3.619F, 17.482F, 3.653F, 17.569F,
                3.717F);
        overlayPathBuilder.f(17.62F, 3.755F);
        overlayPathBuilder.b(17.98F, 4.02F, 18.285F, 4.244F, 18.504F, 4.436F);
        overlayPathBuilder.b(18.678F, 4.588F, 18.898F, 4.802F, 19.005F,
                5.09F);
        overlayPathBuilder.f(19.043F, 5.218F);
        overlayPathBuilder.f(19.07F, 5.382F);
        overlayPathBuilder.b(19.11F, 5.763F, 18.989F, 6.145F, 18.731F,
                6.429F);
        overlayPathBuilder.b(18.491F, 6.693F, 18.143F, 6.778F, 17.888F,
                6.825F);
        overlayPathBuilder.b(17.606F, 6.878F, 17.234F, 6.913F, 16.794F,
                6.956F);
        overlayPathBuilder.f(16.732F, 6.962F);
        overlayPathBuilder.b(16.626F, 6.972F, 16.568F, 6.978F, 16.525F,
                6.984F);
        overlayPathBuilder.b(16.488F, 6.989F, 16.485F, 6.992F, 16.493F,
                6.989F);
        overlayPathBuilder.b(16.478F, 6.995F, 16.463F, 7.004F, 16.45F, 7.015F);
        overlayPathBuilder.b(16.457F, 7.009F, 16.453F, 7.01F, 16.431F,
                7.04F);
        overlayPathBuilder.b(16.405F, 7.075F, 16.372F, 7.123F, 16.312F,
                7.211F);
        overlayPathBuilder.b(16.059F, 7.582F, 15.846F, 7.894F, 15.665F,
                8.118F);
        overlayPathBuilder.b(15.503F, 8.317F, 15.264F, 8.584F, 14.923F,
                8.672F);
        overlayPathBuilder.b(14.464F, 8.791F, 13.972F, 8.655F, 13.632F,
                8.313F);
        overlayPathBuilder.b(13.379F, 8.059F, 13.3F, 7.704F, 13.256F,
                7.447F);
        overlayPathBuilder.b(13.207F, 7.159F, 13.173F, 6.778F, 13.132F,
                6.325F);
        overlayPathBuilder.b(13.123F, 6.218F, 13.118F, 6.159F, 13.112F,
                6.116F);
        overlayPathBuilder.b(13.106F, 6.078F, 13.104F, 6.075F, 13.107F,
                6.084F);
        overlayPathBuilder.b(13.101F, 6.068F, 13.093F, 6.053F, 13.082F,
                6.04F);
        overlayPathBuilder.b(13.087F, 6.046F, 13.086F, 6.042F, 13.057F,
                6.019F);
        overlayPathBuilder.b(13.023F, 5.991F, 12.975F, 5.955F, 12.888F,
                5.891F);
        overlayPathBuilder.f(12.837F, 5.854F);
        overlayPathBuilder.b(12.477F, 5.589F, 12.172F, 5.365F, 11.953F,
                5.173F);
        overlayPathBuilder.b(11.755F, 4.999F, 11.495F, 4.745F, 11.414F,
                4.391F);
        overlayPathBuilder.b(11.314F, 3.958F, 11.431F, 3.505F, 11.726F,
                3.181F);
        overlayPathBuilder.b(11.966F, 2.917F, 12.314F, 2.831F, 12.569F,
                2.783F);
        overlayPathBuilder.b(12.851F, 2.731F, 13.224F, 2.695F, 13.663F,
                2.653F);
        overlayPathBuilder.f(13.725F, 2.647F);
        overlayPathBuilder.b(13.831F, 2.637F, 13.889F, 2.632F, 13.932F,
                2.626F);
        overlayPathBuilder.b(13.969F, 2.62F, 13.972F, 2.617F, 13.964F,
                2.62F);
        overlayPathBuilder.b(13.979F, 2.614F, 13.994F, 2.606F, 14.007F,
                2.595F);
        overlayPathBuilder.b(14.0F, 2.6F, 14.004F, 2.599F, 14.026F, 2.57F);
        overlayPathBuilder.b(14.052F, 2.535F, 14.085F, 2.487F, 14.145F,
                2.399F);
        overlayPathBuilder.b(14.398F, 2.028F, 14.611F, 1.716F, 14.792F,
                1.492F);
        overlayPathBuilder.b(14.954F, 1.292F, 15.193F, 1.026F, 15.534F,
                0.937F);
        // This pair matches the opening pair (15.707, 0.904), so the group ends where it began.
        overlayPathBuilder.f(15.707F, 0.904F);
        overlayPathBuilder.a();

        // Added after the first group, so it is passed to the builder second; the stroke width
        // 1.28572F is the same value the sibling icon uses.
        c_2.a_2.c(iconBuilder, overlayPathBuilder.a, fillBrush2, strokeBrush, 1.28572F, 0, 0, strokeLineMiter);
        // The assignment and the return happen together, so the first caller receives exactly the
        // object later calls get from the field.
        return articleIcon = iconBuilder.d();
    }
}
