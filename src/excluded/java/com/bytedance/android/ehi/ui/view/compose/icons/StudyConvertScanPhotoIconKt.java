/*
 * Lazily builds one 22 by 19 c_2 value through a c_2.a_2 builder, caches it in a public static
 * field and returns that cached object on every later call. One d_2 receives three coordinate
 * groups that share one fill brush and no second brush; a second d_2 receives one group drawn with
 * a fill brush, a stroke brush and width 1.28572F. Both lists go to c_2.a_2.c before d() builds
 * the result, so the second group is added after the first. The layout and call order are the same
 * as in the article icon file; only the sizes, colours and coordinates differ.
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

public final class StudyConvertScanPhotoIconKt {
    // Built once on first access and cached afterwards.
    public static c_2 scanPhotoIcon;

    /**
     * The read, the null check and the later store are not synchronized, so two threads on a first
     * call may each build an instance and the field then holds the last one written. Because the
     * field is public and not final, clearing it to null forces a rebuild on the next call.
     */
    @NotNull
    public static final c_2 getScanPhotoIcon() {
        // Reading the field once means the value tested for null is the one returned.
        c_2 icon = scanPhotoIcon;
        if (icon != null) {
            return icon;
        }
        // The value read here is not used further in this method.
        int dimenUnit = DimenKt.unit;
        // The size is 22 wide by 19 high, not square, and the viewport matches it exactly, so
        // coordinates below are in the same units as the size. For example, a point at x 21.3 sits
        // 0.7 units from the right edge.
        float width = (float) 22.0;
        float height = (float) 19.0;
        float viewportWidth = 22.0F;
        float viewportHeight = 19.0F;

        // Apart from the name and sizes, the arguments are the same literals the article icon
        // passes.
        c_2.a_2 iconBuilder = new c_2.a_2(
                "StudyConvertScanPhotoIcon",
                width, height, viewportWidth, viewportHeight, 0L, 0, false, 224
        );

        // The fill literal differs from the article icon's but is reused for the second group, so
        // both groups share one colour.
        long fillColor = c0_2.c(4280460417L);
        k1_2 fillBrush = new k1_2(fillColor);
        int strokeLineCap = l1_2.a;
        int strokeLineJoin = m1_2.a;
        int pathFillType = a1_2.a;
        float strokeLineMiter = 4.0F;

        d_2 pathBuilder = new d_2();
        // The outer group spans x from 0 to 16.5653 and y from 1.95567 to 18.8736; the start x
        // 8.28312 is about halfway across that width.
        pathBuilder.h(8.28312F, 1.95567F);
        pathBuilder.b(11.1908F, 1.95567F, 12.6447F, 1.95576F,
                13.7481F, 2.51788F);
        pathBuilder.b(14.7187F, 3.01243F, 15.5084F, 3.80121F,
                16.003F, 4.77179F);
        pathBuilder.b(16.5653F, 5.87531F, 16.5652F, 7.32038F,
                16.5652F, 10.2096F);
        pathBuilder.i(10.6196F);
        pathBuilder.b(16.5652F, 13.5088F, 16.5653F, 14.9539F,
                16.003F, 16.0574F);
        pathBuilder.b(15.5084F, 17.028F, 14.7187F, 17.8168F,
                13.7481F, 18.3113F);
        pathBuilder.b(12.6447F, 18.8735F, 11.1909F, 18.8736F,
                8.28312F, 18.8736F);
        pathBuilder.b(5.37494F, 18.8736F, 3.92065F, 18.8736F,
                2.81713F, 18.3113F);
        pathBuilder.b(1.84647F, 17.8168F, 1.05681F, 17.0281F,
                0.562217F, 16.0574F);
        // The tiny negative x (-5.73947e-05) lies a hair left of the viewport's left edge; the
        // matching value recurs a few calls later on the same side.
        pathBuilder.b(-5.73947e-05F, 14.9539F, 0.0F, 13.5088F,
                0.0F, 10.6196F);
        pathBuilder.i(10.2096F);
        pathBuilder.b(0.0F, 7.32038F, -5.73947e-05F, 5.87531F,
                0.562217F, 4.77179F);
        pathBuilder.b(1.05681F, 3.80116F, 1.84648F, 3.01245F,
                2.81713F, 2.51788F);
        // The final pair repeats the opening pair (8.28312, 1.95567), closing the outer outline
        // before a() ends the group.
        pathBuilder.b(3.92065F, 1.95562F, 5.37497F, 1.95567F,
                8.28312F, 1.95567F);
        pathBuilder.a();
        // The second group lies within x 3.22 to 13.61 and y 8.16 to 14.65, inside the outer
        // group's lower half.
        pathBuilder.h(11.3431F, 8.36071F);
        pathBuilder.b(11.0689F, 8.19415F, 10.7338F, 8.15933F,
                10.4312F, 8.26599F);
        pathBuilder.b(10.0837F, 8.38871F, 9.78822F, 8.85236F,
                9.19698F, 9.77834F);
        pathBuilder.f(8.74962F, 10.4786F);
        pathBuilder.b(8.61499F, 10.6894F, 8.54713F, 10.7949F,
                8.47758F, 10.8685F);
        pathBuilder.b(8.13293F, 11.2333F, 7.58126F, 11.3096F,
                7.15063F, 11.0519F);
        pathBuilder.b(7.06382F, 10.9999F, 6.97035F, 10.9168F,
                6.78388F, 10.7506F);
        pathBuilder.b(6.59533F, 10.5826F, 6.5006F, 10.4986F,
                6.4131F, 10.4463F);
        pathBuilder.b(5.9792F, 10.1874F, 5.42351F, 10.2671F,
                5.0801F, 10.6378F);
        pathBuilder.b(5.01085F, 10.7125F, 4.94361F, 10.8194F,
                4.81008F, 11.0338F);
        pathBuilder.f(3.86499F, 12.5511F);
        pathBuilder.b(3.43908F, 13.2347F, 3.22542F, 13.577F,
                3.24836F, 13.8589F);
        pathBuilder.b(3.26843F, 14.1046F, 3.39397F, 14.3297F,
                3.59194F, 14.4766F);
        pathBuilder.b(3.81909F, 14.6451F, 4.22163F, 14.6448F,
                5.0267F, 14.6448F);
        // 11.9788 here and 5.0267 in the previous pair are the x values at the two ends of the y
        // 14.6448 line along the bottom of this group.
        pathBuilder.d(11.9788F);
        pathBuilder.b(12.6443F, 14.6448F, 12.9774F, 14.6456F,
                13.1909F, 14.5058F);
        pathBuilder.b(13.3777F, 14.3835F, 13.5093F, 14.1927F,
                13.5577F, 13.9748F);
        pathBuilder.b(13.613F, 13.7256F, 13.4947F, 13.4144F,
                13.2594F, 12.7919F);
        pathBuilder.f(12.2408F, 10.0947F);
        pathBuilder.b(11.8523F, 9.06648F, 11.6581F, 8.55209F,
                11.3431F, 8.36071F);
        pathBuilder.a();
        // The third group stays within x 4.6015 to 7.1778 and y 5.71486 to 8.3466, a patch about
        // 2.58 by 2.63 units near the outer group's upper left. Its start x 5.89018 is also the x
        // of the pair that ends it.
        pathBuilder.h(5.89018F, 5.71486F);
        pathBuilder.b(5.17876F, 5.71486F, 4.60175F, 6.3042F,
                4.60151F, 7.03073F);
        pathBuilder.b(4.60151F, 7.75747F, 5.17862F, 8.3466F,
                5.89018F, 8.3466F);
        pathBuilder.b(6.60163F, 8.34647F, 7.17783F, 7.75739F,
                7.17783F, 7.03073F);
        pathBuilder.b(7.1776F, 6.30428F, 6.60148F, 5.71499F,
                5.89018F, 5.71486F);
        pathBuilder.a();

        // Passes null and 0.0F where the later call passes strokeBrush and 1.28572F. All three
        // groups above go in one list with one brush.
        c_2.a_2.c(iconBuilder, pathBuilder.a, fillBrush, null, 0.0F, 0, 0, strokeLineMiter);
        long fillColor2 = c0_2.c(4280460417L);
        k1_2 fillBrush2 = new k1_2(fillColor2);
        // This colour is passed only to the second c_2.a_2.c call, in the stroke-brush position.
        long strokeColor = c0_2.c(4294967295L);
        k1_2 strokeBrush = new k1_2(strokeColor);
        // A new d_2 keeps the overlay's list separate from the list already handed to the builder.
        d_2 overlayPathBuilder = new d_2();
        // The overlay's points fall within x 13.33 to 21.37 and y 0.63 to 8.81, the upper-right
        // area, partly outside the outer group whose right edge is 16.5653.
        overlayPathBuilder.h(17.862F, 0.675985F);
        overlayPathBuilder.b(18.2813F, 0.625368F, 18.708F, 0.772224F,
                19.0154F, 1.08074F);
        overlayPathBuilder.b(19.276F, 1.34241F, 19.3575F, 1.70877F, 19.403F,
                1.97396F);
        overlayPathBuilder.b(19.454F, 2.2713F, 19.4892F, 2.66436F, 19.5309F,
                3.13161F);
        overlayPathBuilder.b(19.5408F, 3.24233F, 19.546F, 3.30273F, 19.5522F,
                3.34771F);
        overlayPathBuilder.b(19.5575F, 3.38618F, 19.5603F, 3.38918F, 19.5573F,
                3.38049F);
        overlayPathBuilder.b(19.5631F, 3.39713F, 19.5717F, 3.41274F, 19.5829F,
                3.42632F);
        overlayPathBuilder.b(19.5771F, 3.41938F, 19.5784F, 3.42367F, 19.6085F,
                3.44809F);
        overlayPathBuilder.b(19.6438F, 3.47672F, 19.6933F, 3.51223F, 19.783F,
                3.57823F);
        overlayPathBuilder.f(19.8355F, 3.61688F);
        overlayPathBuilder.b(20.2069F, 3.89017F, 20.5217F, 4.12138F, 20.7477F,
                4.31944F);
        overlayPathBuilder.b(20.9268F, 4.4765F, 21.1543F, 4.69742F, 21.2644F,
                4.9945F);
        overlayPathBuilder.f(21.3041F, 5.12686F);
        // 21.3313 and 21.373 in the next pair are the largest x values used, still under the
        // 22-unit width.
        overlayPathBuilder.f(21.3313F, 5.29548F);
        overlayPathBuilder.b(21.373F, 5.68914F, 21.2483F, 6.08323F, 20.982F,
                6.37567F);
        overlayPathBuilder.b(20.7338F, 6.6481F, 20.3755F, 6.73576F, 20.1119F,
                6.78487F);
        overlayPathBuilder.b(19.8209F, 6.83905F, 19.437F, 6.87568F, 18.9838F,
                6.91941F);
        overlayPathBuilder.f(18.9197F, 6.92564F);
        overlayPathBuilder.b(18.8102F, 6.93621F, 18.7501F, 6.94221F, 18.7057F,
                6.94867F);
        overlayPathBuilder.b(18.6681F, 6.95414F, 18.6649F, 6.95714F, 18.6731F,
                6.95422F);
        overlayPathBuilder.b(18.6569F, 6.96017F, 18.6419F, 6.96916F, 18.6288F,
                6.98059F);
        overlayPathBuilder.b(18.6358F, 6.97449F, 18.6319F, 6.97553F, 18.6087F,
                7.00634F);
        overlayPathBuilder.b(18.5817F, 7.04211F, 18.5482F, 7.09168F, 18.4863F,
                7.18245F);
        overlayPathBuilder.b(18.2252F, 7.56551F, 18.0056F, 7.88749F, 17.8183F,
                8.11851F);
        overlayPathBuilder.b(17.6513F, 8.32454F, 17.4044F, 8.59948F, 17.0528F,
                8.6907F);
        overlayPathBuilder.b(16.5792F, 8.81345F, 16.0722F, 8.67233F, 15.7211F,
                8.31995F);
        overlayPathBuilder.b(15.4605F, 8.05828F, 15.379F, 7.69192F, 15.3335F,
                7.42673F);
        overlayPathBuilder.b(15.2825F, 7.12937F, 15.2473F, 6.73644F, 15.2055F,
                6.26908F);
        overlayPathBuilder.b(15.1956F, 6.15832F, 15.1904F, 6.09798F, 15.1843F,
                6.05298F);
        overlayPathBuilder.b(15.1789F, 6.0142F, 15.1761F, 6.01131F, 15.1792F,
                6.0202F);
        overlayPathBuilder.b(15.1734F, 6.00353F, 15.1648F, 5.98797F, 15.1536F,
                5.97437F);
        overlayPathBuilder.b(15.1593F, 5.98119F, 15.1579F, 5.97692F, 15.128F,
                5.9526F);
        overlayPathBuilder.b(15.0926F, 5.92396F, 15.0434F, 5.88752F, 14.9537F,
                5.82148F);
        overlayPathBuilder.f(14.9013F, 5.78283F);
        overlayPathBuilder.b(14.5298F, 5.50951F, 14.215F, 5.27835F, 13.989F,
                5.08027F);
        overlayPathBuilder.b(13.7843F, 4.90076F, 13.5162F, 4.63871F, 13.4324F,
                4.27383F);
        overlayPathBuilder.b(13.3296F, 3.82626F, 13.4501F, 3.35925F, 13.7544F,
                3.02502F);
        overlayPathBuilder.b(14.0026F, 2.75245F, 14.3611F, 2.66396F, 14.6249F,
                2.61484F);
        overlayPathBuilder.b(14.9158F, 2.56069F, 15.2998F, 2.52403F, 15.7529F,
                2.4803F);
        overlayPathBuilder.f(15.817F, 2.47408F);
        overlayPathBuilder.b(15.9264F, 2.46352F, 15.9864F, 2.45847F, 16.0307F,
                2.45202F);
        overlayPathBuilder.b(16.0686F, 2.44651F, 16.0718F, 2.44345F, 16.0634F,
                2.44647F);
        overlayPathBuilder.b(16.0796F, 2.44054F, 16.0946F, 2.43151F, 16.1076F,
                2.4201F);
        overlayPathBuilder.b(16.1009F, 2.42605F, 16.1047F, 2.42487F, 16.1278F,
                2.39434F);
        overlayPathBuilder.b(16.1548F, 2.3586F, 16.1883F, 2.30898F, 16.2502F,
                2.21824F);
        overlayPathBuilder.b(16.5112F, 1.83529F, 16.7309F, 1.51318F, 16.9181F,
                1.28218F);
        overlayPathBuilder.b(17.0851F, 1.07615F, 17.332F, 0.801211F, 17.6836F,
                0.709989F);
        // This pair repeats the opening pair (17.862, 0.675985), so the overlay ends where it
        // started before a() closes it.
        overlayPathBuilder.f(17.862F, 0.675985F);
        overlayPathBuilder.a();

        // The stroke width 1.28572F is applied only to this group, and it is added second, after
        // the three filled groups.
        c_2.a_2.c(iconBuilder, overlayPathBuilder.a, fillBrush2, strokeBrush, 1.28572F, 0, 0, strokeLineMiter);
        // d() is called only after both groups are added, and its result goes into the cache and
        // back to the caller in one expression.
        return scanPhotoIcon = iconBuilder.d();
    }
}
