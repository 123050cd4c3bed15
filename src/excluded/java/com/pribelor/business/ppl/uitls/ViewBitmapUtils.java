/*
 * Renders views into bitmaps and stacks bitmaps into one image. captureAndCombineViews passes its
 * arguments to a coroutine block that runs on the dispatcher u0_2.c through withContext, and it
 * returns whatever that suspending call returns. captureView draws one view onto a white-filled
 * bitmap. combineBitmapsVertically joins four bitmaps into one tall image.
 */
package com.pribelor.business.ppl.uitls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.comparators.MathUtils;

import com.renvenia.android.h.intelligence.R;
import com.ss.android.common.utility.extension.ResourceExtKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.u0_2;

import org.jetbrains.annotations.NotNull;

public final class ViewBitmapUtils {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Kotlin calls this as a suspend function. The continuation argument is the caller's
     * coroutine, so the returned Object is either the block's result or the coroutine-suspended
     * marker.
     */
    public static Object captureAndCombineViews(@NotNull final Context context, @NotNull final ConstraintLayout topView, final int topViewHeight, @NotNull final ConstraintLayout bottomView, @NotNull final String fileName, @NotNull Continuation continuation) {
        return BuildersKt.withContext(u0_2.c, new CombineViewUtils$captureAndCombineViews$2(context, topView, topViewHeight, bottomView, fileName, null), continuation);
    }

    // Stacks the four bitmaps top to bottom on a canvas as wide as the widest one.
    public static Bitmap combineBitmapsVertically(Bitmap first, Bitmap second, Bitmap third, Bitmap fourth) {
        // The canvas is as wide as the widest input, so no bitmap is clipped. For widths 100, 80,
        // 120 and 90 it is 120 wide, and the narrower images leave the rest of their rows
        // transparent.
        int maxWidth = MathUtils.maxOfInts(first.getWidth(), second.getWidth(), third.getWidth(), fourth.getWidth());
        // The height is the sum of all four heights. For heights 200, 50, 300 and 100 the combined
        // bitmap has 650 rows.
        Bitmap combined = Bitmap.createBitmap(maxWidth, first.getHeight() + second.getHeight() + third.getHeight() + fourth.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(combined);
        canvas.drawBitmap(first, 0.0f, 0.0f, (Paint) null);
        // Each y offset is the total height of the bitmaps above it. With the heights above, the
        // tops sit at 0, 200, 250 and 550.
        canvas.drawBitmap(second, 0.0f, (float) first.getHeight(), (Paint) null);
        canvas.drawBitmap(third, 0.0f, (float) (first.getHeight() + second.getHeight()), (Paint) null);
        canvas.drawBitmap(fourth, 0.0f, (float) (first.getHeight() + second.getHeight() + third.getHeight()), (Paint) null);
        return combined;
    }

    // Draws the view over a white background into a bitmap of the given height.
    public static Bitmap captureView(int height, View view) {
        // The width comes from the view's laid-out width and the height from the caller. The view
        // must already be measured: a width of 0 makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill comes first, so the view's transparent areas turn out white. If the given
        // height is smaller than the view, its bottom is cut off.
        canvas.drawColor(ResourceExtKt.getColor(R.color.ui_standard_color_white));
        view.draw(canvas);
        return bitmap;
    }
}
