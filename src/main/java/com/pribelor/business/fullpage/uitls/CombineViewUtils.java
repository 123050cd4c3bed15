/*
 * Turns views into images and joins them. A view is drawn onto a white-filled bitmap of a chosen
 * height, and four bitmaps can be stacked top to bottom into one. The suspending entry point moves
 * the capture-and-combine work onto the IO dispatcher.
 */
package com.pribelor.business.fullpage.uitls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.comparators.MathUtils;

import com.renvenia.android.h.intelligence.R;
import com.ss.android.common.utility.extension.ResourceExtKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;

public final class CombineViewUtils {
    public static Bitmap combineBitmapsVertically(Bitmap firstBitmap, Bitmap secondBitmap, Bitmap thirdBitmap, Bitmap fourthBitmap) {
        // The result is as wide as the widest input. Narrower bitmaps sit at the left edge and
        // leave transparent space on their right, because a new ARGB_8888 bitmap starts fully
        // transparent.
        int maxWidth = MathUtils.maxOfInts(firstBitmap.getWidth(), secondBitmap.getWidth(), thirdBitmap.getWidth(), fourthBitmap.getWidth());
        int totalHeight = firstBitmap.getHeight() + secondBitmap.getHeight() + thirdBitmap.getHeight() + fourthBitmap.getHeight();

        Bitmap combinedBitmap = Bitmap.createBitmap(maxWidth, totalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(combinedBitmap);
        canvas.drawBitmap(firstBitmap, 0f, 0f, null);
        // Each bitmap's top is the sum of the heights above it. For example, heights 100, 50, 30
        // and 20 give tops 0, 100, 150 and 180 in a result 200 pixels tall.
        canvas.drawBitmap(secondBitmap, 0f, (float) firstBitmap.getHeight(), null);
        canvas.drawBitmap(thirdBitmap, 0f, (float) (firstBitmap.getHeight() + secondBitmap.getHeight()), null);
        canvas.drawBitmap(fourthBitmap, 0f, (float) (firstBitmap.getHeight() + secondBitmap.getHeight() + thirdBitmap.getHeight()), null);
        return combinedBitmap;
    }
    public static Object captureAndCombineViews(@NotNull Context context, @NotNull ConstraintLayout firstLayout, int height, @NotNull ConstraintLayout secondLayout, @NotNull String text, @NotNull Continuation continuation) {
        // Called from Java, withContext returns either the lambda's result or the
        // coroutine-suspended marker, so callers must treat the return value as a suspend result.
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> CaptureAndCombineViewsKt.captureAndCombineViews(context, firstLayout, height, secondLayout, text), continuation);
    }
    public static Bitmap captureViewBitmap(int height, View view) {
        // Width comes from the view's current laid-out width. A width or height of zero or less
        // makes createBitmap throw, so the view must already be measured.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filling with white first gives any transparent areas of the view a white background in
        // the capture.
        canvas.drawColor(ResourceExtKt.getColor(R.color.ui_standard_color_white));
        view.draw(canvas);
        return bitmap;
    }
}
